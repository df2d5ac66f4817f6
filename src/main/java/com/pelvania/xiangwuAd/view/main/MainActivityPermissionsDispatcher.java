/*
 * Drives a runtime request for write storage, read storage and camera on MainActivity and calls
 * back into it by outcome. requestPermissionsWithPermissionCheck runs
 * MainActivity.requestPermissions at once when all three are held, otherwise it shows
 * MainActivity's rationale or the system dialog. onRequestPermissionsResult then sorts the answer
 * into requestPermissions, never or showDenied.
 */
package com.pelvania.xiangwuAd.view.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * This request code ties the system dialog's answer back to this flow;
   * onRequestPermissionsResult ignores every other code.
   */
  private static final int REQUEST_REQUESTPERMISSIONS = 4;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermissions();
      } else {
        // A denial where no rationale should be shown goes to never(); a plain denial goes to
        // showDenied().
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

  static void requestPermissionsWithPermissionCheck(@NonNull MainActivity target) {
      // A local array with the same three permissions shadows the field within this method.
      String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
        target.showRationale(new MainActivityRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
      }
    }
  }

  private static final class MainActivityRequestPermissionsPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending rationale prompt from holding on to the activity; once
     * the reference is cleared, proceed and cancel do nothing.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityRequestPermissionsPermissionRequest(@NonNull MainActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
