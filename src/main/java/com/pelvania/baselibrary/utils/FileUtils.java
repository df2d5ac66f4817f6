/*
 * Resolves local file paths. getSDFile returns the external storage root.
 * getFilePathFromContentUri turns a picked Uri into a readable local path. It first asks the
 * provider for the DATA and DISPLAY_NAME columns. Only when no readable DATA path comes back does
 * it copy the Uri's stream into the app cache directory, under the display name or a generated
 * one.
 */
package com.pelvania.baselibrary.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelvania.baselibrary.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径工具
 */
public class FileUtils {

    /**
     * 外部存储根目录
     */
    public static File getSDFile() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * content:// 地址对应的文件路径；媒体库没有可读路径时把内容复制到缓存目录并返回该文件路径；复制失败时返回 null
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String filePath = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        String displayName = null;
        // query may return null. A column the provider lacks has index -1 and is skipped below.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(filePathColumn[0]);
                int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
                if (dataIndex >= 0) filePath = cursor.getString(dataIndex);
                if (nameIndex >= 0) displayName = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        // The DATA path is used only when the file there exists and can be read; otherwise the
        // content is copied.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).canRead()) {
            return filePath;
        }
        if (!TextUtils.isEmpty(displayName)) {
            // Keeps only the last path segment, so the copy is always placed directly in the cache
            // directory.
            displayName = new File(displayName).getName();
        }
        if (TextUtils.isEmpty(displayName)) {
            displayName = "upload_" + System.currentTimeMillis();
        }
        // A later copy with the same display name overwrites the earlier file in the cache.
        File target = new File(BaseApplication.getContext().getCacheDir(), displayName);
        // If openInputStream returns null, in.read throws NullPointerException, which the catch
        // below handles.
        try (InputStream in = contentResolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partially written copy before returning null.
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }
}
