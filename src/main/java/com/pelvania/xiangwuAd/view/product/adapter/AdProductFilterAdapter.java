/*
 * Shows one tag row per filter group in a RecyclerView and reports taps to a listener. Each row's
 * text is the name of the group's selected child option. Row backgrounds depend on a highlighted
 * position and a showing flag set through notifyUiSelected. The data list is replaced by
 * notifyData or updateDate, and each of these, like notifyUiSelected, triggers a full rebind.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;

import java.util.ArrayList;
import java.util.List;

public class AdProductFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Filter groups shown one per row; the constructor and both update methods store the caller's
     * list object itself.
     */
    private List<ProductFilterCaseBean> selectedEntities = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AdProductFilterAdapter(Context context,
                                    List<ProductFilterCaseBean> selectedEntities) {
        this.context = context;
        this.selectedEntities = selectedEntities;
    }


    @Override
    public int getItemCount() {
        return selectedEntities.size();
    }

    /**
     * A null argument keeps the current list object but empties it; since that object came from
     * the caller, the caller's list is emptied as well.
     */
    public void notifyData(List<ProductFilterCaseBean> selectedEntities){
        if(selectedEntities!=null) {
            this.selectedEntities = selectedEntities;
        }else {
            this.selectedEntities.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Row whose backgrounds follow isShowing; -1 means no row has been picked, and binding then
     * leaves all backgrounds untouched.
     */
    private int mPos = -1;
    private boolean isShowing = false;

    public void notifyUiSelected(int mPos, boolean isShowing){
        this.mPos = mPos;
        this.isShowing = isShowing;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder){
            // The listener captures the position at bind time and receives the full list plus the
            // tapped group's child options.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.OnItemClick(position, v, selectedEntities, selectedEntities.get(position).getCmsProdTypeReponseLTwo());
                    }
                }
            });
            // Scans every child; if several are selected the last one's name wins, and if none is,
            // the tag text is not set in this bind.
            for (int i=0;i<selectedEntities.get(position).getCmsProdTypeReponseLTwo().size();i++){
                if (selectedEntities.get(position).getCmsProdTypeReponseLTwo().get(i).isSelected()){
                    ((ViewHolder) viewHolder).tvProductTag.setText(selectedEntities.get(position).getCmsProdTypeReponseLTwo().get(i).getTypeName());
                }
            }

            if (mPos == -1){
                return;
            }
            // Example with mPos 2: isShowing true gives row 2 a white background and red-bordered
            // tag, the same look as rows 0, 1 and 3; isShowing false gives row 2 the grey filled
            // background and removes its border.
            if (mPos == position && isShowing){
                ((ViewHolder) viewHolder).linearProductBg.setBackgroundColor(context.getResources().getColor(R.color.white));
                ((ViewHolder) viewHolder).relProductTagWrap.setBackground(context.getResources().getDrawable(R.drawable.border_fc0000_4dp));
            }else if (mPos == position && !isShowing){
                ((ViewHolder) viewHolder).linearProductBg.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_f6f6f6_4dp));
                ((ViewHolder) viewHolder).relProductTagWrap.setBackground(null);
            }else{
                ((ViewHolder) viewHolder).linearProductBg.setBackgroundColor(context.getResources().getColor(R.color.white));
                ((ViewHolder) viewHolder).relProductTagWrap.setBackground(context.getResources().getDrawable(R.drawable.border_fc0000_4dp));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_filter_tag, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProductTag;
        public LinearLayout linearProductBg;
        public RelativeLayout relProductTagWrap;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductTag = itemView.findViewById(R.id.tv_product_tag);
            linearProductBg = itemView.findViewById(R.id.linear_product_bg);
            relProductTagWrap = itemView.findViewById(R.id.rel_product_tag_wrap);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, View view, List<ProductFilterCaseBean> selectedEntities, List<ProductFilterCaseBean.ProdTypeReponseLTwo> cmsProdTypeReponseLTwos);
    }

    /**
     * Unlike notifyData there is no null check: a null list is stored and the next getItemCount
     * call throws NullPointerException.
     */
    public void updateDate(List<ProductFilterCaseBean> selectedEntities) {
        this.selectedEntities = selectedEntities;
        notifyDataSetChanged();
    }

}
