/*
 * Landing page that shows an ad link in a WebView: start packs title and url into intent extras
 * and launches the given page class, onCreate calls initPage, and initPage inflates the layout and
 * hands its views to showPage, which sets up and loads the WebView. WebActivity overrides initPage
 * with another layout and reuses showPage. Back steps through the WebView history before closing,
 * and onDestroy destroys the WebView.
 */
package com.dalvofen.comm.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvofen.R;

import app.ad.click.FinishClickListener;

/**
 * Landing page of an ad: the link in a WebView under a title bar with a back button.
 */
public class AdActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public TextView titleView;
    public ProgressBar progressBar;
    public WebView webView;

    public static void start(Context context, String title, String url) {
        start(context, AdActivity.class, title, url);
    }

    /**
     * Shared launcher for this page and its subclasses; a context that is not an Activity has no
     * task to start into, so FLAG_ACTIVITY_NEW_TASK is added for it.
     */
    protected static void start(Context context, Class<? extends Activity> page, String title, String url) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    protected void initPage() {
        setContentView(R.layout.activity_ad);
        findViewById(R.id.ib_back).setOnClickListener(new FinishClickListener(this));
        showPage((TextView) findViewById(R.id.tv_title), (ProgressBar) findViewById(R.id.progress_bar),
                (WebView) findViewById(R.id.web_view));
    }

    /**
     * Loads the url of the intent; links inside the page open in the same WebView.
     */
    protected void showPage(TextView title, ProgressBar progress, WebView web) {
        titleView = title;
        progressBar = progress;
        webView = web;
        // Final so the chrome client can see whether a title was passed; only when it is empty
        // does the page's own title replace it.
        final String givenTitle = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(givenTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again when a later navigation reports
                    // progress below it.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(givenTitle)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Web history first, so back steps through pages opened inside the ad before leaving the
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null only if the page is destroyed before showPage assigned it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
