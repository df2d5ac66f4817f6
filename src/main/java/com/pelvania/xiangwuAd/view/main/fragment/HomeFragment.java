/*
 * Drives the home screen: a row of four tab titles scrolls a CustomScrollView to the matching
 * section, and scrolling in turn moves the tab selection and moves the tab row between two parent
 * containers. The fragment also runs live search suggestions through ProductPresenter, whose
 * results come back to SearchSuccess or SearchFailure. Home data arrives in addHomeDataSuccess and
 * is split by region name into lists of at most three rows each. The host activity must implement
 * GetView, because onAttach casts it; the scroll callback also casts it to MainActivity. initView
 * registers the fragment on EventBus, and onDestroy unregisters it, so login-success events can
 * refresh the pending-order panel.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.ProductSearchBean;
import com.pelvania.xiangwuAd.bean.TotalEnjoyEnity;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.WebsViewActivity;
import com.pelvania.xiangwuAd.view.main.adapter.HomeOrderAdapter;
import com.pelvania.xiangwuAd.view.mine.activity.MyConcernedProductActivity;
import com.pelvania.xiangwuAd.view.product.adapter.SearchProductAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.pelvania.xiangwuAd.widget.IntentUtil;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * In-content parent of the tab indicator; the scroll callback moves the indicator back here
     * while the scroll position is below the host's top height.
     */
    @BindView(R.id.indicator_hold)
    LinearLayout indicatorhold;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;

    @BindView(R.id.customscrollView)
    CustomScrollView customscrollView;
    @BindView(R.id.ll_dynamic)
    RelativeLayout llDynamic;
    @BindView(R.id.ll_media)
    RelativeLayout llMedia;
    /**
     * Suggestion list filled by SearchSuccess. It is hidden again by a tab click, by any scroll,
     * by clearing the search text and by picking a suggestion.
     */
    @BindView(R.id.recycler_search)
    public RecyclerView recyclerSearch;
    /**
     * Second parent for the indicator, used once the scroll reaches the host's top height. Both
     * parents are handed to the host through getView in initView.
     */
    @BindView(R.id.indicator_real)
    LinearLayout indicatorreal;
    @BindView(R.id.no_data_empty)
    LinearLayout mNoDataEmpty;
    @BindView(R.id.no_data_homedymaic)
    LinearLayout mNoDataHomeDymaic;
    @BindView(R.id.no_data_homemedia)
    LinearLayout mNoDataHomeMedia;
    @BindView(R.id.no_data_hometv)
    LinearLayout mNoDataHomeTV;

    /**
     * Last payload received by addHomeDataSuccess, kept together with the region and order lists
     * taken from it.
     */
    private HomeBean homedataBeans;

    //订单管理
    @BindView(R.id.recycler_ordermanage)
    RecyclerView recyclerOrdermanage;
    @BindView(R.id.iv_blue_back_order)
    AppCompatImageView ivBlueBackOrder;
    @BindView(R.id.ll_pendingorder)
    LinearLayout ll_pendingorder;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;
    @BindView(R.id.view_space)
    View viewSpace;
    
    @BindView(R.id.ll_list_dynamic)
    LinearLayout llListDynamic;

    @BindView(R.id.ll_tv)
    RelativeLayout llTv;
    @BindView(R.id.marketing)
    AppCompatImageView marketing;
    @BindView(R.id.ll_list_attention)
    LinearLayout llListAttention;
    @BindView(R.id.ll_attention)
    RelativeLayout llAttention;
    @BindView(R.id.no_data_homeattention)
    LinearLayout mNoDataHomeattention;
    

    @BindView(R.id.ll_list_tv)
    LinearLayout llListTv;
    @BindView(R.id.ll_list_media)
    LinearLayout llListMedia;

    private int orderStatus = 0;
    /**
     * Reset to 1 whenever a new search starts, either from the editor action or from a picked
     * suggestion.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;

    @BindView(R.id.rel_ad_product_home)
    RelativeLayout relAdProductHome;
    @BindView(R.id.et_home_search)
    EditText ethomesearch;
    /**
     * Current search text. It is set by the editor action (trimmed), by each text change
     * (untrimmed) and by a picked suggestion, and it is passed to the adapter through setKeyWords.
     */
    private String searchKey = "";
    /**
     * Cleared when a suggestion is picked, together with the page reset.
     */
    private boolean isLoadMore = false;
    private String isPrice = "";
    private String orderBy = "desc";
    @BindView(R.id.about_ours)
    AppCompatImageView aboutOurs;
    @BindView(R.id.put_guide)
    AppCompatImageView putGuide;
    @BindView(R.id.bt_check_health)
    TextView btCheckHealth;
    @BindView(R.id.ad_product)
    AppCompatImageView adProduct;
    @BindView(R.id.iv_blue_back)
    AppCompatImageView ivBlueBack;
    @BindView(R.id.iv_blue_back2)
    AppCompatImageView ivBlueBack2;
    @BindView(R.id.iv_blue_back3)
    AppCompatImageView ivBlueBack3;
    @BindView(R.id.iv_blue_back4)
    AppCompatImageView ivBlueBack4;
    /**
     * The array order fixes the index used by canScrollTo and refreshContentTabFlag: 0 is the
     * dynamic section, 1 the TV section, 2 the media section and 3 the attention section.
     */
    private String[] tabName = new String[]{"总台动态", "电视端产品", "新媒体产品", "我的关注"};
    private List<ProductFilterBean.ProductFilterList> productDataList = new ArrayList<>();
    /**
     * Banner resources saved by setBannerData from the first content of the banner region's first
     * plate.
     */
    private List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean.ResourcesBean.ResourcesContentsBean> resourcesContents;
    private List<TotalEnjoyEnity.MainPrivateServiceListBean.EnjoyListBean> listBeans = new ArrayList<>();
    private List<HomeBean.IndexRegionRespBean> indexRegionResp;
    private List<HomeBean.OrderByCustResponseslistBean> orderByCustResponseslist;
    private List<HomeBean.ProdInfoResponsesBean> prodInfoResponses;
    private ProductFilterBean productFilterList;
    /**
     * Section index from the previous scroll refresh. Together with the lock below, it lets the
     * indicator be told only when the scroll crosses into another section.
     */
    private int lastTagIndex = 0;
    /**
     * Set true by any touch on the scroll view, and set false whenever a tab title is selected or
     * deselected.
     */
    private boolean tagFlag = false;
    /**
     * True once the indicator has been told about the current section; refreshContentTabFlag
     * clears it when the section index changes.
     */
    private boolean content2NavigateFlagInnerLock = false;
    /**
     * Replaced by each suggestion result. The suggestion click reads it by adapter position, so it
     * must keep the same order as the rows passed to the adapter.
     */
    private List<ProductSearchBean> productSearchBeans = new ArrayList<>();
    private SearchProductAdapter searchProductAdapter;
    private ProductPresenter productPresenter;
    private HomeOrderAdapter orderManageAdapter;

    /**
     * Host activity cast in onAttach. initView calls it with the two indicator parents, so it
     * depends on onAttach having run first.
     */
    public GetView getView;

    /**
     * Stores the given id in the fragment arguments under the key "id".
     */
    public static HomeFragment newInstence(String id) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order list starts with no data. Every item click or sub-view click posts an EventBean
     * with key 11000, whatever the position; long clicks do nothing.
     */
    private void initOrder() {
        recyclerOrdermanage.setLayoutManager(new LinearLayoutManager(getContext()));
        orderManageAdapter = new HomeOrderAdapter(getContext(), null);
        orderManageAdapter.isFirstOnly(false);
        orderManageAdapter.expandAll();
        recyclerOrdermanage.setAdapter(orderManageAdapter);
        orderManageAdapter.setmItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventBus.getDefault().post(new EventBean(11000));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemSubViewClick(View view, int position) {
                EventBus.getDefault().post(new EventBean(11000));
            }
        });
    }

    /**
     * Login type 0 hides the pending-order panel and any other value shows it. It is called again
     * on each login-success event.
     */
    private void initPending() {
        int loginType = LoginManager.getInstance().getLoginType();
        if (loginType == 0) {
            ll_pendingorder.setVisibility(View.GONE);
        } else {
            ll_pendingorder.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Chooses the target container and empty placeholder by comparing the region name with string
     * resources. A name that matches none of the four does nothing. The list must be non-null;
     * setIndexRegionData checks this before calling.
     */
    private void initListData(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContents, String regionName) {
        if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_dymic), regionName)) {
            if (plateContents.size() > 0) {
                addEnjoyView(plateContents,llListDynamic,regionName);
                mNoDataHomeDymaic.setVisibility(View.GONE);
            } else {
                mNoDataHomeDymaic.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_tv), regionName)) {
            if (plateContents.size() > 0) {
                addEnjoyView(plateContents,llListTv, regionName);
                mNoDataHomeTV.setVisibility(View.GONE);
            } else {
                mNoDataHomeTV.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_media), regionName)) {
            if (plateContents.size() > 0) {
                addEnjoyView(plateContents,llListMedia,regionName);
                mNoDataHomeMedia.setVisibility(View.GONE);
            } else {
                mNoDataHomeMedia.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_list_attention), regionName)) {
            if (plateContents.size() > 0) {
                addEnjoyView(plateContents,llListAttention,regionName);
                mNoDataHomeattention.setVisibility(View.GONE);
            } else {
                mNoDataHomeattention.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the container, then inflates at most three rows: five contents give rows 0 to 2, two
     * contents give two rows. Inflating with attachToRoot false and then calling addView keeps the
     * layout params built for mLayout.
     */
    private void addEnjoyView(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContents,LinearLayout mLayout, String regionName) {
        mLayout.removeAllViews();
        for (int i = 0; i < Math.min(plateContents.size(), 3); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_home, mLayout, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row opens the same customer-service web page, titled with the
                    // customer-service string, whichever content it shows.
                    WebsViewActivity.gotoWebActivity(getActivity(), "http://chat.example/webchat/chat.html?c=1&jId=1", StringUtils.getStringByValues(R.string.customer_service_dialogue));
                }
            });
            setEnjoyTabDataView(view, plateContents, i, regionName);
            mLayout.addView(view);
        }
    }

    /**
     * Same pattern as addEnjoyView, but for product rows: clear the container, then add at most
     * three rows, each opening the customer-service page on click.
     */
    private void addProInfoView(List<HomeBean.ProdInfoResponsesBean> prodInfoResponses,LinearLayout mLayout) {
        mLayout.removeAllViews();
        for (int i = 0; i < Math.min(prodInfoResponses.size(), 3); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_product_list, mLayout, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebsViewActivity.gotoWebActivity(getActivity(), "http://chat.example/webchat/chat.html?c=1&jId=1", StringUtils.getStringByValues(R.string.customer_service_dialogue));
                }
            });
            setProInfoView(view, prodInfoResponses, i);
            mLayout.addView(view);
        }
    }

    /**
     * set2TextListener is registered before the texts are set, so the title width is measured
     * after layout with the final text. Only the dynamic region fills fields here; TV and media
     * rows keep the layout's defaults. Each field is written only when non-empty, so a blank value
     * leaves the layout text in place.
     */
    private void setEnjoyTabDataView(View item, List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContents, int position, String regionName) {
        set2TextListener(item);
        if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_dymic), regionName)) {
            if (plateContents.get(position).getArticle() != null) {
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getAppTitle())) {
                    ((TextView) item.findViewById(R.id.tv_homeTab_title)).setText(plateContents.get(position).getArticle().getAppTitle());
                }
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getIntroduction())) {
                    ((TextView) item.findViewById(R.id.tv_homeTab_desc)).setText(plateContents.get(position).getArticle().getIntroduction());
                }
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getPubTime())) {
                    ((TextView) item.findViewById(R.id.tv_homeTab_time)).setText(plateContents.get(position).getArticle().getPubTime());
                }
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getAppImage())) {
                    GlideLoadUtil.displayBannerImage(plateContents.get(position).getArticle().getAppImage(), (ImageView) item.findViewById(R.id.iv_tab_pic));
                }
            }
        } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_tv), regionName)) {

        } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_media), regionName)) {

        }

    }

    /**
     * The target y is the section top minus the indicator's measured height, so the section starts
     * just below the pinned tab row. For example, an llTv top of 1200 and an indicator of 120
     * scroll to 1080. An index outside 0 to 3 leaves position at 0 and scrolls to the top.
     */
    private void canScrollTo(int index) {
        int position = 0;
        switch (index) {
            case 3:
                position = llAttention.getTop() - indicator.getMeasuredHeight();
                break;
            case 2:
                position = llMedia.getTop() - indicator.getMeasuredHeight();
                break;
            case 1:
                position = llTv.getTop() - indicator.getMeasuredHeight();
                break;
            case 0:
                position = llDynamic.getTop() - indicator.getMeasuredHeight();
                break;
        }
        customscrollView.smoothScrollTo(0, position);
    }

    /**
     * Fills the attention list with product rows. It shares llListAttention and its placeholder
     * with the attention branch of initListData, so whichever runs last decides what is shown.
     */
    private void setProdInfoData(List<HomeBean.ProdInfoResponsesBean> prodInfoResponses) {
        if (prodInfoResponses.size() > 0) {
            addProInfoView(prodInfoResponses,llListAttention);
            mNoDataHomeattention.setVisibility(View.GONE);
        } else {
            mNoDataHomeattention.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Each field is set only when non-empty, and the cover image is loaded through GlideLoadUtil
     * into the row's cover view.
     */
    private void setProInfoView(View item, List<HomeBean.ProdInfoResponsesBean> prodInfoResponses, int position) {
        if (!TextUtils.isEmpty(prodInfoResponses.get(position).getProdName())) {
            ((TextView) item.findViewById(R.id.tv_product_filter_title)).setText(prodInfoResponses.get(position).getProdName());
        }
        if (!TextUtils.isEmpty(prodInfoResponses.get(position).getActualPrice())) {
            ((TextView) item.findViewById(R.id.tv_product_filter_price)).setText(prodInfoResponses.get(position).getActualPrice());
        }
        if (!TextUtils.isEmpty(prodInfoResponses.get(position).getCoverImage())) {
            GlideLoadUtil.displayBannerImage(prodInfoResponses.get(position).getCoverImage(), (ImageView) item.findViewById(R.id.iv_product_cover));
        }
    }

    
    private void initIndexData() {

    }

    /**
     * Walks every region and dispatches by name, using only the first plate of each region.
     * Regions with a blank name are skipped. The attention name is not matched here, so this
     * method never fills that list. An empty region list shows the page-wide empty view.
     */
    private void setIndexRegionData(List<HomeBean.IndexRegionRespBean> indexRegionResp) {
        if (indexRegionResp.size() > 0) {
            mNoDataEmpty.setVisibility(View.GONE);
            for (int i = 0; i < indexRegionResp.size(); i++) {
                if (!TextUtils.isEmpty(indexRegionResp.get(i).getRegionName())) {
                    if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_banner), indexRegionResp.get(i).getRegionName())) {
                        if (indexRegionResp.get(i).getPlates() != null && indexRegionResp.get(i).getPlates().size() > 0) {
                            if (indexRegionResp.get(i).getPlates().get(0).getPlateContents() != null) {
                                setBannerData(indexRegionResp.get(i).getPlates().get(0).getPlateContents());
                            }
                        }

                    } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_dymic), indexRegionResp.get(i).getRegionName())) {
                        if (indexRegionResp.get(i).getPlates() != null && indexRegionResp.get(i).getPlates().size() > 0) {
                            if (indexRegionResp.get(i).getPlates().get(0).getPlateContents() != null) {
                                initListData(indexRegionResp.get(i).getPlates().get(0).getPlateContents(), indexRegionResp.get(i).getRegionName());
                            }
                        }

                    } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_tv), indexRegionResp.get(i).getRegionName())) {
                        if (indexRegionResp.get(i).getPlates() != null && indexRegionResp.get(i).getPlates().size() > 0) {
                            if (indexRegionResp.get(i).getPlates().get(0).getPlateContents() != null) {
                                initListData(indexRegionResp.get(i).getPlates().get(0).getPlateContents(), indexRegionResp.get(i).getRegionName());
                            }
                        }

                    } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.home_media), indexRegionResp.get(i).getRegionName())) {
                        if (indexRegionResp.get(i).getPlates() != null && indexRegionResp.get(i).getPlates().size() > 0) {
                            if (indexRegionResp.get(i).getPlates().get(0).getPlateContents() != null) {
                                initListData(indexRegionResp.get(i).getPlates().get(0).getPlateContents(), indexRegionResp.get(i).getRegionName());
                            }
                        }

                    }
                }
            }
        } else {
            mNoDataEmpty.setVisibility(View.VISIBLE);
        }

    }

    private void initBanner(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean.ResourcesBean.ResourcesContentsBean> resourcesContents) {


    }

    /**
     * Only the first plate content's resources are used. Each missing level (empty list, null
     * resources, null contents) stops silently and leaves the earlier banner data in place.
     */
    private void setBannerData(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContents) {
        if (plateContents.size() > 0) {
            if (plateContents.get(0).getResources() != null) {
                if (plateContents.get(0).getResources().getResourcesContents() != null) {
                    this.resourcesContents = plateContents.get(0).getResources().getResourcesContents();
                    initBanner(this.resourcesContents);
                }
            }
        }

    }

    
    private void setOrderData(List<HomeBean.OrderByCustResponseslistBean> orderByCustResponseslist) {

    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_home_page;
    }

    /**
     * The presenter is also kept in productPresenter, because the search text watcher calls it
     * directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    protected void initData() {
        initOrder();
        initTabData();
    }

    /**
     * Adjust mode spreads the four titles across the width. Each title is a custom layout whose
     * marker image is visible only on the selected tab. getIndicator returns null, so no separate
     * indicator line is supplied.
     */
    private void initTabData() {
        indicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // Inflated without a parent, so layout attributes on the XML root are not applied
                // by the inflater.
                View mView = LayoutInflater.from(context).inflate(R.layout.home_title_layout, null);
                final ImageView titleImg = (ImageView) mView.findViewById(R.id.title_img);
                final TextView titleText = (TextView) mView.findViewById(R.id.title_text);
                titleImg.setImageResource(R.mipmap.home_indicator);
                titleText.setText(tabName[index]);

                commonPagerTitleView.setContentView(mView);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_FC0000));
                        tagFlag = false;
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_010203));
                        tagFlag = false;
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });

                // There is no pager behind the indicator, so a title click scrolls the content
                // itself and then selects the tab with onPageSelected. The smooth scroll then
                // fires onScrollChanged for each section it passes, and refreshContentTabFlag may
                // reselect tabs along the way.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recyclerSearch.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftKeyboard(getActivity(), ethomesearch);
                        ethomesearch.clearFocus();
                        canScrollTo(index);
                        indicator.onPageSelected(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

  

    /**
     * Registers on EventBus, which onDestroy balances, and hands both indicator parents to the
     * host. The ad-product block posts GOTO_ORDER_PAGE rather than opening a screen itself.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initSearch();
        setListener();
        getView.getView(indicatorreal, indicatorhold);
        relAdProductHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(Constants.GOTO_ORDER_PAGE));
            }
        });
    }

    /**
     * Sets up two search paths. Submitting from the keyboard goes to filterData; every text change
     * asks the presenter for suggestions, which come back to SearchSuccess.
     */
    private void initSearch() {
        ethomesearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the unspecified action and the search action. A press from the soft
                // keyboard arrives without a KeyEvent; a hardware key runs the search on its down
                // action. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchKey = ethomesearch.getText().toString().trim();
                        // A new submitted search always starts from the first page.
                        pageNo = 1;
                        filterData(searchKey);
                    }
                }
                return false;
            }
        });

        ethomesearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit, one keystroke at a time, sends a suggestion request. Text
                // made only of spaces is not empty, so it also triggers a request. Clearing the
                // field only hides the list.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchKey = s.toString();
                    productPresenter.homesearchProductInfo(searchKey);
                } else {
                    recyclerSearch.setVisibility(View.GONE);
                }
            }
        });
        recyclerSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // Disabled so the list scrolls as part of the CustomScrollView content instead of handling
        // nested scrolling itself.
        recyclerSearch.setNestedScrollingEnabled(false);
        searchProductAdapter = new SearchProductAdapter(getContext(), null);
        searchProductAdapter.setOnItemClick(new SearchProductAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int index) {
                // The position indexes productSearchBeans directly, which relies on SearchSuccess
                // building the adapter rows in the same order.
                String s = productSearchBeans.get(index).name;
                onKeyWordItemClick(s);
            }
        });

        recyclerSearch.setAdapter(searchProductAdapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement GetView.
        getView = (GetView) context;
    }

    public interface GetView {
        void getView(LinearLayout real, LinearLayout hold);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // Every touch action sets tagFlag to true. Returning false lets the scroll view still
        // receive and handle the touch.
        customscrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tagFlag = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tagFlag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        tagFlag = true;
                        break;
                }
                return false;
            }
        });
        // Each scroll change closes the suggestions and the keyboard, pins or unpins the tab row,
        // and updates the selected tab.
        customscrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                recyclerSearch.setVisibility(View.GONE);
                KeyboardUtils.hideSoftKeyboard(getActivity(), ethomesearch);
                ethomesearch.clearFocus();

                // The threshold comes from MainActivity.getTopHeight, so the host must be
                // MainActivity. The parent checks skip the move when the indicator is already in
                // place, and removing it before addView is required because a view with a parent
                // cannot be added again.
                if (y >= ((MainActivity) getActivity()).getTopHeight()) {
                    if (indicator.getParent() != indicatorreal) {
                        indicatorhold.removeView(indicator);
                        indicatorreal.addView(indicator);
                    }
                } else {
                    if (indicator.getParent() != indicatorhold) {
                        indicatorreal.removeView(indicator);
                        indicatorhold.addView(indicator);
                    }
                }
                scrollRefreshTab(customscrollView);
            }
        });
    }

    /**
     * Tests thresholds from the media section upward, and the first one met wins. For example,
     * with an indicator of 120, llTv top 1200 and llMedia top 2400, a scrollY of 1500 misses 2280,
     * meets 1080 and selects tab 1. The attention branch is reached only when its threshold lies
     * above the dynamic one. Below every threshold, nothing changes.
     */
    private void scrollRefreshTab(CustomScrollView scrollView) {
        if (scrollView == null) {
            return;
        }

        int scrollY = scrollView.getScrollY();
        if (scrollY >= llMedia.getTop() - indicator.getMeasuredHeight()) {
            refreshContentTabFlag(2);

        } else if (scrollY >= llTv.getTop() - indicator.getMeasuredHeight()) {
            refreshContentTabFlag(1);

        } else if (scrollY >= llDynamic.getTop() - indicator.getMeasuredHeight()) {
            refreshContentTabFlag(0);
        } else if (scrollY >= llAttention.getTop() - indicator.getMeasuredHeight()) {
            refreshContentTabFlag(3);

        }
    }

    /**
     * Scrolling inside the TV section fires this many times, but onPageSelected(1) is sent once.
     * Entering the media section resets the lock and sends 2 once.
     */
    private void refreshContentTabFlag(int selectIndex) {

        if (lastTagIndex != selectIndex) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            // 同一区域内只通知一次指示器
            content2NavigateFlagInnerLock = true;
            indicator.onPageSelected(selectIndex);
        }
        lastTagIndex = selectIndex;
    }

    /**
     * Section headers open a "more" list titled with the section's string. The attention header
     * opens the concerned-product screen with a fixed code. The order header goes to login when
     * the login type is 0, and to the in-progress order screen otherwise.
     */
    @OnClick({R.id.ll_dynamic, R.id.ll_tv, R.id.ll_attention, R.id.ll_media, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dynamic:
                IntentUtil.homeJump2HomeTabMoreListActivity(getActivity(), StringUtils.getStringByValues(R.string.desk_dynamic));
                break;
            case R.id.ll_tv:
                IntentUtil.homeJump2HomeTabMoreListActivity(getActivity(), StringUtils.getStringByValues(R.string.product_tv));

                break;
            case R.id.ll_attention:
                MyConcernedProductActivity.gotoMyConcernedProductActivity(getActivity(), StringUtils.getStringByValues(R.string.mine_concerned_product),"239001");
                break;
            case R.id.ll_media:
                IntentUtil.homeJump2HomeTabMoreListActivity(getActivity(), StringUtils.getStringByValues(R.string.product_media));

                break;
            case R.id.ll_order:
                int loginType = LoginManager.getInstance().getLoginType();
                if (loginType == 0) {
                    IntentUtil.homeJump2LoginActivity(getActivity());
                } else {
                    IntentUtil.homeJump2BeingOrderActivity(getActivity());
                }
                break;
        }
    }

   

   //搜索 START
  
    public void SearchSuccess(Object data) {
        // The presenter delivers the result as a plain Object, and it is cast unchecked to a list
        // of ProductSearchBean.
        productSearchBeans.clear();
        productSearchBeans = (List<ProductSearchBean>) data;
        // A null or empty result leaves the suggestion list as it was, visible or hidden.
        if (productSearchBeans != null && productSearchBeans.size() > 0) {
            recyclerSearch.setVisibility(View.VISIBLE);
            searchProductAdapter.setKeyWords(searchKey);
            // The adapter shows product rows, so each suggestion becomes a row with its names.
            List<ProductFilterBean.ProductFilterList> shownList = new ArrayList<>();
            for (ProductSearchBean bean : productSearchBeans) {
                // ProductFilterList is an inner class, so each row needs a fresh ProductFilterBean
                // as its outer instance. Only the two name fields are filled.
                ProductFilterBean.ProductFilterList row = new ProductFilterBean().new ProductFilterList();
                row.prodName = bean.name;
                row.appName = bean.appName;
                shownList.add(row);
            }
            searchProductAdapter.update(shownList);
        }
    }

    /**
     * Shows the presenter's failure message as a toast and leaves the suggestion list unchanged.
     */
    public void SearchFailure(String info) {
        ToastUtils.show(info);
    }

    private void filterData(String searchKey) {
        

    }
    //搜索 END

    private void onKeyWordItemClick(String index) {
        // Picking a suggestion replaces the key with its name, resets paging and load-more, hides
        // the list and runs the same filter step as the editor action. The text in the search
        // field is not changed.
        searchKey = index;
        pageNo = 1;
        isLoadMore = false;
        recyclerSearch.setVisibility(View.GONE);
        filterData(searchKey);
    }

    //标题超出控件宽度时描述只显示一行，否则显示两行
    private void set2TextListener(View view) {
        ViewTreeObserver vto = ((TextView) view.findViewById(R.id.tv_homeTab_title)).getViewTreeObserver();
        ViewTreeObserver vto2 = ((TextView) view.findViewById(R.id.tv_homeTab_desc)).getViewTreeObserver();
        // The listener runs after layout, once the title has a real width. Before layout, getWidth
        // returns 0.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // once: setMaxLines asks for another layout, which would call this again
                ((TextView) view.findViewById(R.id.tv_homeTab_title)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextPaint textPaint = ((TextView) view.findViewById(R.id.tv_homeTab_title)).getPaint();
                textPaint.setTextSize(((TextView) view.findViewById(R.id.tv_homeTab_title)).getTextSize());//获取控件的文本大小
                // measureText gives the width of the whole title on one line. For example, text of
                // 620 px in a 500 px view is wider, so the description gets 1 line; text of 400 px
                // gives it 2 lines.
                int bounds = (int) textPaint.measureText(((TextView) view.findViewById(R.id.tv_homeTab_title)).getText().toString());//获取文本占用的宽度
                int width = ((TextView) view.findViewById(R.id.tv_homeTab_title)).getWidth();//获取控件的宽度
                if (bounds > width) {
                    ((TextView) view.findViewById(R.id.tv_homeTab_desc)).setMaxLines(1);
                } else {
                    ((TextView) view.findViewById(R.id.tv_homeTab_desc)).setMaxLines(2);
                }
            }
        });
    }

    /**
     * Makes the scroll content visible, then renders regions and orders. A null section in the
     * payload is skipped, so what the previous payload rendered stays on screen.
     */
    public void addHomeDataSuccess(Object jsonBean) {
        customscrollView.setVisibility(View.VISIBLE);
        homedataBeans = (HomeBean) jsonBean;
        if (homedataBeans.getIndexRegionResp() != null) {
            indexRegionResp = homedataBeans.getIndexRegionResp();
            setIndexRegionData(indexRegionResp);
        }

        if (homedataBeans.getOrderByCustResponseslist() != null) {
            orderByCustResponseslist = homedataBeans.getOrderByCustResponseslist();
            setOrderData(orderByCustResponseslist);
        }
      
    }

    /**
     * Shows the failure message as a toast; the scroll content and earlier data are left as they
     * were.
     */
    public void addHomeDataFailure(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Delivered on the main thread, so it can change views directly. Only the login-success key is
     * handled; it refreshes the pending-order panel and then calls initIndexData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean event) {
        //刷新首页显示数据用的
        if (event.eventKey == Constants.login.LOGIN_SUCCESS) {
            initPending();
            initIndexData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
