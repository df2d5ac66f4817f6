/*
 * Drives an account-removal request in three steps. First, initData loads the user's record, keeps
 * it in logoutInfo, looks up a display label for its customer type and shows the record. Second,
 * getModelImage downloads a template image and saves it through ImageUtils.saveImageToAlbum.
 * Third, uploadModelImage sends the image the user picked; on success, logout submits the removal
 * with the returned file id plus the stored record fields, then clears the login and opens
 * MainActivity. The upload path reads logoutInfo, so the record load must succeed first.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnDownListener;
import com.pelvania.baselibrary.interfaces.OnResponseObserver2;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.FileUtils;
import com.pelvania.baselibrary.utils.ImageUtils;
import com.pelvania.xiangwuAd.bean.AccountTypeBean;
import com.pelvania.xiangwuAd.bean.LogoutInfoBean;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.mine.activity.LogoutSetupActivity;
import com.hjq.toast.ToastUtils;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LogoutSetupPresenter implements BasePresenter {

    private final LogoutSetupActivity activity;
    /**
     * Written by getData's success callback and read only by logout; it is the same object that is
     * later passed to updateInfo.
     */
    private LogoutInfoBean logoutInfo;

    public LogoutSetupPresenter(LogoutSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        DataManager.getInstance().fetchNetData(activity, DataManager.getInstance().getHttpApi().initAddRecord(), new OnResponseObserver(new OnResultListener<LogoutInfoBean>() {
            @Override
            public void onSuccess(BaseResultBean<LogoutInfoBean> bean) {
                // Stored before the label lookup, so logout can use the record even if that lookup
                // fails.
                logoutInfo = bean.getData();
                getAccountType(bean.getData());
            }

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }
        }));
    }

    /**
     * Uses custType as the list code. Only the first returned entry's label is used; an empty or
     * null list leaves custTypeName as it was, and updateInfo runs either way.
     */
    private void getAccountType(LogoutInfoBean data) {
        DataManager.getInstance().fetchNetData(activity, DataManager.getInstance().getHttpApi().getListLabelByListCode(data.custType)
                , new OnResponseObserver(new OnResultListener<List<AccountTypeBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<List<AccountTypeBean>> bean) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            AccountTypeBean typeBean = bean.getData().get(0);
                            // This changes the shared record, so logoutInfo sees the label too.
                            data.custTypeName = typeBean.listLabel;
                        }
                        activity.updateInfo(data);
                    }

                    @Override
                    public boolean onFault(String errorMsg) {
                        return false;
                    }
                }));
    }

    public void getModelImage() {
        DataManager.getInstance().fetchNetData2(activity, DataManager.getInstance().getHttpApi().getUserChangeFileApp(
                ), new OnResponseObserver2(new OnDownListener() {

            @Override
            public boolean onFault(String errorMsg) {
                return false;
            }

            @Override
            public void onSuccess(ResponseBody bean) {
                // No scheduler is set, so reading the bytes, decoding and saving all happen on the
                // thread that delivered onSuccess. The saved name uses seconds: for example,
                // 12345678 ms gives 12345.
                Single.just(bean)
                        .flatMap(responseBody -> {
                            byte[] bytes = responseBody.bytes();
                            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            return Single.just(ImageUtils.saveImageToAlbum(activity, bmp, "注销模板" + System.currentTimeMillis() / 1000));
                        })
                        .subscribe((s, throwable) -> {
                            if (TextUtils.isEmpty(s)) {
                                ToastUtils.show("申请模板保存失败");
                            } else {
                                ToastUtils.show("申请模板保存成功");
                            }
                        });

            }
        }));
    }

    public void uploadModelImage(Uri uri) {
        MultipartBody.Part[] parts = new MultipartBody.Part[1];
        // Copies the picked content URI to a file path so it can be sent as the multipart part
        // "files". A content URI that cannot be read gives no path, and nothing is sent.
        String path = FileUtils.getFilePathFromContentUri(uri, activity.getContentResolver());
        if (path == null) {
            return;
        }
        File file = new File(path);
        // The body wraps the file itself, so the file at path must still exist when the request is
        // written.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts[0] = MultipartBody.Part.createFormData("files", file.getName(), body);
        DataManager.getInstance().fetchNetData(activity, DataManager.getInstance().getHttpApi().uploadPayProve(parts)
                , new OnResponseObserver(new OnResultListener<List<PayProveListBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<List<PayProveListBean>> bean) {
                        // Null data is treated as failure: the reply's message is shown and no
                        // removal is sent. Otherwise the first entry's fileId links the upload to
                        // the removal request.
                        if (bean.getData() == null) {
                            ToastUtils.show(bean.getMsg());
                            return;
                        }
                        logout(bean.getData().get(0).fileId);
                    }

                    @Override
                    public boolean onFault(String errorMsg) {
                        return false;
                    }
                }, activity));
    }

    /**
     * Builds the removal form from the uploaded file id, a fixed change type and the stored
     * record's name, type, email and phone; logoutInfo must be non-null, which requires getData to
     * have succeeded.
     */
    private void logout(String fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("changeFileId", fileId);
        map.put("changeType", "497002");
        map.put("custName", logoutInfo.custName);
        map.put("custType", logoutInfo.custType);
        map.put("email", logoutInfo.email);
        map.put("phone", logoutInfo.phone);
        DataManager.getInstance().fetchNetData(activity, DataManager.getInstance().getHttpApi().removeUserRecord(map)
                , new OnResponseObserver(new OnResultListener<Object>() {
                    @Override
                    public void onSuccess(BaseResultBean<Object> bean) {
                        // Login data is cleared before MainActivity starts, and the launch carries
                        // from_type=user_logout; this activity is not finished here.
                        LoginManager.getInstance().cleanLoginInfo();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("from_type", "user_logout");
                        activity.startActivity(intent);
                    }

                    @Override
                    public boolean onFault(String errorMsg) {
                        return false;
                    }
                }, activity));
    }
}
