/*
 * Banner adapter that mixes ads and image slides in one list of plain Objects. Each BannerAdData
 * entry gets the ad view type and the ad layout; every other entry is cast to a PlateContentsBean
 * and shown as an image. getItemViewType picks the type from the data, onCreateHolder inflates the
 * layout for that type, and onBindView casts the holder and the data by the same type. Both
 * addData methods are synchronized on the adapter: one replaces the whole list, the other appends
 * one entry, and each then refreshes all items.
 */
package com.pelvania.xiangwuAd.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.viewholder.HomeImageHolder;
import com.dalvofen.ads.banner.BannerAdData;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Object, RecyclerView.ViewHolder> {

    private final int TYPE_NORMAl = 0;
    private final int TYPE_AD = 1;

    public ImageAdapter(List<Object> mDatas) {
        super(mDatas);
    }

    /**
     * Clears the list and refills it with the given plate beans, so any ads appended earlier are
     * dropped and must be added again after this call.
     */
    public synchronized void addData(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> mData) {
        mDatas.clear();
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Appends the entry at the end of the list and refreshes every item.
     */
    public synchronized void addData(int p, Object mData) {
        mDatas.add(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner position into an index into mDatas, because a looping
        // banner reports positions that do not match data indexes one to one; the type is then
        // read from the data at that index.
        return mDatas.get(getRealPosition(position)) instanceof BannerAdData ? TYPE_AD : TYPE_NORMAl;

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
        // The branch follows the view type, so the holder cast matches the holder onCreateHolder
        // built for that type.
        if (holder.getItemViewType() == TYPE_AD) {
            BannerAdHolder adHolder = (BannerAdHolder) holder;
            // A reused container may still hold an earlier ad view, so it is cleared first to keep
            // one ad per slide.
            adHolder.adContainer.removeAllViews();
            BannerAdData adData = (BannerAdData) data;
            adHolder.adContainer.addView(adData.getAdView(adHolder.adContainer.getContext(), 0.35f));
        } else {
            HomeImageHolder imageHolder = (HomeImageHolder) holder;
            HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean data1 = (HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean) data;
            // Only the first resource content's image is shown; if the resources or their content
            // list is null or empty, nothing is loaded and the image view keeps its current
            // drawable.
            if (data1.getResources() != null && data1.getResources().getResourcesContents() != null && data1.getResources().getResourcesContents().size() > 0) {
                GlideLoadUtil.displayBannersImage(data1.getResources().getResourcesContents().get(0).getImage(), imageHolder.imageView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_AD) {
            holder = new BannerAdHolder(BannerUtils.getView(parent, R.layout.item_banner_ad));
        } else {
            holder = new HomeImageHolder(BannerUtils.getView(parent, R.layout.item_banner_image));
        }
        return holder;
    }

    public class BannerAdHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        /**
         * The item_banner_ad layout must contain a FrameLayout with id adContainer, since
         * onBindView uses it without a null check.
         */
        public BannerAdHolder(@NonNull View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.adContainer);
        }
    }
}
