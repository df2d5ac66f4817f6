/*
 * Fills each item_mine row with a MineBean's icon and title; BaseQuickAdapter creates the holders
 * and calls convert for each item. The spacing around a row is chosen by comparing its title with
 * string resources.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    public MineAdapter(@Nullable List<MineBean> data) {
        super(R.layout.item_mine, data);
    }

    /**
     * Copies ll_mine's current layout params into new LinearLayout params, applies the margins in
     * pixels, and sets them back.
     */
    private void setsetMargins(LinearLayout linear_layout, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(linear_layout.getLayoutParams());
        mLayout.setMargins(left, top, right, bottom);
        linear_layout.setLayoutParams(mLayout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineBean mineBean) {
        helper.getLayoutPosition();
        helper.setImageResource(R.id.iv_mine_icon, mineBean.getIcon());
        helper.setText(R.id.tv_title, mineBean.getName());
        LinearLayout linearLayout = helper.getView(R.id.ll_mine);

        // Three titles get a 4dp bottom margin and the customer management title gets a 4dp top
        // margin. Any other title gets zero margins, which also clears margins left over from a
        // recycled row. getName must be non-null because equals is called on it.
        if (mineBean.getName().equals(StringUtils.getStringByValues(R.string.mine_recommend_product))) {
            setsetMargins(linearLayout, 0, 0, 0, ScreenUtils.dip2px(4));
        } else if (mineBean.getName().equals(StringUtils.getStringByValues(R.string.account_settings))) {
            setsetMargins(linearLayout, 0, 0, 0, ScreenUtils.dip2px(4));
        } else if (mineBean.getName().equals(StringUtils.getStringByValues(R.string.help_center))) {
            setsetMargins(linearLayout, 0, 0, 0, ScreenUtils.dip2px(4));
        } else if (mineBean.getName().equals(StringUtils.getStringByValues(R.string.customer_management))) {
            setsetMargins(linearLayout, 0, ScreenUtils.dip2px(4), 0, 0);
        } else {
            setsetMargins(linearLayout, 0, 0, 0, 0);
        }
    }
}
