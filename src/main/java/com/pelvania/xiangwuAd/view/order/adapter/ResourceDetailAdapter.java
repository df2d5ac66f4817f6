/*
 * Fills a grouped list with a single group whose header uses resource_header and whose children
 * are the resource detail entries, one row each, with no footer. Each child row turns coded fields
 * into Chinese labels for medium, ad type, ad form, play type and ad position, showing "--" for
 * unmatched codes. Text fields, the serving period and the totals are written with suffixes added.
 * Header and footer binding do nothing, so the header shows only its layout's own content.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.view.product.GroupBaseViewHolder;
import com.pelvania.xiangwuAd.view.product.adapter.GroupRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourceDetailAdapter extends GroupRecyclerviewAdapter {

    /**
     * The constructor replaces this initial empty list with the caller's reference; a null
     * reference gives zero children.
     */
    private List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailListBeans = new ArrayList<>();
    private Context context;


    public ResourceDetailAdapter(Context context, List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailListBeans) {
        super(context);
        this.context = context;
        this.resourceDetailListBeans = resourceDetailListBeans;
    }


    @Override
    public int getGroupCount() {
        // Always one group, so child binding ignores groupPosition and indexes entries by
        // childPosition alone.
        return  1;
    }

    @Override public int getChildrenCount(int groupPosition) {
        return this.resourceDetailListBeans == null ? 0 : this.resourceDetailListBeans.size();
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return super.getEmptyView(parent);
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.resource_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout, which matches hasFooter returning false for every group.
        return 0;
    }


    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_resource_detail;
    }


    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(GroupBaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(GroupBaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(GroupBaseViewHolder holder, int groupPosition, int childPosition) {
        // All thirteen views are fetched by id from the item_resource_detail layout through the
        // holder.
        TextView tv_offer_name = (TextView) holder.get(R.id.tv_offer_name);
        TextView tv_media_type = (TextView) holder.get(R.id.tv_media_type);
        TextView tv_ad_type = (TextView) holder.get(R.id.tv_ad_type);
        TextView tv_ad_form = (TextView) holder.get(R.id.tv_ad_form);
        TextView tv_belong_channel = (TextView) holder.get(R.id.tv_belong_channel);
        TextView tv_belong_column = (TextView) holder.get(R.id.tv_belong_column);
        TextView tv_play_type = (TextView) holder.get(R.id.tv_play_type);
        TextView tv_ad_position = (TextView) holder.get(R.id.tv_ad_position);
        TextView tv_time_long = (TextView) holder.get(R.id.tv_time_long);
        TextView tv_put_rules = (TextView) holder.get(R.id.tv_put_rules);
        TextView tv_put_period = (TextView) holder.get(R.id.tv_put_period);
        TextView tv_all_days = (TextView) holder.get(R.id.tv_all_days);
        TextView tv_all_times = (TextView) holder.get(R.id.tv_all_times);


        tv_offer_name.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).offerName));


        // 1-电视媒体 2-新媒体
        if (resourceDetailListBeans.get(childPosition).mediumId != null) {
            String mediumType = resourceDetailListBeans.get(childPosition).mediumId;
            if ("1".equals(mediumType)) {
                tv_media_type.setText("电视媒体");
            } else if ("2".equals(mediumType)) {
                tv_media_type.setText("新媒体");
            } else {
                tv_media_type.setText("--");
            }
        }

        // 1-硬性广告2-软性广告3-APP广告
        if (resourceDetailListBeans.get(childPosition).adType != null) {
            if ("1".equals(resourceDetailListBeans.get(childPosition).adType)) {
                tv_ad_type.setText("硬性广告");
            }else if ("2".equals(resourceDetailListBeans.get(childPosition).adType)){
                tv_ad_type.setText("软性广告");
            }else if ("3".equals(resourceDetailListBeans.get(childPosition).adType)){
                tv_ad_type.setText("APP广告");
            }else {
                tv_ad_type.setText("--");
            }
        }

        // adForm is an int code: 0 shows 未知形式, 1 through 10 map to named forms (for example, 3
        // gives 栏目冠名), and any other value shows "--".
        switch (resourceDetailListBeans.get(childPosition).adForm){
            case 0:
                tv_ad_form.setText("未知形式"); break;
            case 1:
                tv_ad_form.setText("中插短秒"); break;
            case 2:
                tv_ad_form.setText("中插长秒"); break;
            case 3:
                tv_ad_form.setText("栏目冠名"); break;
            case 4:
                tv_ad_form.setText("特约播出"); break;
            case 5:
                tv_ad_form.setText("提示收看"); break;
            case 6:
                tv_ad_form.setText("电视背板"); break;
            case 7:
                tv_ad_form.setText("主持人口播"); break;
            case 8:
                tv_ad_form.setText("角标"); break;
            case 9:
                tv_ad_form.setText("软性植入"); break;
            case 10:
                tv_ad_form.setText("开屏"); break;
            default:
                tv_ad_form.setText("--"); break;

        }

        tv_belong_channel.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).channelName));
        tv_belong_column.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).columnName));

        // 1-首播 2-重播
        if (resourceDetailListBeans.get(childPosition).playType != null) {
            if ("1".equals(resourceDetailListBeans.get(childPosition).playType)){
                tv_play_type.setText("首播");
            }else if("2".equals(resourceDetailListBeans.get(childPosition).playType)){
                tv_play_type.setText("重播");
            }else {
                tv_play_type.setText("--");
            }
        }else {
            tv_play_type.setText("--");
        }


        // 1-正一 2-负一
        if (resourceDetailListBeans.get(childPosition).adPosition != 0){
            if ("1".equals(resourceDetailListBeans.get(childPosition).adPosition+"")){
                tv_ad_position.setText("正一");
            }else if("2".equals(resourceDetailListBeans.get(childPosition).adPosition+"")){
                tv_ad_position.setText("负一");
            }else if("3".equals(resourceDetailListBeans.get(childPosition).adPosition+"")){
                tv_ad_position.setText("--");
            }else {
                tv_ad_position.setText("--");
            }
        }else {
            tv_ad_position.setText("--");
        }
        // The period joins start and end with "-", and the totals get unit suffixes, so totalDay
        // "7" becomes "7天" and totalCount "20" becomes "20次".
        tv_time_long.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).duration));
        tv_put_rules.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).servingRule));
        tv_put_period.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).servingStartDate)+"-"+StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).servingEndDate));
        tv_all_days.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).totalDay)+"天");
        tv_all_times.setText(StringUtils.checkEmpty(resourceDetailListBeans.get(childPosition).totalCount)+"次");
    }

}
