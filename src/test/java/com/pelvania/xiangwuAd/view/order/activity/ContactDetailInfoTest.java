/*
 * Exercises the paper-contract page of an order for a logged-in user. The contract type is set in
 * the backend's order first, the page loads the contract file, and then its mail and return-post
 * forms are used. Each refusal is checked through the latest toast right after the click, before
 * the valid input is sent.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The paper contract is mailed and its return post submitted; a bad e-mail and a courier number that is no number are refused. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailInfoTest extends OrderTestSupport {

    @Test
    public void mailAndSubmitPaperContract() {
        JsonObject order = order(backend, "DD202109080003");
        order.getAsJsonObject("contract").addProperty("contType", "402000");
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailInfoActivity.class)
                .putExtra("orderNo", "DD202109080003").putExtra("orderStatus", "210000");
        ContactDetailInfoActivity paper = Robolectric.buildActivity(ContactDetailInfoActivity.class, intent).setup().get();
        // A file name ending in .pdf shows that the contract has loaded, and the forms are used
        // only after that.
        waitFor("the contract file", () -> paper.tv_contact_name.getText().toString().endsWith(".pdf"));

        paper.edit_contact_input_email.setText("li.ming@");
        paper.tv_contact_email_send.performClick();
        // The toast is asserted right after the click with no wait, so the e-mail format check
        // runs on the click itself. The valid address, by contrast, has to wait for the send's
        // toast.
        assertEquals("请填写正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        paper.edit_contact_input_email.setText("li.ming@example.com");
        paper.tv_contact_email_send.performClick();
        waitFor("the mail", () -> "合同已发送至li.ming@example.com".equals(ShadowToast.getTextOfLatestToast()));

        paper.edit_express_number.setText("SFABC");
        paper.edit_my_address.setText("北京市朝阳区建国路1号");
        paper.edit_contact_name.setText("李明");
        paper.edit_contact_way.setText("13800000001");
        paper.tv_contact_submit.performClick();
        // Only the courier number is wrong here, since every other field is filled, so the refusal
        // comes from its number check. The stored custCourierNum checked at the end proves that
        // the valid number reached the backend.
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        paper.edit_express_number.setText("7700123456");
        paper.tv_contact_submit.performClick();
        waitShows(paper, "提交成功");
        assertEquals("7700123456", order.getAsJsonObject("contract").get("custCourierNum").getAsString());
    }
}
