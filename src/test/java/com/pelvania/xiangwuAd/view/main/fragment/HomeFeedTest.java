/*
 * Renders MainActivity's home tab from the backend's seeded data and checks its regions, its
 * banner and a product's click-through to its detail. It then checks the pending-order card that a
 * logged-in user sees when an order has no offer rows. Both tests set the consent flag and call
 * initOther before building MainActivity, then take the AppHomeFragment from its fragment manager.
 * The static texts and findByText walk a view tree depth first; other tests reuse them to assert
 * on shown text without knowing view ids.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab shows the stand-in's feed, and a product there opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestSupport {

    @Test
    public void homeShowsFeedAndOpensProduct() {
        PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);
        ZDADApplication.initOther(); // consent given earlier
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppHomeFragment) home = (AppHomeFragment) f;
        }
        // Copied to a local that is never reassigned so the lambdas below can capture it; home
        // itself is assigned inside the loop.
        AppHomeFragment h = home;
        RecyclerView regions = h.mRecyclerTab;
        waitFor("the home regions", () -> regions.getAdapter().getItemCount() > 0);
        // Four laid-out rows are awaited because texts sees only views already attached as
        // children.
        waitFor("the rows laid out", () -> regions.getChildCount() == 4);

        // the banner region (template 11) feeds the banner with its two pictures
        assertEquals(2, h.banner.getRealCount());
        String shown = texts(regions);
        for (String s : new String[]{"总台动态", "新品发布", "电视", "广播", "广播广告的独特优势", "短视频开屏", "综合频道黄金档硬广", "交通广播早高峰广告"}) {
            assertTrue(s + " not in " + shown, shown.contains(s));
        }

        View product = findByText(regions, "综合频道黄金档硬广");
        while (product.getId() != R.id.ll_produce) product = (View) product.getParent();
        product.performClick();
        ProductDetailActivity detail = startNext(main, ProductDetailActivity.class);
        waitFor("the product detail", () -> texts(detail.getWindow().getDecorView()).contains("综合频道黄金档硬广"));
    }

    @Test
    public void pendingOrderWithoutOffersShows() {
        // the user's newest order to sign (product tab type 2) has no offer rows yet; the user logs in on the home tab
        for (JsonElement o : backend.data().getAsJsonArray("orders")) {
            if ("DD202109080003".equals(o.getAsJsonObject().get("orderNum").getAsString())) {
                // An empty profferList replaces the first product's offers on order
                // DD202109080003, producing the order with no offer rows.
                o.getAsJsonObject().getAsJsonArray("prodInfos").get(0).getAsJsonObject().add("profferList", new JsonArray());
            }
        }
        PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);
        ZDADApplication.initOther();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHomeFragment h = (AppHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppHomeFragment).findFirst().get();
        waitFor("the home regions", () -> h.mRecyclerTab.getAdapter().getItemCount() > 0);
        LoginManager.getInstance().login(main, "", 1, "13800000001", "Abc12345", null, null, code -> { });
        // The card fills only after the login's data arrives; the "剩余应付" (amount left to pay) text
        // is awaited as the sign it was filled.
        waitFor("the pending order", () -> h.tvLeftPay.getText().toString().startsWith("剩余应付"));
        assertEquals(View.VISIBLE, h.ll_pendingorder.getVisibility());
        assertEquals("订单编号 DD202109080003", h.tvOrderNum.getText().toString());
    }

    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Each TextView's text is followed by "|", so appending "|" to a search matches a full
        // text: "广播|" does not match "广播广告的独特优势|".
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            // Children are visited in index order, so texts come out depth first in view-tree
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static View findByText(View v, String text) {
        // contentEquals compares against any CharSequence, spanned text included, and needs an
        // exact match, so "广播" does not find "广播广告的独特优势".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                // The first match in depth-first order is returned; null means no TextView in the
                // tree has exactly that text.
                if (found != null) return found;
            }
        }
        return null;
    }
}
