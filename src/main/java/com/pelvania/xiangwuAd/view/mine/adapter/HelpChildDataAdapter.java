/*
 * Lists the help articles of one category and opens the help detail screen when an article is
 * tapped, passing the article's id together with the category title supplied by the parent list.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.pelvania.xiangwuAd.view.mine.activity.HelpDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpChildDataAdapter extends BaseQuickAdapter<HelpBean.ChildTypesBean.HelpListBean, BaseViewHolder> {
    /**
     * Category title given by HelpDataAdapter; it is sent as the title of every detail screen
     * opened from this list.
     */
    private String mainTitle;
    public HelpChildDataAdapter(String mainTitle, @Nullable List<HelpBean.ChildTypesBean.HelpListBean> data) {
        super(R.layout.item_help_child, data);
        this.mainTitle = mainTitle;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpBean.ChildTypesBean.HelpListBean item) {

        // Title is trimmed before display, so leading or trailing spaces from the data do not
        // show.
        helper.setText(R.id.tv_title, item.getPcTitle().trim());
        FrameLayout flItem = helper.getView(R.id.fl_item);
        // A new listener is set on each bind and captures this bind's item, so a recycled row
        // opens the article it currently shows.
        flItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a help id stay tappable but do nothing.
                if (!TextUtils.isEmpty(item.getHelpId())) {
                    Intent intent = new Intent(mContext, HelpDetailActivity.class);
                    // The article id travels under "id" and the category title under "title".
                    intent.putExtra("id", item.getHelpId());
                    intent.putExtra("title", mainTitle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
