/*
 * Helpers for downloaded files: recursive deletion of a directory tree, an asynchronous OkHttp
 * download that reports progress and its result to a listener, resolution of the download
 * directory, and copying of an InputStream into a file. download writes to a path the caller
 * supplies, and getFilePath creates a directory that can serve as its parent. download's listener
 * is called from OkHttp's worker thread, not the UI thread.
 */
package com.pelvania.baselibrary.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvania.baselibrary.app.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    /**
     * All three callbacks run on OkHttp's background thread, so UI updates must be posted by the
     * implementer. onDownloading can fire many times, once per chunk read.
     */
    public interface OnDownloadListener {

        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String message);


    }

    /**
     * 删除指定目录下的所有文件
     *
     * @param dirPath       文件夹路径
     * @param isContainSelf 若为true,则连文件夹也删除
     */
    public static void deleteFolderFile(String dirPath, boolean isContainSelf) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(dirPath)) {
            try {
                File file = new File(dirPath);
                // Children are always deleted with isContainSelf true, so the tree is removed
                // depth first. For example, with "/a" holding only "b/c.txt" and false passed,
                // c.txt is deleted, then the now empty b, while /a itself is kept.
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        File delFile = files[i];
                        deleteFolderFile(delFile.getAbsolutePath(), true);
                    }
                }
                if (isContainSelf) {
                    // 先判断文件夹是否为空
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // A directory is removed only if it is empty by now. One undeletable child
                        // therefore keeps the directory and all its ancestors.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure is only printed, and the method never reports whether deletion
                // succeeded.
                e.printStackTrace();
            }
        }
    }

    public static void download(final String url, final String saveFile, final OnDownloadListener listener) {


        Request request = new Request.Builder().url(url).build();
        // A new OkHttpClient is built for each download. enqueue returns at once and the callbacks
        // below run later.
        new OkHttpClient().newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.onDownloadFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // A non-2xx status is reported as, for example, "HTTP 404", and
                            // nothing is written. The finally block still closes the body stream.
                            if (!response.isSuccessful()) {
                                listener.onDownloadFailed("HTTP " + response.code());
                                return;
                            }
                            long total = response.body().contentLength();
                            File file = new File(saveFile);
                            // FileOutputStream creates or truncates saveFile. If the parent
                            // directory does not exist it throws, and the error goes to
                            // onDownloadFailed.
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Progress is a percentage of the declared length, recomputed
                                // after each chunk. For example, with total 10000, after 2048
                                // bytes it is (int) 20.48 = 20, and the same value can be reported
                                // again for the next small chunk.
                                int progress = (int) (sum * 1.0f / total * 100);
                                listener.onDownloading(progress);
                            }
                            // onDownloadSuccess is called only after the whole body is written and
                            // flushed.
                            fos.flush();
                            // 下载完成
                            listener.onDownloadSuccess(file.getAbsolutePath());
                        } catch (Exception e) {
                            listener.onDownloadFailed(e.getMessage());
                        } finally {
                            // Each stream is closed in its own try, so a failed close of one does
                            // not skip the other.
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


    }

    public static File getFilePath() {
        String cachePath = FileUtils.getSDFile() + "/" + "xinChen/download";
        // SDK_INT above 29 means Android 11 or later. There the first app-specific DCIM directory
        // is used, and older versions build the path from FileUtils.getSDFile().
        if (Build.VERSION.SDK_INT > 29) {
            cachePath = ContextCompat.getExternalFilesDirs(BaseApplication.appContext, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/" + "xinChen/download";
        }
        File file = new File(cachePath);
        if (!file.exists()) {
            // mkdirs creates any missing parents. Its result is not checked, so the returned File
            // may not exist.
            file.mkdirs();
        }
        return file;
    }


    /**
     * @param savePath 要保存的文件路径
     * @param fileName 要保存的文件名称
     * @param inStream InputStream流对象
     */
    public static boolean saveInputStreamToFile(String savePath, String fileName, InputStream inStream) {
        // dir.mkdir creates only the last path segment, so the parent of savePath must already
        // exist.
        File dir = new File(savePath);
        BufferedOutputStream bufferedout = null;
        FileOutputStream outStream = null;
        try {
            if (!dir.exists())
                dir.mkdir();

            File file = new File(dir, fileName);
            outStream = new FileOutputStream(file);
            bufferedout = new BufferedOutputStream(outStream);
            byte[] buffer = new byte[2048];
            int len = inStream.read(buffer);
            // An empty stream reads -1 and also returns false here.
            if (len < 600) { // 首次读取不足600字节则不保存
                return false;
            }
            bufferedout.write(buffer, 0, len);
            while ((len = inStream.read(buffer)) != -1) {
                bufferedout.write(buffer, 0, len);
            }
            bufferedout.flush();
            outStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedout != null) {
                    bufferedout.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
                // The method takes ownership of inStream and closes it on every path, including
                // the early false return.
                if (inStream != null) {
                    inStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException has been caught and printed.
        return false;
    }
}
