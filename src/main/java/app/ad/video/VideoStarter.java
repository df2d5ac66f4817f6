/*
 * When playback starts, builds a countdown that spans the video's duration with 1000 ms ticks and
 * starts it. It is stored on the video ad so that completion can cancel it.
 */
package app.ad.video;

import app.ads.sdk.player.PlayerController;

public class VideoStarter implements PlayerController.StartListener {
    public final VideoAdView videoAd;

    public VideoStarter(VideoAdView videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void onStart() {
        videoAd.countDownTimer = new VideoCountDownTimer(
            videoAd, videoAd.videoView.getDuration(), 1000);
        videoAd.countDownTimer.timer.start();
    }

}
