// Stands in for AgentWeb's AgentWeb: the builder chain with(activity).setAgentWebParent(...).useDefaultIndicator(...)
// .setWebChromeClient(...).setWebViewClient(...).interceptUnkownUrl().createAgentWeb().ready().get(), which puts an
// android.webkit.WebView with a progress line into the given parent, and the loader, back handling and life cycle over it.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class AgentWeb {

    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1677FF");

    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final View mIndicator;
    private final WebChromeClient mWebChromeClient;
    private final WebViewClient mWebViewClient;
    private final boolean mInterceptUnknownUrl;
    private boolean mReady;

    private final IUrlLoader mUrlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        @Override
        public void loadData(String data, String mimeType, String encoding) {
            mWebView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
        }
    };

    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        @Override
        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        @Override
        public void onDestroy() {
            mWebView.stopLoading();
            if (mFrame.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            }
            mFrame.removeAllViews();
            mWebView.destroy();
        }
    };

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.mActivity;
        mWebChromeClient = builder.mWebChromeClient != null ? builder.mWebChromeClient : new WebChromeClient();
        mWebViewClient = builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient();
        mInterceptUnknownUrl = builder.mInterceptUnknownUrl;

        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mUseIndicator) {
            mIndicator = new View(activity);
            mIndicator.setBackgroundColor(builder.mIndicatorColor == 0 ? DEFAULT_INDICATOR_COLOR : builder.mIndicatorColor);
            mIndicator.setPivotX(0);
            mIndicator.setScaleX(0);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            mIndicator = null;
        }
        if (builder.mLayoutParams != null) {
            builder.mParent.addView(mFrame, builder.mLayoutParams);
        } else {
            builder.mParent.addView(mFrame);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void ready() {
        if (mReady) {
            return;
        }
        mReady = true;
        // Only these four settings are set here, while AgentWeb's default settings also set up
        // caching, zoom controls and file access for the WebView.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebChromeClient.setIndicator(mIndicator);
        mWebViewClient.setInterceptUnknownUrl(mInterceptUnknownUrl);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseIndicator;
        private int mIndicatorColor;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private boolean mInterceptUnknownUrl;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            mParent = v;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder mBuilder;

        IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        /** A progress line along the top; color 0 takes the default colour. */
        public CommonBuilder useDefaultIndicator(int color) {
            mBuilder.mUseIndicator = true;
            mBuilder.mIndicatorColor = color;
            return new CommonBuilder(mBuilder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder mBuilder;

        CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mBuilder.mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mBuilder.mWebViewClient = webViewClient;
            return this;
        }

        /** Links of schemes other than http(s) are dropped instead of handed to another app. */
        public CommonBuilder interceptUnkownUrl() {
            mBuilder.mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mBuilder));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /** Sets up the WebView: JavaScript, DOM storage and the two clients. */
        public PreAgentWeb ready() {
            mAgentWeb.ready();
            return this;
        }

        public AgentWeb get() {
            mAgentWeb.ready();
            return mAgentWeb;
        }
    }
}
