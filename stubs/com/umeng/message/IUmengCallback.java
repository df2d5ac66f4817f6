// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier).
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
