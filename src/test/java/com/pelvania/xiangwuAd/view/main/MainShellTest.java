/*
 * Robolectric tests that drive the app from a launcher start through the splash to MainActivity
 * against a local BackendServer, then check what the main shell does with the server's answers.
 * Each test gets fresh process state from SplashLaunchTest.newProcess and closes its screens
 * afterwards. fromLauncher is the shared path: it marks the run as a later one, clears the splash
 * media, launches the splash and follows it to the main shell. One test raises the server's app
 * version to get the update dialog. The other restarts the server after a login so the stored
 * token is unknown, and repeats that to check the 登录失效 dialog acts on the newest shell.
 */
package com.pelvania.xiangwuAd.view.main;

import static com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest.launch;
import static com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest.laterRun;
import static com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest.logIn;
import static com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvania.baselibrary.net.TokenManager;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.login.activity.SplashActivity;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.BackendServer;

/** The update offered by the main shell after the splash, and a session the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Bound to this test's backend; the session test later reassigns backend, so anything
        // newProcess kept from this call still refers to the stopped server.
        SplashLaunchTest.newProcess(backend);
    }

    @After
    public void tearDown() {
        SplashLaunchTest.closeScreens();
    }

    @Test
    public void updateOfferedWhenTheServersVersionIsHigher() {
        // Only the first entry of appVersions is edited, and the edit goes into the live backend
        // data, so the server answers with it on its next version request.
        JsonObject newer = backend.data().getAsJsonArray("appVersions").get(0).getAsJsonObject();
        // Adding one makes the server's code exceed whatever it held, e.g. 5 becomes 6.
        newer.addProperty("newAppVersionCode", newer.get("newAppVersionCode").getAsInt() + 1);
        newer.addProperty("newAppUpdateDesc", "修复已知问题");
        // The data is changed before the launch so the version request made on the way to the main
        // shell already sees the raised code.
        MainActivity main = fromLauncher();

        // The dialog appears only after the network round trip, so the test polls until
        // Robolectric's latest dialog exists and is showing.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("广告平台", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_msg)).getText().toString());
        update.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        // Cancelling must close the dialog without finishing the main shell behind it.
        assertTrue(!update.isShowing() && !main.isFinishing());
    }

    @Test
    public void anExpiredSessionShowsLoginInvalidThenTheLoginScreen() throws Exception {
        logIn("13800000001");
        // the server restarts and forgets its sessions; the app still holds the token
        backend.stop();
        // fromLauncher edits backend.data(), so the field must point at the new server before it
        // is called.
        backend = BackendServer.start(0);
        MainActivity main = fromLauncher();

        Dialog invalid = invalidDialog(main);
        assertEquals("登录失效", ((TextView) invalid.findViewById(R.id.tv_title)).getText().toString());
        // The invalid session is handled before any tap: login type falls back to 0 and the token
        // is cleared.
        assertEquals(0, LoginManager.getInstance().getLoginType());
        assertNull(TokenManager.getInstance().getToken());

        invalid.findViewById(R.id.tv_right_button).performClick();
        // The tap only queues the start, so the main looper is drained before looking for the
        // started LoginActivity.
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = next(main, LoginActivity.class);
        Bundle data = login.getIntent().getBundleExtra("data");
        assertEquals("1", data.getString("fromPage"));
        assertTrue(main.isFinishing());

        // it expires again under a new main shell: the same dialog's 确定 now acts on that shell
        logIn("13800000001");
        backend.stop();
        backend = BackendServer.start(0);
        MainActivity again = fromLauncher();
        Dialog invalidAgain = invalidDialog(again);
        // Robolectric keeps one list of started screens for all activities: a monitor records the starter
        Context[] startedFrom = {null};
        // Returning null from onStartActivity lets each start go ahead normally; the monitor only
        // records which Context asked for it.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                startedFrom[0] = who;
                return null;
            }
        });
        invalidAgain.findViewById(R.id.tv_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame compares references, so this fails if the first, already finishing shell is
        // still the one starting the login screen.
        assertSame("started from the shell showing the dialog", again, startedFrom[0]);
        next(again, LoginActivity.class);
        assertTrue(again.isFinishing());
    }

    /** Waits for the 登录失效 dialog over {@code main}. */
    private static Dialog invalidDialog(MainActivity main) {
        // The fragment is added before its Dialog is created, so both the tagged fragment and its
        // getDialog() must be non-null before returning.
        waitFor("the 登录失效 dialog", () -> main.getSupportFragmentManager().findFragmentByTag("DEFAULT_TAG") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DEFAULT_TAG")).getDialog() != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DEFAULT_TAG")).getDialog();
    }

    /** A later run from the launcher, with no splash media: the splash waits 3 s, then the main shell. */
    private MainActivity fromLauncher() {
        laterRun();
        // JsonObject.add replaces any existing openScreens value, so the splash finds an empty
        // list whatever the test data held.
        backend.data().add("openScreens", new JsonArray());
        SplashActivity splash = launch();
        MainActivity main = next(splash, MainActivity.class);
        // The default false makes the check fail when the shell was started without the extra.
        assertTrue(main.getIntent().getBooleanExtra("isFromSplash", false));
        return main;
    }
}
