/*
 * Shows a list of product example cases, each row holding a name plus either a single image or a
 * video player, chosen by the item's content field: "0" means image, "1" means video, and any
 * other non-empty value hides the media area. onBindViewHolder reads the ProductExampleBean at
 * each position and sets which views are visible, loading the image through GlideLoadUtil or
 * setting up the JzvdStd player through playVideo. Taps are passed outward through two listener
 * interfaces, one for images and one for video covers. The list is replaced as a whole by
 * notifyData, which rebinds every row.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductExampleBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCaseAdapter extends RecyclerView.Adapter<ProductCaseAdapter.ViewHolder> {
    private Context context;
    private List<ProductExampleBean> productExampleBeans = new ArrayList<>();
    private boolean isPause = false;
    /**
     * Holds the last image path chosen for an image row. It is shared across all rows, so it keeps
     * its old value until a later bind replaces it.
     */
    private String currentImg = "";

    /**
     * Called with the tapped adapter position and the item's full contentPath, which is not the
     * single image shown in the row.
     */
    public interface OnItemClickListener {
        void OnItemClick(int pos, String content);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Called with an empty title, the video's contentPath and its cover image URL when the video
     * cover area is tapped.
     */
    public interface OnVideoClickListener {
        void OnVideoClick(String appTitle, String contentPath, String videoImage);
    }

    public OnVideoClickListener onVideoClickListener;

    /**
     * The list is kept by reference rather than copied, and getItemCount calls size() on it, so a
     * null list fails as soon as the RecyclerView asks for a count.
     */
    public ProductCaseAdapter(Context context, List<ProductExampleBean> productExampleBeans) {
        this.context = context;
        this.productExampleBeans = productExampleBeans;
    }

    /**
     * 播放/准备视频
     */
    private void playVideo(final JzvdStd video, String title, String url, String imageCoverUrl) {
        // Loads the cover into the player's poster view, showing a placeholder while loading and
        // an error icon on failure. It then gives the player the URL and title, which prepares
        // playback without starting it.
        Glide.with(context)
                .load(imageCoverUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.prod_list_no_image)
                        .error(R.mipmap.product_icon_error)
                        .skipMemoryCache(false)).into(video.posterImageView);
        video.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        video.setUp(url, title);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_case, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return productExampleBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // StringUtils.checkEmpty turns a missing name into the text it returns for empty input, so
        // setText does not get a null name.
        holder.tv_case_name.setText(StringUtils.checkEmpty(productExampleBeans.get(position).examplesName));
        // 判断是否为空
        if (!TextUtils.isEmpty(productExampleBeans.get(position).content)) {
            // The wrapper is made visible on every non-empty bind because a recycled holder may
            // have been hidden by the default branch on an earlier item.
            holder.frameLayoutWrap.setVisibility(View.VISIBLE);
            switch (productExampleBeans.get(position).content) {
                //图片
                case "0":
                    //图片类型
                    holder.video_view.setVisibility(View.GONE);
                    holder.iv_product_case.setVisibility(View.VISIBLE);
                    if ("355001".equals(productExampleBeans.get(position).examplesType)) {
                        holder.iv_product_case.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holder.iv_product_case.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // With several comma-separated paths, only the second is displayed. For
                    // example, "a.jpg,b.jpg" splits into two parts, so b.jpg is shown. When the
                    // split gives fewer than two parts, such as "a.jpg,", currentImg is not
                    // replaced before it is displayed.
                    if (!TextUtils.isEmpty(productExampleBeans.get(position).contentPath)
                            && productExampleBeans.get(position).contentPath.contains(",")) {
                        String[] imgs = productExampleBeans.get(position).contentPath.split(",");
                        if (imgs != null && imgs.length > 1) {
                            currentImg = imgs[1];
                        }
                        GlideLoadUtil.displayListImage(currentImg, holder.iv_product_case);
                    } else {
                        currentImg = productExampleBeans.get(position).contentPath;
                        GlideLoadUtil.displayListImage(currentImg, holder.iv_product_case);
                    }
                    // position is captured when the row is bound. The listener reports that index
                    // and the unsplit contentPath, for example "a.jpg,b.jpg".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.OnItemClick(position, productExampleBeans.get(position).contentPath);
                            }
                        }
                    });
                    break;
                case "1":
                    //视频
                    holder.iv_product_case.setVisibility(View.GONE);
                    holder.video_view.setVisibility(View.VISIBLE);
                    // The video row shows only the cover and prepared player; playback itself is
                    // left to JzvdStd's own controls or to the video click listener.
                    playVideo(holder.video_view, "", productExampleBeans.get(position).contentPath, productExampleBeans.get(position).appCoverImage);
                    holder.video_view.posterImageView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.video_view.bottomProgressBar.setProgressDrawable(null);
                    // These casts require the JzvdStd layout to put the back button and the poster
                    // inside RelativeLayouts; any other parent type throws ClassCastException
                    // here.
                    RelativeLayout back_layout = (RelativeLayout) holder.video_view.backButton.getParent();
                    back_layout.setBackground(null);
                    RelativeLayout top_container = (RelativeLayout) holder.video_view.posterImageView.getParent();
                    top_container.setBackgroundColor(context.getResources().getColor(R.color.white));
                    // Only the cover overlay handles the tap, so the host decides how to open the
                    // video, using contentPath and appCoverImage from the item bound at this
                    // position.
                    holder.linearVideoCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onVideoClickListener != null) {
                                onVideoClickListener.OnVideoClick("", productExampleBeans.get(position).contentPath, productExampleBeans.get(position).appCoverImage);
                            }
                        }
                    });
                    break;
                default:
                    // The wrapper hidden here is made visible again before the switch whenever a
                    // recycled holder is bound to a later item with non-empty content.
                    holder.frameLayoutWrap.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With empty content both media views are hidden, but frameLayoutWrap keeps whatever
            // visibility the holder last had.
            holder.video_view.setVisibility(View.GONE);
            holder.iv_product_case.setVisibility(View.GONE);
        }


    }

    /**
     * Replaces the list reference and redraws every row, so changes to the old list no longer
     * affect the adapter.
     */
    public void notifyData(List<ProductExampleBean> productExampleBeans) {
        this.productExampleBeans = productExampleBeans;
        notifyDataSetChanged();
    }

    /**
     * 设置暂停状态并刷新列表
     */
    public void pauseVideo(boolean pause) {
        // Stores the flag and rebinds all visible rows through notifyDataSetChanged.
        isPause = pause;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }


    /**
     * Looks up the row's views once per holder so each bind can reuse them. The ids must exist in
     * item_product_case, or later binds will dereference null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_product_case;
        public TextView tv_case_name;
        public JzvdStd video_view;
        public TextView tvCaseTips;
        public FrameLayout frameLayoutWrap;
        public LinearLayout linearVideoCover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_product_case =  itemView.findViewById(R.id.iv_product_case);
            tv_case_name =  itemView.findViewById(R.id.tv_case_name);
            video_view =  itemView.findViewById(R.id.jz_video);
            tvCaseTips = itemView.findViewById(R.id.tv_case_tips);
            frameLayoutWrap = itemView.findViewById(R.id.frame_layout_wrap);
            linearVideoCover = itemView.findViewById(R.id.linear_video_cover);
        }
    }
}
