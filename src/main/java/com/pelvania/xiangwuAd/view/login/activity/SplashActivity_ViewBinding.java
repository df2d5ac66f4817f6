/*
 * Binds six splash-screen views into SplashActivity fields and clears them on unbind. It
 * implements Unbinder directly instead of extending a base binding, matching SplashActivity
 * extending BaseActivity rather than the title bar base, so neither the constructor nor unbind
 * calls a super binding. No click listeners are set here; SplashActivity attaches its skip and
 * completion listeners in its own code.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.CustomVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window decor view as the search root, so the views must be in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type.
    target.splash_contener = Utils.findRequiredViewAsType(source, R.id.splash_contener, "field 'splash_contener'", FrameLayout.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.tv_preloading = Utils.findRequiredViewAsType(source, R.id.tv_preloading, "field 'tv_preloading'", TextView.class);
    target.customVideoView = Utils.findRequiredViewAsType(source, R.id.custom_video_view, "field 'customVideoView'", CustomVideoView.class);
    target.imageSplashView = Utils.findRequiredViewAsType(source, R.id.image_splash_view, "field 'imageSplashView'", ImageView.class);
    target.frameSplashView = Utils.findRequiredViewAsType(source, R.id.frame_splash_view, "field 'frameSplashView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails the check above.
    this.target = null;

    // Views are nulled but no listeners are removed, because this binding never set any.
    target.splash_contener = null;
    target.tv_skip = null;
    target.tv_preloading = null;
    target.customVideoView = null;
    target.imageSplashView = null;
    target.frameSplashView = null;
  }
}
