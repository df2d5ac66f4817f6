/*
 * Feeds OnResponseObserver.onError with Retrofit HTTP errors and a missing-host exception. It
 * checks both the text passed to the listener's onFault and the latest toast. The listener records
 * each message in faults and returns false, leaving the toast to the observer. Toasts go through
 * the main looper, so the tests idle it before reading ShadowToast.
 */
package com.pelvania.baselibrary.net.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How a failed request reaches the screen: the message the listener gets and the toast shown when
 * the listener does not handle it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnResponseObserverTest {
    private final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() {
        // ToastUtils needs the application before any toast can be shown.
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    private OnResponseObserver<Object> observer() {
        return new OnResponseObserver<>(new OnResultListener<Object>() {
            @Override
            public void onSuccess(BaseResultBean<Object> data) {
            }

            @Override
            public boolean onFault(String errorMsg) {
                faults.add(errorMsg);
                // false: the fault is not handled here, so the observer goes on to toast it.
                return false;
            }
        });
    }

    private static HttpException httpError(int code, String body) {
        // Wraps an error Response with the given status and a JSON-typed body, as Retrofit reports
        // a non-2xx answer.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    private static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void clientErrorShowsTheServersMessage() {
        observer().onError(httpError(400, "{\"code\":1,\"msg\":\"该手机号已注册\",\"data\":null}"));
        shadowOf(Looper.getMainLooper()).idle();
        // For a 400 the observer hands on the msg field of the JSON body.
        assertEquals("该手机号已注册", faults.get(0));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // an expired token is passed on as "403" and never toasted
        observer().onError(httpError(403, "{\"code\":403,\"msg\":\"token失效\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("403", faults.get(1));
        // The latest toast is still the first message, which proves the 403 produced no toast of
        // its own.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorAndNoNetworkShowTheirOwnMessages() {
        observer().onError(httpError(500, "<html>Internal Server Error</html>"));
        // A 500 with a non-JSON body gives the fixed server-error string. It is read without
        // idling, so the listener is called within onError itself.
        assertEquals(string(R.string.connect_error_no_server_check_wifi_info), faults.get(0));

        observer().onError(new UnknownHostException("no network"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.no_internet_error), faults.get(1));
        assertEquals(string(R.string.no_internet_error), ShadowToast.getTextOfLatestToast());
    }
}
