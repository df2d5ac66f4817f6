package com.pelvania.xiangwuAd.widget;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer on RxJava: action runs on the main thread every period until cancel().
 */
public class RxTimer {

    private Disposable mDisposable;

    /**
     * Runs action every milliseconds ms (the first time after one period); number counts the runs
     * from 0.
     */
    public void interval(long milliseconds, final RxAction action) {
        // Cancelling first means one RxTimer never runs two intervals at once.
        cancel();
        // Ticks come from RxJava's computation scheduler, and observeOn moves them to the main
        // thread. The timer runs until cancel(), so owners must call it when the screen goes.
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) {
                        action.action(number);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface RxAction {
        void action(long number);
    }
}
