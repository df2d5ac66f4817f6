package app.ads.net;

/**
 * Handle type under which the ad views keep their AdRequester.
 */
public interface AdRequestBase {
}
