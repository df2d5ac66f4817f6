/*
 * Binds MessageSettingActivity's six SwitchMaterial fields on top of the base title-bar bindings,
 * and nulls them on unbind.
 */
package com.pelvania.xiangwuAd.view.message.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class MessageSettingActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
    private MessageSettingActivity target;

    @UiThread
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        // This form searches from the activity window's decor view, so the layout must already be
        // inflated when the binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
        // The base title-bar views are bound before this class's own switches.
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or is not a SwitchMaterial. The
        // quoted field name labels that error, so a rename must keep the text and the field in
        // step.
        target.mSwProductNotification = Utils.findRequiredViewAsType(source, R.id.sw_product_notification, "field 'mSwProductNotification'", SwitchMaterial.class);
        target.mSwMaterialNotification = Utils.findRequiredViewAsType(source, R.id.sw_material_notification, "field 'mSwMaterialNotification'", SwitchMaterial.class);
        target.mSwFeatureOnlineNotification = Utils.findRequiredViewAsType(source, R.id.sw_feature_online_notification, "field 'mSwFeatureOnlineNotification'", SwitchMaterial.class);
        target.mSwAnnouncementNotice = Utils.findRequiredViewAsType(source, R.id.sw_announcement_notice, "field 'mSwAnnouncementNotice'", SwitchMaterial.class);
        target.mSwCertificationNotice = Utils.findRequiredViewAsType(source, R.id.sw_certification_notice, "field 'mSwCertificationNotice'", SwitchMaterial.class);
        target.mSwDeliveryNotification = Utils.findRequiredViewAsType(source, R.id.sw_delivery_notification, "field 'mSwDeliveryNotification'", SwitchMaterial.class);
    }

    @Override
    public void unbind() {
        MessageSettingActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six switch fields are nulled so that the activity no longer holds its views.
        target.mSwProductNotification = null;
        target.mSwMaterialNotification = null;
        target.mSwFeatureOnlineNotification = null;
        target.mSwAnnouncementNotice = null;
        target.mSwCertificationNotice = null;
        target.mSwDeliveryNotification = null;

        // The base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
