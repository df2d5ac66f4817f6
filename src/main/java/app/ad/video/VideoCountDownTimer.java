package app.ad.video;

import android.util.Log;

import app.ads.event.AdEvent;
import app.util.CountDownTimer2;

public class VideoCountDownTimer extends CountDownTimer2 {
    public final VideoAdView videoAd;

    public VideoCountDownTimer(VideoAdView videoAd,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videoAd = videoAd;
    }

    /**
     * The end of the countdown clears the ad's timer, so a resume starts none, and sends event 1,
     * matching the completion event.
     */
    @Override
    public void onFinish2() {
        // 结束
        videoAd.countDownTimer = null;
        videoAd.adListener.onADEvent(new AdEvent(1));
    }

    /**
     * Each tick sends event 6 with the remaining milliseconds as its single argument, for example
     * 3000 with three seconds left.
     */
    @Override
    public void onTick2(long millisUntilFinished) {
        // 进行体内
        Object[] objs = new Object[1];
        objs[0] = millisUntilFinished;
        Log.d("LMN", "lmn:time:" + millisUntilFinished);
        videoAd.adListener.onADEvent(new AdEvent(6, objs));
    }
}
