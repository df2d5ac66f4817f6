/*
 * Runs the runtime request for external storage read/write and camera permissions on behalf of
 * AgentCertificationActivity and reports the outcome through the activity's callbacks.
 * requestPermissionsWithPermissionCheck is the entry point: it calls requestPermissions at once if
 * all three are held, otherwise it shows a rationale or asks the system. The activity must forward
 * its permission results to onRequestPermissionsResult, which calls requestPermissions on success
 * and never or showDenied on refusal.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AgentCertificationActivityPermissionsDispatcher {
    /**
     * Request code that marks this request's result; any other code is ignored.
     */
    private static final int REQUEST_REQUESTPERMISSIONS = 1;

    /**
     * All three must be granted for the request to count as successful.
     */
    private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private AgentCertificationActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(@NonNull AgentCertificationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTPERMISSIONS:
                // On success the same activity method runs as when the permissions were already
                // held.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermissions();
                } else {
                    // After a denial, when the system no longer offers a rationale, typically
                    // after "don't ask again", never is called; otherwise showDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
                        target.never();
                    } else {
                        target.showDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    static void requestPermissionsWithPermissionCheck(@NonNull AgentCertificationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
            target.requestPermissions();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
                // The activity receives a request object and decides whether to proceed to the
                // system prompt or cancel.
                target.showRationale(new AgentCertificationActivityRequestPermissionsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
            }
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep a finished activity alive;
     * proceed and cancel do nothing once it is gone.
     */
    private static final class AgentCertificationActivityRequestPermissionsPermissionRequest implements PermissionRequest {
        private final WeakReference<AgentCertificationActivity> weakTarget;

        private AgentCertificationActivityRequestPermissionsPermissionRequest(@NonNull AgentCertificationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AgentCertificationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
        }

        @Override
        public void cancel() {
            AgentCertificationActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }
    }
}
