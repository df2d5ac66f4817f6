/*
 * Loads a banner ad through a BannerLoadListener and reports the outcome to a BannerADListener.
 * The constructor registers this object as that load listener's event listener. loadAd gives the
 * load listener a new AdRequester and ReportSender for the position id and starts the request, and
 * the resulting AdEvents come back through onADEvent.
 */
package com.dalvofen.ads.banner;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.net.AdRequester;
import app.ads.net.ReportSender;
import app.ads.listener.BannerAdListener;
import app.ads.banner.BannerLoadListener;

public class BannerAd implements AdEventListener {
	public BannerAdListener listI;
	public BannerADListener listener;


	public BannerAd() {
		BannerLoadListener loadListener = new BannerLoadListener();
		listI = loadListener;
		loadListener.setAdListener(this);
	}
	
	public void setListener(BannerADListener listener) {
		this.listener = listener;
	}

	public void loadAd(String pos){
		BannerLoadListener loadListener = (BannerLoadListener) listI;
		// A fresh requester and report sender are made on every call, replacing those of any
		// earlier load.
		loadListener.loader = new AdRequester(loadListener);
		loadListener.tracker = new ReportSender(pos);
		((AdRequester) loadListener.loader).loadAd(pos);
	}

	@Override
	public void onADEvent(AdEvent adEvent) {
		if (listener == null) return;
		switch (adEvent.type) {
			case 2:
				// A loaded event is forwarded only when it carries exactly one argument that is a
				// BannerAdData; otherwise it is dropped without a callback.
				if (adEvent.getArgs().length == 1 && adEvent.getArgs()[0] instanceof BannerAdData) {
					listener.onADLoaded((BannerAdData) adEvent.getArgs()[0]);
				}
				break;
			case 5:
				listener.onNoAD(null);
				break;
		}
	}
}
