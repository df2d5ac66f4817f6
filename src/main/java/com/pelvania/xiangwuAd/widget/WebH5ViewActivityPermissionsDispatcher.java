/*
 * Runs WebH5ViewActivity.take() only once storage and camera permissions are held, and otherwise
 * hands off to the activity's rationale, denied or settings handlers. takeWithPermissionCheck does
 * one of three things: it calls take at once, passes a request object to showRationale, or asks
 * the system directly under REQUEST_TAKE. The activity must forward onRequestPermissionsResult
 * here for the user's answer to reach take, never or showDenied.
 */
package com.pelvania.xiangwuAd.widget;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebH5ViewActivityPermissionsDispatcher {
  /**
   * Marks this request in permission results; any other request code is ignored.
   */
  private static final int REQUEST_TAKE = 6;

  private static final String[] PERMISSION_TAKE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private WebH5ViewActivityPermissionsDispatcher() {
  }

  static void takeWithPermissionCheck(@NonNull WebH5ViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKE)) {
      target.take();
    } else {
      // A rationale is due when the user has refused before without choosing not to be asked
      // again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKE)) {
        target.showRationale(new WebH5ViewActivityTakePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKE, REQUEST_TAKE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull WebH5ViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKE:
        // Every grant result must be granted. For example, storage granted but camera denied does
        // not pass.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.take();
        } else {
          // A refusal with no rationale due means "don't ask again" was chosen, so never() sends
          // the user to settings. Otherwise showDenied runs.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKE)) {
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

  /**
   * Handed to the rationale handler. The weak reference keeps a held request from keeping the
   * activity alive.
   */
  private static final class WebH5ViewActivityTakePermissionRequest implements PermissionRequest {
    private final WeakReference<WebH5ViewActivity> weakTarget;

    private WebH5ViewActivityTakePermissionRequest(@NonNull WebH5ViewActivity target) {
      this.weakTarget = new WeakReference<WebH5ViewActivity>(target);
    }

    @Override
    public void proceed() {
      WebH5ViewActivity target = weakTarget.get();
      // If the activity has already been collected, this does nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKE, REQUEST_TAKE);
    }

    @Override
    public void cancel() {
      WebH5ViewActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
