/*
 * Callback contract with three hooks, each given a view and a position: click, long click and
 * sub-view click.
 */
package com.pelvania.xiangwuAd.widget.advertising;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onItemClick(View view, int pos);
    void onItemLongClick(View view, int pos);
    void onItemSubViewClick(View view,int pos);
}
