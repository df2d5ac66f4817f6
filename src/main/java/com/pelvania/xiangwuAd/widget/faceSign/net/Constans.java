// Client side of the e签宝 (e-sign) open API, an outside service: the state the calls share.
package com.pelvania.xiangwuAd.widget.faceSign.net;

/**
 * Values the e签宝 calls share: the app's credentials there and what the calls hand on (the
 * access token, the personal account id).
 */
public class Constans {

    /**
     * The app's e签宝 credentials (test and production accounts). They belong to the app's e签宝
     * account and are not held in this tree; the token request carries them.
     */
    public static final String APP_ID_DEBUG = "";
    /**
     * These are compile-time constants, so ApiUrl can use them in annotations. Changing one means
     * recompiling every class that uses it.
     */
    public static final String APP_SECRET_DEBUG = "";
    /**
     * LogInterceptor sends the release pair when URLManager.isDebug is false.
     */
    public static final String APP_ID_RELEASE = "";
    public static final String APP_SECRET_RELEASE = "";

    /** Access token from ApiUrl.getToken, sent with every later call. */
    public static String token;
    /** The user's personal e签宝 account, from regisaccounts. */
    public static String accountId;
}
