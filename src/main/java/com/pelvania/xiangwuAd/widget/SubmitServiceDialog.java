/*
 * Fills the shared tips layout with a title chosen by type, content from a string or a string
 * resource, and one or two buttons, then passes the presses to an optional listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelvania.xiangwuAd.R;

/**
 * 提交结果 / 警示弹窗。type 0 为成功提示，1 为警示；默认只有右边“确定”一个按钮。
 * btnStyle 1 为左右两个按钮（文字由调用方给出），2 为一个按钮（文字由调用方给出）。
 * 须点按钮关闭，按钮由监听处理。
 */
public class SubmitServiceDialog extends BaseTipsDialog {

    /**
     * type values; any type other than TYPE_SUCCESS gets the warning title.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_WARNING = 1;
    /**
     * btnStyle values; only BTN_TWO gives the left button any text.
     */
    public static final int BTN_TWO = 1;
    public static final int BTN_ONE = 2;

    private int type;
    private int strRes;
    private String text;
    private int btnStyle = BTN_ONE;
    private String leftText;
    private String rightText = "确定";
    private OnClickLisenter onClickLisenter;

    /**
     * Not cancellable, so a button press is the way out.
     */
    public SubmitServiceDialog(Context context, int type, int strRes) {
        this.type = type;
        this.strRes = strRes;
        setCancelable(false);
    }

    public SubmitServiceDialog(Context context, int type, String text) {
        this.type = type;
        this.text = text;
        setCancelable(false);
    }

    /**
     * Two-button form: both labels come from the caller.
     */
    public SubmitServiceDialog(Context context, int type, int btnStyle, String leftText, String rightText, int strRes) {
        this(context, type, strRes);
        this.btnStyle = btnStyle;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * One-button form: btnText replaces the default right label.
     */
    public SubmitServiceDialog(Context context, int type, int strRes, String btnText, int btnStyle) {
        this(context, type, strRes);
        this.btnStyle = btnStyle;
        this.rightText = btnText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // A non-empty text wins. strRes is used only when text is empty and strRes is not 0, so a
        // dialog built with both still shows the text.
        CharSequence content = TextUtils.isEmpty(text) && strRes != 0 ? getString(strRes) : text;
        bindTips(type == TYPE_SUCCESS ? "提交成功" : "温馨提示", content,
                btnStyle == BTN_TWO ? leftText : "", rightText);
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.rightButton();
            } else {
                dismissDialog();
            }
        });
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void leftButton();

        void rightButton();
    }
}
