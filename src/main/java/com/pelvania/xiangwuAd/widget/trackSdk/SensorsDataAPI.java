/*
 * Builds analytics log records for page views, clicks, app start and end events, and fragment
 * views, then hands each record to ZDTtackUploadManager.mdMsgToLog along with an activity. init
 * creates the single instance. Its constructor stores the Android ID, also copying it into
 * Constants.DEVICE_ID, caches a device-info map, and registers lifecycle and click callbacks on
 * the application. The instance methods read that cached ID and map. Every tracking method builds
 * one Gson object with action, common, page and start sections plus ts and type, and wraps it as
 * the only element of a "logs" array in a parameter map. The two static methods read the device ID
 * from Constants, so they report it only after init has run. Every method catches Exception and
 * only prints it, so a failure drops that one record without reaching the caller.
 */
package com.pelvania.xiangwuAd.widget.trackSdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.net.NetworkMonitor.NetStateUtils;
import com.pelvania.baselibrary.utils.DateUtil;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.ZDTtackUploadManager;
import com.pelvania.xiangwuAd.widget.AppUtils;
import com.pelvania.xiangwuAd.widget.trackSdk.click.SensorsDataClickPrivate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The androidx Keep annotation tells code shrinkers to keep this class and its annotated members
 * under their names. Callers reach the shared instance through init or getInstance.
 */
@Keep
public class SensorsDataAPI {
    /**
     * The simple class name, appended to the Logger messages in track and trackClick.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Guards only the creation of INSTANCE in init; getInstance reads the field without taking
     * this lock.
     */
    private static final Object mLock = new Object();
    public static final String SDK_VERSION = "1.0.0";
    /**
     * Filled once by the constructor. It is the base of every logged properties object and the
     * source of $manufacturer, $model and $os_version.
     */
    private static Map<String, Object> mDeviceInfo;
    private String mDeviceId;
    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static SensorsDataAPI INSTANCE;
    /**
     * The activity passed to the upload manager and to AppUtils.getVersionCode. The constructor
     * takes it from application.getCurrentActivity() and ignoreAutoTrackActivity replaces it.
     * While it is null, the instance track methods build and log a record but skip the upload.
     */
    private BaseActivity mBaseActivity;
    /**
     * Set by removeIgnoredActivity.
     */
    private BaseActivity mBaseStopActivity;


    /**
     * Repeated calls return the first instance and ignore their application argument. The lock
     * ensures concurrent first calls still create only one instance.
     */
    @Keep
    public static SensorsDataAPI init(ZDADApplication application) {
        SensorsDataAPI sensorsDataAPI = null;
        synchronized (mLock) {
            if (null == INSTANCE) {
                INSTANCE = new SensorsDataAPI(application);
            }
            sensorsDataAPI = INSTANCE;
        }
        return sensorsDataAPI;
    }


    @Keep
    public static SensorsDataAPI getInstance() {
        return INSTANCE;
    }

    /**
     * The ID is published before the callbacks are registered, so handlers fired by those
     * callbacks already see Constants.DEVICE_ID.
     */
    private SensorsDataAPI(ZDADApplication application) {
        this.mBaseActivity = application.getCurrentActivity();
        this.mDeviceId = SensorsDataPrivate.getAndroidID(application.getApplicationContext());
        // The static trackClick(BaseActivity, int) and trackFragment read this value for "mid"
        // instead of mDeviceId.
        Constants.DEVICE_ID = mDeviceId;
        mDeviceInfo = SensorsDataPrivate.getDeviceInfo(application.getApplicationContext());
        SensorsDataPrivate.registerActivityLifecycleCallbacks(application);
        SensorsDataPrivate.registerActivityStateObserver(application);
        SensorsDataClickPrivate.registerActivityLifecycleCallbacks(application);
    }

    /**
     * 忽略AutoTrack的Activity页面。
     *
     * @param activity Activity
     */
    public void ignoreAutoTrackActivity(Class<?> activity, BaseActivity baseActivity) {
        // Besides adding the class to the ignore list, this swaps the activity that later uploads
        // and version-code lookups use.
        this.mBaseActivity = baseActivity;
        SensorsDataPrivate.ignoreAutoTrackActivity(activity);
    }


    /**
     * 移除被忽略 AutoTrack 的 Activity页面。
     *
     * @param activity Activity
     */
    public void removeIgnoredActivity(Class<?> activity, BaseActivity stopBaseActivity) {
        // Keeps stopBaseActivity in its own field, which leaves the upload activity in
        // mBaseActivity unchanged.
        this.mBaseStopActivity = stopBaseActivity;
        SensorsDataPrivate.removeIgnoredActivity(activity);
    }


