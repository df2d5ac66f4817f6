// Stands in for AgentWeb's WebViewClient: an android.webkit.WebViewClient that loads http(s) links in the WebView and
// hands other schemes to an app, or drops them when AgentWeb intercepts unknown URLs.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    private boolean mInterceptUnknownUrl;

    public WebViewClient() {
    }

    void setInterceptUnknownUrl(boolean interceptUnknownUrl) {
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (!mInterceptUnknownUrl) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no app for this scheme: the link does nothing
            }
        }
        return true;
    }
}
