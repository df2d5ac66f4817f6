/*
 * Exercises app start-up from the launcher entry in the manifest and offers static helpers that
 * other screen tests reuse to set up a later run, log in and hand off between screens. launch and
 * next build activities through Robolectric and record each controller in the shared STARTED list.
 * closeScreens runs after every test, destroys those screens and empties the list, so a screen
 * from one test never receives the next test's events. newProcess runs before every test, clears
 * the in-memory session and rewrites the backend data so no mourning day or newer server version
 * is left from the seed.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelvania.baselibrary.net.TokenManager;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.UserinfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

/** The app started from the launcher, a first run (consent) and a later run (splash skipped, logged in). */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest extends AppTestSupport {

    /**
     * Static so the static helpers can record into it without an instance; closeScreens is the
     * only place it is emptied.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void setUp() {
        newProcess(backend);
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    /** What a new process starts from: no session in memory, the server's newest version is the app's, no mourning day. */
    public static void newProcess(BackendServer backend) {
        LoginManager.getInstance().cleanLoginInfo();
        // Gson's add replaces any seeded mourning dates with an empty list, so only a test that
        // adds today's date itself, as the later-run test does, gets a mourning day.
        backend.data().add("mourningDays", new JsonArray());
        // Every listed version gets the installed version code as its newest, so the server never
        // reports a version newer than the app's.
        for (JsonElement v : backend.data().getAsJsonArray("appVersions")) {
            v.getAsJsonObject().addProperty("newAppVersionCode", appVersionCode());
        }
    }

    /** Destroys the screens started, so none of them hears the next test's events. */
    public static void closeScreens() {
        for (ActivityController<?> c : STARTED) {
            // Pause, stop and destroy walk each screen back down its lifecycle in the order
            // Android would.
            c.pause().stop().destroy();
        }
        // Cleared so the next test does not tear down the same controllers a second time.
        STARTED.clear();
    }

    @Test
    public void firstRunAsksConsentRefusingQuitsAcceptingOpensTheMainShell() {
        // With no stored consent the splash shows the consent dialog; its left button refuses.
        SplashActivity refused = launch();
        consentButton(refused, R.id.tv_tips_left).performClick();
        assertTrue(refused.isFinishing());
        // Refusing must leave "isUserInfo" unset, which is why the second launch below asks again.
        assertFalse(PreferenceUtils.getBoolean(refused, "isUserInfo", false));

        SplashActivity splash = launch();
        consentButton(splash, R.id.tv_tips_right).performClick();
        assertTrue(PreferenceUtils.getBoolean(splash, "isUserInfo", false));
        // next waits for the splash to request MainActivity and then builds it, since Robolectric
        // only records started intents.
        MainActivity main = next(splash, MainActivity.class);

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        ViewPager pager = main.findViewById(R.id.vp_pager);
        View loginPrompt = main.findViewById(R.id.main_abnormal);
        String[] titles = {"首页", "产品", "消息", "订单", "我的"};
        Menu menu = tabs.getMenu();
        // Five tabs in this order; for each one, the loop checks its title, that selecting it
        // moves the pager to the same index, and whether the login prompt shows.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            tabs.setSelectedItemId(menu.getItem(i).getItemId());
            // Idling the main looper lets any work posted by the selection run before the pager is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // logged out: messages, orders and mine ask the user to log in
            assertEquals(titles[i], i >= 2, loginPrompt.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void laterRunShowsTheServersSplashThenTheMainShellLoggedInFromTheStoredToken() {
        // Adds today's date in MM-dd form to the mourning days, so this run falls on one.
        backend.data().getAsJsonArray("mourningDays").add(new SimpleDateFormat("MM-dd").format(new Date()));
        laterRun();
        logIn("13800000001");
        // a new process: the token and the user are only stored, not in memory
        LoginManager.getInstance().setCurrentLoginType(0);
        // Login type 0 and an empty user reset memory only; the token stored by logIn remains, and
        // the assertions further down expect the splash to turn it into login type 2 and the
        // stored phone.
        LoginManager.getInstance().mCurrentUser = new UserBean();

        SplashActivity splash = launch();
        // The splash image arrives from the backend asynchronously, so both visibility and a
        // loaded drawable are awaited.
        waitFor("the server's splash image", () -> splash.imageSplashView.getVisibility() == View.VISIBLE
                && splash.imageSplashView.getDrawable() != null);
        assertEquals(View.VISIBLE, splash.tv_skip.getVisibility());
        splash.tv_skip.performClick();
        MainActivity main = next(splash, MainActivity.class);

        TextView cart = main.findViewById(R.id.tv_shopping_count);
        // Both counts come from the backend after the token login; "2" and "3" are this account's
        // seeded cart and message counts.
        waitFor("the badges", () -> cart.getVisibility() == View.VISIBLE && main.mTv_message_count.getVisibility() == View.VISIBLE);
        assertEquals("2", cart.getText().toString());
        assertEquals("3", main.mTv_message_count.getText().toString());
        assertEquals(2, LoginManager.getInstance().getLoginType());
        assertEquals("13800000001", LoginManager.getInstance().getCurrentUser().getPhone());
        assertEquals(View.GONE, main.findViewById(R.id.main_abnormal).getVisibility());
        // today is a mourning day: the splash stored it and the next screen is grey
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
        // skipped: the splash's own 5 s timer starts no second shell
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // next already removed the first intent with getNextStartedActivity, so anything found
        // here would be a second hand-off fired by the timer after the skip.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /**
     * A later run: consent given and the permission prompt seen on an earlier run, so the
     * Application's onCreate has run initOther.
     */
    public static void laterRun() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putBoolean(app, "isUserInfo", true);
        PreferenceUtils.putBoolean(app, "is_first_permissions", true);
        // Called directly because the flags are written after the Application has started; it
        // mirrors what onCreate would have done on such a run.
        ZDADApplication.initOther();
    }

    /** Starts the manifest's LAUNCHER activity as the home screen does. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager reads the manifest, and the assertion fails if the
        // LAUNCHER entry is not SplashActivity.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class,
                launcher.setClassName(app, info.activityInfo.name)).setup();
        STARTED.add(c);
        // Draining the main looper lets work posted during start-up, such as fragment
        // transactions, finish before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Starts the screen {@code from} opens next (the clock runs meanwhile) and keeps it for closing. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> {
            // Each poll moves the paused clock on by 200 ms, so a screen that hands off on a
            // timer, like the splash, eventually fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // Unlike the peek above, getNextStartedActivity removes the intent from the shadow's
        // queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed, so the new screen receives the extras the app passed.
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        STARTED.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Logs in with the seed's password through LoginManager, hosted by the login screen. */
    public static void logIn(String phone) {
        ActivityController<LoginActivity> host = Robolectric.buildActivity(LoginActivity.class).setup();
        // A one-element array lets the lambda write the result code; -1 means no answer yet.
        int[] code = {-1};
        // Login type 1 with the seed password "Abc12345"; the empty strings are passed as they
        // stand.
        LoginManager.getInstance().login(host.get(), "", 1, phone, "Abc12345", "", "", c -> code[0] = c);
        // Success means result code 0 together with a stored token.
        waitFor("the login", () -> code[0] == 0 && TokenManager.getInstance().getToken() != null);
        // The host is built outside STARTED, so it is torn down here at once instead of lingering
        // among the test's screens.
        host.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View consentButton(SplashActivity splash, int id) {
        UserinfoDialog consent = null;
        // If several match, the last UserinfoDialog in the list is used; if none does, the
        // assertion below fails.
        for (androidx.fragment.app.Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserinfoDialog) {
                consent = (UserinfoDialog) f;
            }
        }
        assertNotNull("no consent dialog", consent);
        // The buttons live in the dialog's own window, not in the splash's view tree, hence
        // getDialog().
        return consent.getDialog().findViewById(id);
    }

    private static int appVersionCode() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Read from the installed package so newProcess matches whatever version the build
            // declares.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // The checked lookup failure is rethrown unchecked, so the test fails without its
            // callers declaring it.
            throw new AssertionError(e);
        }
    }
}
