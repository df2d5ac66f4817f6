package com.pelvania.xiangwuAd.view.main.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.HomeArticleDeatailBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.main.HomeWebViewActivity;

public class HomeWebViewPresenter implements BasePresenter {

    private HomeWebViewActivity mActivity;

    public HomeWebViewPresenter(HomeWebViewActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void initData() {

    }


    /**
     * 获取文章内容
     *
     * @param id
     */
    public void getArticleById(String id) {

        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().getArticleById(id),
                new OnResponseObserver<>(new OnResultListener<HomeArticleDeatailBean>() {

                    @Override
                    public void onSuccess(BaseResultBean<HomeArticleDeatailBean> resp) {

                        if (resp.getData() != null) {
                            mActivity.initHtmlWebView(resp.getData().getContent());
                            mActivity.tvTime.setText(resp.getData().getCrtTime());
                        }
                    }

                    @Override
                    public boolean onFault(String error) {

                        return false;
                    }
                }));
    }
}
