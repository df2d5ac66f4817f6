/*
 * Checks the Orders tab of the main screen and the in-progress list reached from Home, both for a
 * logged-in user. Lists are read from their adapters' data rather than from laid-out rows: numbers
 * gives a list's order numbers, and shown collects those of the tab's child pages that carry a
 * given position argument. The test moves between status pages, runs a product search, expects the
 * pager back on page 0, then opens BeingOrderActivity and checks the order of its rows.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.pelvania.xiangwuAd.bean.OrderListBean;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.home.BeingOrderActivity;
import com.pelvania.xiangwuAd.view.home.fragment.NoPayFragment;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Orders tab lists the user's orders by status and searches them by product name; 正在下单 lists those in progress. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderTestSupport {

    @Test
    public void ordersByStatusAndSearch() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab fragment sits among MainActivity's fragments. If it is absent, findFirst().get()
        // throws NoSuchElementException and the test fails at once.
        OrderAllStatusFragment tab = (OrderAllStatusFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderAllStatusFragment).findFirst().get();
        waitFor("all orders", () -> shown(tab, 0).size() == 5);

        tab.mViewPager.setCurrentItem(2); // 待签合同
        waitFor("the orders to sign", () -> shown(tab, 2).equals(Arrays.asList("DD202109080003")));

        tab.editProductFilterSearch.setText("地铁");
        tab.editProductFilterSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search result is read from page 0, and the pager must be back at position 0 even
        // though page 2 was current when the search was sent.
        waitFor("the search result", () -> shown(tab, 0).equals(Arrays.asList("DD202107150006")));
        assertEquals(0, tab.mViewPager.getCurrentItem());

        // 正在下单 (from Home): the orders still to sign or pay
        BeingOrderActivity being = Robolectric.buildActivity(BeingOrderActivity.class).setup().get();
        NoPayFragment inProgress = (NoPayFragment) being.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor("the orders in progress", () -> numbers(inProgress.recyclerOrderManage).equals(Arrays.asList("DD202109080003", "DD202109050002")));
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> nums = new ArrayList<>();
        // Reading the adapter's data also counts rows that are not laid out on screen. The cast
        // assumes the list's adapter is a BaseQuickAdapter of order rows.
        for (OrderListBean.OrderList row : ((BaseQuickAdapter<OrderListBean.OrderList, ?>) list.getAdapter()).getData()) nums.add(row.orderNum);
        return nums;
    }

    /** The order numbers the list page at {@code position} shows. */
    private static List<String> shown(OrderAllStatusFragment tab, int position) {
        List<String> nums = new ArrayList<>();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Several child pages can be attached at once, so only those with the matching
            // position argument are read. If none matches, the result is an empty list, which the
            // waits treat as not yet shown.
            if (f instanceof OrderChildFragment && f.getArguments().getInt("position") == position) {
                nums.addAll(numbers(((OrderChildFragment) f).recyclerOrderManage));
            }
        }
        return nums;
    }
}
