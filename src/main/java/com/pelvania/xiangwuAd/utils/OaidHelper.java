/*
 * Obtains the device OAID through the miitmdid SDK's MdidSdkHelper and hands it to an
 * AppIdsUpdater. The constructor loads a native library and checks the SDK version. getDeviceIds
 * then loads the pem certificate from assets once, starts the SDK with this object as listener,
 * and for most failure codes calls onSupport itself with a fresh IdSupplierImpl. onSupport passes
 * the OAID on, and a supported result is never replaced by a later unsupported one.
 */
package com.pelvania.xiangwuAd.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * oaid 接入的帮助类
 */
public class OaidHelper implements IIdentifierListener {

    public static final String TAG = "OaidHelper";
    public static final int HELPER_VERSION_CODE = 20210301;
    public static final String ASSET_FILE_NAME_CERT = "com.pelvania.xiangwuAd.cert.pem";
    private final AppIdsUpdater appIdsUpdater;
    private boolean isCertInit = false;
    private boolean isDeviceSupported = false;
    public boolean isSDKLogOn = false;


    public OaidHelper(AppIdsUpdater appIdsUpdater) {
        try {
            // A load failure is caught and only printed, so construction continues to the version
            // check.
            System.loadLibrary("nllvm1623827671");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //校验版本号
        if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.e(TAG, "SDK version incorrect.");
            throw new RuntimeException("SDK version incorrect");
        }

        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * 从assets读取证书数据
     *
     * @param context       context
     * @param assetFileName assetFileName 证书文件名称
     * @return 返回pem证书字符串
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try {
            InputStream is = context.getAssets().open(assetFileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Each line is re-joined with '\n', so the result ends with a newline. On IOException
            // an empty string is returned instead.
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    /**
     * 获取设备标识（OAID）
     */
    public void getDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();

        // isCertInit stays false after a failed InitCert, so the asset is re-read and the
        // certificate retried on every call until it succeeds.
        if (!isCertInit) {
            //证书需要放在assets中，如"com.pelvania.xiangwuAd.cert.pem"
            String pem = loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT);
            isCertInit = MdidSdkHelper.InitCert(cxt, pem);
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        int errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this);

        long timeCost = System.currentTimeMillis() - timeStart;
        Log.d(TAG, "call sdk time used(ms): " + timeCost);

        IdSupplier idSupplier = new IdSupplierImpl();
        // Per the log texts, the failure codes call onSupport with a new IdSupplierImpl, so the
        // updater still receives a call. The async code, the sync-ok code and unknown codes make
        // no call here.
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    /**
     * 回调方法，用于回调不同设备对应的deviceId
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        // isDeviceSupported is sticky: once a supported result arrives, later unsupported ones
        // return early. Before that, an unsupported result still reaches onIdsValid.
        if (idSupplier.isSupported()) {
            isDeviceSupported = true;
        } else {
            // 已经拿到过支持设备的结果时，不再用不支持的结果覆盖
            if (isDeviceSupported) {
                return;
            }
        }
        String oaid = idSupplier.getOAID();
        appIdsUpdater.onIdsValid(oaid);
    }

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }
}
