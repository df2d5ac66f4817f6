// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). The type of the message and click handlers PushAgent takes.
package com.umeng.message;

public interface UHandler {
}
