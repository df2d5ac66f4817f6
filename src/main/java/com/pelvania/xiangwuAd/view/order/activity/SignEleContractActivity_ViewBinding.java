/*
 * Binds each @BindView field of SignEleContractActivity to its view by id, in Butter Knife's
 * binding style, and clears the fields again on unbind. The one-argument constructor searches
 * under the activity window's decor view; the two-argument one accepts any root view. Each lookup
 * here is required, so a missing id or a view of the wrong type throws during binding instead of
 * leaving a null field. The superclass binding runs first, so its title-bar views are ready before
 * this class fills its own fields.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class SignEleContractActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
    /**
     * Non-null while bound; unbind treats null here as a sign that it was already called.
     */
    private SignEleContractActivity target;

    @UiThread
    public SignEleContractActivity_ViewBinding(SignEleContractActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignEleContractActivity_ViewBinding(SignEleContractActivity target, View source) {
        super(target, source);
        this.target = target;
        // The quoted field description only appears in the exception message when the id is
        // missing or the view has another type.
        target.ivDotFirst = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDotFirst'", ImageView.class);
        target.ivDotSecond = Utils.findRequiredViewAsType(source, R.id.ivDot2, "field 'ivDotSecond'", ImageView.class);
        target.ivDotThird = Utils.findRequiredViewAsType(source, R.id.ivDot3, "field 'ivDotThird'", ImageView.class);
        // Fields declared as plain View need no cast, so they use findRequiredView rather than the
        // typed variant.
        target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
        target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
        target.viewThrid = Utils.findRequiredView(source, R.id.view_thrid, "field 'viewThrid'");
        target.tv_first_step_title = Utils.findRequiredViewAsType(source, R.id.tv_first_step_title, "field 'tv_first_step_title'", TextView.class);
        target.tv_second_step_title = Utils.findRequiredViewAsType(source, R.id.tv_second_step_title, "field 'tv_second_step_title'", TextView.class);
        target.tv_third_step_title = Utils.findRequiredViewAsType(source, R.id.tv_third_step_title, "field 'tv_third_step_title'", TextView.class);
        target.tv_first_step_desc = Utils.findRequiredViewAsType(source, R.id.tv_first_step_desc, "field 'tv_first_step_desc'", TextView.class);
        target.tv_second_step_desc = Utils.findRequiredViewAsType(source, R.id.tv_second_step_desc, "field 'tv_second_step_desc'", TextView.class);
        target.tv_third_step_desc = Utils.findRequiredViewAsType(source, R.id.tv_third_step_desc, "field 'tv_third_step_desc'", TextView.class);
        target.linear_reject_layout = Utils.findRequiredViewAsType(source, R.id.linear_reject_layout, "field 'linear_reject_layout'", LinearLayout.class);
        target.ivIsRealName = Utils.findRequiredViewAsType(source, R.id.iv_is_realname, "field 'ivIsRealName'", ImageView.class);
        target.viewFirstTop = Utils.findRequiredView(source, R.id.view_first_top, "field 'viewFirstTop'");
        target.viewFirstBottom = Utils.findRequiredView(source, R.id.view_first_bottom, "field 'viewFirstBottom'");
        target.viewSecondTop = Utils.findRequiredView(source, R.id.view_second_top, "field 'viewSecondTop'");
        target.viewSecondBottom = Utils.findRequiredView(source, R.id.view_second_bottom, "field 'viewSecondBottom'");
        target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
        target.tv_contact_size = Utils.findRequiredViewAsType(source, R.id.tv_contact_size, "field 'tv_contact_size'", TextView.class);
        target.rel_check_contract = Utils.findRequiredViewAsType(source, R.id.rel_check_contract, "field 'rel_check_contract'", RelativeLayout.class);
        target.tvSignContractBtn = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_btn, "field 'tvSignContractBtn'", TextView.class);
        target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
        target.view_first_add = Utils.findRequiredView(source, R.id.view_first_add, "field 'view_first_add'");
        target.view_second_add = Utils.findRequiredView(source, R.id.view_second_add, "field 'view_second_add'");
    }

    @Override
    public void unbind() {
        SignEleContractActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each bound field drops the activity's references into the view hierarchy.
        target.ivDotFirst = null;
        target.ivDotSecond = null;
        target.ivDotThird = null;
        target.viewFirst = null;
        target.viewSecond = null;
        target.viewThrid = null;
        target.tv_first_step_title = null;
        target.tv_second_step_title = null;
        target.tv_third_step_title = null;
        target.tv_first_step_desc = null;
        target.tv_second_step_desc = null;
        target.tv_third_step_desc = null;
        target.linear_reject_layout = null;
        target.ivIsRealName = null;
        target.viewFirstTop = null;
        target.viewFirstBottom = null;
        target.viewSecondTop = null;
        target.viewSecondBottom = null;
        target.tv_contact_name = null;
        target.tv_contact_size = null;
        target.rel_check_contract = null;
        target.tvSignContractBtn = null;
        target.tvRejectReason = null;
        target.view_first_add = null;
        target.view_second_add = null;

        // Superclass bindings are released last, the reverse of the constructor, where they are
        // bound first.
        super.unbind();
    }
}
