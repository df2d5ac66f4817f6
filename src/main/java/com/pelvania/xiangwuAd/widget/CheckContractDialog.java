/*
 * Full-screen dialog that shows a local contract file. initView wires the close button, gives
 * SuperFileView a callback that opens the file at the given path, then calls show(). onDestroyView
 * stops the display when the view goes away.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.view.View;

import com.pelvania.xiangwuAd.R;

import java.io.File;

/**
 * 全屏查看已下载到本地的合同文件（如 .../contract.pdf），由 SuperFileView 显示
 */
public class CheckContractDialog extends BaseTipsDialog {

    private Activity mActivity;
    private String filePath;
    private SuperFileView mSuperFileView;

    public CheckContractDialog(Activity activity, String filePath) {
        this.mActivity = activity;
        this.filePath = filePath;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check_contract;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_contract_close).setOnClickListener(v -> dismissDialog());
        mSuperFileView = view.findViewById(R.id.mSuperFileView);
        // The callback is registered before show() is called on the view.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView superFileView) {
                File file = new File(filePath);
                // A missing or zero-length file is not passed on, so the viewer stays blank.
                if (file.exists() && file.length() > 0) {
                    superFileView.displayFile(file);
                }
            }
        });
        mSuperFileView.show();
    }

    @Override
    public void onDestroyView() {
        // Display is stopped before the fragment's view is destroyed; the null check covers a view
        // that never reached initView.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        super.onDestroyView();
    }
}
