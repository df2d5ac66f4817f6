/*
 * Click handler that first removes the close view, then acts like VideoClickListener. It reports
 * "5" with a width-derived size and, when a link exists, raises event 3, opens the link and
 * releases the player.
 */
package app.ads.video;

import app.ads.event.AdEvent;
import app.ads.net.ReportSender;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.comm.plugin.AdActivity;

public class VideoOpenListener implements View.OnClickListener {
  public final VideoAdProvider owner;
  public final FrameLayout container;
  public final View closeView;
  public final int width;
  public final Activity activity;

  public VideoOpenListener(VideoAdProvider owner, FrameLayout container, View closeView, int width,
      Activity activity) {
    this.owner = owner;
    this.container = container;
    this.closeView = closeView;
    this.width = width;
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // The close view is removed on every click, even when adData is null or has no link.
    container.removeView(closeView);
    // The height is width × 0.83, truncated. For example, width 720 gives 597.6, which becomes
    // 597.
    if (owner.adData != null) {
      ((ReportSender) owner.tracker).sendReportWithSize("5", owner.adData.adPositionId,
          width, (int) (width * 0.83f));
    }

    // Unlike VideoClickListener, this path leaves owner.bitmap untouched.
    if (owner.adData != null && !TextUtils.isEmpty(owner.adData.getLinkUrl())) {
      owner.adListener.onADEvent(new AdEvent(3));
      AdActivity.start(activity, "广告", owner.adData.getLinkUrl());
      if (owner.videoView != null) {
        owner.videoView.release();
      }
    }
  }
}
