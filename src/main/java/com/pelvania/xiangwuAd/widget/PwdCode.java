/*
 * Builds its layout in code: a row of six bordered TextViews, with a transparent, cursorless
 * number EditText of the same 44dp height stacked over it. Touches and typing go to the EditText,
 * which is the only store of the code; the boxes just display it. After every change the watcher
 * copies each character into its box, then reports to the listener.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six code boxes over a hidden number field: each digit typed shows in its box; when all
 * six are there the listener gets the code (onSucess), every other change reports onInput.
 */
public class PwdCode extends FrameLayout {

    /**
     * Drives the box count, the length filter and the completion check, so all three change
     * together.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final EditText mEditText;
    private OnInputListener mOnInputListener;

    public PwdCode(Context context) {
        this(context, null);
    }

    public PwdCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are dp values times density, truncated by the casts. For example, 44dp at
        // density 3 is 132px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // A 1dp stroke rounded down, for example 2px at density 2.75.
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row evenly, so the six boxes share the width left
            // after 8dp of margins each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter stops a seventh digit, so the code never exceeds six characters and onSucess
        // gets exactly six.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // No cursor and transparent text hide the field's own rendering. Only the boxes show the
        // digits, while the field still takes focus and key input.
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Boxes past the code's length are cleared, so deleting a digit blanks its box.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (mOnInputListener != null) {
                    // onSucess fires on any change that leaves six digits. Deleting one after
                    // that, or clearing to empty, reports onInput.
                    if (code.length() == CODE_LENGTH) {
                        mOnInputListener.onSucess(code);
                    } else {
                        mOnInputListener.onInput();
                    }
                }
            }
        });
        // Added after the row, so it is drawn and touched above the boxes; taps on any box reach
        // the field.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
    }

    /**
     * Edits made before a listener is set still show in the boxes but are not reported.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.mOnInputListener = onInputListener;
    }

    public interface OnInputListener {
        /** All six digits are entered. */
        void onSucess(String code);

        /** A digit was added or removed and the code is not complete. */
        void onInput();
    }
}
