/*
 * Backs the agent qualification screen: it loads the industry list at start-up, uploads a picked
 * picture, submits the qualification form and logs the user in. Each call goes through
 * DataManager's HTTP API or LoginManager and reports back to the AgentQualificationActivity given
 * to the constructor. The methods share no state besides that activity, and only initData starts
 * one of them by itself.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.MultipartBinder;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.bean.UploadFilesBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.AgentQualificationActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * description ：经纪资质认证
 */
public class AgentQualificationPresenter implements BasePresenter {

    private AgentQualificationActivity mActivity;

    public AgentQualificationPresenter(AgentQualificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
        getListTypeCode();
    }

    /**
     *  经纪资质认证
     * @param params
     */
    public void matAgencyAdd(Map<String, Object> params) {
        OnResultListener<String> listener = new OnResultListener<String>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {
                // Success is signalled only by data equal to the string "true"; null data or any
                // other string leaves the screen unchanged.
                if (bean.getData() == null) {
                    return;
                }
                if (TextUtils.equals(bean.getData(), "true")) {
                    mActivity.CertificationSuccess();
                }
            }
        };
        // Unlike the other calls here, the observer is built from the listener alone, without the
        // activity.
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().matAgencyAdd(params), new OnResponseObserver<String>(listener));
    }


    /**
     * 获取行业列表数据
     */
    public void getListTypeCode() {
        OnResultListener<List<BottomPopupBean>> listener = new OnResultListener<List<BottomPopupBean>>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<List<BottomPopupBean>> bean) {
                if (bean.getData() != null) {
                    mActivity.setIndustryData(bean.getData());
                }
            }
        };
        // The list is requested with the fixed type code "176", and setIndustryData runs only when
        // the reply carries data.
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listMessageTypeCode("176"), new OnResponseObserver<List<BottomPopupBean>>(listener, mActivity));
    }

    /**
     * 上传文件到服务器
     */
    public void uploadPicFile(int picType,String filePath) {
        MultipartBody.Part[] parts = new MultipartBody.Part[1];
        // MultipartBinder turns filePath into the single part, sent under the form name "files".
        parts[0] = MultipartBinder.files2Parts("files", filePath,
                MediaType.parse("multipart/form-data"));
        OnResultListener<List<UploadFilesBean>> listener = new OnResultListener<List<UploadFilesBean>>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<List<UploadFilesBean>> bean) {
                // The server message is toasted on every successful reply, and addPicInfo only
                // ever receives a non-empty list.
                ToastUtils.show(bean.getMsg());
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mActivity.addPicInfo(bean.getData());
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().uploadReturnFiles(parts),
                new OnResponseObserver<List<UploadFilesBean>>(listener, mActivity, "正在上传中..."));
    }

    /**
     * 登录
     */
    public void login(String userName, String schoolCode) {
        LoginManager.getInstance().login(mActivity, "", 1,
                userName, schoolCode, "", "", new OnCallBack<Integer>() {
                    @Override
                    public void onComplete(Integer result) {
                        // Only result 0 counts as success. The saved-password flag is cleared,
                        // MainActivity is opened and this screen is finished; any other result
                        // leaves the user here.
                        if (result == 0) {
                            PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", false);
                            //登录成功到主页面
                            mActivity.goToActivity(MainActivity.class, null);
                            //登录成功后结束Activity（登录界面）
                            mActivity.finishActivity();
                        }
                    }
                });
    }


}
