// Client side of the e签宝 (e-sign) open API, an outside service: adds the app id and access
// token every call needs, and logs the calls.
package com.pelvania.xiangwuAd.widget.faceSign.net.Utils;

import com.orhanobut.logger.Logger;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.xiangwuAd.widget.faceSign.net.Constans;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any existing value, so a request never carries two app ids or tokens.
        // Until a token is fetched, the token header is sent empty.
        Request request = original.newBuilder()
                .header("X-Tsign-Open-App-Id", URLManager.isDebug ? Constans.APP_ID_DEBUG : Constans.APP_ID_RELEASE)
                .header("X-Tsign-Open-Token", Constans.token == null ? "" : Constans.token)
                .header("Content-Type", "application/json; charset=utf-8")
                .method(original.method(), original.body())
                .build();
        long start = System.nanoTime();
        Logger.d("----> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // nanoTime is monotonic, so wall-clock changes do not skew the timing; dividing by
        // 1,000,000 turns ns into ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // peekBody copies up to 1 MB without consuming the body, so the caller can still read the
        // response.
        Logger.d("<---- " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
