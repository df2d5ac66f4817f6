/*
 * Loads the customer list from one of two endpoints and removes a customer binding, reporting each
 * result to CustomerManagementActivity. The two loaders differ only in the API call. Each clears
 * the no-network state on any success response and passes non-null data to setNewData; it reports
 * failure for null data or a network fault.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.mine.activity.CustomerManagementActivity;

import java.util.List;

public class CustomerManagementPresenter implements BasePresenter {

    private CustomerManagementActivity mActivity;

    public CustomerManagementPresenter(CustomerManagementActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void initData() {
    }

    /**
     * This is the agent variant of the list load.
     */
    public void agentSelectAdvertisers() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().agentSelectAdvertisers(), new OnResponseObserver(new OnResultListener<List<CustomerManagementBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<CustomerManagementBean>> bean) {
                // Cleared before the data check, so a reply with null data still drops the
                // no-network state before onFailure; an empty list counts as data and goes to
                // setNewData.
                mActivity.removeNoNet();
                if (bean.getData() != null) {
                    mActivity.setNewData(bean.getData());
                } else {
                    mActivity.onFailure();
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                mActivity.onFailure();
                return false;
            }
        }, mActivity));
    }

    /**
     * Handles the response the same way as agentSelectAdvertisers, against the other list
     * endpoint.
     */
    public void selectAdvertisers() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().selectAdvertisers(), new OnResponseObserver(new OnResultListener<List<CustomerManagementBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<CustomerManagementBean>> bean) {
                mActivity.removeNoNet();
                if (bean.getData() != null) {
                    mActivity.setNewData(bean.getData());
                } else {
                    mActivity.onFailure();
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                mActivity.onFailure();
                return false;
            }
        }, mActivity));
    }

    /**
     * Only a reply with code 0 calls setDeleteSuccess, passing its data string as is, which may be
     * null; other codes and faults leave the screen unchanged here.
     */
    public void removeBind(String cusId) {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().removeBind(cusId), new OnResponseObserver(new OnResultListener<String>() {
            @Override
            public void onSuccess(BaseResultBean<String> bean) {
                if (bean.getCode() == 0) {
                    mActivity.setDeleteSuccess(bean.getData());
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }, mActivity));
    }
}
