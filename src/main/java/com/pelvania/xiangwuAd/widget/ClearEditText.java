/*
 * EditText with a clear icon in its right compound-drawable slot. The constructor picks the icon
 * and attaches a text watcher, onFocusChanged and the watcher show or hide it, and onTouchEvent
 * turns an ACTION_UP over it into clearing the text. The icon's presence in slot 2 is the single
 * state that ties these together.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelvania.xiangwuAd.R;

/**
 * An EditText with a clear icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it empties the field and tells the OnDeleteListener.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnDeleteListener mOnDeleteListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in XML is reused as the clear icon; otherwise the app's default
        // icon is loaded.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_clear);
        }
        // Fixed 16dp square, e.g. 48x48 px at density 3; setCompoundDrawables uses these bounds
        // rather than the drawable's own size.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made without focus (such as setText from code) leave the icon as it is.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon; gaining focus shows it only if there is already
        // text.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getCompoundDrawables()[2] is non-null only while the icon is shown, so taps on a hidden
        // icon fall through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconStart = getWidth() - getTotalPaddingRight();
            // The hit zone runs from where right padding begins to the inner edge of paddingRight:
            // with width 600, total right padding 80 and paddingRight 16, x must lie between 520
            // and 584.
            if (event.getX() > iconStart && event.getX() < getWidth() - getPaddingRight()) {
                // Setting "" fires the watcher, which hides the icon while focused, so onDelete
                // reports false.
                setText("");
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(false);
                }
                // The ACTION_UP is consumed, so it does not also move the cursor or open the
                // keyboard.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows or hides the clear icon.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        /**
         * The text was cleared with the icon; isShow tells whether the icon still shows.
         */
        void onDelete(boolean isShow);
    }
}
