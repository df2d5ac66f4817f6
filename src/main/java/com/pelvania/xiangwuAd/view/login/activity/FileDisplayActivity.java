/*
 * Shows a document bundled in the app's assets inside a SuperFileView, with a page title chosen by
 * which document was asked for. initData reads the "filePath" intent extra and then calls init,
 * which registers a callback and calls show(). When SuperFileView invokes that callback, openFile
 * displays the cached copy or, if none exists, copies the asset into the cache through
 * requestDownLoadFile and displays the copy. onDestroy stops the display.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.FileTools;
import com.pelvania.xiangwuAd.widget.SuperFileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDisplayActivity extends BaseTitleBarActivity {
    /**
     * Asset name from the intent; it is also passed to FileTools.getCacheFile to locate the cached
     * copy.
     */
    String filePathUrl;
    SuperFileView mSuperFileView;
    /**
     * Made visible only while the asset is being copied, and hidden again once the copy completes.
     */
    private TextView tv_progress;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_filedisplay;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }



    @Override
    protected void initView() {

    }

    private void init() {
        tv_progress = findViewById(R.id.tv_progress);
        mSuperFileView = (SuperFileView) findViewById(R.id.mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView) {
                // filePathUrl is read when the callback runs, so it must be set before show() can
                // trigger it.
                openFile(filePathUrl, mSuperFileView);
            }
        });
        mSuperFileView.show();
    }

    private void openFile(String url, SuperFileView mSuperFileView) {
        File cacheFile = FileTools.getCacheFile(url);
        if (cacheFile.exists()) {
            // A zero-length cache file is deleted and nothing is displayed on this call; the next
            // openFile call finds no file and copies the asset again.
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
                return;
            }
            mSuperFileView.displayFile(cacheFile);
        } else {
            //如果是文件流的方式   就显示进度条
            tv_progress.setVisibility(View.VISIBLE);
            requestDownLoadFile();
        }
    }

    /**
     * Despite the name, this reads from the app's assets, not the network. It copies the asset
     * named by filePathUrl into its cache file, then hides the progress text and displays the
     * copy.
     */
    private void requestDownLoadFile() {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = getAssets().open(filePathUrl);
            File cacheDir = FileTools.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File tbsReaderCache = FileTools.getCacheFile(filePathUrl);
            if (!tbsReaderCache.exists()) {
                tbsReaderCache.createNewFile();
            }

            fos = new FileOutputStream(tbsReaderCache);
            int len = 0;
            byte[] b = new byte[2048];
            // read returns how many bytes it filled, so only len bytes are written each pass; -1
            // marks the end of the asset.
            while ((len = is.read(b)) != -1) {
                fos.write(b, 0, len);
            }
            fos.flush();
            tv_progress.setVisibility(View.GONE);
            mSuperFileView.displayFile(tbsReaderCache);
        } catch (Exception e) {
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {

            }

        }
    }
     @Override
    protected void initData() {
        filePathUrl = getIntent().getStringExtra("filePath");
        Log.e("tag","filePathUrl="+filePathUrl);
        // Only the exact name "protocol.docx" gets the user-agreement title; any other value,
        // including null, gets the privacy-policy title.
        if(TextUtils.equals(filePathUrl,"protocol.docx")){
            setPageTitle("用户协议");
        }else{
            setPageTitle("隐私政策");
        }
        // Called only after filePathUrl is assigned, since the callback registered in init reads
        // it.
        init();
     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSuperFileView is still null if the activity is destroyed before initData has run init.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

}
