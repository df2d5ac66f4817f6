/*
 * Loads an interstitial ad (image, gif or video) and shows it over an activity's window. The
 * constructor creates a VideoAdProvider and registers this object as its listener. fetchAdOnly
 * gives the provider a new requester and report sender and starts the load for a slot. showAd acts
 * only after the provider marks itself ready: it inflates a shared layout, adds it to the decor
 * view, fills it from the cached material file and wires the close and click handlers. Ad events
 * come back through onADEvent to the InterstitialADListener.
 */
package com.dalvofen.ads.nterstitial;

import app.ads.sdk.common.AdRenderer;
import app.ads.listener.VideoAdListener;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;
import app.ads.sdk.player.PlayerController;
import app.ads.video.CloseBitmapListener;
import app.ads.video.VideoAdProvider;
import app.ads.video.VideoClickListener;
import app.ads.video.VideoCloseListener;
import app.ads.video.VideoOpenListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.splash.SplashImageView;

import java.io.File;

public class InterstitialAD implements AdEventListener {

    /**
     * Holds the VideoAdProvider made in init, and the other methods cast it back to that type.
     */
    public VideoAdListener interstitialI;
    public InterstitialADListener listener;


    private void init() {
        VideoAdProvider videoAdProvider = new VideoAdProvider();
        interstitialI = videoAdProvider;
        videoAdProvider.adListener = this;
    }

