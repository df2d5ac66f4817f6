package com.pelvania.xiangwuAd.view.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

/** Tapping a push notification opens its message's detail and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends AppTestSupport {

    @Test
    public void notificationOpensItsMessage() throws Exception {
        // each test has a new Application, but the push agent is made once per process: make it anew
        for (Field agent : new Field[]{PushAgent.class.getDeclaredField("sInstance"), UmengManager.class.getDeclaredField("mPushAgent")}) {
            agent.setAccessible(true);
            agent.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putBoolean(app, "is_first_permissions", true);
        PreferenceUtils.putBoolean(app, "isUserInfo", true);
        ((ZDADApplication) app).onCreate(); // a later start: consent given, first launch done
        LoginManager.getInstance().cleanLoginInfo(); // no one logged in yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginManager.getInstance().login(main, "", 1, "13800000001", "Abc12345", null, null, code -> { });
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() == 1);

        PushAgent.getInstance(app).click(new UMessage("订单待支付", "", Collections.singletonMap("msgId", "7003")));
        // no task of the app is known here: the app is started and its main screen opens the notice
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageDatailActivity detail = startNext(started, MessageDatailActivity.class);
        TextView title = detail.findViewById(R.id.tv_notification_title);
        waitFor("the message", () -> "订单待支付".contentEquals(title.getText()));
        assertEquals("订单 DD202109050002 待支付，请尽快完成付款。",
                ((TextView) detail.findViewById(R.id.tv_notification_content)).getText().toString());
        waitFor("the message marked read", () -> {
            for (JsonElement m : backend.data().getAsJsonArray("messages")) {
                if ("7003".equals(m.getAsJsonObject().get("commMsgId").getAsString())) {
                    return "105001".equals(m.getAsJsonObject().get("msgStatus").getAsString());
                }
            }
            return false;
        });

        // the user turns the device on a notice's detail: the screen is made anew, and no app start comes over it
        Robolectric.buildActivity(MessageDatailActivity.class, detail.getIntent()).setup().recreate();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
