/*
 * Robolectric tests of adding product 3003 to the cart through AddShoppingCartActivity, plus the
 * product detail screen's introduction, picture viewer and missing-product cases. screen() opens
 * ProductDetailActivity, logs in, taps a button and rebuilds the started screen from its recorded
 * intent. Helpers then wait for the offer, pick a duration from the bottom popup and pick days by
 * sending a drag of touch events to the calendar view at computed cell positions. Tests edit the
 * backend's JSON data first (removing the existing cart row, raising a minimum, changing an
 * introduction) and check toasts, screen text and the backend's cart rows afterwards.
 */
package com.pelvania.xiangwuAd.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.photoview.PhotoView;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.fragment.ProductIntroduceFragment;
import com.pelvania.xiangwuAd.widget.AgentPersonDialog;
import com.pelvania.xiangwuAd.widget.BottomPopupFragment;
import com.pelvania.xiangwuAd.widget.CommonsDialogFragment;
import com.pelvania.xiangwuAd.widget.LCalendarSelectDialog;
import com.pelvania.xiangwuAd.widget.calendarview.LCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The advertiser configures product 3003 (by date, durations 15/30 s) and adds it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest extends AppTestSupport {

    /** Logs the user in through LoginManager's own call. */
    static void login(BaseActivity a, String phone) {
        // A one-element flag set by the login callback, polled by waitFor because the login answer
        // arrives later.
        boolean[] done = {false};
        LoginManager.getInstance().login(a, "", 1, phone, "Abc12345", null, null, code -> done[0] = true);
        waitFor("the login", () -> done[0]);
    }

    static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the next month and year, e.g. 28 December plus 10 days gives 7
        // January.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /** The first day picked: 10 days on (past the lead time), or 11 so that two days fit in one month. */
    static int firstPick() {
        Calendar c = day(10);
        // When the 10th day ahead is the last of its month, starting on the 11th keeps both picked
        // days in one month: if today is 21 January, day 10 is 31 January, so the picks become 1
        // and 2 February. selectDays places each cell within the month of the first day, so a pick
        // crossing a month end would land on the wrong cell.
        return c.get(Calendar.DAY_OF_MONTH) == c.getActualMaximum(Calendar.DAY_OF_MONTH) ? 11 : 10;
    }

    /** A day as the calendar shows it, e.g. 2026.12.23. */
    static String date(int fromToday) {
        Calendar c = day(fromToday);
        // Calendar.MONTH counts from 0, hence the +1; parts have no zero padding, e.g. 2026.3.5.
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Opens the product's detail, logs the advertiser in and taps {@code button} (加入购物车 / 申请订单). */
    static AddShoppingCartActivity open(String prodId, int button) {
        return screen(prodId, button).get();
    }

    /** As open, but hands back the screen's controller, to send it to the background and back. */
    private static ActivityController<AddShoppingCartActivity> screen(String prodId, int button) {
        ProductDetailActivity detail = detail(prodId);
        login(detail, "13800000001");
        waitFor("the product", () -> detail.tvProductMainTitle.getText().length() > 0);
        detail.findViewById(button).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Comparing names, with null for a missing intent, reports the wrong or absent start as a
        // failed assertion instead of a NullPointerException.
        assertEquals(AddShoppingCartActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // Robolectric only records the intent of startActivity, so the next screen is built by
        // hand from it.
        ActivityController<AddShoppingCartActivity> screen = Robolectric.buildActivity(AddShoppingCartActivity.class, next).setup();
        // Runs the work the new screen posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the product's detail. */
    static ProductDetailActivity detail(String prodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", prodId);
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    /** Waits for the offer's schedule (durations, calendar) to arrive. */
    static void offerLoaded(AddShoppingCartActivity a) {
        // Both rows get their click listeners only once the offer has loaded, so the listeners
        // stand in for a loaded offer.
        waitFor("the offer", () -> a.rel_ad_duration.hasOnClickListeners() && a.relSelectDate.hasOnClickListeners());
    }

    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) {
        // Pending fragment transactions run on the main looper, so it is drained before the
        // fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Picks the duration {@code label} ("15") in the duration list. */
    static void duration(AddShoppingCartActivity a, String label) {
        a.rel_ad_duration.performClick();
        BottomPopupFragment popup = dialog(a, BottomPopupFragment.class);
        RecyclerView list = find(((DialogFragment) popup).getDialog().getWindow().getDecorView(), RecyclerView.class);
        // Without a measure and layout the popup's list binds no view holders, and
        // findViewHolderForAdapterPosition would return null; the fixed 1080 by 2000 size is large
        // enough to hold every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Matches the first row whose first TextView starts with the label, so "15" finds a
            // row reading "15s".
            if (find(row, TextView.class).getText().toString().startsWith(label)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no duration " + label);
    }

    /** Opens the calendar and drags over {@code days} days from firstPick() on, then taps 确定. */
    static LCalendarSelectDialog pickDays(AddShoppingCartActivity a, int days) {
        LCalendarSelectDialog d = selectDays(a, days);
        d.tvSelectedDateConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Opens the calendar and drags over {@code days} days from firstPick() on, without 确定. */
    private static LCalendarSelectDialog selectDays(AddShoppingCartActivity a, int days) {
        a.relSelectDate.performClick();
        LCalendarSelectDialog d = dialog(a, LCalendarSelectDialog.class);
        LCalendarView cal = d.lCalendarView;
        // The width is fixed at 1080 so the cell math below can divide it into seven columns; the
        // height is left unspecified so the view takes its own.
        cal.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cal.layout(0, 0, 1080, cal.getMeasuredHeight());
        Calendar day = day(firstPick());
        // show the month of the first day (a tap on ›)
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            // A tap near the top right corner of the view, for the › that moves the calendar on
            // one month.
            touch(cal, MotionEvent.ACTION_DOWN, 1070, 5, 1);
            touch(cal, MotionEvent.ACTION_UP, 1070, 5, 1);
        }
        // Every event of the drag shares this down time, so the view receives them as one gesture.
        long down = SystemClock.uptimeMillis();
        float density = cal.getResources().getDisplayMetrics().density;
        for (int i = 0; i < days; i++) {
            Calendar first = (Calendar) day.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            // Cell index in a Sunday-first grid: the weekday of the 1st (Sunday is 1) minus one,
            // plus the day minus one; a month starting on Wednesday (4) puts its 10th at cell 3 +
            // 9 = 12.
            int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
            // Columns are 1080/7 ≈ 154.3 px wide and rows 44 dp high below a (44 + 32) dp header;
            // the +20 and +10 aim inside the cell, so cell 12 at density 1 is x ≈ 791.4 (column
            // 5), y = 130 (row 1).
            float x = 1080 / 7f * (cell % 7) + 20, y = (44 + 32) * density + 44 * density * (cell / 7) + 10;
            // The first day starts the drag with ACTION_DOWN and each later day extends it with
            // ACTION_MOVE.
            touch(cal, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, down);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The lift ends the gesture; its position is not a day cell.
        touch(cal, MotionEvent.ACTION_UP, 0, 0, down);
        return d;
    }

    private static void touch(View v, int action, float x, float y, long down) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Events from obtain come from a pool and are handed back once dispatched.
        e.recycle();
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that checks the view itself first and returns the first match, or
        // null when none is found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** What the cart row of {@code prodId} shows of its schedule, e.g. 广告时长:30S;播出天数2天. */
    static String offerCase(ShoppingActivity cart, String prodId) {
        return ((TextView) CartOfferChangeTest.row(cart, prodId).findViewById(R.id.tv_offer_case)).getText().toString();
    }

    static JsonObject cartRow(JsonObject data, String prodId) {
        for (JsonElement e : data.getAsJsonArray("carts")) {
            JsonObject r = e.getAsJsonObject();
            // A row counts only when both prodId and flwType 239000 match; the first such row is
            // returned.
            if (prodId.equals(r.get("prodId").getAsString()) && "239000".equals(r.get("flwType").getAsString())) return r;
        }
        return null;
    }

    @Test
    public void addsTheProductWithADateAndADuration() {
        // Removing the existing 3003 row means the cart's 3003 row can only come from this add.
        backend.data().getAsJsonArray("carts").remove(cartRow(backend.data(), "3003")); // not yet in the cart
        AddShoppingCartActivity add = open("3003", R.id.tv_add_shoppingcart);
        offerLoaded(add);
        assertEquals("加入购物车", add.titleText.getText().toString());
        duration(add, "30");
        assertEquals("30s", add.tv_ad_duration.getText().toString());
        pickDays(add, 2);
        // The two picked days, joined by a comma in calendar order.
        assertEquals(date(firstPick()) + "," + date(firstPick() + 1), add.tvPlayDate.getText().toString());
        add.tv_add_shoppingcart_confirm.performClick();
        waitFor("the cart", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        ShoppingActivity cart = startNext(add, ShoppingActivity.class);
        waitFor("the cart rows", () -> cart.mAdapter.getData().size() == 2);
        assertEquals("广告时长:30S;播出天数2天", offerCase(cart, "3003"));
        JsonObject row = cartRow(backend.data(), "3003");
        assertEquals("30", row.get("brodDura").getAsString());
        assertEquals("2", row.get("playDays").getAsString());
        // 2 days at 6800 each give 13600; a delta of 0 asks for an exact match.
        assertEquals(13600, row.get("productPrice").getAsDouble(), 0); // 2 days of 6800
    }

    @Test
    public void wantsADateAndEnoughDays() {
        backend.data().getAsJsonArray("carts").remove(cartRow(backend.data(), "3003"));
        // Raising minFrequency to 3 on the third offer class makes a two-day pick too short.
        backend.data().getAsJsonArray("offerClasses").get(2).getAsJsonObject().addProperty("minFrequency", 3);
        AddShoppingCartActivity add = open("3003", R.id.tv_add_shoppingcart);
        offerLoaded(add);
        duration(add, "15");
        add.tv_add_shoppingcart_confirm.performClick();
        // With no date picked, confirming stops at a toast before any calendar is opened.
        assertEquals("请选择播出日期", ShadowToast.getTextOfLatestToast());
        LCalendarSelectDialog calendar = pickDays(add, 2);
        assertEquals("当前播出日期至少选择3天", ShadowToast.getTextOfLatestToast());
        // The short pick is refused with a toast while the calendar stays open for more days.
        assertNotNull(calendar.getDialog()); // still open
    }

    @Test
    public void keepsThePickedDaysWhenTheAppGoesToTheBackground() {
        ActivityController<AddShoppingCartActivity> screen = screen("3003", R.id.tv_add_shoppingcart);
        AddShoppingCartActivity add = screen.get();
        offerLoaded(add);
        duration(add, "15");
        LCalendarSelectDialog calendar = selectDays(add, 2);
        // The calendar is still open, without 确定, while the screen is stopped and brought back.
        screen.pause().stop(); // the user leaves the app with the calendar open, then comes back
        screen.restart().resume();
        // The confirm is tapped on the same dialog object picked before the screen was stopped.
        calendar.tvSelectedDateConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date(firstPick()) + "," + date(firstPick() + 1), add.tvPlayDate.getText().toString());
    }

    @Test
    public void cancelClosesTheAgentLookup() {
        AddShoppingCartActivity add = open("3003", R.id.tv_add_shoppingcart);
        offerLoaded(add);
        assertEquals(View.VISIBLE, add.rel_belong_agent_number.getVisibility());
        // The agent number field is left empty before the search is tapped.
        add.iv_agent_persion_search.performClick(); // no agent number typed
        AgentPersonDialog lookup = dialog(add, AgentPersonDialog.class);
        assertEquals("请输入代理人编号", ((TextView) lookup.getView().findViewById(R.id.tv_agent_num)).getText().toString());
        lookup.getView().findViewById(R.id.tv_auction_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getDialog() returns null once the DialogFragment is dismissed.
        assertNull(lookup.getDialog()); // closed
    }

    @Test
    public void introductionWithAPictureAtFullWidth() {
        // the product's introduction has a picture sized width="100%"; the user opens its detail
        for (JsonElement p : backend.data().getAsJsonArray("products")) {
            if ("3003".equals(p.getAsJsonObject().get("prodId").getAsString())) {
                p.getAsJsonObject().addProperty("description", "<p>交通广播早高峰时段。<img src=\"img/prod1.png\" width=\"100%\" height=\"300\"></p>");
            }
        }
        ProductDetailActivity detail = detail("3003");
        waitFor("the product", () -> detail.tvProductMainTitle.getText().length() > 0);
        waitFor("the introduction", () -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProductIntroduceFragment && ((ProductIntroduceFragment) f).webView.getVisibility() == View.VISIBLE));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void opensAPictureTheServerDoesNotHave() {
        ProductDetailActivity detail = detail("3003");
        waitFor("the introduction", () -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductIntroduceFragment));
        ProductIntroduceFragment intro = dialog(detail, ProductIntroduceFragment.class);
        // the user taps a picture of the introduction whose file is gone
        intro.new javaScriptInterface().openImage(backend.data().get("imageBase").getAsString() + "img/gone.png", 0);
        CommonsDialogFragment viewer = dialog(detail, CommonsDialogFragment.class);
        PhotoView photo = find(viewer.getDialog().getWindow().getDecorView(), PhotoView.class);
        // The viewer must fall back to icon_error once the load fails; the drawable's resource id
        // is checked through its shadow.
        waitFor("the error picture", () -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() == R.mipmap.icon_error);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void addToCartWhileTheDetailIsMissing() {
        // the advertiser opens a product the backend no longer has and taps 加入购物车
        ProductDetailActivity detail = detail("3999");
        login(detail, "13800000001");
        waitFor("the failed detail", () -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.tv_add_shoppingcart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        // Tapping 加入购物车 without a loaded product must start no screen and must not close the
        // detail.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
