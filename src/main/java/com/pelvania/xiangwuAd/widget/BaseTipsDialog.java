/*
 * Base class for the app's tip dialogs. onCreateView inflates the subclass layout, wires
 * outside-tap dismissal around an optional rl_content area, then calls initView. onStart then
 * styles the window: animation, dimmed background and a full-screen or bottom-anchored size chosen
 * by getGravity. Subclasses using dialog_tips call bindTips from initView, which fills the shared
 * texts and sets tvLeft and tvRight for their own click handlers.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;

/**
 * 提示类弹窗的共用部分：加载布局、窗口样式（动画、60%背景、居中全屏或底部弹出）
 */
abstract class BaseTipsDialog extends BaseDialogFragment {

    /**
     * Root of the inflated layout; bindTips looks up its views here, so it is only usable after
     * onCreateView.
     */
    protected View view;
    /**
     * Null until bindTips runs.
     */
    protected TextView tvLeft;
    protected TextView tvRight;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * 居中弹窗铺满屏幕，点击内容以外的区域关闭；底部弹窗宽度铺满、高度随内容
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getLayoutId is called here, before initView, so subclasses must return a valid layout
        // without relying on their own views.
        view = inflater.inflate(getLayoutId(), container, false);
        View content = view.findViewById(R.id.rl_content);
        if (content != null) {
            // 内容区域吃掉点击，空白区域点击按可取消处理
            content.setOnClickListener(v -> {
            });
            // A centred dialog fills the screen, so taps outside the visible card land on this
            // root view rather than outside the window.
            view.setOnClickListener(v -> {
                if (isCancelable()) {
                    dismissDialog();
                }
            });
        }
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created; without one the styling is
        // skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom dialogs wrap their content height; any other gravity fills the screen height.
        lp.height = getGravity() == Gravity.BOTTOM ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = getGravity();
        getDialog().getWindow().setAttributes(lp);
        // Keeps the framework's outside-touch rule the same as the root-view rule above.
        getDialog().setCanceledOnTouchOutside(isCancelable());
    }

    /**
     * 用于 dialog_tips 布局：标题、内容与左右按钮文字，文字为空的按钮（及分隔线）隐藏
     */
    protected void bindTips(CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText) {
        TextView tvTitle = view.findViewById(R.id.tv_tips_title);
        TextView tvContent = view.findViewById(R.id.tv_tips_content);
        tvLeft = view.findViewById(R.id.tv_tips_left);
        tvRight = view.findViewById(R.id.tv_tips_right);
        tvTitle.setText(title);
        // An empty title removes the title view from the layout instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        // The divider shows only when both buttons are visible: ("x", "msg", "", "OK") hides the
        // left button and the line, ("x", "msg", "No", "Yes") shows all three.
        boolean two = !TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText);
        tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.line_tips_button).setVisibility(two ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
