package com.pelvania.xiangwuAd.view.main.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.fragment.MessageFragment;

import java.util.List;

public class MessagePresenter implements BasePresenter {

    private MessageFragment mFragment;

    public MessagePresenter(MessageFragment fragment) {

        this.mFragment = fragment;
    }


    @Override
    public void initData() {
        if(LoginManager.getInstance().getLoginType() != 0){
            //获取消息分类
            DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().listMessageTypeCode("326"), new OnResponseObserver<>(new OnResultListener<List<BottomPopupBean>>() {

                @Override
                public void onSuccess(BaseResultBean<List<BottomPopupBean>> listBaseResultBean) {
                    if(listBaseResultBean.getData() !=null){
                        mFragment.setTabData(listBaseResultBean.getData());
                    }

                }

                @Override
                public boolean onFault(String error) {

                    return false;
                }
            }));
        }
    }
}
