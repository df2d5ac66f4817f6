/*
 * Loads one help article by id and either gives it to HelpDetailActivity or switches that screen
 * to its empty state.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import android.view.View;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.HelpDetailBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.mine.activity.HelpDetailActivity;

public class HelpDetailPresenter implements BasePresenter {

    private HelpDetailActivity mActivity;

    public HelpDetailPresenter(HelpDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
    }

    public void getHelpDraftById(String id) {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getHelpDraftById(id), new OnResponseObserver(new OnResultListener<HelpDetailBean>() {
            @Override
            public void onSuccess(BaseResultBean<HelpDetailBean> bean) {
                // With a null response or null data, the presenter toggles the activity's views
                // itself: the empty view appears, the web view is hidden, and setContentTitle
                // runs.
                if (bean != null && bean.getData() != null) {
                    mActivity.setNewData(bean.getData());
                } else {
                    mActivity.empty_view.setVisibility(View.VISIBLE);
                    mActivity.webView.setVisibility(View.GONE);
                    mActivity.setContentTitle();
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                // A network fault changes neither view, so the screen keeps whatever it showed
                // before the request.
                return false;
            }
        }, mActivity));
    }
}
