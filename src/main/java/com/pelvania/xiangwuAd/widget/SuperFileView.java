/*
 * getTbsReaderView creates the reader on first use and adds it to fill this frame. displayFile
 * passes the file and a cache directory to it in a Bundle, then opens the file if the reader
 * accepts its type. If the reader could not be created, rejected the type or threw an exception, a
 * centred message naming the file is added instead. onStopDisplay releases the reader afterwards.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a local document (docx, pdf, ...) with the Tencent TBS reader. show() asks the
 * OnGetFilePathListener for the file, which then calls displayFile. Where the reader cannot be
 * loaded a line of text says so.
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView";

    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener onGetFilePathListener) {
        this.mOnGetFilePathListener = onGetFilePathListener;
    }

    /**
     * Asks the listener for the file to show.
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    /**
     * If creation throws, the field stays null and the next call tries again; callers must handle
     * null.
     */
    private TbsReaderView getTbsReaderView() {
        if (mTbsReaderView == null) {
            try {
                mTbsReaderView = new TbsReaderView(getContext(), this);
                addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } catch (RuntimeException | LinkageError e) {
                Log.e(TAG, "TBS reader not available", e);
            }
        }
        return mTbsReaderView;
    }

    /**
     * Opens the file in the reader.
     */
    public void displayFile(File file) {
        // A null file or an empty path only logs and shows nothing, not even the failure message.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            Log.e(TAG, "文件路径无效！");
            return;
        }
        // The reader is given a temp directory under the cache, created first if absent.
        File tempDir = FileTools.getCacheDir();
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.toString());
        bundle.putString("tempPath", tempDir.getPath());
        // The first character of the type is dropped and the rest lowercased, so ".PDF" becomes
        // "pdf"; a type of length one or less is never tried.
        String type = FileTools.getFileType(file.toString());
        TbsReaderView reader = getTbsReaderView();
        boolean opened = false;
        if (reader != null && type.length() > 1) {
            try {
                // openFile is called only after preOpen accepts the type; a false result leaves
                // opened false.
                if (reader.preOpen(type.substring(1).toLowerCase(), false)) {
                    reader.openFile(bundle);
                    opened = true;
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "open failed", e);
            }
        }
        if (!opened) {
            TextView message = new TextView(getContext());
            message.setGravity(Gravity.CENTER);
            message.setText("无法打开文件：" + file.getName());
            addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Closes the reader; call when the screen goes.
     */
    public void onStopDisplay() {
        // Does nothing if the reader was never created.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        // Reader callbacks are only logged.
        Log.d(TAG, "reader action " + actionType);
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }
}
