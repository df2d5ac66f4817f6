/*
 * Wraps a VideoAdView, held in videoI, and passes its numeric ad events on to a VideoAdListener.
 * It also drives that view's countdown and player through pause, resume and destroy. init must run
 * before every other method here except setListener, because they cast videoI and read its fields.
 * Pausing cancels the countdown's inner timer and sets it to null. Resuming rebuilds the timer
 * only when it is null, so a resume without a pause never starts a second timer. showAd builds the
 * player only once the view reports its resource ready.
 */
package com.dalvofen.ads.video;

import app.ad.video.VideoStarter;
import app.ad.video.VideoFinisher;
import app.ad.video.VideoAdView;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.sdk.api.VideoAdListener2;
import app.ads.net.AdBean;
import app.ads.net.AdRequester;
import app.ads.net.ReportSender;
import app.ads.sdk.player.PlayerController;
import app.ads.sdk.common.AdRenderer;
import app.util.CountDownTimer2;
import app.util.CountdownBridge;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;

import java.io.File;

/**
 * 视频广告
 */
public class VideoAd extends FrameLayout implements AdEventListener {

    public VideoAdListener2 videoI;
    public VideoAdListener listener;

    public VideoAd(Context context) {
        super(context);
    }

    public VideoAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     * @param posId 广告id
     */
    public void init(String posId){
        VideoAdView adView = new VideoAdView(posId, this);
        videoI = adView;
        // Registering this object makes the ad view's events arrive in onADEvent.
        adView.adListener = this;
    }

    @Override
    public void onADEvent(AdEvent event) {
        // Without a listener, every event is dropped.
        if (null == listener) return;

        switch (event.type) {
            case 6: //倒计时通知
                // A tick is passed on only when the event carries exactly one Long argument. Any
                // other argument shape is ignored.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof Long) {
                    listener.onADTick((Long) event.getArgs()[0]);
                }
                break;
            case 2: //准备完毕
                listener.onADLoaded();
                break;
            case 1: //展示结束
                listener.onADDismissed();
                break;
            case 5:  //出错
                // Errors reach the listener with a null AdError.
                listener.onNoAD(null);
                break;
            default:
                break;

        }
    }

    /**
     * 视频销毁
     */
    public void onDestroy(){
        VideoAdView adView = (VideoAdView) videoI;
        CountDownTimer2 countdown = adView.countDownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        VideoView videoView = adView.videoView;
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * 视频暂停
     */
    public void onPause(){
        VideoAdView adView = (VideoAdView) videoI;
        CountDownTimer2 countdown = adView.countDownTimer;
        if (countdown != null) {
            // The wrapper stays, and only its inner timer is cancelled and cleared. The null is
            // what tells onResume to restart it.
            CountDownTimer timer = countdown.timer;
            if (timer != null) {
                timer.cancel();
                countdown.timer = null;
            }
        }
        VideoView videoView = adView.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 视频恢复
     */
    public void onResume(){
        VideoAdView adView = (VideoAdView) videoI;
        CountDownTimer2 countdown = adView.countDownTimer;
        // The new timer runs for the remaining time plus 1000 ms and ticks every 1000 ms. For
        // example, 4000 ms remaining gives a 5000 ms timer.
        if (countdown != null && countdown.timer == null) {
            (countdown.timer = new CountdownBridge(countdown, 1000L + countdown.remainingMillis, 1000L)).start();
        }
        VideoView videoView = adView.videoView;
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * 设置监听
     * @param videoAdListener 广告监听器
     */
    public void setListener(VideoAdListener videoAdListener) {
        listener = videoAdListener;
    }

    /**
     * 展示广告
     */
    public void showAd(boolean showWifi) {
        VideoAdView adView = (VideoAdView) videoI;
        // When the resource is not ready, nothing is shown and no report is sent.
        if (adView.resourceReady) {
            // Material type 305000 skips the whole player setup but still reaches the report
            // below.
            if (adView.adResource.matType != 305000) {
                (adView.videoView = new VideoView<>(adView.container.getContext())).setScreenScaleType(5);
                PlayerController controller = new PlayerController(adView.container.getContext(), adView.reporter);
                adView.videoView.setVideoController(controller);
                // The controller's listener and the player-state hook below both wrap the same
                // adView, linking playback back to it.
                controller.setListener(new VideoStarter(adView));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                adView.container.addView(adView.videoView, params);
                Uri uri = Uri.parse("file://"
                        + new File(CMGADManager.getInstance().getFilesDir(), adView.adResource.getMatUrlMd5()).getAbsolutePath());
                adView.videoView.setUrl(uri.toString());
                adView.videoView.start();
                adView.videoView.setVideoViewPlayerState(new VideoFinisher(adView));
                if (showWifi) {
                    adView.videoView.showWifiTip();
                }
                // The last argument is true when the ad has a non-empty link.
                AdRenderer.addAdMark(adView.container.getContext(), adView.container, !TextUtils.isEmpty(adView.adResource.getLinkUrl()));
                adView.container.setVisibility(VISIBLE);
            }
            AdBean adBean = adView.adResource;
            // Reports "4" with the container's width and height at the moment of this call.
            if (adBean != null) {
                ((ReportSender) adView.reporter).sendReportWithSize("4", adBean.adPositionId,
                        adView.container.getWidth(), adView.container.getHeight());
            }
        }
    }

    /**
     * 加载广告
     */
    public void fetchAdOnly() {
        VideoAdView adView = (VideoAdView) videoI;
        ((AdRequester) adView.resourceLoader).loadAd(adView.slotId);
    }
}
