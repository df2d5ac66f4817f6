/*
 * Click handler that removes the close view from its container and frees the owner's bitmap.
 */
package app.ads.video;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class CloseBitmapListener implements View.OnClickListener {
  public final VideoAdProvider owner;
  public final FrameLayout container;
  public final View closeView;

  public CloseBitmapListener(VideoAdProvider owner, FrameLayout container, View closeView) {
    this.owner = owner;
    this.container = container;
    this.closeView = closeView;
  }

  @Override public void onClick(View v) {
    container.removeView(closeView);

    // Nulling the field after recycle keeps a second click from recycling the same bitmap again.
    if (owner.bitmap != null) {
      Log.d("QZT", "释放bitmap图片");
      owner.bitmap.recycle();
      owner.bitmap = null;
    }
  }
}
