/*
 * Settings screen that binds six notification switches and only sets the page title; it attaches
 * no listeners and reads no switch state.
 */
package com.pelvania.xiangwuAd.view.message.activity;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class MessageSettingActivity extends BaseTitleBarActivity {

    @BindView(R.id.sw_product_notification)
    SwitchMaterial mSwProductNotification;
    @BindView(R.id.sw_material_notification)
    SwitchMaterial mSwMaterialNotification;
    @BindView(R.id.sw_feature_online_notification)
    SwitchMaterial mSwFeatureOnlineNotification;
    @BindView(R.id.sw_announcement_notice)
    SwitchMaterial mSwAnnouncementNotice;
    @BindView(R.id.sw_certification_notice)
    SwitchMaterial mSwCertificationNotice;
    @BindView(R.id.sw_delivery_notification)
    SwitchMaterial mSwDeliveryNotification;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_setting;
    }

    /**
     * Nothing to set up, so each switch keeps the checked state from the layout.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Here the title is set in initData, whereas the detail screen sets it in initView.
        setPageTitle(StringUtils.getStringByValues(R.string.message_setting));
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: the screen loads and saves nothing.
        return null;
    }

}
