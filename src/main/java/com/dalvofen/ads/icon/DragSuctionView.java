/*
 * Icon ad view that inflates a layout holding an image and a close button. setIconData loads the
 * ad's image and makes a tap open its link in a web page. The close button removes the enclosing
 * container. The image does nothing when tapped until setIconData runs, and setIconData also
 * supplies the report sender used for click and close reports.
 */
package com.dalvofen.ads.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.net.AdBean;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.comm.ui.WebActivity;

public class DragSuctionView extends RelativeLayout {

	public final static String TAG = "DragSuctionView";
	//阅读像素工具
	public ResolutionUtil mPixelUtil;


	// views
	public ImageView drag_suction_close_btn, drag_suction_basc;

	public Context mcontext;

	/**
	 * Main-looper handler used to post the removal of the container.
	 */
	public Handler mUIHandler;
	public AdBean mAdBean;
	public ReportBase reportI;

	public DragSuctionView(Context context) {
		super(context);
		this.mcontext = context;
		init();
	}

	public void init() {

		mPixelUtil = new ResolutionUtil(this.getContext());
		LayoutInflater.from(mcontext).inflate(R.layout.view_icon_ad, this, true);

		drag_suction_close_btn = (ImageView) findViewById(R.id.drag_suction_close_btn);
		drag_suction_basc = (ImageView) findViewById(R.id.drag_suction_basc);
		drag_suction_close_btn.setOnClickListener(view -> onCloseClicked(view));

		mUIHandler = new Handler(Looper.getMainLooper());

	}

	public void setIconData(AdBean adBean, ReportBase report) {
		this.mAdBean = adBean;
		this.reportI = report;
		// The image URL is trimmed before loading, so matUrl must not be null.
		CMGADManager.getInstance().initImage(getContext(), drag_suction_basc, adBean.matUrl.trim());
		drag_suction_basc.setOnClickListener(view -> handleAdClick(adBean, report, view));
	}

	/**
	 * Removes the parent, the container holding this view, from its own parent so that the whole
	 * icon ad disappears; nothing happens if either parent is missing.
	 */
	private void removeFromParent() {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			ViewGroup gParent = (ViewGroup) parent.getParent();
			if (gParent != null) {
				gParent.removeView(parent);
			}
		}
	}

	private void handleAdClick(AdBean adBean, ReportBase report, View view) {
		// Without a link the tap does nothing, not even a report.
		if (!TextUtils.isEmpty(adBean.getLinkUrl())) {
			((ReportSender) report).sendReport("5", adBean.adPositionId);
			WebActivity.start(getContext(), "广告", adBean.getLinkUrl());
		}
	}

	private void onCloseClicked(View v) {
		removeSelf();
	}

	private void removeSelf() {
		// The close report is sent only after setIconData has supplied ad data.
		if (mAdBean != null) {
			((ReportSender) reportI).sendReport("0", mAdBean.adPositionId);
		}
		// Posted to the main looper, so the removal runs after the current click callback returns.
		mUIHandler.post(() -> removeFromParent());
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Makes the inflated children clickable.
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			child.setClickable(true);
		}
	}

}
