// Stands in for AgentWeb's WebLifeCycle: passes the activity's resume / pause / destroy on to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
