package com.dalvofen.ads.list;

import com.dalvofen.ads.AdError;

/**
 * Callbacks for a list ad. onNoAD is passed null by ListItemAd.
 */
public interface ListItemListener {

    void onADLoaded();

    void onNoAD(AdError error);
}
