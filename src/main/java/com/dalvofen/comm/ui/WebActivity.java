/*
 * Subclass of AdActivity that keeps its loading, title and back-history behavior but swaps the
 * layout: start launches this class through AdActivity's shared launcher, and initPage inflates
 * activity_web, wires its own back button to finish, and passes its views to showPage.
 */
package com.dalvofen.comm.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.comm.plugin.AdActivity;

/**
 * Landing page of the icon and text-link ads: the same page as AdActivity in its own layout.
 */
public class WebActivity extends AdActivity {

    public static void start(Context context, String title, String url) {
        start(context, WebActivity.class, title, url);
    }

    @Override
    protected void initPage() {
        setContentView(R.layout.activity_web);
        findViewById(R.id.ibtn_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showPage((TextView) findViewById(R.id.tv_title), (ProgressBar) findViewById(R.id.pro_percent),
                (WebView) findViewById(R.id.webView));
    }
}
