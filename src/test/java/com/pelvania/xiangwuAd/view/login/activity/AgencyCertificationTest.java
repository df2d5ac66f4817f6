/*
 * Takes the seeded agency account through AgentQualificationActivity and checks that the backend
 * record changes. Before login the test writes 178000 into that account's authSta in the backend
 * data. It fills five text fields, expects the certificate-type prompt, and fills that chooser
 * with CertSteps.chooseFirst. It then uploads both pictures, expects the contact-phone prompt, and
 * submits. Once the form has finished and MainActivity is started, the same JSON object must hold
 * 178001.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.chooseFirst;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.confirmSubmitted;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.consented;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.logIn;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.pickPicture;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An agency company not yet certified sends its qualification with licence and disclosure form. */
@RunWith(RobolectricTestRunner.class)
public class AgencyCertificationTest extends AppTestSupport {

    @Test
    public void agencyCertifies() throws Exception {
        // The second seeded user's custInfo object is kept so the final assertion reads the very
        // record the backend changed on submission.
        JsonObject agency = backend.data().getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("custInfo");
        agency.addProperty("authSta", "178000"); // the seed's agency is approved already
        consented();
        Intent open = new Intent().putExtra("login_user_name", "13800000002").putExtra("login_user_password", "Abc12345");
        // The extras carry the same credentials that logIn uses below.
        AgentQualificationActivity form = Robolectric.buildActivity(AgentQualificationActivity.class, open).setup().get();
        logIn(form, "13800000002");

        int[] fields = {R.id.clv_commany_name, R.id.clv_corporate_name, R.id.clv_certificate_number, R.id.clv_certificate_end_time,
                R.id.clv_contact_person};
        String[] values = {"远航广告代理有限公司", "王芳", "91110000MA00000002", "2031-06-30", "王芳"};
        // Parallel arrays of five entries each, filled by index.
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        // Only the chooser is empty at this point, so the first check to fail is the certificate
        // type.
        form.findViewById(R.id.tv_submit).performClick();
        waitFor("the click", () -> true);
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        chooseFirst(form, R.id.clv_certificate_type);
        // Each pass takes a fresh toast baseline. The file name is the resource id's number plus
        // .jpg, so the two uploads write different cache files.
        for (int id : new int[]{R.id.ll_upload_business_license, R.id.ll_upload_corporate_info}) {
            int toasts = ShadowToast.shownToastCount();
            pickPicture(form, id, id + ".jpg");
            waitFor("the upload", () -> ShadowToast.shownToastCount() > toasts);
        }

        // the contact phone is still missing
        form.findViewById(R.id.tv_submit).performClick();
        waitFor("the click", () -> true);
        // Every other field is now filled, so the contact phone is the only check left to fail.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.clv_contact_phone)).setText("13800000002");
        form.findViewById(R.id.tv_submit).performClick();
        confirmSubmitted(form);
        waitFor("the new login", form::isFinishing);
        startNext(form, MainActivity.class);
        // The value differs from the 178000 written before login, which shows the submission
        // updated the stored status.
        assertEquals("178001", agency.get("authSta").getAsString());
    }
}
