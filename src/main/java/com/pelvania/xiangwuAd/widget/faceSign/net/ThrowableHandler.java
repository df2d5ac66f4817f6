// Client side of the e签宝 (e-sign) open API, an outside service: failed calls as user messages.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

public class ThrowableHandler {

    /**
     * The failure of a call with a message for the user.
     */
    public static ResponseThrowable handleThrowable(Throwable e) {
        // HTTP statuses (100–599) are kept as the code. The local codes start at 1000, so they
        // never collide with a status.
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all map to 1001.
            return new ResponseThrowable(e, 1001, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, 1002, "连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and a failed host lookup share 1003.
            return new ResponseThrowable(e, 1003, "网络连接失败，请检查网络");
        }
        // Anything else, including a null e (instanceof is false), gets 1000.
        return new ResponseThrowable(e, 1000, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public final int code;

        /**
         * The original failure stays reachable as the cause; message is the text shown to the
         * user.
         */
        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }
    }
}
