/*
 * Shows payment-proof images as RecyclerView cells and, in mode "0", adds one add cell after them.
 * The mode string decides the cell count, which cell is the add cell, and whether each image shows
 * a delete button. Clicks on the add cell, on an image, or on its delete button go to optional
 * listeners, along with the position captured at bind time and the current list. Each image is
 * loaded from a fixed base address joined with its stored path. notifyDate swaps in a new list and
 * redraws every cell.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;

import java.util.ArrayList;
import java.util.List;

public class UploadPayPorveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> payProveImgList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public PicAddClickListener picAddClickListener;
    public PicDeleteClickListener picDeleteClickListener;
    private Context context;
    /**
     * Mode flag: "0" adds the trailing add cell and "1" hides delete buttons. A null or empty
     * value behaves like any mode other than "0" or "1": images with delete buttons and no add
     * cell.
     */
    public String type = "0";

    public UploadPayPorveAdapter(Context context, List<String> payProveImgList, String type) {
        this.context = context;
        this.payProveImgList = payProveImgList;
        this.type = type;
    }

    /**
     * Replaces the list reference, not its contents, then redraws every cell so that counts, view
     * types and captured positions are all recomputed.
     */
    public void notifyDate(List<String> payProveImgList) {
        this.payProveImgList = payProveImgList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the add cell and type 1 an image cell. In mode "0" the last position is the
        // add cell, so 4 images give 5 cells and position 4 is the add cell. A total of 36 cells
        // only comes from 35 images, so the same holds there. Every other position and mode gives
        // 1.
        int total = getItemCount();
        if (!TextUtils.isEmpty(type) && "0".equals(type)) {
            //最后一项为添加按钮
            if (total == 36) {
                if (payProveImgList.size() == 35) {
                    if (position == (total - 1)) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            } else {
                if (position == (total - 1)) {
                    return 0;
                }
            }
        }
        return 1;

    }

    @Override
    public int getItemCount() {
        // In mode "0" the count is the images plus one add cell, so a null list still shows the
        // add cell alone. Other modes count images only.
        if (!TextUtils.isEmpty(type) && "0".equals(type)) {
            if (payProveImgList == null) {
                return 1;
            } else {
                if (payProveImgList != null && payProveImgList.size() > 0) {
                    return payProveImgList.size() + 1;
                } else {
                    return payProveImgList.size() + 1;
                }
            }
        } else {
            return payProveImgList.size();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 selects the add layout and any other value selects the image layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pay_prove_add, viewGroup, false);
            return new PicPlusViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pay_prove_picselect, viewGroup, false);
            return new PicViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each listener is read at click time, so it may be set after binding. It receives the
        // position captured at bind time and the adapter's own list object.
        if (holder instanceof PicPlusViewHolder) {
            ((PicPlusViewHolder) holder).ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (picAddClickListener != null) {
                        picAddClickListener.picAddClick(position, payProveImgList);
                    }
                }
            });
        } else {
            if (holder instanceof PicViewHolder) {
                PicViewHolder picViewHolder = (PicViewHolder) holder;
                picViewHolder.iv_delpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (picDeleteClickListener != null) {
                            picDeleteClickListener.picDeleteClick(position, payProveImgList);
                        }
                    }
                });

                // Only mode "1" hides the delete button; mode "0" and any other value show it.
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    //详情--不可删除
                    picViewHolder.iv_delpic.setVisibility(View.GONE);
                } else {
                    picViewHolder.iv_delpic.setVisibility(View.VISIBLE);
                }

                // Image cells only exist at positions below the image count, since the add cell
                // comes last, so get(position) stays within the list.
                GlideLoadUtil.displayDetailImage("http://203.0.113.10:7301/" + payProveImgList.get(position), picViewHolder.iv_select_pic);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(position, payProveImgList);
                        }
                    }
                });
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, List<String> imgPathList);
    }

    public void setPicAddClickListener(PicAddClickListener picAddClickListener) {
        this.picAddClickListener = picAddClickListener;
    }

    public interface PicAddClickListener {
        void picAddClick(int position, List<String> imgPathList);
    }

    public void setPicDeleteClickListener(PicDeleteClickListener picDeleteClickListener) {
        this.picDeleteClickListener = picDeleteClickListener;
    }

    public interface PicDeleteClickListener {
        void picDeleteClick(int position, List<String> imgPathList);
    }


    public static class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_select_pic, iv_delpic;
        private RelativeLayout rl_root;

        public PicViewHolder(View view) {
            super(view);
            iv_select_pic = view.findViewById(R.id.iv_select_pic);
            iv_delpic = view.findViewById(R.id.iv_delpic);
            rl_root = view.findViewById(R.id.rl_root);
        }
    }

    public static class PicPlusViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_add;

        public PicPlusViewHolder(View view) {
            super(view);
            ll_add = view.findViewById(R.id.ll_add);
        }
    }
}
