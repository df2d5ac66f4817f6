/*
 * Shows a draggable icon ad that snaps to the nearer side edge when released. init adds a
 * DragSuctionView at the bottom right when a network is available, and sets up a ViewDragHelper to
 * move it. loadAd starts an AdRequester whose callbacks, implemented here, send reports, fill the
 * icon and notify the AdViewListener. Touch handling passes presses on the icon to the drag helper
 * while still letting the icon receive its clicks. setListener must be called before loadAd,
 * because the load callbacks call the listener without a null check.
 */
package com.dalvofen.ads.icon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ads.event.AdEventListener;
import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequester;
import app.ads.net.ReportBase;
import app.ads.net.ReportSender;

import com.dalvofen.ads.ad.AdViewListener;

public class DragSuctionContainer extends RelativeLayout implements AdLoadCallback {
	// ViewDragHelper新建实例
	public ViewDragHelper mDragger;

	//阅读像素工具
	public ResolutionUtil mPixelUtil;
	/**
	 * Null when no network was available during init; findTopChildUnder and onAdLoaded check for
	 * that.
	 */
	public DragSuctionView mChildView;
	public AdRequester tools;
	public String posID;
	/**
	 * Created in loadAd and cast to ReportSender in each load callback, so those callbacks depend
	 * on loadAd having run.
	 */
	public ReportBase reportTools;
	public AdEventListener adListener;
	public AdViewListener listener;
	/**
	 * When false, onTouchEvent stops feeding the drag helper; onInterceptTouchEvent still passes
	 * it presses on the icon.
	 */
	public boolean canMove = true;

	public DragSuctionContainer(Context context) {
		super(context);
		init();
	}

