/*
 * Holds process-wide ad state: the application context, an image-loading callback and the path of
 * the ad cache directory. initWith must run first, because it fills the context, the helper and
 * cachePath, and copies the user id into GlobalConfig. It also tries to copy the device's last
 * known coordinates into the static LocationInfo fields. getInstance hands every caller the same
 * lazily created object, so state set by initWith is seen wherever the manager is fetched.
 */
package com.dalvofen.ads;

import app.ads.GlobalConfig;
import app.ads.sdk.common.AdRenderer;
import app.ads.util.DeviceInfo;
import app.ads.util.LocationInfo;
import app.ads.util.LocationListener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

public class CMGADManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile CMGADManager instance;
    public Context app;
    public ImageHelperI imageHelperI;
    public String cachePath;

    /**
     * Coordinates in LocationInfo stay as they were when no fix exists or neither location
     * permission is granted.
     */
    public void initWith(Context context, ImageHelperI helperI, String userId) {
        this.app = context;
        GlobalConfig.userId = userId;
        imageHelperI = helperI;
        initFilePath();
        /**
         *获取经纬度信息
         */
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS on and fine permission, only a cached GPS fix is read; no updates are requested.
        // Reading the GPS provider needs fine permission, so coarse alone takes the network branch.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && DeviceInfo.checkPermission(app, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Log.d("YHJ", "获取位置信息1");
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                LocationInfo.latitude = location.getLatitude();
                LocationInfo.longitude = location.getLongitude();
            }
        } else {
            // Without GPS or fine permission, a single network update is requested before reading
            // the cached network fix.
            LocationListener locationListener = new LocationListener();
            if (DeviceInfo.checkPermission(app, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    || DeviceInfo.checkPermission(app, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                // IllegalArgumentException, thrown for example when the network provider does not
                // exist on the device, is only logged, leaving the coordinates unchanged.
                try {
                    locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
                    // Read at once, so this is an earlier cached fix, not the result of the update
                    // requested just above.
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        LocationInfo.latitude = location.getLatitude(); //纬度
                        LocationInfo.longitude = location.getLongitude(); //经度
                    }
                } catch (IllegalArgumentException e) {
                    Log.e("error", e.getMessage());
                }
            }
        }
    }

    private void initFilePath() {
        File filesDir = app.getFilesDir();
        cachePath = filesDir.getAbsolutePath() + File.separator + "adCache";
        if (!TextUtils.isEmpty(cachePath)) {
            // With cachePath ".../files/adCache", the last slash comes just before adCache, so
            // topDic is the files directory itself and only that directory is created when absent.
            int index = cachePath.lastIndexOf("/");
            if (index != -1) {
                String topDic = cachePath.substring(0, index);
                File file = new File(topDic);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }
    }

    private void clearAdRes() {
        // 得到文件的路径
        File filesDir = app.getFilesDir();
        cachePath = filesDir.getAbsolutePath() + File.separator + "adCache";
        AdRenderer.deleteDir(filesDir);
    }

    public static CMGADManager getInstance() {
        if (null == instance) {
            synchronized (CMGADManager.class) {
                if (null == instance) {
                    instance = new CMGADManager();
                }
            }
        }
        return instance;
    }

    public Context getApp() {
        return app;
    }

    /**
     * Returns the cache directory with a trailing separator, e.g. ".../files/adCache/"; before
     * initWith runs, cachePath is null and the result is "null/".
     */
    public String getFilesDir() {
        return cachePath + File.separator;
    }

    /**
     * Hands the work to the helper passed to initWith; with no helper nothing is loaded, and any
     * exception the helper throws is printed instead of reaching the caller.
     */
    public void initImage(Context context,ImageView imageView, String url) {
        try {
            if (null != imageHelperI) {
                imageHelperI.initImage(context,imageView, url);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
