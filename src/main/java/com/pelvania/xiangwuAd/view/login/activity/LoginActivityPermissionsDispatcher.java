/*
 * Guards goLogin behind WRITE_EXTERNAL_STORAGE using one request code that ties the request to its
 * result. When the permission is missing, it either shows the rationale or asks directly. The
 * result handler then re-runs goLogin on success. On refusal it sends the activity to never() or
 * showDenied() depending on whether a rationale would still be shown.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  /**
   * Must match the case in onRequestPermissionsResult, or the answer to this request would be
   * ignored.
   */
  private static final int REQUEST_GOLOGIN = 3;

  private static final String[] PERMISSION_GOLOGIN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void goLoginWithPermissionCheck(@NonNull LoginActivity target) {
    // Already granted, so login runs at once with no dialog.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GOLOGIN)) {
      target.goLogin();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOLOGIN)) {
        target.showRationale(new LoginActivityGoLoginPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GOLOGIN, REQUEST_GOLOGIN);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GOLOGIN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goLogin();
        } else {
          // No rationale after a refusal is taken as "don't ask again", so the user is sent to app
          // settings instead of a toast.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOLOGIN)) {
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

  private static final class LoginActivityGoLoginPermissionRequest implements PermissionRequest {
    /**
     * The pending request holds the activity weakly, so a request kept after the screen is
     * destroyed does not keep it alive. proceed and cancel then do nothing.
     */
    private final WeakReference<LoginActivity> weakTarget;

    private LoginActivityGoLoginPermissionRequest(@NonNull LoginActivity target) {
      this.weakTarget = new WeakReference<LoginActivity>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GOLOGIN, REQUEST_GOLOGIN);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
