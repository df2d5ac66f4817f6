/*
 * Opens the e-contract signing page for a logged-in user after setting the contract type in the
 * backend's order, then taps the sign button and checks the activity it starts. The button is
 * tapped only once it has a click listener, and the started intent is waited for, because both
 * appear after asynchronous steps.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;
import com.pelvania.xiangwuAd.widget.faceSign.view.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting the e-contract signing opens the outside e-sign page with the sign URL the backend hands out. */
@RunWith(RobolectricTestRunner.class)
public class SignEleContractTest extends OrderTestSupport {

    @Test
    public void startSigning() {
        JsonObject contract = order(backend, "DD202109080003").getAsJsonObject("contract");
        contract.addProperty("contType", "402001");
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignEleContractActivity.class)
                .putExtra("orderNo", "DD202109080003").putExtra("orderId", "DD202109080003").putExtra("contractFlowNum", "9003")
                .putExtra("contractType", "402001").putExtra("contractSignStatus", "393000");
        SignEleContractActivity sign = Robolectric.buildActivity(SignEleContractActivity.class, intent).setup().get();
        waitFor("the real-name step", () -> sign.tvSignContractBtn.hasOnClickListeners());

        sign.tvSignContractBtn.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still receives it.
        waitFor("the e-sign page", () -> shadowOf(sign).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(sign).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The URL must carry the signFlowId the backend holds for this contract. Afterwards
        // contSta still equals the contractSignStatus extra 393000, so starting the page does not
        // change the sign status.
        assertTrue(h5.getStringExtra("url").contains("signFlowId=" + contract.get("signFlowId").getAsString()));
        assertEquals("393000", contract.get("contSta").getAsString()); // signing happens outside
    }
}
