package app.ads.listener;

/**
 * Handle type under which BannerAd keeps its load listener.
 */
public interface BannerAdListener {
}
