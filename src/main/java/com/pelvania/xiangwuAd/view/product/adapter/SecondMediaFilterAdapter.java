/*
 * Shows second-level type options, each carrying two flags: selected for the pending choice and
 * confirm for the committed one. isItemClick picks which flag a row displays: bold text and a
 * visible check icon for the flagged item. A tap sends the view, position and whole list to the
 * listener, which changes flags and then refreshes through updateDate or confirmSelectData.
 * confirmSelectData copies confirm into selected, discarding pending choices. resetSelectedData
 * makes "全部" both selected and confirmed. getSelectedData and getSelectName read the selected
 * flag.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;

import java.util.ArrayList;
import java.util.List;

public class SecondMediaFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SecondMediaFilterAdapter.OnItemClickListener mItemClickListener;
    private List<ProductFilterCaseBean.ProdTypeReponseLTwo> list = new ArrayList<>();
    /**
     * Kept between calls and never cleared. If a later call finds no selected item, it returns the
     * value from an earlier call, or "" if there never was one.
     */
    private String result = "";
    private String resultName = "";
    private boolean isItemClick;

    public SecondMediaFilterAdapter(Context context, List<ProductFilterCaseBean.ProdTypeReponseLTwo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_filter, parent, false);
        return new SecondMediaFilterAdapter.ViewHolder(view);
    }

    //重置数据
    public void resetSelectedData() {
        // "全部" becomes both selected and confirmed, and every other item loses both flags. For
        // example, with B confirmed, the result is 全部 only. getTypeName must be non-null.
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).getTypeName().equals("全部")) {
                list.get(x).setSelected(true);
                list.get(x).setConfirm(true);
            } else {
                list.get(x).setSelected(false);
                list.get(x).setConfirm(false);
            }

        }
        notifyDataSetChanged();
    }


    //更新数据
    public void updateDate(List<ProductFilterCaseBean.ProdTypeReponseLTwo> list, boolean isItemClick) {
        // Replaces the list reference and the display mode together, then redraws all rows from
        // the new list.
        this.list = list;
        this.isItemClick = isItemClick;
        notifyDataSetChanged();
    }

    //按确认状态同步选中状态
    public void confirmSelectData(boolean isItemClick) {
        // Rolls the pending choice back to the committed one. For example, with A confirmed and B
        // selected, the result is A selected and confirmed, and B cleared.
        this.isItemClick = isItemClick;
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).isConfirm()) {
                list.get(x).setSelected(true);
                list.get(x).setConfirm(true);
            } else {
                list.get(x).setSelected(false);
                list.get(x).setConfirm(false);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof SecondMediaFilterAdapter.ViewHolder) {
            ViewHolder holder = (SecondMediaFilterAdapter.ViewHolder) holder1;
            holder.tv_filter_name.setText(list.get(position).getTypeName());
            // When true, rows show the committed confirm flag. When false, they show the pending
            // selected flag.
            if (isItemClick) {
                if (list.get(position).isConfirm()) {
                    holder.tv_filter_name.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.iv_filter_select.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_filter_name.setTypeface(Typeface.DEFAULT);
                    holder.iv_filter_select.setVisibility(View.INVISIBLE);
                }
            } else {
                if (list.get(position).isSelected()) {
                    holder.tv_filter_name.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.iv_filter_select.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_filter_name.setTypeface(Typeface.DEFAULT);
                    holder.iv_filter_select.setVisibility(View.INVISIBLE);
                }
            }

            // A new listener is set on every bind and captures this bind's position. The listener
            // gets the live list, so flags it changes are what later binds read.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.OnItemClick(v, position, list);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // list must be non-null. The constructor and updateDate store whatever they are given.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_filter_name;
        public ImageView iv_filter_select;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_filter_name = (TextView) itemView.findViewById(R.id.tv_filter_name);
            iv_filter_select = (ImageView) itemView.findViewById(R.id.iv_filter_select);

        }
    }

    //定义接口
    public interface OnItemClickListener {
        void OnItemClick(View view, int position, List<ProductFilterCaseBean.ProdTypeReponseLTwo> data);
    }

    //提供set方法
    public void setItemClickListener(SecondMediaFilterAdapter.OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    //获得选中
    public String getSelectedData() {
        // No early break, so the last selected item in list order decides the id. getSelectName
        // scans the same way for the name.
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).isSelected()) {
                result = list.get(x).getTypeId();
            }
        }
        return result;
    }

    //获得选中
    public String getSelectName() {
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).isSelected()) {
                resultName = list.get(x).getTypeName();
            }
        }
        return resultName;
    }
}
