/*
 * Shows a full-screen dialog with a tip text, a confirm button and, optionally, a cancel button,
 * reporting presses through the nested OnClickListener. The three-argument constructor supplies
 * the text and whether cancel is shown. onCreateView inflates the layout and wires the buttons,
 * and onStart styles the window. Cancel notifies the listener and then dismisses, while confirm
 * only notifies, so the caller has to dismiss on confirm.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;

/**
 * 提示框
 */
public class WordTipsDialog extends BaseDialogFragment {

    private Activity mActivity;
    private TextView tv_auction_cancel;
    private TextView tv_auction_confirm;
    private RelativeLayout rl_content;
    private OnClickListener onClickListener;
    /**
     * Only when true are the cancel button and its divider made visible and wired.
     */
    private boolean isShowCancel;
    private View view;
    private TextView tv_tips_words;
    private String tipsWords;

    /**
     * Leaves tipsWords null and isShowCancel false.
     */
    public WordTipsDialog() {
    }

    public WordTipsDialog(Activity activity, String tipsWords,boolean isShowCancel) {
        this.mActivity = activity;
        this.tipsWords=tipsWords;
        this.isShowCancel = isShowCancel;
    }

    private void initview() {
        tv_auction_cancel = view.findViewById(R.id.tv_auction_cancel);
        View line = view.findViewById(R.id.line);
        tv_auction_confirm = view.findViewById(R.id.tv_auction_confirm);
        rl_content = view.findViewById(R.id.rl_content);
        tv_tips_words=view.findViewById(R.id.tv_tips_words);
        tv_tips_words.setText(StringUtils.checkEmpty(tipsWords));
        // When false, the visibility of the cancel button and divider is left as the layout
        // defines it.
        if (isShowCancel) {
            tv_auction_cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_auction_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.cancelClick();
                    }
                    // Dismisses after the listener has run, even when no listener is set.
                    dismissDialog();
                }
            });

        }
        tv_auction_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Always passes an empty string and does not dismiss the dialog.
                    onClickListener.confirmClick("");
                }
            }
        });
    }


    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is ignored; the layout inflated below is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.word_tips_dialog, container, false);
        // Must follow the inflate, because initview looks up every view from the view field.
        initview();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling happens here because the dialog's window exists by onStart.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        // A 60% dim is applied over a semi-transparent background colour.
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The window fills the screen in both directions and is centred.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // Cancelling by an outside touch does not call the listener.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * The button handlers read this field at click time, so it may be set before or after the
     * dialog is shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    /**
     * confirmClick receives whatever string the dialog passes, and this dialog always passes an
     * empty one.
     */
    public interface OnClickListener {
        void cancelClick();

        void confirmClick(String word);
    }
}
