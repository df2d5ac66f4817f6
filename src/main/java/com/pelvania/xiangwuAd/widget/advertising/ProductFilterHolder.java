/*
 * ViewHolder for one group of a product filter list. initViews binds the group at the given index:
 * it shows the title, puts the group's second-level options in a three-column grid backed by a new
 * MediaKindFilterAdapter, and posts the whole list on EventBus. The holder keeps that list and the
 * index, so a later header tap can flip the group's isTabOpen, pass the new state to the adapter
 * and turn the arrow. Tapping an unselected option selects it and posts an EventBean; tapping a
 * selected one only clears it. initViews must run before any header tap, because the tap handler
 * reads what it set.
 */
package com.pelvania.xiangwuAd.widget.advertising;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.FilterItemData;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;
import com.pelvania.xiangwuAd.bean.ProductFilterSelectBean;
import com.pelvania.xiangwuAd.view.product.adapter.MediaKindFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductFilterHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private MediaKindFilterAdapter mediaKindFilterAdapter;
    private ImageView mediaMoreImg;//折叠类型
    private ProductFilterSelectBean productFilterSelectBean = new ProductFilterSelectBean();



    private List<ProductFilterCaseBean> currentKindBeanListBean = new ArrayList<>();//当前全部列表
    private TextView titleHeadName;
    private LinearLayout linear_drawer_head;
    /**
     * Index of this holder's group within currentKindBeanListBean; initViews sets it and
     * unfoldcity reads it.
     */
    private int currentPos = 0;
    private boolean isSelectMediaTypeAll = false;
    private List<FilterItemData> filterItemDataList = new ArrayList<>();
    /**
     * Options are laid out in three columns; the decoration color -1 is opaque white in ARGB and
     * is painted over each divider strip.
     */
    public ProductFilterHolder(View itemView, Context context) {
        super(itemView);
        titleHeadName = itemView.findViewById(R.id.head_title_name);
        linear_drawer_head = itemView.findViewById(R.id.linear_drawer_head);
        mediaMoreImg = itemView.findViewById(R.id.imageview_more);
        recyclerView = itemView.findViewById(R.id.head_list_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(
                new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(
                new GirdItemDecoration(context, -1));

    }

    //是否折叠
    private void initShowHide() {
        // Registered at the end of initViews, after the adapter exists; each rebind replaces the
        // previous listener.
        linear_drawer_head.setOnClickListener(v -> unfoldcity());
    }


    //刷新列表状态

    private void unfoldcity() {
        // Flips the group's open state. set(currentPos, same bean) returns the bean that was at
        // that index, which is the same object, so setTabOpen changes it in place and the list
        // contents stay as they were.
        if (currentKindBeanListBean.get(currentPos).isTabOpen()) {
            //折叠
            currentKindBeanListBean.set(currentPos, currentKindBeanListBean.get(currentPos)).setTabOpen(false);
            mediaKindFilterAdapter.updateCheckStatus(currentKindBeanListBean.get(currentPos).getCmsProdTypeReponseLTwo(), currentKindBeanListBean.get(currentPos).isTabOpen());
        } else {
            //展开
            currentKindBeanListBean.set(currentPos, currentKindBeanListBean.get(currentPos)).setTabOpen(true);
            mediaKindFilterAdapter.updateCheckStatus(currentKindBeanListBean.get(currentPos).getCmsProdTypeReponseLTwo(), currentKindBeanListBean.get(currentPos).isTabOpen());
        }
        // rotationBy is relative, so every tap turns the arrow a further 180 degrees over 500 ms;
        // initViews resets the rotation to 0.
        ViewCompat.animate(mediaMoreImg).rotationBy(180).setDuration(500).start();
    }

    public void initViews(String headTitleName, List<ProductFilterCaseBean> data, int position) {
        // A null title returns early and leaves the views as the previous bind left them.
        if (headTitleName == null) return;
        // position must be a valid index into data; a hidden group collapses its header and grid
        // but is still bound.
        if (data.get(position).isHide()) {
            linear_drawer_head.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            linear_drawer_head.setVisibility(View.VISIBLE);
        }
        currentPos = position;
        currentKindBeanListBean = data;
        if (TextUtils.isEmpty(headTitleName)) {
            titleHeadName.setText("标题");
        } else titleHeadName.setText(headTitleName);
        //可显示
        titleHeadName.setVisibility(View.VISIBLE);
        mediaMoreImg.setVisibility(View.VISIBLE);
        //绑定的一级列表打开
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Opens only this holder's group; other groups keep their fold state.
                if (i == position) data.get(i).setTabOpen(true);
            }
        }
        mediaMoreImg.setImageResource(R.mipmap.drawer_up);
        mediaMoreImg.setRotation(0f);
        // Posts the whole list with code 1002 after this group is opened, so listeners see the
        // open state.
        EventBus.getDefault().post(new EventBean(Constants.PRODUCT_FILTER_EVENT_KEY, 0, 100, data));
        // A new adapter is built on every bind from this group's second-level list; the group is
        // open because of the loop above.
        mediaKindFilterAdapter = new MediaKindFilterAdapter(data.get(position).getCmsProdTypeReponseLTwo(), data.get(position).isTabOpen());
        mediaKindFilterAdapter.setItemClickListener(((view, pos, lists) -> {
            // lists is the adapter's own option list; deselecting only notifies the adapter with
            // flag 0 and posts no event.
            if (lists.get(pos).isSelected()) {
                lists.get(pos).setSelected(false);
                mediaKindFilterAdapter.notifyData(lists, 0, pos);
            } else {
                lists.get(pos).setSelected(true);
                mediaKindFilterAdapter.notifyData(lists, 1, pos);
                /*******同组互斥点击设置******/
                FilterItemData filterItemData = new FilterItemData();
                // filterItemData is always posted, but it is filled only for an option not named
                // 全部 whose mutexIds is non-empty; otherwise its fields keep their defaults.
                if (!"全部".equals(lists.get(pos).getTypeName())) {
                    if (!TextUtils.isEmpty(lists.get(pos).getMutexIds())) {
                        filterItemData.setItemPos(pos);
                        filterItemData.setCurrentId(lists.get(pos).getMutexIds());
                        filterItemData.setParentId(lists.get(pos).getParentId());
                        filterItemData.setTypeId(lists.get(pos).getTypeId());
                    }
                }
                // Calling equals on the literal "1" means a null mediaType takes the 1007 branch
                // instead of throwing.
                if ("1".equals(lists.get(pos).getMediaType())) {//媒体类型
                    EventBus.getDefault().post(new EventBean(Constants.PRODUCT_CHANGE_MEDIA_TYPE, lists.get(pos).getTypeIds(), lists.get(pos).getMutexIds(), pos, filterItemData, lists.get(pos).getTypeName()));
                } else {
                    //媒体类型的二级ID
                    EventBus.getDefault().post(new EventBean(1007, lists.get(pos).getTypeIds(), lists.get(pos).getMutexIds(), pos, filterItemData, lists.get(pos).getParentId()));
                }
            }
        }));

        recyclerView.setAdapter(mediaKindFilterAdapter);
        initShowHide();
    }
}
