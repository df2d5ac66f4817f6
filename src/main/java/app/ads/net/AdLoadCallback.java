package app.ads.net;

/**
 * Results of an AdRequester: the ad data first, then the download of its material.
 */
public interface AdLoadCallback {

    void onAdLoaded(AdBean adBean);

    /**
     * From AdRequester, code is the server's code, or -1 for network, HTTP or parse failures.
     */
    void onAdLoadFail(int code, String msg);

    void onAdResLoaded();

    void onAdResLoadFail(int code, String msg);
}
