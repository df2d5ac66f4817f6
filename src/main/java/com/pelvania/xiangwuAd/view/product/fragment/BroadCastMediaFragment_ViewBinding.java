/*
 * Connects the views of BroadCastMediaFragment's layout to its fields, looking each one up by
 * resource id in the source view during construction and setting all of them back to null in
 * unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a view of another
 * class fails at bind time with a message naming the field. Several field names differ from their
 * ids, such as recyclerProductRequire, linearStartTime and linearEndTime, so both sides must
 * change together. Every field bound in the constructor must also be released in unbind.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class BroadCastMediaFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; once it is null, the bindings count as cleared.
     */
    private BroadCastMediaFragment target;

    @UiThread
    public BroadCastMediaFragment_ViewBinding(BroadCastMediaFragment target, View source) {
        this.target = target;

        // Bound from id recycler_product_require; the error text reports the camel-case field
        // name, not the id.
        target.recyclerProductRequire = Utils.findRequiredViewAsType(source, R.id.recycler_product_require, "field 'recyclerProductRequire'", RecyclerView.class);
        // This fragment binds tv_ad_quency and tv_column, where NewMediaFragment binds tv_ad_plate
        // and tv_ad_kind, so the two layouts cannot be swapped for each other.
        target.tv_ad_quency = Utils.findRequiredViewAsType(source, R.id.tv_ad_quency, "field 'tv_ad_quency'", TextView.class);
        target.tv_ad_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_ad_time_duration, "field 'tv_ad_time_duration'", TextView.class);
        target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
        target.tv_submit_require = Utils.findRequiredViewAsType(source, R.id.tv_submit_require, "field 'tv_submit_require'", TextView.class);
        // Five EditText inputs, from the remark field to the phone field; each must be an EditText
        // in the layout, or binding fails.
        target.edit_remark_require = Utils.findRequiredViewAsType(source, R.id.edit_remark_require, "field 'edit_remark_require'", EditText.class);
        target.edit_budge = Utils.findRequiredViewAsType(source, R.id.edit_budge, "field 'edit_budge'", EditText.class);
        target.edit_companyName = Utils.findRequiredViewAsType(source, R.id.edit_companyName, "field 'edit_companyName'", EditText.class);
        target.edit_yourName_title = Utils.findRequiredViewAsType(source, R.id.edit_yourName_title, "field 'edit_yourName_title'", EditText.class);
        target.edit_celephone = Utils.findRequiredViewAsType(source, R.id.edit_celephone, "field 'edit_celephone'", EditText.class);
        target.tv_add_require = Utils.findRequiredViewAsType(source, R.id.tv_add_require, "field 'tv_add_require'", TextView.class);
        // Four rows declared as RelativeLayout; changing their widget class in the layout requires
        // changing the field type as well.
        target.rel_ad_plate = Utils.findRequiredViewAsType(source, R.id.rel_ad_plate, "field 'rel_ad_plate'", RelativeLayout.class);
        target.rel_ad_kind = Utils.findRequiredViewAsType(source, R.id.rel_ad_kind, "field 'rel_ad_kind'", RelativeLayout.class);
        target.rel_ad_timesofday = Utils.findRequiredViewAsType(source, R.id.rel_ad_timesofday, "field 'rel_ad_timesofday'", RelativeLayout.class);
        target.rel_product_industry = Utils.findRequiredViewAsType(source, R.id.rel_product_industry, "field 'rel_product_industry'", RelativeLayout.class);
        target.tv_belong_industry = Utils.findRequiredViewAsType(source, R.id.tv_belong_industry, "field 'tv_belong_industry'", TextView.class);
        // Start and end dates each come as a text view plus an enclosing LinearLayout; the
        // LinearLayouts use ids linear_start_time and linear_end_time.
        target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
        target.linearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'linearStartTime'", LinearLayout.class);
        target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
        target.linearEndTime = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'linearEndTime'", LinearLayout.class);
        target.iv_ad_channel = Utils.findRequiredViewAsType(source, R.id.iv_ad_channel, "field 'iv_ad_channel'", ImageView.class);
        target.iv_ad_column = Utils.findRequiredViewAsType(source, R.id.iv_ad_column, "field 'iv_ad_column'", ImageView.class);
        target.iv_ad_duration = Utils.findRequiredViewAsType(source, R.id.iv_ad_duration, "field 'iv_ad_duration'", ImageView.class);
        target.iv_ad_industry = Utils.findRequiredViewAsType(source, R.id.iv_ad_industry, "field 'iv_ad_industry'", ImageView.class);
        target.new_media_require_title = Utils.findRequiredViewAsType(source, R.id.new_media_require_title, "field 'new_media_require_title'", TextView.class);
        // Binds linear_tvMedia and linear_newMedia; NewMediaFragment's binding uses linear_tvMedia
        // and linear_broadCastMedia instead.
        target.linear_tvMedia = Utils.findRequiredViewAsType(source, R.id.linear_tvMedia, "field 'linear_tvMedia'", LinearLayout.class);
        target.linear_newMedia = Utils.findRequiredViewAsType(source, R.id.linear_newMedia, "field 'linear_newMedia'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BroadCastMediaFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the fragment's references to the view tree; the fields
        // must not be read after this.
        target.recyclerProductRequire = null;
        target.tv_ad_quency = null;
        target.tv_ad_time_duration = null;
        target.tv_column = null;
        target.tv_submit_require = null;
        target.edit_remark_require = null;
        target.edit_budge = null;
        target.edit_companyName = null;
        target.edit_yourName_title = null;
        target.edit_celephone = null;
        target.tv_add_require = null;
        target.rel_ad_plate = null;
        target.rel_ad_kind = null;
        target.rel_ad_timesofday = null;
        target.rel_product_industry = null;
        target.tv_belong_industry = null;
        target.tv_startDate = null;
        target.linearStartTime = null;
        target.tv_endDate = null;
        target.linearEndTime = null;
        target.iv_ad_channel = null;
        target.iv_ad_column = null;
        target.iv_ad_duration = null;
        target.iv_ad_industry = null;
        target.new_media_require_title = null;
        target.linear_tvMedia = null;
        target.linear_newMedia = null;
    }
}
