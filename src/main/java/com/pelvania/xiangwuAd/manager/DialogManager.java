/*
 * A singleton factory that builds dialog fragments from the base library. Every call returns a new
 * fragment and nothing is kept, so callers own showing and dismissing it. Loading and warning
 * dialogs are built directly with the activity. Common dialogs come from
 * CommonDialogFragment.newInstance overloads: String-argument variants pass text, int-argument
 * variants pass ints in the same slots. Variants differ only in the leading boolean flags and in
 * whether a second button text and colour pair is forwarded.
 */
package com.pelvania.xiangwuAd.manager;

import androidx.annotation.NonNull;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.dialog.WarningDialogFragment;

public class DialogManager {

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        // The holder idiom defers creation to the first getInstance call and relies on class
        // initialisation to run once.
        return DialogManagerHolder.INSTANCE;
    }

    private static class DialogManagerHolder {
        private static final DialogManager INSTANCE = new DialogManager();
    }


    public LoadingDialogFragment getLoadingDialog(BaseActivity context) {
        return new LoadingDialogFragment(context);
    }

    public LoadingDialogFragment getLoadingDialog(BaseActivity context, String message) {
        return new LoadingDialogFragment(context, message);
    }

    public WarningDialogFragment getWarningDialog(@NonNull BaseActivity context, int msgId) {
        return new WarningDialogFragment(context, msgId);
    }

    public WarningDialogFragment getWarningDialog(@NonNull BaseActivity context, String message) {
        return new WarningDialogFragment(context, message);
    }

    /**
     * Two-button form: left text and colour, then right text and colour, with no boolean flags.
     */
    public CommonDialogFragment getCommonDialog(String title, String content, String lButton, int lColor, String rButton, int rColor) {
        return CommonDialogFragment.newInstance(title, content, lButton, lColor, rButton, rColor);
    }

    public CommonDialogFragment getResidCommonDialog(int title, int content, int lButton, int lColor, int rButton, int rColor) {
        return CommonDialogFragment.newInstance(title, content, lButton, lColor, rButton, rColor);
    }

    public CommonDialogFragment getCommonDialog(String title, String content, String button, int color) {
        return CommonDialogFragment.newInstance(title, content, button, color);
    }

    public CommonDialogFragment getResidCommonDialog(int title, int content, int button, int color) {
        return CommonDialogFragment.newInstance(title, content, button, color);
    }

    public CommonDialogFragment getOneButtonCommonDialog(String title, String content, String button, int color) {
        // Unlike the int overload below, this passes an extra null text and 0 colour ahead of the
        // button pair, so it reaches a different newInstance overload.
        return CommonDialogFragment.newInstance(true, true, title, content, null, 0, button, color);
    }

    public CommonDialogFragment getOneButtonCommonDialog(int title, int content, int button, int color) {
        // Flags are fixed at true, true; the next method exposes the second flag to the caller.
        return CommonDialogFragment.newInstance(true, true, title, content, button, color);
    }

    public CommonDialogFragment getResidOneButtonCommonDialog(boolean isTitlDialog,int title, int content, int button, int color) {
        return CommonDialogFragment.newInstance(true, isTitlDialog, title, content, button, color);
    }

    public CommonDialogFragment getResidOneButtonCommonDialog(boolean isTitlDialog,int title, int content, int button, int color,int rButton,int rColor) {
        return CommonDialogFragment.newInstance(true, isTitlDialog, title, content, button, color,rButton, rColor);
    }


    public CommonDialogFragment getOneButtonAndNoTitleCommonDialog(String content, String button, int color) {
        // The title is the empty string and the second flag is false; the int form below passes 0
        // as the title instead.
        return CommonDialogFragment.newInstance(true, false, "", content, button, color);
    }

    public CommonDialogFragment getOneButtonAndNoTitleCommonDialog(String content, String button, int color,String rButton,int rColor) {
        // Same as above, plus a second text and colour pair forwarded after the first.
        return CommonDialogFragment.newInstance(true, false, "", content, button, color,rButton, rColor);
    }

    public CommonDialogFragment getResidOneButtonAndNoTitleCommonDialog(int content, int button, int color) {
        return CommonDialogFragment.newInstance(true, false, 0, content, button, color);
    }

    public CommonDialogFragment getResidOneButtonAndNoTitleCommonDialog(int content, int button, int color,int rButton,int rColor) {
        return CommonDialogFragment.newInstance(true, false, 0, content, button, color,rButton, rColor);
    }


    public CommonDialogFragment getNoTitleCommonDialog(int content, int button, int color) {
        // Only one boolean flag is passed here, unlike the two-flag variants above, so a shorter
        // newInstance overload is used.
        return CommonDialogFragment.newInstance(false, 0, content, button, color);
    }

    public CommonDialogFragment getNoTitleCommonDialog(int content, int button, int color,int rButton,int rColor) {
        return CommonDialogFragment.newInstance(false, 0, content, button, color,rButton, rColor);
    }
}
