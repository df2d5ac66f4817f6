// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). Keeps the analytics settings the app makes; nothing is sent anywhere.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static boolean sCatchUncaughtExceptions = true;
    private static PageMode sPageMode;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        sCatchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }
}
