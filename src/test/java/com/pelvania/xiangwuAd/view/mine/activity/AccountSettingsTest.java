/*
 * Robolectric test of the account settings screen reached from the Mine tab. openAccountSettings
 * logs in through LoginManager, switches the main shell to the Mine tab, finds the 账号设置 row by its
 * name in the tab's list and taps it, returning the AccountSettingsActivity that tap started.
 * logOut checks the shown account, confirms the logout dialog and expects the login state cleared,
 * a LoginActivity start and the settings screen finishing.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.inDialog;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.openMain;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MineBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account settings from the Mine tab; log out there. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AppTestSupport {

    /** Logs in (LoginManager's own call), opens the Mine tab and its 账号设置 row. */
    static AccountSettingsActivity openAccountSettings(String phone) {
        MainActivity main = openMain();
        LoginManager.getInstance().login(main, "", 1, phone, "Abc12345", "", "", code -> { });
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() == 1);
        tap(main.findViewById(R.id.navigation_mine));
        View mine = null;
        // Walks every fragment of the shell and keeps the view of the last MineFragment found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        int index = 0;
        // Linear search by the row's MineBean name, so the row can move in the list without
        // changing the test; a missing row runs index past the data and throws.
        while (!main.getString(R.string.account_settings).equals(((MineBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(index)).getName())) {
            index++;
        }
        list.scrollToPosition(index);
        waitFor("the list to scroll", () -> true);
        // The row is tapped through its laid-out view holder, which only exists for positions the
        // RecyclerView has bound after scrolling there.
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        tap(row);
        // startNext builds the screen from the intent recorded by the tap, so the row's click
        // handler must have started it.
        return startNext(main, AccountSettingsActivity.class);
    }

    @Test
    public void logOut() {
        AccountSettingsActivity settings = openAccountSettings("13800000001");
        assertEquals("13800000001", ((TextView) settings.findViewById(R.id.tv_account)).getText().toString());
        tap(settings.findViewById(R.id.tv_login_out));
        tap(inDialog(settings, settings.getString(R.string.ok)));
        assertEquals(0, LoginManager.getInstance().getLoginType());
        // Without 记住密码 ticked, logging out leaves no stored password.
        assertNull(LoginManager.getInstance().getPasswordLocal()); // 记住密码 was not ticked
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, settings.isFinishing());
    }
}
