package app.ads.sdk.player.callback;

/**
 * Told when an ad video has played to its end.
 */
public interface AdFinishListener {

    /**
     * Called from VideoView on each completion, so a looping video calls it again.
     */
    void onCompletion();
}
