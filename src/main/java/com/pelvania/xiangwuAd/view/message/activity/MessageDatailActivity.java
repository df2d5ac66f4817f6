/*
 * Shows one message's details. initData reads a message id and a NOTICE flag from the launching
 * intent and asks MessageDatailPresenter to load that message. setMessageData fills the text, type
 * label and icon from a MeaasgeDrtailBean. The isNoticeOpen flag is shared by setMessageData and
 * onDestroy: when it is 1, the first may ask the presenter to update the message and the second
 * may start the app's launcher entry.
 */
package com.pelvania.xiangwuAd.view.message.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MeaasgeDrtailBean;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.message.presenter.MessageDatailPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ServiceHelper;

public class MessageDatailActivity extends BaseTitleBarActivity {
    @BindView(R.id.iv_icon_notification)
    ImageView iv_icon_notification;
    @BindView(R.id.tv_notification_type)
    TextView tv_notification_type;
    @BindView(R.id.tv_notification_title)
    TextView tv_notification_title;
    @BindView(R.id.tv_notification_content)
    TextView tv_notification_content;
    @BindView(R.id.tv_notification_time)
    TextView tv_notification_time;
    private MessageBean.MessageDataBean mBean;
    private MessageDatailPresenter mPresenter;
    /**
     * Id from the "msgId" extra, used both for the fetch and for the later update call.
     */
    private String mMsgId;
    /**
     * This is 1 only when the intent carries NOTICE=1. A missing extra gives 0, which turns off
     * both the update and the relaunch.
     */
    private int isNoticeOpen = 0;
    @Override
    protected BasePresenter initPresenter() {
        // The presenter is stored as well as returned, because initData and setMessageData call it
        // directly.
        mPresenter = new MessageDatailPresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutResource()  {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        isNoticeOpen=getIntent().getIntExtra("NOTICE",0);
        mMsgId=getIntent().getStringExtra("msgId");
        // mPresenter must already be set by initPresenter, or this throws NullPointerException. If
        // the msgId extra is absent, null is passed on.
        mPresenter.getMessage(mMsgId);
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.message_detail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Opened from a notification and closed, not recreated: relaunch the app if its main screen is gone
        if(isNoticeOpen==1 && !isChangingConfigurations()){
            // When ServiceHelper reports both the app process and a MainActivity, the method
            // returns without starting anything.
            if(ServiceHelper.isProessRunning(getApplicationContext(),getPackageName())&&ServiceHelper.isExsitMianActivity(this, MainActivity.class)){
                    return;
            }else {
                // Otherwise it starts the package's launcher intent with FLAG_ACTIVITY_CLEAR_TOP,
                // which clears activities above an existing instance of the target in its task.
                Intent launchIntent =getBaseContext().getPackageManager().
                        getLaunchIntentForPackage(getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent); }
            }
    }

    public void setMessageData(MeaasgeDrtailBean bean) {
        tv_notification_content.setText(bean.getMsgContent());
        tv_notification_time.setText(bean.getReceiveTime());
        tv_notification_title.setText(bean.getMsgTitle());
        // Each type code picks a label and an icon; for example, "326002" gives material_message
        // with icon_notification1. TextUtils.equals accepts a null type without throwing, and a
        // code with no match leaves the label and icon as the layout set them.
        if(TextUtils.equals(bean.getMsgInfoType(),"326000")) {

            tv_notification_type.setText(R.string.authentication_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification2);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326001")) {
            tv_notification_type.setText(R.string.product_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification3);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326002")) {
            tv_notification_type.setText(R.string.material_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification1);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326003")) {
            tv_notification_type.setText(R.string.put_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification6);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326004")) {
            tv_notification_type.setText(R.string.features_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification5);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326005")) {
            tv_notification_type.setText(R.string.announcement_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification4);
        }else
        if(TextUtils.equals(bean.getMsgInfoType(),"326006")) {
            tv_notification_type.setText(R.string.customer_message);
            iv_icon_notification.setImageResource(R.mipmap.icon_notification_customer);
        }
        // The update is sent only for a notification launch with status "105000". It uses the id
        // from the intent, not one from the bean.
        if(isNoticeOpen==1&&TextUtils.equals(bean.getMsgStatus(),"105000")){
            mPresenter.updateMessage(mMsgId);}
            }
}
