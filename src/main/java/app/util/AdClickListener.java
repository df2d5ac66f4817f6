/*
 * Forwards a view click to an ad event callback and then opens an ad page for a stored URL, in
 * that order.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import com.dalvofen.comm.plugin.AdActivity;

/**
 * The three final fields are fixed at construction, so one listener instance always reports to the
 * same callback and opens the same URL.
 */
public final class AdClickListener implements View.OnClickListener {
	public final AdEventListener callback;
	public final Context context;
	public final String url;
	
	public AdClickListener(AdEventListener callback, Context context, String url) {
		super();
		this.callback = callback;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// The callback is told first, before AdActivity.start is called with the context, an empty
		// second argument and the URL.
		callback.onADEvent(new AdEvent(8));
		AdActivity.start(context, "", url);

	}

}
