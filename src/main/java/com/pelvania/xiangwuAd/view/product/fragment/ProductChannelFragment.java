/*
 * Renders the case-description HTML passed through newInstence in a WebView, and a tap on any
 * image in it opens that image in a picture dialog. initData configures the WebView and registers
 * a javaScriptInterface under the name "imagelistner". It then loads the HTML wrapped by
 * StringUtils.getHtmlData2, or shows the empty view when the description is empty. Each time a
 * page finishes loading, setsetWebImageClick injects a script that routes image clicks to
 * openImage, which builds the dialog on the UI thread. The fragment has no presenter and does no
 * view setup of its own.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.luck.picture.lib.photoview.PhotoView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告频道界面
 *
 */
public class ProductChannelFragment extends BaseFragment {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    public static ProductChannelFragment newInstence(String caseDescription){
        ProductChannelFragment fragment=new ProductChannelFragment();
        Bundle bundle=new Bundle();
        bundle.putString("caseDescription",caseDescription);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_produce_channel;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Numbers every img element by its position and sets its onclick to call
     * window.<jsName>.openImage(src, pos). jsName must match the name given to
     * addJavascriptInterface, or the click finds no object. Running the script again just
     * reassigns the handlers.
     */
    private void setsetWebImageClick(WebView webViews,String jsName) {
        String call = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window."+jsName+".openImage(this.src,this.pos);}}})()";
        webViews.loadUrl(call);
    }

    @Override
    protected void initData() {
        String casedescription=getArguments().getString("caseDescription");

        WebSettings setting = webView.getSettings();
        // JavaScript has to be on for both the injected click script and the bridge call to run.
        setting.setJavaScriptEnabled(true);
        javaScriptInterface jSInterface = new javaScriptInterface();
        webView.addJavascriptInterface(jSInterface,"imagelistner");
        setting.setUseWideViewPort(true);//HTML页面自适应手机屏幕
        setting.setLoadWithOverviewMode(true);//进行缩放
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setAllowFileAccess(false);
        setting.setSaveFormData(false);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, which is why the version check is
            // needed.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection waits until the page has finished so that all img elements are already
                // in the DOM.
                setsetWebImageClick(view, "imagelistner");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false makes the WebView load followed links itself instead of handing
                // them to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        if(!TextUtils.isEmpty(casedescription)){
            empty_view.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String blogContent= StringUtils.getHtmlData2(casedescription);
            // With a null base URL, relative image or link paths in the HTML have no base to
            // resolve against.
            webView.loadDataWithBaseURL(null,""+blogContent,  "text/html", "utf-8", null);
        }else {
            empty_view.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }



    public  class javaScriptInterface {

        @JavascriptInterface
        public void openImage(final String img,int position) {
            Logger.e("----> " + img + "   "+position);
            // Bridge calls arrive on a WebView background thread, so the view and dialog work is
            // posted to the UI thread. position is only logged, and the dialog always opens the
            // single image at index 0.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //展示图片
                    List<PhotoView> photoViews = new ArrayList<>();
                    PhotoView photo = new PhotoView(getActivity());
                    GlideLoadUtil.displayBigImage(img, photo);
                    photoViews.add(photo);
                    DialogUtil.showPicDialog(getActivity().getSupportFragmentManager(), 0, photoViews,true);
                }
            });

        }


    }

}
