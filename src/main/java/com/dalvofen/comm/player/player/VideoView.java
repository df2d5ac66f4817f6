package com.dalvofen.comm.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.dalvofen.R;

import app.ads.sdk.player.callback.AdFinishListener;
import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The player library's VideoView with what the ad views add: prepare, stop, a completion
 * listener and the WIFI tip.
 */
public class VideoView<P extends AbstractPlayer> extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Prepares the url set before and plays it once prepared.
     */
    public void prepare() {
        start();
    }

    /**
     * Stops playback and frees the player.
     */
    public void stop() {
        // After release, the url has to be prepared again before anything plays.
        release();
    }

    /**
     * listener.onCompletion() runs each time the video plays to its end.
     */
    public void setVideoViewPlayerState(final AdFinishListener listener) {
        // Each call adds another listener, and none is removed here, so calling this twice runs
        // onCompletion twice per end.
        addOnStateChangeListener(new SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Only a finish counts; errors and release do not call the listener. A null
                // listener throws when the video completes.
                if (playState == STATE_PLAYBACK_COMPLETED) {
                    listener.onCompletion();
                }
            }
        });
    }

    /**
     * Tells the user that the video was loaded over WIFI, so playing it costs no mobile data.
     */
    public void showWifiTip() {
        Toast.makeText(getContext(), R.string.dkplayer_wifi_tip, Toast.LENGTH_SHORT).show();
    }
}
