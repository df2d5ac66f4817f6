package com.pelvania.xiangwuAd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in on a free port for each test (it points the app at
 * itself), and waiting for the app's answers, which arrive on the main looper from Rx's io threads.
 */
public abstract class AppTestSupport {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 takes a free port, and a new backend starts for each test.
        backend = BackendServer.start(0);
    }

    @After
    public void stopBackend() {
        // Stopped after every test, so each test starts against a fresh backend.
        backend.stop();
    }

    /** Runs the main looper until {@code done} holds, for 15 s at most. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before checking, so work already posted counts at once. A condition of () ->
            // true just drains the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so the condition gets one last look
            // after 15 s.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so a second call sees the one after it.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when a different activity was.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        // Runs work posted during setup before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
