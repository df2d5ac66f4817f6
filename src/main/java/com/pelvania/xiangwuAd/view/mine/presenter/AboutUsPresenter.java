package com.pelvania.xiangwuAd.view.mine.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.mine.activity.AboutUsActivity;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

import java.util.List;

public class AboutUsPresenter implements BasePresenter {

    private BaseTitleBarActivity mActivity;

    public AboutUsPresenter(BaseTitleBarActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listTypeCode("496"), new OnResponseObserver(new OnResultListener<List<MultiSelectBean>>() {
            @Override
            public void onSuccess(BaseResultBean<List<MultiSelectBean>> bean) {
                // A null response or null data is ignored. A host that is only a
                // BaseTitleBarActivity gets nothing, since changeCopyright exists on
                // AboutUsActivity alone.
                if (bean != null && bean.getData() != null && mActivity instanceof AboutUsActivity) {
                    ((AboutUsActivity)mActivity).changeCopyright(bean.getData());
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                // Faults are not handled here, and nothing on screen changes.
                return false;
            }
        }, mActivity));
    }

}
