/*
 * Renders BottomPopupStrBean labels into item_bottom_pop rows in the same way as the
 * BottomPopupBean adapter. A time flag adds an "s" suffix.
 */
package com.pelvania.xiangwuAd.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomPopupDialogAdapter extends BaseQuickAdapter<BottomPopupStrBean, BaseViewHolder> {

    /**
     * Starts false. Only updateUI changes it, and each change rebinds all rows.
     */
    private boolean isTime;

    public BottomPopupDialogAdapter(@Nullable List<BottomPopupStrBean> data) {
        super(R.layout.item_bottom_pop, data);
    }

    public void updateUI(boolean isTime) {
        this.isTime = isTime;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BottomPopupStrBean bean) {

        if(isTime){
            // A label of 15 becomes "15s". Any other label text simply gets the "s" added.
            helper.setText(R.id.tv_name, bean.getListLabel() + "s");
        }else {
            helper.setText(R.id.tv_name, bean.getListLabel());
        }

    }

}
