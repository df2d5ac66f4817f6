/*
 * Fills and submits the TV media-plan request form on the product tab's 人工服务 page with no user
 * logged in, then checks either the request the backend stores or that nothing is stored.
 * openTvForm reaches the form and keeps the activity and form fragment in fields that every other
 * helper reads, so it must run first. fillRequirement drives the pickers and two calendar dialogs,
 * pickEndDate taps a calendar day by coordinates, and find searches fragments at any depth.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;
import com.pelvania.xiangwuAd.widget.BottomCalendarViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The product tab's 人工服务 page sends a TV media-plan request; its end-date and budget checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MediaPlanRequestTest extends OrderTestSupport {

    /**
     * Both fields are set by openTvForm at the start of each test and stay null until then.
     */
    private MainActivity main;
    private TvMediaFragment tv;

    @Test
    public void submitTvMediaPlan() {
        openTvForm();
        String end = fillRequirement(false);
        // fillRequirement confirms the start calendar without touching a day, so the start date is
        // the preselected day, which the test expects to be today in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        type("华东食品有限公司", "王经理", "13912345678", "50000");
        LoginTest.tap(tv.tv_submit_require);

        waitShows(main, main.getString(R.string.service_submit_success));
        JsonArray stored = backend.data().getAsJsonArray("visitorRequests");
        assertEquals(1, stored.size());
        JsonObject req = stored.get(0).getAsJsonObject();
        // The 15s duration chosen in its picker appears twice: as 时长15 inside reqForm and as the
        // separate length field 15.
        assertEquals("综合频道|黄金剧场|时长15|" + today + "到" + end, req.get("reqForm").getAsString());
        assertEquals("7101", req.get("channel").getAsString());
        assertEquals("7201", req.get("colu").getAsString());
        assertEquals("15", req.get("length").getAsString());
        assertEquals("1", req.get("mediaType").getAsString());
        assertEquals("412002", req.get("induId").getAsString());
        assertEquals("50000", req.get("budget").getAsString());
        assertEquals("13912345678", req.get("phone").getAsString());

        tap(main, "确定"); // the form starts afresh
        assertEquals("", tv.tv_ad_channel.getText().toString());
    }

    @Test
    public void endDateBeforeStartAndZeroBudgetAreRefused() {
        openTvForm();
        fillRequirement(true);

        type("华东食品有限公司", "王经理", "13912345678", "0");
        LoginTest.tap(tv.tv_submit_require);
        LoginTest.waitForToast("请输入正确的金额");
        // The zero budget is refused by a toast before anything is sent, so the backend data never
        // receives a visitorRequests array.
        assertFalse(backend.data().has("visitorRequests"));
    }

    /** The product tab, its 人工服务 header: the TV form shows first. */
    private void openTvForm() {
        // Login info is cleared first, so the form is reached and sent with no user logged in.
        LoginManager.getInstance().cleanLoginInfo();
        main = LoginTest.openMain();
        main.findViewById(R.id.navigation_product).performClick();
        LoginTest.tap(main.findViewById(R.id.rl_product_human_service));
        // TvMediaFragment can sit inside a child fragment manager, so find searches depth-first.
        // The wait then requires the fragment to be resumed and its submit button on screen before
        // any field is touched.
        tv = find(main.getSupportFragmentManager(), TvMediaFragment.class);
        waitFor("the TV form", () -> tv.isResumed() && tv.tv_submit_require.isShown());
    }

    /**
     * Chooses channel, column, duration and industry in their pickers, today as the start date and
     * a day of the next month as the end date, and adds the requirement row; when
     * {@code lastMonthFirst}, a day of the last month is tried as the end date first. Returns the
     * end date.
     */
    private String fillRequirement(boolean lastMonthFirst) {
        LoginTest.tap(tv.rel_ad_channel);
        tap(main, "综合频道");
        LoginTest.tap(tv.rel_ad_put_column);
        tap(main, "黄金剧场");
        LoginTest.tap(tv.rel_ad_put_time_period);
        tap(main, "15s");
        LoginTest.tap(tv.rel_product_industry);
        tap(main, "汽车");

        tv.linearStartTime.performClick();
        // The start date's calendar is confirmed without touching a day, so it keeps the day it
        // preselects.
        calendar().getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the start date", () -> true);
        // With lastMonthFirst, a day of the previous month is tried as the end date first. It
        // falls before the start date, so a toast refuses it and the end label keeps its 结束日期
        // placeholder. That dialog must then be dismissed before the valid pick.
        if (lastMonthFirst) {
            BottomCalendarViewDialog refused = pickEndDate(R.id.calendarLeft);
            LoginTest.waitForToast("结束日期不能小于开始日期");
            assertEquals("结束日期", tv.tv_endDate.getText().toString());
            refused.dismissDialog();
        }
        pickEndDate(R.id.calendarRight);
        LoginTest.tap(tv.tv_add_require);
        return tv.tv_endDate.getText().toString();
    }

    /** Opens the end date's calendar, moves a month with {@code arrow}, taps a day and confirms. */
    private BottomCalendarViewDialog pickEndDate(int arrow) {
        tv.linearEndTime.performClick();
        BottomCalendarViewDialog dialog = calendar();
        dialog.getDialog().findViewById(arrow).performClick();
        View days = dialog.getDialog().findViewById(R.id.calendar);
        // The tap's x coordinate is half the calendar's width, so the calendar must be laid out
        // with a non-zero width first.
        waitFor("the calendar laid out", () -> days.getWidth() > 0);
        // the middle of the third week's row: a day of the month shown
        float y = (32 + 40 * 2.5f) * days.getResources().getDisplayMetrics().density;
        // The tap height is 32 + 40 × 2.5 = 132 dp, scaled by the display density into pixels, for
        // example 264 px at density 2. With x at half the width, the point is the middle of the
        // third row's middle column. A DOWN followed by an UP at the same point makes a tap.
        touch(days, MotionEvent.ACTION_DOWN, days.getWidth() / 2f, y);
        touch(days, MotionEvent.ACTION_UP, days.getWidth() / 2f, y);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the end date", () -> true);
        return dialog;
    }

    private void type(String company, String name, String phone, String budget) {
        tv.edit_companyName.setText(company);
        tv.edit_yourName_title.setText(name);
        tv.edit_celephone.setText(phone);
        tv.edit_budge.setText(budget);
    }

    private BottomCalendarViewDialog calendar() {
        waitFor("the calendar", () -> find(main.getSupportFragmentManager(), BottomCalendarViewDialog.class) != null);
        BottomCalendarViewDialog dialog = find(main.getSupportFragmentManager(), BottomCalendarViewDialog.class);
        // getDialog() stays null until the dialog fragment creates its dialog, so the wait checks
        // for null before calling isShowing.
        waitFor("the calendar shown", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event gets equal down and event times and no meta state. recycle returns it to the
        // pool once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The search is depth-first: each fragment is checked, then its child fragments, before its
     * next sibling, and the first match is returned. A null result means no fragment of the type
     * exists at any depth.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
