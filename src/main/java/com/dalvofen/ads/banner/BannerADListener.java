/*
 * Receives the loaded banner's data, or an error when no banner loads.
 */
package com.dalvofen.ads.banner;

import com.dalvofen.ads.AdError;

public interface BannerADListener {

	void onADLoaded(BannerAdData result);

    void onNoAD(AdError adError);

}
