/*
 * A full-screen, centered dialog shows the outcome of an agent-number lookup and lets the user
 * confirm or cancel it. The caller passes the number the user entered along with the number and
 * name found by the lookup. initview finds the views by id, picks one of three messages based on
 * which of these are empty, and wires the buttons to an optional listener. Confirm passes the
 * looked-up number and name back, while cancel only notifies. onStart applies the window styling
 * each time the dialog is shown.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;

public class AgentPersonDialog extends BaseDialogFragment {
    private TextView tv_auction_cancel;
    private TextView tv_auction_confirm;

    private int userType;

    private RelativeLayout rl_content;
    private TextView tv_agent_name;
    private TextView tv_agent_num;

    /**
     * agentNum and agentName hold the lookup result and editAgentNum the number the user entered;
     * an empty editAgentNum means nothing was entered, and an empty agentNum means no agent
     * matched.
     */
    private String agentNum;
    private String agentName;
    private String editAgentNum;
    private Activity mActivity;

    public AgentPersonDialog() {
    }

    public AgentPersonDialog(Activity mActivity, String agentNum,String agentName,String editAgentNum) {

        this.mActivity = mActivity;
        this.agentNum = agentNum;
        this.agentName = agentName;
        this.editAgentNum = editAgentNum;

    }

    private View view;


    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);//在style.xml定义动画
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources()
                .getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);//透明度
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // 设置对话框宽度为屏幕宽度宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen in both directions and is centered, and a tap outside the
        // dialog area closes it.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;//设置对话框位置
        // 将属性设置给窗体
        getDialog().getWindow().setAttributes(lp);
        //设置点击对话框外面是否可关闭此对话框
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to container; the fragment adds the returned view itself.
        view = inflater.inflate(R.layout.agentpersion_tips_layout, container, false);
        initview();
        return view;
    }

    /**
     * 页面布局
     */
    private void initview() {
        tv_auction_cancel = (TextView) view.findViewById(R.id.tv_auction_cancel);
        tv_auction_confirm = (TextView) view.findViewById(R.id.tv_auction_confirm);
        rl_content= view.findViewById(R.id.rl_content);
        tv_agent_name= view.findViewById(R.id.tv_agent_name);
        tv_agent_num= view.findViewById(R.id.tv_agent_num);
        // LoginManager must already hold a current user, because getUserType is called on it
        // directly.
        userType = LoginManager.getInstance().getCurrentUser().getUserType();
        // Three cases, e.g. an empty editAgentNum shows the enter-number prompt; editAgentNum
        // "A12" with an empty agentNum shows the not-found message; when both are set, the name
        // line and number are shown.
        if (TextUtils.isEmpty(editAgentNum)){
            tv_agent_name.setVisibility(View.GONE);
            tv_agent_num.setText("请输入代理人编号");
        }else {
            if (TextUtils.isEmpty(agentNum)){
                tv_agent_name.setVisibility(View.GONE);
                tv_agent_num.setText("没有该编号的代理人\n请核对代理人编号");
            }else {
                tv_agent_name.setVisibility(View.VISIBLE);
                tv_agent_name.setText("代理人"+agentName);
                tv_agent_num.setText(agentNum);
            }
        }

        // An empty listener makes the content panel clickable, so taps on it are consumed there
        // and not passed to its parent.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 确定
        tv_auction_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 确定
                if (onClickListener != null) {
                    // Confirm leaves the dialog open; closing it is up to the listener.
                    onClickListener.confirmClick(agentNum,agentName);
                }
            }
        });
        // 取消
        tv_auction_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like confirm, cancel only notifies the listener and does not dismiss the dialog.
                if (onClickListener != null) {
                    onClickListener.cancelClick();
                }
            }
        });
    }


    /**
     * Optional; with no listener set, the confirm and cancel taps do nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * confirmClick receives the looked-up number and name, which may be empty when no agent
     * matched.
     */
    public interface OnClickListener {
        void cancelClick();
          void  confirmClick(String agentNum,String agentName);
    }
}
