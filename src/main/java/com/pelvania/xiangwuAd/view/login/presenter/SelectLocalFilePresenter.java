/*
 * Loads the local document file list off the main thread behind a loading dialog and hands it to
 * SelectLocalFileActivity. initData starts a new AsyncTask each time it is called; the background
 * step fills mLocalDocFiles, and onPostExecute passes a non-empty list to the activity and
 * dismisses the dialog.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.os.AsyncTask;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.xiangwuAd.bean.TransferFileBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LocalFileManager;
import com.pelvania.xiangwuAd.view.login.activity.SelectLocalFileActivity;

import java.util.List;

public class SelectLocalFilePresenter implements BasePresenter {
    private SelectLocalFileActivity mActivity;
    /**
     * Written by doInBackground and read in onPostExecute, which AsyncTask runs on the main thread
     * after the background step finishes.
     */
    private List<TransferFileBean> mLocalDocFiles;
    private LoadingDialogFragment mLoadingDialog;
    MyTask mTask;
    private String TAG = "SelectLocalFileActivity";

    public SelectLocalFilePresenter(SelectLocalFileActivity activity) {
        mActivity = activity;
    }


    @Override
    public void initData() {
        mTask = new MyTask();
        mTask.execute();
    }

    private class MyTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // The dialog is created and shown from onPreExecute, that is, on the main thread.
            mLoadingDialog = DialogManager.getInstance().getLoadingDialog(mActivity);
            mLoadingDialog.show(mActivity.getSupportFragmentManager(), TAG);
        }

        @Override
        protected String doInBackground(String... params) {
            mLocalDocFiles = LocalFileManager.getInstance().getLocalDocFiles();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null or empty list skips refreshData, so the activity keeps what it showed; the
            // dialog is dismissed either way.
            if (mLocalDocFiles != null && mLocalDocFiles.size() > 0) {
                mActivity.refreshData(mLocalDocFiles);
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissDialog();
            }
        }
    }
}
