/*
 * Shows one help article in a WebView inside a scroll view, with a share button in the title bar.
 * initData reads the article id and title from the launching Intent and asks HelpDetailPresenter
 * for the article, and setNewData renders a HelpDetailBean as HTML or shows the empty view
 * instead. A loading dialog opened in initView follows the page's load progress. Links in the page
 * open either another instance of this screen or an external browser. HTML5 fullscreen video is
 * moved into a separate container while the screen orientation is toggled, and the scroll offset
 * recorded by onScroll is restored on the way back to portrait.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HelpDetailBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.ShareManager;
import com.pelvania.xiangwuAd.view.mine.presenter.HelpDetailPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.MyScrollView;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

public class HelpDetailActivity extends BaseTitleBarActivity implements MyScrollView.OnScrollListener {
    /**
     * Used as the fragment tag every time the loading dialog is shown.
     */
    private String TAG = "HelpDetailActivity";
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.title_name)
    public TextView title_name;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.scrollview)
    public  MyScrollView  myScrollView;
    @BindView(R.id.flVideoContainer)
    public FrameLayout flVideoContainer; //加在webview外面的视频全屏view

    /**
     * Created in initPresenter and used by initData to request the article.
     */
    private HelpDetailPresenter mPresenter;
    private String mTitle;
    /**
     * Article id from the Intent extra "id"; while it is null or empty the share button does
     * nothing.
     */
    private String mHelpid;
    private LoadingDialogFragment mLoadingDialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The dialog is shown at once and stays up until onProgressChanged reports 100.
        mLoadingDialog = DialogManager.getInstance().getLoadingDialog(this);
        mLoadingDialog.show(getSupportFragmentManager(), TAG);
        WebSettings webSetting = webView.getSettings();
        // JavaScript must be on both for the APPJS bridge, which pages reach as window.APPJS, and
        // for the script run in onPageFinished.
        webSetting.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSInterface(), "APPJS");
        myScrollView.setOnScrollListener(this);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setSaveFormData(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript exists only from API 19, so on older devices the after-load
                // script is skipped.
                if (Build.VERSION.SDK_INT >= 19) {
                    callEvaluateJavascript(webView, false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Logger.e("----> " + " " + url);
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null){
                    if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        if(TextUtils.equals(url,"http://0.0.0.138/")){
                            Intent intent = new Intent(HelpDetailActivity.this, HelpDetailActivity.class);
                            intent.putExtra("id","138");
                            intent.putExtra("title","签署电子合同");
                            HelpDetailActivity.this.startActivity(intent);

                        }else{
                            if(url.startsWith("http")){
                               openBrowser(HelpDetailActivity.this,url);
                            }
                        }
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            // Holds the callback passed with the current fullscreen view.
            private CustomViewCallback mCallback;
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("ToVmp", "onShowCustomView");
                fullScreen();
               webView.setVisibility(View.INVISIBLE);
               flVideoContainer.setVisibility(View.VISIBLE);
               flVideoContainer.addView(view);
               mCallback = callback;
              super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                Log.i("ToVmp", "onHideCustomView");
                fullScreen();
                webView.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return handleJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return handleJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return handleJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mLoadingDialog.dismissDialog();
                }else{
                    mLoadingDialog.show(getSupportFragmentManager(),TAG);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Routes page console output to the app log with level, source and line, which
                // helps debug the article HTML.
                Logger.e(getClass().getName(), String.format("[%s] sourceID: %s lineNumber: %s message: %s",
                        consoleMessage.messageLevel(),
                        consoleMessage.sourceId(),
                        consoleMessage.lineNumber(),
                        consoleMessage.message()));
                return super.onConsoleMessage(consoleMessage);
            }

        });
        rightImageTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles orientation: if the current configuration is portrait it requests landscape,
     * otherwise it requests portrait. The scroll restore is posted so that it runs after the
     * layout for the new orientation.
     */
    private void fullScreen() {
        //切换横竖屏
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
            myScrollView.post(new Runnable() {
                @Override
                public void run() {
                    myScrollView.scrollTo(0,scrollY);
                }
            });
        }
    }

    /**
     * Starts a chooser for an ACTION_VIEW intent only if some activity can handle the parsed URI;
     * otherwise it shows a toast instead of letting startActivity throw.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }else {
            ToastUtils.show("链接错误或无浏览器");
        }
    }

    public class JSInterface {


        @JavascriptInterface
        public void setVideoMore() {

        }


        @JavascriptInterface
        public void Gotohelp( int id) {
            Logger.e("----> " + " " + id);
            Intent intent = new Intent(HelpDetailActivity.this, HelpDetailActivity.class);
            intent.putExtra("id","" + id);
            intent.putExtra("title","签署电子合同");
            HelpDetailActivity.this.startActivity(intent);

        }
    }
    /**
     * Runs window.onload.videoMore() in the loaded page and ignores the returned value.
     */
    private void callEvaluateJavascript(WebView webView, final boolean isClick) {
        String functionName = "onload.videoMore()";
        webView.evaluateJavascript("window." + functionName,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Both extras may be null; the id is passed to the presenter unchanged.
        mHelpid = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        setPageTitle(mTitle);
        mPresenter.getHelpDraftById(mHelpid);
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new HelpDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_detail;
    }

    protected boolean handleJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
        return false;
    }

    protected boolean handleJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
        return false;
    }

    protected boolean handleJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so it receives the results of the activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, and clearCache(true) also
        // removes cached files on disk.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }

    }


    @Override
    @OnClick({R.id.toolbar_right_two})
    public void onLeftClick(View view) {
        // Shares only when an article id is known.
        if (view.getId() == R.id.toolbar_right_two&&!TextUtils.isEmpty(mHelpid)){
           ShareManager.getInstance().helpShareById(this,mHelpid);
        }
    }
     /**
      * Last positive scroll offset, restored by fullScreen when returning to portrait.
      */
     private int scrollY = 0;
    @Override
    public void onScroll(int scrollY) {
        // Values of 0 or less are ignored so they never overwrite the last real position; a report
        // of 640 followed by 0 leaves 640.
        if (scrollY>0){
            this.scrollY = scrollY;
        }
    }

    public void setContentTitle() {
        title_name.setText(mTitle);
     }

    public void setNewData(HelpDetailBean teamBean) {
        // The article's pcTitle wins when present; otherwise the title from the Intent is kept.
        title_name.setText(TextUtils.isEmpty(teamBean.getPcTitle()) ? mTitle:teamBean.getPcTitle());
         if (TextUtils.isEmpty(teamBean.getContent())) {
             empty_view.setVisibility(View.VISIBLE);
             webView.setVisibility(View.GONE);
         }else {
             empty_view.setVisibility(View.GONE);
             webView.setVisibility(View.VISIBLE);
             Log.e("TAG",teamBean.getContent());
             // The raw content is passed through StringUtils.getHtmlData before loading.
             String css = StringUtils.getHtmlData(teamBean.getContent());
             // Unlike loadData, loadDataWithBaseURL takes raw HTML, so non-ASCII text and
             // characters such as '#' need no percent-encoding.
             webView.loadDataWithBaseURL(null, css + "", "text/html", "utf-8", null);
        }
         // createInstance must come before getInstance, which throws IllegalStateException
         // otherwise.
         CookieSyncManager.createInstance(HelpDetailActivity.this);
         CookieSyncManager.getInstance().sync();
    }
}
