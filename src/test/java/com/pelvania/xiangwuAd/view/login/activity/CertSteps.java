/*
 * Static helpers the certification tests share; the private constructor prevents instances.
 * consented and logIn prepare a logged-in user. chooseFirst drives a BottomPopupFragment code
 * list. pickPicture passes through the chooser dialog and answers PicturePickActivity with a real
 * JPEG file. startedForResult searches the recorded for-result starts, and confirmSubmitted taps
 * the submitted dialog. Every helper except consented blocks through AppTestSupport.waitFor until
 * its step has visibly happened.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import static com.pelvania.xiangwuAd.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.PicturePickActivity;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.widget.BottomPopupFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The steps the certification tests share: log in, pick a code-list item, pick a picture. */
final class CertSteps {

    private CertSteps() {
    }

    /** The user agreed to the privacy terms earlier: the tracking ZDADApplication.initOther starts then runs. */
    static void consented() {
        // The "isUserInfo" preference is the same consent flag that LoginTest.openMain sets.
        PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);
        SensorsDataAPI.init(ZDADApplication.getContext());
    }

    /** Logs in through LoginManager's own call (the login screen is LoginTest's). */
    static void logIn(BaseActivity on, String phone) {
        // Every caller's account must accept the fixed password. The callback does nothing;
        // success is judged only by the wait below.
        LoginManager.getInstance().login(on, "", 1, phone, "Abc12345", "", "", r -> { });
        // The login type stays 0 while nobody is logged in, as LoginTest checks after a refused
        // login.
        waitFor("the login", () -> LoginManager.getInstance().getLoginType() != 0);
    }

    /** Taps a chooser field, then the first row of the code list that opens. */
    static void chooseFirst(FragmentActivity a, int fieldId) {
        a.findViewById(fieldId).performClick();
        waitFor("the click", () -> true);
        BottomPopupFragment[] sheet = new BottomPopupFragment[1];
        // The lambda keeps the sheet it found and waits until the sheet has a view, because the
        // rows are read from that view.
        waitFor("the code list", () -> (sheet[0] = sheet(a)) != null && sheet[0].getView() != null);
        RecyclerView rows = sheet[0].getView().findViewById(R.id.recyclerView);
        // Measuring and then laying out in a 1000 by 2000 box makes the RecyclerView create its
        // row views, so getChildAt(0) is not null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // Waits until no added BottomPopupFragment remains.
        waitFor("the sheet closed", () -> sheet(a) == null);
    }

    /**
     * Returns the first BottomPopupFragment that is still added; a fragment being removed is
     * skipped, so null means the sheet has closed.
     */
    private static BottomPopupFragment sheet(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomPopupFragment && f.isAdded()) return (BottomPopupFragment) f;
        }
        return null;
    }

    /** Taps an upload field, takes 相册 in the chooser, and the picker hands back a picture file. */
    static void pickPicture(Activity a, int fieldId, String name) throws Exception {
        // Storage and camera permissions are granted up front so the upload field's permission
        // check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(fieldId).performClick();
        waitFor("the click", () -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        // The chooser may be a framework or an AppCompat AlertDialog; any other dialog type throws
        // ClassCastException here.
        ListView ways = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // Position 1 is the second row of the list.
        ways.performItemClick(null, 1, 1); // 相册
        // Every for-result start recorded before the picker is consumed here and lost to later
        // callers.
        ShadowActivity.IntentForResult picker = startedForResult(a, PicturePickActivity.class);
        assertNotNull("the picture picker", picker);

        // A real 16 by 16 JPEG is written to the cache directory under the given name; a name used
        // twice overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both the path and the compress path point at the same file and the media is marked
        // compressed, so whichever path the app reads, it finds this file.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    /** The next start of {@code cls} for a result, passing over other starts; null when there is none. */
    static ShadowActivity.IntentForResult startedForResult(Activity a, Class<?> cls) {
        // Each getNextStartedActivityForResult call consumes one entry. Starts with no component
        // are passed over as well.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && cls.getName().equals(next.intent.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The one-button "认证资料已提交" dialog: taps its button. */
    static void confirmSubmitted(FragmentActivity a) {
        CommonDialogFragment[] dialog = new CommonDialogFragment[1];
        // If several CommonDialogFragments have a view, the last one in the list is kept.
        waitFor("the submitted dialog", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonDialogFragment && f.getView() != null) dialog[0] = (CommonDialogFragment) f;
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.tv_right_button).performClick();
    }
}
