/*
 * Shows either a remote page or an HTML string inside an AgentWeb view placed in the layout's
 * container, chosen from intent extras set by the two static launchers. initView creates and shows
 * a loading dialog, and the chrome client dismisses it whenever progress reaches 100. When the
 * page asks for a file, its ValueCallback is stored in a field and take() opens an image picker,
 * going through the permission dispatcher first if permissions are missing. onActivityResult then
 * hands the picked Uri to the stored callback and clears the field. The back key, back press and
 * the toolbar's left button step back through web history before closing the activity, and pause,
 * resume and destroy are forwarded to the AgentWeb instance.
 */
package com.pelvania.xiangwuAd.widget;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.utils.PermissionUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.view.login.activity.AgentCertificationActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.reactivex.annotations.NonNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class WebH5ViewActivity extends BaseTitleBarActivity {

    /**
     * Used as the log tag and as the fragment tag of the loading dialog.
     */
    private String TAG = "WebViewActivity";

    /**
     * Request code shared by take() and onActivityResult to recognise the image chooser's result.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Checked before opening the chooser, and checked again after every chooser result, where any
     * missing one closes the activity.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Container that AgentWeb fills with its WebView.
     */
    @BindView(R.id.webView)
    LinearLayout linWeb;

    /**
     * Last Uri the picker returned. It is kept across results, so an OK result with no data
     * delivers the previous pick again, or null if nothing has been picked yet.
     */
    private Uri imageUri;
    /**
     * Pending callback from the single-Uri openFileChooser path. It is non-null only while a
     * chooser is open.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array. At most one is kept, since a
     * new request first answers the old one.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * url, title and content are filled from extras in initIntent; a non-empty url wins over
     * content.
     */
    private String url;
    private String title;
    private String content;
    private LoadingDialogFragment mLoadingDialog;
    /**
     * Null until initWebView runs, which is why onPause and onDestroy check it first.
     */
    private AgentWeb webView;

    /**
     * 通过html加载内容
     *
     * @param context 上下文
     * @param content 内容
     * @param title   标题
     */
    public static void gotoDataWebActivity(Context context, String content, String title) {
        // No url extra is set here, so initWebView falls through to loading content as HTML.
        Intent intent = new Intent(context, WebH5ViewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void gotoWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebH5ViewActivity.class);
        Log.e("WebViewActivity", "gotoWebActivity: " + "" + url);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Called from initData and again from onNewIntent, so a new intent re-reads all three extras
     * and builds a fresh AgentWeb into linWeb.
     */
    private void initIntent(Intent intent) {
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(title)) {
            setPageTitle(title);
            // Only for this exact title, a close icon appears that finishes this screen and, if
            // present, the static AgentCertificationActivity instance as well.
            if (TextUtils.equals(title, "代理人考试")) {
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.close_web);
                rightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The static reference is checked for null because that screen may not be
                        // open.
                        if (AgentCertificationActivity.agentCertificationActivity != null) {
                            AgentCertificationActivity.agentCertificationActivity.finish();
                        }
                        finishActivity();
                    }
                });
            }
        } else {
            setPageTitle(true);
        }
        initWebView();
        view_top.setVisibility(View.GONE);
    }

    private void initWebView() {
        // The two client fields are instance initializers, so they already exist when this runs
        // during initData.
        webView = AgentWeb.with(this).setAgentWebParent(linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(0)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .interceptUnkownUrl()
                .createAgentWeb().ready().get();

        if (!TextUtils.isEmpty(url)) {
            webView.getUrlLoader().loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            webView.getUrlLoader().loadData(content, "text/html", "utf-8");
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Runs on every load that reaches 100, and it needs mLoadingDialog to have been set by
            // initView.
            if (i == 100) {
                mLoadingDialog.dismissDialog();
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }


        // The single-Uri path calls take() directly, without going through the permission
        // dispatcher.
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            uploadMessage = valueCallback;
            take();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // An older pending request is answered with null before it is replaced, so the WebView
            // is not left waiting on it.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            uploadMessageAboveL = valueCallback;
            // When permissions are missing, the dispatcher may show a rationale or ask the system,
            // and calls take() once they are granted.
            if (PermissionUtil.lacksPermissions(WebH5ViewActivity.this, PERMISSIONS)) {
                WebH5ViewActivityPermissionsDispatcher.takeWithPermissionCheck(WebH5ViewActivity.this);
            } else {
                take();
            }
            // Returning true tells the WebView that the activity owns the chooser and will answer
            // the callback.
            return true;
        }
    };


    WebViewClient webViewClient =new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // mailto links go to an external app through ACTION_VIEW, and a missing app is only
            // logged. Every other URL loads in this same WebView, and true is returned in both
            // cases.
            if(s.startsWith("mailto:")){
                Uri uri = Uri.parse(s);
                Intent mailIntent  = new Intent(Intent.ACTION_VIEW, uri);//ACTION_VIEW
                try {
                    webView.getContext().startActivity(mailIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "no activity for " + s, e);
                }
            }else{
                webView.loadUrl(s);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().contains("")) {
                titleText.setText(webView.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Stops the failed load and clears what is shown.
            super.onReceivedError(webView, i, s, s1);
            webView.stopLoading();
            webView.clearView();
        }
    };



    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            } else results = new Uri[]{imageUri};
        }
        if (results != null) {
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        } else {
            results = new Uri[]{imageUri};
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
        return;
    }

    /**
     * Null or empty URLs return false. Any other URL is rewritten by WebViewUtil.processUrl and
     * then loaded.
     */
    public static boolean shouldOverrideUrlLoading1(WebView webView, String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        String processedUrl = WebViewUtil.processUrl(url);
        webView.loadUrl(processedUrl);
        return true;
    }

    @Override
    protected void initData() {
        initIntent(getIntent());
    }

    @Override
    protected void initView() {
       // The dialog created here is the one the chrome client dismisses at 100% progress.
       mLoadingDialog= DialogManager.getInstance().getLoadingDialog(this);
        mLoadingDialog.show(getSupportFragmentManager(),TAG);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_webview_h5;
    }

    /**
     * Picks any openable image content; its result comes back to onActivityResult under
     * FILECHOOSER_RESULTCODE.
     */
    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public void take() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }


    // 权限被拒绝
    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public void showDenied() {
    }

    // 权限再次请求
    @OnShowRationale({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public void showRationale(final PermissionRequest requestCode) {
        // Goes straight on to the system permission request without showing any explanation.
        requestCode.proceed();
    }

    // 权限拒绝并且不再提醒 跳转到系统设置 重新打开权限
    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public void never() {
        // Opens this app's system details page so the user can grant the permissions by hand.
        // onActivityResult has no branch for this request code.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback, this returns from the whole method, so the permission
            // check further down is skipped as well.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // On a cancelled result, both callbacks get null and are cleared, so the delivery
            // below finds nothing left to answer.
            if (resultCode != RESULT_OK) {
                if (null != uploadMessage) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (null != uploadMessageAboveL) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            // Only an OK result that carries data replaces imageUri.
            if (resultCode == RESULT_OK && data != null) imageUri = data.getData();
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(imageUri);
                uploadMessage = null;
            }
            if (null != uploadMessageAboveL) {
                // A single picked Uri is wrapped in a one-element array for the array-based
                // callback.
                uploadMessageAboveL.onReceiveValue(new Uri[]{imageUri});
                uploadMessageAboveL = null;
            }
        }

        // After any chooser result that reached this point, a single ungranted permission from
        // PERMISSIONS closes the activity.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            //对需要的权限进行判断
            for (String permission : PERMISSIONS) {
                int i = ContextCompat.checkSelfPermission(this, permission);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    //返回原页面
                    finishActivity();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in history, and only unhandled keys
        // reach the activity.
        if (webView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super runs before the history check, and finishActivity is called only when there is no
        // page to go back to.
        super.onBackPressed();
        if (!webView.back()) {
            finishActivity();
        }
    }

    @OnClick(R.id.toolbar_left)
    @Override
    public void onLeftTextClick() {
        // Goes back one page if possible; otherwise closes the screen.
        if (!webView.back()) {
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.getWebLifeCycle().onDestroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume.
        webView.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can route its REQUEST_TAKE answer to take, never
        // or showDenied.
        WebH5ViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
