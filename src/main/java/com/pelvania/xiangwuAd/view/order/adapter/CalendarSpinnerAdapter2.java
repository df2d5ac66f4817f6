/*
 * Lists the ProdOfferList entries of an order product as a single-choice RecyclerView list, with
 * the offer name and a check icon per row. Each entry's select flag holds the selection state.
 * updateDate clears every flag, sets one, and rebinds all rows, and binding turns the flag into
 * icon visibility and text color. On a tap the listener receives the row position, that entry's
 * duration as text, the adapter-wide scheduleSumDays, and the offer name; the tap itself leaves
 * the flags untouched.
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

public class CalendarSpinnerAdapter2 extends RecyclerView.Adapter<CalendarSpinnerAdapter2.ViewHolder> {

    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferResponseListBeans = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction and passed unchanged with every tap, so all rows report the same
     * value.
     */
    private String scheduleSumDays;

    public CalendarSpinnerAdapter2(Context context, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferResponseListBeans, String scheduleSumDays) {
        this.context = context;
        this.prodOfferResponseListBeans = prodOfferResponseListBeans;
        this.scheduleSumDays = scheduleSumDays;
    }

    @Override
    public int getItemCount() {
        return prodOfferResponseListBeans == null ? 0 : prodOfferResponseListBeans.size();
    }

    public interface OnItemClickListener {
        /**
         * duration is always delivered as a String, even though it is built from a field rather
         * than from a getter.
         */
        void OnItemClick(int position,String duration,String scheduleSumDays,String offerName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Position must be a valid index; after this call exactly that entry has select set to true.
     * List.set hands back the same object it replaced, so setSelect acts on the stored entry.
     */
    public void updateDate(int position) {
        for(int i = 0; i<prodOfferResponseListBeans.size(); i++){
            prodOfferResponseListBeans.set(i,prodOfferResponseListBeans.get(i)).setSelect(false);
        }
        prodOfferResponseListBeans.set(position,prodOfferResponseListBeans.get(position)).setSelect(true);
        // A full rebind is used because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Visibility and color are set in both branches, so recycled holders do not carry over the
        // state of another row.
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
                    // Concatenating with an empty string turns duration into text whatever its
                    // type; for example, a duration of 30 is sent as "30". Position is the one
                    // captured at bind time.
                    onItemClickListener.OnItemClick(position,""+prodOfferResponseListBeans.get(position).duration,scheduleSumDays,prodOfferResponseListBeans.get(position).getOfferName());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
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
