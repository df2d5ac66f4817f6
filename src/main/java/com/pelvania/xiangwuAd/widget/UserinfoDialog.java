/*
 * Builds the agreement text as a spannable with two tappable document links and shows it on the
 * shared tips layout with refuse and agree buttons. Each link starts FileDisplayActivity with its
 * document name. Agreeing closes the dialog before telling the listener; refusing only tells the
 * listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.login.activity.FileDisplayActivity;

/**
 * 首次启动的用户协议与隐私政策确认：左“不同意”，右“同意”；《用户协议》《隐私政策》打开对应文档。不可取消。
 */
public class UserinfoDialog extends BaseTipsDialog {

    private OnClickLisenter onClickLisenter;

    /**
     * Not cancellable, so the user has to choose one of the buttons.
     */
    public UserinfoDialog() {
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        // Appended piece by piece so each link's span covers exactly its own title.
        SpannableStringBuilder content = new SpannableStringBuilder(
                "欢迎使用！我们依据相关法律制定了");
        // The file name travels to FileDisplayActivity in the "filePath" extra.
        appendLink(content, "《用户协议》", "protocol.docx");
        content.append("和");
        appendLink(content, "《隐私政策》", "privacy.docx");
        content.append("，请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述协议的全部内容。");
        bindTips("用户协议与隐私政策", content, "不同意", "同意");
        TextView tvContent = view.findViewById(R.id.tv_tips_content);
        // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvLeft.setOnClickListener(v -> {
            if (onClickLisenter != null) {
                onClickLisenter.leftButton();
            }
        });
        tvRight.setOnClickListener(v -> {
            // The dialog is dismissed before rightButton runs. The left button does not dismiss,
            // leaving that to the listener.
            dismissDialog();
            if (onClickLisenter != null) {
                onClickLisenter.rightButton();
            }
        });
    }

    private void appendLink(SpannableStringBuilder builder, String text, final String filePath) {
        // The span runs from the old end of the builder to the new one, and the exclusive flags
        // stop later appended text from joining the link.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(widget.getContext(), FileDisplayActivity.class);
                intent.putExtra("filePath", filePath);
                widget.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links are drawn in the theme blue without the default underline.
                ds.setColor(getResources().getColor(R.color.color_1A66FF));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void leftButton();

        void rightButton();
    }
}
