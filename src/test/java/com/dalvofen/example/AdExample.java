/*
 * Plays a whole host app under Robolectric against a local AdServer. HostActivity initialises the
 * SDK and shows a splash ad. Once the splash is dismissed or has no ad, it builds a content screen
 * that loads a banner, a list-item ad and an interstitial. Every listener callback appends a line
 * to the activity's log. run() drives the main looper in 100 ms steps of simulated time with short
 * real sleeps between them, then prints the log and the server's reports.
 */
package com.dalvofen.example;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.ImageHelperI;
import com.dalvofen.ads.banner.BannerADListener;
import com.dalvofen.ads.banner.BannerAd;
import com.dalvofen.ads.banner.BannerAdData;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.list.ListItemListener;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.dalvofen.ads.nterstitial.InterstitialADListener;
import com.dalvofen.ads.splash.SplashAD;
import com.dalvofen.ads.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import app.ads.GlobalConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example host of the ad SDK: HostActivity does what an app does (CMGADManager.initWith, then a
 * splash ad, and after it a banner, a list-item ad and an interstitial). run() starts the ad
 * server stand-in, points the SDK at it and plays the activity for 12 s under Robolectric,
 * printing what each ad did. Run: mvn -B test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdExample {

    /** The host's image loader (an app would hand its Glide wrapper to the SDK). */
    public static class HostImageHelper implements ImageHelperI {
        @Override
        public void initImage(Context context, final ImageView imageView, final String url) {
            // Downloads on a new thread per call, because network I/O may not run on the main
            // thread. The decoded bitmap is posted back to the main looper, the only thread
            // allowed to touch the ImageView. A failed download only prints its stack trace and
            // leaves the image as it was. Data BitmapFactory cannot decode yields null, which is
            // set as is.
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    public static class HostActivity extends Activity {
        /**
         * Public so run() can print it after the run.
         */
        public final List<String> log = new ArrayList<>();
        private FrameLayout root;
        private LinearLayout content;
        private SplashAD splashAD;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The SDK is initialised before any ad object is created.
            CMGADManager.getInstance().initWith(getApplicationContext(), new HostImageHelper(), "demo-user");
            root = new FrameLayout(this);
            content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            root.addView(content);
            final FrameLayout splashContainer = new FrameLayout(this);
            TextView skip = new TextView(this);
            skip.setText("跳过");
            root.addView(splashContainer);
            // FrameLayout draws later children on top: content at the bottom, the splash container
            // over it, and the skip text over both at the top right.
            root.addView(skip, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.TOP | android.view.Gravity.RIGHT));
            setContentView(root);

            splashAD = new SplashAD("splash-001", this, splashContainer, skip);
            splashAD.setListener(new SplashAdListener() {
                // The splash is shown as soon as its fetch completes.
                public void onADLoaded() { log.add("splash loaded"); splashAD.showAd(splashContainer); }
                // Both ways out of the splash lead to showContent. On dismissal the splash
                // container is removed first so the content underneath shows.
                public void onNoAD(AdError error) { log.add("splash: no ad"); showContent(); }
                public void onADDismissed() { log.add("splash dismissed"); root.removeView(splashContainer); showContent(); }
                public void onADTick(long leftTime) { log.add("splash tick " + leftTime); }
                public void onSkipClicked() { log.add("splash skipped"); }
                public void onADClicked() { log.add("splash clicked"); }
                public void onADButtonClicked() { log.add("splash button clicked"); }
            });
            splashAD.fetchAdOnly();
        }

        /** The content screen with its three ads. */
        private void showContent() {
            BannerAd bannerAd = new BannerAd();
            bannerAd.setListener(new BannerADListener() {
                public void onADLoaded(BannerAdData result) { log.add("banner loaded"); content.addView(result.getAdView(HostActivity.this)); }
                public void onNoAD(AdError adError) { log.add("banner: no ad"); }
            });
            bannerAd.loadAd("banner-001");

            ListItemAd itemAd = new ListItemAd(this);
            itemAd.setListener(new ListItemListener() {
                public void onADLoaded() { log.add("list item loaded"); }
                public void onNoAD(AdError error) { log.add("list item: no ad"); }
            });
            // The list item is placed in content before fetchAndShowIn, which shows the ad inside
            // this view.
            content.addView(itemAd);
            itemAd.fetchAndShowIn("list-001");

            final InterstitialAD interstitialAD = new InterstitialAD();
            interstitialAD.setListener(new InterstitialADListener() {
                // Shown right away over this activity as soon as it loads.
                public void onADLoaded() { log.add("interstitial loaded"); interstitialAD.showAd(HostActivity.this); }
                public void onNoAD(AdError error) { log.add("interstitial: no ad"); }
                public void onADDismissed() { log.add("interstitial dismissed"); }
            });
            interstitialAD.fetchAdOnly("interstitial-001");
        }

        /**
         * The splash ad is told of pause, resume and destroy; on destroy it is told before
         * super.onDestroy runs.
         */
        @Override
        protected void onPause() { super.onPause(); splashAD.onPause(); }

        @Override
        protected void onResume() { super.onResume(); splashAD.onResume(); }

        @Override
        protected void onDestroy() { splashAD.onDestroy(); super.onDestroy(); }
    }

    @Test
    public void run() throws Exception {
        AdServer server = AdServer.start();
        try {
            GlobalConfig.baseUrl = server.baseUrl();
            HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
            // 120 rounds of 20 ms real sleep plus 100 ms of looper time give 12 s of simulated
            // time for about 2.4 s of sleeping. The sleeps give the server and download threads
            // time to answer.
            for (int i = 0; i < 120; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            activity.log.forEach(line -> System.out.println("[example] " + line));
            System.out.println("[example] reports at the ad server: " + server.reports());
        } finally {
            // Stopped even when the run throws.
            server.stop();
        }
    }
}
