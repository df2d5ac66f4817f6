/*
 * Shows a list of BottomPopupStrBean labels as single-text rows and reports taps through a
 * RecyclerViewItemClickListener. SetData swaps in a new list and refreshes every row. The listener
 * is read at click time, not at bind time, so it works whether it is set before or after rows are
 * bound.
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
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;

import java.util.List;

public class ShoppingPopWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<BottomPopupStrBean> mData;
    private RecyclerViewItemClickListener mItemClickListener;

        public ShoppingPopWindowAdapter(Context context, List<BottomPopupStrBean> mData) {
            this.context=context;
            this.mData = mData;
        }


        /**
         * Keeps the new reference without copying it and calls notifyDataSetChanged, so all
         * visible rows rebind from the new list. The list must not be null, since getItemCount
         * calls size on it.
         */
        public void SetData(List<BottomPopupStrBean> s){
            this.mData=s;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder){

                //条目点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener!=null){
                            mItemClickListener.onItemClick(view,position);
                        }
                    }
                });

                ((ViewHolder) holder).mTvPop.setText(mData.get(position).getListLabel());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.item_shopping_pop, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTvPop;
            public ViewHolder(View itemView) {
                super(itemView);
                mTvPop = (TextView) itemView.findViewById(R.id.tv_pop);
            }

        }

    /**
     * The listener can be set at any time, since each click reads mItemClickListener when the tap
     * happens.
     */
    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
