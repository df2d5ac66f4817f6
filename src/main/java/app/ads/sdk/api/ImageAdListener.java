package app.ads.sdk.api;

/**
 * Handle type under which ListItemAd keeps its image ad implementation.
 */
public interface ImageAdListener {
}
