/*
 * When playback starts, creates a countdown that spans the video's duration with 1000 ms ticks and
 * starts it. It is stored on the splash ad so that skip, finish and detach can cancel it.
 */
package app.ad.splash;

import app.ads.sdk.player.PlayerController;

public class SplashStarter implements PlayerController.StartListener {
    public final SplashAdView splashAd;

    public SplashStarter(SplashAdView splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onStart() {
        splashAd.countDownTimer = new SplashCountDownTimer(
            splashAd, splashAd.videoView.getDuration(), 1000);
        splashAd.countDownTimer.timer.start();
    }

}
