/*
 * Base activity whose onCreate runs a fixed sequence: optional greyscale rendering from a stored
 * preference, registration in the application's activity list, layout inflation and ButterKnife
 * binding, then the subclass hooks initPresenter, initView and initData, and finally status bar
 * styling and an up button. onDestroy undoes the binding and the list registration. Static helpers
 * work out the notch and status bar height. The launchActivity overloads compare the request code
 * with DEFAULT_REQUEST_CODE to choose between a plain start and a start for result.
 */
package com.pelvania.baselibrary.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;

public abstract class BaseActivity extends RxAppCompatActivity {
    public static final int DEFAULT_REQUEST_CODE = 300;
    public static final int DEFAULT_RESULT_OK_CODE = 301;
    /**
     * Stored before super.onCreate runs so subclasses can read it in their hooks; it is null on a
     * fresh start.
     */
    @Nullable
    public Bundle mSavedInstanceState;
    private Unbinder unbinder;


    public void finishActivity() {
        finish();
    }

    /**
     * The bundle is nested under the extra key "data" only when it is non-null and holds at least
     * one entry; the launch always asks for a result with code 10101, not DEFAULT_REQUEST_CODE.
     */
    public void goToActivity(Class cla, Bundle bundle) {
        Intent intent = new Intent(this, cla);
        if (bundle != null && bundle.size() != 0)
            intent.putExtra("data", bundle);
        startActivityForResult(intent, 10101);
    }

    /**
     * 页面布局资源id
     */
    protected abstract @LayoutRes
    int getLayoutResource();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // The greyscale filter is applied only when the stored value is 1; 2 is the fallback
        // passed to the lookup.
        int isMourning = PreferenceUtils.getInt(this, "isMourningDay", 2);
        if (isMourning == 1) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);// 设置饱和度
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            // Saturation 0 turns every color grey, and using the paint on the decor view's
            // hardware layer filters the whole window.
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        // A subclass that overrides superOnCreate to return true stops here, so no registration,
        // layout, binding or hooks run and unbinder stays null, which onDestroy checks for.
        if (superOnCreate()) return;
        BaseApplication.getContext().getAllActivities().add(this);
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        // initPresenter runs before initView and initData so those hooks can use the presenter;
        // the presenter's own initData runs last, once views are bound.
        BasePresenter basePresenter = initPresenter();
        initView();
        initData();
        if (basePresenter != null)
            basePresenter.initData();
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


    }

    public static boolean hasNotchInScreen(Context context) {
        boolean ret = false;
        // Loads a vendor notch utility class by name through reflection; any failure, including
        // the class being absent, is logged and leaves the result false.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }

        public static int[] getNotchSize(Context context) {
            //定义刘海
            int[] ret = new int[]{0, 0};
            try {
                ClassLoader cl = context.getClassLoader();
                Class ftFeature = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = ftFeature.getMethod("getNotchSize");
                ret = (int[]) get.invoke(ftFeature);
            } catch (ClassNotFoundException e) {
                Log.e("test", "getNotchSize ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("test", "getNotchSize NoSuchMethodException");
            } catch (Exception e) {
                Log.e("test", "getNotchSize Exception");
            } finally {
                return ret;
            }
        }

    public static int getStatubarH(Context context){
        int statubarH=0;
        //有刘海时取刘海尺寸(width、height)中的高，否则取状态栏高度
        if (hasNotchInScreen(context)){
            int[]notchSize=getNotchSize(context);
            // Index 1 is the notch height; when getNotchSize fails it returns {0, 0}, so this
            // yields 0.
            statubarH=notchSize[1];
        }else{
            // Falls back to the platform status_bar_height dimension; an id of 0 means it was not
            // found and the height stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值
                statubarH= context.getResources().getDimensionPixelSize(resourceId);
            }

        }
        return statubarH;
    }

    /**
     * 创建presenter，可返回null
     */
    protected abstract BasePresenter initPresenter();


    /**
     * 这个获取控件
     */
    protected abstract void initView();


    /**
     * 数据请求-向后台请求数据，
     */
    protected abstract void initData();


    @Override
    protected void onDestroy() {
        if (null != unbinder) unbinder.unbind();
        BaseApplication.getContext().getAllActivities().remove(this);
        super.onDestroy();
    }


    /**
     * @param intent    要启动的intent
     * @param isReplace 是否替代当前Activity, true:替代当前Activity，false：当前Activity依旧在
     */
    public void launchActivity(Intent intent, boolean isReplace) {
        launchActivity(intent, DEFAULT_REQUEST_CODE, isReplace);
    }


    public void launchActivity(Intent intent) {
        launchActivity(intent, false);
    }

    /**
     * With DEFAULT_REQUEST_CODE the target starts without a result and isReplace then finishes
     * this activity; any other code starts for result and ignores isReplace.
     */
    public void launchActivity(Intent intent, int requestCode, boolean isReplace) {
        if (DEFAULT_REQUEST_CODE == requestCode) {
            startActivity(intent);
            if (isReplace) finish();
        } else {
            startActivityForResult(intent, requestCode);
        }
    }


    public boolean superOnCreate() {
        return false;
    }
}
