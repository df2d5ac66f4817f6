/*
 * Reusable dialog fragment whose content and window are set up by callbacks. newInstance stores
 * the layout id in the arguments and sets cancelability. Callers chain the setters, then show it:
 * onCreateView inflates the layout and passes it to OnProcessView, and onStart passes the window
 * to OnCallWindow.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;

/**
 * 通用弹窗：给定布局，由 OnProcessView 处理布局中的控件，OnCallWindow 设置窗口
 */
public class CommonsDialogFragment extends BaseDialogFragment {

    private static final String KEY_LAYOUT = "layout_res";

    private OnProcessView mOnProcessView;
    private OnCallWindow mOnCallWindow;

    /**
     * Use this factory: onCreateView reads the layout id from the arguments, so a fragment created
     * without them fails there.
     */
    public static CommonsDialogFragment newInstance(int layoutRes, boolean cancelable) {
        CommonsDialogFragment fragment = new CommonsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAYOUT, layoutRes);
        fragment.setArguments(bundle);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public CommonsDialogFragment setmOnProcessView(OnProcessView onProcessView) {
        this.mOnProcessView = onProcessView;
        return this;
    }

    /**
     * DialogFragment.setStyle only takes effect if called before the dialog is created, so chain
     * this before showing.
     */
    public CommonsDialogFragment setDailogStyle(int style, int theme) {
        setStyle(style, theme);
        return this;
    }

    public CommonsDialogFragment setDialogWindow(OnCallWindow onCallWindow) {
        this.mOnCallWindow = onCallWindow;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getArguments().getInt(KEY_LAYOUT), container, false);
        if (mOnProcessView != null) {
            // The callback gets the fragment as well, so it can dismiss it from its click
            // handlers.
            mOnProcessView.onProcessView(this, view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after the dialog is created, so window styling waits until
        // onStart; the Window returned by buildWindow is ignored.
        if (mOnCallWindow != null && getDialog() != null && getDialog().getWindow() != null) {
            mOnCallWindow.buildWindow(getDialog().getWindow());
        }
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        // Null when detached or when the host activity is not a BaseActivity.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public interface OnProcessView {
        void onProcessView(CommonsDialogFragment dialog, View view);
    }

    public interface OnCallWindow {
        Window buildWindow(Window window);
    }
}
