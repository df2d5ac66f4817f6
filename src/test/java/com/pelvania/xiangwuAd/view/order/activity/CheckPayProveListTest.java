/*
 * Submits payment proofs from the proof list of an order's due instalment and checks what the
 * backend stores. Each proof goes through the upload form the list starts: addProof fills the
 * form, feeds it a picture as the picker's result and waits for the form to finish. The first test
 * sends a proof that falls short, is stopped by the amount check, adds the rest, and then checks
 * the instalment and each stored proof's receiving account. The second test checks that decimal
 * amounts summing to the instalment pass.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Payment proofs for the instalment due are added and the payment record submitted, naming the account the
 * order's account page shows; proofs that do not add up are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPayProveListTest extends OrderTestSupport {

    @Test
    public void addProofsAndSubmit() throws Exception {
        // Storage and camera permissions are granted on the application before any activity
        // starts. Any permission check made on the way to the picture picker therefore finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login("13800000001");
        // The other order is changed before the list opens. The final loop then shows that the
        // proofs name the account displayed for this order, not one taken from another order.
        order(backend, "DD202109080003").addProperty("orderSta", "210001"); // a newer order to pay, to another account
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPayProveListActivity.class)
                .putExtra("orderNum", "DD202109050002").putExtra("isInst", "137000").putExtra("currentMoney", "75000")
                .putExtra("payStatus", "296000");
        CheckPayProveListActivity list = Robolectric.buildActivity(CheckPayProveListActivity.class, intent).setup().get();

        list.iv_upload_prove.performClick();
        UpLoadPayProveActivity form = startNext(list, UpLoadPayProveActivity.class);
        form.rightText.performClick(); // the order's account page
        PayAccountInfoActivity page = startNext(form, PayAccountInfoActivity.class);
        waitFor("the account", () -> page.tv_account_num_info.length() > 0);
        addProof(form, "70000");
        // 70000 is 5000 short of the currentMoney of 75000, so this upload must be stopped by a
        // warning. The warning is read from the topmost window, which is the last one in
        // windows(list).
        list.tv_upload.performClick();
        waitFor("the amount check", () -> texts(windows(list).get(windows(list).size() - 1)).stream()
                .anyMatch(t -> t.startsWith("本次应付金额为75000")));

        list.tv_continue_add_prove.performClick();
        // The second proof brings the total to 70000 + 5000 = 75000, the full amount, so the next
        // upload goes through.
        addProof(startNext(list, UpLoadPayProveActivity.class), "5000");
        list.tv_upload.performClick();
        waitShows(list, "付款凭证提交成功");
        // Index 1 of the instalments is the second one, the instalment the proof list was opened
        // for.
        JsonObject due = order(backend, "DD202109050002").getAsJsonArray("instalments").get(1).getAsJsonObject();
        assertEquals("296001", due.get("paySta").getAsString());
        assertEquals("75000", due.get("payAmt").getAsString());
        // Both stored proofs, the 70000 one and the 5000 one, must name the account number that
        // the account page displayed.
        for (JsonElement proof : backend.data().getAsJsonArray("payProofs")) {
            assertEquals(page.tv_account_num_info.getText().toString(), proof.getAsJsonObject().get("receAccNum").getAsString());
        }
    }

    @Test
    public void decimalProofsAddUp() throws Exception {
        // the user pays an instalment of 0.3 with two proofs of 0.1 and 0.2 and submits them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login("13800000001");
        JsonObject due = order(backend, "DD202109050002").getAsJsonArray("instalments").get(1).getAsJsonObject();
        // The instalment's own amount is set to 0.3 so that it agrees with the currentMoney extra
        // passed to the list.
        due.addProperty("instAmt", "0.3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPayProveListActivity.class)
                .putExtra("orderNum", "DD202109050002").putExtra("isInst", "137000").putExtra("currentMoney", "0.3")
                .putExtra("payStatus", "296000");
        CheckPayProveListActivity list = Robolectric.buildActivity(CheckPayProveListActivity.class, intent).setup().get();
        list.iv_upload_prove.performClick();
        addProof(startNext(list, UpLoadPayProveActivity.class), "0.1");
        list.tv_continue_add_prove.performClick();
        // In double arithmetic 0.1 + 0.2 is 0.30000000000000004, not 0.3. A sum compared exactly
        // with the currentMoney of 0.3 would therefore raise the warning this test expects not to
        // see.
        addProof(startNext(list, UpLoadPayProveActivity.class), "0.2");
        list.tv_upload.performClick();
        waitShows(list, "付款凭证提交成功"); // no "本次应付金额为0.3..." warning
        assertEquals("296001", due.get("paySta").getAsString());
        assertEquals("0.3", due.get("payAmt").getAsString());
    }

    /** Fills the proof form, picks the proof picture and hands the proof back to the list. */
    private static void addProof(UpLoadPayProveActivity form, String amount) throws Exception {
        form.edit_remit_account.setText("星河文化传媒有限公司");
        form.edit_remit_account_num.setText("6222020200112233");
        form.edit_pay_bank.setText("工商银行北京分行");
        form.edit_pay_time.setText("2021-10-02");
        form.edit_remit_money.setText(amount);
        form.edit_order_remark.setText("第二期");
        form.ll_add.performClick();
        tap(form, "从相册选择");
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The temp file holds only the eight-byte PNG signature, which gives the media a real,
        // non-empty path without any image data.
        File picture = File.createTempFile("proof", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // The picture comes back as if the picker had finished with RESULT_OK, packed by
        // PictureSelector's own result helper. Both its path and its compress path point to the
        // temp file.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitFor("the proof picture", () -> form.tv_submit_prove.isEnabled());
        form.tv_submit_prove.performClick();
        // Idling the main looper runs the work the submit click posted. After that the form must
        // be finishing, having handed its proof back to the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }
}
