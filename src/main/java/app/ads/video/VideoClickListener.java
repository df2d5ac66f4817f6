/*
 * Click handler for a video ad. It sends report "5" with a size derived from the fixed width, and
 * when the ad has a link it raises event 3, opens the link page and releases the player and
 * bitmap.
 */
package app.ads.video;

import app.ads.event.AdEvent;
import app.ads.net.ReportSender;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalvofen.comm.plugin.AdActivity;

public class VideoClickListener implements View.OnClickListener {
  public final VideoAdProvider owner;
  public final int width;
  public final Activity activity;

  public VideoClickListener(VideoAdProvider owner, int width, Activity activity) {
    this.owner = owner;
    this.width = width;
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // The reported height is width × 0.83, truncated. For example, width 1080 gives 896.4, which
    // becomes 896.
    if (owner.adData != null) {
      ((ReportSender) owner.tracker).sendReportWithSize("5", owner.adData.adPositionId,
          width, (int) (width * 0.83f));
    }

    // Event 3, the page launch and the freeing of player and bitmap happen only when a link
    // exists; a click without one only reports.
    if (owner.adData != null && !TextUtils.isEmpty(owner.adData.getLinkUrl())) {
      owner.adListener.onADEvent(new AdEvent(3));
      AdActivity.start(activity, "广告", owner.adData.getLinkUrl());
      if (owner.videoView != null) {
        owner.videoView.release();
      }
      if (owner.bitmap != null) {
        Log.d("QZT", "释放bitmap图片");
        owner.bitmap.recycle();
        owner.bitmap = null;
      }
    }
  }
}
