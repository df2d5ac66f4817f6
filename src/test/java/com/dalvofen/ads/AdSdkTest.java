/*
 * Drives each kind of ad (splash, banner, list item and interstitial) and an unknown position
 * through the SDK's public classes. Each test runs against a local AdServer that is started fresh
 * for it, with GlobalConfig.baseUrl pointed at that server. Each test registers a listener that
 * records into events or a one-slot array, then starts a load. It uses waitFor to pump the main
 * looper until the listener or the server's report list shows the expected outcome. Reports are
 * matched by type string, and by either the position id or the "ap-" id.
 */
package com.dalvofen.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalvofen.R;
import com.dalvofen.ads.banner.BannerADListener;
import com.dalvofen.ads.banner.BannerAd;
import com.dalvofen.ads.banner.BannerAdData;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.list.ListItemListener;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.dalvofen.ads.nterstitial.InterstitialADListener;
import com.dalvofen.ads.splash.SplashAD;
import com.dalvofen.ads.splash.SplashAdListener;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.example.AdExample;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import app.ads.GlobalConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each kind of ad through the public API, the SDK's requester and reporter and the ad server
 * stand-in (stubs/adserver).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test sees only the reports of its own
     * run.
     */
    private AdServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Filled by the listeners on the main looper; JUnit makes a new test instance per test, so the
     * list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        // Set before initWith and before any load, so every request the SDK makes in the test goes
        // to this test's server.
        GlobalConfig.baseUrl = server.baseUrl();
        CMGADManager.getInstance().initWith(RuntimeEnvironment.getApplication(), new AdExample.HostImageHelper(), "u-1");
        // setup() takes the activity through create, start and resume, and container becomes its
        // content view. This way ad views added to it are attached to a window and can be measured
        // and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashLoadsCountsDownReportsImpressionAndDismisses() {
        TextView skip = new TextView(activity);
        final SplashAD splash = new SplashAD("splash-001", activity, container, skip);
        splash.setListener(new SplashAdListener() {
            public void onADLoaded() { events.add("loaded"); }
            public void onNoAD(AdError error) { events.add("noAD"); }
            public void onADDismissed() { events.add("dismissed"); }
            public void onADTick(long leftTime) { events.add("tick " + leftTime); }
            public void onSkipClicked() { events.add("skip"); }
            public void onADClicked() { events.add("clicked"); }
            public void onADButtonClicked() { events.add("button"); }
        });
        // Only fetches; nothing is shown until showAd, so "loaded" must be the first and only
        // event before that call.
        splash.fetchAdOnly();
        waitFor(() -> events.contains("loaded"));

        splash.showAd(container);
        // showAd makes the skip view passed to the constructor visible.
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Type "4" is the report the banner test reads as the impression.
        waitFor(() -> hasReport("splash-001", "4"));
        // Advances the main looper's clock by 6 s so the countdown runs out: a tick each second
        // from 5000 down to 0 ms, then the dismissal. The exact list below pins that order with
        // nothing in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("loaded", "tick 5000", "tick 4000", "tick 3000", "tick 2000", "tick 1000", "tick 0", "dismissed"),
                events);
        waitFor(() -> hasReport("splash-001", "1") && hasReport("splash-001", "3"));
    }

    @Test
    public void bannerShowsImageAndReportsImpression() {
        final BannerAdData[] banner = new BannerAdData[1];
        BannerAd bannerAd = new BannerAd();
        bannerAd.setListener(new BannerADListener() {
            public void onADLoaded(BannerAdData result) { banner[0] = result; }
            public void onNoAD(AdError adError) { events.add("noAD"); }
        });
        bannerAd.loadAd("banner-001");
        waitFor(() -> banner[0] != null);

        ViewGroup adView = (ViewGroup) banner[0].getAdView(activity);
        // A fixed 400 px width and wrap-content height (-2), so the reported size depends only on
        // how the ad view sizes itself.
        container.addView(adView, new FrameLayout.LayoutParams(400, -2));
        ImageView image = (ImageView) adView.getChildAt(0);
        // The image arrives from HostImageHelper's download thread through a post to the main
        // looper.
        waitFor(() -> image.getDrawable() != null);
        // Lets main-looper work posted with a delay of up to 600 ms run before the impression
        // report is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> hasReport("banner-001", "4"));

        AdServer.Report impression = report("banner-001", "4");
        assertEquals(400, impression.width);
        // 225 is 400 × 0.5625, the height the ad view derives from its 400 px width.
        assertEquals(225, impression.height);
    }

    @Test
    public void clickOpensTheLandingPage() {
        final BannerAdData[] banner = new BannerAdData[1];
        BannerAd bannerAd = new BannerAd();
        bannerAd.setListener(new BannerADListener() {
            public void onADLoaded(BannerAdData result) { banner[0] = result; }
            public void onNoAD(AdError adError) { events.add("noAD"); }
        });
        bannerAd.loadAd("banner-001");
        waitFor(() -> banner[0] != null);
        View adView = banner[0].getAdView(activity);
        container.addView(adView);

        // The click leads to a report of type "5" and to an activity started from this activity.
        adView.performClick();
        waitFor(() -> hasReport("banner-001", "5"));
        // getNextStartedActivity takes the intent Robolectric recorded for this activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());

        // Starting AdActivity with that very intent, as the system would, shows that the intent
        // carries the landing URL the server gives for the position.
        AdActivity page = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertEquals(server.landingUrl("banner-001"), shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("广告", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.ib_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void listItemShowsImageAndReportsImpression() {
        ListItemAd item = new ListItemAd(activity);
        item.setListener(new ListItemListener() {
            public void onADLoaded() { events.add("loaded"); }
            public void onNoAD(AdError error) { events.add("noAD"); }
        });
        container.addView(item);
        // fetchAndShowIn loads and shows in one step, which is why the item is attached to
        // container first.
        item.fetchAndShowIn("list-001");
        waitFor(() -> events.contains("loaded"));

        assertEquals(View.VISIBLE, item.getVisibility());
        ImageView image = (ImageView) item.getChildAt(0);
        waitFor(() -> image.getDrawable() != null);
        // the reports go out on their own threads, in any order
        waitFor(() -> hasReport("list-001", "4") && hasReport("list-001", "1") && hasReport("list-001", "3"));
    }

    @Test
    public void interstitialShowsOverTheActivityAndCloses() {
        final InterstitialAD ad = new InterstitialAD();
        ad.setListener(new InterstitialADListener() {
            public void onADDismissed() { events.add("dismissed"); }
            public void onNoAD(AdError error) { events.add("noAD"); }
            public void onADLoaded() { events.add("loaded"); }
        });
        ad.fetchAdOnly("interstitial-001");
        waitFor(() -> events.contains("loaded"));

        ad.showAd(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The interstitial's views are added to the activity's decor view, so they are looked up
        // there and not in container.
        ImageView image = decor.findViewById(R.id.iv_image);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
        // Four fifths of the screen width, truncated to int: a 320 px wide display gives 256.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 4f / 5f);
        waitFor(() -> hasReport("interstitial-001", "4"));
        assertEquals(width, report("interstitial-001", "4").width);

        decor.findViewById(R.id.iv_close).performClick();
        // Closing removes the interstitial's views from the decor view again.
        assertNull(decor.findViewById(R.id.iv_image));
    }

    @Test
    public void unknownPositionReachesOnNoAD() {
        final AdError[] error = new AdError[1];
        InterstitialAD ad = new InterstitialAD();
        ad.setListener(new InterstitialADListener() {
            public void onADDismissed() { }
            public void onNoAD(AdError adError) { error[0] = adError; }
            public void onADLoaded() { events.add("loaded"); }
        });
        // A position the server does not know.
        ad.fetchAdOnly("no-such-position");
        waitFor(() -> error[0] != null);
        // Even a failed load sends a report under the position id, here of type "2".
        waitFor(() -> hasReport("no-such-position", "2"));
        // No "loaded" may have fired alongside onNoAD.
        assertTrue(events.isEmpty());
    }

    private boolean hasReport(String posId, String type) {
        return report(posId, type) != null;
    }

    /** A report of the position (the list ad reports under the ad's position id only). */
    private AdServer.Report report(String posId, String type) {
        // Scans every report the server has received so far; the first match wins.
        for (AdServer.Report report : server.reports()) {
            // The list ad reports only under "ap-" plus the position as its id, so both forms are
            // accepted.
            if ((posId.equals(report.posId) || ("ap-" + posId).equals(report.id)) && type.equals(report.type)) {
                return report;
            }
        }
        return null;
    }

    /** Runs the main looper until condition holds (answers of the SDK's threads arrive on it). */
    private static void waitFor(BooleanSupplier condition) {
        // Allows 10 s of wall time. Each round sleeps 10 ms so the SDK's threads and the server
        // can progress, then idles the main looper to run the callbacks they posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Reached only after the condition fails, so a condition that already holds returns at
            // once without any idling.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
