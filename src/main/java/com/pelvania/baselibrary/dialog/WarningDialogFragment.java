/*
 * Shows a modal warning dialog with one message and a confirm button that closes it. Callers build
 * it with an activity and a string or string resource id, then call show. The isAdded flag blocks
 * a second add until dismissDialog removes the fragment through the stored activity. onCreateView
 * inflates the layout and fills in the message, and onStart sizes the window by orientation and
 * dims what lies behind it.
 */
package com.pelvania.baselibrary.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.StringUtils;
import com.orhanobut.logger.Logger;

public class WarningDialogFragment extends BaseDialogFragment {
    /**
     * True between a successful show and dismissDialog, so the fragment is never added twice.
     */
    private boolean isAdded = false;
    private BaseActivity mActivity;
    private String mMessage;
    private View taskView;

    public WarningDialogFragment() {
    }

    public WarningDialogFragment(BaseActivity activity,  int message) {
        this.mActivity = activity;
        // Zero or negative ids are skipped, which leaves mMessage null and the message text empty.
        if (message > 0) {
            this.mMessage = StringUtils.getStringByValues(message);
        }
    }
    public WarningDialogFragment(BaseActivity activity,  String message) {
        this.mActivity = activity;
        this.mMessage = message;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            @SuppressLint("CommitTransaction") FragmentTransaction ft = manager.beginTransaction();
            // Repeat calls while the fragment is already added do nothing, and an
            // IllegalStateException is only logged.
            if (!isAdded) {
                ft.add(this, tag);
                // Allowing state loss lets the dialog be added after the activity saved its state,
                // where a plain commit would throw.
                ft.commitAllowingStateLoss();
                ft.show(this);
                isAdded = true;
            }
        } catch (IllegalStateException e) {
            Logger.e("dialog show exception");
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (mActivity != null) {
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                if (ft != null) {
                    // Removing the fragment closes its dialog, and clearing isAdded lets this same
                    // instance be shown again.
                    ft.remove(this).commitAllowingStateLoss();
                    isAdded = false;
                }
            }
        } catch (IllegalStateException e) {
            Logger.i("dialog dismiss exception");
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This has to run before the content is set up, because window features cannot be
        // requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreateView(inflater, container, savedInstanceState);
        taskView = inflater.inflate(R.layout.fragment_warning_frame, container,false);
        TextView tvMessage = taskView.findViewById(R.id.tv_message);
        taskView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvMessage.setText(mMessage);
        return taskView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去边框
        DisplayMetrics dm = new DisplayMetrics();
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        Boolean isPortrait = display.getWidth() < display.getHeight();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A square screen counts as landscape because the width must be strictly smaller. A
        // 1080-pixel portrait width gives 900 pixels, and a 1920-pixel landscape width gives 960.
        if (isPortrait) {
            params.width = dm.widthPixels - 180;
        } else {
            params.width = dm.widthPixels / 2;
        }
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity and the dim flag change after the first setAttributes, so the second call below
        // is what applies them.
        params.gravity = Gravity.CENTER;  //设置居中可以不设置
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().getWindow().setAttributes(params);
        // Only the confirm button closes the dialog, and touches outside it are ignored.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
