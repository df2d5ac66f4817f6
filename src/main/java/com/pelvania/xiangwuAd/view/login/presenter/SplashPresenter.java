/*
 * Fetches two startup values for the splash screen: the mourning-day flag, requested from
 * initData, and the splash content, requested when the activity calls getSplashInfo.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.app.Constants;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.login.activity.SplashActivity;

public class SplashPresenter implements BasePresenter {

    private SplashActivity mActivity;

    public SplashPresenter(SplashActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
        isMourningDay();
    }

    /**
     * Maps the Boolean result to Constants.IS_MOURNING_DAY, 1 for true and 2 for false, and saves
     * it under "isMourningDay"; null data leaves both unchanged.
     */
    private void isMourningDay() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().isMourningDay(), new OnResponseObserver<>(new OnResultListener<Boolean>() {
            @Override
            public void onSuccess(BaseResultBean<Boolean> resultBean) {
                if (resultBean.getData() != null) {

                    if (resultBean.getData()) {
                        Constants.IS_MOURNING_DAY = 1;
                    } else {
                        Constants.IS_MOURNING_DAY = 2;
                    }
                    PreferenceUtils.putInt(mActivity, "isMourningDay", Constants.IS_MOURNING_DAY);
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                // This fault handler returns true, unlike the one in getSplashInfo, and does
                // nothing else.
                return true;
            }
        }));
    }

    public void getSplashInfo() {
        // Code 0 passes the raw data to getSplashSuccess; both a non-zero code and a fault end in
        // getSplashFailure.
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getSplashInfo(), new OnResponseObserver<>(new OnResultListener() {
            @Override
            public void onSuccess(BaseResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    mActivity.getSplashSuccess(resultBean.getData());
                } else {
                    mActivity.getSplashFailure();
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                mActivity.getSplashFailure();
                return false;
            }
        }));
    }
}
