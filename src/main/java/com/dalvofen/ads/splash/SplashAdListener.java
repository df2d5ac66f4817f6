/*
 * Callbacks SplashAD forwards from its ad events: load, no ad, dismissal, countdown ticks, skip
 * and clicks.
 */
package com.dalvofen.ads.splash;

import com.dalvofen.ads.AdError;

public interface SplashAdListener {

    public void onADLoaded();

    public void onNoAD(AdError error);

    public void onADDismissed();

    public void onADTick(long leftTime);

    public void onSkipClicked();

    public void onADClicked();

    public void onADButtonClicked();

}
