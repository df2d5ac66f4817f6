/*
 * Backs a plain ListView of strings with one row highlighted in red and the others in the dark
 * default colour. Callers push a new list together with the index to highlight through
 * refreshData, which copies the strings and redraws; getView then compares each row's position
 * with that stored index.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvania.xiangwuAd.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class UserItemControllerAdapter extends BaseAdapter {
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * refreshData sets one.
     */
    private int position = -1;
    /**
     * The activity is held only through a SoftReference and is read with get() whenever a row is
     * inflated or coloured.
     */
    private final SoftReference<Activity> context;
    private List<String> dataList = new ArrayList<>();
    public UserItemControllerAdapter( Activity context) {
        this.context = new SoftReference<>(context);
    }
    @Override
    public int getCount() {
        // The list is created at construction and only cleared and refilled afterwards, so the
        // count is its current size.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates and caches the TextView in a holder only for a new row; recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context.get()).inflate(R.layout.item_listtext, parent, false);
            viewHolder.textView = convertView.findViewById(R.id.textView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // The colour is set on every call, so a recycled view takes the colour of its new row.
        if (this.position == position) {
            viewHolder.textView.setTextColor(context.get().getResources().getColor(R.color.color_FC0001));
        } else {
            viewHolder.textView.setTextColor(context.get().getResources().getColor(R.color.color_010203));
        }
        // Text comes from the adapter's own copy, which refreshData fills.
        viewHolder.textView.setText(dataList.get(position));
        return convertView;
    }

    /**
     * The highlight index is stored even for a null or empty list, but then the old rows stay and
     * no redraw is requested, so the new highlight shows only on a later redraw.
     */
    public void refreshData(List<String> dataList, int currentPosition) {
        this.position = currentPosition;
        if (dataList != null && dataList.size() > 0) {
            // Copies the caller's strings into the adapter's own list, so later changes to the
            // caller's list do not alter the rows.
            this.dataList.clear();
            this.dataList.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
