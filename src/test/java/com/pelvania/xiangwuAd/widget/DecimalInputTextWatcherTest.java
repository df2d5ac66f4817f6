package com.pelvania.xiangwuAd.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Money inputs (budget, agent fee, remitted amount) keep at most 15 digits before the point and
 * two after it, as the screens set them up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputTextWatcherTest {

    @Test
    public void keepsTwoDecimalsAndFifteenDigits() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.addTextChangedListener(new DecimalInputTextWatcher(edit, 15, 2));

        edit.setText("123.456");
        assertEquals("123.45", edit.getText().toString());
        edit.append("7");
        assertEquals("123.45", edit.getText().toString());
        edit.setText(".5");
        assertEquals("0.5", edit.getText().toString());
        edit.setText("0012");
        assertEquals("12", edit.getText().toString());
        edit.setText("1234567890123456");
        assertEquals("123456789012345", edit.getText().toString());
        edit.setText("99.");
        assertEquals("99.", edit.getText().toString());
    }
}
