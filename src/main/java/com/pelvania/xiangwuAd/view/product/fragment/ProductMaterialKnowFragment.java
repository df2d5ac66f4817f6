/*
 * Shows a product's case text as a web page, or an empty placeholder when there is none.
 * newInstence puts the text into the fragment's arguments under "productCase", and initData reads
 * it back, sets up the WebView, and then makes exactly one of the two bound views visible. The
 * fragment loads nothing else and has no presenter.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;

public class ProductMaterialKnowFragment extends BaseFragment {


    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    /**
     * The text stored under "productCase" is what initData later reads; a null or empty value ends
     * with the empty view shown instead of the page.
     */
    public static ProductMaterialKnowFragment newInstence(String productCase){
        ProductMaterialKnowFragment fragment =new ProductMaterialKnowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productCase", productCase);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_produce_material_know;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Relies on the arguments Bundle set in newInstence; a fragment created without arguments
        // would have getArguments() return null here.
        String productCase =getArguments().getString("productCase");


        WebSettings settings = webView.getSettings();
        //启动JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);  //支持 viewport 宽度
        settings.setLoadWithOverviewMode(true);    //缩放至屏幕的大小（适应屏幕大小）
        webView.getSettings().setSupportZoom(false);    //设置是否支持缩放
        settings.setBuiltInZoomControls(false);    //隐藏缩放控件
        webView.getSettings().setAllowFileAccess(false);    //禁止访问文件
        webView.getSettings().setSaveFormData(false);       //设置WebView 是否保存表单数据
        webView.getSettings().setDomStorageEnabled(true);   //设置是否开启本地DOM存储  (告诉浏览器,是否应该启用DOM storage API功能)
        webView.getSettings().setBlockNetworkImage(false);  //不阻止加载网络图片
        // setMixedContentMode only exists from API 21, so older devices keep the WebView's default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {        //Android 5.0(API 21)以上可以设置混合内容加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //混合内容兼容模式
        }
        // 链接在 WebView 内部打开
        webView.setWebViewClient(new WebViewClient(){
            // Returning false lets the WebView load every clicked URL itself instead of passing it
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // A plain WebChromeClient gives the page the default handling of browser events such as
        // JavaScript dialogs and progress.
        webView.setWebChromeClient(new WebChromeClient());
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder and
        // hides the WebView.
        if (!TextUtils.isEmpty(productCase)) {
            empty_view.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The raw case text goes through StringUtils.getHtmlData2 first; its result is what
            // the WebView renders.
            String iframeContent = StringUtils.getHtmlData2(productCase);
            // With a null base URL the page is given about:blank as its base, so relative links
            // inside the HTML do not resolve to any server.
            webView.loadDataWithBaseURL(null, "" + iframeContent, "text/html", "utf-8", null);
        }else {
            empty_view.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is needed because all content comes from the fragment's own arguments.
        return null;
    }
}
