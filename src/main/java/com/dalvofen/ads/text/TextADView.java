/*
 * Shows a text-link ad: it inflates a fixed layout, requests an ad for a position id, and reacts
 * to the load result through the AdLoadCallback methods. loadAd must run before any callback,
 * because the callbacks use reportTools, which only loadAd sets. On success it reports "1", shows
 * a fixed text and makes the row open the ad's link in a web page. On failure it reports "2".
 */
package com.dalvofen.ads.text;

import app.ads.net.AdBean;
import app.ads.net.AdLoadCallback;
import app.ads.net.AdRequester;
import app.ads.net.ReportSender;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.comm.ui.WebActivity;

/**
 * 文字链广告
 */
public class TextADView extends FrameLayout implements AdLoadCallback {

    public RelativeLayout mRlAdText;
    public TextView tvDesc;

    public AdRequester tools;
    public ReportSender reportTools;

    public TextADView(Context context) {
        this(context, null);
    }

    public TextADView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's views children of the FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_text_ad, this, true);
        mRlAdText = findViewById(R.id.rl_ad_text);
        tvDesc = findViewById(R.id.tv_desc);
    }

    /**
     * 加载广告
     * @param positionId 广告位id
     */
    public void loadAd(String positionId){
        // Each call builds a new requester and sender, replacing any earlier ones.
        tools = new AdRequester(this);
        reportTools = new ReportSender(positionId);
        tools.loadAd(positionId);
    }

    @Override
    public void onAdLoaded(AdBean adBean) {
        reportTools.sendReport("1",adBean.adPositionId);
        tvDesc.setText("需要展示的文字链广告");
        // The listener captures this adBean, so a later successful load replaces the link that is
        // opened.
        mRlAdText.setOnClickListener(v -> openAdLink(adBean,v));
    }

    @Override
    public void onAdLoadFail(int code,String msg) {
        // No bean exists on failure, so the position id is sent as an empty string.
        reportTools.sendReport("2", "");
    }

    @Override
    public void onAdResLoaded() {
        // 不需要
    }

    @Override
    public void onAdResLoadFail(int code,String msg) {
        // 不需要
    }

    /**
     * 打开广告链接
     */
    private void openAdLink(AdBean adBean, View v) {
        // A null or empty link makes the click do nothing.
        if (!TextUtils.isEmpty(adBean.getLinkUrl())) {
            WebActivity.start(getContext(), "文字链广告", adBean.getLinkUrl());
        }
    }

}
