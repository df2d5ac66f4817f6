/*
 * Gates the upload action of UpLoadPayProveActivity behind storage-write, storage-read and camera
 * permissions. The check method runs upLoadInfo at once when all three are held. Otherwise it
 * either hands the activity a request object to show a rationale, or asks the system directly
 * under request code 5. The activity must forward its permission results to
 * onRequestPermissionsResult, which runs upLoadInfo on a grant and picks never or showDenied on a
 * refusal.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpLoadPayProveActivityPermissionsDispatcher {
  private static final int REQUEST_UPLOADINFO = 5;

  /**
   * The three are always checked and requested as one set, so lacking any one of them counts as
   * lacking the permission.
   */
  private static final String[] PERMISSION_UPLOADINFO = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private UpLoadPayProveActivityPermissionsDispatcher() {
  }

  static void upLoadInfoWithPermissionCheck(@NonNull UpLoadPayProveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPLOADINFO)) {
      target.upLoadInfo();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADINFO)) {
        target.showRationale(new UpLoadPayProveActivityUpLoadInfoPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_UPLOADINFO, REQUEST_UPLOADINFO);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull UpLoadPayProveActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_UPLOADINFO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.upLoadInfo();
        } else {
        // A refusal with no rationale left to show is routed to never; a refusal that can still be
        // explained goes to showDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADINFO)) {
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

  private static final class UpLoadPayProveActivityUpLoadInfoPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<UpLoadPayProveActivity> weakTarget;

    private UpLoadPayProveActivityUpLoadInfoPermissionRequest(@NonNull UpLoadPayProveActivity target) {
      this.weakTarget = new WeakReference<UpLoadPayProveActivity>(target);
    }

    @Override
    public void proceed() {
      UpLoadPayProveActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_UPLOADINFO, REQUEST_UPLOADINFO);
    }

    @Override
    public void cancel() {
      UpLoadPayProveActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
