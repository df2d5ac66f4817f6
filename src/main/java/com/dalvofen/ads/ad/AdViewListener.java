/*
 * Receives a callback when an ad finishes loading or its request fails.
 */
package com.dalvofen.ads.ad;

import com.dalvofen.ads.AdError;

public interface AdViewListener {
    /**
     * 广告加载完成
     */
    void onADLoaded();

    /**
     * 广告请求失败
     */
    void onNoAD(AdError adError);

}
