/*
 * Shows an image ad inside a given FrameLayout. The AdRequester built in the constructor gets this
 * object as its callback, so load results come back to onAdLoaded or to one of the two failure
 * methods. Each callback sends a report code through the ReportSender and an AdEvent to
 * adListener. adListener and adImageView are used without null checks, so both must be assigned
 * before the first callback arrives.
 */
package app.ad.image;

import app.ads.sdk.api.ImageAdListener;
import app.ads.sdk.common.AdRenderer;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.AdImageView;

/**
 * 图片广告逻辑类
 */
public class ImageAdView implements ImageAdListener, AdLoadCallback, AdImageView.ImageListener {
    public FrameLayout container;
    public AdImageView adImageView;
    public AdBean adResource;
    public AdEventListener adListener;
    public String slotId = "";
    public AdRequestBase resourceLoader;
    public ReportBase reporter;

    public ImageAdView(FrameLayout container) {
        this.container = container;
        resourceLoader = new AdRequester(this);
        reporter = new ReportSender("");
    }

    @Override
    public void onAdLoaded(final AdBean ad) {
        adResource = ad;
        // An ad for another slot is still stored in adResource, but it gets no report, no event
        // and no rendering.
        if (!slotId.equals(adResource.adId)) {
            return;
        }
        adListener.onADEvent(new AdEvent(2));
        ((ReportSender) reporter).sendReport("1", ad.adPositionId);
        // Only matType 305000 is drawn. Other types still get the "1" report and event 2, but
        // nothing is shown and the container's visibility is left unchanged.
        if (ad.matType == 305000) {
            container.setVisibility(View.VISIBLE);

            CMGADManager.getInstance().initImage(container.getContext(), adImageView, ad.matUrl.trim());
            ((AdRenderer) null).addAdMark(container.getContext(), container, !TextUtils.isEmpty(ad.getLinkUrl()));
            adListener.onADEvent(new AdEvent(4));

            // A tap does nothing when the ad has no link. Otherwise the click report carries the
            // container's current size, and then the link opens in AdActivity. Reports "3" and "4"
            // follow at once with the size the container has at this moment, which may still be
            // zero if it has not been laid out yet.
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ad != null && !TextUtils.isEmpty(ad.getLinkUrl())) {
                        //上报广告点击事件
                        ((ReportSender) reporter).sendReportWithSize("5", ad.adPositionId,
                            container.getWidth(), container.getHeight());
                        AdActivity.start(container.getContext(), "广告", ad.getLinkUrl());
                    }
                }
            });
            ((ReportSender) reporter).sendReportWithSize("3", ad.adPositionId,
                container.getWidth(), container.getHeight());
            ((ReportSender) reporter).sendReportWithSize("4", ad.adPositionId,
                container.getWidth(), container.getHeight());
        }
    }


    @Override
    public void onAdResLoaded() {
    }

    /**
     * Both failure callbacks report "2" with an empty position id and send event 5, so a listener
     * cannot tell a failed request from a failed material load.
     */
    @Override
    public void onAdResLoadFail(final int errcode, final String errmsg) {
        ((ReportSender) reporter).sendReport("2", "");
        adListener.onADEvent(new AdEvent(5));
    }

    @Override
    public void onAdLoadFail(int errcode, String errmsg) {
        ((ReportSender) reporter).sendReport("2", "");
        adListener.onADEvent(new AdEvent(5));
    }


}
