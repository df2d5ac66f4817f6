/*
 * Saves a bitmap as a quality-100 JPEG named fileName plus ".jpg" in the Pictures collection,
 * choosing one of two paths by API level. From Android 10 it inserts a MediaStore row and writes
 * through the returned content Uri. Below that it writes a file in the public Pictures directory
 * and broadcasts a media scan. Failures caught along either path return an empty string, not null.
 */
package com.pelvania.baselibrary.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片保存
 */
public class ImageUtils {

    /**
     * 把图片以 JPEG 存入相册，返回保存位置（Android 10 起为媒体库地址），失败返回空串
     */
    public static String saveImageToAlbum(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return "";
        }
        String name = fileName + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the image under Pictures in shared storage, with no file path
            // needed.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert returns null when the row cannot be created, which the next check turns into
            // an empty string.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return "";
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return "";
                }
                // The return value here is a content Uri string, not a filesystem path, so it
                // cannot be opened as a File.
                return uri.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. A directory that still does not exist surfaces as
        // the FileOutputStream exception below.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same name is truncated and overwritten.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // 通知相册刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // The absolute path is returned only after the scan broadcast is sent.
        return file.getAbsolutePath();
    }
}
