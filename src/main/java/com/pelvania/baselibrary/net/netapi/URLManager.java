/*
 * Chooses the API base URL once, from the compile-time Active constant, inside a lazily built
 * singleton. It then hands that URL out, with a JVM system property able to override it on every
 * read. The callback address is derived from the same URL, so both follow any override.
 */
package com.pelvania.baselibrary.net.netapi;

import com.pelvania.baselibrary.Active;

public class URLManager {

    public static final boolean isDebug = false;

    /**
     * Because this is a static final constant, switching environment needs a rebuild; the
     * constructor maps it to one of the four URLs below.
     */
    public static final Active active = Active.PROD;
    public static final String UPDATE_URL = "appVersion/getAppNewVersion?platForm=1";

    public static final String LOCAL_BASE_IMG_URL = "http://203.0.113.10:7301/";

    public static final String LOCAL_API_URL_DEV = "https://dev.adplatform.example/dev-api/front/";
    public static final String LOCAL_API_URL_PRE_PROD = "http://stage.adplatform.example/dev-api/front/";
    public static final String LOCAL_API_URL_PROD = "https://xw.adplatform.example/dev-api/front/";
    public static final String LOCAL_API_URL_TEST = "http://test.adplatform.example/dev-api/front/";

    /**
     * Written only by the constructor; it stays null if active is a value the switch does not
     * list.
     */
    private String currentLocalUrl;

    /**
     * The JVM initializes this holder only on the first getInstance call and only once, so the
     * constructor runs a single time without explicit locking.
     */
    private static class URLManagerHolder {
        private static final URLManager INSTANCE = new URLManager();
    }

    public static URLManager getInstance() {
        return URLManagerHolder.INSTANCE;
    }

    public String getCallbackAddress() {
        return getCurrentLocalUrl().replace("/front/", "");
    }

    /**
     * The property is read on each call, not cached, so setting it at any time changes every later
     * result; while it is unset, the constructor's choice is returned.
     */
    public String getCurrentLocalUrl() {
        return System.getProperty("backend.url", currentLocalUrl); // the backend stand-in's base URL when it is set
    }

    private URLManager() {
        switch (active) {
            case DEV:
                currentLocalUrl = LOCAL_API_URL_DEV;
                break;
            case TEST:
                currentLocalUrl = LOCAL_API_URL_TEST;
                break;
            case PRE_PROD:
                currentLocalUrl = LOCAL_API_URL_PRE_PROD;
                break;
            case PROD:
                currentLocalUrl = LOCAL_API_URL_PROD;
                break;
            default:
        }
    }

}
