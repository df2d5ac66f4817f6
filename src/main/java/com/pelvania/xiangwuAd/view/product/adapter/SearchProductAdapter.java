/*
 * Shows search suggestions, one text row per product, with the current keyword highlighted by
 * StringUtils.highlight. Each row shows the app name when there is one and otherwise the product
 * name. A tap reports the row's position to the registered IOnItemClick. Keyword and data changes
 * take effect only on the next bind.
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
import com.pelvania.xiangwuAd.bean.ProductFilterBean;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.HistoryHolder> {

    private Context mContext;
    private List<ProductFilterBean.ProductFilterList> mData;
    /**
     * Starts empty and is changed only through setKeyWords. Rows already on screen keep their old
     * highlighting until they are bound again.
     */
    private String mKeyWords = "";
    private IOnItemClick mOnItemClick;

    public SearchProductAdapter(Context context, List<ProductFilterBean.ProductFilterList> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows, so setData or the constructor may pass null.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Unlike update, this does not notify the RecyclerView. The new list is used only when a
     * rebind happens for another reason.
     */
    public void setData(List<ProductFilterBean.ProductFilterList> mListData) {
        this.mData = mListData;
    }

    public void setKeyWords(String key) {
        mKeyWords = key;
    }

    public void setOnItemClick(IOnItemClick clickListener) {
        this.mOnItemClick = clickListener;
    }

    /**
     * 刷新数据
     *
     * @param data 新的数据列表
     */
    public void update(List<ProductFilterBean.ProductFilterList> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        ProductFilterBean.ProductFilterList filterList = mData.get(position);
        // An empty or null appName falls back to prodName. For example, appName "" and prodName
        // "Foo" displays "Foo" with the keyword highlighted.
        if (TextUtils.isEmpty(filterList.appName)) {
            SpannableStringBuilder builder = StringUtils.highlight(filterList.prodName, mKeyWords);
            holder.textView.setText(builder);
        } else {
            SpannableStringBuilder builder = StringUtils.highlight(filterList.appName, mKeyWords);
            holder.textView.setText(builder);
        }
        // The tag stores the position of the current binding. The one listener on a recycled view
        // reads it at tap time, so it reports the row now shown and not the first row the view
        // held.
        holder.itemView.setTag(position);
        // A listener is attached only once per view. Later binds of the same recycled view update
        // only the tag.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is looked up at tap time, so setOnItemClick can be called after
                    // rows are already bound.
                    if (mOnItemClick != null) {
                        int pos = (int) v.getTag();
                        mOnItemClick.onItemClick(pos);
                    }
                }
            });
        }
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and not the parent's. parent is passed only for
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_serach_association, parent, false);
        return new HistoryHolder(view);
    }


    public static class HistoryHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public HistoryHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }
    }


    public interface IOnItemClick {
        void onItemClick(int position);
    }
}
