/*
 * Runs a video ad inside a given FrameLayout. init wires a reporter, an AdRequester whose
 * callbacks come back here, and a click handler on the container. onAdLoaded reports the ad,
 * stores it, and deletes the previously cached material if its path differs. It then either
 * signals readiness right away, when the file exists, or downloads the material and records the
 * new path under "VideoACache". VideoStarter, VideoCountDownTimer and VideoFinisher share
 * videoView, countDownTimer, adResource and adListener with this class through its public fields.
 */
package app.ad.video;

import app.ads.sdk.api.VideoAdListener2;
import app.ads.sdk.common.AdRenderer;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;
import app.util.CountDownTimer2;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;

import java.io.File;

/**
 * 视频广告逻辑类
 */
public class VideoAdView implements VideoAdListener2, AdLoadCallback {

    public FrameLayout container;


    public AdBean adResource;
    public AdEventListener adListener;
    public String slotId = "";
    public boolean resourceReady = false;
    public AdRequestBase resourceLoader;
    public ReportBase reporter;
    public VideoView videoView;
    public CountDownTimer2 countDownTimer;


    public VideoAdView(String slotId, FrameLayout container) {
        init(slotId, container);
    }


    public final void init(String slotId, final FrameLayout container) {
        this.slotId = slotId;
        reporter = new ReportSender(slotId);
        resourceLoader = new AdRequester(this);

        this.container = container;
        // Every tap on the container reports "5" once an ad is stored, without the view size that
        // the splash and image ads send. Only an ad with a link also sends event 3 and opens
        // AdActivity.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adResource != null) {
                    //上报广告点击事件
                    ((ReportSender) reporter).sendReport("5", adResource.adPositionId);
                }
                if (adResource != null && !TextUtils.isEmpty(adResource.getLinkUrl())) {
                    adListener.onADEvent(new AdEvent(3));

                    //点击进入H5并跳转。
                    AdActivity.start(container.getContext(), "广告", adResource.getLinkUrl());

                }
            }
        });
    }


    @Override
    public void onAdLoaded(final AdBean ad) {
        ((ReportSender) reporter).sendReport("1", ad.adPositionId);
        adResource = ad;
        // The path is the files directory joined with getMatUrlMd5 and no separator. For example,
        // "/files/" plus "ab12" gives "/files/ab12".
        String filePath = CMGADManager.getInstance().getFilesDir() + ad.getMatUrlMd5();
        String lastPath = AdRenderer.getCache(container.getContext(), "VideoACache");
        // A cached path that names a different file is deleted before the new material is checked,
        // so the older file does not stay on disk beside it.
        if (lastPath != null && !TextUtils.equals(filePath, lastPath)) {
            File file = new File(lastPath);
            if (file.exists()) {
                file.delete();
            }
        }
        // When the file exists, the cached path is left as it was. Only the download branch
        // records the new path, and it does so right after starting the download.
        if (new File(filePath).exists()) {
            onAdResLoaded();
        } else {
            ((AdRequester) resourceLoader).downloadFile(ad.matUrl.trim(), ad.getMatUrlMd5().trim());
            AdRenderer.putCache(container.getContext(), "VideoACache", filePath);
        }
    }

    /**
     * resourceReady is set before event 2, so a listener that handles event 2 already sees it as
     * true.
     */
    @Override
    public void onAdResLoaded() {
        resourceReady = true;
        if (adResource != null) {
            ((ReportSender) reporter).sendReport("3", adResource.adPositionId);
        }
        adListener.onADEvent(new AdEvent(2));
    }

    @Override
    public void onAdLoadFail(int errcode, String errmsg) {
        ((ReportSender) reporter).sendReport("2", "");
        adListener.onADEvent(new AdEvent(5));
    }

    /**
     * Both failure callbacks report "2" with an empty position id and send event 5.
     */
    @Override
    public void onAdResLoadFail(int errcode, String errmsg) {
        ((ReportSender) reporter).sendReport("2", "");
        adListener.onADEvent(new AdEvent(5));
    }


}
