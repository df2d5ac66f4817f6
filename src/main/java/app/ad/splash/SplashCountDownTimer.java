package app.ad.splash;

import android.util.Log;

import app.ads.event.AdEvent;
import app.util.CountDownTimer2;

public class SplashCountDownTimer extends CountDownTimer2 {
    public final SplashAdView splashAd;

    public SplashCountDownTimer(SplashAdView splashAd,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splashAd = splashAd;
    }

    /**
     * The end of the countdown clears the ad's timer, so a resume starts none, and sends event 1,
     * the same event that skip and completion send.
     */
    @Override
    public void onFinish2() {
        // 结束
        splashAd.countDownTimer = null;
        splashAd.adListener.onADEvent(new AdEvent(1));
    }

    /**
     * Each tick sends event 6 with the remaining milliseconds as its only argument, for example
     * 4000 when four seconds are left.
     */
    @Override
    public void onTick2(long millisUntilFinished) {
        // 进行体内
        Object[] objs = new Object[1];
        objs[0] = millisUntilFinished;
        Log.d("LMN", "lmn:time:" + millisUntilFinished);
        splashAd.adListener.onADEvent(new AdEvent(6, objs));
    }
}
