/*
 * Handles the end of video ad playback. It sends event 1, cancels the countdown and releases the
 * player. It then downloads the current material again and stores its path under "VideoACache",
 * which VideoAdView.onAdLoaded compares on the next load to delete a different cached file.
 */
package app.ad.video;

import app.ads.sdk.common.AdRenderer;
import app.ads.event.AdEvent;
import app.ads.net.AdRequester;
import app.ads.sdk.player.callback.AdFinishListener;

import com.dalvofen.ads.CMGADManager;

public class VideoFinisher implements AdFinishListener {
    public final VideoAdView videoAd;

    public VideoFinisher(VideoAdView videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void onCompletion() {
        videoAd.adListener.onADEvent(new AdEvent(1));
        if (videoAd.countDownTimer != null) {
            videoAd.countDownTimer.cancel();
        }

        if (videoAd.videoView != null) {
            videoAd.videoView.release();
        }

        // adResource and its material fields are dereferenced here, so completion can only follow
        // a stored ad.
        String filePath = CMGADManager.getInstance().getFilesDir() + videoAd.adResource.getMatUrlMd5();

        ((AdRequester) videoAd.resourceLoader).downloadFile(videoAd.adResource.matUrl, videoAd.adResource.getMatUrlMd5().trim());
        AdRenderer.putCache(videoAd.container.getContext(), "VideoACache",
            filePath);
    }
}
