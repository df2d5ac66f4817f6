/*
 * Shows a product's HTML introduction in the com.tencent.smtt.sdk WebView, and a tap on any image
 * opens it in a picture dialog. Before loading, initData parses the HTML with Jsoup and rewrites
 * every img to the screen width. When both width and height attributes are present it scales the
 * height from them, and it adds those scaled heights together. When that sum lands in a narrow
 * range, the WebView's layout height is set explicitly. After each page load, an injected script
 * routes image clicks through the javaScriptInterface registered as "imagelistner", which opens
 * the dialog on the UI thread.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.luck.picture.lib.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ProductIntroduceFragment extends BaseFragment {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.ll_web)
    public LinearLayout ll_web;

    /**
     * The HTML travels as the "content" argument so it comes back with the fragment when it is
     * re-created, and initData reads it from there.
     */
    public static ProductIntroduceFragment newInstence(String content) {
        ProductIntroduceFragment fragment = new ProductIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_product_introduce;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Gives each img its index and an onclick that calls window.<jsName>.openImage(src, pos).
     * jsName has to equal the interface name registered in initData.
     */
    private void setsetWebImageClick(WebView webViews, String jsName) {
        String call = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window." + jsName + ".openImage(this.src,this.pos);}}})()";
        webViews.loadUrl(call);
    }

    @Override
    protected void initData() {
        String content = getArguments().getString("content");

        // These settings belong to the smtt WebView rather than android.webkit, though the calls
        // mirror the platform ones.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        javaScriptInterface jSInterface = new javaScriptInterface();
        webView.addJavascriptInterface(jSInterface, "imagelistner");
        setting.setUseWideViewPort(true);//HTML页面自适应手机屏幕
        setting.setLoadWithOverviewMode(true);//进行缩放
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setAllowFileAccess(false);
        setting.setSaveFormData(false);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(2);//混合内容兼容模式
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, because the img elements exist only once the
                // page is built.
                setsetWebImageClick(view, "imagelistner");

            }

            // JavaScript is switched on again at the start of every page load, so the script
            // injected in onPageFinished can run.
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                //获取支持javaScript
                webView.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // Empty or missing content shows the empty view and skips parsing and loading altogether.
        if (TextUtils.isEmpty(content)) {
            empty_view.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Log.e("TAG", content);
            Document doc = Jsoup.parse(content);
            // This matches every img element anywhere in the document, including nested ones.
            ArrayList<Element> imgElements = doc.getElementsByTag("img");
            // Screen width in pixels. Every img is forced to this width, whatever its original
            // size.
            int phoneWidth = ScreenUtils.getScreenWidth(getContext());
            // height holds only the latest image's scaled height. webHight totals the scaled
            // heights of images with usable numeric sizes and skips those that fall back to auto.
            int height = 0;
            int webHight = 0;

            for (Element img : imgElements) {
                Attributes attributes = img.attributes();
                String imgWidth = "";
                String imgHeight = "";
                // Picks up the width and height attributes by exact key; other attributes are only
                // logged.
                for (Attribute a : attributes) {
                    String otherSrc = a.getValue();
                    String key = a.getKey();
                    Logger.e("----> otherSrc    " + otherSrc);
                    if (TextUtils.equals(key, "width")) {
                        imgWidth = a.getValue();
                        Logger.e("----> imgWidth    " + otherSrc);
                    }
                    if (TextUtils.equals(key, "height")) {
                        imgHeight = a.getValue();
                        Logger.e("----> imgHeight    " + otherSrc);
                    }
                }
                // Both attributes must be present. An image with only one of them falls to the
                // else branch and gets an auto height.
                if (!TextUtils.isEmpty(imgWidth) && !TextUtils.isEmpty(imgHeight)) {
                    // Keeps the aspect ratio at the screen width. For example, 400x300 on a
                    // 1080-pixel screen gives 300*1080/400 = 810. Non-numeric values and a width
                    // of 0 fall back to height "auto".
                    try {
                        // The multiplication happens before the integer division, so only the
                        // final result is truncated. For example, width 333 and height 250 on a
                        // 1080-pixel screen give 270000/333 = 810, with the fraction dropped.
                        height = Integer.valueOf(imgHeight) * phoneWidth / Integer.valueOf(imgWidth);
                    } catch (NumberFormatException | ArithmeticException e) {
                        img.attr("width", String.valueOf(phoneWidth)).attr("height", "auto");
                        continue;
                    }
                    Logger.e("----> screenWidth    " + phoneWidth);
                    Logger.e("----> height    " + height);
                    webHight += height;
                    img.attr("width", String.valueOf(phoneWidth)).attr("height", String.valueOf(height));
                } else {
                    // Without both sizes, the image still spans the screen width and the page
                    // works out its height, so it adds nothing to webHight.
                    img.attr("width", String.valueOf(phoneWidth)).attr("height", "auto");
                }
            }
            // The layout height is changed only when the summed image height falls between 2240
            // and 2280 inclusive; for example, 2250 becomes 2275. Outside that range the WebView
            // keeps the height given by its layout.
            if (webHight >= 2240 && webHight <= 2280) {
                Logger.e("----> webHight    " + webHight);
                // The cast requires LinearLayout.LayoutParams, which means a LinearLayout parent.
                // Any other parent throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                webHight += 25;
                layoutParams.height = webHight;
                webView.setLayoutParams(layoutParams);
            }
            // The rewritten document is serialized back with its html, head and body wrapper and
            // loaded with a null base URL.
            webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "utf-8", null);
        }
    }

    public class javaScriptInterface {

        /**
         * Called from page script on a background thread, so the dialog is built through
         * runOnUiThread. position is only logged, and the single image opens at index 0.
         */
        @JavascriptInterface
        public void openImage(final String img, int position) {
            Logger.e("----> " + img + "   " + position);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //展示图片
                    List<PhotoView> photoViews = new ArrayList<>();
                    PhotoView photo = new PhotoView(getActivity());
                    GlideLoadUtil.displayBigImage(img, photo);
                    photoViews.add(photo);
                    DialogUtil.showPicDialog(getActivity().getSupportFragmentManager(), 0, photoViews, true);
                }
            });

        }


    }

}
