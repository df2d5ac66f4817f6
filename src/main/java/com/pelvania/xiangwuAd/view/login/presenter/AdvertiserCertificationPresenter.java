/*
 * Sends the network requests of the advertiser certification screen and routes each answer back to
 * AdvertiserCertificationActivity. Each request pairs an OnResultListener with an
 * OnResponseObserver and goes through DataManager.fetchNetData with the activity as context; the
 * submit and upload calls also pass a progress text. Successful answers call into the activity:
 * industry lists go to setIndustryData, uploaded file info to addPicInfo, a "true" certification
 * reply to CertificationSuccess, and a completed login opens MainActivity.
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
import com.pelvania.xiangwuAd.view.login.activity.AdvertiserCertificationActivity;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * description ：广告主认证
 */
public class AdvertiserCertificationPresenter implements BasePresenter {

    /**
     * The activity is held for the presenter's whole life and serves both as the request context
     * and as the target of every callback.
     */
    private AdvertiserCertificationActivity mActivity;

    public AdvertiserCertificationPresenter(AdvertiserCertificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {
    }

    /**
     * 广告主认证
     */
    public void matAdvertiseAdd(Map<String, Object> params) {
        OnResultListener<String> listener = new OnResultListener<String>() {
            @Override
            public boolean onFault(String msg) {
                // As in the other two listeners, failure handling here is only returning false.
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<String> bean) {
                // A null payload and any text other than "true" both end silently; only the exact
                // string "true" counts as certified.
                if (bean.getData() == null) {
                    return;
                }
                if (TextUtils.equals(bean.getData(), "true")) {
                    mActivity.CertificationSuccess();
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().matAdvertiseAdd(params), new OnResponseObserver<String>(listener, mActivity, "数据上传中..."));
    }

    /**
     * 获取列表数据（"291" 统计行业，"176" 其他）
     */
    public void getListTypeCode(String code) {
        OnResultListener<List<BottomPopupBean>> listener = new OnResultListener<List<BottomPopupBean>>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<List<BottomPopupBean>> bean) {
                // An empty list is still passed on; only a null one is dropped.
                if (bean.getData() != null) {
                    mActivity.setIndustryData(bean.getData());
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().listMessageTypeCode(code), new OnResponseObserver<List<BottomPopupBean>>(listener, mActivity));
    }

    /**
     * 上传文件到服务器
     */
    public void uploadPicFile(int picType, String filePath) {
        // One file per request: the array holds a single part built from filePath under the form
        // field name "files".
        MultipartBody.Part[] parts = new MultipartBody.Part[1];
        parts[0] = MultipartBinder.files2Parts("files", filePath,
                MediaType.parse("multipart/form-data"));
        OnResultListener<List<UploadFilesBean>> listener = new OnResultListener<List<UploadFilesBean>>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<List<UploadFilesBean>> bean) {
                // The server message is toasted on every success, even when no file info comes
                // back.
                ToastUtils.show(bean.getMsg());
                // addPicInfo only receives a non-empty list, so a reply with no files changes
                // nothing in the activity.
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
    public void login(String userName, String password) {
        LoginManager.getInstance().login(mActivity, "", 1,
                userName, password, "", "", new OnCallBack<Integer>() {
                    @Override
                    public void onComplete(Integer result) {
                        // Only result 0 counts as success here; any other value leaves the user on
                        // this screen with no action from this callback.
                        if (result == 0) {
                            // Before leaving, "is_save_password" is stored as false.
                            PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_save_password", false);
                            //登录成功到主页面
                            mActivity.goToActivity(MainActivity.class, null);
                            // Finishing after goToActivity keeps the certification screen off the
                            // back stack behind MainActivity.
                            mActivity.finishActivity();
                        }
                    }
                });
    }
}
