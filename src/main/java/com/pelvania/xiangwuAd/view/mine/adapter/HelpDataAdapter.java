/*
 * Shows each help category as a titled block that holds its own vertical list of articles. Each
 * bind builds a fresh HelpChildDataAdapter for the category's help list and attaches it to the
 * row's nested RecyclerView, passing the trimmed category name down as the title for the detail
 * screens.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpDataAdapter extends BaseQuickAdapter<HelpBean.ChildTypesBean, BaseViewHolder> {

    public HelpDataAdapter(@Nullable List<HelpBean.ChildTypesBean> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpBean.ChildTypesBean item) {
        helper.setText(R.id.tv_title, item.getTypeName2().trim());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        FrameLayout flItem = helper.getView(R.id.fl_item);

        // Layout manager and animator are created again on every bind, replacing those left on a
        // recycled row's RecyclerView.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The same trimmed name shown as the heading becomes the child adapter's mainTitle, so
        // detail screens show the category name.
        BaseQuickAdapter<HelpBean.ChildTypesBean.HelpListBean, BaseViewHolder> dataAdapter = new HelpChildDataAdapter(item.getTypeName2().trim(), item.getHelpList());
        // With isFirstOnly false, the item animation replays each time a row comes into view, not
        // just the first time.
        dataAdapter.isFirstOnly(false);
        recyclerView.setAdapter(dataAdapter);
        dataAdapter.expandAll();
    }
}
