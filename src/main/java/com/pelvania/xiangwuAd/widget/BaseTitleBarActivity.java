/*
 * Base for screens with a toolbar, whose public view fields are filled by
 * BaseTitleBarActivity_ViewBinding. The setPageTitle overloads and setHomePageTitle all end in the
 * seven-argument form, which sets the title and shows or hides the toolbar's texts and images. The
 * isFinishActivity flag decides whether the left text or image click closes the screen. The right
 * image opens the customer service web page. isLogin checks the login type and, when it is 0,
 * shows a dialog that leads to login or registration.
 */
package com.pelvania.xiangwuAd.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.login.activity.RegisterActivity;

/**
 * 描述：带有toolbar的页面一律继承你
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    @BindView(R.id.view_top)
    public View view_top;
    @BindView(R.id.toolbar_left_text)
    public TextView leftText;
    @BindView(R.id.toolbar_right_text)
    public TextView rightText;
    @BindView(R.id.toolbar_title)
    public TextView titleText;
    @BindView(R.id.toolbar_left)
    public ImageView leftImage;
    @BindView(R.id.toolbar_right)
    public ImageView rightImage;
    @BindView(R.id.toolbar_right_two)
    public ImageView rightImageTwo;
    @BindView(R.id.toolbar_right_three)
    public ImageView toolbarTightThree;
    @BindView(R.id.toolbar_right_layout)
    public LinearLayout rightImageLayout;
    @BindView(R.id.toolbar_right_one)
    public ImageView rightImageOne;
    @BindView(R.id.ll_no_net)
    public LinearLayout noNet;
    @BindView(R.id.iv_refresh)
    public ImageView ivNotRefresh;
    private UserUnLoginDialog userUnLoginDialog;
    private String service_url;

    /**
     * A null title keeps the current title text; right text, left text and right image are hidden
     * and the left image is shown.
     */
    public void setPageTitle() {
        setPageTitle(null, false, false);
    }

    public void setPageTitle(String titleContent) {
        // Resets the flag so the left click closes the screen again, even after an earlier
        // setHomePageTitle.
        isFinishActivity = true;
        setPageTitle(titleContent, false, false);
    }

    /**
     * Only makes the left image visible and can only clear isFinishActivity, never set it back to
     * true; title and other views are untouched.
     */
    public void setPageTitle(boolean isNotFinishActivity) {
        leftImage.setVisibility(View.VISIBLE);
        if (isNotFinishActivity) {
            isFinishActivity = false;
        }
    }

    public void setPageTitle(String titleContent, boolean isShowRightText, boolean isShowRightImage) {
        setPageTitle(titleContent, null, null, false, true, isShowRightText, isShowRightImage);
    }

    public void setShowLeftTextPageTitle(String titleContent, boolean isShowRightText) {
        setPageTitle(titleContent, null, null, true, false, isShowRightText, false);
    }

    public void setHomePageTitle(String titleContent) {
        isFinishActivity = false;
        setPageTitle(titleContent, null, null, false, true, false, false);
    }

    /**
     * Example: setShowLeftTextPageTitle("A", true) sets title "A", shows the right text with the
     * save string, gives the left text the cancel string, and hides both images.
     */
    public void setPageTitle(String titleContent, String rightTextStr, String leftTextStr, boolean isShowLeftText, boolean isShowLeftImage, boolean isShowRightText, boolean isShowRightImage) {
        if (!TextUtils.isEmpty(titleContent)) {
            titleText.setText(titleContent);
        }
        if (isShowRightText) {
            rightText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(rightTextStr)) {
                rightText.setText(R.string.save);
            } else {
                rightText.setText(rightTextStr);
            }
        } else {
            rightText.setVisibility(View.GONE);
        }
        if (isShowLeftText) {
            // This branch only sets text, never visibility, so a left text hidden by an earlier
            // call stays hidden.
            if (TextUtils.isEmpty(leftTextStr)) {
                leftText.setText(R.string.lib_cancel);
            } else {
                leftText.setText(leftTextStr);
            }
        } else {
            leftText.setVisibility(View.GONE);
        }
        leftImage.setVisibility(isShowLeftImage ? View.VISIBLE : View.GONE);
        rightImage.setVisibility(isShowRightImage ? View.VISIBLE : View.GONE);

        view_top.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏右面菜单文字按钮
     *
     * @param state true:可点击 false:不可点击
     */
    public void rightTextState(boolean state) {
        rightText.setEnabled(state);
        // Enabled state and colour change together, so a disabled button always shows the grey
        // colour.
        rightText.setTextColor(getResources().getColor(state ? R.color.app_primary_color : R.color.text_color_bbbbbb));
    }


    @OnClick(R.id.toolbar_right)
    public void onLeftClick(View view) {
        if (view.getId() == R.id.toolbar_right) {
            // Login type 3 appends the current user's id to the service page address; every other
            // type opens it without one.
            if (LoginManager.getInstance().getLoginType() == 3) {
                service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
            } else {
                service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1";
            }

            WebH5ViewActivity.gotoWebActivity(this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));
        }
    }


    /**
     * True by default, so the left click closes the screen unless setHomePageTitle,
     * setPageTitle(true) or setLeftImageClick(false) cleared it.
     */
    private boolean isFinishActivity = true;

    public void setLeftImageClick(boolean isFinishActivity) {
        this.isFinishActivity = isFinishActivity;
    }

    /**
     *  自定义无网络页面
     */
    public View getNoNetView(View contentView) {
        ViewGroup baseLayout = (ViewGroup) contentView.getParent();
        // The parent only supplies layout parameters; attachToRoot is false, so the caller must
        // add the returned view itself.
        View nonetView = LayoutInflater.from(this).inflate(R.layout.empty_nonot_view, baseLayout, false);
        return nonetView;
    }

    public View getNoNetView(View contentView, View.OnClickListener refreshOnClickListener) {
        ViewGroup baseLayout = (ViewGroup) contentView.getParent();
        View nonetView = LayoutInflater.from(this).inflate(R.layout.empty_nonot_view, baseLayout, false);
        ImageView ivRefresh = (ImageView) nonetView.findViewById(R.id.iv_refresh);
        // Same as the one-argument form, plus the refresh image click goes to the supplied
        // listener.
        ivRefresh.setOnClickListener(refreshOnClickListener);
        return nonetView;
    }

    protected boolean isLogin() {
        // 判断登录状态
        if (LoginManager.getInstance().getLoginType() == 0) {
            showLoginDailog();
            return false;
        } else {
            return true;
        }
    }


    @OnClick({R.id.toolbar_left_text, R.id.toolbar_left})
    public void onLeftTextClick() {
        if (isFinishActivity) {
            finishActivity();
        }
    }


    /**
     * 没有登录或者登录过期时的dailog弹窗
     */
    protected void showLoginDailog() {
        // Returns early on a quick repeat call so two login dialogs are not stacked.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // A new dialog is made on each call, and the field keeps only the latest so the callbacks
        // below dismiss that one.
        userUnLoginDialog = new UserUnLoginDialog();
        userUnLoginDialog.show(getSupportFragmentManager(), userUnLoginDialog.getTag());
        userUnLoginDialog.setOnClickLisenter(new UserUnLoginDialog.OnClickLisenter() {
            @Override
            public void clickLogin() {
                userUnLoginDialog.dismissDialog();
                Bundle bundle = new Bundle();
                // Login and register both receive "1" as the source page.
                bundle.putString("fromWhichPage", "1");
                goToActivity(LoginActivity.class, bundle);

            }

            @Override
            public void clickRegister() {
                userUnLoginDialog.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("fromWhichPage", "1");
                goToActivity(RegisterActivity.class, bundle);
            }

            @Override
            public void clickCancel() {
                userUnLoginDialog.dismissDialog();
            }
        });
    }
}
