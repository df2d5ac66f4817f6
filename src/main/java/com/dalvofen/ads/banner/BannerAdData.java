/*
 * Banner handed over by a successful load: it builds its view, optionally at a given aspect ratio,
 * follows the host's resume, pause and destroy, and reports its position id.
 */
package com.dalvofen.ads.banner;

import android.content.Context;
import android.view.View;

public interface BannerAdData {

	/**
	 * 获取广告view
	 */
	public View getAdView(Context context);
	
	/**
	 * 获取广告view
	 */
	public View getAdView(Context context, float aspectRatio);

	/**
	 * 设置广告宽高比
	 */
	void setRatio(float ratio);
	
	public void onResume();
	
	public void onPause();
	
	public void onDestroy();

	/**
	 * 获取当前广告的posID
	 */
	public String getPosID();
}
