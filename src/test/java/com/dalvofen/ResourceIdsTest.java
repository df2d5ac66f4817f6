package com.dalvofen;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;

/**
 * The ad SDK's hand-written R (literal ids) must name the app's resources of those names
 * (pinned in res/values/public.xml), where the app has them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void eachIdNamesTheResourceOfThatName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The styleable class holds int arrays and index constants, which are not resource
            // ids. It is skipped here and checked by the last assertion instead.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                    // a resource of that name, where the app has one (some the SDK names are not used), has that id
                    int actual = resources.getIdentifier(field.getName(), type.getSimpleName(), RuntimeEnvironment.getApplication().getPackageName());
                    // getIdentifier gives 0 when the app has no resource of that name, so those
                    // SDK names are passed over rather than failed.
                    if (actual != 0) {
                        assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), actual);
                        checked++;
                    }
                }
            }
        }
        // Counts only names both sides share. Adding or removing such a resource in the SDK's R or
        // the app changes 91.
        assertEquals(91, checked);
        // The ratio index into RatioFrameLayout must land on the ratio attribute id.
        assertEquals(R.attr.ratio, R.styleable.RatioFrameLayout[R.styleable.RatioFrameLayout_ratio]);
    }
}
