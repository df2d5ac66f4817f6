/*
 * Gates target.requestPermissions() behind storage and camera permissions: if all are held it runs
 * at once, otherwise a rationale is shown or the system dialog is opened with request code 0. The
 * activity must forward its onRequestPermissionsResult here, which calls requestPermissions on a
 * full grant, never() when the system will no longer ask, and showDenied() otherwise.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AdvertiserCertificationActivityPermissionsDispatcher {
  /**
   * Must match the code passed to ActivityCompat.requestPermissions, or results end up in the
   * default branch and are ignored.
   */
  private static final int REQUEST_REQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private AdvertiserCertificationActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsResult(@NonNull AdvertiserCertificationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermissions();
      } else {
        // After a denial, no rationale means the user chose not to be asked again, so the
        // permanent-denial path runs.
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

  static void requestPermissionsWithPermissionCheck(@NonNull AdvertiserCertificationActivity target) {
      String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
        // The user's answer to the rationale arrives later through proceed or cancel on this
        // wrapper.
        target.showRationale(new AdvertiserCertificationActivityRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
      }
    }
  }

  private static final class AdvertiserCertificationActivityRequestPermissionsPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending rationale does not keep a finished activity in memory.
     */
    private final WeakReference<AdvertiserCertificationActivity> weakTarget;

    private AdvertiserCertificationActivityRequestPermissionsPermissionRequest(@NonNull AdvertiserCertificationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AdvertiserCertificationActivity target = weakTarget.get();
      // If the activity is already gone, the request is dropped silently.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      AdvertiserCertificationActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale leads to showDenied, never to never().
      target.showDenied();
    }
  }
}
