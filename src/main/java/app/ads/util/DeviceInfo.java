package app.ads.util;

import android.content.Context;
import android.os.Process;

public class DeviceInfo {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app's process.
     */
    public static int checkPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so it reports the app's grant.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
