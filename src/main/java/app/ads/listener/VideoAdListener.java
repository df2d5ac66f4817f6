package app.ads.listener;

/**
 * Handle type under which InterstitialAD keeps its provider.
 */
public interface VideoAdListener {
}
