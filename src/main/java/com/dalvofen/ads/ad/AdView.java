/*
 * Hosts an ad player inside a frame whose height is derived from its width, and forwards the
 * player's load events to an AdViewListener. init creates an AdPlayerView bound to this view and
 * registers this view as its event listener. The fetch methods start that player with a position
 * id, and the lifecycle methods pause, resume or release its video. Every player call casts adI
 * back to AdPlayerView.
 */
package com.dalvofen.ads.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.player.AdPlayerView;
import app.sdk.core.listener.AdViewListener2;

import com.dalvofen.R;
import com.dalvofen.comm.player.player.VideoView;

public class AdView extends FrameLayout implements AdEventListener {
    /**
     * Holds the AdPlayerView created in init; each method here casts it back to that type.
     */
    public AdViewListener2 adI;
    public float ratio = RATIO_BANNER;//比例
    public AdViewListener listener; //回调
    public final static float RATIO_VIDEO_COVER = 9f / 16f; //视频宽高比
    public final static float RATIO_BANNER = 0.2857f; //横幅宽高比

    public AdView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AdView);
        // ratio_type 2 selects the 9:16 video cover ratio; any other value, or no attribute
        // (default 1), keeps the banner ratio.
        if (typedArray.getInt(R.styleable.AdView_ratio_type, 1) == 2) {
            ratio = RATIO_VIDEO_COVER;
        }
        AdPlayerView playerView = new AdPlayerView(this);
        adI = playerView;
        playerView.listener = this;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * 加载广告,默认自动播放
     */
    public void fetchAndShowIn(String posId) {
        AdPlayerView playerView = (AdPlayerView) adI;
        // Does nothing once the player has started, so repeated calls do not restart loading.
        if (!playerView.started) {
            playerView.autoPlay = true;
            playerView.start(posId);
        }
    }

    /**
     * 加载广告，不主动播放
     */
    public void fetchAdOnly(String posId) {
        ((AdPlayerView) adI).start(posId);
    }

    /**
     * 显示广告
     */
    public void showAd() {
        // Made visible first so the ad can appear even if this view was hidden.
        setVisibility(View.VISIBLE);
        ((AdPlayerView) adI).showAd();
    }

    public boolean isLoaded(){
        return ((AdPlayerView) adI).loaded;
    }

    @Override
    public void onADEvent(AdEvent adEvent) {
        // Events that arrive before setListener are dropped. Type 2 becomes onADLoaded and type 5
        // becomes onNoAD with a null error; other types are ignored.
        if (listener == null) return;
        switch (adEvent.type) {
            case 2:
                listener.onADLoaded();
                break;
            case 5:
                listener.onNoAD(null);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact size: the width comes from the parent spec and the height is width *
        // ratio truncated, e.g. 1080 px wide gives 308 px at the banner ratio and 607 px at the
        // video cover ratio. A ratio of zero or less leaves both specs unchanged.
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * activity的pause周期调用
     */
    public void onPause() {
        AdPlayerView playerView = (AdPlayerView) adI;
        VideoView videoView = playerView.videoView;
        if (videoView != null && videoView.isPlaying()) {
            // paused is set only when this call stopped a playing video, so onResume resumes only
            // playback that it paused itself.
            playerView.paused = true;
            playerView.videoView.pause();
        }
    }

    /**
     * activity的resume周期调用
     */
    public void onResume() {
        AdPlayerView playerView = (AdPlayerView) adI;
        VideoView videoView = playerView.videoView;
        if (videoView != null) {
            if (playerView.paused) {
                playerView.paused = false;
                videoView.resume();
            }
        }
    }

    /**
     * activity的destroy周期调用
     */
    public void onDestroy() {
        // Releases the player's video only if one has been created.
        VideoView videoView = ((AdPlayerView) adI).videoView;
        if (videoView != null) {
            videoView.release();
        }
    }
}
