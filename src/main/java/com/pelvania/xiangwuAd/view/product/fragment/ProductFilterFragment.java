/*
 * Drives a paged product list that can be searched by keyword, sorted by one of four header
 * toggles and narrowed by a two-level filter made of type groups and their options. User actions
 * set shared request state (pageNo, isLoadMore, searchKey, isPrice, orderBy, selectId, minPrice,
 * maxPrice) and then call ProductPresenter; results come back through the public success and
 * failure methods, which pick the layout and fill the adapters. Filter groups are fetched through
 * the presenter, reshaped in place by initFilterData and exchanged with a drawer over EventBus:
 * openDrawer posts them out and filterResultEvent receives the user's choice. Groups holding a
 * real selection become a tag row, and tapping a tag opens a PopupWindow of that group's options,
 * where one option is confirmed at a time and the rebuilt id list is applied on confirm. initData
 * registers with EventBus and onDestroy unregisters.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.BaseMultiItemEntity;
import com.pelvania.xiangwuAd.bean.FilterItemData;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.ProductSearchBean;
import com.pelvania.xiangwuAd.bean.ProductSelectAllBean;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductFilterAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductListAdapter2;
import com.pelvania.xiangwuAd.view.product.adapter.HotAdProductListAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.SearchProductAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.SecondMediaFilterAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.pelvania.xiangwuAd.widget.advertising.DrawerFilterResultEvent;
import com.pelvania.xiangwuAd.widget.advertising.EventOpenDrawer;
import com.pelvania.xiangwuAd.widget.advertising.FilterEvent;
import com.pelvania.xiangwuAd.widget.advertising.FilterFromScreen;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as click listener of the four sort headers, load-more listener of the main product adapter
 * and refresh listener of the swipe layout; all three paths end in a getProductListInfo request
 * built from the same shared fields, so changing one field changes every later request.
 */
