/*
 * A full-size FrameLayout that adds itself to the slot container on construction and runs a splash
 * ad's life cycle. onAdLoaded reports the ad, stores it, and removes the previously cached
 * material file if that file differs. It then either signals readiness at once, when the material
 * is already on disk, or starts a download. SplashStarter, SplashCountDownTimer and SplashFinisher
 * read and write this view's public fields countDownTimer, videoView, adResource and adListener
 * directly. onDetachedFromWindow releases the timer, player and bitmap.
 */
package app.ad.splash;

import app.ads.sdk.api.SplashAdListener;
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

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.player.player.VideoView;
import com.dalvofen.comm.plugin.AdActivity;

import java.io.File;

public class SplashAdView extends FrameLayout implements SplashAdListener, AdLoadCallback {
    public Context context;

    public AdBean adResource;
    public VideoView videoView;
    public Bitmap bitmap;
    public View closeView;
    /**
     * Set true only on the path where the file already exists. resourceReady is the flag that
     * onAdResLoaded sets on every path that reaches it.
     */
    public Boolean resourceLoaded = false;
    public AdEventListener adListener;
    public CountDownTimer2 countDownTimer;

    public AdRequestBase resourceLoader;

    public ReportBase reporter;


    public boolean resourceReady = false;        //资源准备完毕
    /**
     * Gates the view's own click handler. It starts false, so taps are ignored until other code
     * sets it to true.
     */
    public boolean clickable = false;
    public String slotId = "";

    /**
     * Delegates to init, which attaches this view to slotContainer, so the view is in the
     * hierarchy as soon as it is built.
     */
    public SplashAdView(String slotId, Context context, ViewGroup slotContainer, View skipView) {
        super(context);
        init(slotId, context, slotContainer, skipView);
    }

    @Override
    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public final void init(String slotId, final Context context, ViewGroup container, View skipView) {
        this.slotId = slotId;
        this.context = context;
        this.closeView = skipView;

        reporter = new ReportSender(slotId);
        // The view fills the container at MATCH_PARENT in both directions.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The skip view stays hidden until other code shows it. A tap reports "0" when an ad is
        // stored, sends event 1 and then event 7, and cancels any running countdown.
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adResource != null) {
                        ((ReportSender) reporter).sendReport("0", adResource.adPositionId);
                    }

                    adListener.onADEvent(new AdEvent(1));
                    adListener.onADEvent(new AdEvent(7));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                }
            });
        }

        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // When clickable, a tap reports "5" with this view's size if an ad is stored. If
                // the ad has a link, it then sends event 3 and opens the link. The link check
                // dereferences adResource, so clickable being true requires an ad to have been
                // stored.
                if (clickable) {
                    if (adResource != null) {
                        //上报广告点击事件
                        ((ReportSender) reporter).sendReportWithSize("5", adResource.adPositionId,
                            getWidth(), getHeight());
                    }
                    if (!TextUtils.isEmpty(adResource.getLinkUrl())) {
                        adListener.onADEvent(new AdEvent(3));

                        //点击进入H5并跳转。
                        AdActivity.start(context, "广告", adResource.getLinkUrl());

                    }
                }
            }
        });
    }


    @Override
    public void onAdLoaded(final AdBean ad) {
        Log.d("LMN","广告资源数据..." + ad.toString());
        ((ReportSender) reporter).sendReport("1", ad.adPositionId);

        adResource = ad;
        // The local path joins the manager's files directory directly with getMatUrlMd5 and adds
        // no separator. For example, "/files/" plus "ab12" gives "/files/ab12".
        String filePath = CMGADManager.getInstance().getFilesDir() + ad.getMatUrlMd5();
        // The path that SplashFinisher last stored under "SplashAdCache" is deleted when it names
        // a different file. This keeps an older material file from staying on disk beside the new
        // one.
        final String lastPath = AdRenderer.getCache(context, "SplashAdCache");
        if (lastPath != null && !TextUtils.equals(filePath, lastPath)) {
            File file = new File(lastPath);
            if (file.exists()) {
                file.delete();
            }
        }
        // When the file is present, readiness is signalled synchronously from inside this call.
        // Otherwise the material is downloaded under the trimmed MD5 name.
        if (new File(filePath).exists()) {
            resourceLoaded = true;
            onAdResLoaded();
        } else {
            ((AdRequester) resourceLoader).downloadFile(ad.matUrl, ad.getMatUrlMd5().trim());
        }
    }

    /**
     * A failed ad request reports "2" with an empty position id and sends event 5.
     */
    @Override
    public void onAdLoadFail(int errcode, String errmsg) {
        Log.d("LMN", "onAdLoadFail");
        ((ReportSender) reporter).sendReport("2", "");

        adListener.onADEvent(new AdEvent(5));
    }


    /**
     * resourceReady is set before event 2 goes out, so a listener that reacts to event 2 already
     * sees the flag as true.
     */
    @Override
    public void onAdResLoaded() {
        resourceReady = true;
        if (adResource != null) {
            ((ReportSender) reporter).sendReport("3", adResource.adPositionId);
        }
        adListener.onADEvent(new AdEvent(2));
    }

    /**
     * A failed material load sends event 5 but no report, unlike onAdLoadFail.
     */
    @Override
    public void onAdResLoadFail(int errcode, String errmsg) {
        adListener.onADEvent(new AdEvent(5));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Detaching cancels the countdown, releases the player and recycles the bitmap. The bitmap
     * field is nulled, so a second detach does not recycle it again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (videoView != null) {
            videoView.release();
        }
        if (bitmap != null) {
            Log.d("LMN", "释放bitmap图片");
            bitmap.recycle();
            bitmap = null;
        }

    }


}
