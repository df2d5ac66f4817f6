/*
 * Checks the message tab for an advertiser account with four messages, three of them unread. It
 * covers the unread count, newest-first order, filtering on a category page, marking one message
 * read by opening it, and marking all read. openMessageTab logs in through LoginManager, switches
 * the bottom bar to messages and waits until the first child page holds four messages. The test
 * then tracks the count in that page's header and the badge on the main screen together.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashLaunchTest;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.message.activity.MessageDatailActivity;
import com.pelvania.xiangwuAd.view.message.fragment.MessageChildFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The message tab of an advertiser with three unread messages of four. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends AppTestSupport {

    /** Logs the advertiser in through LoginManager and opens the message tab; returns its "全部" page. */
    static MessageChildFragment openMessageTab(MainActivity main) {
        LoginManager.getInstance().login(main, "", 1, "13800000001", "Abc12345", null, null, code -> { });
        // Login type 1 is taken as the sign that the login finished.
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() == 1);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.navigation_message);
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        waitFor("the categories", () -> tab.getChildFragmentManager().getFragments().size() > 0);
        // Index 0 is taken as the "全部" page, the first child fragment in the tab's manager.
        MessageChildFragment all = (MessageChildFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Four is the seeded message count for this account.
        waitFor("the messages", () -> all.mAdapter.getData().size() == 4);
        return all;
    }

    @Test
    public void listsReadsAndClearsMessages() {
        SplashLaunchTest.laterRun(); // consent given and the first launch done earlier
        LoginManager.getInstance().cleanLoginInfo(); // no one logged in yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageChildFragment all = openMessageTab(main);
        TextView badge = main.findViewById(R.id.tv_message_count);
        waitFor("the unread count", () -> "未读 3条".contentEquals(all.mTvAll.getText()));
        assertEquals("合同待签署", all.mAdapter.getData().get(0).getMsgTitle()); // newest first

        // a category's page lists only its messages
        MessageFragment tab = (MessageFragment) all.getParentFragment();
        ((ViewPager) tab.getView().findViewById(R.id.viewPager)).setCurrentItem(4); // 全部 认证 产品 素材 投放
        // The wait scans all child fragments for the one whose "id" argument is 326003 and
        // requires it to list exactly one message, "投放开始".
        waitFor("the 投放 page", () -> tab.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> "326003".equals(f.getArguments().getString("id"))
                        && ((MessageChildFragment) f).mAdapter.getData().size() == 1
                        && "投放开始".equals(((MessageChildFragment) f).mAdapter.getData().get(0).getMsgTitle())));

        // opening an unread one marks it read and lowers the count and the badge
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1080 by 2000 size makes the list bind its rows, so
        // position 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail screen's intent is only recorded and never built, so the drop in the count
        // below follows from the click alone.
        assertEquals(MessageDatailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor("the count to drop", () -> "未读 2条".contentEquals(all.mTvAll.getText())
                && badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        // "105001" is the status the first message must carry after being opened.
        assertEquals("105001", all.mAdapter.getData().get(0).getMsgStatus());

        // 全部已读 clears them all
        TextView readAll = all.getView().findViewById(R.id.tv_unread_message);
        assertEquals("全部已读", readAll.getText().toString());
        readAll.performClick();
        // Zero unread must hide the badge rather than show "0".
        waitFor("all read", () -> "未读 0条".contentEquals(all.mTvAll.getText()) && badge.getVisibility() == View.GONE);
    }
}
