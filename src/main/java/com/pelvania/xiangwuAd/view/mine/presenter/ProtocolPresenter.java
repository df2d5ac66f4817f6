/*
 * Fetches a protocol document by code and hands the result to one of two web-view activities. Each
 * constructor stores only its own activity, so an instance matches one method. Use getProtocolInfo
 * with a ProtocolWebViewActivity and getProtocolInfos with a WebViewLocationActivity. Calling the
 * other method uses a field that is still null. Both methods pass the response data to the
 * activity's onSuccess and a fault message to its onFailure.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.main.WebViewLocationActivity;
import com.pelvania.xiangwuAd.view.mine.activity.ProtocolWebViewActivity;

public class ProtocolPresenter implements BasePresenter {
    /**
     * Set only by the ProtocolWebViewActivity constructor; otherwise it stays null.
     */
    private ProtocolWebViewActivity protocolContext;
    /**
     * Set only by the WebViewLocationActivity constructor; otherwise it stays null.
     */
    private WebViewLocationActivity mLocationActivity;

    public ProtocolPresenter(ProtocolWebViewActivity context) {
        this.protocolContext = context;
    }
    public ProtocolPresenter(WebViewLocationActivity context) {
        this.mLocationActivity = context;
    }

    public void getProtocolInfo(String protocol_code) {
        DataManager.getInstance().fetchNetData(protocolContext, DataManager.getInstance()
                .getHttpApi().getProtocolInfo(protocol_code), new OnResponseObserver<Object>(
                new OnResultListener<Object>() {
                    @Override
                    public void onSuccess(BaseResultBean<Object> baseResultBean) {
                        // A null result envelope is reported as a failure with an empty message. A
                        // non-null envelope forwards its data even when that data is null.
                        if (baseResultBean != null) {
                            protocolContext.onSuccess(baseResultBean.getData());
                        } else {
                            protocolContext.onFailure("");
                        }
                    }

                    @Override
                    public boolean onFault(String message) {
                        protocolContext.onFailure(message);
                        return false;
                    }
                }, protocolContext));
    }


    /**
     * Sends the same request as getProtocolInfo, but the result goes to the location activity,
     * which must have been passed to the constructor.
     */
    public void getProtocolInfos(String protocol_code) {
        DataManager.getInstance().fetchNetData(mLocationActivity, DataManager.getInstance()
                .getHttpApi().getProtocolInfo(protocol_code), new OnResponseObserver<Object>(
                new OnResultListener<Object>() {
                    @Override
                    public void onSuccess(BaseResultBean<Object> baseResultBean) {
                        if (baseResultBean != null) {
                            mLocationActivity.onSuccess(baseResultBean.getData());
                        } else {
                            mLocationActivity.onFailure("");
                        }
                    }

                    @Override
                    public boolean onFault(String message) {
                        mLocationActivity.onFailure(message);
                        return false;
                    }
                }, mLocationActivity));
    }

    @Override
    public void initData() {

    }
}
