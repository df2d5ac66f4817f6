/*
 * Callbacks InterstitialAD fires for a loaded ad, no ad and dismissal.
 */
package com.dalvofen.ads.nterstitial;

import com.dalvofen.ads.AdError;

public interface InterstitialADListener {

    public void onADDismissed();

    public void onNoAD(AdError error);

    public void onADLoaded();

}
