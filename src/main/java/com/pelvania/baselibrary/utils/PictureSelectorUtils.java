/*
 * Launches PicturePickActivity in camera or gallery mode through its extras. Request codes 909 and
 * 188 let the calling Activity's onActivityResult tell the two results apart.
 */
package com.pelvania.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 拍照、相册选图；结果经 PicturePickActivity 压缩后以 PictureSelector 的形式回到调用页的
 * onActivityResult（拍照 909、相册 188，用 PictureSelector.obtainMultipleResult 读取）
 */
public class PictureSelectorUtils {
    /**
     * The calling activity receives the camera result under this code.
     */
    public static final int REQUEST_CAMERA = 909;
    /**
     * The calling activity receives the gallery result under this code.
     */
    public static final int CHOOSE_REQUEST = 188;

    /**
     * 拍照
     *
     * @param frontCamera 是否请求前置摄像头
     */
    public static void takePhone(Activity activity, boolean frontCamera) {
        Intent intent = new Intent(activity, PicturePickActivity.class);
        intent.putExtra(PicturePickActivity.EXTRA_CAMERA, true);
        intent.putExtra(PicturePickActivity.EXTRA_FRONT_CAMERA, frontCamera);
        // The result returns to this Activity, which reads it with
        // PictureSelector.obtainMultipleResult.
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选图
     *
     * @param multiple 是否允许多选
     */
    public static void choicePic(Activity activity, boolean multiple) {
        Intent intent = new Intent(activity, PicturePickActivity.class);
        intent.putExtra(PicturePickActivity.EXTRA_CAMERA, false);
        // Only the gallery mode reads EXTRA_MULTIPLE; the camera mode always returns one photo.
        intent.putExtra(PicturePickActivity.EXTRA_MULTIPLE, multiple);
        activity.startActivityForResult(intent, CHOOSE_REQUEST);
    }
}
