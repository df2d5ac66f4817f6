/*
 * Subscribes to a network call emitting BaseResultBean, shows an optional loading dialog while it
 * runs, and passes results to an OnResultListener. onNext forwards the bean as is, while onError
 * turns the failure into a message, dismisses the dialog and toasts the message unless the
 * listener handles it or it is the token code. The dialog is shown from onStart when subscription
 * begins and dropped after onError or onComplete, and cancelling the dialog disposes the
 * subscription.
 */
package com.pelvania.baselibrary.net.core;

import android.text.TextUtils;
import android.util.Log;

import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.interfaces.ProgressCancelListener;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.GsonUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 功能：网络请求响应订阅者类
 */
public class OnResponseObserver<T> extends DisposableObserver<BaseResultBean> implements ProgressCancelListener {
    private final String TAG = "OnResponseObserver";
    /**
     * Compared against the message onError builds: a 403 response sets the message to exactly this
     * string, which suppresses the toast.
     */
    private final String TOKEN_ERROR = "403";//Token失败
    private BaseActivity mActivity;
    private BaseDialogFragment progressDialog;
    private OnResultListener<T> mOnResultListener;

    public OnResponseObserver(OnResultListener<T> onResultListener) {
        mOnResultListener = onResultListener;
    }

    @Deprecated
    public OnResponseObserver(OnResultListener<T> onResultListener, BaseDialogFragment baseDialogFragment) {
        mOnResultListener = onResultListener;
        progressDialog = baseDialogFragment;
    }

    public OnResponseObserver(OnResultListener<T> onResultListener, BaseActivity mActivity) {
        mOnResultListener = onResultListener;
        if (mActivity != null) {
            this.mActivity = mActivity;
            // A null activity leaves both fields null, so no dialog is shown and errors still
            // toast.
            progressDialog = new LoadingDialogFragment(mActivity);
        }
    }

    public OnResponseObserver(OnResultListener<T> onResultListener, BaseActivity mActivity, String msg) {
        mOnResultListener = onResultListener;
        if (mActivity != null) {
            this.mActivity = mActivity;
            progressDialog = new LoadingDialogFragment(mActivity, msg);
        }
    }

    @Override
    public void onNext(BaseResultBean baseResultBean) {
        mOnResultListener.onSuccess(baseResultBean);
    }

    @Override
    public void onError(Throwable e) {
        // Default message, kept if anything below throws, for example when the error body is
        // missing or is not valid JSON.
        String msg = BaseApplication.getContext().getString(R.string.connect_error_no_server_check_wifi_info);
        try {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // For client errors, 403 becomes the bare code string and any other 4xx takes the
                // message from the JSON error body when it is non-empty; e.g. a 404 whose parsed
                // message is empty keeps the default text.
                if (code >= 400 && code < 500) {
                    if (code == 403) {
                        msg = String.valueOf(code);
                    } else {
                        BaseResultBean result = GsonUtils.fromJson(httpException.response().errorBody().string(), BaseResultBean.class);
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            msg = result.getMsg();
                        }
                    }
                } else {
                    msg = BaseApplication.getContext().getString(R.string.connect_error_no_server_check_wifi_info);
                }
            } else {
                // Any failure that is not an HttpException, such as a timeout or unreachable host,
                // gets the no-internet text.
                msg = BaseApplication.getContext().getString(R.string.no_internet_error);
            }
        } catch (Exception e1) {
            // 解析失败时沿用已有的提示信息
        } finally {
            Log.e(TAG, "error:" + e.getMessage());
            dismissProgressDialog();
            // onFault is always called first, and returning true means the listener showed the
            // error itself; with msg "403" the toast is skipped either way.
            if (!mOnResultListener.onFault(msg) && !TOKEN_ERROR.equals(msg)) {
                if (mActivity == null && (progressDialog != null && progressDialog.getBaseActivity() != null)) {
                    mActivity = progressDialog.getBaseActivity();
                }
                ToastUtils.show(msg);
            }
            progressDialog = null;
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        progressDialog = null;
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // Implements the cancel callback; disposing stops further events reaching this observer,
        // and the check avoids disposing twice.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

    private void showProgressDialog() {
        if (progressDialog != null) {
            // The dialog is attached through the fragment manager of the dialog's own
            // BaseActivity, tagged with TAG.
            progressDialog.show(progressDialog.getBaseActivity().getSupportFragmentManager(), TAG);
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }
}
