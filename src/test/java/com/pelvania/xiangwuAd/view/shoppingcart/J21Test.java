package com.pelvania.xiangwuAd.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.WebViewLocationActivity;
import com.pelvania.xiangwuAd.view.order.fragment.OrderAllStatusFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderChildFragment;
import com.pelvania.xiangwuAd.widget.AdvertistTipsDialog;
import com.pelvania.xiangwuAd.widget.OrderApplySuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J20/J21: the advertiser orders 3003 from the cart and 3001 straight from its detail (after
 * reading the framework agreement); both orders then head the orders tab.
 */
@RunWith(RobolectricTestRunner.class)
public class J21Test extends AppTestSupport {

    @Test
    public void ordersFromTheCartAndFromAProduct() {
        ShoppingActivity cart = J20Test.openCart();
        cart.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cart.getString(R.string.choose_product_buy), ShadowToast.getTextOfLatestToast());

        J20Test.row(cart, "3003").findViewById(R.id.rl_cb).performClick();
        cart.tvSubmit.performClick();
        AdvertistTipsDialog confirm = J19Test.dialog(cart, AdvertistTipsDialog.class);
        confirm.getDialog().findViewById(R.id.tv_auction_confirm).performClick();
        waitFor("the cart order", () -> cart.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderApplySuccessDialog));
        assertNull("ordered items leave the cart", J19Test.cartRow(backend.data(), "3003"));
        assertEquals(1, cart.mAdapter.getData().size());

        AddShoppingCartActivity order = J19Test.open("3001", R.id.tv_apply_order);
        assertEquals("提交订单", order.titleText.getText().toString());
        order.tv_add_shoppingcart_confirm.performClick();
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
        order.ll_framework_agreement.performClick();
        Intent sent = shadowOf(order).peekNextStartedActivityForResult().intent;
        WebViewLocationActivity agreement = startNext(order, WebViewLocationActivity.class);
        agreement.findViewById(R.id.tv_sure).performClick();
        assertTrue(agreement.isFinishing());
        shadowOf(order).receiveResult(sent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        assertTrue(order.cb_user_agreement.isChecked());
        order.tv_add_shoppingcart_confirm.performClick();
        waitFor("the direct order", () -> order.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderApplySuccessDialog));

        List<String> placed = new ArrayList<>(); // the stand-in appends new orders to its six
        for (JsonElement o : backend.data().getAsJsonArray("orders")) placed.add(o.getAsJsonObject().get("orderNum").getAsString());
        assertEquals(8, placed.size());

        // the orders tab lists both first (newest first)
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_permissions", true);
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isUserInfo", true);
        ZDADApplication.initOther(); // consent given earlier
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.navigation_order);
        shadowOf(Looper.getMainLooper()).idle();
        OrderAllStatusFragment tab = (OrderAllStatusFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderAllStatusFragment).findFirst().get();
        waitFor("the order pages", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderChildFragment));
        OrderChildFragment all = (OrderChildFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderChildFragment).findFirst().get();
        waitFor("the orders", () -> all.recyclerOrderManage.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) all.recyclerOrderManage.getAdapter()).getData().size() >= 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) all.recyclerOrderManage.getAdapter()).getData();
        List<String> shown = new ArrayList<>();
        for (Object r : rows.subList(0, 2)) shown.add(((OrderListBean.OrderList) r).orderNum);
        assertTrue(shown + " vs " + placed, shown.containsAll(placed.subList(6, 8)));
    }
}
