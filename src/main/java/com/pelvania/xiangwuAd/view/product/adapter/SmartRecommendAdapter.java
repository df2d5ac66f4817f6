/*
 * Displays recommended products as cards, each with a cover image, a name and a price. A tap hands
 * the position and its RecommendProductBean to an OnItemClickListener. The list comes from the
 * constructor and can be replaced through notifyData, which refreshes every row. Each bind reads
 * the entry at its position from whichever list is current.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.RecommendProductBean;

import java.util.List;

public class SmartRecommendAdapter extends RecyclerView.Adapter<SmartRecommendAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<RecommendProductBean>  recommendProductBeans;
    public SmartRecommendAdapter(Context context,List<RecommendProductBean> recommendProductBeans) {
        this.context=context;
        this.recommendProductBeans=recommendProductBeans;
    }

    public void OnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return recommendProductBeans.size();
    }

    /**
     * Keeps the new list reference and redraws every row. The list must not be null, because
     * getItemCount calls size on it.
     */
    public void notifyData(List<RecommendProductBean> mData){
        this.recommendProductBeans=mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //item设置点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Fetches the bean when the tap happens, not at bind time, so the callback
                    // gets the entry now stored at that index of the current list.
                    onItemClickListener.OnItemClick(position,recommendProductBeans.get(position));
                }
            }
        });
        // Appends the bean's coverImage path to a fixed server base to form the image URL, which
        // GlideLoadUtil then loads into the cover view.
        GlideLoadUtil.displayListImage("http://203.0.113.10:7301/"+recommendProductBeans.get(position).coverImage,
                holder.iv_product_cover);
        holder.tv_product_filter_title.setText(StringUtils.checkEmpty(recommendProductBeans.get(position).prodName));
        // The yuan sign is placed in front of whatever StringUtils.checkEmpty returns for
        // actualPrice.
        holder.tv_product_filter_price.setText("¥"+StringUtils.checkEmpty(recommendProductBeans.get(position).actualPrice));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_productsmart_recommend_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView  iv_product_cover;
        public TextView tv_product_filter_title,tv_product_filter_price;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_product_filter_title = itemView.findViewById(R.id.tv_product_filter_title);
            iv_product_cover = itemView.findViewById(R.id.iv_product_cover);
            tv_product_filter_price= itemView.findViewById(R.id.tv_product_filter_price);
        }
    }

    public   interface OnItemClickListener {
        void OnItemClick(int position,RecommendProductBean recommendProductBean);
    }
}
