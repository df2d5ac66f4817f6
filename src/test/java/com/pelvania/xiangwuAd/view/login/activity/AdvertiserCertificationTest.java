/*
 * Runs the advertiser enterprise certification end to end under Robolectric, from login to the
 * Mine tab. It logs the user in through CertSteps and fills the eleven text fields. It then
 * submits again and again, so each empty chooser is named by a toast in turn before
 * CertSteps.chooseFirst fills it. The two pictures go through CertSteps.pickPicture, with a rise
 * in the toast count taken as the sign that an upload finished. After the submitted dialog the
 * form finishes, the next MainActivity is started, and the Mine fragment's user-type label must
 * come to show the advertiser string.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.chooseFirst;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.confirmSubmitted;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.consented;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.logIn;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.pickPicture;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An advertiser not yet certified sends the enterprise form with its two pictures; Mine then shows 广告主. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiserCertificationTest extends AppTestSupport {

    @Test
    public void advertiserCertifies() throws Exception {
        // Consent and tracking are set up before any activity is built.
        consented();
        Intent open = new Intent().putExtra("login_user_name", "13800000004").putExtra("login_user_password", "Abc12345");
        AdvertiserCertificationActivity form = Robolectric.buildActivity(AdvertiserCertificationActivity.class, open).setup().get();
        // logIn returns only once LoginManager reports a non-zero login type, so every later
        // submit runs as this user.
        logIn(form, "13800000004");

        // fields and values are parallel arrays matched by index, 11 entries each; the fill loop
        // runs over fields.length, so a value left out would throw ArrayIndexOutOfBoundsException.
        int[] fields = {R.id.clv_commany_name, R.id.clv_corporate_name, R.id.clv_certificate_number, R.id.clv_certificate_end_time,
                R.id.clv_registered_capital, R.id.clv_ae_mail, R.id.clv_attribution_area, R.id.clv_contact_person,
                R.id.clv_contact_phone, R.id.clv_business_scope, R.id.clv_responsible};
        String[] values = {"晨光食品有限公司", "赵磊", "91110000MA00000001", "2030-12-31", "500万", "newadv@example.com",
                "北京市", "赵磊", "13800000004", "食品生产销售", "赵磊"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        // each picker left empty is asked for, in the form's order
        int[] pickers = {R.id.clv_certificate_type, R.id.tv_economic_component, R.id.tv_currency_type, R.id.tv_statistics_industry};
        // asks[i] is the toast expected while pickers[i] is the first chooser still empty, so both
        // arrays must follow the form's own check order.
        String[] asks = {"请选择证件类型", "请选择经济成分", "请选择货币类型", "请选择统计行业"};
        for (int i = 0; i < pickers.length; i++) {
            // tap waits past the double-tap guard, so each of the four quick submits is handled
            // rather than swallowed.
            tap(form.findViewById(R.id.tv_submit));
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            // Filling pickers[i] makes the next submit stop at pickers[i + 1]; after i = 3 all
            // four choosers are set.
            chooseFirst(form, pickers[i]);
        }
        // chooseFirst took the first row of the list, so the industry field shows that first
        // entry.
        assertEquals("农、林、牧、渔业", ((TextView) form.findViewById(R.id.tv_statistics_industry)).getText().toString());
        // The baseline is read before the upload starts; the wait below treats any toast after it
        // as the upload's answer.
        int toasts = ShadowToast.shownToastCount();
        pickPicture(form, R.id.ll_upload_business_license, "licence.jpg");
        waitFor("the licence uploaded", () -> ShadowToast.shownToastCount() > toasts);

        // the disclosure form is still missing
        form.findViewById(R.id.tv_submit).performClick();
        // The condition is true at once, so this wait only gives waitFor one pass after the click
        // before the latest toast is read.
        waitFor("the click", () -> true);
        assertEquals("请上传企业信息公示表", ShadowToast.getTextOfLatestToast());

        // A new baseline is needed because the missing-form toast has already raised the count.
        int toasts2 = ShadowToast.shownToastCount();
        pickPicture(form, R.id.ll_upload_corporate_info, "disclosure.jpg");
        waitFor("the form uploaded", () -> ShadowToast.shownToastCount() > toasts2);
        form.findViewById(R.id.tv_submit).performClick();
        // After this dialog's button is tapped, the test waits for the form to finish.
        confirmSubmitted(form);

        waitFor("the new login", form::isFinishing);
        // startNext yields the MainActivity that the finishing form started.
        MainActivity main = startNext(form, MainActivity.class);
        // The last MineFragment among the shell's fragments is kept; if there is none, mine[0]
        // stays null and reading its view throws.
        MineFragment[] mine = new MineFragment[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine[0] = (MineFragment) f;
        }
        TextView state = mine[0].getView().findViewById(R.id.tv_user_type);
        // Polls until the label's text equals R.string.Advertisers.
        waitFor("Mine's certified state", () -> main.getString(R.string.Advertisers).contentEquals(state.getText()));
    }
}
