package com.pelvania.xiangwuAd.view.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The order and contract tests: a user logged in through LoginManager, and reading the screens. */
public abstract class OrderTestSupport extends AppTestSupport {

    /** The user has accepted the consent dialog and logs in (password Abc12345) the way the app does, the login screen as host. */
    protected void login(String phone) {
        // Set before initOther, the way the app stands once the consent dialog is accepted.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isUserInfo", true);
        ZDADApplication.initOther();
        // LoginManager.login needs a live activity as host, so a login screen is built through
        // setup and torn down after.
        ActivityController<LoginActivity> host = Robolectric.buildActivity(LoginActivity.class).setup();
        boolean[] done = {false};
        // Empty strings for the arguments this login leaves unused; the 1 passed here is the value
        // the wait below expects back from getLoginType.
        LoginManager.getInstance().login(host.get(), "", 1, phone, "Abc12345", "", "", code -> done[0] = true);
        // The callback alone is not enough; getLoginType must also report 1 before later screens
        // start.
        waitFor("the login", () -> done[0] && LoginManager.getInstance().getLoginType() == 1);
        // The host goes through pause, stop and destroy in the lifecycle's order before the test
        // opens its own screens.
        host.pause().stop().destroy();
    }

    /** An order of the stand-in's live state, for a test to arrange. */
    protected static JsonObject order(BackendServer backend, String num) {
        // The object is returned as taken from backend.data(). Tests change it in place before the
        // app reads it, and read it back to see what the app sent.
        for (JsonElement o : backend.data().getAsJsonArray("orders")) {
            if (num.equals(o.getAsJsonObject().get("orderNum").getAsString())) return o.getAsJsonObject();
        }
        // An unknown order number fails the test here instead of returning null.
        throw new AssertionError("no order " + num);
    }

    /** The texts shown under {@code v}, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Invisible and gone views are skipped along with everything under them, so only what the
        // user sees is listed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. CharSequence is turned into String so that contains and equals
        // compare by content.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Children in index order, depth first, so the list follows the layout tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The windows the user sees: the activity's and those of its dialogs. */
    protected static List<View> windows(FragmentActivity activity) {
        List<View> out = new ArrayList<>();
        // The activity's window comes first and dialogs after it, so the last entry is the most
        // recent dialog.
        out.add(activity.getWindow().getDecorView());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog fragment still held by the fragment manager but not showing is left out.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                out.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
        }
        return out;
    }

    /** Whether a text is shown on the screen or a dialog of it. */
    protected static boolean shows(FragmentActivity activity, String text) {
        // Called on every poll of waitFor, so each poll also moves the main looper on by 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the views lay out
        for (View w : windows(activity)) if (texts(w).contains(text)) return true;
        return false;
    }

    /** Waits until the screen shows {@code text}; on a timeout prints what it shows. */
    protected static void waitShows(FragmentActivity activity, String text) {
        try {
            waitFor(text, () -> shows(activity, text));
        } catch (AssertionError e) {
            // Prints each window's texts before rethrowing, so a timeout shows what was on screen.
            for (View w : windows(activity)) System.out.println("SCREEN " + texts(w));
            throw e;
        }
    }

    /** Taps what shows {@code text} (the view, or the row around it that takes the tap), then lets the app run. */
    protected static void tap(FragmentActivity activity, String text) {
        // Lets one frame pass first so that views shown just now are laid out before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View found = null;
        // Every window is searched and the last match wins, so a text on a dialog beats the same
        // text on the screen beneath it.
        for (View w : windows(activity)) {
            View v = find(w, text);
            if (v != null) found = v;
        }
        tap(found, text);
    }

    /** Taps what shows {@code text} within {@code root}. */
    protected static void tapIn(View root, String text) {
        tap(find(root, text), text);
    }

    private static void tap(View found, String text) {
        // A missing text fails with the text named, not with a NullPointerException.
        if (found == null) throw new AssertionError("nothing shows " + text);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        // The walk above climbs to the nearest view with a click listener, starting at the text
        // itself. If none has one, the topmost view is clicked.
        found.performClick();
        // Drains the main looper so the click's effects are in place when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first match depth first and skips invisible subtrees. contentEquals compares the
     * whole text, so a partial match does not count.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
