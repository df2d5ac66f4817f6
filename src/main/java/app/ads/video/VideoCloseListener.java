/*
 * Click handler that releases the owner's video player and then removes the close view.
 */
package app.ads.video;

import android.view.View;
import android.widget.FrameLayout;

public class VideoCloseListener implements View.OnClickListener {
  public final VideoAdProvider owner;
  public final FrameLayout container;
  public final View closeView;

  public VideoCloseListener(VideoAdProvider owner, FrameLayout container, View closeView) {
    this.owner = owner;
    this.container = container;
    this.closeView = closeView;
  }

  @Override public void onClick(View v) {
    // videoView is dereferenced without a check, so it must be assigned before this can be
    // clicked.
    owner.videoView.release();
    container.removeView(closeView);
  }
}
