/*
 * Manages nine lists of filter options (media, channel, own platform, cooperation, custom type,
 * product group, ad attribute, price range and purchasable period) and shows one filter-header row
 * per title. The lists are held by reference, so selection flags set on those beans elsewhere are
 * what this adapter resets and reads. resetSelectedData puts each list back to its default choice.
 * getSelectAllData groups the lists that have any selection into typed entries. getSelectedData
 * flattens the chosen item of each list into one ProductFilterSelectBean.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterSelectBean;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.ProductSelectAllBean;
import com.pelvania.xiangwuAd.widget.advertising.ProductFilterHolder;
import com.pelvania.xiangwuAd.widget.advertising.SelectedEntity;

import java.util.ArrayList;
import java.util.List;

//搜索抽屉
public class SearchDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectedEntity> mSelectedEntities = new ArrayList<>();
    private int screenId;
    /**
     * Both strings start at "0". They are replaced by updateTitle, and resetSelectedData forces
     * isNormalAd back to "0".
     */
    private String mediaTypes = "0";
    private String isNormalAd = "0";

    /**
     * Reused by getSelectAllData, which clears and refills it. The list a caller got earlier
     * therefore changes contents on the next call.
     */
    private List<ProductSelectAllBean> productSelectAllBean = new ArrayList<>();
    /**
     * Each flag records whether any item in the matching list is selected. getSelectAllData
     * recomputes all of them from false at its start, and resetSelectedData clears them.
     */
    private boolean mediaSelect = false;
    private boolean channelSelect = false;
    private boolean platFromSelect = false;
    private boolean attributeSelect = false;
    private boolean coopeRateSelect = false;
    private boolean customSelect = false;
    private boolean groupSelect = false;
    private boolean priceSelect = false;
    private boolean availableSelect = false;


    private ProductFilterSelectBean productFilterSelectBean;
    /**
     * Its size is the row count. getItemCount does not check it for null, so it must be non-null
     * before the RecyclerView asks for items.
     */
    private List<String> titleNameData;
    /**
     * Each option list below must be non-null before the reset or get methods run, because they
     * call size() and name.equals() on them without checks.
     */
    private List<ProductMediaKindBean> mediaKindBeanList;
    private List<ProductMediaKindBean> channelData;
    private List<ProductMediaKindBean> platFormData;
    private List<ProductMediaKindBean> coopeRateData;
    private List<ProductMediaKindBean> customTypeData;
    private List<ProductMediaKindBean> groupData;
    private List<ProductMediaKindBean> attributeData;
    private List<ProductMediaKindBean> priceData;
    private List<ProductMediaKindBean> availablePeriodData;


    /**
     * Only stores the references. Nothing is copied, and no rebind is triggered.
     */
    public SearchDrawerAdapter(List<String> titleNameData, List<ProductMediaKindBean> mediaKindBeanList,
                               List<ProductMediaKindBean> channelData,
                               List<ProductMediaKindBean> platFormData,
                               List<ProductMediaKindBean> coopeRateData,
                               List<ProductMediaKindBean> customTypeData,
                               List<ProductMediaKindBean> groupData,
                               List<ProductMediaKindBean> attributeData,
                               List<ProductMediaKindBean> priceData,
                               List<ProductMediaKindBean> availablePeriodData) {
        this.titleNameData = titleNameData;
        this.mediaKindBeanList = mediaKindBeanList;
        this.channelData = channelData;
        this.platFormData = platFormData;
        this.coopeRateData = coopeRateData;
        this.customTypeData = customTypeData;
        this.groupData = groupData;
        this.attributeData = attributeData;
        this.priceData = priceData;
        this.availablePeriodData = availablePeriodData;

    }


    /**
     * Replaces the titles, which changes the row count, and the two strings, then rebinds every
     * row. The option lists and their selections are left as they are.
     */
    public void updateTitle(List<String> titleNameData, String mediaTypes, String is_normal_ad) {
        this.titleNameData = titleNameData;
        this.mediaTypes = mediaTypes;
        this.isNormalAd = is_normal_ad;
        notifyDataSetChanged();
    }

    /**
     * For each list, the item whose name equals "全部" becomes selected and every other item is
     * cleared. For example, ["全部","A","B"] with B selected ends as 全部=true, A=false, B=false. A
     * list with no "全部" item ends with nothing selected. Each item's name must be non-null,
     * because equals is called on it.
     */
    public void resetSelectedData(String mediaTypes) {
        this.isNormalAd = "0";

        //全部媒体 重置
        for (int x = 0; x < mediaKindBeanList.size(); x++) {
            if (mediaKindBeanList.get(x).name.equals("全部")) {
                mediaKindBeanList.get(x).setSelected(true);
            } else {
                mediaKindBeanList.get(x).setSelected(false);
            }
        }
        //频道 重置
        for (int x = 0; x < channelData.size(); x++) {
            if (channelData.get(x).name.equals("全部")) {
                channelData.get(x).setSelected(true);
            } else {
                channelData.get(x).setSelected(false);
            }
        }
        //自有平台重置
        for (int x = 0; x < platFormData.size(); x++) {
            if (platFormData.get(x).name.equals("全部")) {
                platFormData.get(x).setSelected(true);
            } else {
                platFormData.get(x).setSelected(false);
            }
        }
        //合作属性重置
        for (int x = 0; x < coopeRateData.size(); x++) {
            if (coopeRateData.get(x).name.equals("全部")) {
                coopeRateData.get(x).setSelected(true);
            } else {
                coopeRateData.get(x).setSelected(false);
            }
        }
        //自定义类型重置
        for (int x = 0; x < customTypeData.size(); x++) {
            if (customTypeData.get(x).name.equals("全部")) {
                customTypeData.get(x).setSelected(true);
            } else {
                customTypeData.get(x).setSelected(false);
            }
        }
        //商品种类 组合单品 重置
        for (int x = 0; x < groupData.size(); x++) {
            if (groupData.get(x).name.equals("全部")) {
                groupData.get(x).setSelected(true);
            } else {
                groupData.get(x).setSelected(false);
            }
        }
        //广告属性重置
        for (int x = 0; x < attributeData.size(); x++) {
            if (attributeData.get(x).name.equals("全部")) {
                attributeData.get(x).setSelected(false);
            } else {
                attributeData.get(x).setSelected(false);
            }
        }
        //分价格区重置
        for (int x = 0; x < priceData.size(); x++) {
            if (priceData.get(x).name.equals("全部")) {
                priceData.get(x).setSelected(true);
            } else {
                priceData.get(x).setSelected(false);
            }
        }
        //可购时段重置
        for (int x = 0; x < availablePeriodData.size(); x++) {
            if (availablePeriodData.get(x).name.equals("全部")) {
                availablePeriodData.get(x).setSelected(true);
            } else {
                availablePeriodData.get(x).setSelected(false);
            }
        }

        // The flags are cleared only here. They are filled again the next time getSelectAllData
        // runs.
        mediaSelect = false;
        channelSelect = false;
        platFromSelect = false;
        attributeSelect = false;
        coopeRateSelect = false;
        customSelect = false;
        groupSelect = false;
        priceSelect = false;
        availableSelect = false;

        // mediaTypes is stored after the lists are reset, and the following rebind shows the
        // default selections.
        this.mediaTypes = mediaTypes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductFilterHolder) {
            ProductFilterHolder filterHolder = (ProductFilterHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // parent is passed for layout params, but attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_header, parent, false);
        return new ProductFilterHolder(view, context);
    }

    @Override
    public int getItemCount() {
        return titleNameData.size();
    }

    //获取多重筛选条件
    public List<ProductSelectAllBean> getSelectAllData() {
        mediaSelect = false;
        channelSelect = false;
        platFromSelect = false;
        attributeSelect = false;
        coopeRateSelect = false;
        customSelect = false;
        groupSelect = false;
        priceSelect = false;
        availableSelect = false;

        productSelectAllBean.clear();
        //全部媒体 取值
        for (int x = 0; x < mediaKindBeanList.size(); x++) {
            if (mediaKindBeanList.get(x).isSelected()) {
                mediaSelect = true;
            }
        }
        if (mediaSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            // A new ArrayList holding every item of the source list, selected or not. The beans
            // inside are the same objects, so later flag changes on them show through.
            allBean.list = new ArrayList<>();
            allBean.list.addAll(mediaKindBeanList);
            // Type codes follow the scan order: 0 media, 1 channel, 2 platform, 3 cooperation, 4
            // custom, 5 group, 6 price, 7 available period.
            allBean.type = 0;
            productSelectAllBean.add(allBean);
        }
        //频道 取值
        for (int x = 0; x < channelData.size(); x++) {
            if (channelData.get(x).isSelected()) {
                channelSelect = true;
            }
        }
        if (channelSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(channelData);
            allBean.type = 1;
            productSelectAllBean.add(allBean);
        }
        //自有平台 取值
        for (int x = 0; x < platFormData.size(); x++) {
            if (platFormData.get(x).isSelected()) {
                platFromSelect = true;
            }
        }
        if (platFromSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(platFormData);
            allBean.type = 2;
            productSelectAllBean.add(allBean);
        }
        //合作属性 取值
        for (int x = 0; x < coopeRateData.size(); x++) {
            if (coopeRateData.get(x).isSelected()) {
                coopeRateSelect = true;
            }
        }
        if (coopeRateSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(coopeRateData);
            allBean.type = 3;
            productSelectAllBean.add(allBean);
        }
        //自定义类型 取值
        for (int x = 0; x < customTypeData.size(); x++) {
            if (customTypeData.get(x).isSelected()) {
                customSelect = true;
            }
        }
        if (customSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(customTypeData);
            allBean.type = 4;
            productSelectAllBean.add(allBean);
        }

        //商品种类  取值
        for (int x = 0; x < groupData.size(); x++) {
            if (groupData.get(x).isSelected()) {
                groupSelect = true;
            }
        }
        if (groupSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(groupData);
            allBean.type = 5;
            productSelectAllBean.add(allBean);
        }

        //分价格区 取值
        for (int x = 0; x < priceData.size(); x++) {
            if (priceData.get(x).isSelected()) {
                priceSelect = true;
            }
        }
        if (priceSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(priceData);
            allBean.type = 6;
            productSelectAllBean.add(allBean);
        }
        //可购时段 取值
        for (int x = 0; x < availablePeriodData.size(); x++) {
            if (availablePeriodData.get(x).isSelected()) {
                availableSelect = true;
            }
        }
        if (availableSelect) {
            ProductSelectAllBean allBean = new ProductSelectAllBean();
            allBean.list = new ArrayList<>();
            allBean.list.addAll(availablePeriodData);
            allBean.type = 7;
            productSelectAllBean.add(allBean);
        }

        return productSelectAllBean;
    }


    //获得选中的数据
    public ProductFilterSelectBean getSelectedData() {
        // A fresh bean is built on each call. No loop breaks early, so when several items in a
        // list are selected the last one in list order wins. A list with no selection leaves its
        // fields at the new bean's defaults. The attribute list is not read.
        productFilterSelectBean = new ProductFilterSelectBean();
        //全部媒体 取值
        for (int x = 0; x < mediaKindBeanList.size(); x++) {
            if (mediaKindBeanList.get(x).isSelected()) {
                productFilterSelectBean.media = mediaKindBeanList.get(x).name;
                productFilterSelectBean.mediaId = mediaKindBeanList.get(x).id;
            }
        }
        //频道 取值
        for (int x = 0; x < channelData.size(); x++) {
            if (channelData.get(x).isSelected()) {
                productFilterSelectBean.channel = channelData.get(x).name;
                productFilterSelectBean.channelId = channelData.get(x).id;
            }
        }

        //自有平台 取值
        for (int x = 0; x < platFormData.size(); x++) {
            if (platFormData.get(x).isSelected()) {
                productFilterSelectBean.plateId = platFormData.get(x).name;
                productFilterSelectBean.plateId = platFormData.get(x).id;
            }
        }


        //合作属性 取值
        for (int x = 0; x < coopeRateData.size(); x++) {
            if (coopeRateData.get(x).isSelected()) {
                productFilterSelectBean.coopeRateStr = coopeRateData.get(x).name;
                productFilterSelectBean.coopeRateId = coopeRateData.get(x).id;
            }
        }

        for (int x = 0; x < customTypeData.size(); x++) {
            if (customTypeData.get(x).isSelected()) {
                productFilterSelectBean.customTypeStr = customTypeData.get(x).name;
                productFilterSelectBean.customTypeId = customTypeData.get(x).id;
            }
        }

        //商品种类 取值
        for (int x = 0; x < groupData.size(); x++) {
            if (groupData.get(x).isSelected()) {
                productFilterSelectBean.groupKind = groupData.get(x).name;
                // Maps the group name to an id. "单品" gives "1" and "组合" gives "2". Any other name,
                // such as "全部", gives an empty string.
                if ("单品".equals(groupData.get(x).name)) {
                    productFilterSelectBean.groudKindId = "1";
                } else if ("组合".equals(groupData.get(x).name)) {
                    productFilterSelectBean.groudKindId = "2";
                } else {
                    productFilterSelectBean.groudKindId = "";
                }
            }
        }
        //分价格区 取值
        for (int x = 0; x < priceData.size(); x++) {
            if (priceData.get(x).isSelected()) {
                productFilterSelectBean.price = priceData.get(x).name;
                productFilterSelectBean.priceId = priceData.get(x).id;
                // The price bounds are copied along with the id, so the caller can filter by range
                // and not only by the option's id.
                productFilterSelectBean.minPrice = priceData.get(x).minPrice;
                productFilterSelectBean.maxPrice = priceData.get(x).maxPrice;
            }
        }
        //可购时段 取值
        for (int x = 0; x < availablePeriodData.size(); x++) {
            if (availablePeriodData.get(x).isSelected()) {
                productFilterSelectBean.availablePeriod = availablePeriodData.get(x).name;
                productFilterSelectBean.availablePeriodId = availablePeriodData.get(x).id;
                // Like the price range, the period bounds of the chosen item are carried over for
                // range filtering.
                productFilterSelectBean.minPeriod = availablePeriodData.get(x).minPeriod;
                productFilterSelectBean.maxPeriod = availablePeriodData.get(x).maxPeriod;
            }
        }

        return productFilterSelectBean;
    }


    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }


    /**
     * Replaces every list reference without calling notifyDataSetChanged. Callers must trigger a
     * rebind themselves if the title count or contents changed.
     */
    public void setmDrawerEntities(List<String> titleNameData, List<ProductMediaKindBean> mediaKindBeanList,
                                   List<ProductMediaKindBean> channelData,
                                   List<ProductMediaKindBean> platFormData,
                                   List<ProductMediaKindBean> coopeRateData,
                                   List<ProductMediaKindBean> customTypeData,
                                   List<ProductMediaKindBean> groupData,
                                   List<ProductMediaKindBean> attributeData,
                                   List<ProductMediaKindBean> priceData,
                                   List<ProductMediaKindBean> availablePeriodData) {
        this.titleNameData = titleNameData;
        this.mediaKindBeanList = mediaKindBeanList;
        this.channelData = channelData;
        this.platFormData = platFormData;
        this.coopeRateData = coopeRateData;
        this.customTypeData = customTypeData;
        this.groupData = groupData;
        this.attributeData = attributeData;
        this.priceData = priceData;
        this.availablePeriodData = availablePeriodData;
    }


}
