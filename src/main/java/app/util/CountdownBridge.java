/*
 * Acts as a named CountDownTimer that forwards ticks and completion to a CountDownTimer2. Like
 * that class's inner timer, it stores and reports each remaining time one second lower.
 */
package app.util;

import android.os.CountDownTimer;

public class CountdownBridge extends CountDownTimer {
	public final CountDownTimer2 owner;
	
	public CountdownBridge(CountDownTimer2 owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// remainingMillis is assigned first, and then the same value is passed to onTick2.
		owner.onTick2(owner.remainingMillis = millisUntilFinished-1000);
	}

	@Override
	public void onFinish() {
		owner.onFinish2();
	}

}
