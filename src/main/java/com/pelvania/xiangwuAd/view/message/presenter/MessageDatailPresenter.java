/*
 * Presenter for the message detail screen: it loads one message by id and hands it to the
 * activity, and marks a message as read on the server. When the server confirms the read, it
 * broadcasts a refresh event. Both requests go through DataManager.fetchNetData with the activity
 * as context. Results arrive in anonymous OnResultListener callbacks, and the activity is held for
 * the presenter's lifetime.
 */
package com.pelvania.xiangwuAd.view.message.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.MeaasgeDrtailBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.message.activity.MessageDatailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageDatailPresenter implements BasePresenter{

    /**
     * Receives the loaded detail through setMessageData and serves as the context for both network
     * calls.
     */
    private MessageDatailActivity mActivity;

    public MessageDatailPresenter(MessageDatailActivity activity) {
        mActivity=activity;
    }

    @Override
    public void initData() {

    }

    /**
     * 获取消息内容/详情
     * */
    public void getMessage(String msgId){
        // Unlike the call in updateMessage, the response observer here is also given mActivity.
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getMessageById(msgId), new OnResponseObserver<MeaasgeDrtailBean>(new OnResultListener<MeaasgeDrtailBean> (){

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<MeaasgeDrtailBean> bean) {
                // A response with null data is dropped silently, so the screen keeps whatever it
                // already shows.
                if(bean.getData() != null){
                    mActivity.setMessageData(bean.getData());
                }
            }
        },mActivity));
    }

    /**
     * 单个已读
     * */
    public void updateMessage(String msgId){
        // The request body is a one-entry map keyed msgId, sent to the updateMessage endpoint.
        Map msgMap = new HashMap();
        msgMap.put("msgId", msgId);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().updateMessage(msgMap), new OnResponseObserver<String>(new OnResultListener<String> (){

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {
                if(bean.getData() != null){
                    // Only a data string exactly equal to "true" counts as success; any other
                    // value, such as "True" or "1", posts no event.
                    if(TextUtils.equals(bean.getData(),"true")){
                        //广播已读事件
                        EventBus.getDefault().post(new EventBean(Constants.MESSAGE_DATA_REFRESH));
                    }
                }
            }
        }));
    }
}
