/*
 * Shows a full-screen dialog where the user can switch two reminder options on or off, then hands
 * the choice and a phone number string back to a caller-supplied listener. onCreateView inflates
 * the layout and initview looks up the children and attaches every click handler. The two toggles
 * share the startCheck and endThirtyCheck flags and recompute checkType together. The phone string
 * is read once while the view is built. Change-number, cancel and confirm clicks are passed to the
 * listener and do nothing while no listener is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;

/**
 * 拍卖注意事项弹窗
 */
public class AuctionTipsDialog extends BaseDialogFragment {
    private Activity mActivity;

    private TextView tv_auction_cancel;
    private TextView tv_auction_confirm;
    private TextView tv_auction_tips_nums;
    private TextView tv_changenum;
    private ImageView iv_start_tips;
    private ImageView iv_end_thirty_tips;
    private boolean startCheck = false;
    private boolean endThirtyCheck = false;
    /**
     * Root of the inflated layout; initview searches it for the child views, so it must be
     * assigned before initview runs.
     */
    private View view;
    /**
     * Holds the checked option: turning either option on sets it to that option, and turning
     * either off falls back to the other option if it is still checked, else 0.
     */
    private int checkType = 0;//选中的是哪个，0：都没有选，1：选中的是开始提醒，2：选中的是结束前30s通知
    private String phoneStr = "";

    public AuctionTipsDialog() {
    }

    public AuctionTipsDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the view is returned to the fragment framework, which
        // attaches it itself.
        view = inflater.inflate(R.layout.auction_tips_dialog, container, false);
        initview();
        return view;
    }

    private void initview() {
        tv_auction_cancel = view.findViewById(R.id.tv_auction_cancel);
        tv_auction_confirm = view.findViewById(R.id.tv_auction_confirm);
        tv_auction_tips_nums = view.findViewById(R.id.tv_auction_tips_nums);
        tv_changenum = view.findViewById(R.id.tv_changenum);
        iv_start_tips = view.findViewById(R.id.iv_start_tips);
        iv_end_thirty_tips = view.findViewById(R.id.iv_end_thirty_tips);
        iv_start_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startCheck == false) {
                    iv_start_tips.setImageResource(R.mipmap.check_ok);
                    // Switching an option on always overwrites checkType, so with both on it names
                    // the one switched on last.
                    checkType = 1;
                    startCheck = true;
                } else {
                    iv_start_tips.setImageResource(R.mipmap.edit_red);
                    // Example: start on gives 1, end on gives 2, start off gives 2 again because
                    // endThirtyCheck is still true, and end off then gives 0.
                    checkType = endThirtyCheck ? 2 : 0;
                    startCheck = false;
                }

            }
        });
        iv_end_thirty_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endThirtyCheck == false) {
                    iv_end_thirty_tips.setImageResource(R.mipmap.check_ok);
                    checkType = 2;
                    endThirtyCheck = true;
                } else {
                    iv_end_thirty_tips.setImageResource(R.mipmap.edit_red);
                    checkType = startCheck ? 1 : 0;
                    endThirtyCheck = false;
                }
            }
        });
        // A snapshot of the layout's current text; later changes to tv_auction_tips_nums do not
        // reach the callbacks below.
        phoneStr = tv_auction_tips_nums.getText().toString().trim();
        tv_changenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.changePhoneNum(phoneStr);
                }
            }
        });
        tv_auction_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.cancelClick();
                }
            }
        });
        tv_auction_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // selectItem receives checkType, so it is 0, 1 or 2 as set by the toggles
                    // above.
                    onClickListener.confirmClick(checkType, phoneStr);
                }
            }
        });
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        // Runs each time the dialog starts, so the window styling below is reapplied every time it
        // is shown.
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // MATCH_PARENT in both directions makes the window cover the screen, and the 60%
        // background colour plus 0.6 dim shade what lies behind it.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        // A touch outside the content cancels the dialog without calling cancelClick.
        getDialog().setCanceledOnTouchOutside(true);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void changePhoneNum(String phoneStr);

        void cancelClick();

        void confirmClick(int selectItem, String phoneStr);

    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }
}
