/*
 * Shows the media requirements a user has added, one row per NewMediaListBean, each with a delete
 * icon. updateAddDate swaps in the caller's list and redraws every row. Each row's text joins
 * plate name, ad kind, times per day and a start-to-end date range with "|" separators, skipping
 * parts checkEmpty2 reports as empty, then drops a trailing separator. Tapping the delete icon
 * reports that row's position to the registered listener.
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
import com.pelvania.xiangwuAd.bean.NewMediaListBean;

import java.util.ArrayList;
import java.util.List;

public class NewMediaRequireAdapter extends RecyclerView.Adapter<NewMediaRequireAdapter.ViewHolder> {

    private Context context;
    public com.pelvania.xiangwuAd.view.product.adapter.NewMediaRequireAdapter.OnItemDeleteClickListener onItemDeleteClickListener;
    private List<NewMediaListBean> mediaListBeans = new ArrayList<>();

    public NewMediaRequireAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mediaListBeans == null ? 0 : mediaListBeans.size();
    }

    public void setOnItemDeleteClickListener(com.pelvania.xiangwuAd.view.product.adapter.NewMediaRequireAdapter.OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    /**
     * Keeps the given list by reference. A null list gives zero rows through getItemCount.
     */
    public void updateAddDate(List<NewMediaListBean> addList) {
        this.mediaListBeans = addList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //@class 媒体要求文本拼接
        StringBuilder stringBuffer = new StringBuilder();

        // For plate "A", kind "B", and empty times and end time, the builder holds "A|B|", which
        // the trailing trim below turns into "A|B".
        stringBuffer.append(StringUtils.checkEmpty2(mediaListBeans.get(position).plateName) ? "" : (mediaListBeans.get(position).plateName + "|"));
        stringBuffer.append(StringUtils.checkEmpty2(mediaListBeans.get(position).adKindName) ? "" : (mediaListBeans.get(position).adKindName + "|"));
        stringBuffer.append(StringUtils.checkEmpty2(mediaListBeans.get(position).timesOfDayName) ? "" : ("次数/天" + mediaListBeans.get(position).timesOfDayName + "|"));
        // Only endTime decides whether the range is added. startTime is joined as-is, with "到"
        // between the two dates and no separator after.
        stringBuffer.append(StringUtils.checkEmpty2(mediaListBeans.get(position).endTime) ? "" : mediaListBeans.get(position).startTime + "到" + mediaListBeans.get(position).endTime);
        holder.tv_media_require_name.setText(stringBuffer.toString());

        // The text is read back from the view and equals the builder's string.
        String tv_string = holder.tv_media_require_name.getText().toString();

        //@class 如果末尾是分隔符，去掉末尾的分隔符
        if (tv_string.endsWith("|")) {
            tv_string = tv_string.substring(0, tv_string.length() - 1);
            holder.tv_media_require_name.setText(tv_string);
        }

        // A fresh listener replaces the old one on each bind. Because updateAddDate redraws all
        // rows, every listener holds the position from the latest bind.
        holder.iv_delete_require.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.OnItemDeleteClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_require, parent, false);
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

    public interface OnItemDeleteClickListener {
        void OnItemDeleteClick(int pos);
    }
}
