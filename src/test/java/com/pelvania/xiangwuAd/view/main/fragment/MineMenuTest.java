/*
 * Logs three seeded accounts in turn into one MainActivity and reads the Mine tab after each. It
 * reads the menu names from the adapter, the role label and the ID, and for the rejected agent the
 * certification prompt and the reject reason. logInAndOpenMine clears the session before each
 * login and returns the tab's root view; the test keeps reading the view returned first for all
 * three accounts.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MineBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Mine tab shows each role's menu and its certification state. */
@RunWith(RobolectricTestRunner.class)
public class MineMenuTest extends AppTestSupport {

    @Test
    public void showsMenuAndStateByRole() {
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        LoginManager.getInstance().cleanLoginInfo(); // no one logged in yet
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View mine = logInAndOpenMine(main, "13800000001");
        // Seven entries for the advertiser; the agency also gets "客户管理" (customer management), and
        // the rejected agent loses the order, cart and recommended-product items.
        assertEquals("[我的订单, 购物车, 我关注的产品, 我推荐的产品, 账户设置, 帮助中心, 关于我们]", menu(mine));
        assertEquals("广告主", text(mine, R.id.tv_user_type));
        assertEquals("ID：KH2021030001", text(mine, R.id.tv_id));

        logInAndOpenMine(main, "13800000002"); // agency
        assertEquals("[我的订单, 购物车, 我关注的产品, 我推荐的产品, 客户管理, 账户设置, 帮助中心, 关于我们]", menu(mine));

        logInAndOpenMine(main, "13800000005"); // individual agent, rejected
        assertEquals("[我关注的产品, 客户管理, 账户设置, 帮助中心, 关于我们]", menu(mine));
        assertEquals("未通过", text(mine, R.id.tv_user_type));
        assertEquals("去认证", text(mine, R.id.tv_authentication));
        controller.pause().resume(); // back on the tab: the state is asked again
        // The reject reason is awaited only after the resume, since it comes with the repeated
        // state request.
        waitFor("the reject reason", () -> mine.findViewById(R.id.tvRejectRes).getVisibility() == View.VISIBLE
                && "身份证照片不清晰，请重新上传".equals(text(mine, R.id.tvRejectRes)));
    }

    private static View logInAndOpenMine(MainActivity main, String phone) {
        LoginManager.getInstance().cleanLoginInfo(); // log out first
        LoginManager.getInstance().login(main, "", 1, phone, "Abc12345", null, null, code -> { });
        // The phone is awaited as well as type 1, so the wait cannot pass on a user left from an
        // earlier call.
        waitFor("the login of " + phone, () -> LoginManager.getInstance().getLoginType() == 1
                && phone.equals(LoginManager.getInstance().getCurrentUser().getPhone()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.navigation_mine);
        MineFragment tab = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The fragment's view exists only once the tab selection has created it.
        waitFor("the menu", () -> tab.getView() != null);
        return tab.getView();
    }

    private static String menu(View mine) {
        List<String> names = new ArrayList<>();
        // The adapter is a BaseQuickAdapter holding MineBean items; names are collected in list
        // order, so the assertions check order too.
        for (Object bean : ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            names.add(((MineBean) bean).getName());
        }
        // List.toString gives the "[a, b]" form that the expected strings use.
        return names.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
