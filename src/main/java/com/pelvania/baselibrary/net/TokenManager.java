/*
 * Keeps the access and refresh tokens in static fields and mirrors each write to preferences
 * through PreferenceUtils. The setters write to both places, and cleanToken clears both. Each
 * getter reads its field first and falls back to the stored preference when the field is empty,
 * without copying that value back into the field.
 */
package com.pelvania.baselibrary.net;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.PreferenceUtils;

public class TokenManager {
    private static String token;
    public static final String TOKEN = "token";
    private static String refreshtoken;
    private static final String REFRESH_TOKEN = "refreshtoken";

    /**
     * The holder class delays creating the instance until getInstance first runs.
     */
    private static class DataManagerHolder {
        private static final TokenManager INSTANCE = new TokenManager();
    }

    public static TokenManager getInstance() {
        return DataManagerHolder.INSTANCE;
    }

    public void cleanToken() {
        token = null;
        refreshtoken = null;
        PreferenceUtils.removeKey(BaseApplication.getContext(), TOKEN);
        PreferenceUtils.removeKey(BaseApplication.getContext(), REFRESH_TOKEN);
    }

    // 获取刷新token
    public String getRefreshToken() {
        if (TextUtils.isEmpty(refreshtoken))
            return PreferenceUtils.getString(BaseApplication.getContext(), REFRESH_TOKEN, null);
        return refreshtoken;
    }

    // 获取token
    public String getToken() {
        // An empty string in the field also triggers the preference lookup, which uses null as its
        // default.
        if (TextUtils.isEmpty(token))
            return PreferenceUtils.getString(BaseApplication.getContext(), TOKEN, null);
        return token;
    }

    public void setRefreshtoken(String refreshtoken) {
        TokenManager.refreshtoken = refreshtoken;
        PreferenceUtils.putString(BaseApplication.getContext(), REFRESH_TOKEN, refreshtoken);
    }

    public void setToken(String token) {
        TokenManager.token = token;
        PreferenceUtils.putString(BaseApplication.getContext(), TOKEN, token);
    }

    private TokenManager() {
    }
}
