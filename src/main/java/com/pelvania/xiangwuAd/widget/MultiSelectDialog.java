/*
 * A bottom sheet that shows a MultiSelectBean tree, read from the arguments, in a RecyclerView.
 * rows is the flattened list the adapter reads: each root, followed by the direct children of any
 * root in expanded. buildRows rebuilds it after every expand or collapse. Clicking a leaf sets
 * selected, which drives the highlight and tick. It also reports the leaf's index among its
 * siblings, its label and the bean.
 */
package com.pelvania.xiangwuAd.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多级选择（如行业）：arguments 的 "controller_list" 为 MultiSelectBean 树。
 * 点有子项的一级展开/收起其子项，点末级项选中它并回调 (在同级中的位置, 名称, 数据)。
 */
public class MultiSelectDialog extends BaseTipsDialog {

    private String pageTitle;
    /**
     * Starts empty, so missing arguments leave the sheet with no rows instead of a null list.
     */
    private List<MultiSelectBean> rootList = new ArrayList<>();
    /** 展开的一级项 */
    private final Set<MultiSelectBean> expanded = new HashSet<>();
    /** 当前显示的行：一级项及展开的子项 */
    private final List<MultiSelectBean> rows = new ArrayList<>();
    /**
     * Compared by identity in onBindViewHolder. Only the exact object clicked is highlighted, and
     * only one at a time.
     */
    private MultiSelectBean selected;
    private RecyclerView.Adapter<RowHolder> mAdapter;
    private OnItemClickListener onItemClickListener;

    public MultiSelectDialog(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        // An unchecked cast of the serialized list. A missing bundle or key keeps the empty
        // rootList.
        List<MultiSelectBean> list = getArguments() == null ? null
                : (List<MultiSelectBean>) getArguments().getSerializable("controller_list");
        if (list != null) {
            rootList = list;
        }
        ((TextView) view.findViewById(R.id.tv_multi_title)).setText("选择" + (pageTitle == null ? "" : pageTitle));
        view.findViewById(R.id.tv_multi_cancel).setOnClickListener(v -> dismissDialog());
        RecyclerView recyclerView = view.findViewById(R.id.multi_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // More than eight roots caps the list at 360dp. This reads rootList only at setup, so
        // expanding children later does not change the cap.
        if (rootList.size() > 8) {
            recyclerView.getLayoutParams().height = ScreenUtils.dip2px(360);
        }
        mAdapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_select, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                MultiSelectBean bean = rows.get(position);
                // Roots and children are told apart by rootList.contains, which uses equals. This
                // sets the 16dp versus 36dp indent.
                boolean isRoot = rootList.contains(bean);
                holder.tvName.setText(bean.getListLabel());
                holder.tvName.setPadding(ScreenUtils.dip2px(isRoot ? 16 : 36), 0, 0, 0);
                holder.tvName.setTextColor(getResources().getColor(bean == selected ? R.color.color_1A66FF : R.color.color_010203));
                // Parents show the expand state. Leaves show a tick only when they are the
                // selected bean.
                if (hasChildren(bean)) {
                    holder.tvState.setText(expanded.contains(bean) ? "－" : "＋");
                } else {
                    holder.tvState.setText(bean == selected ? "✓" : "");
                }
                // Re-set on every bind, so a recycled holder always clicks the bean it currently
                // shows.
                holder.itemView.setOnClickListener(v -> onRowClick(bean));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter exists, because buildRows calls notifyDataSetChanged on it.
        buildRows();
    }

    private boolean hasChildren(MultiSelectBean bean) {
        return bean.getChildren() != null && bean.getChildren().size() > 0;
    }

    private void buildRows() {
        rows.clear();
        for (MultiSelectBean bean : rootList) {
            rows.add(bean);
            // A collapsed root, or one without children, adds only itself.
            if (expanded.contains(bean) && hasChildren(bean)) {
                rows.addAll(bean.getChildren());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onRowClick(MultiSelectBean bean) {
        if (hasChildren(bean)) {
            // Set.remove returns false when the bean was absent, so this one branch toggles:
            // expanded roots collapse, others expand.
            if (!expanded.remove(bean)) {
                expanded.add(bean);
            }
            buildRows();
            return;
        }
        // Replaces any earlier selection and leaves the sheet open; closing after a pick is up to
        // the listener.
        selected = bean;
        mAdapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(siblingIndex(bean), bean.getListLabel(), bean);
        }
    }

    /** 在同级中的位置 */
    private int siblingIndex(MultiSelectBean bean) {
        // For roots [A, B], where A has children [x, y], clicking y reports 1 and clicking B also
        // reports 1. A bean found in no list gives -1.
        int index = rootList.indexOf(bean);
        if (index >= 0) {
            return index;
        }
        for (MultiSelectBean root : rootList) {
            if (hasChildren(root) && root.getChildren().contains(bean)) {
                return root.getChildren().indexOf(bean);
            }
        }
        return -1;
    }

    public void setOnItemClickListeren(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String name, MultiSelectBean data);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvState;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
