package app.ads.sdk.api;

/**
 * Handle type under which VideoAd keeps its video ad implementation.
 */
public interface VideoAdListener2 {
}
