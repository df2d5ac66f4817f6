// Client side of the e签宝 (e-sign) open API, an outside service: its answer envelope
// {code, message, data}; code 0 is success.
package com.pelvania.xiangwuAd.widget.faceSign.net.Utils;

/**
 * No setters: the fields are filled only by deserialization. Check getCode() before using
 * getData().
 */
public class BaseResponse<T> {
    private long code;
    private String message;
    private T data;

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
