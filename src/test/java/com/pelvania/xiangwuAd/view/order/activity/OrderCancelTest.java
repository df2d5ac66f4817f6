/*
 * Robolectric tests of the order detail reached from the Orders tab, using OrderTestSupport's
 * helpers to log in, tap by visible text and wait. Both tests set order DD202109080003 in the
 * backend data to status 210004 (shown as 订单待审核), open the shell's Orders tab with the 待审核 filter
 * and tap the order's product line. One cancels the order through the toolbar menu and checks both
 * the screen and the backend status; the other marks the first offer as scheduled, opens its
 * details and recreates the screen.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;
import com.pelvania.xiangwuAd.view.order.fragment.OrderAllStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An order waiting for review opens from the Orders tab with its status and offers; cancelling moves it to cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest extends OrderTestSupport {

    @Test
    public void openAndCancelOrder() {
        // order is the live object in the backend data, so changes the server makes later can be
        // read from it directly.
        JsonObject order = order(backend, "DD202109080003");
        order.addProperty("orderSta", "210004");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "订单");
        tap(main, "待审核");
        View orders = ordersTab(main).getView();
        // The list loads after the tab switch, so the test waits for the status text before
        // tapping the product.
        waitFor("the order waiting for review", () -> shows(main, "订单待审核"));
        tapIn(orders, "交通广播早高峰广告");
        OrderProductDetailActivity detail = startNext(main, OrderProductDetailActivity.class);
        // Both the status and the offer's date range are awaited, because the detail may show the
        // status before the offer list arrives.
        waitFor("the order and its offer", () -> "订单待审核".equals(detail.tv_ordermanage_status.getText().toString())
                && shows(detail, "2021-10-03至2021-10-04"));
        assertTrue(shows(detail, "订单编号 DD202109080003"));

        // The toolbar button opens the menu that holds 取消订单; 确定取消 then confirms it.
        detail.toolbarTightThree.performClick();
        tap(detail, "取消订单");
        tap(detail, "确定取消");
        waitFor("the cancelled order", () -> "订单已取消".equals(detail.tv_ordermanage_status.getText().toString()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The server must have moved the order's status to 210008, not only the screen its label.
        assertEquals("210008", order.get("orderSta").getAsString());
    }

    @Test
    public void scheduledOffersOutliveARecreate() {
        // the order's offer is scheduled (提档): the user opens its offers on the detail, then turns the device
        JsonObject order = order(backend, "DD202109080003");
        order.addProperty("orderSta", "210004");
        // Sets methodSchedule on the first offer of the first product, the offer that 查看详情 opens.
        order.getAsJsonArray("prodInfos").get(0).getAsJsonObject().getAsJsonArray("profferList").get(0).getAsJsonObject()
                .addProperty("methodSchedule", "1");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "订单");
        tap(main, "待审核");
        waitFor("the order waiting for review", () -> shows(main, "订单待审核"));
        tapIn(ordersTab(main).getView(), "交通广播早高峰广告");
        // The detail is built through a controller from the intent the shell recorded, so the same
        // screen can be recreated below.
        ActivityController<OrderProductDetailActivity> detail = Robolectric.buildActivity(OrderProductDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor("the offer", () -> shows(detail.get(), "查看详情"));
        tap(detail.get(), "查看详情");
        assertTrue(shows(detail.get(), "交通广播 7:30"));
        detail.recreate();
        // The recreated screen must keep running with the scheduled offers open rather than
        // finish.
        assertFalse(detail.get().isFinishing());
    }

    /**
     * Returns the first OrderAllStatusFragment among the shell's fragments; the AssertionError
     * gives a clear failure when the Orders tab was never added.
     */
    private static OrderAllStatusFragment ordersTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderAllStatusFragment) return (OrderAllStatusFragment) f;
        }
        throw new AssertionError("no Orders tab");
    }
}
