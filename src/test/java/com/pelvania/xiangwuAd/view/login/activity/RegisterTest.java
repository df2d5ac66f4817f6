/*
 * Tests registration from the main shell and the registration form's checks.
 * registerAnAdvertiserAndLogIn walks the whole path: two phone-step refusals, a wrong SMS code,
 * the role choice, and the form with its e-mail code. In the success dialog, 暂不认证 then logs the
 * user in and the shell opens on pager item 4. The other two tests open
 * AdvertiserInformationActivity straight from openForm. They check its validation toasts in order
 * and an agent's region picker. The backend supplies each picture code and the codes it sent, and
 * newCaptcha and wrong build the inputs from those.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.inDialog;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.openMain;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.startShell;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.type;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register a new advertiser from the main shell (SMS step, form, e-mail code), then log in with it; an agent's form; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    /**
     * PHONE must be free in the seeded data, unlike the taken number the first test expects to be
     * refused.
     */
    private static final String PHONE = "13900000009";
    /**
     * fillForm types this address, and the test reads the e-mail code sent to it from the backend.
     */
    private static final String MAIL = "new@example.com";

    @Test
    public void registerAnAdvertiserAndLogIn() throws Exception {
        // openMain records consent and builds the shell that startShell later reuses.
        MainActivity main = openMain();
        main.findViewById(R.id.tv_registered).performClick();
        RegisterActivity register = startNext(main, RegisterActivity.class);
        waitFor("the picture code", () -> backend.lastCaptchaText() != null);
        View root = register.getWindow().getDecorView();

        // a taken phone, then a wrong picture code, each refused with the server's msg
        type(root, R.id.clv_phone_number, "13800000001");
        // The picture code is the current one, so the only reason left for refusal is the taken
        // phone.
        type(root, R.id.clv_pic_code, backend.lastCaptchaText());
        tap(register.findViewById(R.id.tv_get_verification_code));
        waitForToast("该手机号已注册");
        // newCaptcha waits until the backend holds a code different from the old one.
        String captcha = newCaptcha(register);
        type(root, R.id.clv_phone_number, PHONE);
        // Appending x means the entry can never match the current code.
        type(root, R.id.clv_pic_code, captcha + "x");
        tap(register.findViewById(R.id.tv_get_verification_code));
        waitForToast("图形验证码错误");
        type(root, R.id.clv_pic_code, newCaptcha(register));
        tap(register.findViewById(R.id.tv_get_verification_code));
        // Waits until the backend has recorded an SMS code for PHONE.
        waitFor("the SMS", () -> backend.lastCodeSentTo(PHONE) != null);

        // wrong yields a code that always differs from the one sent.
        type(root, R.id.clv_verification_code, wrong(backend.lastCodeSentTo(PHONE)));
        tap(register.findViewById(R.id.tv_next));
        waitForToast("短信验证码错误");
        type(root, R.id.clv_verification_code, backend.lastCodeSentTo(PHONE));
        tap(register.findViewById(R.id.tv_next));
        // A correct code reveals the role chooser.
        waitFor("the roles", () -> register.findViewById(R.id.ll_choose_role).getVisibility() == View.VISIBLE);
        tap(register.findViewById(R.id.tv_role_advertiser));

        AdvertiserInformationActivity form = startNext(register, AdvertiserInformationActivity.class);
        // The password and its confirmation match, and the agreement is checked, so only the
        // e-mail code is left to test.
        fillForm(form, "Abc12345", "Abc12345", true);
        tap(form.findViewById(R.id.tv_get_verification_code));
        waitFor("the e-mail code", () -> backend.lastCodeSentTo(MAIL) != null);
        type(form.getWindow().getDecorView(), R.id.clv_email_code, wrong(backend.lastCodeSentTo(MAIL)));
        tap(form.findViewById(R.id.tv_submit));
        waitForToast("邮箱验证码错误");
        type(form.getWindow().getDecorView(), R.id.clv_email_code, backend.lastCodeSentTo(MAIL));
        tap(form.findViewById(R.id.tv_submit));
        // inDialogNow returns false instead of throwing, so it can serve as a poll condition.
        waitFor("the success dialog", () -> inDialogNow(form, "暂不认证"));
        tap(inDialog(form, "暂不认证"));
        waitFor("the login", form::isFinishing);
        assertEquals(1, LoginManager.getInstance().getLoginType());
        assertEquals(PHONE, LoginManager.getInstance().getCurrentUser().getPhone());
        // The start the finished form made is handed to the shell according to the manifest's
        // launch mode.
        MainActivity shell = startShell(shadowOf(form).getNextStartedActivity());
        assertEquals(4, ((ViewPager) shell.findViewById(R.id.vp_pager)).getCurrentItem()); // the Mine tab
    }

    @Test
    public void theFormChecksEmailAndPasswords() {
        // Form type 1: with only the company name typed, the first check that fails is the
        // industry.
        AdvertiserInformationActivity form = openForm(1);
        View root = form.getWindow().getDecorView();
        type(root, R.id.clv_commany_name, "新广告主有限公司");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        fillForm(form, "Abc12345", "Abc12345", true);
        // The address has no domain suffix, and the check rejects it before any code is sent; the
        // final assertion confirms that.
        type(root, R.id.clv_email, "new@example");
        tap(form.findViewById(R.id.tv_get_verification_code));
        assertEquals(form.getString(R.string.please_input_correct_email), ShadowToast.getTextOfLatestToast());

        // A code is filled so the password checks are reached.
        type(root, R.id.clv_email_code, "123456");
        // Each row holds password, confirmation and expected toast. The first row uses lowercase
        // letters only; the second has a mismatched confirmation.
        String[][] cases = {
                {"abcdefgh", "abcdefgh", "请您正确设置密码，密码为8-16位大写字母、小写字母、数字及特殊字符中至少两种组合。"},
                {"Abc12345", "Abc12346", "密码不相同，请检查后重试！"},
        };
        for (String[] c : cases) {
            type(root, R.id.clv_password, c[0]);
            type(root, R.id.clv_sure_password, c[1]);
            tap(form.findViewById(R.id.tv_submit));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Both passwords are now valid, so the unchecked agreement is the only failing check.
        type(root, R.id.clv_sure_password, "Abc12345");
        ((CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(false);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals(form.getString(R.string.please_read_and_agree_to_the_user_agreement), ShadowToast.getTextOfLatestToast());
        // No code was ever recorded for the malformed address.
        assertEquals(null, backend.lastCodeSentTo("new@example"));
    }

    @Test
    public void anAgentRegistersWithARegion() {
        // Form type 3 asks for a region, through the same tv_industry field that pick taps.
        AdvertiserInformationActivity form = openForm(3);
        View root = form.getWindow().getDecorView();
        type(root, R.id.clv_commany_name, "李四");
        type(root, R.id.clv_password, "Abc12345");
        type(root, R.id.clv_sure_password, "Abc12345");
        ((CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pick(form, "北京市");
        // With a region chosen, the form is submitted and the agent-specific success text is
        // expected.
        tap(form.findViewById(R.id.tv_submit));
        // an individual agent certifies as an agent
        waitFor("the success dialog", () -> inDialogNow(form, "恭喜您注册成功！完成代理人认证后即可代理广告业务。"));
    }

    /** The registration form of this user type, opened over the main shell for PHONE. */
    private static AdvertiserInformationActivity openForm(int type) {
        // The shell is opened only for its setup; the activity returned is not used.
        openMain();
        Intent intent = new Intent().putExtra("type", type).putExtra("login_user_name", PHONE);
        // The intent is given an explicit component in the app's package.
        return Robolectric.buildActivity(AdvertiserInformationActivity.class,
                intent.setClassName("com.pelvania.xiangwuAd", AdvertiserInformationActivity.class.getName())).setup().get();
    }

    /** Company, industry from the picker, e-mail, name, the two passwords, the agreement. */
    private void fillForm(AdvertiserInformationActivity form, String password, String again, boolean agree) {
        View root = form.getWindow().getDecorView();
        type(root, R.id.clv_commany_name, "新广告主有限公司");
        // The industry is chosen through the picker instead of being typed.
        pick(form, "汽车");
        type(root, R.id.clv_email, MAIL);
        type(root, R.id.clv_name, "张三");
        type(root, R.id.clv_password, password);
        type(root, R.id.clv_sure_password, again);
        ((CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(agree);
    }

    /** Picks {@code label} in the form's industry or region picker. */
    private void pick(AdvertiserInformationActivity form, String label) {
        // One field opens either the industry or the region list, depending on the form type.
        tap(form.findViewById(R.id.tv_industry));
        waitFor("the picker", () -> inDialogNow(form, label));
        View row = inDialog(form, label);
        // Climbs from the label to the RecyclerView's direct child, the whole row. If the label is
        // not inside a RecyclerView, the climb reaches a parent that is not a View and the cast
        // throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        // The field must now show the chosen label.
        assertEquals(label, ((android.widget.TextView) form.findViewById(R.id.tv_industry)).getText().toString());
    }

    /** Whether the dialog the form shows now has this text. */
    private static boolean inDialogNow(AdvertiserInformationActivity form, String text) {
        // inDialog throws AssertionError when nothing matches; here that becomes false.
        try {
            return inDialog(form, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Taps the picture to get a new code and reads it. */
    private String newCaptcha(RegisterActivity register) {
        // There must already be a picture code, or the comparison below throws
        // NullPointerException.
        String old = backend.lastCaptchaText();
        tap(register.findViewById(R.id.iv_pic_code));
        waitFor("a new picture code", () -> !old.equals(backend.lastCaptchaText()));
        return backend.lastCaptchaText();
    }

    private static String wrong(String code) {
        // Any code maps to 000000 except 000000 itself, which maps to 111111. For example, 482913
        // gives 000000 and 000000 gives 111111, so the result never equals the input.
        return code.equals("000000") ? "111111" : "000000";
    }
}
