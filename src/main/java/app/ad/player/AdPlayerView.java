/*
 * Drives one ad slot inside a FrameLayout. start requests the ad through an AdRequester that is
 * handed this object. onAdLoaded stores the AdBean, and for video material makes sure a local file
 * exists before onAdResLoaded marks it loaded. showAd then adds the image or video view, a close
 * button and the ad mark. Each stage sends a numbered report through the ReportSender made in
 * start and raises an AdEvent on listener, so listener has to be set before start.
 */
package app.ad.player;

import app.ads.sdk.common.AdRenderer;
import app.sdk.core.listener.AdViewListener2;
import app.ads.sdk.player.PlayerController;
import app.ads.sdk.player.callback.AdFinishListener;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;

import java.io.File;

/**
 * Loads one ad per instance and renders it as an image or a looping video inside the container;
 * showAd only draws once loaded; autoPlay or an explicit call, also one made before loading ends,
 * triggers it.
 */
public class AdPlayerView implements AdViewListener2, AdLoadCallback {

    /**
     * Set when showAd is called before loading finishes; onAdLoaded (image case) and onAdResLoaded
     * read it to render as soon as the material is ready.
     */
    public boolean autoPlay = false;
    /**
     * Guards showAd so the views and the impression report are added at most once per instance.
     */
    public boolean rendered = false;
    /**
     * True once an image ad's info arrives or a video ad's file is available locally.
     */
    public boolean loaded = false;
    public boolean started = false;
    public boolean paused = false;

    public FrameLayout container;
    public ReportBase tracker;
    public VideoView videoView;
    public AdRequestBase loader;
    public AdBean adInfo;
    /**
     * Must be assigned before start, since the load callbacks call it with no null check.
     */
    public AdEventListener listener;

