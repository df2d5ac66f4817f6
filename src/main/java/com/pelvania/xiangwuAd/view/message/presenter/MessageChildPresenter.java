package com.pelvania.xiangwuAd.view.message.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.message.fragment.MessageChildFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for one message list page; every callback writes straight into the fragment, so it
 * assumes the fragment is still attached when a response arrives.
 */
public class MessageChildPresenter implements BasePresenter {

    private MessageChildFragment mFragment;

    public MessageChildPresenter(MessageChildFragment activity) {
        mFragment =activity;
    }

    @Override
    public void initData() {

    }

    /**
     * 获取当前账号的全部消息
     * pageNo pageSize
     * */
    public void getAllMessage(int pageNo, int pageSize, String msgType){
        Map map = new HashMap();
        // A type of "0" means all categories: msgInfoType is left out of the request rather than
        // sent as "0".
        if(!TextUtils.equals(msgType, "0")){
            map.put("msgInfoType", msgType);
        }
        // Same fixed msgType is sent by every list, unread and mark-all request in this class, so
        // they all address one message category.
        map.put("msgType", 104007);
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageSize);

        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getUserMessageListByUserId(map), new OnResponseObserver<MessageBean>(new OnResultListener<MessageBean> (){

            @Override
            public void onSuccess(BaseResultBean<MessageBean> bean) {
                // A response with null data is ignored entirely, so the refresh spinner is left
                // running in that case.
                if(bean.getData() != null){
                    mFragment.setRefreshing(false);
                    if(bean.getData()!=null) {
                        List<MessageBean.MessageDataBean> listAll = bean.getData().getList();
                        // Only an empty first page switches the adapter to its empty view; an
                        // empty later page goes through setNewData with an empty list.
                        if(pageNo == 1 && listAll.size() == 0) {
                            mFragment.mAdapter.isUseEmpty(true);
                            mFragment.mAdapter.setNewData(null);
                        }else{
                            mFragment.mAdapter.isUseEmpty(false);
                            mFragment.setNewData(listAll);
                            // A full page ends loading normally; a shorter page marks the list as
                            // having no more pages.
                            if(listAll.size() >= pageSize){
                                mFragment.mAdapter.loadMoreComplete();
                            }else{
                                mFragment.mAdapter.loadMoreEnd();
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                // Returning true from onFault tells the listener the fault is handled here, even
                // though nothing is shown.
                return true;
            }
        }));
    }

    /**
     * 获取当前账号的消息(已读+未读)
     * pageNo pageSize
     * */
    public void getMessage(int pageNo, int pageSize, String msgType){
        Map map = new HashMap();
        if(!TextUtils.equals(msgType, "0")){
            map.put("msgInfoType", msgType);
        }
        map.put("msgType", 104007);
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageSize);

        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getUserMessageListByUserId(map), new OnResponseObserver<MessageBean>(new OnResultListener<MessageBean> (){

            @Override
            public void onSuccess(BaseResultBean<MessageBean> bean) {
                if(bean.getData() != null){
                    mFragment.setRefreshing(false);
                    if(bean.getData()!=null) {
                        List<MessageBean.MessageDataBean> listAll = bean.getData().getList();
                        // Compared against what the adapter already shows, so a refresh that
                        // returns the same first message leaves the list, the empty state and
                        // onSuccess untouched.
                        List<MessageBean.MessageDataBean> listCache = mFragment.mAdapter.getData();
                        if(listCache.size() > 0) {
                            if (bean.getData().getList() != null && listAll.size() > 0) {
                                // Only the first item's id is compared; if the newest message is
                                // unchanged, later changes on the page are not picked up.
                                if (TextUtils.equals(listAll.get(0).getCommMsgId(), listCache.get(0).getCommMsgId()))
                                    return;//首页刷新时数据无变化,不处理
                            }
                        }
                        // If listAll is null while the adapter is empty, size() throws here; a
                        // non-empty adapter with a null list still reaches this line too.
                        if(pageNo == 1 && listAll.size() == 0) {
                            mFragment.mAdapter.isUseEmpty(true);
                            mFragment.mAdapter.setNewData(null);
                        }else{
                            mFragment.mAdapter.isUseEmpty(false);
                            mFragment.setNewData(listAll);
                            if(listAll.size() >= pageSize){
                                mFragment.mAdapter.loadMoreComplete();
                            }else{
                                mFragment.mAdapter.loadMoreEnd();
                            }
                        }
                        // Reached only after the list was actually replaced; the early return
                        // above skips it.
                        mFragment.onSuccess();
                    }else{
                        mFragment.onError();
                    }
                }
            }

            @Override
            public boolean onFault(String errorMsg) {
                // Unlike getAllMessage, a failed request is reported to the fragment so it can
                // show its error state.
                mFragment.onError();
                return true;
            }
        }));
    }

    /**
     * pageNo   pageSize
     * 获取当前账号的未读消息
     * */
    public void getUnReadMessageListByUserId(int pageNo, int pageSize, String msgType){
        Map map = new HashMap();
        if(!TextUtils.equals(msgType, "0")){
            map.put("msgInfoType", msgType);
        }
        map.put("msgType", 104007);
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageSize);
        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getUnReadMessageListByUserId(map), new OnResponseObserver<MessageBean>(new OnResultListener<MessageBean> (){

            @Override
            public boolean onFault(String errorMsg) {
                return true;
            }

            @Override
            public void onSuccess(BaseResultBean<MessageBean> bean) {
                // With no data the counter text is set directly to zero unread instead of going
                // through setUnReadMessage.
                if(bean.getData()!=null) {
                    mFragment.setUnReadMessage(bean.getData());
                }else{
                    mFragment.mTvAll.setText("未读 0条");
                }
            }
        }));
    }

    /**
     * 标记全部已读
     * */
    public void updateAllMessage(String msgType){
        Map msgMap = new HashMap();
        if(!TextUtils.equals(msgType, "0")){
            msgMap.put("msgInfoType", msgType);
        }
        msgMap.put("msgType", 104007);
        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().updateAllMessage(msgMap), new OnResponseObserver<String>(new OnResultListener<String> (){

            @Override
            public boolean onFault(String errorMsg) {

                // Returning false leaves fault handling to the shared observer, unlike the list
                // requests which return true.
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {

                if(bean.getData() != null){
                    // The server reports success as the string "true"; any other value, including
                    // null, leaves the fragment unchanged.
                    if(TextUtils.equals(bean.getData(),"true")){
                        mFragment.updateMessageSuccess();
                    }
                }
            }
        }));
    }

    /**
     * 单个已读
     * */
    public void updateMessage(String msgId){
        Map msgMap = new HashMap();
        msgMap.put("msgId", msgId);
        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().updateMessage(msgMap), new OnResponseObserver<String>(new OnResultListener<String> (){

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {
                if(bean.getData() != null){
                    if(TextUtils.equals(bean.getData(),"true")){
                        mFragment.updateMessageSuccess(msgId);
                    }
                }
            }
        }));
    }

}
