/*
 * Shows a RecyclerView of broadcast media requirements, each row a one-line summary with a delete
 * icon. Callers pass a new list through updateAddDate, which redraws every row. Delete taps reach
 * the registered listener along with the row position. The adapter itself never removes items from
 * its list.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.annotation.SuppressLint;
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
import com.pelvania.xiangwuAd.bean.BroadCastMediaBean;

import java.util.ArrayList;
import java.util.List;

public class BroadMediaRequireAdapter extends RecyclerView.Adapter<BroadMediaRequireAdapter.ViewHolder> {

    private Context context;
    private List<BroadCastMediaBean> mediaListBeans = new ArrayList<>();

    public BroadMediaRequireAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list passed to updateAddDate is reported as zero rows.
        return mediaListBeans == null ? 0 :mediaListBeans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_require, parent, false);
        return new ViewHolder(view);
    }

    public void updateAddDate(List<BroadCastMediaBean> data) {
        this.mediaListBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BroadMediaRequireAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Joins the non-empty fields in order: the quencyStr text, the columnStr text, the
        // timesOfDayName after the prefix "时段", and the start and end times joined by "到". Each of
        // the first three segments ends with a bar, so quencyStr "A" and columnStr "B" with the
        // rest empty give "A|B|".
        holder.tv_media_require_name.setText(
                (StringUtils.checkEmpty2((mediaListBeans.get(position).quencyStr)) ? "" : mediaListBeans.get(position).quencyStr + "|") +
                        (StringUtils.checkEmpty2((mediaListBeans.get(position).columnStr)) ? "" : mediaListBeans.get(position).columnStr + "|") +
                        (StringUtils.checkEmpty2((mediaListBeans.get(position).timesOfDayName)) ? "" : "时段" + mediaListBeans.get(position).timesOfDayName + "|") +
                        (StringUtils.checkEmpty2((mediaListBeans.get(position).endTime)) ? "" : mediaListBeans.get(position).startTime + "到" + mediaListBeans.get(position).endTime)
        );
        // Reads back the text just set and drops one trailing bar, so "A|B|" becomes "A|B". When
        // the time segment is present the text has no trailing bar and is kept as is.
        String trim = holder.tv_media_require_name.getText().toString();
        if (trim.endsWith("|")) {
            String substring = trim.substring(0, trim.length() - 1);
            holder.tv_media_require_name.setText(substring);
        }
        holder.iv_delete_require.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    // The position is the one captured when the row was bound, and with no
                    // listener set the tap does nothing.
                    onItemDeleteClickListener.OnItemDeleteClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_media_require_name;
        public ImageView iv_delete_require;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_media_require_name = itemView.findViewById(R.id.tv_media_require_name);
            iv_delete_require = itemView.findViewById(R.id.iv_delete_require);
        }
    }
    public OnItemDeleteClickListener onItemDeleteClickListener;
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }
    public interface OnItemDeleteClickListener{
        void OnItemDeleteClick(int position);
    }
}
