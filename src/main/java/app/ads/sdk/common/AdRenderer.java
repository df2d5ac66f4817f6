/*
 * Static helpers shared by the ad views: corner labels over an ad container, dp-to-pixel
 * conversion, a string record in private SharedPreferences, a GIF signature check on cached
 * material, click binding through AdClickListener, and recursive deletion. The preferences file is
 * the only state.
 */
package app.ads.sdk.common;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ads.event.AdEventListener;
import app.util.AdClickListener;

/**
 * Static helpers of the ad views: the ad mark, sizes, the material cache record and clicks.
 */
public class AdRenderer {

    /**
     * Name of the private preferences file behind getCache and putCache.
     */
    private static final String PREFS = "cmg_ad_cache";

    /**
     * Adds the "广告" mark in the bottom-right corner, and "点击查看详情" in the bottom-left when the ad
     * has a link.
     */
    public static void addAdMark(Context context, ViewGroup container, boolean hasLink) {
        // The corner gravity only takes effect when container is a FrameLayout, since the params
        // are FrameLayout.LayoutParams.
        container.addView(label(context, "广告"), corner(Gravity.BOTTOM | Gravity.RIGHT));
        if (hasLink) {
            container.addView(label(context, "点击查看详情"), corner(Gravity.BOTTOM | Gravity.LEFT));
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Black at alpha 0x66, about 40% opacity, so the white text stays readable over the
        // picture.
        view.setBackgroundColor(0x66000000);
        int padding = dpToPx(context, 3);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static FrameLayout.LayoutParams corner(int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        return params;
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to nearest; e.g. 3 dp at density 2.75 gives 8.25 +
        // 0.5 = 8.75, so 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getCache(Context context, String key) {
        // Returns null when the key was never stored.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putCache(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * True when the file starts with the GIF signature.
     */
    public static boolean isGif(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // Matches "GIF8", which starts both GIF87a and GIF89a files; a read returning fewer
            // than four bytes or any IOException counts as not a GIF.
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A click on view sends event 8 and opens link in the landing page.
     */
    public static void bindClick(Context context, View view, String link, AdEventListener listener) {
        view.setOnClickListener(new AdClickListener(listener, context, link));
    }

    public static void deleteDir(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, so the recursion
        // ends there and only delete runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; a failed delete is
        // ignored.
        dir.delete();
    }
}
