/*
 * Holds fixed page addresses and rewrites URLs before they load in a WebView. processUrl pulls the
 * value of a url= parameter out of any address containing "wifi", and shouldOverrideUrlLoading
 * loads the rewritten address.
 */
package com.pelvania.xiangwuAd.widget;

import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewUtil {
    // 出错时的页面
    public static final String ERROR_URL = "data:text/html;charset=utf-8;base64,";
    // 网络不通或者服务器连接不上的时候的页面
    public static final String NET_ERROR_URL = "file:///android_asset/404.html";
    // 空白页面
    public static final String BLANK_URL = "about:blank";


    public static String processUrl(String url) {
        if (url.contains("wifi") && url.contains("url=")) {
            url = url.substring(url.indexOf("url=") + 4);
            int urlLength = url.length();
            if (url.contains("&")) {
                // Only the first '&' counts; without one, the rest of the string is kept.
                urlLength = url.indexOf("&");
            }
            url = url.substring(0, urlLength);
            try {
                // If UTF-8 were unsupported, the catch would leave the value undecoded.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            return url;
        }
        return url;
    }

    public static boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Null or empty input returns false before processUrl, which would otherwise call contains
        // on it.
        if (url == null || url.length() == 0) {
            return false;
        }

        String processedUrl = processUrl(url);
        webView.loadUrl(processedUrl);
        return true;
    }

}
