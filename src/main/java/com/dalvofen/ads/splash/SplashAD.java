/*
 * Runs a splash ad held in a SplashAdView. It fetches the material, shows it as a picture with a
 * five-second count down or as a video, and pauses, resumes and releases it along with the host.
 * Both constructors build the view through init and register this object as its listener, so view
 * events reach onADEvent and then the SplashAdListener, if one is set. showAd acts only once the
 * view has its resource ready, so fetchAdOnly comes first, and onPause, onResume and onDestroy
 * follow the host's lifecycle.
 */
package com.dalvofen.ads.splash;

import app.ads.sdk.common.AdRenderer;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;
import app.ads.sdk.player.PlayerController;
import app.util.CountDownTimer2;
import app.util.CountdownBridge;
import app.ad.splash.SplashAdView;
import app.ad.splash.SplashCountDownTimer;
import app.ad.splash.SplashFinisher;
import app.ad.splash.SplashStarter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.splash.SplashImageView;

import java.io.File;

public class SplashAD implements AdEventListener {

    /**
     * Holds the SplashAdView made in init, and every method casts it back to that type.
     */
    public app.ads.sdk.api.SplashAdListener splashI;
    public SplashAdListener listener;

    public SplashAD(String slotId, final Context context, final ViewGroup container) {
        init(slotId, context, container, null);
    }

    public SplashAD(String slotId, final Context context, final ViewGroup container, final View closeView) {
        init(slotId, context, container, closeView);
    }

    /**
     * 只拉取广告,加载资源，不显示
     */
    public void fetchAdOnly() {
        SplashAdView splashView = (SplashAdView) this.splashI;
        // A new requester replaces any earlier loader, so each call starts a new load for the slot
        // given to the constructor.
        AdRequester requester = new AdRequester(splashView);
        splashView.resourceLoader = requester;
        requester.loadAd(splashView.slotId);
    }

    private void init(String slotId, final Context context, final ViewGroup container, final View closeView) {
        splashI = new SplashAdView(slotId, context, container, closeView);
        splashI.setAdListener(this);
    }

