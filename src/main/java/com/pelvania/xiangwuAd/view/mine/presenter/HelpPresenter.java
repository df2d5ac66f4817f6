/*
 * Fetches the help categories when initData runs and passes the list to HelpActivity.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.mine.activity.HelpActivity;

import java.util.List;

public class HelpPresenter implements BasePresenter {

    private HelpActivity mActivity;

    public HelpPresenter(HelpActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().showTypeHelp(), new OnResponseObserver(new OnResultListener<List<HelpBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<HelpBean>> bean) {
                // A null response or null data is dropped silently, and faults are not reported
                // either, so in both cases the activity keeps its current content; an empty list
                // is still passed on.
                if (bean != null && bean.getData() != null) {
                    mActivity.setNewData(bean.getData());
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }, mActivity));

    }

}
