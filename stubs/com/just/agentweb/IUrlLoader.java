// Stands in for AgentWeb's IUrlLoader: loads a URL or an HTML string into the AgentWeb's WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void loadData(String data, String mimeType, String encoding);
}
