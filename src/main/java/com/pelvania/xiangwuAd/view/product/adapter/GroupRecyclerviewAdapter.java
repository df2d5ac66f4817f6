package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.product.GroupBaseViewHolder;

/**
 * 分组列表：每组依次是头部（可选）、子项、尾部（可选）。没有任何条目时显示一个空视图。
 */
public abstract class GroupRecyclerviewAdapter extends RecyclerView.Adapter<GroupBaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    protected Context mContext;

    public GroupRecyclerviewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(GroupBaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(GroupBaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(GroupBaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * 空列表时显示的视图
     */
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.empty_view, parent, false);
    }

    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int countItems() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * @return {groupPosition, type, childPosition}
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int size = countGroupItem(group);
            if (position < start + size) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[]{group, TYPE_HEADER, -1};
                    }
                    offset--;
                }
                if (offset < getChildrenCount(group)) {
                    return new int[]{group, TYPE_CHILD, offset};
                }
                return new int[]{group, TYPE_FOOTER, -1};
            }
            start += size;
        }
        return new int[]{-1, TYPE_EMPTY, -1};
    }

    @Override
    public int getItemCount() {
        int count = countItems();
        return count == 0 ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (countItems() == 0) {
            return TYPE_EMPTY;
        }
        return locate(position)[1];
    }

    @NonNull
    @Override
    public GroupBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            view = getEmptyView(parent);
        } else {
            int layout;
            if (viewType == TYPE_HEADER) {
                layout = getHeaderLayout(viewType);
            } else if (viewType == TYPE_FOOTER) {
                layout = getFooterLayout(viewType);
            } else {
                layout = getChildLayout(viewType);
            }
            view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        return new GroupBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupBaseViewHolder holder, int position) {
        if (countItems() == 0) {
            return;
        }
        int[] item = locate(position);
        if (item[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, item[0]);
        } else if (item[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, item[0]);
        } else if (item[1] == TYPE_CHILD) {
            onBindChildViewHolder(holder, item[0], item[2]);
        }
    }
}
