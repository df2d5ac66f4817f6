/*
 * Checks that the main screen's title-bar right button opens MessageSettingActivity titled "消息设置"
 * (message settings), and that the product notification switch flips when clicked. Only a later
 * run's consent flags are set; no one logs in first.
 */
package com.pelvania.xiangwuAd.view.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar's settings button opens the notification settings with their switches. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest extends AppTestSupport {

    @Test
    public void opensNotificationSettings() {
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_right).performClick();
        // Idling lets the click's work finish before startNext looks for the started screen.
        shadowOf(Looper.getMainLooper()).idle();
        MessageSettingActivity settings = startNext(main, MessageSettingActivity.class);
        assertEquals("消息设置", settings.titleText.getText().toString());
        SwitchMaterial product = settings.findViewById(R.id.sw_product_notification);
        boolean before = product.isChecked();
        product.performClick();
        // Compared with the starting state rather than a fixed value, because the stored setting
        // may start either way.
        assertTrue(before != product.isChecked());
    }
}
