/*
 * Lists TV media requirements as one-line summaries, each with a delete icon that reports its
 * position through OnItemDeleteClickListener. The list starts empty, so the adapter can be
 * attached before updateAddDate supplies data, and getItemCount also treats a null list as zero
 * rows. Binding joins up to four optional parts with "|" and then trims one trailing separator.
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

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.TvMediaListBean;

import java.util.ArrayList;
import java.util.List;

public class TvMediaRequireAdapter extends RecyclerView .Adapter<TvMediaRequireAdapter.ViewHolder>{
    private Context context;
    /**
     * Starts as an empty list rather than null, so the first layout pass shows zero rows.
     */
    private List<TvMediaListBean> mediaListBeans =  new ArrayList<>();
    public TvMediaRequireAdapter(Context context) {
        this.context=context;
    }


    @Override
    public int getItemCount() {
        return mediaListBeans ==null?0: mediaListBeans.size();
    }

    public OnItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    /**
     * Replaces the list reference and rebinds every row; passing null shows nothing, because
     * getItemCount returns 0 for it.
     */
    public void updateAddDate(List<TvMediaListBean> tvMediaListBeans){
        this.mediaListBeans =tvMediaListBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each part is left out when checkEmpty2 flags it and otherwise ends with "|": channel
        // name, column name, and duration written as 时长<timeDur>s. The time range
        // startTime到endTime has no separator, and whether it appears depends only on endTime.
        // Example: channel "A", column "B", empty timeDur and empty endTime give "A|B|".
        holder.tv_media_require_name.setText((StringUtils.checkEmpty2(mediaListBeans.get(position).channelName)?"":mediaListBeans.get(position).channelName+"|")
                +(StringUtils.checkEmpty2(mediaListBeans.get(position).columnName)?"":mediaListBeans.get(position).columnName+"|")
                +(StringUtils.checkEmpty2(mediaListBeans.get(position).timeDur)?"":"时长"+mediaListBeans.get(position).timeDur+"s|")
                +(StringUtils.checkEmpty2(mediaListBeans.get(position).endTime)?"":mediaListBeans.get(position).startTime+"到"+mediaListBeans.get(position).endTime)
        );
        // Reading the text back and dropping one final "|" turns "A|B|" into "A|B". Text that ends
        // with the time range is left unchanged.
        String remindInfo = holder.tv_media_require_name.getText().toString();
        if (remindInfo.endsWith("|")){
            String s = remindInfo.substring(0, remindInfo.length()-1);
            holder.tv_media_require_name.setText(s);
        }

        holder.iv_delete_require.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener!=null){
                    // Only the position is reported; removing the entry and calling updateAddDate
                    // is up to the listener.
                    onItemDeleteClickListener.OnItemDeleteClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_media_require, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_media_require_name;
        public ImageView iv_delete_require;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_media_require_name = itemView.findViewById(R.id.tv_media_require_name);
            iv_delete_require = itemView.findViewById(R.id.iv_delete_require);
        }

    }
    public  interface OnItemDeleteClickListener {
        void OnItemDeleteClick(int position);
    }
}
