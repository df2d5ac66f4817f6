/*
 * Lists second-level product types as tappable filter chips, shown red when selected and
 * near-black otherwise. When the adapter is built or updated, any entry flagged hidden switches it
 * to mEntities2, a list holding only the visible entries. Otherwise it shows the caller's list
 * directly. Nothing is shown while the tab is closed. A click hands the tapped position and
 * whichever list is on screen to the listener, which can call notifyData to clear or move the
 * selection.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;

import java.util.ArrayList;
import java.util.List;

public class MediaKindFilterAdapter extends RecyclerView.Adapter<MediaKindFilterAdapter.MediaFilterVH> {

    private OnItemClickListener mItemClickListener;
    private List<ProductFilterCaseBean.ProdTypeReponseLTwo> mEntities;
    private List<ProductFilterCaseBean.ProdTypeReponseLTwo> mEntities2 = new ArrayList<>();
    /**
     * Gates getItemCount: while false the adapter reports no rows, even with entries loaded.
     */
    private boolean isTabOpen = false;
    private int mPos = 0;
    /**
     * Chooses which list backs positions, counts and clicks. Nothing here sets it back to false,
     * so once any hidden entry has been seen, later updates always go through mEntities2.
     */
    private boolean isHaveGone = false;

    /**
     * With [A, B(hidden), C], mEntities2 becomes [A, C] and position 1 maps to C. A null or empty
     * list leaves mEntities null, and the count is zero.
     */
    public MediaKindFilterAdapter(List<ProductFilterCaseBean.ProdTypeReponseLTwo> entities, boolean isTabs) {
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).isHide()) {
                    isHaveGone = true;
                }
            }
        }
        if (isHaveGone) {
            for (int i = 0; i < entities.size(); i++) {
                if (!entities.get(i).isHide()) {
                    this.mEntities2.add(entities.get(i));
                }
            }
        } else {
            this.mEntities = entities;
        }

        isTabOpen = isTabs;
    }

    /**
     * Type 0 clears every selected flag. Type 1 clears them all and then selects pos, which must
     * be a valid index into entities. Any other type only redraws.
     */
    public void notifyData(List<ProductFilterCaseBean.ProdTypeReponseLTwo> entities, int type, int pos) {
        mPos = pos;
        if (type == 0) {
            for (int i = 0; i < entities.size(); i++) {
                // set(i, get(i)) stores the same object back and returns it, so the flag is
                // changed in place on the shared bean.
                ProductFilterCaseBean.ProdTypeReponseLTwo entity = entities.set(i, entities.get(i));
                entity.setSelected(false);
            }
        } else if (type == 1) {//type == 1为选中
            for (int i = 0; i < entities.size(); i++) {
                ProductFilterCaseBean.ProdTypeReponseLTwo entity = entities.set(i, entities.get(i));
                entity.setSelected(false);
            }
            ProductFilterCaseBean.ProdTypeReponseLTwo entity = entities.set(pos, entities.get(pos));
            entity.setSelected(true);
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MediaFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaFilterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_filter, parent, false));
    }

    /**
     * mEntities2 is cleared and rebuilt from the visible entries on each call while isHaveGone is
     * true, so each visible entry shows up once.
     */
    public void updateCheckStatus(List<ProductFilterCaseBean.ProdTypeReponseLTwo> entities, boolean isTabs) {
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).isHide()) {
                    isHaveGone = true;
                }
            }
        }
        // Rebuilding from scratch keeps positions in step with the new list. For example, removing
        // a hidden flag adds that entry back at its index.
        if (isHaveGone) {
            this.mEntities2.clear();
            for (int i = 0; i < entities.size(); i++) {
                if (!entities.get(i).isHide()) {
                    this.mEntities2.add(entities.get(i));
                }
            }
        } else {
            this.mEntities = entities;
        }
        isTabOpen = isTabs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MediaFilterVH holder, int position) {
        ProductFilterCaseBean.ProdTypeReponseLTwo entity;
        // Uses the same list choice as getItemCount and the click handler, so a position means the
        // same entry in all three.
        if (isHaveGone) {
            entity = mEntities2.get(position);
        } else {
            entity = mEntities.get(position);
        }
        // The selected state drives any state-based drawable in item_drawer_filter, while the text
        // colour is set explicitly for both states.
        holder.filterTxt.setSelected(entity.isSelected());
        if (entity.isSelected()) {
            holder.filterTxt.setTextColor(Color.parseColor("#FC0000"));
        } else {
            holder.filterTxt.setTextColor(Color.parseColor("#010203"));
        }
        String typeName = entity.getTypeName();
        if (typeName != null) {
            holder.filterTxt.setText(StringUtils.checkEmpty(typeName));
        }
        // The position is stored as a tag because the click listener is attached only once per
        // view. Reading the tag at click time gives the currently bound row instead of the row
        // from when the listener was created.
        holder.filterTxt.setTag(position);
        holder.filterTxt.setClickable(true);
        holder.filterTxt.setEnabled(true);
        if (!holder.filterTxt.hasOnClickListeners()) {
            holder.filterTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The tag is always an Integer set during binding, so the cast unboxes the
                        // current position.
                        int pos = (int) v.getTag();
                        if (isHaveGone) {
                            mItemClickListener.OnItemClick(v, pos, mEntities2);
                        } else {
                            mItemClickListener.OnItemClick(v, pos, mEntities);
                        }
                    }
                }
            });
        }
        if (entity.isHide()) {
            holder.filterTxt.setVisibility(View.GONE);
        } else {
            holder.filterTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size only when the chosen list is non-empty and the tab is open. For
        // example, 3 entries with the tab closed give 0.
        if (isHaveGone) {
            if (mEntities2 != null) {
                int itemCount = mEntities2.size();
                if (mEntities2 != null && mEntities2.size() > 0) {
                    if (isTabOpen) {
                        return itemCount;
                    } else {
                        return 0;
                    }
                }
            }
        } else {
            if (mEntities != null) {
                int itemCount = mEntities.size();
                if (mEntities != null && mEntities.size() > 0) {
                    if (isTabOpen) {
                        return itemCount;
                    } else {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The list passed in is the one the position indexes, either filtered or full, so the callee
     * can pass it straight back to notifyData.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position, List<ProductFilterCaseBean.ProdTypeReponseLTwo> mEntities);
    }

    public static class MediaFilterVH extends RecyclerView.ViewHolder {

        public TextView filterTxt;

        public MediaFilterVH(View view) {
            super(view);
            filterTxt = view.findViewById(R.id.drawer_filter_content_txt);
        }
    }
}
