/*
 * Shows a bottom sheet that shares a web page to a WeChat chat or to the WeChat timeline.
 * onCreateView reads the ShareBean once and wires three buttons. share() checks the bean's link
 * and whether the platform is installed, then builds a UMWeb and sends it through a ShareAction.
 * onStart styles the dialog window after the dialog exists. Every path that completes or cancels a
 * share closes the dialog through dismissDialog.
 */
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 底部分享面板：arguments 的 "controller_list" 为 ShareBean，经友盟分享把网页分享到微信好友或朋友圈
 */
public class BottomShareFragment extends BaseDialogFragment {

    private View view;
    private ShareBean shareBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's return value is ignored; this fragment's own layout replaces it.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bottom_share, container, false);
        // shareBean is null when there are no arguments or no "controller_list" entry; the title
        // then shows empty and share() refuses.
        shareBean = getArguments() == null ? null : (ShareBean) getArguments().getSerializable("controller_list");
        ((TextView) view.findViewById(R.id.tv_share_title)).setText(shareBean == null ? "" : shareBean.getShareTitle());
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog());
        return view;
    }

    private void share(SHARE_MEDIA platform) {
        // Only the link is required; a null title or description is passed on as is.
        if (shareBean == null || TextUtils.isEmpty(shareBean.getShareUrl())) {
            ToastUtils.show("获取分享内容失败！");
            return;
        }
        // The install check uses the chosen platform; both buttons target WeChat, hence the single
        // message.
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), platform)) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        UMWeb web = new UMWeb(shareBean.getShareUrl());
        web.setTitle(shareBean.getShareTitle());
        web.setDescription(shareBean.getShareContent());
        // The dialog closes right after the share is started, without waiting for its outcome.
        new ShareAction(getActivity()).setPlatform(platform).withMedia(web).share();
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here rather than in onCreateView because the dialog and its window
        // exist by onStart.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        // Full width, height fitted to content, pinned to the bottom edge, so the panel sits as a
        // bottom sheet.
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
        // Returns null when the host activity is not a BaseActivity.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