    /**
     * Each call replaces both the loader and the tracker, so later reports go through the sender
     * made for the most recent slot.
     */
    public void fetchAdOnly(String slotId) {
        VideoAdProvider videoAdProvider = (VideoAdProvider) this.interstitialI;
        videoAdProvider.loader = new AdRequester(videoAdProvider);
        videoAdProvider.tracker = new ReportSender(slotId);
        ((AdRequester) videoAdProvider.loader).loadAd(slotId);
    }


    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) {
            return;
        }
        // Types 2, 5 and 1 map to loaded, no ad (with a new AdError) and dismissed. Any other
        // type, such as the 4 that showAd posts, is ignored.
        switch (event.type) {
            case 2:
                listener.onADLoaded();
                break;
            case 5:
                listener.onNoAD(new AdError());
                break;
            case 1:
                listener.onADDismissed();
                break;
        }
    }

    public void showAd(Activity activity) {
        VideoAdProvider videoAdProvider = (VideoAdProvider) this.interstitialI;
        // Until the provider is ready, showAd does nothing at all.
        if (videoAdProvider.isReady) {
            // Material type 305000 takes the picture path. Every other value is played as a video
            // from the same cached file name.
            if (videoAdProvider.adData.matType == 305000) {
                // Image or gif ad
                View adView = LayoutInflater.from(activity).inflate(R.layout.view_interstitial, null);
                SplashImageView imageView = (SplashImageView) adView.findViewById(R.id.iv_image);
                videoAdProvider.videoView = (VideoView) adView.findViewById(R.id.videoView);
                ImageView closeButton = (ImageView) adView.findViewById(R.id.iv_close);
                FrameLayout clickLayout = (FrameLayout) adView.findViewById(R.id.view_click);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setVisibility(View.VISIBLE);
                videoAdProvider.videoView.setVisibility(View.GONE);
                // The ad box is four fifths of the display width, and its height is 0.83 of that.
                // A 1080 px display gives 864 by 717.
                int width = (int) (((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getWidth()
                        * 4.0F / 5.0F);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 0.83F)));
                // Adding the layout to the decor view layers it over the activity's own content
                // without touching that content's layout.
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                decorView.addView(adView);
                // The cached material is found at the files directory joined to the material's MD5
                // name. isGif chooses between Movie playback and a static bitmap.
                if (AdRenderer.isGif(new File(CMGADManager.getInstance().getFilesDir() + videoAdProvider.adData.getMatUrlMd5()))) {
                    Log.d("AdDebug", "\u52a0\u8f7dgif" + CMGADManager.getInstance().getFilesDir()
                            + videoAdProvider.adData.getMatUrlMd5());
                    // A failed gif decode is only logged, and the inflated layout stays on screen.
                    try {
                        imageView.setMove(Movie.decodeFile(
                                CMGADManager.getInstance().getFilesDir() + videoAdProvider.adData.getMatUrlMd5()));
                    } catch (Exception e) {
                        Log.d("AdDebug", "\u52a0\u8f7dgif" + e.getMessage());
                    }
                } else {
                    Log.d("AdDebug", "\u52a0\u8f7d\u56fe\u7247");
                    String path = CMGADManager.getInstance().getFilesDir() + videoAdProvider.adData.getMatUrlMd5();
                    Bitmap bitmap = null;
                    try {
                        // If decoding throws, bitmap stays null, and that null is still stored on
                        // the provider and set on the view.
                        bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                    } catch (Exception e) {}
                    videoAdProvider.bitmap = bitmap;
                    imageView.setImageBitmap(bitmap);
                }
                AdRenderer.addAdMark(activity, clickLayout, !TextUtils.isEmpty(videoAdProvider.adData.getLinkUrl()));
                videoAdProvider.adListener.onADEvent(new AdEvent(4));
                closeButton.setOnClickListener(new CloseBitmapListener(videoAdProvider, decorView, adView));
                // The image path binds CloseBitmapListener and VideoClickListener. The video path
                // below binds the VideoCloseListener and VideoOpenListener pair, which also get
                // the decor view and layout.
                clickLayout.setOnClickListener(new VideoClickListener(videoAdProvider, width, activity));
            } else {
                // Video ad
                View adView = LayoutInflater.from(activity).inflate(R.layout.view_interstitial, null);
                ImageView imageView = (ImageView) adView.findViewById(R.id.iv_image);
                ImageView closeButton = (ImageView) adView.findViewById(R.id.iv_close);
                videoAdProvider.videoView = (VideoView) adView.findViewById(R.id.videoView);
                FrameLayout clickLayout = (FrameLayout) adView.findViewById(R.id.view_click);
                imageView.setVisibility(View.GONE);
                videoAdProvider.videoView.setVisibility(View.VISIBLE);
                // The controller reports through the tracker that fetchAdOnly assigned.
                PlayerController controller = new PlayerController(activity, videoAdProvider.tracker);
                videoAdProvider.videoView.setVideoController(controller);
                videoAdProvider.videoView.setLooping(true);
                videoAdProvider.videoView.setScreenScaleType(3);
                int width = (int) (((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getWidth()
                        * 4.0F / 5.0F);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width * 0.83F));
                videoAdProvider.videoView.setLayoutParams(params);
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                decorView.addView(adView);
                // The player is given a file URI built from the absolute path of the cached
                // material.
                Uri uri = Uri.parse("file://" + new File(CMGADManager.getInstance().getFilesDir(),
                        videoAdProvider.adData.getMatUrlMd5()).getAbsolutePath());
                videoAdProvider.videoView.setUrl(uri.toString());
                videoAdProvider.videoView.start();
                videoAdProvider.adListener.onADEvent(new AdEvent(4));
                AdRenderer.addAdMark(activity, clickLayout, !TextUtils.isEmpty(videoAdProvider.adData.getLinkUrl()));
                closeButton.setOnClickListener(new VideoCloseListener(videoAdProvider, decorView, adView));
                clickLayout.setOnClickListener(new VideoOpenListener(videoAdProvider, decorView, adView, width, activity));
            }
            // The reported size is recomputed from the display to match the box set above. The
            // layout just added has not been measured yet, so its own size is not used.
            if (videoAdProvider.adData != null) {
                int width = (int) (((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getWidth()
                        * 4.0F / 5.0F);
                ReportBase reporter = videoAdProvider.tracker;
                String adId = videoAdProvider.adData.adPositionId;
                ((ReportSender) reporter).sendReportWithSize("4", adId, width, (int) (width * 0.83F));
            }
        }
    }


    /**
     * Only init runs here. A slot is supplied later, to fetchAdOnly.
     */
    public InterstitialAD() {
        init();
    }

    public InterstitialADListener getListener() {
        return listener;
    }

    public void setListener(InterstitialADListener listener) {
        this.listener = listener;
    }


}
