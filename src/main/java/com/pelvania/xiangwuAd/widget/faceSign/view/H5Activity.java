/*
 * Hosts a WebView for an outside page and controls what that page may do on the device. initData
 * picks the address from the intent, records its host and loads it into the WebView that initView
 * configured. The chrome client checks later device-permission requests against that recorded
 * host. It routes file picks through startActivityForResult, with mFilePathCallback holding the
 * pending answer until onActivityResult delivers it. The view client loads ordinary web links in
 * place and treats any other scheme as the page handing control back to the app.
 */
package com.pelvania.xiangwuAd.widget.faceSign.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

/**
 * Shows an e签宝 page: the contract signing page (extra "url" with "signEleCont" true, or
 * "eSignurl") or the face-recognition page (extra "url"). The page may use the camera and pick
 * files; when it hands back to the app (a link that is not http/https, the service's return
 * address) the screen closes with RESULT_OK, the back key closes it with RESULT_CANCELED.
 */
public class H5Activity extends BaseTitleBarActivity {

    /**
     * Ties onActivityResult back to the chooser opened in onShowFileChooser.
     */
    private static final int FILE_CHOOSER_REQUEST = 1002;

    private WebView mWebView;
    /**
     * The chooser answer the WebView is waiting for; non-null only while a pick is in progress.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Host of the loaded address, compared case-insensitively with permission-request origins;
     * stays null when initData had no address to load.
     */
    private String mPageHost;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_h5;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mWebView = findViewById(R.id.h5_webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Lets the page start camera video without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load http/https links itself; any other scheme
                // ends the screen.
                return handleUrl(request.getUrl());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // the face check films the user; only the page the app opened may do so
                Uri origin = request.getOrigin();
                // With no loaded address mPageHost is null, equalsIgnoreCase(null) is false, and
                // every request is denied.
                if (origin != null && origin.getHost() != null && origin.getHost().equalsIgnoreCase(mPageHost)) {
                    // Grants exactly the resources the page asked for, nothing more.
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier pick still pending gets null, which tells the WebView it was
                // cancelled, before the new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                try {
                    startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
                } catch (Exception e) {
                    // When no app can handle the chooser intent, the callback is dropped and false
                    // tells the WebView that no chooser was shown.
                    mFilePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * True when the app takes the link: the service hands back (any scheme but http/https).
     */
    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        // The caller gets the hand-back link as the result intent's data.
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
        return true;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean signEleCont = intent.getBooleanExtra("signEleCont", false);
        String url = intent.getStringExtra("url");
        String eSignUrl = intent.getStringExtra("eSignurl");
        // "url" wins; "eSignurl" is used only when "url" is missing or empty.
        if (TextUtils.isEmpty(url)) {
            url = eSignUrl;
        }
        // The signing title is shown whenever signEleCont is true or "eSignurl" is non-empty, even
        // if the page actually loaded came from "url".
        setPageTitle(signEleCont || !TextUtils.isEmpty(eSignUrl) ? "签署合同" : "实名认证");
        if (!TextUtils.isEmpty(url)) {
            mPageHost = Uri.parse(url).getHost();
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && mFilePathCallback != null) {
            // parseResult turns the chooser result into the Uri array the page expects; the field
            // is then cleared so the callback is answered only once.
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's own history first; only on the first page does the default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Frees the WebView before the activity tears down.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
