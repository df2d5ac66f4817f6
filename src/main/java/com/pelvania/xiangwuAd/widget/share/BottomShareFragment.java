package com.pelvania.xiangwuAd.widget.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 底部分享面板：arguments 的 "controller_list" 为 ShareBean，分享网页到微信好友或朋友圈（微信开放 SDK）
 */
public class BottomShareFragment extends BaseDialogFragment {

    /** 与 UmengManager 中 PlatformConfig.setWeixin 的 appId 相同 */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private View view;
    private ShareBean shareBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bottom_share, container, false);
        shareBean = getArguments() == null ? null : (ShareBean) getArguments().getSerializable("controller_list");
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog());
        return view;
    }

    private void share(int scene) {
        if (shareBean == null || TextUtils.isEmpty(shareBean.getShareUrl())) {
            ToastUtils.show("获取分享内容失败！");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getShareUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareBean.getShareTitle();
        message.description = shareBean.getShareContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
