/*
 * Shows a protocol text fetched by ProtocolPresenter and reports the user's agreement back to the
 * caller. The checkbox starts from the caller's "is_check" extra; onSuccess loads the protocol
 * html, and onFailure shows the empty view instead. Every way out (the confirm button, back, and
 * the left title text) goes through finishWithResult, so the result always carries the checkbox
 * state.
 */
package com.pelvania.xiangwuAd.view.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProtocolInfoBean;
import com.pelvania.xiangwuAd.view.mine.presenter.ProtocolPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

/**
 * 描述：协议页（如框架协议 type "6"）。页面底部勾选同意后返回 RESULT_OK，未勾选返回 RESULT_CANCELED。
 */
public class WebViewLocationActivity extends BaseTitleBarActivity {

    private WebView webView;
    private TextView tvEmpty;
    private AppCompatCheckBox cbAgree;
    private ProtocolPresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_webview_location;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new ProtocolPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        tvEmpty = findViewById(R.id.tv_empty);
        cbAgree = findViewById(R.id.cb_user_agreement);
        webView.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Confirming ticks the box first, so this path always returns RESULT_OK.
            cbAgree.setChecked(true);
            finishWithResult();
        });
    }

    @Override
    protected void initData() {
        setPageTitle();
        cbAgree.setChecked(getIntent().getBooleanExtra("is_check", false));
        String type = getIntent().getStringExtra("type");
        // A missing or empty "type" extra falls back to "6".
        mPresenter.getProtocolInfos(TextUtils.isEmpty(type) ? "6" : type);
    }

    public void onSuccess(Object data) {
        if (!(data instanceof ProtocolInfoBean)) {
            // A payload of the wrong type is handled as a failure with an empty message, so the
            // empty view shows with no toast.
            onFailure("");
            return;
        }
        ProtocolInfoBean bean = (ProtocolInfoBean) data;
        setPageTitle(bean.getAppTitle());
        tvEmpty.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Null content becomes an empty string, so a page still loads and replaces any earlier
        // one.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(bean.getContent() == null ? "" : bean.getContent()), "text/html", "utf-8", null);
    }

    public void onFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
        tvEmpty.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    /**
     * The tick state of the box goes back to the caller as the result code.
     */
    private void finishWithResult() {
        // The caller's own intent is reused, so its extras such as "type" come back along with the
        // updated "is_check".
        Intent intent = getIntent();
        intent.putExtra("is_check", cbAgree.isChecked());
        setResult(cbAgree.isChecked() ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onLeftTextClick() {
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
