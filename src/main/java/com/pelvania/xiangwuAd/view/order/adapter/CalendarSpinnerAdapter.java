/*
 * Shows the offers of a ProdOfferResponseListBean list as a single-choice RecyclerView list, one
 * row per bean with the offer name and a check icon. Selection lives in each bean's select flag.
 * updateDate rewrites all flags and redraws the list, and onBindViewHolder reads the flag back to
 * show or hide the icon and pick the text color. A row tap does not change selection by itself; it
 * only reports the position and that bean's broadcast dates to the listener registered through
 * setOnItemClickListener.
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
import com.pelvania.xiangwuAd.bean.ProdOfferResponseListBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarSpinnerAdapter extends RecyclerView.Adapter<CalendarSpinnerAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list, so a null argument
     * leaves the field null, which getItemCount reports as zero rows.
     */
    private List<ProdOfferResponseListBean> prodOfferResponseListBeans = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CalendarSpinnerAdapter(Context context,List<ProdOfferResponseListBean> prodOfferResponseListBeans) {
        this.context = context;
        this.prodOfferResponseListBeans = prodOfferResponseListBeans;
    }

    @Override
    public int getItemCount() {
        return prodOfferResponseListBeans == null ? 0 : prodOfferResponseListBeans.size();
    }

    /**
     * Row-tap callback; s carries the tapped bean's getBroadcastDates value.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position,String s);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Makes position the only selected bean. It must lie in 0..size-1, otherwise get throws
     * IndexOutOfBoundsException after every flag has already been cleared.
     */
    public void updateDate(int position) {
        for(int i = 0; i<prodOfferResponseListBeans.size(); i++){
            // List.set returns the element it replaced, which here is the same bean, so this line
            // just clears that bean's flag in place.
            prodOfferResponseListBeans.set(i,prodOfferResponseListBeans.get(i)).setSelect(false);
        }
        prodOfferResponseListBeans.set(position,prodOfferResponseListBeans.get(position)).setSelect(true);
        // The whole list is rebound because at least two rows change together: the old selection
        // and the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each branch sets both icon visibility and text color, so a recycled holder never keeps
        // the look of the row it showed before.
        if (prodOfferResponseListBeans.get(position).isSelect()) {
            holder.iv_offer_select.setVisibility(View.VISIBLE);
            holder.tv_offername.setTextColor(context.getResources().getColor(R.color.color_FC0001));
        } else {
            holder.iv_offer_select.setVisibility(View.GONE);
            holder.tv_offername.setTextColor(context.getResources().getColor(R.color.color_424242));
        }
        holder.tv_offername.setText(StringUtils.checkEmpty(prodOfferResponseListBeans.get(position).getOfferName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when the row was bound, while the bean is
                    // read again at tap time, so the dates sent are whatever that bean holds when
                    // tapped.
                    onItemClickListener.OnItemClick(position,prodOfferResponseListBeans.get(position).getBroadcastDates());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only so the row's layout params resolve.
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
