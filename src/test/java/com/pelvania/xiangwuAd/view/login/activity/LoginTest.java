package com.pelvania.xiangwuAd.view.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password from the main shell's login button; the login form's checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** The main shell openMain started. */
    private static ActivityController<MainActivity> shell;

    /** The main shell after the user accepted the consent dialog (as the splash records it). */
    public static MainActivity openMain() {
        PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);
        // Called here after the flag is set, so the order matches a user who has already
        // consented.
        ZDADApplication.initOther();
        shell = Robolectric.buildActivity(MainActivity.class).setup();
        // The condition is true at once; the call only gives waitFor one pass before the shell is
        // returned.
        waitFor("the main shell", () -> true);
        return shell.get();
    }

    /**
     * Hands a start of the main shell to the app as the system does for the manifest's launch
     * mode: a singleTask shell already running gets it as a new intent, otherwise a new shell starts.
     */
    public static MainActivity startShell(Intent next) throws Exception {
        // The launch mode is read from the manifest, so the test follows any change to it.
        if (shell.get().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // The running shell receives the intent; the controller and the activity stay the
            // same.
            shell.newIntent(next);
        } else {
            // A new controller replaces the field; the earlier shell is not finished.
            shell = Robolectric.buildActivity(MainActivity.class, next).setup();
        }
        waitFor("the main shell", () -> true);
        return shell.get();
    }

    /**
     * A tap as a user makes it: not within the app's 500 ms double-tap guard of the previous one,
     * and after the answers already on their way (a new picture code) have reached the screen.
     */
    public static void tap(View v) {
        // 550 ms is 50 ms over the 500 ms guard. It is counted from now, so any two taps are at
        // least 550 ms apart.
        long at = System.currentTimeMillis() + 550;
        waitFor("the pause before a tap", () -> System.currentTimeMillis() > at);
        v.performClick();
        // One more pass of waitFor after the click, so what the click started can reach the
        // screen.
        waitFor("the tap", () -> true);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for a toast with exactly this text. */
    public static void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", so the check never calls equals on
        // null.
        waitFor("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The first view under root showing this text. */
    public static View findText(View root, String text) {
        // contentEquals compares the characters, so styled text (a Spannable) matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first with children in order: the first match in that order is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing this text in the dialog the activity shows now. */
    public static View inDialog(androidx.fragment.app.FragmentActivity activity, String text) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Dialog fragments whose dialog is already gone are skipped.
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View found = findText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Throws instead of returning null; RegisterTest.inDialogNow turns this into false for
        // polling.
        throw new AssertionError("no dialog shows " + text);
    }

    /** The main shell's 登录 opens the login screen, which shows a picture code. */
    public static LoginActivity openLogin(BackendServer backend) {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_login).performClick();
        LoginActivity login = startNext(main, LoginActivity.class);
        // The screen has loaded only once the backend has served a picture code.
        waitFor("the picture code", () -> backend.lastCaptchaText() != null);
        return login;
    }

    public static void fill(LoginActivity login, String account, String password, String picCode, boolean agree) {
        View root = login.getWindow().getDecorView();
        type(root, R.id.clv_account, account);
        type(root, R.id.clv_password, password);
        type(root, R.id.clv_pic_code, picCode);
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(agree);
        // tap, not performClick, so fills made one after another stay 550 ms apart.
        tap(login.findViewById(R.id.tv_login));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = openLogin(backend);

        String first = backend.lastCaptchaText();
        // first + "x" can never equal the code the backend served.
        fill(login, "13800000001", "Abc12345", first + "x", true);
        waitForToast("图形验证码错误");
        // After a refusal the screen fetches a new code, and the next fill must use the new one.
        waitFor("a new picture code", () -> !first.equals(backend.lastCaptchaText()));

        String second = backend.lastCaptchaText();
        fill(login, "13800000001", "Wrong1234", second, true);
        waitForToast("账号或密码错误");
        waitFor("a new picture code", () -> !second.equals(backend.lastCaptchaText()));
        // Two refused attempts leave the user logged out.
        assertEquals(0, LoginManager.getInstance().getLoginType());

        fill(login, "13800000001", "Abc12345", backend.lastCaptchaText(), true);
        waitFor("the login", login::isFinishing);
        assertEquals(1, LoginManager.getInstance().getLoginType());
        assertEquals("13800000001", LoginManager.getInstance().getCurrentUser().getPhone());
    }

    @Test
    public void theFormChecksAccountAndAgreement() {
        LoginActivity login = openLogin(backend);
        fill(login, "", "Abc12345", "abcd", true);
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        fill(login, "13800000001", "Abc12345", "abcd", false);
        assertEquals(login.getString(R.string.please_read_and_agree_to_the_user_agreement), ShadowToast.getTextOfLatestToast());
        // Neither check closes the screen.
        assertFalse(login.isFinishing());
    }
}