    @Override
    public void onADEvent(AdEvent event) {

        if (listener == null) {
            return;

        }

        // Each handled type maps to one callback, and no-ad passes a null error. Types not listed
        // are dropped.
        switch (event.type) {
            case 2:
                listener.onADLoaded();
                break;
            case 1:
                listener.onADDismissed();
                break;
            case 5:
                listener.onNoAD(null);
                break;
            case 3:
                listener.onADClicked();
                break;
            case 6:
                // A tick is forwarded only when the event carries exactly one Long argument, which
                // becomes leftTime. Otherwise the tick is dropped.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof Long) {
                    this.listener.onADTick((Long) event.getArgs()[0]);
                }
                break;
            case 7:
                listener.onSkipClicked();
                break;
            case 8:
                listener.onADButtonClicked();
                break;
        }
    }

    public void onDestroy() {
        SplashAdView splashView = (SplashAdView) this.splashI;
        // Both members are null-checked because showAd creates only one of them, depending on its
        // branch, and neither exists before showAd runs.
        CountDownTimer2 countDown = splashView.countDownTimer;
        if (countDown != null) {
            countDown.cancel();
        }
        VideoView videoView = splashView.videoView;
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * The timer is cancelled and set to null, but countDown.remainingMillis is kept so that onResume can
     * continue from it.
     */
    public void onPause() {
        SplashAdView splashView = (SplashAdView) this.splashI;
        CountDownTimer2 countDown = splashView.countDownTimer;
        if (countDown != null) {
            CountDownTimer timer = countDown.timer;
            if (timer != null) {
                timer.cancel();
                // The null timer is the mark onResume checks to know the count down was paused.
                countDown.timer = null;
            }
        }
        VideoView videoView = splashView.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void onResume() {
        SplashAdView splashView = (SplashAdView) this.splashI;
        CountDownTimer2 countDown = splashView.countDownTimer;
        // Without a prior pause the timer is still set, so resuming does not start a second timer.
        if (countDown != null && countDown.timer == null) {
            // Restart the count down from the remaining time
            (countDown.timer = new CountdownBridge(countDown, 1000L + countDown.remainingMillis, 1000L)).start();
        }
        VideoView videoView = splashView.videoView;
        if (videoView != null) {
            videoView.resume();
        }

    }

    public void showAd(final ViewGroup container) {
        SplashAdView splashView = (SplashAdView) this.splashI;
        // The clickable flag, set on the first show, makes showAd run once per instance.
        if (splashView.resourceReady && !splashView.clickable) {
            splashView.clickable = true;
            View closeView = splashView.closeView;
            // The optional close view from the constructor is made visible only when an ad is
            // actually shown.
            if (closeView != null) {
                closeView.setVisibility(View.VISIBLE);
            }
            // Material type 305000 takes the picture path. Any other type is played as a video.
            if (splashView.adResource.matType == 305000) {
                // Image or gif ad with a count down
                SplashImageView imageView = new SplashImageView(splashView.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                splashView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // The material path is the files directory joined to the MD5 name. isGif chooses
                // Movie playback over a static bitmap, and decode failures are only logged or
                // leave a null bitmap.
                if (AdRenderer.isGif(new File(CMGADManager.getInstance().getFilesDir() + splashView.adResource.getMatUrlMd5()))) {
                    Log.d("AdDebug", "\u52a0\u8f7dgif" + CMGADManager.getInstance().getFilesDir()
                            + splashView.adResource.getMatUrlMd5());
                    try {
                        imageView.setMove(Movie.decodeFile(
                                CMGADManager.getInstance().getFilesDir() + splashView.adResource.getMatUrlMd5()));
                    } catch (Exception e) {
                        Log.d("AdDebug", "\u52a0\u8f7dgif" + e.getMessage());
                    }
                } else {
                    Log.d("AdDebug", "\u52a0\u8f7d\u56fe\u7247");
                    String path = CMGADManager.getInstance().getFilesDir() + splashView.adResource.getMatUrlMd5();
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                    } catch (Exception e) {}
                    splashView.bitmap = bitmap;
                    imageView.setImageBitmap(bitmap);
                }
                // The preloaded label is added only when the resource was loaded and the active
                // network is mobile. With no active network, nothing is added.
                if (splashView.resourceLoaded) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) splashView.context
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    // On mobile data, show that the ad was already preloaded over WIFI
                    if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
                        Context context = splashView.getContext();
                        TextView preloadedText = new TextView(context);
                        preloadedText.setText("\u5df2WIFI\u9884\u52a0\u8f7d");
                        preloadedText.setTextColor(-1);
                        preloadedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        preloadedText.setBackgroundResource(R.drawable.bg_splash_count_down);
                        // Padding and margins go through dpToPx, so the label keeps its size
                        // across screen densities.
                        preloadedText.setPadding(AdRenderer.dpToPx(context, 5.0F), AdRenderer.dpToPx(context, 5.0F),
                                AdRenderer.dpToPx(context, 5.0F), AdRenderer.dpToPx(context, 5.0F));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = 3;
                        params.leftMargin = AdRenderer.dpToPx(context, 15.0F);
                        params.topMargin = AdRenderer.dpToPx(context, 15.0F);
                        splashView.addView(preloadedText, params);
                    }
                }
                // After event 4 is posted, a 5000 ms count down ticking every 1000 ms is stored on
                // the view and started. This is the timer that onPause, onResume and onDestroy act
                // on.
                splashView.adListener.onADEvent(new AdEvent(4));
                (splashView.countDownTimer = new SplashCountDownTimer(splashView, 5000L, 1000L)).timer.start();
            } else {
                // Video ad
                (splashView.videoView = new VideoView<>(splashView.getContext())).setScreenScaleType(5);
                // The video path creates no count down. Its controller reports through the view's
                // reporter, with SplashStarter as the controller listener and SplashFinisher as
                // the player-state listener, both bound to the splash view.
                PlayerController controller = new PlayerController(splashView.getContext(), splashView.reporter);
                splashView.videoView.setVideoController(controller);
                controller.setListener(new SplashStarter(splashView));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                splashView.addView(splashView.videoView, params);
                Uri uri = Uri.parse("file://" + new File(CMGADManager.getInstance().getFilesDir(),
                        splashView.adResource.getMatUrlMd5()).getAbsolutePath());
                splashView.videoView.setUrl(uri.toString());
                splashView.videoView.start();
                splashView.videoView.setVideoViewPlayerState(new SplashFinisher(splashView));
            }
            // Click handling is bound in both branches, using the material's link URL and the
            // view's listener.
            AdRenderer.bindClick(splashView.getContext(), splashView, splashView.adResource.getLinkUrl(), splashView.adListener);
            AdBean adBean = splashView.adResource;
            // The report uses the view's current width and height, which stay zero if it has not
            // been laid out yet.
            if (adBean != null) {
                ReportBase reporter = splashView.reporter;
                String adId = adBean.adPositionId;
                int width = splashView.getWidth();
                int height = splashView.getHeight();
                ((ReportSender) reporter).sendReportWithSize("4", adId, width, height);
            }
        }
    }

    public SplashAdListener getListener() {
        return listener;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