    public AdPlayerView(FrameLayout container){
        this.container = container;
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until an ad with a non-empty link is loaded; then code 5 is
                // reported with the container's size and the link opens in AdActivity.
                if(adInfo != null && !TextUtils.isEmpty(adInfo.getLinkUrl())){
                    ((ReportSender) tracker).sendReportWithSize("5", adInfo.adPositionId, container.getWidth(), container.getHeight());
                    AdActivity.start(container.getContext(), "广告", adInfo.getLinkUrl());
                }
            }
        });
    }

    /**
     * Creates the tracker and requester for the given position and begins the request; the
     * requester is given this object, whose AdLoadCallback methods handle the results.
     */
    public void start(String posId){
        if(!this.started){
            this.started = true;
            this.tracker = new ReportSender(posId);
            AdRequester requester = new AdRequester(this);
            this.loader = requester;
            requester.loadAd(posId);
        }
    }

    /**
     * Renders only when not yet rendered, info is present and loaded is true. Called right after
     * start, loaded is false, so autoPlay is set; when onAdResLoaded later sets loaded, it calls
     * back here and rendering proceeds.
     */
    public void showAd(){
        if(!this.rendered && this.adInfo != null && this.loaded){
            this.rendered = true;
            if(this.adInfo.matType == 305000){//图片广告
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(image, params);

                // Close button: an 18 dp square at the top right with a 5 dp margin; tapping it
                // hides the whole container.
                ImageView closeImg = new ImageView(container.getContext());
                closeImg.setImageResource(R.mipmap.btn_close_drag_suction);
                closeImg.setScaleType(ImageView.ScaleType.FIT_XY);
                int width = AdRenderer.dpToPx(container.getContext(), 18);
                int margin = AdRenderer.dpToPx(container.getContext(), 5);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, width);
                params2.gravity = Gravity.RIGHT;
                params2.rightMargin = margin;
                params2.topMargin = margin;
                container.addView(closeImg, params2);

                CMGADManager.getInstance().initImage(container.getContext(), image, this.adInfo.matUrl.trim());
                this.listener.onADEvent(new AdEvent(4));

                AdRenderer.addAdMark(container.getContext(), container, !TextUtils.isEmpty(adInfo.getLinkUrl()));
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.setVisibility(View.GONE);
                    }
                });
            }else {
                // Video branch: the player loops and gets a PlayerController that shares the
                // tracker.
                this.videoView = new VideoView(container.getContext());
                this.videoView.setScreenScaleType(3);
                PlayerController controller = new PlayerController(container.getContext(), tracker);
                this.videoView.setVideoController(controller);
                this.videoView.setLooping(true);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(this.videoView, params);

                final ImageView closeImg = new ImageView(container.getContext());
                closeImg.setImageResource(R.mipmap.btn_close_drag_suction);
                closeImg.setScaleType(ImageView.ScaleType.FIT_XY);
                int width = AdRenderer.dpToPx(container.getContext(), 18);
                int margin = AdRenderer.dpToPx(container.getContext(), 5);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, width);
                params2.gravity = Gravity.RIGHT;
                params2.rightMargin = margin;
                params2.topMargin = margin;
                container.addView(closeImg, params2);

                // Plays the local copy named by the material's MD5 in the manager's files
                // directory.
                Uri uri = Uri.parse("file://" + new File(CMGADManager.getInstance().getFilesDir(), this.adInfo.getMatUrlMd5()).getAbsolutePath());
                this.videoView.setUrl(uri.toString());
                this.videoView.prepare();
                this.videoView.setVideoViewPlayerState(new AdFinishListener() {
                    @Override
                    public void onCompletion() {
                        // On completion raises event 1, releases the player, requests the material
                        // again and records its path under the AdImplCache key.
                        listener.onADEvent(new AdEvent(1));
                        if(videoView != null)
                            videoView.release();

                        String oldFile = CMGADManager.getInstance().getFilesDir() + adInfo.getMatUrlMd5();
                        ((AdRequester) loader).downloadFile(adInfo.matUrl, adInfo.getMatUrlMd5().trim());
                        AdRenderer.putCache(container.getContext(), "AdImplCache", oldFile);
                    }
                });

                AdRenderer.addAdMark(container.getContext(), container, !TextUtils.isEmpty(adInfo.getLinkUrl()));
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the image branch, closing also stops playback.
                        container.setVisibility(View.GONE);
                        videoView.stop();
                    }
                });
            }

            if(this.adInfo != null)
                ((ReportSender) tracker).sendReportWithSize("4", this.adInfo.adPositionId, container.getWidth(), container.getHeight());
        }else {
            // Asked before the file is ready: onAdResLoaded shows it once loaded.
            if (!this.loaded) {
                this.autoPlay = true;
            }
            // Covers repeated calls after a video was rendered: a stopped player restarts from the
            // beginning and keeps the screen on.
            if (videoView != null && !videoView.isPlaying()) {
                // replay the video from the beginning
                videoView.replay(true);
                videoView.setKeepScreenOn(true);
            }
        }
    }

    @Override
    public void onAdLoaded(AdBean pos) {
        this.adInfo = pos;
        ((ReportSender) tracker).sendReport("1", pos.adPositionId);
        this.listener.onADEvent(new AdEvent(2));

        if(pos.matType == 305000){
            loaded = true;
            if(autoPlay)
                showAd();
        }else{
            String path = CMGADManager.getInstance().getFilesDir() + pos.getMatUrlMd5();
            // delete the previously cached video file when it differs from the current one
            String oldFile = AdRenderer.getCache(container.getContext(), "AdImplCache");
            if(oldFile != null && !TextUtils.equals(path, oldFile)){
                File file = new File(oldFile);
                if(file.exists())
                    file.delete();
            }
            // An existing file skips the download and goes straight to onAdResLoaded; otherwise
            // the download starts and the new path is recorded.
            if(new File(path).exists())
                onAdResLoaded();
            else {
                ((AdRequester) loader).downloadFile(pos.matUrl, pos.getMatUrlMd5().trim());
                AdRenderer.putCache(container.getContext(), "AdImplCache", path);
            }
        }
    }

    @Override
    public void onAdLoadFail(int code, String message) {
        ((ReportSender) tracker).sendReport("2", "");
        this.listener.onADEvent(new AdEvent(5));
    }

    @Override
    public void onAdResLoaded() {
        if(adInfo != null)
        ((ReportSender) tracker).sendReport("3", adInfo.adPositionId);

        loaded = true;
        if(this.autoPlay)
            showAd();
    }

    @Override
    public void onAdResLoadFail(int code, String message) {
        ((ReportSender) tracker).sendReport("2", "");
        this.listener.onADEvent(new AdEvent(5));
    }
}
