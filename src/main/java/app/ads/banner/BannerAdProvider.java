/*
 * Wraps one AdBean as banner ad data and builds its view. The constructor creates an AdRequester
 * that calls back into this object and a ReportSender keyed on the ad id, and for material type
 * 305001 it starts the material download, whose completion arrives in onAdResLoaded and sends
 * report "3". getAdView builds a RatioFrameLayout and fills it only for material type 305000, with
 * an image, a click handler that reports "5" and opens the link, and an attach listener. That
 * listener sends report "4" with the layout's size half a second after attach.
 */
package app.ads.banner;

import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequestBase;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.banner.BannerAdData;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.RatioFrameLayout;

import app.ads.sdk.common.AdRenderer;

public class BannerAdProvider implements BannerAdData, AdLoadCallback {
  public AdRequestBase loader;
  public ReportBase tracker;

  public AdBean adData;
  /**
   * Default width-to-height factor handed to RatioFrameLayout; 0.5625 is 9/16.
   */
  public float ratio = 0.5625f;
  public boolean loaded = false;

  /**
   * Only affects views built later by getAdView(Context); a layout already built got its ratio as
   * a float copy at construction.
   */
  @Override public void setRatio(float ratio) {
    this.ratio = ratio;
  }

  /**
   * The requester and tracker are created here, so the callbacks and reports below can rely on
   * them being non-null.
   */
  public BannerAdProvider(AdBean adBean) {
    this.adData = adBean;
    loader = new AdRequester(this);
    tracker = new ReportSender(adBean.getAdId());
    // Only this material type downloads its file up front; type 305000 instead has its image
    // loaded through CMGADManager when a view is built.
    if (adBean.getMatType() == 305001) {
      ((AdRequester) loader).downloadFile(adBean.getMatUrl().trim(), adBean.getMatUrlMd5());
    }
  }

  /**
   * Uses the ratio field; for any material type other than 305000 the returned layout is empty,
   * with no click handler or attach listener.
   */
  @Override public View getAdView(Context context) {
    final RatioFrameLayout frameLayout = new RatioFrameLayout(context, ratio);
    if (adData.matType == 305000) {
      frameLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Clicks on an ad without a link URL do nothing, with no report and no page.
          if (adData != null && !TextUtils.isEmpty(adData.getLinkUrl())) {
            ((ReportSender) tracker).sendReportWithSize("5", adData.adPositionId,
                frameLayout.getWidth(), frameLayout.getHeight());
            // The click report is sent with the layout's current pixel size before the link page
            // is started.
            AdActivity.start(frameLayout.getContext(), "广告", adData.getLinkUrl());
          }
        }
      });
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      CMGADManager.getInstance().initImage(context, imageView, adData.matUrl.trim());
      // no renderer instance is held, so this call is made on null
      ((AdRenderer) null).addAdMark(frameLayout.getContext(), frameLayout,
          !TextUtils.isEmpty(adData.getLinkUrl()));
      // Report "4" is deferred until the layout is attached, so width and height are read after it
      // has been placed on screen.
      frameLayout.setAttachedToWindowListener(new ExposureAttachListener(this, frameLayout));
    }
    return frameLayout;
  }

  /**
   * Same as getAdView(Context), but takes its ratio from the argument and leaves the ratio field
   * unchanged. It attaches ClickAttachListener, which behaves the same as ExposureAttachListener.
   */
  @Override public View getAdView(Context context, float ratio) {
    final RatioFrameLayout frameLayout = new RatioFrameLayout(context, ratio);
    if (adData.matType == 305000) {
      frameLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (adData != null && !TextUtils.isEmpty(adData.getLinkUrl())) {
            ((ReportSender) tracker).sendReportWithSize("5", adData.adPositionId,
                frameLayout.getWidth(), frameLayout.getHeight());
            AdActivity.start(frameLayout.getContext(), "广告", adData.getLinkUrl());
          }
        }
      });
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      CMGADManager.getInstance().initImage(context, imageView, adData.matUrl.trim());
      // no renderer instance is held, so this call is made on null
      ((AdRenderer) null).addAdMark(frameLayout.getContext(), frameLayout,
          !TextUtils.isEmpty(adData.getLinkUrl()));
      frameLayout.setAttachedToWindowListener(new ClickAttachListener(this, frameLayout));
    }
    return frameLayout;
  }

  @Override public void onAdLoaded(AdBean adBean) {
  }

  @Override public void onAdLoadFail(int i, String s) {
  }

  /**
   * Reached when the download started in the constructor completes; the null check guards the
   * report's use of adData.
   */
  @Override public void onAdResLoaded() {
    if (adData != null) {
      ((ReportSender) tracker).sendReport("3", adData.adPositionId);
    }
  }

  @Override public void onAdResLoadFail(int i, String s) {
  }

  @Override public void onResume() {
  }

  @Override public void onPause() {
  }

  @Override public void onDestroy() {
  }

  /**
   * Reads adData.posId, which is a different field from the adPositionId sent in reports.
   */
  @Override public String getPosID() {
    return adData.posId;
  }

  /**
   * Holds the provider and layout so the delayed task can read the current adData and the layout
   * size when it runs.
   */
  private static class ExposureAttachListener
      implements RatioFrameLayout.AttachedToWindowListener {
    private final RatioFrameLayout layout;
    private final BannerAdProvider provider;

    private ExposureAttachListener(BannerAdProvider provider, RatioFrameLayout layout) {
      this.provider = provider;
      this.layout = layout;
    }

    @Override public void onAttached() {
      // 0x1F4 is 500, so the task runs 500 milliseconds after each attach; a view attached twice
      // reports twice.
      layout.postDelayed(new ExposureTask(this), 0x1F4);
    }

    private static class ExposureTask implements Runnable {
      private final ExposureAttachListener listener;

      ExposureTask(ExposureAttachListener listener) {
        this.listener = listener;
      }

      @Override public void run() {
        // The layout size is read when the task runs, not when the task was posted.
        if (listener.provider.adData != null) {
          ((ReportSender) listener.provider.tracker).sendReportWithSize("4",
              listener.provider.adData.adPositionId, listener.layout.getWidth(),
              listener.layout.getHeight());
        }
      }
    }
  }

  /**
   * Behaves exactly like ExposureAttachListener: it posts the same 500 ms report "4" task.
   */
  private static class ClickAttachListener
      implements RatioFrameLayout.AttachedToWindowListener {
    private final RatioFrameLayout layout;
    private final BannerAdProvider provider;

    private ClickAttachListener(BannerAdProvider provider, RatioFrameLayout layout) {
      this.provider = provider;
      this.layout = layout;
    }

    @Override public void onAttached() {
      layout.postDelayed(new ClickTask(this), 0x1F4);
    }

    private static class ClickTask implements Runnable {
      private final ClickAttachListener listener;

      ClickTask(ClickAttachListener listener) {
        this.listener = listener;
      }

      @Override public void run() {
        if (listener.provider.adData != null) {
          ((ReportSender) listener.provider.tracker).sendReportWithSize("4",
              listener.provider.adData.adPositionId, listener.layout.getWidth(),
              listener.layout.getHeight());
        }
      }
    }
  }
}
