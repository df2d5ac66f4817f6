/*
 * Callback contract for an ad that can finish loading, be dismissed, or fail to load.
 */
package com.dalvofen.ads.ad;

import com.dalvofen.ads.AdError;

public interface AdVideoStopListener {
    /**
     * 广告加载完成
     */
    void onADLoaded();

    void onADDismissed();

    /**
     * 广告请求失败
     */
    void onNoAD(AdError adError);

}
