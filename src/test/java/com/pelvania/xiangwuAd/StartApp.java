/*
 * Starts the app from its manifest's LAUNCHER activity under Robolectric, with the backend from
 * AppTestSupport running, and follows it to MainActivity. If the splash shows a dialog fragment
 * with an agree text, that dialog is captured and the text clicked. The main looper is then pumped
 * until the splash starts the next activity, which startNext launches. capture prints a text tree
 * of the visible views and writes it and a PNG of the window under target.
 */
package com.pelvania.xiangwuAd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: the backend stand-in, then the LAUNCHER activity resolved from the manifest and started
 * through the real ZDADApplication, as a phone's home screen would. On a first run the user accepts
 * the consent dialog; the app runs on until the main shell shows, which is printed and written as
 * target/screen-main.txt and target/screen-main.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolved from the manifest instead of named, so the test follows whichever activity is
        // declared as launcher.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no LAUNCHER activity in the manifest", info);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The intent keeps ACTION_MAIN and LAUNCHER and gains the explicit class, so the activity
        // receives what a home screen would send.
        Activity splash = Robolectric.buildActivity(cls, launcher.setClassName(app, info.activityInfo.name)).setup().get();
        // Runs work posted during creation, such as showing the consent dialog.
        shadowOf(Looper.getMainLooper()).idle();

        View agree = null;
        for (Fragment f : ((FragmentActivity) splash).getSupportFragmentManager().getFragments()) {
            // Only dialog fragments whose dialog exists are searched; if several contain the text,
            // the last one found wins.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                agree = findByText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "同意");
            }
        }
        if (agree != null) { // a first run: the consent dialog
            capture(agree.getRootView(), "consent");
            agree.performClick();
        }
        // the splash waits for its media, then moves on by itself
        waitFor("the main shell", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = startNext(splash, MainActivity.class);
        // A condition that is already true makes waitFor idle the main looper once and return.
        waitFor("the main shell to settle", () -> true);
        capture(main.getWindow().getDecorView(), "main");
    }

    private static View findByText(View v, String text) {
        // Depth-first in child order; the first TextView whose text equals the given string is
        // returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void capture(View root, String name) throws Exception {
        StringBuilder out = new StringBuilder("== screen " + name + "\n");
        dump(root, "", out);
        System.out.print(out);
        Files.write(Paths.get("target", "screen-" + name + ".txt"), out.toString().getBytes(StandardCharsets.UTF_8));
        // At least 1×1, since createBitmap rejects a zero width or height; with NATIVE graphics
        // mode, draw renders real pixels. The xxhdpi qualifier makes the 411×891 dp screen
        // 1233×2673 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void dump(View v, String indent, StringBuilder out) {
        // Views that are not VISIBLE are left out together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry, such as a generated one, throws here and is
                // printed in hex instead.
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Position relative to the parent and size in pixels, for example [0,0 1233x2673].
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
