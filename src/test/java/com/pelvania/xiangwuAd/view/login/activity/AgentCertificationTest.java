/*
 * Takes a rejected individual agent from Mine's 去认证 button to the exam page. After logging in from
 * a bare main shell, it waits for the button and opens AgentCertificationActivity, which must show
 * the rejection reason. A submit with only the ID number is refused. Both ID photos are then
 * uploaded, and the face page, started for a result, is found through CertSteps.startedForResult
 * and answered with RESULT_OK. Once the exam section appears, the sign-up button is tapped again
 * until a WebH5ViewActivity start is seen, whose title extra is checked.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.consented;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.logIn;
import static com.pelvania.xiangwuAd.view.login.activity.CertSteps.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.fragment.MineFragment;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.pelvania.xiangwuAd.widget.faceSign.view.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A rejected individual agent opens 去认证 on Mine, sends identity and ID photos through the
 * real-name (face) check, and reaches the exam step, whose sign-up opens the exam page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentCertificationTest extends AppTestSupport {

    @Test
    public void agentReachesTheExam() throws Exception {
        consented();
        // The shell is built directly; consent was recorded just before, so no consent step is
        // expected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(main, "13800000005");
        // The view of the last MineFragment found is kept; with none, mine stays null and the next
        // lookup throws NullPointerException.
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        TextView certify = mine.findViewById(R.id.tv_authentication);
        // Waits until the label is both visible and shows 去认证, not just for one of the two.
        waitFor("Mine's 去认证", () -> certify.getVisibility() == View.VISIBLE && "去认证".contentEquals(certify.getText()));
        certify.performClick();
        AgentCertificationActivity form = startNext(main, AgentCertificationActivity.class);
        TextView reason = form.findViewById(R.id.tv_exam_fail);
        // Polls until the reason text shown equals the expected message.
        waitFor("the rejection reason", () -> "身份证照片不清晰，请重新上传".contentEquals(reason.getText()));

        ((EditText) form.findViewById(R.id.clv_certificate_number)).setText("110101199003071234");
        // the ID photos are still missing
        form.findViewById(R.id.tv_submit).performClick();
        waitFor("the click", () -> true);
        // With the ID number filled, the portrait-side photo is the first missing item.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());

        pickPicture(form, R.id.ll_upload_front_card, "front.jpg");
        // These uploads are judged by each close icon becoming visible, not by a toast.
        waitFor("the front photo", () -> form.findViewById(R.id.iv_close_front_card_pic).getVisibility() == View.VISIBLE);
        pickPicture(form, R.id.ll_upload_back_card, "back.jpg");
        waitFor("the back photo", () -> form.findViewById(R.id.iv_close_back_card_pic).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.tv_submit).performClick();

        // the real-name check opens the face page; the user comes back from it
        ShadowActivity.IntentForResult[] face = new ShadowActivity.IntentForResult[1];
        // The lambda stores the match as it tests it; startedForResult discards every other
        // for-result start it passes over.
        waitFor("the face page", () -> (face[0] = CertSteps.startedForResult(form, H5Activity.class)) != null);
        // Answers the face page with RESULT_OK and no data.
        shadowOf(form).receiveResult(face[0].intent, Activity.RESULT_OK, null);

        TextView prompt = form.findViewById(R.id.tv_exam_prompt);
        waitFor("the exam step", () -> form.findViewById(R.id.ll_exam).getVisibility() == View.VISIBLE
                && form.getString(R.string.agent_exam_open).contentEquals(prompt.getText()));
        // started screens are recorded for the whole app: skip a repeated face page; a tap that the
        // click debouncing swallowed is made again
        Intent[] exam = new Intent[1];
        // Starts at 0, so the first poll taps at once; after that, taps come at most once a
        // second.
        long[] tapped = {0};
        waitFor("the exam page", () -> {
            Intent next = shadowOf(form).getNextStartedActivity();
            // getNextStartedActivity consumes each recorded start, so anything that is not the
            // exam page, such as a repeated face page, is dropped here.
            if (next != null && WebH5ViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                exam[0] = next;
            } else if (System.currentTimeMillis() - tapped[0] > 1000) {
                tapped[0] = System.currentTimeMillis();
                form.findViewById(R.id.tv_continuse).performClick();
            }
            return exam[0] != null;
        });
        // The exam page is opened with this title extra.
        assertEquals("代理人考试", exam[0].getStringExtra("title"));
    }
}
