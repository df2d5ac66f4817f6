/*
 * Lists payment-proof entries, each shown with an image, an amount label, and a swipe-to-delete
 * area supplied by RemoveDeleteLayout. onBindViewHolder picks the image source per entry: it uses
 * in-memory bytes first, then fileUrl, used as is or with a server prefix. Taps on the row body or
 * on the delete area go to one OnItemClickListener through its two methods. The adapter only
 * reports taps and does not remove anything itself. forbidDelete and updateData change the shared
 * state and then rebind every row.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.CheckPayProveBean;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;

import java.util.List;

public class CheckPayProveListAdapter extends RecyclerView.Adapter<CheckPayProveListAdapter.ViewHolder> {

    /**
     * Must not be null: getItemCount calls size on it without a check. The same list object is
     * handed to OnItemClick.
     */
    public List<CheckPayProveBean> data;
    private Context context;
    private OnItemClickListener itemClickListener;
    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;
    /**
     * When true, binding hides each bound row's delete area.
     */
    private boolean isFirbiddenDelete;

    public CheckPayProveListAdapter(Context context, List<CheckPayProveBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Stores the flag and rebinds all rows, so the change applies to rows already on screen.
     */
    public void forbidDelete(boolean isDelete){
        isFirbiddenDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener) {
        this.onItemStateChangedListener = onItemStateChangedListener;
    }

    /**
     * Replaces the list reference rather than copying the elements, then redraws every row.
     */
    public void updateData(List<CheckPayProveBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Image bytes take priority, so an entry that has both bytes and a URL shows the bytes.
        if (data.get(position).getImageBytes() != null) {
            GlideLoadUtil.displayUploadImage(data.get(position).getImageBytes(),holder.iv_prove_logo);
        } else {
            String url = data.get(position).fileUrl;
            if (!TextUtils.isEmpty(url)){
                if (url.contains("http")) {
                    GlideLoadUtil.displayDetailImage(url,holder.iv_prove_logo);
                }else {
                    GlideLoadUtil.displayDetailImage("http://203.0.113.10:7301/"+url,holder.iv_prove_logo);
                }
            }else {
                // An empty or null URL still goes through displayDetailImage, with an empty
                // string, so the image view is refreshed and not left showing a recycled row's
                // image.
                GlideLoadUtil.displayDetailImage("",holder.iv_prove_logo);
            }
        }
        // The amount comes from getTranAmtVour and is appended after a fixed label.
        holder.tv_prove_name.setText("打款金额: "+data.get(position).getTranAmtVour());
        holder.rel_item_wrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the whole list, so the listener can look at entries other than the
                    // tapped one.
                    itemClickListener.OnItemClick(position,data);
                }
            }
        });
        holder.mRlMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The row's root view is passed along with the position captured at bind time.
                    itemClickListener.OnItemDeleteClick(holder.itemView, position);
                }
            }
        });
        // Every row shares one state listener, which is re-registered on each bind.
        holder.mRemoveDeleteLayout.setOnItemStateChangedListener(onItemStateChangedListener); //注册状态改变的监听器
        // This branch only ever hides the delete area; it never sets it back to visible.
        if (isFirbiddenDelete){
            holder.mRlMessageDelete.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_payprove, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_prove_logo;
        public TextView tv_prove_name;
        public TextView tv_prove_num;
        /**
         * rel_item_wrap receives the row-tap handler; mRlMessageDelete receives the delete-tap
         * handler.
         */
        public RelativeLayout mRlMessageDelete, rel_item_wrap;
        public RemoveDeleteLayout mRemoveDeleteLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_prove_logo = itemView.findViewById(R.id.iv_prove_logo);
            tv_prove_name = itemView.findViewById(R.id.tv_prove_name);
            tv_prove_num = itemView.findViewById(R.id.tv_prove_num);
            mRlMessageDelete = itemView.findViewById(R.id.rl_message_delete);
            mRemoveDeleteLayout = itemView.findViewById(R.id.prove_remove_delete_layout);
            rel_item_wrap = itemView.findViewById(R.id.rel_item_wrap);
        }
    }

    /**
     * OnItemClick handles taps on the row body, and OnItemDeleteClick handles taps on the delete
     * area.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, List<CheckPayProveBean> list);

        void OnItemDeleteClick(View view, int position);
    }
}
