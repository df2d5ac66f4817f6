package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;

/**
 * 描述：广告预览，在应用内的网页页面打开输入的 http/https 地址
 */
public class WebAdActivity extends WebH5ViewActivity {

    public static void startAdActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebAdActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
