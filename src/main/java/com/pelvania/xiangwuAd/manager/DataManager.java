/*
 * A lazily created singleton that builds Retrofit service proxies for the HttpApi interface and
 * hands request streams to RetrofitFactory for subscription. getHttpApi keeps one proxy per base
 * URL in a map, creating it through RetrofitFactory on first request. The no-argument form reads
 * the current URL from URLManager on every call, so a changed URL picks up its own proxy. Both
 * fetch methods forward unchanged to RetrofitFactory.toSubscribe.
 */
package com.pelvania.xiangwuAd.manager;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.net.core.RetrofitFactory;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.xiangwuAd.app.api.HttpApi;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class DataManager {

    private DataManager() {
    }

    public static DataManager getInstance() {
        // The holder class is initialised only on first access, so the JVM creates the single
        // instance lazily and only once.
        return DataManagerHolder.INSTANCE;
    }

    private static class DataManagerHolder {
        private static final DataManager INSTANCE = new DataManager();
    }

    /**
     * Keys are compared as exact strings, so two spellings of the same host get separate proxies.
     */
    private Map<String, HttpApi> httpApiCache = new HashMap<String, HttpApi>();

    private HttpApi createHttpApi(String baseUrl) {
        return RetrofitFactory.getInstance().getRetrofit(baseUrl).create(HttpApi.class);
    }
    public HttpApi getHttpApi() {
        return getHttpApi(URLManager.getInstance().getCurrentLocalUrl());
    }

    public HttpApi getHttpApi(String baseUrl) {
        HttpApi httpApi = httpApiCache.get(baseUrl);
        if (httpApi == null) {
            httpApi = createHttpApi(baseUrl);
            httpApiCache.put(baseUrl, httpApi);
        }
        return httpApi;
    }

    public void fetchNetData(BaseActivity context, Observable observable, DisposableObserver<BaseResultBean> disposableObserver) {
        RetrofitFactory.getInstance().toSubscribe(context, observable, disposableObserver);
    }
    /**
     * Same forwarding as fetchNetData, but the raw observer type accepts observers of any result
     * type.
     */
    public void fetchNetData2(BaseActivity context, Observable observable, DisposableObserver disposableObserver) {
        RetrofitFactory.getInstance().toSubscribe(context, observable, disposableObserver);
    }
}
