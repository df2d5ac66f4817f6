/*
 * List adapter that builds one message row per MessageDataBean: it sets a type label and icon from
 * the message type code, shows or hides a dot from the status code, and copies the time, title and
 * content into the row.
 */
package com.pelvania.xiangwuAd.view.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageDataBean, BaseViewHolder> {

    /**
     * The item layout is fixed to item_meaasge. The data list may be null.
     */
    public MessageAdapter(@Nullable List<MessageBean.MessageDataBean> data) {
        super(R.layout.item_meaasge, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean.MessageDataBean item) {
        ImageView iv_icon_notification=helper.getView(R.id.iv_icon_notification);
        ImageView iv_notification_dots=helper.getView(R.id.iv_notification_dots);
        // This uses the same code-to-label-and-icon mapping as MessageDatailActivity, so a new
        // code must be added in both places. For a code with no match, the type text and icon are
        // not set here and keep whatever the reused row showed before.
        if(TextUtils.equals(item.getMsgInfoType(),"326000")) {
            helper.setText(R.id.tv_notification_type, R.string.authentication_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification2);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326001")) {
            helper.setText(R.id.tv_notification_type, R.string.product_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification3);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326002")) {
            helper.setText(R.id.tv_notification_type, R.string.material_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification1);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326003")) {
            helper.setText(R.id.tv_notification_type, R.string.put_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification6);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326004")) {
            helper.setText(R.id.tv_notification_type, R.string.features_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification5);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326005")) {
            helper.setText(R.id.tv_notification_type, R.string.announcement_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification4);
        }else
        if(TextUtils.equals(item.getMsgInfoType(),"326006")) {
            helper.setText(R.id.tv_notification_type, R.string.customer_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification_customer);
        }
        // Visibility is set on every path, so a recycled row never keeps a stale dot. Only
        // "105000" shows it; "105001", any other code and null all hide it.
        if(TextUtils.equals(item.getMsgStatus(),"105000"))
            iv_notification_dots.setVisibility(View.VISIBLE);
        else if(TextUtils.equals(item.getMsgStatus(),"105001"))
                    iv_notification_dots.setVisibility(View.GONE);
        else iv_notification_dots.setVisibility(View.GONE);
        // These three texts are set for every row, whatever its type code.
        helper.setText(R.id.tv_notification_time, item.getReceiveTime());
        helper.setText(R.id.tv_notification_title, item.getMsgTitle());
        helper.setText(R.id.tv_notification_content, item.getMsgContent());
    }


}
