package com.pelvania.xiangwuAd.view.order.activity;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 电子签约页面：在 X5 WebView 中打开 Intent 里的签署地址（"url" 或 "eSignurl"）。
 */
public class ESignWebViewActivity extends BaseTitleBarActivity {

    public WebView webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_esign_webview;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setPageTitle("电子签约");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("eSignurl");
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
