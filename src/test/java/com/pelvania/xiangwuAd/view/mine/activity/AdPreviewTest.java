/*
 * Types URLs into the ad preview screen and taps its button. An ftp address is refused with a
 * toast and no screen start, and an https address starts the ad screen, whose title and last
 * loaded URL are checked. The same EditText is reused, so the second tap reads the new text.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.pelvania.xiangwuAd.widget.CustomerServiceChatTest.webView;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A URL is previewed in the ad page; one that is not http(s) is refused. */
@RunWith(RobolectricTestRunner.class)
public class AdPreviewTest extends AppTestSupport {

    @Test
    public void previewsUrlAndRefusesBadOne() {
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isUserInfo", true);
        ZDADApplication.initOther(); // as after the consent
        AboutAdWebViewActivity screen = Robolectric.buildActivity(AboutAdWebViewActivity.class).setup().get();
        EditText url = screen.findViewById(R.id.clv_url);

        url.setText("ftp://ad.example/a.html");
        screen.findViewById(R.id.btn_to_webview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效的URL地址", ShadowToast.getTextOfLatestToast());
        // A null next started activity proves the refusal stopped before any intent was sent.
        assertNull(shadowOf(screen).getNextStartedActivity());

        url.setText("https://ad.example/preview.html");
        screen.findViewById(R.id.btn_to_webview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second tap sent an intent, since the first left the list of started activities
        // empty.
        WebAdActivity ad = startNext(screen, WebAdActivity.class);
        assertEquals("广告预览", ad.titleText.getText().toString());
        // The URL must reach the WebView unchanged, character for character.
        assertEquals("https://ad.example/preview.html", shadowOf(webView(ad.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
