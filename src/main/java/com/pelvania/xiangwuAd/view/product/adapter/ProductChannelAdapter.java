/*
 * Shows a fixed number of rows from the item_product_channel layout with no backing data. Each
 * row's ratings text forwards its adapter position to an optional OnRatingClickListener. The
 * RecyclerViewItemClickListener stored by setOnItemClickListener is never attached to a view in
 * this adapter.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;

public class ProductChannelAdapter extends RecyclerView.Adapter<ProductChannelAdapter.ViewHolder> {
    private Context context;
    private RecyclerViewItemClickListener itemClickListener;

    public ProductChannelAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Gets the index of the row whose ratings text was tapped.
     */
    public interface OnRatingClickListener {
        void OnRatingsClick(int pos);
    }

    private OnRatingClickListener ratingClickListener;

    public void setRatingClickListener(OnRatingClickListener ratingClickListener) {
        this.ratingClickListener = ratingClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new listener is attached on every bind. It holds the position passed to this bind, and
        // does nothing while no rating listener is set.
        holder.tvRatingsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击收视率
                if (ratingClickListener != null) {
                    ratingClickListener.OnRatingsClick(position);
                }

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_channel, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count is constant, so five rows are always inflated regardless of any data the
        // screen holds.
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRatingsData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRatingsData = itemView.findViewById(R.id.tv_ratings_data);
        }
    }
}
