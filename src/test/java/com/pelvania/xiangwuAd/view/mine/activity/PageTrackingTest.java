package com.pelvania.xiangwuAd.view.mine.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;

import org.junit.Test;

import java.lang.reflect.Field;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening and leaving a screen uploads its page event to md/mdMsgToLog. */
@RunWith(RobolectricTestRunner.class)
public class PageTrackingTest extends AppTestSupport {

    @Test
    public void leavingScreenSendsPageEvent() throws Exception {
        // each test has a new Application, but the tracker is made once per process: make it anew
        Field instance = SensorsDataAPI.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Passing a null target sets the static field itself.
        instance.set(null, null);
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        // The main screen is opened first, as on a normal start.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The screen is driven through to destroy, so its leave is recorded and uploaded.
        Robolectric.buildActivity(AboutUsActivity.class).setup().pause().stop().destroy();
        waitFor("the page event of 关于我们", () -> {
            JsonArray logs = backend.data().getAsJsonArray("trackLogs");
            // trackLogs is absent until the first upload arrives, so a null array means not yet.
            if (logs == null) {
                return false;
            }
            for (JsonElement e : logs) {
                JsonObject page = e.getAsJsonObject().getAsJsonObject("page");
                if (page != null && page.has("pageId") && page.get("pageId").getAsInt() == 630028
                        && page.get("duringTime").getAsLong() >= 0) {
                    return true;
                }
            }
            return false;
        });
    }
}
