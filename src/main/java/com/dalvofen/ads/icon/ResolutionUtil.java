/*
 * Converts sizes for the current screen by scaling them against a 1080 by 1920 reference, reading
 * the device metrics once in the constructor. Results are truncated to int; only dip2px and px2dip
 * add 0.5 to round.
 */
package com.dalvofen.ads.icon;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResolutionUtil {

	// 标准屏幕分辨率
    public static final int WINDOWS_STANDARD_SIZE_WIDTH = 1080;
    public static final int WINDOWS_STANDARD_SIZE_HIGH = 1920;
    /** UI 布局的 默认dpi **/
    public static final int DEFAULT_DPI = 480;
    /** UI 布局的 标准 dp **/
    public static final float DEFAULT_DENSITY = 160.0f;
    /** UI 布局的 标准 字体缩放 **/
    public static final float DEFAULT_FONT_DENSITY = 0.83f;

    public float scaleWidth;
    public float scaleHeight;
    public int deviceWidth;
    public int deviceHeight;

    public float density;
    public float densityDpi;
    public float fontDensity;

    public float scale;

    public int getWidth() {
        return this.deviceWidth;
    }

    public int getHeight() {
        return this.deviceHeight;
    }


    public ResolutionUtil(Context context) {
        // 获取屏幕分辨率
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        this.deviceWidth = metric.widthPixels;
        this.deviceHeight = metric.heightPixels;
        this.density = metric.density;
        this.densityDpi = metric.densityDpi;
        this.fontDensity = metric.scaledDensity;


        // In landscape the reference is swapped to 1920 by 1080, e.g. a 1280 by 720 screen gives
        // both scales of about 0.667.
        if(deviceWidth > deviceHeight) {
            this.scaleWidth = this.deviceWidth * 1.0f / WINDOWS_STANDARD_SIZE_HIGH;
            this.scaleHeight = this.deviceHeight * 1.0f / WINDOWS_STANDARD_SIZE_WIDTH;
        }else {
            this.scaleWidth = this.deviceWidth * 1.0f / WINDOWS_STANDARD_SIZE_WIDTH;
            this.scaleHeight = this.deviceHeight * 1.0f / WINDOWS_STANDARD_SIZE_HIGH;
        }//end : if else
    }

    /**
     * @description        dp 转 像素px (为了所有UI等比缩放 )。
     * */
    public int dip2px(float dpValue) {
        // Android's density is normally densityDpi/160, so this comes to about dpValue * 3 on any
        // screen, e.g. 10 dp gives 30.
        return (int) ((dpValue * this.density * (DEFAULT_DPI / this.densityDpi)) + 0.5);
    }

    /**
     * @description sp 转 像素px, 按屏幕宽度等比缩放
     * */
    public int sp2px(float spValue) {
        // fontDensity cancels out, leaving spValue * 480 / densityDpi / 0.83 * scaleWidth; at 480
        // dpi and 1080 px width, 10 gives 12.
        return (int) ((spValue * ((float)DEFAULT_DPI / this.densityDpi) * (this.fontDensity/ DEFAULT_FONT_DENSITY) / this.fontDensity) * this.scaleWidth);
    }

    /**
     * @description px 按屏幕宽度等比适配
     * */
    public int  px2dp2pxWidth(float pxValue) {
        // The division and multiplication by densityDpi/160 cancel, leaving pxValue * scaleWidth,
        // e.g. 256.2 on a 720 px wide portrait screen gives 170.
        return (int) ((pxValue / (densityDpi/DEFAULT_DENSITY)) * (densityDpi/DEFAULT_DENSITY) * this.scaleWidth);
    }

    /**
     * @description px 按屏幕高度等比适配
     * */
    public int  px2dp2pxHeight(float pxValue) {
        // Likewise comes to pxValue * scaleHeight.
        return (int) ((pxValue / (densityDpi/DEFAULT_DENSITY)) * (densityDpi/DEFAULT_DENSITY) * this.scaleHeight);
    }


    /**
     * @description px适配font
     * */
    public int px2sp2px(float pxValue) {
        // Comes to pxValue / (0.83 * fontDensity) * scaleWidth, e.g. 83 at fontDensity 3 and
        // scaleWidth 1 gives 33.
        return (int) ((pxValue / this.fontDensity * (this.fontDensity/ DEFAULT_FONT_DENSITY) / this.fontDensity ) * this.scaleWidth);
    }

    /**
     * 小数四舍五入
     * */
    public int px2dip(float pxValue) {
        // The fraction is dropped before dividing, then the result is rounded: 10.9 px at density
        // 3 gives 10 / 3 + 0.5, so 3.
        pxValue = (int)pxValue;
        return (int) ( pxValue / this.density + 0.5);
    }

}
