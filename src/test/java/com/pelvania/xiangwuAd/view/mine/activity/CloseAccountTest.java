/*
 * Walks from account settings through the logout screens for the account 13800000004. It submits
 * once with no form to get the refusal toast, then answers the upload's gallery request with a
 * temporary PNG file, confirms the dialog and follows the app back to its main shell. The result
 * is checked on both sides: the Mine tab is selected, and the backend's users array marks that
 * phone as closed.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.inDialog;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.startShell;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Close the account from account settings with the signed application picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountTest extends AppTestSupport {

    @Test
    public void closeTheAccountWithAnUploadedForm() throws Exception {
        AccountSettingsActivity settings = AccountSettingsTest.openAccountSettings("13800000004");
        tap(settings.findViewById(R.id.tv_logout_account));
        LogoutActivity logout = startNext(settings, LogoutActivity.class);
        tap(logout.findViewById(R.id.tv_logout));
        LogoutSetupActivity setup = startNext(logout, LogoutSetupActivity.class);
        // The setup screen loads the account's details after it starts, so the phone number is
        // waited for before any tap.
        waitFor("the account's details", () -> "13800000004".contentEquals(((TextView) setup.findViewById(R.id.tv_tel)).getText()));

        tap(setup.findViewById(R.id.tv_login));
        waitForToast("请添加注销申请书");

        tap(setup.findViewById(R.id.tv_upload));
        // The file is written before the result is delivered, because the screen reads it through
        // the file URI it receives.
        File signed = File.createTempFile("signed", ".png");
        try (FileOutputStream out = new FileOutputStream(signed)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        // The upload tap started an activity for result; its intent is taken back so that the
        // result answers that same request.
        Intent pick = shadowOf(setup).getNextStartedActivityForResult().intent;
        shadowOf(setup).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(signed)));
        tap(setup.findViewById(R.id.tv_login));
        tap(inDialog(setup, "确定"));
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor("the main shell", () -> shadowOf(setup).peekNextStartedActivity() != null);
        MainActivity shell = startShell(shadowOf(setup).getNextStartedActivity());
        waitForToast("注销成功");
        assertEquals(4, ((ViewPager) shell.findViewById(R.id.vp_pager)).getCurrentItem()); // the Mine tab
        boolean closed = false;
        for (JsonElement u : backend.data().getAsJsonArray("users")) {
            // The flag is ORed over all users, so it ends true if any record with this phone has a
            // closed key.
            closed |= u.getAsJsonObject().get("phone").getAsString().equals("13800000004") && u.getAsJsonObject().has("closed");
        }
        assertTrue(closed);
    }
}
