/*
 * Singleton that turns connectivity broadcasts into reflective calls on registered objects. init
 * registers one receiver on the Application and records the starting state. register scans an
 * object's public methods once and caches those that take a single NetWorkState and either carry
 * @NetWorkMonitor or are named onNetWorkStateChange. When a broadcast yields a state different
 * from the last one, postNetState snapshots the subscriber map and invokes each cached method
 * whose filter list contains the new state. The map is guarded by its own lock; lastState is read
 * and written without one.
 */
package com.pelvania.baselibrary.net;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pelvania.baselibrary.net.NetworkMonitor.NetStateUtils;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkMonitor;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkState;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkStateReceiverMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络状态监听管理：页面 register 自己后，网络变化时调用其带 NetWorkState 参数的监听方法
 * （带 @NetWorkMonitor 注解的方法，或名为 onNetWorkStateChange 的方法）
 */
public class NetWorkMonitorManager {
    private static final String METHOD_NAME = "onNetWorkStateChange";
    /**
     * volatile so the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile NetWorkMonitorManager instance;
    /**
     * Keyed by the subscriber object through its equals and hashCode; the map holds each
     * subscriber strongly until unregister.
     */
    private final Map<Object, List<NetWorkStateReceiverMethod>> netWorkStateChangedMethodMap = new HashMap<>();
    private Application application;
    private NetWorkState lastState;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetWorkState state = NetStateUtils.getNetWorkState(context);
                // 只在状态真正变化时通知，注册时的粘性广播不重复通知
                if (state != lastState) {
                    lastState = state;
                    postNetState(state);
                }
            }
        }
    };

    private NetWorkMonitorManager() {
    }

    public static NetWorkMonitorManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (instance == null) {
                    instance = new NetWorkMonitorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 在 Application 中初始化，开始监听网络变化
     */
    public void init(Application application) {
        // Calling init again with the same Application returns early, so the receiver is not
        // registered twice.
        if (this.application == application) {
            return;
        }
        this.application = application;
        // Seeding lastState here lets the receiver's change check drop a first broadcast that
        // reports the same state.
        lastState = NetStateUtils.getNetWorkState(application);
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void register(Object object) {
        if (object == null) {
            return;
        }
        synchronized (netWorkStateChangedMethodMap) {
            // Registering the same object again keeps the first scan; its methods are not
            // rescanned.
            if (!netWorkStateChangedMethodMap.containsKey(object)) {
                netWorkStateChangedMethodMap.put(object, findAnnotationMethod(object));
            }
        }
    }

    public void unregister(Object object) {
        if (object == null) {
            return;
        }
        synchronized (netWorkStateChangedMethodMap) {
            netWorkStateChangedMethodMap.remove(object);
        }
    }

    /**
     * 网络状态变化时通知所有订阅者
     */
    private void postNetState(NetWorkState state) {
        List<Map.Entry<Object, List<NetWorkStateReceiverMethod>>> entries;
        synchronized (netWorkStateChangedMethodMap) {
            // Copied under the lock so subscribers can register or unregister while being called
            // without a ConcurrentModificationException.
            entries = new ArrayList<>(netWorkStateChangedMethodMap.entrySet());
        }
        for (Map.Entry<Object, List<NetWorkStateReceiverMethod>> entry : entries) {
            for (NetWorkStateReceiverMethod receiverMethod : entry.getValue()) {
                // States are compared with ==; the break keeps one call per method even if its
                // filter lists the state twice.
                for (NetWorkState filter : receiverMethod.getNetWorkState()) {
                    if (filter == state) {
                        invoke(receiverMethod, state);
                        break;
                    }
                }
            }
        }
    }

    private void invoke(NetWorkStateReceiverMethod receiverMethod, NetWorkState state) {
        try {
            // The state is the only argument, matching the single-parameter shape checked in
            // findAnnotationMethod.
            receiverMethod.getMethod().invoke(receiverMethod.getObject(), state);
        } catch (Exception e) {
            // A failing subscriber is logged and skipped, so the others still receive the state.
            e.printStackTrace();
        }
    }

    /**
     * 找出订阅者中只有一个 NetWorkState 参数的监听方法
     */
    private List<NetWorkStateReceiverMethod> findAnnotationMethod(Object object) {
        List<NetWorkStateReceiverMethod> list = new ArrayList<>();
        // getMethods returns public methods only, inherited ones included, so a private or
        // protected listener method is never found.
        for (Method method : object.getClass().getMethods()) {
            NetWorkMonitor annotation = method.getAnnotation(NetWorkMonitor.class);
            // A method qualifies by the annotation or by the name alone.
            if (annotation == null && !METHOD_NAME.equals(method.getName())) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            // The parameter must be exactly NetWorkState; a wider type such as Object is rejected.
            if (parameterTypes.length != 1 || parameterTypes[0] != NetWorkState.class) {
                continue;
            }
            NetWorkStateReceiverMethod receiverMethod = new NetWorkStateReceiverMethod();
            receiverMethod.setMethod(method);
            receiverMethod.setObject(object);
            // Only annotated methods get monitorFilter as their filter; name-only methods keep
            // whatever NetWorkStateReceiverMethod holds by default.
            if (annotation != null) {
                receiverMethod.setNetWorkState(annotation.monitorFilter());
            }
            list.add(receiverMethod);
        }
        return list;
    }
}
