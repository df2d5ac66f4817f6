package com.dalvofen.ads.video;

import com.dalvofen.ads.AdError;

/**
 * @Description: 广告监听器
 */
public interface VideoAdListener {


    /**
     * 广告加载成功
     */
    void onADLoaded();

    /**
     * 广告加载失败
     */
    void onNoAD(AdError adError);

    /**
     * 当前广告倒计时
     */
    void onADTick(long millisUntilFinished);

    /**
     * 广告结束回调
     */
    void onADDismissed();
}
