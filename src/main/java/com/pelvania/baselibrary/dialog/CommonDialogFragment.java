/*
 * Shows a confirm-style dialog with an optional title, a message and one or two text buttons,
 * configured only through an argument Bundle built by the static newInstance factories. onCreate
 * copies the Bundle into fields and fills defaults for an empty left label and zero colors.
 * onCreateView inflates the layout and uses the is-res-id flag to choose between resource-id text
 * and plain-string text. onStart sizes the window and installs dismiss and back-key handling.
 * Button clicks go to listeners set through the chained setters; the dismiss listener is read in
 * onStart, so it has to be set before the dialog starts.
 */
package com.pelvania.baselibrary.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.baselibrary.R;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.StringUtils;

public class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Two parallel key sets exist, one for plain strings and one for resource ids; the boolean
     * stored under ISRESID decides which set onCreateView reads, and the unused set simply stays
     * absent from the Bundle.
     */
    private static final String TITLE = "title";
    private static final String LEFTBUTTON = "left_button";
    private static final String RIGHTBUTTON = "right_button";
    private static final String MESSAGE = "message";
    private static final String TITLE_RESID = "title_res_id";
    private static final String LEFTBUTTON_RESID = "left_button_res_id";
    private static final String RIGHTBUTTON_RESID = "right_button_res_id";
    private static final String MESSAGE_RESID = "message__res_id";
    private static final String ISRESID = "is_res_id";
    private static final String ISTITLEVISIBILITY = "is_title_visibility";
    private static final String IS_ONE_BUTTON = "is_one_button";
    private static final String LEFT_BUTTON_COLOR = "left_button_color";
    private static final String RIGHT_BUTTON_COLOR = "right_button_color";
    private static final String TAG = "commonDialog";
    /**
     * Root of the inflated layout, returned by the getView override below; null until onCreateView
     * runs.
     */
    private View view;
    /**
     * Assigned in onCreateView, so this field and getMessageView return null before the view
     * exists.
     */
    public TextView mMessageView;
    private boolean isResId;
    private Boolean isTitleVisibility;
    private Boolean isOneButton;
    //button
    private TextView mButtonViewLeft, mButtonViewRight;

    //right button
    private OnButtonOnClicked onClickListenerRightButton;
    //left button
    private OnButtonOnClicked onClickListenerLeftButton;

    //数据
    private String mTitle, mLeftButton, mRightButton, mMessage;
    /**
     * Read with getInt, so these stay 0 when a string factory built the arguments.
     */
    private int mTitleResId, mLeftButtonResId, mRightButtonResId, mMessageResId;
    /**
     * Color resource ids, not ARGB values: they are passed to getResources().getColor, and
     * onCreate replaces 0 with text_color_black.
     */
    private int mLeftColor, mRightColor;
    //监听
    private onDialogDismissListener onDismissListener;

    /**
     * Stores an empty left label and left color 0, which onCreate turns into the lib_cancel string
     * and black; IS_ONE_BUTTON is false, so both buttons still show.
     */
    public static CommonDialogFragment newInstance(String title, String message, String rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(LEFTBUTTON, "");
        bundle.putString(RIGHTBUTTON, rightButton);
        bundle.putString(MESSAGE, message);
        bundle.putBoolean(ISRESID, false);
        bundle.putBoolean(ISTITLEVISIBILITY, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putInt(LEFT_BUTTON_COLOR, 0);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommonDialogFragment newInstance(String title, String message, String leftButton, int leftColor, String rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(LEFTBUTTON, leftButton);
        bundle.putString(RIGHTBUTTON, rightButton);
        bundle.putString(MESSAGE, message);
        bundle.putBoolean(ISRESID, false);
        bundle.putBoolean(ISTITLEVISIBILITY, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putInt(LEFT_BUTTON_COLOR, leftColor);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //数据传递res
    public static CommonDialogFragment newInstance(int title, int message, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, R.string.lib_cancel);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(ISTITLEVISIBILITY, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putInt(LEFT_BUTTON_COLOR, 0);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //数据传递res
    public static CommonDialogFragment newInstance(int title, int message, int leftButton, int leftColor, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, leftButton);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(ISTITLEVISIBILITY, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putInt(LEFT_BUTTON_COLOR, leftColor);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //数据传递
    public static CommonDialogFragment newInstance(boolean isTitleVisibility, int title, int message, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, R.string.lib_cancel);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, 0);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //数据传递
    public static CommonDialogFragment newInstance(boolean isTitleVisibility, int title, int message, int leftButton, int leftColor, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, leftButton);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(IS_ONE_BUTTON, false);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, leftColor);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With isOneButton true, onCreateView hides the left button and its divider, and onStart
     * swallows the back key.
     */
    public static CommonDialogFragment newInstance(boolean isOneButton, boolean isTitleVisibility, int title, int message, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, R.string.lib_cancel);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(IS_ONE_BUTTON, isOneButton);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, 0);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommonDialogFragment newInstance(boolean isOneButton, boolean isTitleVisibility, int title, int message, int leftButton, int leftColor, int rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESID, title);
        bundle.putInt(LEFTBUTTON_RESID, leftButton);
        bundle.putInt(RIGHTBUTTON_RESID, rightButton);
        bundle.putInt(MESSAGE_RESID, message);
        bundle.putBoolean(ISRESID, true);
        bundle.putBoolean(IS_ONE_BUTTON, isOneButton);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, leftColor);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fullest string variant: every label, both colors and both flags come from the caller.
     */
    public static CommonDialogFragment newInstance(boolean isOneButton, boolean isTitleVisibility, String title, String message, String leftButton, int leftColor, String rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(LEFTBUTTON, leftButton);
        bundle.putString(RIGHTBUTTON, rightButton);
        bundle.putString(MESSAGE, message);
        bundle.putBoolean(ISRESID, false);
        bundle.putBoolean(IS_ONE_BUTTON, isOneButton);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, leftColor);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One-button-capable string variant with an empty left label, which onCreate replaces with
     * lib_cancel.
     */
    public static CommonDialogFragment newInstance(boolean isOneButton, boolean isTitleVisibility, String title, String message, String rightButton, int rightColor) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(LEFTBUTTON, "");
        bundle.putString(RIGHTBUTTON, rightButton);
        bundle.putString(MESSAGE, message);
        bundle.putBoolean(ISRESID, false);
        bundle.putBoolean(IS_ONE_BUTTON, isOneButton);
        bundle.putBoolean(ISTITLEVISIBILITY, isTitleVisibility);
        bundle.putInt(LEFT_BUTTON_COLOR, 0);
        bundle.putInt(RIGHT_BUTTON_COLOR, rightColor);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismissDialog() {
        try {
            if (getActivity() != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                if (ft != null) {
                    ft.remove(this).commitAllowingStateLoss();
                }
            } else {
                dismiss();
            }
        } catch (IllegalStateException e) {
        }
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public OnButtonOnClicked getOnClickListenerLeftButton() {
        return onClickListenerLeftButton;
    }

    public OnButtonOnClicked getOnClickListenerRightButton() {
        return onClickListenerRightButton;
    }

    /**
     * Returns the view inflated in onCreateView rather than the value the Fragment base class
     * tracks.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left_button) {
            if (null != onClickListenerLeftButton) {
                onClickListenerLeftButton.onClicked(this);
            } else {
                dismissDialog();
            }
        } else if (id == R.id.tv_right_button) {
            if (null != onClickListenerRightButton) {
                onClickListenerRightButton.onClicked(this);
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString(TITLE);
        mLeftButton = getArguments().getString(LEFTBUTTON);
        // Covers both an empty label from the string factories and a missing key in resource-id
        // mode; in resource-id mode the result is unused because mLeftButtonResId is shown
        // instead.
        if (TextUtils.isEmpty(mLeftButton)) {
            mLeftButton = getResources().getString(R.string.lib_cancel);
        }
        mRightButton = getArguments().getString(RIGHTBUTTON);
        mMessage = getArguments().getString(MESSAGE);
        mTitleResId = getArguments().getInt(TITLE_RESID);
        mLeftButtonResId = getArguments().getInt(LEFTBUTTON_RESID);
        mRightButtonResId = getArguments().getInt(RIGHTBUTTON_RESID);
        mMessageResId = getArguments().getInt(MESSAGE_RESID);
        isResId = getArguments().getBoolean(ISRESID);
        isTitleVisibility = getArguments().getBoolean(ISTITLEVISIBILITY);
        isOneButton = getArguments().getBoolean(IS_ONE_BUTTON);
        mLeftColor = getArguments().getInt(LEFT_BUTTON_COLOR);
        // 0 means no color was given. For example, the two-button string factory always passes 0
        // here, so the left label is drawn with text_color_black.
        if (mLeftColor == 0) {
            mLeftColor = R.color.text_color_black;
        }
        mRightColor = getArguments().getInt(RIGHT_BUTTON_COLOR);
        if (mRightColor == 0) {
            mRightColor = R.color.text_color_black;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent before the content is inflated, so only the
        // layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's layout params come from the dialog window
        // rather than from a container.
        view = inflater.inflate(R.layout.dialog_common_layout, null, false);
        TextView title = view.findViewById(R.id.tv_title);
        mMessageView = view.findViewById(R.id.tv_message);

        //buttons
        mButtonViewRight = view.findViewById(R.id.tv_right_button);
        mButtonViewLeft = view.findViewById(R.id.tv_left_button);

        //竖直线
        View lineView = view.findViewById(R.id.view);

        //设置Listener
        mButtonViewLeft.setOnClickListener(this);
        mButtonViewRight.setOnClickListener(this);

        // The title is shown when mTitle is non-empty or mTitleResId is above 1, and hidden
        // otherwise. For example, a resource factory called with title 0 hides it, and a string
        // factory with title "" also hides it, because its resource id reads as 0.
        if (TextUtils.isEmpty(mTitle) && mTitleResId <= 1) {
            isTitleVisibility = false;
            if (mTitleResId > 1) {
                String string = StringUtils.getStringByValues(mTitleResId);
                if (!TextUtils.isEmpty(string)) {
                    isTitleVisibility = true;
                }
            }
        } else {
            isTitleVisibility = true;
        }
        mMessageView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Runs after the message view is attached. With no title it adds 20 dp of top padding,
        // converted by screen density (20 × 2.0 = 40 px on a density-2 screen). setPadding also
        // zeroes the left, right and bottom padding.
        mMessageView.post(() -> {
            if (!isTitleVisibility) { //隐藏标题
                int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 20.0, getResources().getDisplayMetrics());
                mMessageView.setPadding(0, paddingTop, 0, 0);
            }
        });
        // In resource-id mode setText(int) resolves each id through Resources, so the message and
        // both button ids must name real strings; an id of 0 would throw
        // Resources.NotFoundException.
        if (isResId) {
            if (isTitleVisibility) { //显示标题
                title.setText(mTitleResId);
            }
            mButtonViewRight.setText(mRightButtonResId);
            mButtonViewLeft.setText(mLeftButtonResId);
            mMessageView.setText(mMessageResId);
        } else {
            if (isTitleVisibility) { //显示标题
                title.setText(mTitle);
            }

            mButtonViewRight.setText(mRightButton);
            mButtonViewLeft.setText(mLeftButton);
            mMessageView.setText(mMessage);
        }


        // GONE rather than INVISIBLE, so the hidden title takes no layout space.
        if (!isTitleVisibility) {
            title.setVisibility(View.GONE);
            mMessageView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // Only the right button remains, together with its listener or its default dismiss.
        if (isOneButton) {
            mButtonViewLeft.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // Colors are applied after the text, and on every view creation, from the resource ids
        // resolved in onCreate.
        mButtonViewRight.setTextColor(getResources().getColor(mRightColor));
        mButtonViewLeft.setTextColor(getResources().getColor(mLeftColor));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        boolean isVertical = display.getWidth() < display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        if (isVertical) {
            //竖屏时宽度
            layoutParams.width = dm.widthPixels - 180;
        } else {
            //横屏时宽度
            layoutParams.width = dm.widthPixels / 2;
        }

        layoutParams.gravity = Gravity.CENTER;
        // Touches outside the window never cancel the dialog, whichever factory built it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replacing the dialog's dismiss listener would bypass DialogFragment's own handling, so
        // the wrapper forwards to this fragment's onDismiss first and then notifies the callback.
        if (null != onDismissListener) {
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommonDialogFragment.this.onDismiss(dialog);
                    if (null != onDismissListener) {
                        onDismissListener.dismissed();
                    }
                }
            });
        }
        // In one-button mode the back key is consumed. Because outside touches are also ignored,
        // the right button or a programmatic dismiss are the only ways to close the dialog.
        if (isOneButton) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Returns this so the setters can be chained after newInstance; the value is read in onStart,
     * not at click time.
     */
    public CommonDialogFragment setDialogDismissedListener(onDialogDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * 设置右边的监听
     *
     * @param onClickListenerRightButton
     */
    public CommonDialogFragment setOnClickListenerRightButton(OnButtonOnClicked onClickListenerRightButton) {
        this.onClickListenerRightButton = onClickListenerRightButton;
        return this;
    }

    /**
     * 设置左边的监听
     *
     * @param onClickListenerLeftButton
     */
    public CommonDialogFragment setOnClickListenerLeftButton(OnButtonOnClicked onClickListenerLeftButton) {
        this.onClickListenerLeftButton = onClickListenerLeftButton;
        return this;
    }

    /**
     * First commits a removal of this fragment. It then adds the fragment again only if it is not
     * added and its dialog is not showing, using getTag(), which is null before the first add. An
     * IllegalStateException from add or commit is swallowed, so a failed show leaves no trace.
     */
    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        if (ft != null) {
            ft.remove(this).commitAllowingStateLoss();
        }
        if (!isAdded() && (getDialog() == null || !getDialog().isShowing())) {
            try {
                ft.add(this, getTag());
                ft.commitAllowingStateLoss();
                ft.show(this);
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        if (ft != null) {
            ft.remove(this).commitAllowingStateLoss();
        }
        if (!isAdded() && (getDialog() == null || !getDialog().isShowing())) {
            try {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                ft.show(this);
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Receives the dialog itself so a handler can close it with dismissDialog or dismiss.
     */
    public interface OnButtonOnClicked {
        public void onClicked(DialogFragment dialogFragment);
    }

    public interface onDialogDismissListener {
        void dismissed();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }
}
