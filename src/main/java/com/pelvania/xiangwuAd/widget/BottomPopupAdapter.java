/*
 * Shows each BottomPopupBean's label as one row of the item_bottom_pop layout. When time mode is
 * on, an "s" is appended to every label.
 */
package com.pelvania.xiangwuAd.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomPopupAdapter extends BaseQuickAdapter<BottomPopupBean, BaseViewHolder> {

    /**
     * Defaults to false, so labels are shown unchanged until updateUI(true) is called.
     */
    private boolean isTime;

    public BottomPopupAdapter(@Nullable List<BottomPopupBean> data) {
        super(R.layout.item_bottom_pop, data);
    }

    /**
     * Redraws every row, because the flag affects all labels at once.
     */
    public void updateUI(boolean isTime) {
        this.isTime = isTime;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BottomPopupBean bean) {

        if(isTime){
            // For example, a label of 30 is shown as "30s".
            helper.setText(R.id.tv_name, bean.getListLabel() + "s");
        }else {
            helper.setText(R.id.tv_name, bean.getListLabel());
        }

    }

}
