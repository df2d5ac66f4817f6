/*
 * Video controller for ad playback on the SDK's GestureVideoController: gestures are switched off
 * in the constructor, the layout's icon toggles mute through the player's control wrapper, and
 * onPlayStateChanged fires StartListener.onStart the first time the state becomes playing.
 */
package app.ads.sdk.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.comm.player.controller.GestureVideoController;

import app.ads.net.ReportBase;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Controller of an ad video: no seeking or gestures, a mute button, and a StartListener told
 * once when playback starts.
 */
public class PlayerController extends GestureVideoController {

    public interface StartListener {
        void onStart();
    }

    public final ReportBase reporter;
    public StartListener listener;
    public ImageView muteView;
    /**
     * Latched at the first STATE_PLAYING so later resumes or replays do not call onStart again;
     * nothing here resets it.
     */
    public boolean started;

    public PlayerController(Context context, ReportBase reporter) {
        super(context);
        this.reporter = reporter;
        setGestureEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        muteView = findViewById(R.id.iv_icon);
        muteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mute state from the player instead of keeping a flag, so the icon
                // follows the player after each click.
                boolean mute = !mControlWrapper.isMute();
                mControlWrapper.setMute(mute);
                muteView.setImageResource(mute ? R.mipmap.dkplayer_ic_action_volume_off : R.mipmap.dkplayer_ic_action_volume_up);
            }
        });
    }

    public void setListener(StartListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // The latch is set even when no listener is set yet, so a listener added after the first
        // playing state is never called.
        if (playState == BaseVideoView.STATE_PLAYING && !started) {
            started = true;
            if (listener != null) {
                listener.onStart();
            }
        }
    }
}
