package com.pelvania.xiangwuAd.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About us shows the version and the copyright years, and opens the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest extends AppTestSupport {

    @Test
    public void showsVersionAndOpensAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putBoolean(app, "isUserInfo", true);
        ZDADApplication.initOther(); // as after the consent
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The expected label is built from the package's versionName rather than fixed text: a
        // versionName of 1.2.0 would expect 版本号：V1.2.0.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("版本号：V" + version, ((TextView) about.findViewById(R.id.tv_version_code)).getText().toString());
        TextView copyright = about.findViewById(R.id.tv_copyright);
        waitFor("the copyright years", () -> "Copyright © 2021 - 2023 版权所有".contentEquals(copyright.getText()));

        about.findViewById(R.id.tv_terms_service).performClick();
        // Running the main looper lets the click's posted work finish, so the started intent is
        // recorded before startNext looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        ProtocolWebViewActivity agreement = startNext(about, ProtocolWebViewActivity.class);
        waitFor("the agreement", () -> "用户协议".contentEquals(agreement.titleText.getText()));
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement arrives as HTML data through loadDataWithBaseURL, so the check is on that
        // data string, not on a loaded URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意遵守本协议"));
    }
}
