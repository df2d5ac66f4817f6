/*
 * Binds account entries to swipe-to-delete rows from the item_account_management layout and hands
 * each bound row to a caller-supplied listener. Row content and click handling live in that
 * listener; the adapter itself only resets the swipe layout and forwards the shared state-change
 * listener.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.AccountSettingsBean;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountSettingsAdapter extends BaseQuickAdapter<AccountSettingsBean, BaseViewHolder> {
    /**
     * Called at the end of every convert, with no null check, so setHolderClick must be called
     * before the list first binds.
     */
    private onHolderItemClickListener mItemClickListener;
    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;

    public AccountSettingsAdapter(@Nullable List<AccountSettingsBean> data) {
        super(R.layout.item_account_management, data);

    }

    public void setHolderClick(onHolderItemClickListener onHolderItemClickListener) {
        this.mItemClickListener = onHolderItemClickListener;
    }
    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener listener){
        onItemStateChangedListener =listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountSettingsBean item) {

        // Layout position at bind time; it is passed to the listener so the caller can look up the
        // matching item.
        final int positions = helper.getLayoutPosition();
        ImageView ivHead = helper.getView(R.id.iv_head);
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setCanScrollDelete(true);
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).close();
        // Forwarded only when set; a row bound before the listener is registered keeps whatever
        // listener its layout already had.
        if (onItemStateChangedListener != null) {
            ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setOnItemStateChangedListener(onItemStateChangedListener);
        }

        mItemClickListener.onHolderClicked(helper, positions);
    }

    public interface onHolderItemClickListener {
        void onHolderClicked(BaseViewHolder helper, int position);
    }
}
