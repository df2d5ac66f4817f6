/*
 * Handles the end of splash video playback. It sends event 1, cancels the countdown and releases
 * the player. It then downloads the current material again and records its path under
 * "SplashAdCache", which SplashAdView.onAdLoaded reads on the next load to delete a stale file.
 */
package app.ad.splash;

import app.ads.sdk.common.AdRenderer;
import app.ads.event.AdEvent;
import app.ads.net.AdRequester;
import app.ads.sdk.player.callback.AdFinishListener;

import com.dalvofen.ads.CMGADManager;

public class SplashFinisher implements AdFinishListener {
    public final SplashAdView splashAd;

    public SplashFinisher(SplashAdView splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onCompletion() {
        splashAd.adListener.onADEvent(new AdEvent(1));
        if (splashAd.countDownTimer != null) {
            splashAd.countDownTimer.cancel();
        }

        if (splashAd.videoView != null) {
            splashAd.videoView.release();
        }

        // adResource is dereferenced here, so completion can only follow a stored ad.
        String filePath = CMGADManager.getInstance().getFilesDir() + splashAd.adResource.getMatUrlMd5();

        ((AdRequester) splashAd.resourceLoader).downloadFile(splashAd.adResource.matUrl, splashAd.adResource.getMatUrlMd5().trim());
        AdRenderer.putCache(splashAd.context, "SplashAdCache",
            filePath);
    }
}
