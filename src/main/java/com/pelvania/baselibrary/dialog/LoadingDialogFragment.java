/*
 * Shows a small, centered loading dialog with an optional hint text. It keeps its own added flag
 * so repeated show calls add it only once: show sets the flag after committing an add, and
 * dismissDialog clears it after removing the fragment. Removal goes through the activity passed to
 * the constructor, so with the no-argument constructor dismissDialog does nothing.
 */
package com.pelvania.baselibrary.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.DensityUtils;
import com.orhanobut.logger.Logger;

public class LoadingDialogFragment extends BaseDialogFragment {
    private View taskView;
    private TextView mContentText;
    private BaseActivity mActivity;
    /**
     * Separate from Fragment's isAdded() method; only show and dismissDialog change it.
     */
    private boolean isAdded = false;
    private String mTextString;

    public LoadingDialogFragment() {
    }

    /**
     * The activity is kept only in this field, not in arguments, so it is used for dismissal and
     * getBaseActivity but is null after a system-created instance.
     */
    public LoadingDialogFragment(BaseActivity activity) {
        mActivity = activity;
    }

    public LoadingDialogFragment(BaseActivity activity, String textString) {
        mActivity = activity;
        mTextString = textString;
    }

    @Override
    public void dismissDialog() {
        try {
            if (null != mActivity) {
                FragmentManager fm = mActivity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                if (ft != null) {
                    ft.remove(this).commitAllowingStateLoss();
                    isAdded = false;
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public View getView() {
        return taskView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature must be removed before the content view is added to the window, so
        // this call comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreateView(inflater, container, savedInstanceState);

        taskView = inflater.inflate(R.layout.fragment_loading_frame, container, false);
        mContentText = taskView.findViewById(R.id.tv_loading_hint);
        // A null or empty hint keeps the default text from the layout.
        if (!TextUtils.isEmpty(mTextString)) {
            mContentText.setText(mTextString);
        }
        return taskView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        FragmentActivity fragmentActivity = getActivity();
        fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Fixed 160 × 120 dp window. The dim flag is set with amount 0, so the activity behind is
        // not darkened.
        layoutParams.width = DensityUtils.dip2px(160);
        layoutParams.height = DensityUtils.dip2px(120);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Has an effect only after onCreateView; earlier calls are dropped, because mTextString is not
     * updated.
     */
    public void setTextString(String textString) {
        if (null != mContentText) {
            mContentText.setText(textString);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // The flag stops a second add while the first is still tracked; an
            // IllegalStateException is logged instead of thrown.
            if (!isAdded) {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                ft.show(this);
                isAdded = true;
            }
        } catch (IllegalStateException e) {
            Logger.e("dialog show exception");
        }
    }
}
