/*
 * Receives each AdEvent that an ad implementation sends to its facade.
 */
package app.ads.event;

public interface AdEventListener {

    void onADEvent(AdEvent event);
}
