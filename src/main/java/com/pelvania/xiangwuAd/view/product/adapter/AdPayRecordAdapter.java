/*
 * Supplies a RecyclerView with pay-record rows inflated from item_pay_record. The row count is
 * fixed at three and binding sets no data, so each row shows only what the layout itself defines.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;

public class AdPayRecordAdapter extends RecyclerView.Adapter<AdPayRecordAdapter.ViewHolder>{

    private Context context;

    public AdPayRecordAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // Fixed at three whatever data exists, so the list always has exactly three rows.
        return 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_record, parent, false);
        AdPayRecordAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
