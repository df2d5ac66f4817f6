/*
 * Reports every click in the app as $AppClick without changing screen code. While an activity is
 * resumed, each layout pass walks its whole view tree, reads every view's click listener by
 * reflection and replaces it with a WrapperOnClickListener. On a click the wrapper runs the
 * original listener and then trackViewOnClick. trackViewOnClick gathers the activity, view class,
 * id name and text into properties for SensorsDataAPI.trackClick. mLayoutListeners pairs each
 * resumed activity with its layout listener so onActivityPaused can detach the same one.
 */
package com.pelvania.xiangwuAd.widget.trackSdk.click;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataPrivate;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 全埋点点击：把页面上每个 View 的点击监听包一层，点击后上报 $AppClick
 */
public class SensorsDataClickPrivate {
    /**
     * One entry per resumed activity; the entry lets pause remove exactly the listener that resume
     * added.
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> mLayoutListeners = new HashMap<>();

    /**
     * 页面可见时监听布局变化，每次布局后代理新出现的点击监听
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull final Activity activity) {
                final View rootView = activity.getWindow().getDecorView();
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after every layout pass, so listeners set after resume, such as
                        // those on newly shown list rows, get wrapped too.
                        delegateViewsOnClickListener(activity, rootView);
                    }
                };
                mLayoutListeners.put(activity, listener);
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                // The first walk happens at once instead of waiting for the next layout.
                delegateViewsOnClickListener(activity, rootView);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Paused pages stop rewrapping; the next resume installs a fresh listener.
                ViewTreeObserver.OnGlobalLayoutListener listener = mLayoutListeners.remove(activity);
                if (listener != null) {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * 递归代理 view 及其子 View 的点击监听（已代理的不重复）
     */
    public static void delegateViewsOnClickListener(final Context context, final View view) {
        if (context == null || view == null) {
            return;
        }
        final View.OnClickListener listener = getOnClickListener(view);
        // Already wrapped listeners are left alone, so repeated walks never nest wrappers and each
        // click is reported once.
        if (listener != null && !(listener instanceof WrapperOnClickListener)) {
            view.setOnClickListener(new WrapperOnClickListener(listener));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                delegateViewsOnClickListener(context, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * 取 View 当前的点击监听（View.mListenerInfo.mOnClickListener）
     */
    private static View.OnClickListener getOnClickListener(View view) {
        // Avoids the reflection cost for views without a listener.
        if (!view.hasOnClickListeners()) {
            return null;
        }
        try {
            // Reads the hidden getListenerInfo method and its mOnClickListener field. If any step
            // fails, null is returned and that view goes untracked.
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(listenerInfo);
        } catch (Exception e) {
            return null;
        }
    }

    private static void trackViewOnClick(View view) {
        if (SensorsDataAPI.getInstance() == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // $activity is left out when no Activity sits in the view's context chain.
            Activity activity = getActivityFromView(view);
            if (activity != null) {
                properties.put("$activity", activity.getClass().getCanonicalName());
            }
            properties.put("$element_type", view.getClass().getCanonicalName());
            if (view.getId() != View.NO_ID) {
                try {
                    // A view whose id is R.id.btn_ok reports "btn_ok".
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Exception ignored) {
                    // 动态生成的 id 没有资源名
                }
            }
            String content = getElementContent(view);
            if (content != null) {
                properties.put("$element_content", content);
            }
            SensorsDataAPI.getInstance().trackClick("$AppClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Button and EditText are TextViews too. For a group the texts of its descendants are joined
     * with "-", skipping empty ones: children "Buy", "" and "Now" give "Buy-Now", and a group with
     * no text gives null.
     */
    private static String getElementContent(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? null : text.toString();
        }
        if (view instanceof ViewGroup) {
            StringBuilder builder = new StringBuilder();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = getElementContent(group.getChildAt(i));
                if (child != null && child.length() > 0) {
                    if (builder.length() > 0) builder.append("-");
                    builder.append(child);
                }
            }
            return builder.length() == 0 ? null : builder.toString();
        }
        return null;
    }

    private static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Views often hold a wrapper such as a theme wrapper, so base contexts are unwrapped until
        // an Activity or a non-wrapper is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void mergeJSONObject(final JSONObject source, JSONObject dest) throws JSONException {
        // Delegates to SensorsDataPrivate.mergeJSONObject.
        SensorsDataPrivate.mergeJSONObject(source, dest);
    }

    /**
     * JSON 缩进格式化，便于日志查看；不是合法 JSON 时原样返回
     */
    public static String formatJson(String jsonStr) {
        try {
            // Indents by 4 spaces. Only an object at the top level is parsed, so an array or any
            // other text comes back unchanged.
            return new JSONObject(jsonStr).toString(4);
        } catch (Exception e) {
            return jsonStr;
        }
    }

    /**
     * 先执行原点击监听，再上报点击
     */
    static class WrapperOnClickListener implements View.OnClickListener {
        private final View.OnClickListener source;

        WrapperOnClickListener(View.OnClickListener source) {
            this.source = source;
        }

        @Override
        public void onClick(View view) {
            try {
                // finally reports the click even if the original listener throws; that exception
                // still propagates after the report.
                source.onClick(view);
            } finally {
                trackViewOnClick(view);
            }
        }
    }
}
