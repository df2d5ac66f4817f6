/*
 * Logs in as 13800000001, opens product 3001's detail and taps follow, then opens the followed
 * products list, swipes the first row open and taps its delete action. Each step is checked on
 * screen and in the backend's carts through followed, which looks for a row with flwType 239001,
 * that product and userId 1001. titles forces a layout and reads the names in order; swipeLeft
 * feeds touch events and steps the slide.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user follows a product, finds it among the followed products and removes it there. */
@RunWith(RobolectricTestRunner.class)
public class FollowProductTest extends OrderTestSupport {

    @Test
    public void followThenRemoveFromFollowed() {
        login("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "3001");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        TextView followText = detail.findViewById(R.id.tv_collect_product);
        // The tap waits for the loading dialog to go, so it acts on the follow state the screen
        // has loaded.
        waitFor("the follow state (the loading dialog gone)", () -> detail.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LoadingDialogFragment));
        detail.findViewById(R.id.iv_collect_product).performClick();
        waitFor("the follow", () -> "已关注".contentEquals(followText.getText()) && followed("3001"));

        // 239001 is the same flwType that followed filters on.
        MyConcernedProductActivity.gotoMyConcernedProductActivity(detail, "我关注的产品", "239001"); // as Mine's menu does
        MyConcernedProductActivity mine = startNext(detail, MyConcernedProductActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Both titles and the footer text must be present before the row is touched.
        waitFor("the followed products, all pages", () -> titles(list).equals("[综合频道黄金档硬广, 短视频开屏]")
                && texts(list).contains("— 没有更多了 —")); // a later page's reply rebinds the rows and closes them

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        swipeLeft(row);
        // The row's scrollX must equal the width of tv_delete's parent, meaning it slid by exactly
        // the width of the action panel.
        assertEquals(((View) row.findViewById(R.id.tv_delete).getParent()).getWidth(), row.getScrollX()); // slid open: 分享, 取消关注
        row.findViewById(R.id.tv_delete).performClick();
        waitFor("the product removed", () -> titles(list).equals("[短视频开屏]"));
        assertFalse(followed("3001"));
    }

    private boolean followed(String prodId) {
        for (JsonElement row : backend.data().getAsJsonArray("carts")) {
            if ("239001".equals(row.getAsJsonObject().get("flwType").getAsString())
                    && prodId.equals(row.getAsJsonObject().get("prodId").getAsString())
                    && row.getAsJsonObject().get("userId").getAsInt() == 1001) return true;
        }
        return false;
    }

    /** The product names the list shows, in order. */
    private static String titles(RecyclerView list) {
        // EXACTLY specs of 1080 by 2000 force a layout so the attached children are current. Only
        // attached rows are read, and rows without a title view are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_product_filter_title);
            // A separator is added once anything follows the bracket: two rows give [综合频道黄金档硬广,
            // 短视频开屏].
            if (title != null) out.append(out.length() > 1 ? ", " : "").append(title.getText());
        }
        return out.append("]").toString();
    }

    /** A finger drags the row from its right edge to the left, then lifts; the slide runs to its end. */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        int y = row.getHeight() / 2;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        // The moves run x = 900, 800, 700, 600 at times t+100 to t+400 (1000 − x). The finger
        // drags 400 pixels left from the down at 1000 before lifting at t+500.
        for (int x = 900; x >= 600; x -= 100) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 600, y, 0));
        // Twenty 20 ms steps advance 400 ms of main looper time, and computeScroll applies the
        // scroller's position to the row at each step.
        for (int i = 0; i < 20; i++) { // frames of the slide animation
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            row.computeScroll();
        }
    }
}
