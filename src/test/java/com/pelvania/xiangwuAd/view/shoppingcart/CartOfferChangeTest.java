package com.pelvania.xiangwuAd.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The advertiser's cart (3001 and 3003 in it); the offer of 3003 is changed. */
@RunWith(RobolectricTestRunner.class)
public class CartOfferChangeTest extends AppTestSupport {

    /** From a product's detail (where the user logs in) to the cart, its {@code rows} rows loaded. */
    static ShoppingActivity openCart(String phone, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "3001");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AddToCartTest.login(detail, phone);
        detail.findViewById(R.id.fl_product_shoppingcart).performClick();
        ShoppingActivity cart = startNext(detail, ShoppingActivity.class);
        // The wait needs an exact row count, so the caller must know how many rows the cart holds.
        waitFor("the cart rows", () -> cart.mAdapter.getData().size() == rows);
        return cart;
    }

    /** The row view of the cart item of {@code prodId}. */
    static View row(ShoppingActivity cart, String prodId) {
        // Lays out the list so its view holders exist. Rows below 4000 px would not be bound, and
        // the lookup would fail.
        cart.recyclerProductShopping.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cart.recyclerProductShopping.layout(0, 0, 1080, 4000);
        for (int i = 0; i < cart.mAdapter.getData().size(); i++) {
            if (prodId.equals(cart.mAdapter.getData().get(i).prodId)) {
                return cart.recyclerProductShopping.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no cart row of " + prodId);
    }

    @Test
    public void changesTheOfferOfACartItem() {
        ShoppingActivity cart = openCart("13800000001", 2);
        row(cart, "3003").findViewById(R.id.rel_offer_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent in the queue so startNext can still take it. The intent is kept
        // to deliver the result back later.
        Intent sent = shadowOf(cart).peekNextStartedActivityForResult().intent;
        AddShoppingCartActivity offer = startNext(cart, AddShoppingCartActivity.class);
        AddToCartTest.offerLoaded(offer);
        assertEquals("要约明细", offer.titleText.getText().toString());
        assertEquals("30s", offer.tv_ad_duration.getText().toString());
        AddToCartTest.duration(offer, "15");
        AddToCartTest.pickDays(offer, 2);
        offer.tv_add_shoppingcart_confirm.performClick();
        // The offer screen finishing is the sign that the change was accepted.
        waitFor("the change", () -> offer.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject item = AddToCartTest.cartRow(backend.data(), "3003");
        assertEquals("15", item.get("brodDura").getAsString());
        assertEquals(7600, item.get("productPrice").getAsDouble(), 0); // 2 days of 3800

        // back in the cart, which reloads
        shadowOf(cart).receiveResult(sent, Activity.RESULT_OK, null);
        // The reload shows once 3003's row carries the new duration 15.
        waitFor("the reloaded cart", () -> cart.mAdapter.getData().stream().anyMatch(r -> "3003".equals(r.prodId) && "15".equals(r.brodDura)));
        assertEquals("广告时长:15S;播出天数2天", AddToCartTest.offerCase(cart, "3003"));

        // an advertiser has no customers to filter the cart by
        cart.findViewById(R.id.rel_product_tag_wrap).performClick();
        assertEquals("无数据筛选", ShadowToast.getTextOfLatestToast());
    }
}
