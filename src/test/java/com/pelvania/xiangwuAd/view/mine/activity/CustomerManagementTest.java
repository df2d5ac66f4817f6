/*
 * Checks two customer list flows, each from a fresh MainActivity with no one logged in. An agency
 * account deletes its first customer through a confirm dialog, and an individual agent opens its
 * first customer's detail. openCustomers logs a phone in with MainActivity as host, opens the list
 * and waits until the first row names the expected customer. row forces a layout so that row can
 * be read, and containsText searches the detail's views.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An agency removes a customer; an individual agent opens a customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest extends AppTestSupport {

    /**
     * Built fresh in openMain before each test and passed to LoginManager.login as the host
     * activity.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        LoginManager.getInstance().cleanLoginInfo(); // no one logged in yet
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Requires openMain to have run first. The login callback is ignored because the wait on login
     * type 1 decides when the login is done.
     */
    private CustomerManagementActivity openCustomers(String phone, String firstCustomer) {
        LoginManager.getInstance().login(main, "", 1, phone, "Abc12345", null, null, code -> { });
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() == 1);
        CustomerManagementActivity screen = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the customers", () -> row(list) != null
                && firstCustomer.contentEquals(((TextView) row(list).findViewById(R.id.tv_title)).getText()));
        return screen;
    }

    private static View row(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs and layout gives fixed 1080 by 2000 bounds, so
        // the list binds its first rows. Without a layout, findViewHolderForAdapterPosition can
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Null means there is no first row yet, or a first row without tv_title, so callers can
        // poll on it.
        return holder == null || holder.itemView.findViewById(R.id.tv_title) == null ? null : holder.itemView;
    }

    @Test
    public void agencyRemovesCustomer() {
        CustomerManagementActivity screen = openCustomers("13800000002", "星河文化传媒有限公司");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        row(list).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is looked up by the tag DEFAULT_TAG. If nothing is shown under that
        // tag, confirm is null and the next line throws.
        CommonDialogFragment confirm = (CommonDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DEFAULT_TAG");
        View dialog = confirm.getDialog().getWindow().getDecorView();
        assertEquals("确认删除该用户？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_right_button).performClick();
        // Done when the backend keeps exactly one customer relation and the list has no first row
        // left.
        waitFor("the customer removed", () -> backend.data().getAsJsonArray("custRelations").size() == 1
                && row(list) == null);
    }

    @Test
    public void agentOpensCustomerDetail() {
        CustomerManagementActivity screen = openCustomers("13800000003", "晨光食品有限公司");
        row(screen.findViewById(R.id.recyclerView)).findViewById(R.id.rl_item).performClick();
        CustomerDetailActivity detail = startNext(screen, CustomerDetailActivity.class);
        RecyclerView models = detail.findViewById(R.id.recyclerView);
        models.measure(0, 0);
        models.layout(0, 0, 1080, 2000);
        assertTrue(models.getAdapter().getItemCount() >= 1);
        assertTrue(containsText(models, "晨光食品有限公司"));
    }

    /**
     * Searches the view tree depth-first and matches substrings, so a longer text holding the name
     * also counts. It stops at the first match.
     */
    private static boolean containsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