public class ProductFilterFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sender tag put into EventOpenDrawer and into every FilterFromScreen posted here, so
     * subscribers can tell which screen a drawer request or a filter list comes from.
     */
    public static final String NAME = "ProductFilterFragment";
    /**
     * Copy of the popup's showing state, taken just before the tag row is told which tag is
     * active; it is only written and read inside the tag click handler.
     */
    private boolean isShowing = false;

    @BindView(R.id.rl_filter)
    public RelativeLayout rlFilter;
    @BindView(R.id.rl_product_price)
    public RelativeLayout rlProductPrice;
    @BindView(R.id.rel_putin_days)
    public RelativeLayout relPutinDays;
    @BindView(R.id.rel_play_times)
    public RelativeLayout relPlayTimes;
    @BindView(R.id.tv_ad_play_times)
    public TextView tvAdPlayTimes;
    @BindView(R.id.tv_ad_putin_days)
    public TextView tvAdPutinDays;
    @BindView(R.id.img_ad_putin_days)
    public ImageView imgAdPutinDays;
    @BindView(R.id.rel_putin_weeks)
    public RelativeLayout relPutinWeeks;
    @BindView(R.id.tv_ad_putin_weeks)
    public TextView tvAdPutinWeeks;
    @BindView(R.id.img_putin_weeks)
    public ImageView imgPutinWeeks;
    @BindView(R.id.img_play_times)
    public ImageView imgPlayTimes;
    @BindView(R.id.tv_product_price)
    public TextView tvProductPrice;
    @BindView(R.id.img_price_arrow)
    public ImageView imgPriceArrow;
    @BindView(R.id.noResult)
    public LinearLayout noResult;
    @BindView(R.id.edit_product_filter_search)
    public ClearEditText editProductFilterSearch;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_filter_less)
    public RecyclerView recyclerFilterLess;

    @BindView(R.id.nest_hot_wrap)
    public ScrollView nest_hot_wrap;
    @BindView(R.id.recycler_product_filter)
    public RecyclerView recyclerProductFilter;

    /**
     * Adapter of the tag row, created lazily by initSecondAdapter; openDrawer and the popup
     * buttons only use it while a popup is open, and a popup can only be opened from a tag of this
     * adapter.
     */
    private AdProductFilterAdapter adProductFilterAdapter;
    @BindView(R.id.linear_out_wrap)
    public LinearLayout linearOutWrap;
    private AdProductListAdapter2 adProductListAdapter;
    private HotAdProductListAdapter hotAdProductListAdapter;
    private SearchProductAdapter searchProductAdapter;

    /**
     * Rebuilt on every popup opening by loadFilterData, so it always wraps the options of the tag
     * last tapped; the confirm and reset handlers act on whichever instance is current.
     */
    private SecondMediaFilterAdapter secondMediaFilterAdapter;
    @BindView(R.id.linear_filter_top)
    public LinearLayout linearFilterTop;
    @BindView(R.id.linear_filter_wrap)
    public LinearLayout linearFilterWrap;
    @BindView(R.id.recycler_filter_tags)
    public RecyclerView recyclerFilterTags;

    private TextView tv_reset_btn;
    private TextView tv_confire_btn;
    @BindView(R.id.recycler_hot_product)
    public RecyclerView recycler_hot_product;
    @BindView(R.id.tv_search_cancel)
    public TextView tv_search_cancel;
    @BindView(R.id.view__search)
    View viewSearch;


    //二级筛选下拉弹窗
    private PopupWindow mPopupWindow;
    /**
     * Inflated on the first popFilterWindow call and then kept; its reset, confirm and empty-area
     * listeners are wired only at that first call.
     */
    private View filterPopupView;
    private View viewSecondFilterEmpty;
    private RecyclerView recyclerSecondFilter;
    /**
     * Empty view of the main product adapter, hidden in initView and shown once the first list
     * response or failure arrives, so the empty state does not flash before loading ends.
     */
    private View emptyView;
    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;

    @BindView(R.id.linear_hot_wrap)
    public RelativeLayout linear_hot_wrap;
    @BindView(R.id.linear_search_recycler_wrap)
    public LinearLayout linear_search_recycler_wrap;
    @BindView(R.id.linear_search_wrap)
    public LinearLayout linearSearchWrap;
    @BindView(R.id.linear_search_empty)
    public LinearLayout linear_search_empty;

    @BindView(R.id.linear_product_wrap)
    public LinearLayout linearProductWrap;
    @BindView(R.id.recycler_search)
    public RecyclerView recyclerSearch;

    private ProductPresenter productPresenter;

    /**
     * Page requested next; onRefresh and filterData set it back to 1 and onLoadMoreRequested
     * raises it by one before each further request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * TOTAL_COUNTER holds the adapter row count at the current load-more and mCurrentCounter the
     * count at the previous one; paging stops when the count has not grown between two requests.
     * Both go back to 0 on refresh.
     */
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;

    /**
     * Tells setData and setData2 whether to append a page or replace the list, and tells
     * getFilterDataSuccess whether an empty response is an empty result or just the end of paging.
     */
    private boolean isLoadMore = false;
    /**
     * Rows of the latest normal-layout page; an empty first filter page sets it to an empty list
     * before the main adapter is cleared.
     */
    private List<ProductFilterBean.ProductFilterList> productDataList = new ArrayList<>();
    /**
     * Mirrors the rows currently in the main adapter: replaced on page 1 and extended on each
     * later page.
     */
    private List<ProductFilterBean.ProductFilterList> infoList = new ArrayList<>();
    /**
     * Gathers every hot-product list received, while the hot adapter itself shows only the latest
     * one.
     */
    private List<ProductFilterBean.ProductFilterList> hotProductList = new ArrayList<>();
    private List<ProductFilterBean.ProductFilterList> hotProductList2 = new ArrayList<>();
    /**
     * Keyword sent with list requests; kept in step with the search field by the text watcher, the
     * editor action, the cancel button, suggestion taps and the resets.
     */
    private String searchKey = "";
    /**
     * Sort field name sent as the third request argument: "id" by default, or "actualPrice",
     * "launchTime" or "views" from the sort headers.
     */
    private String isPrice = "id";
    private String orderBy = "desc";
    /**
     * Toggle flags of the four sort headers; each click flips its own flag, resetProductData
     * clears all four, and picking another header leaves the others' flags as they are.
     */
    private boolean isPriceUp = false;
    private boolean isPlayTimes = false;
    private boolean isClickPutWeek = false;
    private boolean isClickPutDays = false;
    private List<ProductMediaKindBean> newMediachannelBeanList = new ArrayList<>();
    private List<ProductMediaKindBean> platFormBeanList = new ArrayList<>();

    private String[] customType = new String[]{"全部", "权威发布", "直播带货", "直播探厂", "常规发布"};
    private String[] coopeRateForm = new String[]{"全部", "常规广告位", "方案定制"};
    private String[] coopeRateFormTv = new String[]{"全部", "常规广告", "方案定制"};
    private String[] groupkindText = new String[]{"全部", "单品", "组合"};
    private String[] attributeKind = new String[]{"全部", "娱乐", "文化", "纪实", "体育", "少儿", "财经", "教育", "影视", "旅行", "读书", "音乐", "健康"};
    /**
     * Labels of the price group built in initFilterData; each label's index becomes that option's
     * typeId and the label text picks its price bounds.
     */
    private String[] priceKind = new String[]{"全部", "5万以下", "5万-10万", "10万-50万", "50万-100万", "100万-500万", "500万以上"};
    private String[] availablePeriodKind = new String[]{"全部", "1个月以内", "1个月-3个月", "1个月-6个月", "1个月-12个月"};
    private List<ProductSearchBean> productSearchBeans = new ArrayList<>();


    /**
     * isHomeProdFrom and homeProdHeadStr come from a PRODUCT_FILTER_EVENT with whichType 0; the
     * value "20" turns on the home-entry path, where homeProdHeadStr holds one type id or a
     * comma-separated list of them.
     */
    private String isHomeProdFrom = "";
    private String homeProdHeadStr = "";
    private List<String> homeMediaList = new ArrayList<>();
    private List<String> homeMediaLists = new ArrayList<>();

    /**
     * Price bounds sent with list requests, taken from the selected or confirmed price option; an
     * empty string leaves that side of the range open.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Price bounds sent with the getProductListInfo2 requests from the tag row and the popup.
     */
    private String selectMinPrice = "";
    private String selectMaxPrice = "";
    /**
     * Sent as the visibility argument of every list and hot-product request.
     */
    private String isShow = "1";
    private List<ProductSelectAllBean> productSelectAllBeanList = new ArrayList<>();
    /**
     * Groups returned by the drawer, keeping the selection flags the user set there; outside the
     * home path the popup works on this list.
     */
    private List<ProductFilterCaseBean> productFilterCaseBeanList = new ArrayList<>();
    /**
     * Groups holding at least one selected option other than "全部"; this is what the tag row shows
     * outside the home path, and the reset handler removes groups from it.
     */
    private List<ProductFilterCaseBean> selectFilterBean = new ArrayList<>();
    private int kindType = -1;
    /**
     * Index of the tag last tapped; the popup is anchored to the tag row child at this index, and
     * the tag UI is restored to it when the popup closes.
     */
    private int currentPos = 0;
    /**
     * Holds the same option objects as the tapped group, so flags set in the popup change the
     * group's own options and are seen later by the id builders.
     */
    private List<ProductFilterCaseBean.ProdTypeReponseLTwo> currentList = new ArrayList<>();
    /**
     * On confirm newId is copied into oldId; resetProductData clears both.
     */
    private String oldId = "";
    private String newId = "";
    private String whichMedia = "";
    /**
     * True while the list comes from a keyword; with it a first page of at most two rows, or an
     * empty first page, switches to the layout that also shows hot products.
     */
    private boolean isSearch;
    private boolean isInitData = false;
    /**
     * True once a drawer or home filter is applied; an empty first page then shows the no-match
     * toast and the empty state instead of the search-empty layout.
     */
    private boolean isFilter;
    private boolean isHavePrice = false;
    /**
     * Tracks focus of the search field; clearing its text reloads the list only while the field is
     * focused, so clearing it in code after focus is gone sends no extra request.
     */
    private boolean isGetEditFocus = false;
    /**
     * Suggestion rows; getSearchSuccess swaps in each new list and hands the same list to the
     * suggestion adapter, whose click handler reads this field by position.
     */
    private List<ProductFilterBean.ProductFilterList> productFilterListList = new ArrayList<>();

    private String PosID = "YOUR_POS_ID";
    /**
     * Comma-separated type ids sent as the filter of every list request; an empty string sends no
     * type filter.
     */
    private String selectId = "";
    /**
     * Ids built by checkSecondSelectId from confirm flags; popup previews send it directly and the
     * confirm button copies it into selectId.
     */
    private String itemSelectId;
    /**
     * Posted with PRODUCT_SECOND_ISCONFIRM: false when a popup opens, true after reset or confirm.
     */
    private boolean isSecondConfirm = false;
    /**
     * Type name of the tapped group; reset drops the tag row group with this name, and confirm
     * compares it with "媒体类型".
     */
    private String secondFilterTitle = "";
    /**
     * Set in initFilterData when a home id matched an option; it decides between building the tag
     * row and sending the raw home ids as selectId.
     */
    private boolean isHaveFilter = false;
    private ProductFilterBean productFilterList;
    /**
     * Counts REFRESH_PRODUCT_TAB events; the first is ignored and each later one resets the
     * screen.
     */
    private int putInTimes = 0;
    /**
     * Filter groups as reshaped by initFilterData; openDrawer posts this list again instead of
     * fetching while it is not empty.
     */
    private List<ProductFilterCaseBean> productFilterCaseBeans = new ArrayList<>();
    /**
     * On the home path, the groups whose typeId is in the chosen media list; these are shown in
     * the tag row.
     */
    private List<ProductFilterCaseBean> switchProductFilterBean = new ArrayList<>();

    /**
     * Holds only the "媒体类型" group after a media option is confirmed, so the tag row shows just
     * that group.
     */
    private List<ProductFilterCaseBean> secondSwitchProductBean = new ArrayList<>();
    /**
     * Group list the popup's reset and confirm handlers work on; set at every popFilterWindow call
     * because those listeners are created once and read it when clicked.
     */
    private List<ProductFilterCaseBean> popupFilterBeans;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_product_filter;
    }

    /**
     * Clears the selection of every option in each group whose name equals title; it runs before a
     * home id's option is selected, so a group keeps one selected option. With ids "a,b" both in
     * one group, the one later in the option list stays selected.
     */
    private void changeStatus(String title, List<ProductFilterCaseBean> productFilterCaseBeans) {
        for (int i = 0; i < productFilterCaseBeans.size(); i++) {
            if (title.equals(productFilterCaseBeans.get(i).getTypeName())) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                }
            }

        }
    }

    /**
     * Puts an entry under an empty key so getArguments() in initData returns a Bundle; the arg
     * parameter is not stored.
     */
    public static ProductFilterFragment newInstance(String arg) {
        ProductFilterFragment fragment = new ProductFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Every request in this class goes through this typed reference; the same object is handed
        // to the base class.
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(DrawerFilterResultEvent event) {
        // Handles drawer results for screen 48 only: tag 16 resets everything, tag 32 applies the
        // returned groups, and any other tag is ignored.
        if (event.getResultData().screen == 48) {
            if (event.getResultData().tag == 16) {
                resetProductData();
            } else if (event.getResultData().tag == 32) {
                // The drawer's groups replace the previous list; home state and the keyword are
                // cleared so the drawer selection alone drives the next request.
                productFilterCaseBeanList = event.getResultData().selectAllBeans;
                isHaveFilter = false;
                isHomeProdFrom = "";
                // setText("") also runs the text watcher's empty branch, which hides the
                // suggestion dropdown.
                editProductFilterSearch.setText("");
                editProductFilterSearch.clearFocus();
                searchKey = "";
                if (productFilterCaseBeanList != null && productFilterCaseBeanList.size() > 0) {
                    linearFilterWrap.setVisibility(View.VISIBLE);
                    recyclerFilterTags.setVisibility(View.VISIBLE);
                    // Price bounds start empty, so no selected price option means an open range;
                    // if several price options are selected, the last one in list order wins.
                    minPrice = "";
                    maxPrice = "";
                    final StringBuilder builder = new StringBuilder();
                    // Builds selectId from groups that are not hidden: each selected option other
                    // than "全部" adds its typeId unless the option is hidden, while a price option
                    // sets the bounds instead. Example: options 11 and 12 selected plus "5万-10万"
                    // gives selectId "11,12", minPrice "50000" and maxPrice "100000".
                    for (int i = 0; i < productFilterCaseBeanList.size(); i++) {
                        if (!productFilterCaseBeanList.get(i).isHide()) {
                            for (int j = 0; j < productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                                if (productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected()) {
                                    if (!productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                                        if ("1".equals(productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getIsPrice())) {
                                            minPrice = productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getMinPrice();
                                            maxPrice = productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getMaxPrice();
                                        } else {
                                            if (!productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).isHide()) {
                                                builder.append(productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId());
                                                builder.append(",");
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Drops the trailing comma; no ids gives an empty string, meaning no type
                    // filter.
                    if (builder.toString().length() > 0) {
                        selectId = builder.substring(0, builder.length() - 1);
                    } else {
                        selectId = "";
                    }
                    // Unlike the id loop above, this pass also keeps hidden groups that hold a
                    // selection.
                    selectFilterBean.clear();
                    for (int i = 0; i < productFilterCaseBeanList.size(); i++) {
                        boolean isSelecetAll = false;
                        for (int j = 0; j < productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                            if (productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected() && !"全部".equals(productFilterCaseBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName())) {
                                isSelecetAll = true;
                                break;
                            }
                        }
                        if (isSelecetAll) {
                            selectFilterBean.add(productFilterCaseBeanList.get(i));
                        }
                    }
                    // Confirm flags start cleared; opening a popup marks the group's selected
                    // options as confirmed.
                    for (int i = 0; i < selectFilterBean.size(); i++) {
                        for (int j = 0; j < selectFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                            selectFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setConfirm(false);
                        }
                    }

                    // The first apply creates the tag adapter through initSecondAdapter; later
                    // ones only swap its data.
                    if (adProductFilterAdapter != null) {
                        adProductFilterAdapter.updateDate(selectFilterBean);
                    } else {
                        initSecondAdapter(selectFilterBean);
                    }

                    // Rebinds the tag click listener, replacing the earlier one.
                    initSecondClick();
                    isSearch = false;
                    isFilter = true;
                    // Empties the list first so old rows do not stay on screen while page 1 loads.
                    adProductListAdapter.setNewData(null);
                    onRefresh();
                } else {
                    // Reached when the drawer returns null or no groups; nothing is requested.
                    ToastUtils.show("请选择筛选条件");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        // LOGIN_SUCCESS and REFRESH_PRODUCT_DETAIL reload page 1 with the current filters;
        // PRODUCT_FILTER_EVENT with whichType 0 stores the home entry and, for "20", refetches the
        // groups.
        switch (eventBean.eventKey) {
            case Constants.login.LOGIN_SUCCESS:
                onRefresh();
                break;
            case Constants.PRODUCT_FILTER_EVENT:
                adProductListAdapter.setNewData(null);
                if (eventBean.whichType == 0) {
                    isHomeProdFrom = eventBean.mediaType;
                    homeProdHeadStr = eventBean.kindName;
                    updateIsNormalData(isHomeProdFrom);
                }
                break;
            case Constants.REFRESH_PRODUCT_TAB:
                // Pre-increment: putInTimes goes 0 to 1 on the first event with no reset, then 1
                // to 2 on the second, which resets.
                if (++putInTimes > 1) {
                    resetProductData();
                }
                break;
            case Constants.REFRESH_PRODUCT_DETAIL:
                onRefresh();
                break;
        }
    }


    @Override
    protected void initView() {
        editProductFilterSearch.clearFocus();
        linearOutWrap.setFocusableInTouchMode(true);
        rlProductPrice.setOnClickListener(this);
        relPutinDays.setOnClickListener(this);
        relPutinWeeks.setOnClickListener(this);
        relPlayTimes.setOnClickListener(this);

        editProductFilterSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With focus the field gets the highlighted border and the cancel button, and the
                // suggestion dropdown comes back only if there is a key and productSearchBeans is
                // not empty; losing focus hides both.
                if (hasFocus) {
                    editProductFilterSearch.setClearIconVisible(true);
                    isGetEditFocus = true;
                    linearSearchWrap.setBackground(getContext().getResources().getDrawable(R.drawable.border_fc0000_4dp));
                    tv_search_cancel.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(searchKey) && productSearchBeans != null && productSearchBeans.size() > 0) {
                        linear_search_recycler_wrap.setVisibility(View.VISIBLE);
                    }
                } else {
                    editProductFilterSearch.setClearIconVisible(false);
                    isGetEditFocus = false;
                    linearSearchWrap.setBackground(getContext().getResources().getDrawable(R.drawable.product_search_bg));
                    tv_search_cancel.setVisibility(View.GONE);
                    linear_search_recycler_wrap.setVisibility(View.GONE);
                }
            }
        });

        tv_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the key and the field, drops focus and hides the keyboard; the text
                // watcher reloads without a keyword only if the field still has focus when its
                // text is cleared.
                searchKey = "";
                editProductFilterSearch.setText("");
                editProductFilterSearch.clearFocus();
                // Lets the outer layout take focus in touch mode once the field gives it up.
                linearOutWrap.setFocusableInTouchMode(true);
                KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
            }
        });

        editProductFilterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A soft-keyboard action comes without a KeyEvent; a hardware key runs it once, on
                // its down action. Returning false lets the system go on with its default handling
                // of the editor action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Submit reads the trimmed text, starts again from page 1, and hides the
                        // dropdown and keyboard.
                        searchKey = editProductFilterSearch.getText().toString().trim();
                        pageNo = 1;
                        filterData(searchKey);
                        isSearch = true;
                        linear_search_recycler_wrap.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
                        // Sets a shared screen name before the click is tracked with an event
                        // code.
                        Constants.ACTIVITY = "MainActivity";
                        SensorsDataAPI.trackClick(getBaseActivity(), 632002);
                    }
                }
                return false;
            }
        });

        editProductFilterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit requests up to 20 suggestions by name, first page, sorted by
                // id descending. An empty field hides the dropdown and, only while focused,
                // reloads the list without keyword.
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchKey = editable.toString();
                    isSearch = true;
                    productPresenter.searchByName("", "", "", "", "", 1, 20, "id", "desc", searchKey, "1", "", "", "", "");
                } else {
                    isSearch = false;
                    searchKey = "";
                    linear_search_recycler_wrap.setVisibility(View.GONE);
                    if (isGetEditFocus) {
                        filterData("");
                    }
                }
            }
        });

        recycler_hot_product.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_hot_product.setNestedScrollingEnabled(false);

        recyclerFilterLess.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerFilterLess.setNestedScrollingEnabled(false);

        recyclerSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSearch.setNestedScrollingEnabled(false);

        recyclerProductFilter.setNestedScrollingEnabled(false);
        recyclerProductFilter.setLayoutManager(new LinearLayoutManager(getContext()));


        // isFirstOnly(false) makes the adapter's item animation play each time a row appears, not
        // only the first time; the empty view is placed in the list's parent.
        hotAdProductListAdapter = new HotAdProductListAdapter(null);
        hotAdProductListAdapter.isFirstOnly(false);
        hotAdProductListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recycler_hot_product.getParent());
        recycler_hot_product.setAdapter(hotAdProductListAdapter);


        // One adapter serves both recyclerProductFilter and recyclerFilterLess;
        // getFilterDataSuccess shows the container of one or the other, and load-more is bound
        // only to recyclerProductFilter.
        adProductListAdapter = new AdProductListAdapter2(null);
        adProductListAdapter.isFirstOnly(false);
        adProductListAdapter.setOnLoadMoreListener(this, recyclerProductFilter);
        adProductListAdapter.setLoadMoreView(new CustomLoadMoreView());
        adProductListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerProductFilter.getParent());
        recyclerProductFilter.setAdapter(adProductListAdapter);
        recyclerFilterLess.setAdapter(adProductListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Hidden until the first response so the empty state does not show during the initial
        // load.
        emptyView = adProductListAdapter.getEmptyView();
        emptyView.setVisibility(View.INVISIBLE);
        adProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are ignored so only one detail screen opens; the product id,
                // labels, customization flags and submitOrderType "1001" go to it.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                ProductFilterBean.ProductFilterList info = (ProductFilterBean.ProductFilterList) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("productId", info.id);
                intent.putExtra("downLabelValue", info.downLabelValue);
                intent.putExtra("topLabelValue", info.topLabelValue);
                intent.putExtra("priceCustomization", info.priceCustomization);
                intent.putExtra("schemeCustomization", info.schemeCustomization);
                intent.putExtra("submitOrderType", "1001");
                startActivity(intent);
            }
        });


        hotAdProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same detail launch for the hot products shown after a small or empty search.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                ProductFilterBean.ProductFilterList info = (ProductFilterBean.ProductFilterList) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("productId", info.id);
                intent.putExtra("downLabelValue", info.downLabelValue);
                intent.putExtra("topLabelValue", info.topLabelValue);
                intent.putExtra("submitOrderType", "1001");
                intent.putExtra("priceCustomization", info.priceCustomization);
                intent.putExtra("schemeCustomization", info.schemeCustomization);
                startActivity(intent);
            }
        });

        // The click handler reads prodName from the field by position, which works because
        // getSearchSuccess gives the adapter the same list it stores in the field.
        searchProductAdapter = new SearchProductAdapter(getContext(), productFilterListList);
        searchProductAdapter.setOnItemClick(new SearchProductAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int pos) {
                String prodName = productFilterListList.get(pos).prodName;
                onKeyWordItemClick(prodName);
            }
        });
        recyclerSearch.setAdapter(searchProductAdapter);

        recyclerProductFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag the product list hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
                }
            }
        });

    }

    /**
     * Runs the list search with a tapped suggestion's product name as keyword; the text in the
     * field is not changed.
     */
    private void onKeyWordItemClick(String hint) {
        searchKey = hint;
        pageNo = 1;
        isLoadMore = false;
        linear_search_recycler_wrap.setVisibility(View.GONE);
        filterData(searchKey);
    }

    @Override
    protected void initData() {
        // Registers for events, stops any refresh spinner, wires the filter button to openDrawer
        // and loads page 1.
        EventBus.getDefault().register(this);
        final Bundle arguments = getArguments();
        // Relies on newInstance having set arguments; a fragment created without them has no
        // Bundle here.
        arguments.getString("");
        // setRefreshing posts to the view, so the spinner state is applied after this method
        // returns.
        setRefreshing(false);


        int[] location = new int[]{0, 0};
        //获取在当前窗口内的绝对坐标
        editProductFilterSearch.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        int height = editProductFilterSearch.getHeight();
        int width = editProductFilterSearch.getWidth();
        rlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });
        onRefresh();
    }

    private void openDrawer() {
        // While a popup is open the filter button only closes it and restores the active tag.
        // Otherwise it opens the drawer and posts the cached groups with code 101, or fetches them
        // when none are cached, in which case initFilterData posts them.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            closePopupWindow();
            adProductFilterAdapter.notifyUiSelected(currentPos, true);
        } else {
            EventBus.getDefault().post(new EventOpenDrawer(ProductFilterFragment.NAME));
            if (productFilterCaseBeans != null && productFilterCaseBeans.size() > 0) {
                EventBus.getDefault().post(new FilterEvent(new FilterFromScreen(ProductFilterFragment.NAME, 48, 101), productFilterCaseBeans));
            } else {
                productPresenter.getFilterData();
            }
        }
    }

    public void getAllFilterDataSuccess(BaseResultBean<List<ProductFilterCaseBean>> baseResultBean) {
        // On the home path with a head id, initMutualData collects the mutex ids of the given ids
        // and hideMutualData hides groups and options with those ids before the list is reshaped.
        // Example: head "7" whose option has mutexIds "3,4" hides every group or option with
        // typeId 3 or 4. A null or empty list only shows the server message.
        productFilterCaseBeans = baseResultBean.getData();
        if (productFilterCaseBeans != null && productFilterCaseBeans.size() > 0) {
            if ("20".equals(isHomeProdFrom) && !TextUtils.isEmpty(homeProdHeadStr)) {
                productFilterCaseBeans = hideMutualData(initMutualData(homeProdHeadStr, productFilterCaseBeans), productFilterCaseBeans, true);
                initFilterData(productFilterCaseBeans);
            } else {
                initFilterData(productFilterCaseBeans);
            }
        } else {
            ToastUtils.show(baseResultBean.getMsg());
        }
    }

    /**
     * Reshapes the fetched groups in place, then posts them to the drawer: tag each option with
     * its group's kind and prepend a selected "全部" option, swap the server "价格范围" group for a
     * local price group, insert a merged "频道/平台" group after "媒体类型", and on the home path
     * preselect the home ids.
     */
    private void initFilterData(List<ProductFilterCaseBean> productFilterCaseBeans) {

        for (int i = 0; i < productFilterCaseBeans.size(); i++) {

            // The new "全部" entry gets the same kind flag as its group's options, level "2", an
            // empty typeId and both selected and confirmed, so every group starts with "全部"
            // chosen.
            ProductFilterCaseBean.ProdTypeReponseLTwo cmsProdTypeReponseLTwo = new ProductFilterCaseBean.ProdTypeReponseLTwo();
            if (productFilterCaseBeans.get(i).getTypeName().equals("投放类型")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setPutType("1");
                }
                cmsProdTypeReponseLTwo.setPutType("1");
            } else if (productFilterCaseBeans.get(i).getTypeName().equals("广告类型")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setAdType("1");
                }
                cmsProdTypeReponseLTwo.setAdType("1");

            } else if (productFilterCaseBeans.get(i).getTypeName().equals("播出周期")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setPlayPeriod("1");
                }
                cmsProdTypeReponseLTwo.setPlayPeriod("1");
            } else if (productFilterCaseBeans.get(i).getTypeName().equals("组合类型")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setGroupType("1");
                }
                cmsProdTypeReponseLTwo.setGroupType("1");
            } else if (productFilterCaseBeans.get(i).getTypeName().equals("媒体类型")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setMediaType("1");
                    if (!"全部".equals(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName())) {
                        // Each non-"全部" media option gets ",1500" added to typeIds; the same value
                        // is the local price group's typeId, so initSecondAdapter's split of a
                        // media option's typeIds pulls the price group into the tag row. Example:
                        // typeIds "3" becomes "3,1500".
                        String m1 = productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds() + ",1500";
                        productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setTypeIds(m1);
                    }
                }
                cmsProdTypeReponseLTwo.setMediaType("1");
            }

            cmsProdTypeReponseLTwo.setLevel("2");
            cmsProdTypeReponseLTwo.setTypeId("");
            // Read before the "全部" insert below, so index 1 is the second server option; a group
            // with fewer than two options leaves parentId unset.
            if (productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo() != null && productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size() > 1) {
                cmsProdTypeReponseLTwo.setParentId(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(1).getParentId());
            }
            cmsProdTypeReponseLTwo.setTypeName("全部");
            cmsProdTypeReponseLTwo.setSelected(true);
            cmsProdTypeReponseLTwo.setConfirm(true);
            productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().add(0, cmsProdTypeReponseLTwo);
        }
        //设置价格范围
        final List<ProductFilterCaseBean.ProdTypeReponseLTwo> prodTypeReponseLTwos = new ArrayList<>();
        final ProductFilterCaseBean productFilterCaseBean = new ProductFilterCaseBean();
        productFilterCaseBean.setTypeId("1500");
        productFilterCaseBean.setLevel("1");
        productFilterCaseBean.setTypeName("价格");
        // Index becomes typeId: "10万-50万" at index 3 gets typeId "3", min "100000" and max
        // "500000". "5万以下" and "500万以上" leave one bound empty, and "全部" leaves both empty and
        // starts selected and confirmed.
        for (int i = 0; i < priceKind.length; i++) {
            ProductFilterCaseBean.ProdTypeReponseLTwo cmsProdTypeReponseLTwoMUl = new ProductFilterCaseBean.ProdTypeReponseLTwo();
            cmsProdTypeReponseLTwoMUl.setTypeName(priceKind[i]);
            cmsProdTypeReponseLTwoMUl.setLevel("2");
            cmsProdTypeReponseLTwoMUl.setTypeId(i + "");
            cmsProdTypeReponseLTwoMUl.setIsPrice("1");
            cmsProdTypeReponseLTwoMUl.setParentId("101101");
            if ("5万以下".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("50000");
            } else if ("5万-10万".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("50000");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("100000");
            } else if ("10万-50万".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("100000");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("500000");
            } else if ("50万-100万".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("500000");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("1000000");
            } else if ("100万-500万".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("1000000");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("5000000");
            } else if ("500万以上".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("5000000");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("");
            } else if ("全部".equals(priceKind[i])) {
                cmsProdTypeReponseLTwoMUl.setMinPrice("");
                cmsProdTypeReponseLTwoMUl.setMaxPrice("");
                cmsProdTypeReponseLTwoMUl.setSelected(true);
                cmsProdTypeReponseLTwoMUl.setConfirm(true);
            }
            prodTypeReponseLTwos.add(cmsProdTypeReponseLTwoMUl);
        }
        productFilterCaseBean.setCmsProdTypeReponseLTwo(prodTypeReponseLTwos);

        // Replaces the first "价格范围" group with the price group, now placed last, and stops; groups
        // with an empty name met before it are removed. Without a "价格范围" group the price group is
        // not added.
        for (int i = 0; i < productFilterCaseBeans.size(); i++) {
            if (productFilterCaseBeans.get(i).getTypeName().equals("价格范围")) {
                productFilterCaseBeans.remove(i);
                productFilterCaseBeans.add(productFilterCaseBean);
                break;
            } else if (productFilterCaseBeans.get(i).getTypeName().equals("")) {
                productFilterCaseBeans.remove(i);
            }
        }

        //增加频道平台

        final List<ProductFilterCaseBean.ProdTypeReponseLTwo> prodTypeReponseLTwosMType = new ArrayList<>();
        final ProductFilterCaseBean productFilterCaseBeanMType = new ProductFilterCaseBean();
        productFilterCaseBeanMType.setTypeIds("");
        productFilterCaseBeanMType.setTypeId("1001");
        productFilterCaseBeanMType.setLevel("1");
        productFilterCaseBeanMType.setTypeName("频道/平台");

        // Copies every "频道" option, its "全部" included, marked isWhichOne "1", then every "平台"
        // option except "全部", marked "2"; all copies are disabled and share parentId "1110001".
        // The original "频道" and "平台" groups stay in the list.
        for (int i = 0; i < productFilterCaseBeans.size(); i++) {
            if (productFilterCaseBeans.get(i).getTypeName().equals("频道")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    ProductFilterCaseBean.ProdTypeReponseLTwo cmsProdTypeReponseLTwoMedia = new ProductFilterCaseBean.ProdTypeReponseLTwo();
                    cmsProdTypeReponseLTwoMedia.setLevel(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getLevel());
                    cmsProdTypeReponseLTwoMedia.setIsWhichOne("1");
                    cmsProdTypeReponseLTwoMedia.setSelected(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected());
                    cmsProdTypeReponseLTwoMedia.setConfirm(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isConfirm());
                    cmsProdTypeReponseLTwoMedia.setTypeName(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName());
                    cmsProdTypeReponseLTwoMedia.setTypeId(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId());
                    cmsProdTypeReponseLTwoMedia.setEnable(false);
                    cmsProdTypeReponseLTwoMedia.setTabOpen(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isTabOpen());
                    cmsProdTypeReponseLTwoMedia.setTypeIds(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds());
                    cmsProdTypeReponseLTwoMedia.setIsMediaPlate("1");
                    cmsProdTypeReponseLTwoMedia.setParentId("1110001");
                    prodTypeReponseLTwosMType.add(cmsProdTypeReponseLTwoMedia);
                }
                break;
            }
        }

        for (int i = 0; i < productFilterCaseBeans.size(); i++) {
            if (productFilterCaseBeans.get(i).getTypeName().equals("平台")) {
                for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    if (!productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                        ProductFilterCaseBean.ProdTypeReponseLTwo cmsProdTypeReponseLTwoMedia2 = new ProductFilterCaseBean.ProdTypeReponseLTwo();
                        cmsProdTypeReponseLTwoMedia2.setLevel(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getLevel());
                        cmsProdTypeReponseLTwoMedia2.setIsWhichOne("2");
                        cmsProdTypeReponseLTwoMedia2.setSelected(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected());
                        cmsProdTypeReponseLTwoMedia2.setTypeName(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName());
                        cmsProdTypeReponseLTwoMedia2.setTypeId(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId());
                        cmsProdTypeReponseLTwoMedia2.setEnable(false);
                        cmsProdTypeReponseLTwoMedia2.setTabOpen(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isTabOpen());
                        cmsProdTypeReponseLTwoMedia2.setTypeIds(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds());
                        cmsProdTypeReponseLTwoMedia2.setIsMediaPlate("1");
                        cmsProdTypeReponseLTwoMedia2.setParentId("1110001");
                        prodTypeReponseLTwosMType.add(cmsProdTypeReponseLTwoMedia2);
                    }
                }
                break;
            }
        }

        productFilterCaseBeanMType.setCmsProdTypeReponseLTwo(prodTypeReponseLTwosMType);
        // The merged group goes right after "媒体类型"; with no such group it is not added.
        for (int i = 0; i < productFilterCaseBeans.size(); i++) {
            if (productFilterCaseBeans.get(i).getTypeName().equals("媒体类型")) {
                productFilterCaseBeans.add(i + 1, productFilterCaseBeanMType);
                break;
            }
        }
        if ("20".equals(isHomeProdFrom)) {
            if (!TextUtils.isEmpty(homeProdHeadStr)) {
                // With one home id, the first option whose typeId equals it is selected after its
                // group is cleared, and the search stops there. With several ids, every matching
                // option is selected in turn.
                if (!homeProdHeadStr.contains(",")) {
                    for (int i = 0; i < productFilterCaseBeans.size(); i++) {
                        boolean isBreak = false;
                        for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                            if (homeProdHeadStr.equals(productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId())) {
                                isBreak = true;
                                isHaveFilter = true;
                                changeStatus(productFilterCaseBeans.get(i).getTypeName(), productFilterCaseBeans);
                                productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                                break;
                            }
                        }
                        if (isBreak) {
                            break;
                        }
                    }
                    // A match builds the tag row and loads through initSecondFilterFromHome; no
                    // match sends the raw home ids as selectId.
                    if (isHaveFilter) {
                        initSecondFilterFromHome(productFilterCaseBeans);
                    } else {
                        selectId = homeProdHeadStr;
                        onRefresh();
                    }
                } else {
                    homeMediaList = Arrays.asList(homeProdHeadStr.split(","));
                    for (int i = 0; i < productFilterCaseBeans.size(); i++) {
                        for (int j = 0; j < productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                            for (int n = 0; n < homeMediaList.size(); n++) {
                                if (productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId().equals(homeMediaList.get(n))) {
                                    isHaveFilter = true;
                                    changeStatus(productFilterCaseBeans.get(i).getTypeName(), productFilterCaseBeans);
                                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                                }
                            }
                        }
                    }
                    if (isHaveFilter) {
                        initSecondFilterFromHome(productFilterCaseBeans);
                    } else {
                        selectId = homeProdHeadStr;
                        onRefresh();
                    }
                }
            } else {
                // An empty home id clears the tags and the type filter before reloading.
                if (adProductFilterAdapter != null) {
                    adProductFilterAdapter.notifyData(null);
                }
                selectId = "";
                isHaveFilter = false;
                onRefresh();
            }
        }
        // Posted on every call, the home path included, so the drawer always receives the reshaped
        // list.
        EventBus.getDefault().post(new FilterEvent(new FilterFromScreen(ProductFilterFragment.NAME, 48, 101), productFilterCaseBeans));

    }



    public void getFilterDataSuccess(BaseResultBean<ProductFilterBean> baseResultBean) {
        // Picks the layout from the response. A non-empty first page of at most two rows during a
        // search uses the compact list plus a request for five hot products; other non-empty pages
        // go to the main list. Example: a search returning 2 rows goes compact, 3 rows uses the
        // main list.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (baseResultBean != null) {
            linear_hot_wrap.setVisibility(View.VISIBLE);
            productFilterList = baseResultBean.getData();
            if (productFilterList != null && productFilterList.list != null && productFilterList.list.size() > 0) {
                if (pageNo == 1 && productFilterList.list.size() <= 2 && isSearch) {
                    nest_hot_wrap.setVisibility(View.VISIBLE);
                    linearProductWrap.setVisibility(View.GONE);
                    linear_search_empty.setVisibility(View.GONE);
                    recyclerFilterLess.setVisibility(View.VISIBLE);
                    linearFilterTop.setVisibility(View.VISIBLE);
                    setData2(productFilterList.list);
                    productPresenter.getHotProductListInfo("", "", "", "", "", 1, 5, "id", "desc", "", isShow, "", "", "", "", "0");
                } else {
                    nest_hot_wrap.setVisibility(View.GONE);
                    linearProductWrap.setVisibility(View.VISIBLE);
                    linearFilterTop.setVisibility(View.VISIBLE);
                    productDataList = productFilterList.list;
                    setData(productDataList);
                }
            } else {
                // An empty first search page shows the search-empty state with hot products; an
                // empty first filter page shows a toast and an empty list; any other empty page,
                // such as a load-more past the end, only ends paging.
                if (isSearch && !isLoadMore) {
                    nest_hot_wrap.setVisibility(View.VISIBLE);
                    linearProductWrap.setVisibility(View.GONE);
                    linear_search_empty.setVisibility(View.VISIBLE);
                    isInitData = true;
                    recyclerFilterLess.setVisibility(View.GONE);
                    linearFilterTop.setVisibility(View.GONE);
                    productDataList = new ArrayList<>();
                    productPresenter.getHotProductListInfo("", "", "", "", "", 1, 5, "id", "desc", "", isShow, "", "", "", "", "0");
                } else {
                    if (isFilter && !isLoadMore) {
                        ToastUtils.show("暂无匹配产品，更换选项试试吧!");
                        iv_empty.setImageResource(R.mipmap.icon_empty);
                        tv_nodata.setText("暂无内容");
                        nest_hot_wrap.setVisibility(View.GONE);
                        linearProductWrap.setVisibility(View.VISIBLE);
                        linear_search_empty.setVisibility(View.VISIBLE);
                        isInitData = true;
                        recyclerFilterLess.setVisibility(View.GONE);
                        linearFilterTop.setVisibility(View.VISIBLE);
                        productDataList.clear();
                        setData(productDataList);
                    } else {
                        adProductListAdapter.loadMoreEnd();
                    }
                }
            }
        }
        // Stops the spinner in all cases, and a first page scrolls back to the top.
        mSwipeRefreshLayout.setRefreshing(false);
        if (pageNo == 1) {
            recyclerProductFilter.scrollToPosition(0);
        }

    }

    public void getHotDataSuccess(BaseResultBean<ProductFilterBean> baseResultBean) {
        if (baseResultBean != null) {
            ProductFilterBean data = baseResultBean.getData();
            // hotProductList keeps every list received while the adapter shows only this one.
            hotProductList.addAll(data.list);
            setHotData(data.list);
        }

    }

    public void getHotDataSuccess2(BaseResultBean<ProductFilterBean> baseResultBean) {
        if (baseResultBean != null) {
            ProductFilterBean data = baseResultBean.getData();
            hotProductList2.addAll(data.list);
        }

    }

    public void getSearchSuccess(BaseResultBean<ProductFilterBean> baseResultBean) {
        // Clears the old rows, then stores the new list and hands it to the adapter with the
        // keyword for highlighting.
        productFilterListList.clear();
        List<ProductFilterBean.ProductFilterList> productListList = baseResultBean.getData().list;
        if (productListList != null) {
            productFilterListList = productListList;
            if (productFilterListList != null && productFilterListList.size() > 0) {
                linear_search_recycler_wrap.setVisibility(View.VISIBLE);
            } else {
                linear_search_recycler_wrap.setVisibility(View.GONE);
            }
            searchProductAdapter.setKeyWords(searchKey);
            searchProductAdapter.update(productFilterListList);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(recyclerSearch.getLayoutParams());
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // More than 10 rows caps the dropdown at 372dp and shows viewSearch; 10 or fewer wraps
            // the content. Example: 12 rows give a 372dp list.
            if (productFilterListList.size() > 10) {
                linearParams.height = ScreenUtils.dip2px(372);
                viewSearch.setVisibility(View.VISIBLE);
            } else {
                viewSearch.setVisibility(View.GONE);
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            recyclerSearch.setLayoutParams(linearParams);

        }

    }

    public void SearchSuccess(Object obj) {

    }

    public void SearchFailure(String msg) {
        // A failed suggestion request hides the dropdown and empties productSearchBeans, so
        // regaining focus does not reopen it.
        linear_search_recycler_wrap.setVisibility(View.GONE);
        productSearchBeans.clear();
        ToastUtils.show(msg);
    }

    /**
     * 筛选弹窗“确定”按钮上的产品数，满一页（20）时显示“20+”
     */
    public void getProductNum(BaseResultBean baseResultBean) {
        // The getProductListInfo2 calls here ask for 20 rows, so a full page means 20 or more
        // matches. Example: 20 rows give "确定(20+)", 7 give "确定(7)"; a null list counts as 0.
        ProductFilterBean productFilterBean = (ProductFilterBean) baseResultBean.getData();
        List list = productFilterBean.list;
        int size = list == null ? 0 : list.size();
        tv_confire_btn.setText(size >= 20 ? "确定(" + size + "+)" : "确定(" + size + ")");
    }

    public void getProductNumFailure(String errorMessage) {
        // Falls back to the bare label when the count is not known.
        tv_confire_btn.setText("确定");
    }

    public void newMediaChannelSuccess(BaseResultBean<List<ProductMediaKindBean>> baseResultBean) {
        // Prepends a "全部" entry of type 1 to the returned channels and posts the list with code 1;
        // the list is added to on each call, not replaced.
        ProductMediaKindBean productMediaKindBean = new ProductMediaKindBean();
        productMediaKindBean.type = 1;
        productMediaKindBean.id = "";
        productMediaKindBean.name = "全部";
        newMediachannelBeanList.add(productMediaKindBean);
        List<ProductMediaKindBean> productBeans = baseResultBean.getData();
        newMediachannelBeanList.addAll(productBeans);
        EventBus.getDefault().post(new FilterEvent(new FilterFromScreen(ProductFilterFragment.NAME, 48, 1), newMediachannelBeanList));

    }

    public void newMediaChannelSuccess2(BaseResultBean<List<ProductMediaKindBean>> baseResultBean2) {
        // Same for platforms with type 2 and code 2, and every "全部" entry starts selected.
        ProductMediaKindBean productMediaKindBean2 = new ProductMediaKindBean();
        productMediaKindBean2.type = 2;
        productMediaKindBean2.id = "";
        productMediaKindBean2.name = "全部";
        platFormBeanList.add(productMediaKindBean2);
        List<ProductMediaKindBean> productBeans2 = baseResultBean2.getData();
        platFormBeanList.addAll(productBeans2);
        for (int i = 0; i < platFormBeanList.size(); i++) {
            if ("全部".equals(platFormBeanList.get(i).name)) {
                platFormBeanList.get(i).isSelected = true;
            }
        }
        EventBus.getDefault().post(new FilterEvent(new FilterFromScreen(ProductFilterFragment.NAME, 48, 2), platFormBeanList));
    }

    public void channelFailure(String message) {
        Log.e("TAG", message);
    }

    public void mediaKindFailure(String message) {
        ToastUtils.show(message);
    }


    private void updateIsNormalData(String isHomeProdFrom) {
        // Clears the type filter and price bounds; only "20" refetches the groups, whose home path
        // then triggers the reload.
        clearStr();
        if ("20".equals(isHomeProdFrom)) {
            productPresenter.getFilterData();
        }

    }


    //按给定的id隐藏或显示对应的一级或二级筛选项
    private List<ProductFilterCaseBean> hideMutualData(String idAll, List<ProductFilterCaseBean> productFilterCaseBeans, boolean isHide) {
        // A single id without commas becomes a one-item list. Each id is matched against group
        // typeIds first; only a group that does not match has its options checked. The list is
        // changed in place and returned.
        List<String> stringList = new ArrayList<>();
        if (idAll.contains(",")) {
            stringList = Arrays.asList(idAll.split(","));
        } else {
            stringList.add(idAll);
        }
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                for (int j = productFilterCaseBeans.size() - 1; j >= 0; j--) {
                    if (stringList.get(i).equals(productFilterCaseBeans.get(j).getTypeId())) {
                        if (isHide) {
                            productFilterCaseBeans.get(j).setHide(true);
                        } else {
                            productFilterCaseBeans.get(j).setHide(false);
                        }
                    } else {
                        for (int k = productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().size() - 1; k >= 0; k--) {
                            if (stringList.get(i).equals(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getTypeId())) {
                                if (isHide) {
                                    productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).setHide(true);
                                } else {
                                    productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).setHide(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        return productFilterCaseBeans;
    }

    //返回给定id对应的排他性id，并通知对应的筛选项
    private String initMutualData(String idAll, List<ProductFilterCaseBean> productFilterCaseBeans) {
        // Example: id "5" matching an option at index 2 whose mutexIds are "8,9" returns "8,9" and
        // posts one EventBean 30011 with itemPos 2. A group match only adds the group's mutex ids;
        // no match returns "".
        StringBuilder sb = new StringBuilder();
        List<String> stringList = new ArrayList<>();
        // The same FilterItemData object is filled and posted for each matching option.
        FilterItemData filterItemData = new FilterItemData();
        if (idAll.contains(",")) {
            stringList = Arrays.asList(idAll.split(","));
        } else {
            stringList.add(idAll);
        }
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                for (int j = 0; j < productFilterCaseBeans.size(); j++) {
                    if (stringList.get(i).equals(productFilterCaseBeans.get(j).getTypeId())) {
                        if (!TextUtils.isEmpty(productFilterCaseBeans.get(j).getMutexIds())) {
                            sb.append(productFilterCaseBeans.get(j).getMutexIds() + ",");
                        }
                    } else {
                        for (int k = 0; k < productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().size(); k++) {
                            if (stringList.get(i).equals(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getTypeId())) {
                                if (!TextUtils.isEmpty(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getTypeId())) {
                                    String id = productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getMutexIds() + ",";
                                    sb.append(id);
                                    filterItemData.setItemPos(k);
                                    filterItemData.setCurrentId(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getMutexIds());
                                    filterItemData.setParentId(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getParentId());
                                    filterItemData.setTypeId(productFilterCaseBeans.get(j).getCmsProdTypeReponseLTwo().get(k).getTypeId());
                                    EventBus.getDefault().post(new EventBean(30011, filterItemData));
                                }
                            }


                        }
                    }
                }
            }
            if (sb.toString().length() > 0) {
                return sb.substring(0, sb.length() - 1);
            }

        }
        return "";
    }

    /**
     * Builds an HTML snippet with the price in bold and a small unit. Tab type "2" uses showPrice
     * with its unit label, else actualPricePC with "万". Other types use showPrice with a unit
     * label, else actualPricePC with the unit label, or with "万" when the unit code has no label.
     * Example: empty showPrice, no label, actualPricePC "12" gives "¥12" then "万". No usable price
     * gives "".
     */
    public static String getPriceStr(ProductFilterBean.ProductFilterList message) {
        if ("2".equals(message.tabType)) {
            if (!TextUtils.isEmpty(message.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(message.unit))) {
                return "<font color= \"#FC0001\"><strong>" + "¥" + message.showPrice + "</strong><small>" + Constants.getUnitByCode(message.unit) + "</small></font>";
            } else if (!TextUtils.isEmpty(message.actualPricePC)) {
                return "<font color= \"#FC0001\"><strong>" + "¥" + message.actualPricePC + "</strong><small>" + "万" + "</small></font>";
            }
        } else {
            if (!TextUtils.isEmpty(message.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(message.unit))) {
                return "<font color= \"#FC0001\"><strong>" + "¥" + message.showPrice + "</strong><small>" + Constants.getUnitByCode(message.unit) + "</small></font>";
            } else {
                if (!TextUtils.isEmpty(Constants.getUnitByCode(message.unit))) {
                    if (!TextUtils.isEmpty(message.getActualPricePC())) {
                        return "<font color= \"#FC0001\"><strong>" + "¥" + message.actualPricePC + "</strong><small>" + Constants.getUnitByCode(message.unit) + "</small></font>";
                    }

                } else {
                    if (!TextUtils.isEmpty(message.getActualPricePC())) {
                        return "<font color= \"#FC0001\"><strong>" + "¥" + message.actualPricePC + "</strong><small>" + "万" + "</small></font>";
                    }
                }
            }

        }
        return "";
    }

    public void getFilterDataFailure(String msg) {
        // Shows the empty view, stops the spinner and ends paging, as an empty load-more page
        // would.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (adProductListAdapter != null) {
            adProductListAdapter.loadMoreEnd();
        }
    }


    private void setData(List<ProductFilterBean.ProductFilterList> documentsBeans) {
        // A load-more page is appended, or paging ends when it is empty; any other page replaces
        // the list. infoList follows the same rows.
        int size = documentsBeans == null ? 0 : documentsBeans.size();
        Log.d("yhj", "yhj:size:" + size + (isLoadMore));
        for (int i = 0; i < size; i++) {
            Log.d("yhj", "yhj:size:" + documentsBeans.get(i).getAppName());
        }
        if (isLoadMore) {
            if (size == 0) {
                //这时显示加载没有更多的条目
                adProductListAdapter.loadMoreEnd();
            } else {
                // Rows are copied into a BaseMultiItemEntity list because the adapter's add and
                // replace methods take that type.
                List<BaseMultiItemEntity> beanList = new ArrayList<>();
                beanList.addAll(documentsBeans);
                adProductListAdapter.addData(beanList);
                infoList.addAll(documentsBeans);
            }
        } else {
            infoList.clear();
            infoList.addAll(documentsBeans);
            List<BaseMultiItemEntity> beanList = new ArrayList<>();
            beanList.addAll(documentsBeans);
            adProductListAdapter.setNewData(beanList);
        }
        // Expands the rows and marks the current load as complete so the adapter can ask for the
        // next page.
        adProductListAdapter.expandAll();
        adProductListAdapter.loadMoreComplete();
    }

    private void setData2(List<ProductFilterBean.ProductFilterList> documentsBeans) {
        // Same as setData, but an empty load-more page does not end paging.
        int size = documentsBeans == null ? 0 : documentsBeans.size();
        if (isLoadMore) {
            if (size > 0) {
                List<BaseMultiItemEntity> beanList = new ArrayList<>();
                beanList.addAll(documentsBeans);
                adProductListAdapter.addData(beanList);
                infoList.addAll(documentsBeans);
            }
        } else {
            infoList.clear();
            infoList.addAll(documentsBeans);
            List<BaseMultiItemEntity> beanList = new ArrayList<>();
            beanList.addAll(documentsBeans);
            adProductListAdapter.setNewData(beanList);

        }
        adProductListAdapter.expandAll();
        adProductListAdapter.loadMoreComplete();
    }

    private void setHotData(List<ProductFilterBean.ProductFilterList> documentsBeans) {
        // Replaces the hot list each time and marks its load complete.
        hotAdProductListAdapter.setNewData(documentsBeans);
        hotAdProductListAdapter.expandAll();
        hotAdProductListAdapter.loadMoreComplete();
    }


    @Override
    public void onLoadMoreRequested() {
        // Ends paging when the row count has not grown since the last request. Example: page 1
        // gives 10 rows, so TOTAL_COUNTER 10 > 0 and page 2 is requested with mCurrentCounter 10;
        // if the adapter still holds 10 rows at the next call, paging ends.
        TOTAL_COUNTER = adProductListAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNTER) {
            adProductListAdapter.loadMoreEnd();
        } else {
            isLoadMore = true;
            mCurrentCounter = adProductListAdapter.getData().size();
            ++pageNo;
            productPresenter.getProductListInfo(pageNo, pageSize, isPrice, orderBy, searchKey, isShow, selectId, minPrice, maxPrice);
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 with the current sort, keyword, type ids and price bounds; load-more is
        // switched off while the first page loads.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        isLoadMore = false;
        adProductListAdapter.setEnableLoadMore(false);
        productPresenter.getProductListInfo(pageNo, pageSize, isPrice, orderBy, searchKey, isShow, selectId, minPrice, maxPrice);
    }

    @Override
    public void onClick(View view) {
        // Header to handler: rl_product_price goes to clickDayFilter ("id"), rel_putin_weeks to
        // clickPriceFilter ("actualPrice"), rel_putin_days to clickWeekFilter ("launchTime") and
        // rel_play_times to clickPlayTimeFilter ("views").
        switch (view.getId()) {
            case R.id.rl_product_price:
                clickDayFilter();
                break;
            case R.id.rel_putin_weeks:
                clickPriceFilter();

                break;
            case R.id.rel_putin_days:
                clickWeekFilter();


                break;
            case R.id.rel_play_times:
                clickPlayTimeFilter();
                break;
        }
    }

    private void clickDayFilter() {
        // Sorts by "id" ascending on every click; only the flag alternates. Highlights
        // tvProductPrice and resets the other headers' text and icons.
        if (isClickPutDays) {
            orderBy = "asc";
            isPrice = "id";
            isClickPutDays = false;
            imgAdPutinDays.setImageResource(R.mipmap.rank_asc);
        } else {
            orderBy = "asc";
            isPrice = "id";
            isClickPutDays = true;
            imgAdPutinDays.setImageResource(R.mipmap.rank_desc);
        }
        filterData(searchKey);
        tvProductPrice.setTextColor(getResources().getColor(R.color.ad_product_title_red));
        tvAdPlayTimes.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinWeeks.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinDays.setTextColor(getResources().getColor(R.color.ad_product_black));
        imgPlayTimes.setImageResource(R.mipmap.product_sort_normal);
        imgPutinWeeks.setImageResource(R.mipmap.product_sort_normal);
        imgAdPutinDays.setImageResource(R.mipmap.product_sort_normal);
    }

    private void clickPriceFilter() {
        // First click sorts by "actualPrice" descending, the next ascending, and so on; highlights
        // tvAdPutinWeeks and resets the others.
        if (isPriceUp) {
            isPrice = "actualPrice";
            orderBy = "asc";
            isPriceUp = false;
            imgPutinWeeks.setImageResource(R.mipmap.rank_asc);
        } else {
            isPrice = "actualPrice";
            orderBy = "desc";
            isPriceUp = true;
            imgPutinWeeks.setImageResource(R.mipmap.rank_desc);
        }
        filterData(searchKey);
        tvProductPrice.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPlayTimes.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinWeeks.setTextColor(getResources().getColor(R.color.ad_product_title_red));
        tvAdPutinDays.setTextColor(getResources().getColor(R.color.ad_product_black));
        imgPriceArrow.setImageResource(R.mipmap.product_sort_normal);
        imgPlayTimes.setImageResource(R.mipmap.product_sort_normal);
        imgAdPutinDays.setImageResource(R.mipmap.product_sort_normal);
    }

    private void clickWeekFilter() {
        // Sorts by "launchTime" descending on every click; highlights tvAdPutinDays and resets the
        // others.
        if (isClickPutWeek) {
            orderBy = "desc";
            isPrice = "launchTime";
            isClickPutWeek = false;
            imgPutinWeeks.setImageResource(R.mipmap.rank_asc);
        } else {
            orderBy = "desc";
            isPrice = "launchTime";
            isClickPutWeek = true;
            imgPutinWeeks.setImageResource(R.mipmap.rank_desc);
        }
        filterData(searchKey);
        tvProductPrice.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPlayTimes.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinWeeks.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinDays.setTextColor(getResources().getColor(R.color.ad_product_title_red));
        imgPriceArrow.setImageResource(R.mipmap.product_sort_normal);
        imgPlayTimes.setImageResource(R.mipmap.product_sort_normal);
        imgPutinWeeks.setImageResource(R.mipmap.product_sort_normal);
    }

    private void clickPlayTimeFilter() {
        // First click sorts by "views" descending, the next ascending; highlights tvAdPlayTimes
        // and resets the others.
        if (isPlayTimes) {
            orderBy = "asc";
            isPrice = "views";
            isPlayTimes = false;
            imgPlayTimes.setImageResource(R.mipmap.rank_asc);
        } else {
            orderBy = "desc";
            isPrice = "views";
            isPlayTimes = true;
            imgPlayTimes.setImageResource(R.mipmap.rank_desc);
        }
        filterData(searchKey);
        tvProductPrice.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPlayTimes.setTextColor(getResources().getColor(R.color.ad_product_title_red));
        tvAdPutinWeeks.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinDays.setTextColor(getResources().getColor(R.color.ad_product_black));
        imgPriceArrow.setImageResource(R.mipmap.product_sort_normal);
        imgPutinWeeks.setImageResource(R.mipmap.product_sort_normal);
        imgAdPutinDays.setImageResource(R.mipmap.product_sort_normal);
    }

    public void setRefreshing(final boolean show) {
        if (mSwipeRefreshLayout != null) {
            // The runnable runs later from the view's queue, so the field is checked again inside
            // it.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(show);
                    }
                }
            });
        }
    }


    private void resetProductData() {
        // Back to default sort "id" descending with no keyword, filters, prices or home entry; the
        // tag row is hidden while its wrapper stays visible, and page 1 is reloaded.
        tvProductPrice.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPlayTimes.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinWeeks.setTextColor(getResources().getColor(R.color.ad_product_black));
        tvAdPutinDays.setTextColor(getResources().getColor(R.color.ad_product_black));
        imgPriceArrow.setImageResource(R.mipmap.product_sort_normal);
        imgPlayTimes.setImageResource(R.mipmap.product_sort_normal);
        imgPutinWeeks.setImageResource(R.mipmap.product_sort_normal);
        imgAdPutinDays.setImageResource(R.mipmap.product_sort_normal);
        isPrice = "id";
        orderBy = "desc";
        isPriceUp = false;
        isPlayTimes = false;
        isClickPutWeek = false;
        isClickPutDays = false;
        linearFilterWrap.setVisibility(View.VISIBLE);
        recyclerFilterTags.setVisibility(View.GONE);
        oldId = "";
        newId = "";
        isHomeProdFrom = "";
        editProductFilterSearch.setText("");
        editProductFilterSearch.clearFocus();
        searchKey = "";

        isInitData = false;
        isSearch = false;
        isFilter = false;
        selectId = "";
        isHaveFilter = false;
        minPrice = "";
        maxPrice = "";
        adProductListAdapter.setNewData(null);
        onRefresh();
    }

    public void filterData(String searchKey) {
        // Uses the parameter as keyword, not the field; starts at page 1 and scrolls the list to
        // the top.
        isLoadMore = false;
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        productPresenter.getProductListInfo(1, pageSize, isPrice, orderBy, searchKey, isShow, selectId, minPrice, maxPrice);
        recyclerProductFilter.smoothScrollToPosition(0);
    }

    private void clearStr() {
        minPrice = "";
        maxPrice = "";
        selectId = "";
    }

    @Override
    public void onDestroy() {
        // Guarded because registration happens in initData; an open popup is also dismissed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closePopupWindow();
        super.onDestroy();
    }

    private void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void initSecondAdapter(List<ProductFilterCaseBean> productFilterBeans) {
        linearFilterWrap.setVisibility(View.VISIBLE);
        recyclerFilterTags.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lays the tags out in three columns; the adapter is made only once.
        recyclerFilterTags.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (adProductFilterAdapter == null) {
            adProductFilterAdapter = new AdProductFilterAdapter(getContext(), null);
            recyclerFilterTags.setAdapter(adProductFilterAdapter);
        }
        // On the home path only groups named by a media list are shown: the typeIds of the first
        // selected non-"全部" option, or else the parentId of the option whose typeId equals the
        // home id. Example: typeIds "3,1500" shows group 3 and the price group.
        if ("20".equals(isHomeProdFrom)) {
            List<String> media = new ArrayList<>();
            outLoop:
            for (int i = 0; i < productFilterBeans.size(); i++) {
                for (int j = 0; j < productFilterBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    if (productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected() && !"全部".equals(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName())) {
                        if (!TextUtils.isEmpty(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds())) {
                            media = Arrays.asList(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds().split(","));
                            break outLoop;
                        } else {
                            for (int k = 0; k < productFilterBeans.size(); k++) {
                                for (int n = 0; n < productFilterBeans.get(k).getCmsProdTypeReponseLTwo().size(); n++) {
                                    if (homeProdHeadStr.equals(productFilterBeans.get(k).getCmsProdTypeReponseLTwo().get(n).getTypeId())) {
                                        media.add(productFilterBeans.get(k).getCmsProdTypeReponseLTwo().get(n).getParentId());
                                        break outLoop;
                                    }
                                }


                            }

                        }

                    }
                }
            }
            checkMediaIdList(productFilterBeans, media);
            if (adProductFilterAdapter != null) {
                adProductFilterAdapter.updateDate(switchProductFilterBean);
                // Tells listeners the home filter counts as confirmed.
                EventBus.getDefault().post(new EventBean(Constants.PRODUCT_SECOND_ISCONFIRM, true));
            }

        } else {
            if (adProductFilterAdapter != null) {
                adProductFilterAdapter.updateDate(productFilterBeans);
            }

        }


        initSecondClick();
        // On the home path the selection flags give selectId and the list reloads as a filtered
        // one.
        if ("20".equals(isHomeProdFrom)) {
            isFilter = true;
            getCurrentSelectId(productFilterBeans);
            onRefresh();
        }
    }

    private void checkMediaIdList(List<ProductFilterCaseBean> productFilterBeans, List<String> media) {
        // Keeps group order from productFilterBeans; an id listed twice in media adds its group
        // twice.
        switchProductFilterBean.clear();
        if (productFilterBeans != null && productFilterBeans.size() > 0) {
            for (int i = 0; i < productFilterBeans.size(); i++) {
                for (int j = 0; j < media.size(); j++) {
                    if (productFilterBeans.get(i).getTypeId().equals(media.get(j))) {
                        switchProductFilterBean.add(productFilterBeans.get(i));
                    }
                }
            }
        }
    }

    private void initSecondClick() {
        if (adProductFilterAdapter != null) {
            // A tap copies the group's options into currentList. If a popup is open it closes it;
            // otherwise it marks selected options confirmed, records the title and opens the popup
            // on selectFilterBean (home path) or the drawer groups.
            adProductFilterAdapter.setOnItemClickListener(new AdProductFilterAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int pos, View view, List<ProductFilterCaseBean> productFilterBeans, List<ProductFilterCaseBean.ProdTypeReponseLTwo> currentList) {
                    ProductFilterFragment.this.currentList.clear();
                    ProductFilterFragment.this.currentList.addAll(currentList);
                    currentPos = pos;
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        closePopupWindow();
                        adProductFilterAdapter.notifyUiSelected(pos, true);
                    } else {
                        secondFilterTitle = productFilterBeans.get(pos).getTypeName();
                        if (mPopupWindow != null) {
                            isShowing = mPopupWindow.isShowing();
                        }
                        for (int i = 0; i < ProductFilterFragment.this.currentList.size(); i++) {
                            if (ProductFilterFragment.this.currentList.get(i).isSelected()) {
                                ProductFilterFragment.this.currentList.get(i).setConfirm(true);
                            }
                        }
                        adProductFilterAdapter.notifyUiSelected(pos, isShowing);
                        if ("20".equals(isHomeProdFrom)) {
                            popFilterWindow(ProductFilterFragment.this.currentList, selectFilterBean);
                        } else {
                            popFilterWindow(ProductFilterFragment.this.currentList, productFilterCaseBeanList);
                        }
                    }
                    // Sent on every tap with the applied selectId and 20 rows.
                    productPresenter.getProductListInfo2(1, 20, "id", "desc", "", "1", selectId, selectMinPrice, selectMaxPrice);

                }
            });
        }
    }

    /**
     * The popup view and its button listeners are created only on the first call. Later calls
     * reuse them, and the reset and confirm handlers work on the productFilterBeans list passed
     * in the latest call. Only the adapter is rebuilt on each call, through loadFilterData.
     */
    private void popFilterWindow(List<ProductFilterCaseBean.ProdTypeReponseLTwo> currentList, List<ProductFilterCaseBean> productFilterBeans) {
        popupFilterBeans = productFilterBeans;
        if (filterPopupView == null) {
            filterPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup__filter, null);
            recyclerSecondFilter = filterPopupView.findViewById(R.id.recycler_second_filter);
            recyclerSecondFilter.setLayoutManager(new GridLayoutManager(getContext(), 2));
            tv_reset_btn = filterPopupView.findViewById(R.id.tv_reset_btn);
            tv_confire_btn = filterPopupView.findViewById(R.id.tv_confire_btn);
            viewSecondFilterEmpty = filterPopupView.findViewById(R.id.view_second_filter_empty);
            viewSecondFilterEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the popup's empty area closes it and restores the active tag.
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        closePopupWindow();
                        adProductFilterAdapter.notifyUiSelected(currentPos, true);
                    }
                }
            });
            tv_reset_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset: clears the popup's selection, drops the reset group's tag, rebuilds
                    // selectId from selection flags and reloads; with no groups at all the tag row
                    // is hidden.
                    List<ProductFilterCaseBean> productFilterBeans = popupFilterBeans;
                    if (secondMediaFilterAdapter != null) {
                        if (productFilterBeans == null) {
                            adProductFilterAdapter.notifyData(null);
                            linearFilterWrap.setVisibility(View.VISIBLE);
                            recyclerFilterTags.setVisibility(View.GONE);
                        } else if (productFilterBeans != null && productFilterBeans.size() == 0) {
                            adProductFilterAdapter.notifyData(null);
                            linearFilterWrap.setVisibility(View.VISIBLE);
                            recyclerFilterTags.setVisibility(View.GONE);
                        }
                        secondMediaFilterAdapter.resetSelectedData();
                        if (selectFilterBean != null && selectFilterBean.size() > 0) {
                            // Removes the tag of the reset group from the tag row after its group
                            // is reset.
                            for (int i = 0; i < selectFilterBean.size(); i++) {
                                if (secondFilterTitle.equals(selectFilterBean.get(i).getTypeName())) {
                                    selectFilterBean.remove(i);
                                    break;
                                }
                            }
                            adProductFilterAdapter.notifyData(selectFilterBean);
                            // The popup closes here only when the tag row still held groups.
                            closePopupWindow();
                        }
                        adProductFilterAdapter.notifyUiSelected(0, true);
                        // Rebuilds from selection flags, not confirm flags, so it reflects what
                        // the adapter reset left selected.
                        getCurrentSelectId(productFilterBeans);
                        productPresenter.getProductListInfo2(1, 20, "id", "desc", "", "1", selectId, selectMinPrice, selectMaxPrice);
                        onRefresh();
                        isSecondConfirm = true;
                        EventBus.getDefault().post(new EventBean(Constants.PRODUCT_SECOND_ISCONFIRM, isSecondConfirm));
                    }
                }
            });
            tv_confire_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm: rebuilds ids from confirm flags, applies them as selectId and
                    // reloads. A selected option in "媒体类型" leaves only that group in the tag row;
                    // otherwise selectFilterBean is shown again.
                    List<ProductFilterCaseBean> productFilterBeans = popupFilterBeans;
                    if (secondMediaFilterAdapter != null) {
                        adProductFilterAdapter.notifyUiSelected(0, true);
                        closePopupWindow();
                    }
                    // Also sets minPrice and maxPrice when a price option is confirmed, before
                    // onRefresh sends them.
                    checkSecondSelectId(productFilterBeans, true);
                    selectId = itemSelectId;
                    oldId = newId;
                    onRefresh();
                    isSecondConfirm = true;
                    secondMediaFilterAdapter.confirmSelectData(false);
                    boolean isChangeMedia = false;
                    if (secondFilterTitle.equals("媒体类型")) {
                        for (int i = 0; i < currentList.size(); i++) {
                            if (currentList.get(i).isSelected()) {
                                isChangeMedia = true;
                            }
                        }
                    }

                    if (adProductFilterAdapter != null) {
                        if (isChangeMedia) {
                            secondSwitchProductBean.clear();
                            for (int j = 0; j < productFilterBeans.size(); j++) {
                                if (productFilterBeans.get(j).getTypeName().equals("媒体类型")) {
                                    secondSwitchProductBean.add(productFilterBeans.get(j));
                                    break;
                                }
                            }
                            adProductFilterAdapter.notifyData(secondSwitchProductBean);
                        } else {
                            adProductFilterAdapter.notifyData(selectFilterBean);
                        }
                    }
                    EventBus.getDefault().post(new EventBean(Constants.PRODUCT_SECOND_ISCONFIRM, isSecondConfirm));
                }
            });
        }
        // A new PopupWindow is made on each opening, and the adapter gets this call's options.
        initPopupWindow(filterPopupView);
        loadFilterData(currentList, productFilterBeans);
    }

    /**
     * 汇总已确认的二级筛选项id，价格项则记录价格区间
     */
    private void checkSecondSelectId(List<ProductFilterCaseBean> productSelectAllBeanList, boolean isConfirm) {
        // Hidden groups are skipped. Price bounds change only when a price option is confirmed;
        // otherwise the earlier bounds stay. isConfirm false gives "". Example: confirmed ids 11
        // and 22 in two groups give "11,22".
        final StringBuilder sb = new StringBuilder();
        if (isConfirm) {
            for (int i = 0; i < productSelectAllBeanList.size(); i++) {
                if (!productSelectAllBeanList.get(i).isHide()) {
                    for (int j = 0; j < productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                        if (productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).isConfirm()) {
                            if (!productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                                if ("1".equals(productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getIsPrice())) {
                                    minPrice = productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getMinPrice();
                                    maxPrice = productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getMaxPrice();
                                } else {
                                    sb.append(productSelectAllBeanList.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId());
                                    sb.append(",");
                                }

                            }
                        }

                    }
                }
            }
        }
        if (sb.toString().length() > 0) {
            itemSelectId = sb.substring(0, sb.length() - 1);
        } else {
            itemSelectId = "";
        }
    }

    private void loadFilterData(List<ProductFilterCaseBean.ProdTypeReponseLTwo> currentList, List<ProductFilterCaseBean> productFilterBeans) {
        if (recyclerSecondFilter != null) {
            // One confirmed option per group: a tap clears every confirm flag, sets the tapped
            // one, rebuilds itemSelectId over all groups and requests 20 rows with it, before
            // anything is applied to the list.
            secondMediaFilterAdapter = new SecondMediaFilterAdapter(getContext(), currentList);
            recyclerSecondFilter.setAdapter(secondMediaFilterAdapter);
            secondMediaFilterAdapter.setItemClickListener(new SecondMediaFilterAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int pos, List<ProductFilterCaseBean.ProdTypeReponseLTwo> currentMediaBeans) {
                    for (int i = 0; i < currentMediaBeans.size(); i++) {
                        currentMediaBeans.get(i).setConfirm(false);
                    }
                    currentMediaBeans.get(pos).setConfirm(true);
                    secondMediaFilterAdapter.updateDate(currentMediaBeans,true);
                    checkSecondSelectId(productFilterBeans, true);
                    productPresenter.getProductListInfo2(1, 20, "id", "desc", "", "1", itemSelectId, selectMinPrice, selectMaxPrice);
                }
            });
        }


    }

    private void initPopupWindow(View popupFilter) {
        // Full width, content height, transparent background and no animation.
        mPopupWindow = new PopupWindow(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(popupFilter);
        ColorDrawable dw = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nulling the field makes the open-popup checks see it as closed, and the next
                // opening builds a new window.
                mPopupWindow = null;
            }
        });
        // Anchored below the tapped tag's child view; listeners are told the selection is not yet
        // confirmed.
        mPopupWindow.showAsDropDown(recyclerFilterTags.getChildAt(currentPos));
        isSecondConfirm = false;
        EventBus.getDefault().post(new EventBean(Constants.PRODUCT_SECOND_ISCONFIRM, isSecondConfirm));
        // Outside touches are consumed, so the window does not close on them; it closes through
        // the empty area, a tag tap, the filter button, reset or confirm.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }


    private void getCurrentSelectId(List<ProductFilterCaseBean> productFilterBeans) {
        // Builds selectId from selection flags as filterResultEvent does. With nothing selected it
        // falls back to homeProdHeadStr: "7,9" is rebuilt as "7,9", "7" stays "7", and an empty
        // value gives "".
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sbTypeIds = new StringBuilder();
        for (int i = 0; i < productFilterBeans.size(); i++) {
            if (!productFilterBeans.get(i).isHide()) {
                for (int j = 0; j < productFilterBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    if (productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected()) {
                        if (!productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                            if ("1".equals(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getIsPrice())) {
                                minPrice = productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getMinPrice();
                                maxPrice = productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getMaxPrice();
                            } else {
                                if (!productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isHide()) {
                                    sb.append(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId());
                                    sb.append(",");
                                }

                            }

                        }
                    }

                }
            }
        }
        if (sb.toString().length() > 0) {
            selectId = sb.substring(0, sb.length() - 1);
        } else {
            if (!TextUtils.isEmpty(homeProdHeadStr)) {
                if (homeProdHeadStr.contains(",")) {
                    List<String> headIds = new ArrayList<>();
                    headIds = Arrays.asList(homeProdHeadStr.split(","));
                    if (headIds != null && headIds.size() > 0) {
                        for (int i = 0; i < headIds.size(); i++) {
                            sbTypeIds.append(headIds.get(i));
                            sbTypeIds.append(",");
                        }
                    }
                    if (sbTypeIds.toString().length() > 0) {
                        selectId = sbTypeIds.substring(0, sbTypeIds.length() - 1);
                    }
                } else {
                    selectId = homeProdHeadStr;
                }
            } else {
                selectId = "";
            }
        }
    }

    private void initSecondFilterFromHome(List<ProductFilterCaseBean> productFilterBeans) {
        // Collects groups with a non-"全部" selection into selectFilterBean, then builds the tag row
        // from them.
        selectFilterBean.clear();
        for (int i = 0; i < productFilterBeans.size(); i++) {
            boolean isSelecetAll = false;
            for (int j = 0; j < productFilterBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                if (productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected() && !"全部".equals(productFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName())) {
                    isSelecetAll = true;
                    break;
                }
            }
            if (isSelecetAll) {
                selectFilterBean.add(productFilterBeans.get(i));
            }
        }
        initSecondAdapter(selectFilterBean);

    }
}
