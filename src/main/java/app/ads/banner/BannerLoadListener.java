/*
 * Receives the result of a banner ad request and passes it on as an AdEvent. A loaded AdBean is
 * wrapped in a BannerAdProvider, report "1" is sent, and event 2 is raised carrying that provider.
 * Both kinds of failure send report "2" and raise event 5. tracker and adListener are public
 * fields and must be assigned before any callback arrives.
 */
package app.ads.banner;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import android.util.Log;

import app.ads.listener.BannerAdListener;

public class BannerLoadListener implements BannerAdListener, AdLoadCallback {
  public ReportBase tracker;
  public AdRequestBase loader;
  public AdEventListener adListener;

  @Override public void onAdLoaded(AdBean ad) {
    Log.d("QZT", "kmp:onADLoaded4");
    // The provider is created before the report is sent, so its constructor's downloads and setup
    // start even if the later calls throw.
    Object[] args = {new BannerAdProvider(ad)};
    ((ReportSender) tracker).sendReport("1", "");
    adListener.onADEvent(new AdEvent(2, args));
  }

  public void setAdListener(AdEventListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Load failure and resource failure are reported identically, so the listener cannot tell them
   * apart.
   */
  @Override public void onAdLoadFail(int code, String msg) {
    ((ReportSender) tracker).sendReport("2", "");
    adListener.onADEvent(new AdEvent(5));
  }

  @Override public void onAdResLoaded() {
  }

  @Override public void onAdResLoadFail(int code, String msg) {
    ((ReportSender) tracker).sendReport("2", "");
    adListener.onADEvent(new AdEvent(5));
  }
}
