package com.pelvania.xiangwuAd.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.view.login.activity.LoginTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.WebViewLocationActivity;
import com.pelvania.xiangwuAd.view.order.fragment.OrderAllStatusFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderChildFragment;
import com.pelvania.xiangwuAd.widget.AdvertistTipsDialog;
import com.pelvania.xiangwuAd.widget.AgentTipsDialog;
import com.pelvania.xiangwuAd.widget.OrderApplySuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The advertiser orders 3003 from the cart and 3001 straight from its detail (after
 * reading the framework agreement; a wrong agent number is refused); both orders then head the orders tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest extends AppTestSupport {

    @Test
    public void ordersFromTheCartAndFromAProduct() throws Exception {
        ShoppingActivity cart = CartOfferChangeTest.openCart("13800000001", 2);
        // With nothing checked, submitting only shows a toast.
        cart.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cart.getString(R.string.choose_product_buy), ShadowToast.getTextOfLatestToast());

        // Only 3003 is checked, so 3001 stays and one row is left after the order.
        CartOfferChangeTest.row(cart, "3003").findViewById(R.id.rl_cb).performClick();
        cart.tvSubmit.performClick();
        // The advertiser gets AdvertistTipsDialog, while the agency below gets AgentTipsDialog.
        AdvertistTipsDialog confirm = AddToCartTest.dialog(cart, AdvertistTipsDialog.class);
        confirm.getDialog().findViewById(R.id.tv_auction_confirm).performClick();
        waitFor("the cart order", () -> cart.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderApplySuccessDialog));
        assertNull("ordered items leave the cart", AddToCartTest.cartRow(backend.data(), "3003"));
        assertEquals(1, cart.mAdapter.getData().size());

        AddShoppingCartActivity order = AddToCartTest.open("3001", R.id.tv_apply_order);
        assertEquals("提交订单", order.titleText.getText().toString());
        order.tv_add_shoppingcart_confirm.performClick();
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
        order.ll_framework_agreement.performClick();
        // peek keeps the intent queued for startNext, and the intent is needed again to return the
        // result.
        Intent sent = shadowOf(order).peekNextStartedActivityForResult().intent;
        WebViewLocationActivity agreement = startNext(order, WebViewLocationActivity.class);
        agreement.findViewById(R.id.tv_sure).performClick();
        assertTrue(agreement.isFinishing());
        // Robolectric does not pass a result between activities by itself, so the agreement's
        // result is handed back here.
        shadowOf(order).receiveResult(sent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        assertTrue(order.cb_user_agreement.isChecked());
        order.edit_belong_agent_number.setText("AG0000"); // no such agent
        order.tv_add_shoppingcart_confirm.performClick();
        // The agent check answers asynchronously, so the test waits for its toast.
        waitFor("the agent check", () -> "请您输入正确的代理人编号！".equals(ShadowToast.getTextOfLatestToast()));
        // An empty agent number lets the order go through.
        order.edit_belong_agent_number.setText("");
        order.tv_add_shoppingcart_confirm.performClick();
        waitFor("the direct order", () -> order.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderApplySuccessDialog));

        List<String> placed = new ArrayList<>(); // the stand-in appends new orders to its six
        for (JsonElement o : backend.data().getAsJsonArray("orders")) placed.add(o.getAsJsonObject().get("orderNum").getAsString());
        // Eight orders: the six from before plus the cart order and the direct order.
        assertEquals(8, placed.size());

        // 查看订单: the running shell opens its orders tab, which lists both first (newest first)
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_permissions", true);
        LoginTest.openMain(); // the shell beneath
        LoginTest.inDialog(order, "查看订单").performClick();
        MainActivity main = LoginTest.startShell(shadowOf(order).getNextStartedActivity());
        // Page 3 of the pager is expected to be the orders tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_pager)).getCurrentItem());
        OrderAllStatusFragment tab = (OrderAllStatusFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderAllStatusFragment).findFirst().get();
        // The order pages are created after the tab, so the test waits for them.
        waitFor("the order pages", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderChildFragment));
        OrderChildFragment all = (OrderChildFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderChildFragment).findFirst().get();
        waitFor("the orders", () -> all.recyclerOrderManage.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) all.recyclerOrderManage.getAdapter()).getData().size() >= 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) all.recyclerOrderManage.getAdapter()).getData();
        List<String> shown = new ArrayList<>();
        for (Object r : rows.subList(0, 2)) shown.add(((OrderListBean.OrderList) r).orderNum);
        // Only membership is checked, since the order of the two newest rows is not fixed. The
        // last two appended orders are the new ones.
        assertTrue(shown + " vs " + placed, shown.containsAll(placed.subList(6, 8)));
    }

    /** As the agency: its cart order (3002, for its customer) costs the cart's total. */
    @Test
    public void agencyOrdersAtTheCartsTotal() {
        ShoppingActivity cart = CartOfferChangeTest.openCart("13800000002", 1);
        // The customers must load first, or the order would have no customer to go to.
        waitFor("the customers", () -> !ReflectionHelpers.<List<?>>getField(cart, "data").isEmpty());
        CartOfferChangeTest.row(cart, "3002").findViewById(R.id.rl_cb).performClick();
        String total = cart.tvAmount.getText().toString();
        cart.tvSubmit.performClick();
        AddToCartTest.dialog(cart, AgentTipsDialog.class).getDialog().findViewById(R.id.tv_auction_confirm).performClick();
        waitFor("the cart order", () -> cart.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderApplySuccessDialog));
        JsonArray orders = backend.data().getAsJsonArray("orders");
        // setScale(2) only pads with zeros here. It would throw if the amount had more than two
        // decimals. For example, 13600 becomes ¥13600.00元.
        assertEquals(total, "¥" + orders.get(orders.size() - 1).getAsJsonObject().get("orderMstAmt").getAsBigDecimal().setScale(2) + "元");
    }
}
