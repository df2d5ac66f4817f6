// Stands in for AgentWeb's WebChromeClient: an android.webkit.WebChromeClient that moves AgentWeb's progress indicator,
// plus the old openFileChooser entry point.
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    private View mIndicator;

    public WebChromeClient() {
    }

    void setIndicator(View indicator) {
        mIndicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mIndicator != null) {
            mIndicator.setScaleX(newProgress / 100f);
            mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /** File chooser of WebViews before Lollipop. Without an override no file is chosen, so the page is answered with null. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
