/*
 * Shows one article. The title, time and html body passed in through gotoWebHtmlActivity appear at
 * once, and when an articleId is present HomeWebViewPresenter is asked for the article; the public
 * view fields and initHtmlWebView are what it can update. Links tapped inside the page go to the
 * external browser, and a share button shares by article id. The WebView is detached and destroyed
 * in onDestroy.
 */
package com.pelvania.xiangwuAd.view.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.ShareManager;
import com.pelvania.xiangwuAd.view.main.presenter.HomeWebViewPresenter;
import com.pelvania.xiangwuAd.view.mine.activity.HelpDetailActivity;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

/**
 * 描述：文章详情。先显示列表带过来的内容，再按 articleId 取最新的正文和发布时间。
 */
public class HomeWebViewActivity extends BaseTitleBarActivity {

    public TextView tvTitle;
    /**
     * Filled by HomeWebViewPresenter with the article's creation time.
     */
    public TextView tvTime;
    public WebView webView;

    private HomeWebViewPresenter mPresenter;
    private String mArticleId;

    /**
     * All four values travel as string extras; initData skips the body load and the fetch when
     * content or articleId is null or empty.
     */
    public static void gotoWebHtmlActivity(Context context, String content, String title, String time, String articleId) {
        Intent intent = new Intent(context, HomeWebViewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_home_webview;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new HomeWebViewPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.article_detail));
        tvTitle = findViewById(R.id.tv_title_name);
        tvTime = findViewById(R.id.tv_time);
        webView = findViewById(R.id.webView);
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are on so article html that uses scripts can run; a wide
        // viewport with overview mode fits wide content to the screen width.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links in an article open outside, the article stays on this page.
                if (url.startsWith("http")) {
                    HelpDetailActivity.openBrowser(HomeWebViewActivity.this, url);
                }
                // Returning true for every URL keeps the WebView from navigating; URLs not
                // starting with "http" are dropped, while both http and https match that prefix.
                return true;
            }
        });
        // 分享
        rightImageTwo.setVisibility(View.VISIBLE);
        rightImageTwo.setOnClickListener(v -> {
            // Sharing needs the id, so on a page opened without articleId the share icon does
            // nothing.
            if (!TextUtils.isEmpty(mArticleId)) {
                ShareManager.getInstance().articlShareById(this, mArticleId);
            }
        });
    }

    @Override
    protected void initData() {
        mArticleId = getIntent().getStringExtra("articleId");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTime.setText(getIntent().getStringExtra("time"));
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            // A null or empty content extra leaves the WebView blank until the presenter supplies
            // a body.
            initHtmlWebView(content);
        }
        if (!TextUtils.isEmpty(mArticleId)) {
            mPresenter.getArticleById(mArticleId);
        }
    }

    /**
     * Shows an article's html body.
     */
    public void initHtmlWebView(String html) {
        if (html == null) {
            return;
        }
        // The body goes through StringUtils.getHtmlData before loading, with a null base URL, so
        // no site origin is given for relative links.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(html), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The WebView is removed from its parent before destroy, and the field is nulled
            // afterwards so later code sees null.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
