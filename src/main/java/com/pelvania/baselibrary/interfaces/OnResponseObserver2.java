/*
 * Subscribes to a raw ResponseBody stream and passes each body to an OnDownListener. When an
 * activity is supplied, it shows a loading dialog while the request runs. onStart shows the
 * dialog, onNext hands each body to onSuccess, and onComplete or onError dismiss the dialog and
 * drop the reference. onError turns the failure into a message and offers it to onFault. It then
 * shows a toast unless the listener returns true or the message is the 403 marker.
 */
package com.pelvania.baselibrary.interfaces;

import android.text.TextUtils;
import android.util.Log;

import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.GsonUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class OnResponseObserver2 extends DisposableObserver<ResponseBody>
        implements ProgressCancelListener {
    private BaseDialogFragment progressDialog;
    private final String TAG = "OnResponseObserver";
    /**
     * For a 403, onError uses the code itself as the message, and matching this constant then
     * suppresses the toast.
     */
    private final String TOKEN_ERROR = "403";
    private OnDownListener onDownListener;
    private BaseActivity mActivity;

    public OnResponseObserver2(OnDownListener onDownListener, BaseActivity activity) {
        this.onDownListener = onDownListener;
        if (activity != null) {
            this.mActivity = activity;
            // With no activity, no loading dialog is created, so the show and dismiss helpers do
            // nothing.
            this.progressDialog = new LoadingDialogFragment(mActivity);
        }
    }

    public OnResponseObserver2(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
    }

    @Override
    public void onCancelProgress() {
        // Disposing stops any further callbacks from the upstream request.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        progressDialog = null;
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = BaseApplication.getContext().getString(R.string.connect_error_no_server_check_wifi_info);
        try {
            if (e instanceof HttpException) {
                HttpException curException = (HttpException) e;
                int code = curException.code();
                // For example, a 404 whose body has a non-empty msg uses that msg. Codes outside
                // 400 to 505 keep the default text.
                if (code >= 400 && code < 506) {
                    if (code == 403) {
                        errorMsg = String.valueOf(code);
                    } else {
                        // Any failure while reading or parsing the body lands in the catch and
                        // keeps the default message.
                        ResponseBody body = curException.response().errorBody();
                        String errorJson = body.string();
                        BaseResultBean result = GsonUtils.fromJson(errorJson, BaseResultBean.class);
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            errorMsg = result.getMsg();
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // keep the default message when the error body cannot be read
        } finally {
            Log.e(TAG, "error:" + e.getMessage());
            dismissProgressDialog();
            // If onFault returns true, no toast is shown. If it returns false, errorMsg is shown
            // unless it is the 403 marker.
            if (!onDownListener.onFault(errorMsg)) {
                if (!TOKEN_ERROR.equals(errorMsg)) {
                    if (mActivity == null) {
                        if (progressDialog != null) {
                            if (progressDialog.getBaseActivity() != null) {
                                mActivity = progressDialog.getBaseActivity();
                            }
                        }
                    }
                    ToastUtils.show(errorMsg);
                }
            }
            // The reference is dropped so that later dismiss calls on this observer do nothing.
            progressDialog = null;
        }
    }

    @Override
    public void onNext(ResponseBody response) {
        onDownListener.onSuccess(response);
    }

    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show(progressDialog.getBaseActivity().getSupportFragmentManager(), TAG);
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }
}
