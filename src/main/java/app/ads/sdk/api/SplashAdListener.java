package app.ads.sdk.api;

import app.ads.event.AdEventListener;

/**
 * Handle type under which SplashAD keeps its splash implementation.
 */
public interface SplashAdListener {

    /**
     * Sets the listener that receives this splash ad's AdEvents.
     */
    void setAdListener(AdEventListener adListener);
}