	public DragSuctionContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// super.onLayout, which places children by their layout rules, runs only when the bounds
		// changed, so an unchanged layout pass does not move a dragged icon back to the bottom
		// right corner.
		if (changed) {
			super.onLayout(changed, l, t, r, b);
		} else {
			invalidate();
		}
	}

	public void init() {
		// The icon child is created only when a network is available; otherwise mChildView stays
		// null.
		boolean netconnection = false;
		Context context = getContext();
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null) {
				netconnection = networkInfo.isAvailable();
			}
		}
		if (netconnection) {
			mPixelUtil = new ResolutionUtil(this.getContext());
			mChildView = new DragSuctionView(getContext());
			// 256.2 px is scaled by screen width against a 1080 px reference, e.g. 256 px on a
			// 1080 px wide portrait screen and 341 px on a 1440 px one.
			LayoutParams layoutParams = new LayoutParams(mPixelUtil.px2dp2pxWidth(256.2f), mPixelUtil.px2dp2pxWidth(256.2f));
			layoutParams.addRule(ALIGN_PARENT_RIGHT);
			layoutParams.addRule(ALIGN_PARENT_BOTTOM);
			mChildView.setLayoutParams(layoutParams);
			mChildView.setClickable(true);
			addView(mChildView);
		}

		mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				// 如果当前触摸的child是mChildView时开始检测
				return child == mChildView;
			}

			// On release the icon settles at the nearer side edge, and computeScroll drives that
			// animation frame by frame.
			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				moveToSide(releasedChild);
				invalidate();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				final int leftBound = getPaddingLeft();
				// Keeps the icon inside the container, using the left padding as the margin on
				// both sides, e.g. width 1080, icon 256 and no padding allow a left of 0 to 824.
				final int rightBound = getWidth() - child.getWidth() - leftBound;
				final int newLeft = Math.min(Math.max(left, leftBound), rightBound);

				return newLeft;
			}

			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				final int topBound = getPaddingTop();
				// The same clamp applied vertically, using the top padding at both ends.
				final int bottomBound = getHeight() - child.getHeight() - topBound;
				final int newTop = Math.min(Math.max(top, topBound), bottomBound);

				return newTop;
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				// The free space beside the icon; a positive range tells the helper that the icon
				// can move along this axis.
				return getMeasuredWidth() - child.getMeasuredWidth();
			}

			@Override
			public int getViewVerticalDragRange(View child) {
				return getMeasuredHeight() - child.getMeasuredHeight();
			}
		});
	}


	@Override
	public void onAdResLoaded() {
	}

	@Override
	public void onAdResLoadFail(int i, String s) {

	}

	@Override
	public void onAdLoaded(AdBean adBean) {
		((ReportSender) reportTools).sendReport("1", adBean.adPositionId);
		boolean netconnection = false;
		Context context = getContext();
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null) {
				netconnection = networkInfo.isAvailable();
			}
		}
		// Network availability is checked again because it may have dropped since init; without it,
		// or without the icon child (no network at init), the container is hidden and no listener
		// call is made.
		if (netconnection && mChildView != null) {
			((ReportSender) reportTools).sendReport("3", adBean.adPositionId);
			((ReportSender) reportTools).sendReport("4", adBean.adPositionId);
			// The icon gets the same report sender, so its clicks and close are reported for this
			// load.
			mChildView.setIconData(adBean, reportTools);
			listener.onADLoaded();
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
	}

	@Override
	public void onAdLoadFail(int errorCode, String message) {
		((ReportSender) reportTools).sendReport("2", "");
		// The listener is called directly, so it must already be set; the container is hidden on
		// any load failure.
		listener.onNoAD(null);
		setVisibility(GONE);
	}

	public View findTopChildUnder(final int mainX, final int mainY) {
		// The bounds are half-open: a point on the icon's right or bottom edge counts as outside
		// it.
		if (mChildView != null && mainX >= mChildView.getLeft() && mainX < mChildView.getRight() && mainY >= mChildView.getTop() && mainY < mChildView.getBottom()) {
			return mChildView;
		}

		return null;
	}

	@Override
	public void computeScroll() {
		// Keeps redrawing while the drag helper is still settling the released icon.
		if (mDragger.continueSettling(true)) {
			invalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View hitView;
		hitView = findTopChildUnder((int) ev.getX(), (int) ev.getY());
		boolean mShould;
		if (hitView != null) {
			mShould = (hitView == mChildView);
		} else {
			mShould = false;
		}
		// A touch on the icon is not intercepted, so the icon still gets its clicks; the helper
		// sees only the down event, which lets it capture the icon if the touch turns into a drag.
		if (mShould) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// 交给mDragger进行判断，从而不会影响事件的传递
				mDragger.processTouchEvent(ev);
			}

			return super.onInterceptTouchEvent(ev);
		} else {
			// Elsewhere the helper decides; once it intercepts, the later events reach
			// onTouchEvent.
			return mDragger.shouldInterceptTouchEvent(ev);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (canMove) {
			mDragger.processTouchEvent(event);
		}

		// Returns false regardless of canMove.
		return false;
	}

	private void moveToSide(View releasedChild) {
		int finalLeft;
		// Compares the gap on each side, e.g. width 1080 and an icon from 100 to 356 leave 100 on
		// the left and 724 on the right, so it snaps to left 0; otherwise it snaps to the width
		// minus the icon width. The top is kept.
		if (releasedChild.getLeft() < (getMeasuredWidth() - releasedChild.getRight())) {
			finalLeft = 0;
		} else {
			finalLeft= getMeasuredWidth() - releasedChild.getMeasuredWidth();
		}
		mDragger.settleCapturedViewAt(finalLeft, releasedChild.getTop());
	}

	public void loadAd(String posID) {
		this.posID = posID;
		// Each call replaces the report sender and requester; results arrive in onAdLoaded or
		// onAdLoadFail.
		reportTools = new ReportSender(this.posID);
		tools = new AdRequester(this);
		tools.loadAd(posID);
	}

	public void setCanMoveAble(boolean canMoveAble) {
		this.canMove = canMoveAble;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		int childCount = getChildCount();
		// Children inflated from XML are made clickable so that touches on them are handled.
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			child.setClickable(true);
		}
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

}
