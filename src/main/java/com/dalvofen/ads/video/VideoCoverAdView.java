/*
 * Hosts an AdView, centred inside a ScaleFrameLayout, and forwards the AdView's load results to an
 * AdVideoStopListener. setListener must be called before loads complete or hideAd runs, because
 * those paths call listener without a null check. The full-screen methods move the container
 * between this view and the activity's decor view. stopFullScreen should only follow
 * startFullScreen, because ViewGroup.addView throws when the child still has a parent. The
 * remaining methods pass straight through to the AdView.
 */
package com.dalvofen.ads.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.ad.AdVideoStopListener;
import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.AdViewListener;

public class VideoCoverAdView extends FrameLayout implements AdViewListener {

    public AdView adView;
    public AdVideoStopListener listener;
    public ScaleFrameLayout container;

    public VideoCoverAdView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public VideoCoverAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public VideoCoverAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * One LayoutParams instance, MATCH_PARENT in both directions, is used for both added children.
     * Gravity is set on it after the container is added.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container = new ScaleFrameLayout(context);
        addView(container, layoutParams);

        layoutParams.gravity = Gravity.CENTER;
        adView = new AdView(context);
        // A ratio of 0.5625 equals 9/16.
        adView.setRatio(0.5625F);
        adView.setListener(this);
        container.addView(adView, layoutParams);
    }

    public void hideAd(){
        // Hides this view and the container, notifies the listener, and then pauses playback.
        setVisibility(GONE);
        container.setVisibility(GONE);
        listener.onADDismissed();
        adView.onPause();
    }

    public boolean isLoaded(){
        return adView.isLoaded();
    }

    public void loadAd(String adId){
        adView.fetchAdOnly(adId);
    }

    @Override
    public void onADLoaded() {
        listener.onADLoaded();
    }

    public void onDestroy(){
        adView.onDestroy();
    }

    @Override
    public void onNoAD(AdError adError) {
        listener.onNoAD(adError);
    }

    public void onPause(){
        adView.onPause();
    }

    public void onResume(){
        adView.onResume();
    }

    public void setListener(AdVideoStopListener listener) {
        this.listener = listener;
    }

    public void showAd(){
        setVisibility(VISIBLE);
        container.setVisibility(VISIBLE);
        adView.showAd();
    }

    public void startFullScreen(Activity paramActivity){
        final ViewGroup decorView = (ViewGroup) paramActivity.getWindow().getDecorView();
        if (decorView == null) return;
        // The container leaves this view before joining the decor view, so it only ever has one
        // parent.
        removeView(container);
        decorView.addView(container);
    }

    public void stopFullScreen(Activity paramActivity){
        final ViewGroup decorView = (ViewGroup) paramActivity.getWindow().getDecorView();
        if (decorView == null) return;
        decorView.removeView(container);
        // Re-adds the container without explicit params, so it takes the default layout params.
        addView(container);
    }

    public class ScaleFrameLayout extends FrameLayout{

        public ScaleFrameLayout(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is forced to exactly 60% of the offered size, while height passes through
            // unchanged. For example, 1080 px offered gives 648 px.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) * 0.6f),
                    View.MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }


}
