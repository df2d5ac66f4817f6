/*
 * Activity that receives WeChat callbacks, relying entirely on inherited WXCallbackActivity
 * behaviour; its onCreate only calls the superclass.
 */
package com.pelvania.xiangwuAd.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
