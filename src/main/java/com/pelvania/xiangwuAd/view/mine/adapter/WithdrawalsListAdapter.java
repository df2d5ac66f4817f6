/*
 * Binds withdrawal records to rows built from the item_withdrawals_record layout; convert sets no
 * views, so rows show only what that layout itself defines.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.WithdrawalsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawalsListAdapter extends BaseQuickAdapter<WithdrawalsListBean, BaseViewHolder> {
    /**
     * Passing null data is handed straight to BaseQuickAdapter, which handles the backing list.
     */
    public WithdrawalsListAdapter(@Nullable List<WithdrawalsListBean> data) {
        super(R.layout.item_withdrawals_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WithdrawalsListBean item) {

    }
}
