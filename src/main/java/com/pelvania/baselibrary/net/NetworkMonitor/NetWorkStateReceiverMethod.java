/*
 * Holds one registered network listener: the reflected method to invoke, the object to invoke it
 * on, and the network states it accepts, which default to all three until setNetWorkState replaces
 * them.
 */
package com.pelvania.baselibrary.net.NetworkMonitor;

import java.lang.reflect.Method;

/**
 *
 * 监听网络状态
 */
public class NetWorkStateReceiverMethod {
    /*保存网络变化时通知的 监听方法*/
    Method method;
    /*保存该方法所属对象*/
    Object object;

    /*网络过滤 方法体*/
    NetWorkState[] netWorkState = { NetWorkState.LTE,NetWorkState.WIFI,NetWorkState.NONE};

    public Method getMethod() {
        return method;
    }

    public NetWorkState[] getNetWorkState() {
        return netWorkState;
    }

    public Object getObject() {
        return object;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setNetWorkState(NetWorkState[] netWorkState) {
        this.netWorkState = netWorkState;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
