/*
 * Process-wide factory that builds and caches one Retrofit instance per base URL and subscribes
 * RxJava requests with shared threading and lifecycle rules. Each client adds common JSON and
 * Authorization headers, watches for 401 and 403 responses on URLs containing the current local
 * URL, and logs full bodies in debug builds. Callers get a Retrofit through getRetrofit, create
 * service calls from it, then pass the Observable to toSubscribe.
 */
package com.pelvania.baselibrary.net.core;

import android.text.TextUtils;
import android.util.Log;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.TokenManager;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.baselibrary.utils.GsonUtils;
import com.pelvania.baselibrary.utils.PackageUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static final String LOGIN_USER_NAME = "login_user_name";
    private static final String LOGIN_USER_PASSWORD = "login_user_password";
    private static final String TYPE = "type";
    private static final int DEFAULT_CONNECT_TIMEOUT = 15;
    private static final int DEFAULT_READ_TIMEOUT = 15;
    private static final int DEFAULT_WRITE_TIMEOUT = 15;
    public String TAG = "RetrofitFactory";
    /**
     * Keyed by the exact base URL string, so two spellings of the same host produce two clients.
     */
    private Map<String, Retrofit> retrofitCache = new HashMap<>();
    private HttpLoggingInterceptor loggingInterceptor;
    /**
     * Passed to retry, where zero means a failed request goes straight to onError without
     * resubscribing.
     */
    private int RETRY_COUNT = 0;

    private RetrofitFactory() {
        // The logging interceptor exists only in debug builds; in release it stays null and
        // createRetrofit skips it.
        if (PackageUtils.isApkInDebug(BaseApplication.getContext())) {
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i(TAG, message);
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    public static RetrofitFactory getInstance() {
        return RetrofitFactory.SingletonHolder.INSTANCE;
    }

    /**------------------拦截器等工具类----------------------*/
    /**
     * 注册网络请求相关拦截器
     */
    private Interceptor headerInterceptor = chain -> {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("client", "android")
                .addHeader("vc", "1.0.9")
                .method(request.method(), request.body());
        // The token is read on every request, so a token changed after the client was built is
        // used by later requests; with no token the header is sent empty.
        requestBuilder.addHeader("Authorization",TextUtils.isEmpty(TokenManager.getInstance().getToken())?"":"Bearer"+ TokenManager.getInstance().getToken());
        Request build = requestBuilder.build();
        return chain.proceed(build);
    };
    /**
     * 部分接口单独配置的拦截器，需要全局使用的话需要注册到headerInterceptor中，和上面的headerInterceptor合成一个
     */
    private Interceptor mCloudTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response proceed = chain.proceed(request);
            // Both 401 and 403 post an EventBean with code 403, letting subscribers treat them
            // alike; the response is still returned so the caller's observer also sees the error.
            if (proceed.code() == 401) {
                EventBus.getDefault().post(new EventBean(403));
            } else if (proceed.code() == 403) {//token 过期
                EventBus.getDefault().post(new EventBean(403));
            }
            return proceed;
        }
    };

    public Retrofit createRetrofit(final String url) {
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();

        final ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();
        // Allows TLS 1.0 to 1.2 with all enabled cipher suites, plus plain HTTP, so both http and
        // https base URLs connect.
        List<ConnectionSpec> specs = Arrays.asList(cs, new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build());

        okhttpClientBuilder.connectionSpecs(specs);
        okhttpClientBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);// 设置连接超时时间
        okhttpClientBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);// 设置读取数据超时时间
        okhttpClientBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);// 设置写入数据超时时间
        okhttpClientBuilder.retryOnConnectionFailure(true);

        // Interceptors run in the order added, so the logging interceptor added last sees the
        // headers set here.
        okhttpClientBuilder.addInterceptor(headerInterceptor);

        // Matched by substring, so any base URL containing the current local URL also gets the
        // token-expiry interceptor.
        if (url.contains(URLManager.getInstance().getCurrentLocalUrl())) {
            /*云端请求TOKEN失效*/
            okhttpClientBuilder.addInterceptor(mCloudTokenInterceptor);
        }

        if (null != loggingInterceptor) {
            okhttpClientBuilder.addInterceptor(loggingInterceptor);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .client(okhttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
        return retrofit;
    }

    public Retrofit getRetrofit(String url) {
        // Builds the client on the first request for a URL and returns the cached one afterwards.
        Retrofit retrofit = retrofitCache.get(url);
        if (retrofit == null) {
            retrofit = createRetrofit(url);
            retrofitCache.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * @param baseActivity,lifecycle
     */
    public <T> void toSubscribe(BaseActivity baseActivity, Observable<T> ob, DisposableObserver<T> observer) {
        // Request work runs on the io scheduler and results arrive on the main thread; the binding
        // ends the subscription when the activity reaches DESTROY.
        ob.subscribeOn(Schedulers.io())//http请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//Ui处理，AndroidSchedulers.mainThread()
                .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))//时机
                .retry(RETRY_COUNT)//错误重连次数
                .subscribe(observer);
    }
}
