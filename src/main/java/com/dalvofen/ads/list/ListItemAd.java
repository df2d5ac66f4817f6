/*
 * Hosts an image ad in a FrameLayout whose height follows its width by a ratio. Every constructor
 * sets the ratio first and then calls init, which creates the ImageAdView and registers this view
 * as its event listener. fetchAndShowIn then does one of two things: for a new slot it swaps in a
 * fresh AdImageView and requests an ad, and for the slot already held it resends a size report for
 * the current ad. Ad events come back through onADEvent and reach the ListItemListener, if one is
 * set.
 */
package com.dalvofen.ads.list;

import app.ads.sdk.api.ImageAdListener;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;
import app.ad.image.ImageAdView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.comm.plugin.AdImageView;

public class ListItemAd extends FrameLayout implements AdEventListener {

    public ImageAdListener listItemI;

    public ListItemListener listener;

    /**
     * Height-to-width factor. A negative value is replaced by 0.5625 in init, but 0 is kept as is
     * and turns off the fixed-ratio sizing in onMeasure.
     */
    public float ratio = -1f;

    private void init() {
        if (ratio < 0) {
            ratio = 0.5625f;
        }

        ImageAdView imageAdView = new ImageAdView(this);
        this.listItemI = imageAdView;
        imageAdView.adListener = this;
    }

    public void fetchAndShowIn(String slotId) {
        ImageAdView imageAdView = (ImageAdView) this.listItemI;
        // Comparing with the stored slot means a repeated call with the same id never reloads the
        // ad.
        if (!imageAdView.slotId.equals(slotId)) {
            // New slot: replace the image view and request a fresh ad
            imageAdView.container.setVisibility(View.GONE);
            AdImageView oldImageView = imageAdView.adImageView;
            if (oldImageView != null) {
                imageAdView.container.removeView(oldImageView);
                imageAdView.adImageView.setListener(null);
                imageAdView.adImageView = null;
            }
            (imageAdView.adImageView = new AdImageView(imageAdView.container.getContext()))
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            imageAdView.adImageView.setListener(imageAdView);
            imageAdView.container.addView(imageAdView.adImageView, -1, -1);
            // The id is stored before the load starts, so the next call with this id takes the
            // report branch.
            imageAdView.slotId = slotId;
            ((AdRequester) imageAdView.resourceLoader).loadAd(slotId);
        } else {
            // Same slot: report the current ad again with the container size
            AdBean adBean = imageAdView.adResource;
            if (adBean != null) {
                ReportBase reporter = imageAdView.reporter;
                String adId = adBean.adPositionId;
                int width = imageAdView.container.getWidth();
                int height = imageAdView.container.getHeight();
                ((ReportSender) reporter).sendReportWithSize("4", adId, width, height);
            }
        }
    }

    @Override
    public void onADEvent(AdEvent event) {
        // With no listener set, every event is dropped.
        if (listener == null) {
            return;
        }
        // Only types 2 and 5 are forwarded, and no-ad passes a null error. Any other type is
        // ignored.
        switch (event.type) {

            case 2:
                listener.onADLoaded();
                break;
            case 5:
                listener.onNoAD(null);
                break;

        }
    }


    public ListItemAd(Context context) {
        super(context);
        init();
    }

    public ListItemAd(Context context, float ratio) {
        super(context);
        this.ratio = ratio;
        init();
    }

    public ListItemAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // A missing ratio attribute yields -1, which init then turns into the default.
        ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio,-1f);
        init();
    }

    public ListItemAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio,-1f);
        init();
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // The height is the width times the ratio, truncated. For example, 1080 px at 0.5625
            // gives 607.5, which the cast makes 607.
            int heightSize = (int) (widthSize * ratio);

            // Both specs become EXACTLY, so the FrameLayout measures its children at the computed
            // size instead of the parent's limits.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(ListItemListener listener) {
        this.listener = listener;
    }


}
