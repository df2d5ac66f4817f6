/*
 * Generic response envelope. code and msg have no setters, so they are filled only by a
 * deserializer that writes fields directly, as Gson does.
 */
package com.pelvania.baselibrary.net.netapi;

/**
 * 接口返回的统一外层结构 {code, msg, data}，code 为 0 表示成功
 */
public class BaseResultBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Replaces only the payload and keeps the parsed code and msg.
     */
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResultBean{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
