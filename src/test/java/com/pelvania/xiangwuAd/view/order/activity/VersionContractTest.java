/*
 * Opens the version-contract list for product 3001 as a logged-in user and waits for three texts
 * to appear: the title with a count of one, a time slot and a duration. It checks rendering only
 * and taps nothing.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;

import com.pelvania.xiangwuAd.view.order.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The version contracts (版约) of a product. */
@RunWith(RobolectricTestRunner.class)
public class VersionContractTest extends OrderTestSupport {

    @Test
    public void productContracts() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionContractActivity.class).putExtra("prodId", "3001");
        VersionContractActivity list = Robolectric.buildActivity(VersionContractActivity.class, intent).setup().get();
        waitShows(list, "版本合同(1)");
        waitShows(list, "综合频道 19:30");
        waitShows(list, "15秒成片");
    }
}
