/*
 * Drives a video ad through two stages. onAdLoaded stores the bean, sends report "1" and downloads
 * the material file through the loader. onAdResLoaded then marks the ad ready, sends report "3"
 * and raises event 2. A failure at either stage sends report "2" and raises event 5. The
 * adListener, tracker and loader fields are assigned from outside and must be set before these
 * callbacks run.
 */
package app.ads.video;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import android.graphics.Bitmap;
import android.util.Log;

import com.dalvofen.comm.player.player.VideoView;

import app.ads.listener.VideoAdListener;

public class VideoAdProvider implements VideoAdListener, AdLoadCallback {
  public AdEventListener adListener;
  public ReportBase tracker;
  public AdRequestBase loader;

  public VideoView videoView;

  public AdBean adData;

  public boolean isReady;
  public Bitmap bitmap;

  public VideoAdProvider() {
    this.isReady = false;
  }

  @Override public void onAdLoaded(AdBean adBean) {
    // adData is stored before the download starts, so onAdResLoaded and the click listeners find
    // it populated.
    this.adData = adBean;
    ((ReportSender) tracker).sendReport("1", adBean.adPositionId);
    ((AdRequester) loader).downloadFile(adBean.matUrl.trim(), adBean.getMatUrlMd5());
  }

  @Override public void onAdResLoaded() {
    Log.d("QZT", "广告加载完成");
    // isReady is set before event 2 fires, so a listener reacting to the event already sees the ad
    // as ready.
    this.isReady = true;
    if (adData != null) {
      ((ReportSender) tracker).sendReport("3", adData.adPositionId);
    }

    adListener.onADEvent(new AdEvent(2));
  }

  @Override public void onAdLoadFail(int i, String s) {
    ((ReportSender) tracker).sendReport("2", "");
    adListener.onADEvent(new AdEvent(5));
  }

  @Override public void onAdResLoadFail(int i, String s) {
    ((ReportSender) tracker).sendReport("2", "");
    adListener.onADEvent(new AdEvent(5));
  }
}
