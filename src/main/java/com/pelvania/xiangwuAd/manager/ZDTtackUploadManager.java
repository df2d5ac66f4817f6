/*
 * Sends a track-log parameter map to the server through DataManager's shared HTTP API, first
 * echoing the map to the error log when it is non-null. Callers reach it through getInstance, and
 * the response is not used.
 */
package com.pelvania.xiangwuAd.manager;

import android.util.Log;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;

import java.util.Map;

/**
 * 轨迹日志统计上传
 */
public class ZDTtackUploadManager {

    public static ZDTtackUploadManager getInstance() {
        return ZDTtackUploadManager.DataManagerHolder.INSTANCE;
    }

    private static class DataManagerHolder {
        private final static ZDTtackUploadManager INSTANCE = new ZDTtackUploadManager();
    }

    /***
     * 提交 轨迹日志统计
     *
     * @param context
     * @param param
     */
    public void mdMsgToLog(BaseActivity context, Map<String, Object> param) {
        if (param != null) {
            Log.e("TAG", "------> " + param.toString());
        }
        // A null map skips the log but is still passed to mdMsgToLog. Success data is discarded,
        // and onFault returns true without any other handling.
        DataManager.getInstance().fetchNetData(context, DataManager.getInstance().getHttpApi().mdMsgToLog(param), new OnResponseObserver<Object>(new OnResultListener<Object>() {
            @Override
            public void onSuccess(BaseResultBean<Object> dataInfo) {
            }

            @Override
            public boolean onFault(String msg) {
                return true;
            }
        }));
    }
}
