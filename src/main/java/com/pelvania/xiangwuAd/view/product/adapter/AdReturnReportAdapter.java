/*
 * Lists plain text rows in a RecyclerView, reading them from one of two string lists chosen by a
 * type code. The code "1" selects the TV list and "2" selects the media list. Each update method
 * swaps in its own list, records the type and redraws the whole view, so the last update call
 * decides which list is shown.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;

import java.util.ArrayList;
import java.util.List;

public class AdReturnReportAdapter extends RecyclerView.Adapter<AdReturnReportAdapter.ViewHolder> {
    private List<String> tvList = new ArrayList<>();
    private List<String> mediaList = new ArrayList<>();
    private Context context;
    private String isWhichType = "";
    public AdReturnReportAdapter(Context context, String isWhichType) {
        this.context = context;
        this.isWhichType = isWhichType;
    }

    @Override
    public int getItemCount() {
        // Any type other than "1" or "2" gives zero rows, and a null list also counts as zero, so
        // nothing is bound.
        if (!TextUtils.isEmpty(isWhichType) && "1".equals(isWhichType)) {
            return tvList != null ? tvList.size() : 0;
        } else if (!TextUtils.isEmpty(isWhichType) && "2".equals(isWhichType)) {
            return mediaList != null ? mediaList.size() : 0;
        } else {
            return 0;
        }
    }

    /**
     * Replaces only the media list; a TV list kept from earlier calls stays in place but is not
     * shown while the type is "2".
     */
    public void updateMediaData(List<String> data, String isWhichType) {
        this.mediaList = data;
        this.isWhichType = isWhichType;
        notifyDataSetChanged();
    }

    public void updateTvData(List<String> data, String isWhichType) {
        this.tvList = data;
        this.isWhichType = isWhichType;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(isWhichType) && "1".equals(isWhichType)){
            // The position is within range because getItemCount read the same list for this type.
            holder.tvAdReturnTxt.setText(tvList.get(position));
        } else if (!TextUtils.isEmpty(isWhichType) && "2".equals(isWhichType)){
            holder.tvAdReturnTxt.setText(mediaList.get(position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_return, parent, false);
        return new ViewHolder(view);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvAdReturnTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAdReturnTxt = itemView.findViewById(R.id.tv_ad_return_txt);
        }
    }
}
