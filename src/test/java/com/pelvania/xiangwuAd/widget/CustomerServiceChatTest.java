package com.pelvania.xiangwuAd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar's service button opens the chat page with the user's id. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest extends AppTestSupport {

    @Test
    public void chatButtonOpensChatPage() {
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        LoginManager.getInstance().cleanLoginInfo(); // no one logged in yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginManager.getInstance().login(main, "", 1, "13800000001", "Abc12345", null, null, code -> { });
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() == 1);
        String userId = LoginManager.getInstance().getCurrentUser().getUserId();

        ImageView chatEntry = main.findViewById(R.id.toolbar_right_image);
        assertEquals(View.VISIBLE, chatEntry.getVisibility());
        assertNotNull("the chat entry shows no image", chatEntry.getDrawable());
        chatEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebH5ViewActivity chat = startNext(main, WebH5ViewActivity.class);
        assertEquals("https://kf.chat.example/webchat/chat.html?c=1&jId=1&vs=" + userId, chat.getIntent().getStringExtra("url"));
        assertEquals("客服对话", chat.titleText.getText().toString());
        assertEquals(chat.getIntent().getStringExtra("url"), shadowOf(webView(chat.getWindow().getDecorView())).getLastLoadedUrl());
    }

    public static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
