/*
 * Opens the login screen, taps the user agreement link and checks the agreement screen. Its
 * WebView becomes visible, the title text is shown, the HTML data contains the expected phrase and
 * the empty view is hidden.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.findText;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.openLogin;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user agreement, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolWebViewTest extends AppTestSupport {

    @Test
    public void openTheUserAgreementFromTheLoginScreen() {
        LoginActivity login = openLogin(backend);
        tap(login.findViewById(R.id.tv_user_agreement));
        ProtocolWebViewActivity page = startNext(login, ProtocolWebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The WebView turning visible marks that the agreement content has arrived.
        waitFor("the agreement", () -> web.getVisibility() == View.VISIBLE);
        assertTrue(findText(page.getWindow().getDecorView(), "用户协议") != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用"));
        // tv_empty being GONE confirms the screen did not fall back to its empty state.
        assertEquals(View.GONE, page.findViewById(R.id.tv_empty).getVisibility());
    }
}
