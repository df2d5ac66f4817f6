/*
 * Fetches share content for an article, help item or product by id through DataManager's HTTP API,
 * then shows it in a BottomShareFragment bottom sheet hosted by the calling activity. Each of the
 * three public methods differs only in the endpoint it calls, and each reports the result
 * asynchronously through an OnResponseObserver. A fault or a missing payload shows the same
 * failure toast. One shared instance is reached through getInstance.
 */
package com.pelvania.xiangwuAd.manager;

import android.os.Bundle;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.ShareBean;
import com.pelvania.xiangwuAd.widget.share.BottomShareFragment;
import com.hjq.toast.ToastUtils;

/**
 * @ClassName ShareManager
 */
public class ShareManager {

    /**
     * The JVM initializes this holder class only once, on the first getInstance call, so INSTANCE
     * is created lazily with no explicit locking.
     */
    private static class DataManagerHolder {
        private static final ShareManager INSTANCE = new ShareManager();
    }
    public static ShareManager getInstance(){
        return ShareManager.DataManagerHolder.INSTANCE;
    }

    /**
     * Requests article share data; the activity both scopes the network call and supplies the
     * FragmentManager that shows the sheet once the response arrives.
     */
    public void articlShareById(BaseActivity activity,String id) {

        //获取分享数据
        DataManager.getInstance().fetchNetData(activity,
                DataManager.getInstance().getHttpApi().articlShareById(id),
                new OnResponseObserver<ShareBean>(new OnResultListener<ShareBean>() {
                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show("获取分享内容失败！");
                        // Shows its own toast for the fault message and returns true to the
                        // observer.
                        return true;
                    }
                    @Override
                    public void onSuccess(BaseResultBean<ShareBean> resultBean) {
                        // A response whose envelope has no data payload gets the same toast as a
                        // network fault, so the user sees one message in both cases.
                        if (resultBean.getData()!=null){
                            try {
                                ShareBean bean = resultBean.getData();
                                BottomShareFragment fragment = new BottomShareFragment();
                                Bundle bundle = new Bundle();
                                // The bean travels under the key "controller_list", so
                                // BottomShareFragment must read that same key; ShareBean has to be
                                // Serializable for this call to compile.
                                bundle.putSerializable("controller_list", bean);
                                fragment.setArguments(bundle);
                                // getTag() is still null on a fragment that was never added, so
                                // the sheet is shown without a tag and cannot later be found by
                                // tag.
                                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                            }catch (Exception e){
                            }
                        }else {
                            ToastUtils.show("获取分享内容失败！");
                        }
                    }
                }));

    }

    /**
     * Same flow as articlShareById, but it fetches help-item share data from helpShareById.
     */
    public void helpShareById(BaseActivity activity,String id) {

        //获取分享数据
        DataManager.getInstance().fetchNetData(activity,
                DataManager.getInstance().getHttpApi().helpShareById(id),
                new OnResponseObserver<ShareBean>(new OnResultListener<ShareBean>() {
                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show("获取分享内容失败！");
                        return true;
                    }
                    @Override
                    public void onSuccess(BaseResultBean<ShareBean> resultBean) {
                        if (resultBean.getData()!=null){
                            try {
                                ShareBean bean = resultBean.getData();
                                BottomShareFragment fragment = new BottomShareFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("controller_list", bean);
                                fragment.setArguments(bundle);
                                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                            }catch (Exception e){
                            }
                        }else {
                            ToastUtils.show("获取分享内容失败！");
                        }
                    }
                }));

    }

    /**
     * Same flow as the other two methods, but it calls the prodShareById endpoint, so the product
     * id must be one that endpoint accepts.
     */
    public void shareProduct(BaseActivity activity,String id) {

        //获取分享数据
        DataManager.getInstance().fetchNetData(activity,
                DataManager.getInstance().getHttpApi().prodShareById(id),
                new OnResponseObserver<ShareBean>(new OnResultListener<ShareBean>() {
                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show("获取分享内容失败！");
                        return true;
                    }
                    @Override
                    public void onSuccess(BaseResultBean<ShareBean> resultBean) {
                        if (resultBean.getData()!=null){
                            try {
                                ShareBean bean = resultBean.getData();
                                BottomShareFragment fragment = new BottomShareFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("controller_list", bean);
                                fragment.setArguments(bundle);
                                // The sheet is shown only when the data is non-null, so a null
                                // bean never reaches the fragment's arguments.
                                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                            }catch (Exception e){
                            }
                        }else {
                            ToastUtils.show("获取分享内容失败！");
                        }
                    }
                }));

    }
}
