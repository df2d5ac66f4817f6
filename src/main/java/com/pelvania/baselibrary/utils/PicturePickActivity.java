/*
 * An invisible activity, started by PictureSelectorUtils, that runs one system pick and then
 * finishes. onCreate either pre-inserts a MediaStore row and launches the camera with EXTRA_OUTPUT
 * pointing at it, or launches an image GET_CONTENT picker. cameraUri is the shared state: it tells
 * onActivityResult which mode it is in, and it survives recreation through onSaveInstanceState.
 * onActivityResult collects the Uris, compresses each one, wraps them as LocalMedia, and returns
 * them. If nothing was obtained it returns RESULT_CANCELED.
 */
package com.pelvania.baselibrary.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的取图页：打开系统相机或相册，把取到的图片压缩（长边不超过 1280，JPEG 80）到缓存目录，
 * 以 PictureSelector.putIntentResult 的结果返回
 */
public class PicturePickActivity extends Activity {
    /**
     * These extras are package-private, and PictureSelectorUtils sets them.
     */
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_FRONT_CAMERA = "front_camera";
    static final String EXTRA_MULTIPLE = "multiple";
    private static final String STATE_CAMERA_URI = "camera_uri";
    /**
     * Used only for this activity's own system request. The caller's 909 or 188 codes are
     * separate.
     */
    private static final int REQUEST_SYSTEM = 1;
    private static final int MAX_SIDE = 1280;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the system pick is already running, so only cameraUri is restored.
        // Launching again would open a second camera or picker.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // 照片写入相册，拍完后从这里读取
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // If insert returns null, cameraUri stays null and onActivityResult takes the picker
            // branch, reading only what the returned Intent carries.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            if (getIntent().getBooleanExtra(EXTRA_FRONT_CAMERA, false)) {
                // Camera apps that do not read this extra open with their default facing.
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // With multiple selection allowed, the picker may return several items in ClipData.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        }
        try {
            // If no app can handle the intent, the exception is caught and the activity finishes
            // as cancelled.
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the Uri lets the camera result still find the photo row after the activity is
        // recreated.
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            // In camera mode the photo is read from the pre-inserted row, whatever the returned
            // Intent contains.
            if (cameraUri != null) {
                uris.add(cameraUri);
            } else if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
        } else if (cameraUri != null) {
            // 取消拍照时删除预先建好的相册条目
            getContentResolver().delete(cameraUri, null, null);
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            // The original Uri string is always kept. If compression fails, the media item has
            // only this path and its compressed flag stays unset.
            media.setPath(uri.toString());
            String compressPath = compress(uri);
            if (compressPath != null) {
                media.setCompressPath(compressPath);
                media.setCompressed(true);
            }
            medias.add(media);
        }
        // A cancel, or an OK with no Uri, produces an empty list and is reported as cancelled.
        if (medias.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // putIntentResult packs the list so the caller can read it with
            // PictureSelector.obtainMultipleResult.
            setResult(RESULT_OK, PictureSelector.putIntentResult(medias));
        }
        finish();
    }

    /**
     * 压缩到缓存目录，返回文件路径；读不出图片时返回 null
     */
    private String compress(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            // Doubles until the longer side fits. For 4000×3000: 4000, then 2000, then 1000 ≤
            // 1280, so sampleSize is 4 and the result is about 1000×750. If the bounds could not
            // be read, outWidth is -1, the loop never runs, and the second decode returns null.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            // Fresh options clear inJustDecodeBounds. The stream is reopened because the first
            // pass consumed it.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // A timestamp plus the Uri hash keeps the names of several images compressed in the
            // same millisecond distinct.
            File file = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // Frees the decoded pixels once the JPEG is written.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
