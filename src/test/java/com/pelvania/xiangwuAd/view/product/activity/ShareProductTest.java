/*
 * Opens a product's detail page after setting the isUserInfo preference and running the app's
 * deferred setup, then taps the share icon and checks the bottom share sheet. Once the sheet's
 * fragment has a view, the test reads its title and the toast that the wechat entry raises.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.widget.share.BottomShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a product shows the share sheet with the product's share title; WeChat shares go through Umeng. */
@RunWith(RobolectricTestRunner.class)
public class ShareProductTest extends AppTestSupport {

    @Test
    public void shareShowsSheet() {
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isUserInfo", true);
        ZDADApplication.initOther(); // as after the consent
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "3001");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.toolbar_right_two).performClick();
        // The sheet's fragment is only usable once it has a view, so the wait requires both the
        // fragment and its view. getView returns null until the fragment has created its view.
        waitFor("the share sheet", () -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BottomShareFragment && f.getView() != null));
        BottomShareFragment sheet = (BottomShareFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomShareFragment).findFirst().get();
        assertEquals("综合频道黄金档硬广", ((TextView) sheet.getView().findViewById(R.id.tv_share_title)).getText().toString());

        // no WeChat on this device: the share is refused with the code's message
        sheet.getView().findViewById(R.id.tv_share_wechat).performClick();
        // Idling the main looper runs whatever the click posted, so the refusal toast is the
        // latest one by the time it is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
