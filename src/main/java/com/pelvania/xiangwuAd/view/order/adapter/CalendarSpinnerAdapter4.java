/*
 * Shows the same ProdOfferList entries as a selectable offer list with a name and check icon per
 * row. The selection state is the select flag on each entry. updateDate sets only the chosen
 * entry's flag and refreshes every row, and onBindViewHolder maps the flag to icon visibility and
 * one of two color resources. A tap hands the listener the row position and the entry's
 * broadcastDateList field, and the selection is left as it was.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarSpinnerAdapter4 extends RecyclerView.Adapter<CalendarSpinnerAdapter4.ViewHolder> {

    /**
     * The constructor overwrites this default; a null argument is tolerated only by getItemCount.
     */
    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferResponseListBeans = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CalendarSpinnerAdapter4(Context context,List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferResponseListBeans) {
        this.context = context;
        this.prodOfferResponseListBeans = prodOfferResponseListBeans;
    }

    @Override
    public int getItemCount() {
        return prodOfferResponseListBeans == null ? 0 : prodOfferResponseListBeans.size();
    }

    public interface OnItemClickListener {
        /**
         * s receives the tapped entry's broadcastDateList value as it stands at tap time.
         */
        void OnItemClick(int position,String s);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears every flag first, then sets the one at position, which must be a valid index or get
     * throws. At most one entry stays selected when the call returns normally.
     */
    public void updateDate(int position) {
        for(int i = 0; i<prodOfferResponseListBeans.size(); i++){
            // List.set returns the replaced element, here the same object, so setSelect changes
            // the stored entry directly.
            prodOfferResponseListBeans.set(i,prodOfferResponseListBeans.get(i)).setSelect(false);
        }
        prodOfferResponseListBeans.set(position,prodOfferResponseListBeans.get(position)).setSelect(true);
        // Everything is rebound because the previously selected row must lose its icon as well.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Setting both properties in each branch keeps a recycled holder from showing the previous
        // row's selection.
        if (prodOfferResponseListBeans.get(position).isSelect()) {
            holder.iv_offer_select.setVisibility(View.VISIBLE);
            holder.tv_offername.setTextColor(context.getResources().getColor(R.color.color_FC0001));
        } else {
            holder.iv_offer_select.setVisibility(View.GONE);
            holder.tv_offername.setTextColor(context.getResources().getColor(R.color.color_424242));
        }
        holder.tv_offername.setText(StringUtils.checkEmpty(prodOfferResponseListBeans.get(position).offerName));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed here is fixed when the row is bound.
                    onItemClickListener.OnItemClick(position,prodOfferResponseListBeans.get(position).broadcastDateList);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated against parent without attaching it, and RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_offername;
        public ImageView iv_offer_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_offername = itemView.findViewById(R.id.tv_offername);
            iv_offer_select = itemView.findViewById(R.id.iv_offer_select);
        }
    }
}
