/*
 * Drives the forgot-password flow from start to finish against the backend. The login screen opens
 * the reset screen, and the test copies into the form the picture code and SMS code that the
 * backend recorded. It then returns to the login screen to show that the old password is refused
 * and the new one accepted. The login screen stays alive throughout, so the second half reuses it.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.fill;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.openLogin;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.type;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten password from the login screen by SMS, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AppTestSupport {

    @Test
    public void resetThePasswordAndLogInWithIt() {
        LoginActivity login = openLogin(backend);
        tap(login.findViewById(R.id.tv_forget_password));
        // Remembered so the reset screen's own picture code can be told apart from the login
        // screen's; the wait below ends only once the backend has issued a different one.
        String loginCaptcha = backend.lastCaptchaText();
        ResetPasswordActivity reset = startNext(login, ResetPasswordActivity.class);
        waitFor("the picture code", () -> backend.lastCaptchaText() != null && !backend.lastCaptchaText().equals(loginCaptcha));
        View root = reset.getWindow().getDecorView();
        type(root, R.id.clv_account, "13800000004");
        type(root, R.id.clv_pic_code, backend.lastCaptchaText());
        tap(reset.findViewById(R.id.tv_get_verification_code));
        waitFor("the SMS", () -> backend.lastCodeSentTo("13800000004") != null);
        type(root, R.id.clv_verification_code, backend.lastCodeSentTo("13800000004"));
        type(root, R.id.clv_password, "Xyz98765");
        type(root, R.id.clv_repeat_password, "Xyz98765");
        tap(reset.findViewById(R.id.tv_reset));
        waitFor("the reset", reset::isFinishing);
        waitForToast("密码重置成功，请重新登录");

        // Captured before the failing login so the later wait can tell that the refusal made the
        // login screen fetch a fresh picture code.
        String next = backend.lastCaptchaText();
        // The old password with the login screen's first picture code must end in the
        // wrong-account-or-password toast.
        fill(login, "13800000004", "Abc12345", loginCaptcha, true);
        waitForToast("账号或密码错误");
        waitFor("a new picture code", () -> !next.equals(backend.lastCaptchaText()));
        // Only the freshest picture code is typed here, because the earlier one is stale after the
        // refused attempt.
        fill(login, "13800000004", "Xyz98765", backend.lastCaptchaText(), true);
        waitFor("the login", login::isFinishing);
        assertEquals("13800000004", LoginManager.getInstance().getCurrentUser().getPhone());
    }
}