    /**
     * 页面浏览事件埋点
     *
     * @param event      event
     * @param properties properties
     * @param beginTime  页面开始时间
     */
    public void track(@NonNull String event, @Nullable JSONObject properties, long beginTime) {
        // Two objects are built. The org.json jsonObject is only written to the log, and the Gson
        // record is what gets uploaded. The properties are merged into a new JSONObject made from
        // mDeviceInfo rather than into the cached map itself.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", event);
            jsonObject.put("device_id", mDeviceId);
            JSONObject dataJsonObject = new JSONObject(mDeviceInfo);
            if (properties != null) {
                SensorsDataPrivate.mergeJSONObject(properties, dataJsonObject);
            }
            jsonObject.put("properties", dataJsonObject);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", System.currentTimeMillis());
            // A random UUID with its hyphens removed gives 32 hex characters. It is fresh on each
            // call and appears only in the logged object, not in the uploaded record.
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            jsonObject.put("sessionId", sessionId);
            Logger.d("---->页面浏览事件" + TAG + SensorsDataClickPrivate.formatJson(jsonObject.toString()));

            // $activity is the key for every TrackPageType lookup below. If it is absent,
            // JSONObject.get throws JSONException; the catch below absorbs it and nothing is
            // uploaded.
            String pageName = (String) properties.get("$activity");
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            JsonObject logObject = new JsonObject();
            logObject.addProperty("actionId", 0);//行为id
            logObject.addProperty("itemId", "");//被操作元素内容或id
            logObject.addProperty("itemType", TrackPageType.getitemType(pageName));//被操作元素类型
            logObject.addProperty("itemContent", "");//被操作元素内容或id
            logObject.addProperty("extra", "");
            logObject.addProperty("actionTime", DateUtil.getDataTime());//操作时间
            log.add("action", logObject);

            // Manufacturer and model are joined with no separator, so "A" and "B" give "AB".
            String system = (String) mDeviceInfo.get("$manufacturer") + mDeviceInfo.get("$model");
            JsonObject commons = new JsonObject();
            commons.addProperty("mid", mDeviceId);//设备id
            commons.addProperty("userType", TrackPageType.getuserType());//用户类型
            // If the logged-in user's ID is null, Constants.UID is sent instead.
            commons.addProperty("uid", LoginManager.getInstance().getCurrentUser().getUserId() == null ? Constants.UID : LoginManager.getInstance().getCurrentUser().getUserId());//用户id
            commons.addProperty("registType", TrackPageType.getRegistType());//注册方式
            commons.addProperty("source", 611001); //渠道
            commons.addProperty("channel", "guanwang");//所属渠道
            commons.addProperty("ip", Constants.IP);//IP地址
            commons.addProperty("md", system);//机型
            commons.addProperty("tp", 612001);//安卓
            commons.addProperty("vc", (String) mDeviceInfo.get("$os_version"));//系统版本
            commons.addProperty("version", AppUtils.getVersionCode(mBaseActivity));//版本号
            commons.addProperty("lat", Constants.LAT);//纬度
            commons.addProperty("lon", Constants.LON);//经度
            log.add("common", commons);

            JsonObject pageJsonObject = new JsonObject();
            pageJsonObject.addProperty("pageId", TrackPageType.getPageId(pageName));//页面Id
            pageJsonObject.addProperty("pageName", TrackPageType.getPageName(pageName));//页面名称
            pageJsonObject.addProperty("pageType", TrackPageType.getPageType(pageName));//页面类型
            pageJsonObject.addProperty("ctType", TrackPageType.getCtType(pageName));//目标类型
            // Elapsed milliseconds since beginTime, with 0 reported as 1. For example, beginTime
            // 1000 at now 1000 gives 1, and at now 1350 gives 350.
            pageJsonObject.addProperty("duringTime", System.currentTimeMillis() - beginTime == 0 ? 1 : System.currentTimeMillis() - beginTime);//时长
            // The previous page comes from TrackPageType.getLastPage(), which is mapped to an ID
            // the same way as the current page.
            pageJsonObject.addProperty("lastPageId", TrackPageType.getPageId(TrackPageType.getLastPage()));//上一页
            pageJsonObject.addProperty("sourceType", 633001);//来源类型
            log.add("page", pageJsonObject);

            JsonObject start = new JsonObject();
            start.addProperty("entry", 620001);//入口id
            start.addProperty("startTime", Constants.STARTTIME);//启动时间
            start.addProperty("uuid", Constants.UUID);//uuid
            log.add("start", start);

            // ts and actionTime both come from DateUtil.getDataTime() but are read at different
            // moments.
            log.addProperty("ts", DateUtil.getDataTime());//解析日志产生时间
            // Page-view records here, in the two-argument track and in trackFragment use 600001;
            // click records use 600002.
            log.addProperty("type", 600001);//日志类型
            logs.add(log);

            //请求数据
            Map<String, Object> param = new HashMap<>();
            param.put("logs", logs);
            // With no activity, the record is silently discarded after being logged.
            if (mBaseActivity != null)
                ZDTtackUploadManager.getInstance().mdMsgToLog(mBaseActivity, param);
        } catch (Exception e) {
            // Any failure on the way, such as a missing $activity, ends here, so the whole record
            // is lost.
            e.printStackTrace();
        }
    }

    /**
     * Click record for auto-tracked views. It has the same layout as the page-view record, with a
     * fixed actionId, the clicked element's content, and no duration or previous page.
     */
    @Keep
    public void trackClick(@NonNull String event, @Nullable JSONObject properties) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", event);
            jsonObject.put("device_id", mDeviceId);
            JSONObject dataJsonObject = new JSONObject(mDeviceInfo);
            if (properties != null) {
                SensorsDataClickPrivate.mergeJSONObject(properties, dataJsonObject);
            }
            jsonObject.put("properties", dataJsonObject);
            // Click events carry a single "time" stamp instead of begin and end times.
            jsonObject.put("time", System.currentTimeMillis());
            // Logged at error level, while page views use debug level.
            Logger.e("---->页面点击事件" + TAG + SensorsDataClickPrivate.formatJson(jsonObject.toString()));

            // As in track, a missing $activity throws here and no click is uploaded.
            String pageName = (String) properties.get("$activity");
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            JsonObject logObject = new JsonObject();
            logObject.addProperty("actionId", 640001);//行为id
            logObject.addProperty("itemId", "");//被操作元素内容或id
            logObject.addProperty("itemType", TrackPageType.getitemType(pageName));//被操作元素类型
            // opt returns null for a missing key, and null + "" gives the text "null", so a view
            // without $element_content is sent as "null".
            logObject.addProperty("itemContent", properties.opt("$element_content") + "");//被操作元素内容或id
            logObject.addProperty("extra", "");
            logObject.addProperty("actionTime", DateUtil.getDataTime());//操作时间
            log.add("action", logObject);

            String system = (String) mDeviceInfo.get("$manufacturer") + mDeviceInfo.get("$model");
            JsonObject commons = new JsonObject();
            commons.addProperty("mid", mDeviceId);//设备id
            commons.addProperty("userType", TrackPageType.getuserType());//用户类型
            commons.addProperty("uid", LoginManager.getInstance().getCurrentUser().getUserId() == null ? Constants.UID : LoginManager.getInstance().getCurrentUser().getUserId());//用户id
            commons.addProperty("registType", TrackPageType.getRegistType());//注册方式
            commons.addProperty("source", 611001); //渠道
            commons.addProperty("channel", "guanwang");//所属渠道
            commons.addProperty("ip", Constants.IP);//IP地址
            commons.addProperty("md", system);//机型
            commons.addProperty("tp", 612001);//安卓
            commons.addProperty("vc", (String) mDeviceInfo.get("$os_version"));//系统版本
            commons.addProperty("version", AppUtils.getVersionCode(mBaseActivity));//版本号
            commons.addProperty("lat", Constants.LAT);//纬度
            commons.addProperty("lon", Constants.LON);//经度
            log.add("common", commons);

            JsonObject pageJsonObject = new JsonObject();
            pageJsonObject.addProperty("pageId", TrackPageType.getPageId(pageName));//页面Id
            pageJsonObject.addProperty("pageName", TrackPageType.getPageName(pageName));//页面名称
            pageJsonObject.addProperty("pageType", TrackPageType.getPageType(pageName));//页面类型
            pageJsonObject.addProperty("ctType", TrackPageType.getCtType(pageName));//目标类型
            // Clicks have no duration or previous page, so both are sent as 0.
            pageJsonObject.addProperty("duringTime", 0);//时长
            pageJsonObject.addProperty("lastPageId", 0);//上一页
            pageJsonObject.addProperty("sourceType", 633001);//来源类型
            log.add("page", pageJsonObject);

            JsonObject start = new JsonObject();
            start.addProperty("entry", 620001);//入口id
            start.addProperty("startTime", Constants.STARTTIME);//启动时间
            start.addProperty("uuid", Constants.UUID);//uuid
            log.add("start", start);

            log.addProperty("ts", DateUtil.getDataTime());//解析日志产生时间
            // 600002 marks click records, as opposed to 600001 for page views.
            log.addProperty("type", 600002);//日志类型
            logs.add(log);

            //请求数据
            Map<String, Object> param = new HashMap<>();
            param.put("logs", logs);
            if (mBaseActivity != null)
                ZDTtackUploadManager.getInstance().mdMsgToLog(mBaseActivity, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Watches the dialog's decor view for layout passes so its views get click tracking. Without a
     * window nothing is registered.
     */
    public void trackDialog(@NonNull Activity activity, @NonNull Dialog dialog) {
        if (dialog.getWindow() != null) {
            // The listener is added once per call and never removed, so calling this twice for one
            // dialog delegates on every pass twice.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every global layout pass, so views added or rebuilt after the dialog
                    // first shows are also delegated.
                    SensorsDataClickPrivate.delegateViewsOnClickListener(activity, dialog.getWindow().getDecorView());
                }
            });
        }
    }


    /**
     * 搜索点击埋点
     */
    public static void trackClick(BaseActivity baseActivity, int ctType) {
        // Static search-click record. It needs no instance but reads Constants.DEVICE_ID, which
        // only init sets, and sends it with the caller's activity.
        try {

            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            JsonObject logObject = new JsonObject();
            logObject.addProperty("actionId", 640001);//行为id
            logObject.addProperty("itemId", "");//被操作元素内容或id
            // Unlike the instance click method, item type and content are fixed rather than looked
            // up from a page name.
            logObject.addProperty("itemType", 641001);//被操作元素类型
            logObject.addProperty("itemContent", "搜索");//被操作元素内容或id
            logObject.addProperty("extra", "");
            logObject.addProperty("actionTime", DateUtil.getDataTime());//操作时间
            log.add("action", logObject);

            JsonObject commons = new JsonObject();
            commons.addProperty("mid", Constants.DEVICE_ID);//设备id
            commons.addProperty("userType", TrackPageType.getuserType());//用户类型
            commons.addProperty("uid", LoginManager.getInstance().getCurrentUser().getUserId() == null ? Constants.UID : LoginManager.getInstance().getCurrentUser().getUserId());//用户id
            commons.addProperty("registType", TrackPageType.getRegistType());//注册方式
            commons.addProperty("source", 611001); //渠道
            commons.addProperty("channel", "guanwang");//所属渠道
            // The IP is read from the activity at call time instead of Constants.IP.
            commons.addProperty("ip", NetStateUtils.getIPAddress(baseActivity));//IP地址
            commons.addProperty("md", AppUtils.getSystemModel());//机型
            commons.addProperty("tp", 612001);//安卓
            commons.addProperty("vc", AppUtils.getSystemVersion());//系统版本
            commons.addProperty("version", AppUtils.getVersionCode(baseActivity));//版本号
            // Latitude and longitude are sent empty here, while the other methods send
            // Constants.LAT and Constants.LON.
            commons.addProperty("lat", "");//纬度
            commons.addProperty("lon", "");//经度
            log.add("common", commons);

            JsonObject pageJsonObject = new JsonObject();
            // Constants.ACTIVITY serves both as the pageId lookup key and, unmapped, as pageName.
            pageJsonObject.addProperty("pageId", TrackPageType.getPageId(Constants.ACTIVITY));//页面Id
            pageJsonObject.addProperty("pageName", Constants.ACTIVITY);//页面名称
            pageJsonObject.addProperty("pageType", 631003);//页面类型
            // The target type comes from the caller instead of a TrackPageType lookup.
            pageJsonObject.addProperty("ctType", ctType);//目标类型
            pageJsonObject.addProperty("duringTime", 0);//时长
            pageJsonObject.addProperty("lastPageId", 0);//上一页
            pageJsonObject.addProperty("sourceType", 633001);//来源类型
            log.add("page", pageJsonObject);

            JsonObject start = new JsonObject();
            start.addProperty("entry", 620001);//入口id
            start.addProperty("startTime", Constants.STARTTIME);//启动时间
            start.addProperty("uuid", Constants.UUID);//uuid
            log.add("start", start);

            log.addProperty("ts", DateUtil.getDataTime());//解析日志产生时间
            log.addProperty("type", 600002);//日志类型
            logs.add(log);
            Map<String, Object> param = new HashMap<>();
            param.put("logs", logs);
            // Unlike the instance methods, this upload is not guarded by a null check on the
            // activity.
            ZDTtackUploadManager.getInstance().mdMsgToLog(baseActivity, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Record for app start and end events. The page section is mostly fixed, and the actionId and
     * registType are chosen at run time.
     */
    public void track(@NonNull String event, @Nullable JSONObject properties) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", event);
            jsonObject.put("device_id", mDeviceId);
            JSONObject dataJsonObject = new JSONObject(mDeviceInfo);
            if (properties != null) {
                SensorsDataPrivate.mergeJSONObject(properties, dataJsonObject);
            }
            jsonObject.put("properties", dataJsonObject);
            jsonObject.put("time", System.currentTimeMillis());

            // A missing $activity throws here, and the catch drops the record.
            String pageName = (String) properties.get("$activity");
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            JsonObject logObject = new JsonObject();
            // TextUtils.equals is null-safe and exact. "$AppEnd" maps to 640006 and "AppStart" (no
            // $ prefix) maps to 640005. Any other name, for example "$AppStart", falls through to
            // 0.
            if (TextUtils.equals(event, "$AppEnd")) {
                logObject.addProperty("actionId", 640006);//行为id
            } else if (TextUtils.equals(event, "AppStart")) {
                logObject.addProperty("actionId", 640005);//行为id
            } else {
                logObject.addProperty("actionId", 0);//行为id
            }
            logObject.addProperty("itemId", "");//被操作元素内容或id
            logObject.addProperty("itemType", TrackPageType.getitemType(pageName));//被操作元素类型
            logObject.addProperty("itemContent", "");//被操作元素内容或id
            logObject.addProperty("extra", "");
            logObject.addProperty("actionTime", DateUtil.getDataTime());//操作时间
            log.add("action", logObject);

            String system = (String) mDeviceInfo.get("$manufacturer") + mDeviceInfo.get("$model");
            JsonObject commons = new JsonObject();
            commons.addProperty("mid", mDeviceId);//设备id
            commons.addProperty("userType", TrackPageType.getuserType());//用户类型
            commons.addProperty("uid", LoginManager.getInstance().getCurrentUser().getUserId() == null ? Constants.UID : LoginManager.getInstance().getCurrentUser().getUserId());//用户id
            // The preference defaults to 0 when unset. A stored non-zero type picks
            // getRegistType2(userType), and 0 falls back to getRegistType().
            int userType = PreferenceUtils.getInt(BaseApplication.getContext(), "login_userType", 0);
            if (userType != 0) {
                commons.addProperty("registType", TrackPageType.getRegistType2(userType));//注册方式
            } else {
                commons.addProperty("registType", TrackPageType.getRegistType());//注册方式
            }
            commons.addProperty("source", 611001); //渠道
            commons.addProperty("channel", "guanwang");//所属渠道
            commons.addProperty("ip", Constants.IP);//IP地址
            commons.addProperty("md", system);//机型
            commons.addProperty("tp", 612001);//安卓
            commons.addProperty("vc", (String) mDeviceInfo.get("$os_version"));//系统版本
            commons.addProperty("version", AppUtils.getVersionCode(mBaseActivity));//版本号
            commons.addProperty("lat", Constants.LAT);//纬度
            commons.addProperty("lon", Constants.LON);//经度
            log.add("common", commons);

            JsonObject pageJsonObject = new JsonObject();
            // pageId, pageName and pageType are fixed whatever $activity says; only ctType is
            // derived from pageName.
            pageJsonObject.addProperty("pageId", 630002);//页面Id
            pageJsonObject.addProperty("pageName", "首页");//页面名称
            pageJsonObject.addProperty("pageType", 631002);//页面类型
            pageJsonObject.addProperty("ctType", TrackPageType.getCtType(pageName));//目标类型
            pageJsonObject.addProperty("duringTime", 0);//时长
            pageJsonObject.addProperty("lastPageId", 0);//上一页
            pageJsonObject.addProperty("sourceType", 633001);//来源类型
            log.add("page", pageJsonObject);

            JsonObject start = new JsonObject();
            start.addProperty("entry", 620001);//入口id
            start.addProperty("startTime", Constants.STARTTIME);//启动时间
            start.addProperty("uuid", Constants.UUID);//uuid
            log.add("start", start);

            log.addProperty("ts", DateUtil.getDataTime());//解析日志产生时间
            // Start and end events share the page-view log type 600001.
            log.addProperty("type", 600001);//日志类型
            logs.add(log);

            //请求数据
            Map<String, Object> param = new HashMap<>();
            param.put("logs", logs);
            if (mBaseActivity != null)
                ZDTtackUploadManager.getInstance().mdMsgToLog(mBaseActivity, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment page view. durationMillis is sent unchanged as the duration, so
     * callers must pass an elapsed time, not a timestamp.
     */
    public static void trackFragment(BaseActivity baseActivity, String pageName, long durationMillis) {
        // Start and end markers bracket the build so the log shows whether it completed.
        try {
            Logger.e("------> 页面浏览事件 fragment  start ");
            JsonArray logs = new JsonArray();
            JsonObject log = new JsonObject();
            JsonObject logObject = new JsonObject();
            logObject.addProperty("actionId", 0);//行为id
            logObject.addProperty("itemId", "");//被操作元素内容或id
            logObject.addProperty("itemType", TrackPageType.getitemType(pageName));//被操作元素类型
            logObject.addProperty("itemContent", "");//被操作元素内容或id
            logObject.addProperty("extra", "");
            logObject.addProperty("actionTime", DateUtil.getDataTime());//操作时间
            log.add("action", logObject);

            JsonObject commons = new JsonObject();
            // Uses Constants.DEVICE_ID, which stays unset until init has constructed the instance.
            commons.addProperty("mid", Constants.DEVICE_ID);//设备id
            commons.addProperty("userType", TrackPageType.getuserType());//用户类型
            commons.addProperty("uid", LoginManager.getInstance().getCurrentUser().getUserId() == null ? Constants.UID : LoginManager.getInstance().getCurrentUser().getUserId());//用户id
            commons.addProperty("registType", TrackPageType.getRegistType());//注册方式
            commons.addProperty("source", 611001); //渠道
            commons.addProperty("channel", "guanwang");//所属渠道
            commons.addProperty("ip", Constants.IP);//IP地址
            // Model and OS version come from AppUtils instead of the cached device map, so this
            // works without an instance.
            commons.addProperty("md", AppUtils.getSystemModel());//机型
            commons.addProperty("tp", 612001);//安卓
            commons.addProperty("vc", AppUtils.getSystemVersion());//系统版本
            commons.addProperty("version", AppUtils.getVersionCode(baseActivity));//版本号
            commons.addProperty("lat", Constants.LAT);//纬度
            commons.addProperty("lon", Constants.LON);//经度
            log.add("common", commons);

            JsonObject pageJsonObject = new JsonObject();
            pageJsonObject.addProperty("pageId", TrackPageType.getPageId(pageName));//页面Id
            pageJsonObject.addProperty("pageName", TrackPageType.getPageName(pageName));//页面名称
            pageJsonObject.addProperty("pageType", TrackPageType.getPageType(pageName));//页面类型
            pageJsonObject.addProperty("ctType", TrackPageType.getCtType(pageName));//目标类型
            // Sent exactly as given. For example, a fragment shown for 2.5 seconds should pass
            // 2500.
            pageJsonObject.addProperty("duringTime", durationMillis);//时长
            // The previous page is always 630002, the same value the two-argument track uses as
            // its pageId.
            pageJsonObject.addProperty("lastPageId", 630002);//上一页
            pageJsonObject.addProperty("sourceType", 633001);//来源类型
            log.add("page", pageJsonObject);


            JsonObject start = new JsonObject();
            start.addProperty("entry", 620001);//入口id
            start.addProperty("startTime", Constants.STARTTIME);//启动时间
            start.addProperty("uuid", Constants.UUID);//uuid
            log.add("start", start);

            log.addProperty("ts", DateUtil.getDataTime());//解析日志产生时间
            log.addProperty("type", 600001);//日志类型
            logs.add(log);

            //请求数据
            Map<String, Object> param = new HashMap<>();
            param.put("logs", logs);
            Logger.e("------> 页面浏览事件 fragment  end ");
            // A null activity skips the upload after the record has been built and logged.
            if (baseActivity != null)
                ZDTtackUploadManager.getInstance().mdMsgToLog(baseActivity, param);
        } catch (Exception e) {
            // Unlike the other methods, the exception is also sent to Logger, so failures appear
            // in the app log.
            Logger.e("------>  " + e.toString());
            e.printStackTrace();
        }
    }


}
