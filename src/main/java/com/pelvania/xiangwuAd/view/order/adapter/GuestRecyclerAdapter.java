/*
 * Lists customer or agent names in a RecyclerView, with one text row per CustAgentListBean.
 * Binding puts custName on the row and sets a click handler. A tap passes the row position,
 * custName, and custId to the registered listener. There is no selection state, and the adapter
 * does not change the list after construction.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.CustAgentListBean;

import java.util.ArrayList;
import java.util.List;

public class GuestRecyclerAdapter extends RecyclerView.Adapter<GuestRecyclerAdapter.ViewHolder> {

    /**
     * The constructor replaces this default; a null list is shown as zero rows by getItemCount.
     */
    private List<CustAgentListBean> custAgentListBeans = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public GuestRecyclerAdapter(Context context,List<CustAgentListBean> custAgentListBeans) {
        this.context = context;
        this.custAgentListBeans = custAgentListBeans;
    }

    @Override
    public int getItemCount() {
        return custAgentListBeans == null ? 0 : custAgentListBeans.size();
    }

    public interface OnItemClickListener {
        /**
         * guest_name and guest_id receive the bean's custName and custId fields, read when the tap
         * happens.
         */
        void OnItemClick(int position,String guest_name,String guest_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The name goes through StringUtils.checkEmpty before it is shown, but the click callback
        // gets the raw field.
        holder.tv_guest_name.setText(StringUtils.checkEmpty(custAgentListBeans.get(position).custName));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the position captured at bind time, and does nothing when no listener
                    // has been set.
                    onItemClickListener.OnItemClick(position,custAgentListBeans.get(position).custName,custAgentListBeans.get(position).custId);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guest_name, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_guest_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_guest_name = itemView.findViewById(R.id.tv_guest_name);
        }
    }
}
