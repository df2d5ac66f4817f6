/*
 * A TextWatcher bound to one EditText. After each edit it splits the text at the first point into
 * an integer part and a decimal part, trims each part, rejoins them, and writes the result back
 * only when it differs. With limits 5 and 2, typing ".567" becomes "0.567", which gives integer
 * "0" and decimal "56", so the field shows "0.56".
 */
package com.pelvania.xiangwuAd.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a money input to at most integerDigits digits before the point and decimalDigits after
 * it: extra digits are dropped as they are typed, a leading "." becomes "0." and leading zeros
 * ("00", "05") are cut to one.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private final int mIntegerDigits;
    private final int mDecimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.mEditText = editText;
        this.mIntegerDigits = integerDigits;
        this.mDecimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int point = fixed.indexOf('.');
        String integer = point < 0 ? fixed : fixed.substring(0, point);
        // Takes everything after the first point with any further points removed, so "1.2.3" gives
        // decimal "23".
        String decimal = point < 0 ? null : fixed.substring(point + 1).replace(".", "");
        // Keeps a single zero, so "0" and "0.5" survive while "007" becomes "7".
        while (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        if (integer.length() > mIntegerDigits) {
            integer = integer.substring(0, mIntegerDigits);
        }
        if (decimal != null && decimal.length() > mDecimalDigits) {
            decimal = decimal.substring(0, mDecimalDigits);
        }
        // With mDecimalDigits 0, any point is dropped: "12.5" becomes "12". Otherwise a trailing
        // point stays, because "12." gives decimal "", not null.
        if (decimal != null && mDecimalDigits > 0) {
            fixed = integer + "." + decimal;
        } else {
            fixed = integer;
        }
        // Rewrites only on a real change, so unchanged text keeps the caret where the user put it.
        if (!fixed.equals(text)) {
            // The watcher is detached while replacing, so this method does not run again on its
            // own output. The caret then moves to the end, because the new text length may differ
            // from the old.
            mEditText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            mEditText.addTextChangedListener(this);
            mEditText.setSelection(editable.length());
        }
    }
}
