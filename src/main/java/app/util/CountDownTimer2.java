/*
 * Wraps an Android CountDownTimer so that subclasses receive ticks through onTick2 and completion
 * through onFinish2. The wrapped timer runs one second longer than requested, and each tick
 * reports the time left minus that second. The constructor only creates the timer, so
 * timer.start() has to be called on the public field before any callback fires.
 */
package app.util;

import android.os.CountDownTimer;

public abstract class CountDownTimer2 {
	public CountDownTimer timer;
	public long remainingMillis = 0l;
	
	public abstract void onTick2(long millisUntilFinished);
    public abstract void onFinish2();
    
	/**
	 * For example, 5000 ms gives a 6000 ms timer, and its first tick near 6000 is reported as
	 * about 5000.
	 */
	public CountDownTimer2(long millisInFuture, long countDownInterval) {
		remainingMillis = 0l;
		// One extra second, taken off again in onTick
		long total = millisInFuture+1000;
		
		timer = new CountDownTimer(total, countDownInterval) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// The adjusted value is stored before the callback runs, so remainingMillis always
				// holds the latest reported time.
				remainingMillis = millisUntilFinished-1000;
				CountDownTimer2.this.onTick2(remainingMillis);
			}
			
			@Override
			public void onFinish() {
				CountDownTimer2.this.onFinish2();
			}
		};
		
		
	}
	
	
	public void cancel() {
		if(timer!=null) {
			timer.cancel();
		}
	}
	
}
