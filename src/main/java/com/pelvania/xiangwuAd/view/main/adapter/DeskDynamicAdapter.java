/*
 * Fills each item_home row of a BaseQuickAdapter list from an article bean, setting the title,
 * summary, time, featured badge and rounded cover image. Row clicks go to the listener given
 * through setHolderClick. The field is read when a click fires, so a listener set after binding
 * still receives clicks, and clicks before any is set do nothing.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HomeArticleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeskDynamicAdapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {

    /**
     * Stays null until setHolderClick is called; onClick checks it each time.
     */
    private onHolderItemClickListener mItemClickListener;


    public DeskDynamicAdapter(@Nullable List<HomeArticleBean> data) {
        super(R.layout.item_home, data);
    }

    public void setHolderClick(onHolderItemClickListener onHolderItemClickListener) {
        this.mItemClickListener = onHolderItemClickListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final HomeArticleBean item) {
        // Captured when the row is bound, so a click reports the position as of the last bind, not
        // any later shift in the list.
        final int position = helper.getLayoutPosition();
        final TextView mTvHomeTabTitle = (TextView) helper.getView(R.id.tv_homeTab_title);
        final TextView mTvHomeTabDesc = (TextView) helper.getView(R.id.tv_homeTab_desc);
        final TextView mTvHomeTabTime = (TextView) helper.getView(R.id.tv_homeTab_time);
        final TextView mTvHomeTabTop = (TextView) helper.getView(R.id.tv_is_choicest);
        final ImageView mIvHomeTabPic = (ImageView) helper.getView(R.id.iv_tab_pic);

        //标题单行显示
        mTvHomeTabTitle.setMaxLines(1);
        mTvHomeTabTitle.setSingleLine();
        // Title and time are written only when non-empty, while the summary below is always
        // written.
        if (!TextUtils.isEmpty(item.getAppTitle())) {
            mTvHomeTabTitle.setText(item.getAppTitle());
        }
        mTvHomeTabDesc.setText(!TextUtils.isEmpty(item.getTerminal()) ? item.getTerminal().replaceAll("　", "") : "");
        if (!TextUtils.isEmpty(item.getCrtTime())) {
            mTvHomeTabTime.setText(item.getCrtTime());
        }
        // Only the exact value "1" shows the badge; null, empty or any other value hides it with
        // GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.getIsChoicest()) && TextUtils.equals(item.getIsChoicest(), "1")) {
            mTvHomeTabTop.setVisibility(View.VISIBLE);
        } else {
            mTvHomeTabTop.setVisibility(View.GONE);
        }
        // A non-empty URL goes to the Glide helper for a rounded image; without one the local
        // no_image resource is shown.
        if (!TextUtils.isEmpty(item.getAppImage())) {
            GlideLoadUtil.disRoundImage(item.getAppImage(), mIvHomeTabPic);
        } else {
            mIvHomeTabPic.setImageResource(R.mipmap.no_image);
        }
        mTvHomeTabDesc.setMaxLines(2);

        // A fresh listener is attached on every bind so the callback carries this row's holder,
        // item and position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onHolderClicked(helper, item, position);
                }
            }
        });
    }

    /**
     * Callback receiving the bound holder, the article and its position at bind time.
     */
    public interface onHolderItemClickListener {
        void onHolderClicked(BaseViewHolder holder, HomeArticleBean item, int position);
    }
}
