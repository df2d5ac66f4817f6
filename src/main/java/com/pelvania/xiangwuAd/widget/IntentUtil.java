/*
 * Static helpers that start screens from a given context, passing a display title under the
 * "title" extra where one is given. None adds FLAG_ACTIVITY_NEW_TASK, so on Android the context is
 * expected to be an Activity for startActivity to succeed.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.content.Intent;

import com.pelvania.xiangwuAd.view.home.BeingOrderActivity;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.main.AcrticleMoreListActivity;
import com.pelvania.xiangwuAd.view.main.ProductMoreListActivity;
import com.pelvania.xiangwuAd.view.mine.activity.MyConcernedProductActivity;

/**
 * 页面跳转共用
 */

public class IntentUtil {

    /**
     * 跳转正在下单
     */
    public static void homeJump2BeingOrderActivity(Context context) {
        // Starts the screen with no extras.
        context.startActivity(new Intent(context, BeingOrderActivity.class));
    }

    /**
     * 跳转到宝贝文章列表
     */
    public static void homeJump2HomeTabMoreListActivity(Context context, String value) {
        Intent intent = new Intent(context, AcrticleMoreListActivity.class);
        // Uses the same "title" key as the other helpers in this class, so a rename has to be made
        // in each of them.
        intent.putExtra("title", value);
        context.startActivity(intent);
    }

    /**
     * 跳转到登录
     */
    public static void homeJump2LoginActivity(Context context) {
        // Starts login with no extras; the current screen stays on the back stack beneath it.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 跳转到我收藏的 宝贝候选区
     */
    public static void homeJump2MyConcernedProductActivity(Context context, String value) {
        Intent intent = new Intent(context, MyConcernedProductActivity.class);
        intent.putExtra("title", value);
        context.startActivity(intent);
    }

    /**
     * 跳转到更多产品
     */
    public static void homeJump2ProductMoreListActivity(Context context, String value) {
        Intent intent = new Intent(context, ProductMoreListActivity.class);
        intent.putExtra("title", value);
        context.startActivity(intent);
    }

    /**
     * 跳转到更多产品
     */
    public static void homeJump2ProductMoreListActivity2(Context context, String value, String value2) {
        Intent intent = new Intent(context, ProductMoreListActivity.class);
        intent.putExtra("title", value);
        // Adds a second extra, "title_code", beside the title. The one-argument variant sends only
        // the title.
        intent.putExtra("title_code", value2);
        context.startActivity(intent);
    }
}
