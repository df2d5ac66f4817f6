package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProtocolInfoBean;
import com.pelvania.xiangwuAd.view.mine.presenter.ProtocolPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

/**
 * 描述：协议与说明页（用户协议、隐私政策、平台介绍、网站声明），按 pageId 取标题和 html 正文。
 */
public class ProtocolWebViewActivity extends BaseTitleBarActivity {

    private TextView tvEmpty;
    private WebView webView;
    private ProtocolPresenter mPresenter;

    /**
     * @param pageId 1 平台介绍，2 网站声明，4/8 隐私政策，5/7 用户协议
     */
    public static void gotoActivity(Context context, String pageId) {
        Intent intent = new Intent(context, ProtocolWebViewActivity.class);
        intent.putExtra("pageId", pageId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_protocol_webview;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new ProtocolPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        tvEmpty = findViewById(R.id.tv_empty);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        setPageTitle();
        mPresenter.getProtocolInfo(getIntent().getStringExtra("pageId"));
    }

    public void onSuccess(Object data) {
        if (!(data instanceof ProtocolInfoBean)) {
            onFailure("");
            return;
        }
        ProtocolInfoBean bean = (ProtocolInfoBean) data;
        setPageTitle(bean.getAppTitle());
        tvEmpty.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(bean.getContent() == null ? "" : bean.getContent()), "text/html", "utf-8", null);
    }

    public void onFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
        tvEmpty.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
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
