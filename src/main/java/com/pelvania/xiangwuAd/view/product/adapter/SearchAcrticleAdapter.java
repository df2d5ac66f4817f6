/*
 * Lists article search results, showing each HomeArticleBean's title with the current keyword
 * marked by StringUtils.highlight. setKeyWords and setData only store values, while update also
 * redraws the list. Tapping a row reports its position through IOnItemClick, read back from a tag
 * stored on the row view.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HomeArticleBean;

import java.util.List;

public class SearchAcrticleAdapter extends RecyclerView.Adapter<SearchAcrticleAdapter.HistoryHolder> {

    /**
     * May be null; getItemCount reports zero for it, so no bind runs on a null list.
     */
    private List<HomeArticleBean> mData;
    private Context mContext;
    private IOnItemClick mOnItemClick;
    private String mKeyWords = "";

    public SearchAcrticleAdapter(Context context, List<HomeArticleBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        if(mData == null){
            return 0;
        }
        return mData.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * before the new items appear.
     */
    public void setData(List<HomeArticleBean> list) {
        mData = list;
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their old highlighting
     * until update or another notify rebinds them.
     */
    public void setKeyWords(String keyWords) {
        mKeyWords = keyWords;
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void update(List<HomeArticleBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HistoryHolder viewHolder, int position) {
        // Both branches make the same highlight call, so the title is always passed to
        // StringUtils.highlight, even when it is empty.
        HomeArticleBean bean = mData.get(position);
        if(TextUtils.isEmpty(bean.getAppTitle())){
            SpannableStringBuilder spannableStringBuilder = StringUtils.highlight(bean.getAppTitle(), mKeyWords);
            viewHolder.textView.setText(spannableStringBuilder);
        }else{
            SpannableStringBuilder spannableStringBuilder = StringUtils.highlight(bean.getAppTitle(), mKeyWords);
            viewHolder.textView.setText(spannableStringBuilder);
        }
        // The tag is rewritten on every bind, so a recycled row's single listener always reads the
        // position it currently shows.
        viewHolder.itemView.setTag(position);
        // A holder gets its listener only on its first bind. Later binds return here and depend on
        // the tag for the right position.
        if (viewHolder.itemView.hasOnClickListeners()) {
            return;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // The position is read when the tap happens rather than captured at bind time.
                    // For example, a holder first bound at row 0 and later rebound at row 7
                    // reports 7.
                    int position = (int) v.getTag();
                    mOnItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_serach_association, viewGroup, false);
        return new HistoryHolder(view);
    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public HistoryHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
