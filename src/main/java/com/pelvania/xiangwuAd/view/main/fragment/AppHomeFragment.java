/*
 * Drives the app home screen. initView wires up the region list, the pending-order card, the
 * scroll listener and the banner. initData, skipped when the login type is 3, then asks
 * ProductPresenter.homeInfo for the current user's data. addHomeDataSuccess splits that data into
 * the top tab titles, a banner plate (taken out of the region list) and the first pending order,
 * then hands the indicator containers to the host through GetView and posts event 55. Scrolling
 * pins the MagicIndicator and selects the tab of the region under it, and tapping a tab scrolls to
 * that region. EventBus events, registered in initView and unregistered in onDestroy, trigger
 * reloads and a per-second order countdown.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.NetUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.bean.TotalEnjoyEnity;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.home.BeingOrderActivity;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.main.HomeWebViewActivity;
import com.pelvania.xiangwuAd.view.main.adapter.HomeOrderAdapter;
import com.pelvania.xiangwuAd.view.mine.activity.MyConcernedProductActivity;
import com.pelvania.xiangwuAd.view.order.activity.OrderProductDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.HomeTabRecycleViewAdapter;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.SearchProductAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.pelvania.xiangwuAd.widget.IntentUtil;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.pelvania.xiangwuAd.widget.adapter.ImageAdapter;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvofen.ads.banner.BannerAdData;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

/**
 * Home fragment that reloads on pull-to-refresh through onRefresh. The hosting context must
 * implement GetView, because onAttach casts it to that interface.
 */
public class AppHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "hii";
    @BindView(R.id.et_home_search)
    EditText ethomesearch;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_tab)
    public RecyclerView mRecyclerTab;
    @BindView(R.id.recycler_ordermanage)
    RecyclerView recyclerOrdermanage;
    private CommonDialogFragment mCommonDialogFragment;
    /**
     * Static, so the click throttle in isFastClick is shared by every AppHomeFragment instance in
     * the process, not held per fragment.
     */
    private static long lastClickTime;
    /**
     * Throttle window in milliseconds used by isFastClick.
     */
    private static final int CLICK_TIME = 600;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.customscrollView)
    CustomScrollView customscrollView;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.indicator_real)
    LinearLayout indicatorreal;
    @BindView(R.id.indicator_hold)
    LinearLayout indicatorhold;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_nonet)
    public View main_nonet;
    /**
     * Set in onAttach from the host context. It is called after every order update and in
     * initData, so it must be non-null before data arrives.
     */
    public GetView getView;
    private HomeTabRecycleViewAdapter homeTypeAdapter;
    private HomeOrderAdapter orderManageAdapter;
    @BindView(R.id.recycler_search)
    public RecyclerView mRecyclerSearch;
    private ProductPresenter productPresenter;
    private SearchProductAdapter searchProductAdapter;
    /**
     * Top navigation entries from the latest home response; their names become the indicator tab
     * titles.
     */
    private List<HomeBean.CmsNavigResponseTopBean> cmsNavigResponseTop;
    /**
     * Region list from the latest response. setIndexRegionData may remove the banner region from
     * it, and addAppIndexPersonalSuccess appends to it.
     */
    private List<HomeBean.IndexRegionRespBean> indexRegionResp;
    private OrderListBean orderByCustResponseslist;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ImageAdapter bannerAdapter;
    /**
     * Server clock minus device clock in milliseconds. It is taken from the first order's nowDate
     * in setOrderData and subtracted in the countdown so the timer follows server time.
     */
    private long differenceValue = 0L;
    private List<TotalEnjoyEnity.MainPrivateServiceListBean.EnjoyListBean> listBeans = new ArrayList<>();
    private boolean tagFlag = false;
    private boolean content2NavigateFlagInnerLock = false;
    private List<OrderListBean.OrderList> orderLists = new ArrayList<>();
    /**
     * Tab titles read by the navigator adapter built in initIndicatorData. setIndicatorData clears
     * and refills this same list object.
     */
    private List<String> indicatorList = new ArrayList<>();
    /**
     * Backing list handed to the banner's ImageAdapter in initBanner().
     */
    private ArrayList<Object> bannerData = new ArrayList<>();
    /**
     * True while the user touches or drags the scroll view, so scroll callbacks re-select the tab
     * for the visible region. A tab tap sets it false, so the smooth scroll started by canScrollTo
     * does not re-select tabs on the way; the next touch turns it back on.
     */
    private boolean checkScrollViewMove = true;
    private BannerAdData mBannerAdData;

    @BindView(R.id.no_data_empty)
    LinearLayout mNoDataEmpty;

    @BindView(R.id.rl_order_item)
    LinearLayout rlOrderItem;
    @BindView(R.id.iv_orderlist_logo)
    ImageView ivOrderlistLogo;
    @BindView(R.id.tv_ordermanage_title)
    TextView tvOrdermanageTitle;
    @BindView(R.id.tv_ordermanage_status)
    TextView tvOrdermanageStatus;
    @BindView(R.id.tv_shoupay_price_title)
    TextView tvShoupayPriceTitle;
    @BindView(R.id.tv_shoupay_price)
    TextView tvShoupayPrice;
    @BindView(R.id.tv_put_date)
    TextView tvPutDate;
    @BindView(R.id.ll_order_limit_time)
    public LinearLayout ll_order_limit_time;
    @BindView(R.id.tv_left_pay)
    public TextView tvLeftPay;
    @BindView(R.id.ll_pendingorder)
    LinearLayout ll_pendingorder;
    @BindView(R.id.tv_offer_case)
    public TextView tv_offer_case;
    @BindView(R.id.tv_pay_left_money)
    public TextView tvPayLeftMoney;
    @BindView(R.id.tv_last_time)
    public TextView tv_last_time;
    @BindView(R.id.rel_offer_wrap)
    public RelativeLayout rel_offer_wrap;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;
    @BindView(R.id.iv_blue_back_order)
    AppCompatImageView ivBlueBackOrder;
    /**
     * Reset to zero on each order update and increased by one on each countdown tick that gets
     * past the early returns.
     */
    private long countAmount = 0L;
    /**
     * Holds the most recently formatted broadcast date; each date in the loop overwrites it.
     */
    private String startDates = "";
    /**
     * Orders from the latest response. The click listeners and the countdown read this field when
     * they run, so they always use the newest list rather than the one current when they were
     * attached.
     */
    private List<OrderListBean.OrderList> orderList;
    private List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean.ResourcesBean.ResourcesContentsBean> resourcesContents;
    private HomeBean homedataBeans;

    private List<MultiSelectBean> mProductFilterTitel = new ArrayList<>();
    /**
     * Builds the fragment and stores id under the argument key "id".
     */
    public static AppHomeFragment newInstence(String id) {
        AppHomeFragment fragment = new AppHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 主页数据
     */
    public void addHomeDataSuccess(Object data) {
        // The refresh spinner is stopped first, whatever the response holds.
        mSwipeRefreshLayout.setRefreshing(false);
        customscrollView.setVisibility(View.VISIBLE);
        // The caller must pass a HomeBean; any other type throws ClassCastException here.
        homedataBeans = ((HomeBean) data);

        // When the response has no top navigation, the tabs from the previous load stay as they
        // are.
        if (homedataBeans.getCmsNavigResponseTop() != null) {
            cmsNavigResponseTop = homedataBeans.getCmsNavigResponseTop();
            setIndicatorData(cmsNavigResponseTop);
        }



        // The region list is replaced as a whole. setIndexRegionData may then remove the banner
        // region from this same list before it reaches the adapter.
        if (homedataBeans.getIndexRegionResp() != null) {
            indexRegionResp = homedataBeans.getIndexRegionResp();
            setIndexRegionData(indexRegionResp);
        }
        // 有待确认状态的订单
        if (homedataBeans.getProdOrderPageForOrderResponse() != null) {
            orderByCustResponseslist = homedataBeans.getProdOrderPageForOrderResponse();
            setOrderData(orderByCustResponseslist);
        } else {
            // This mirrors the end of setOrderData, so the host gets its GetView callback and
            // event 55 after every load, whether or not an order exists.
            ll_pendingorder.setVisibility(View.GONE);
            getView.getView(indicatorreal, indicatorhold);
            EventBus.getDefault().post(new EventBean(55));
        }
    }

    /**
     * On failure the content already shown stays untouched; only the spinner is stopped and the
     * message is shown as a toast.
     */
    public void addHomeDataFailure(String message){
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.show(message);
    }

    /**
     * Gives the scroll offset at which region pos reaches the bottom of the pinned indicator.
     * Example: the list top is 600, the child's top is 400 and the indicator is 120 high, so the
     * result is 880. getChildAt counts only attached child views, so pos must index one of them.
     */
    private int getScrollHeight(int pos) {
        return mRecyclerTab.getTop() + mRecyclerTab.getChildAt(pos).getTop() - indicator.getMeasuredHeight();
    }


    /**
     * app 首页 个人数据
     */
    public void addAppIndexPersonalSuccess(HomeBean homedataBeans) {
        // Personal regions are appended to the list from the last full load, so indexRegionResp
        // must already have been set by addHomeDataSuccess. The merged list then goes through
        // banner extraction and the adapter again.
        if (homedataBeans.getIndexRegionResp() != null) {
            List<HomeBean.IndexRegionRespBean> indexRegionRespBeans = homedataBeans.getIndexRegionResp();
            if (indexRegionRespBeans.size() > 0) {
                indexRegionResp.addAll(indexRegionRespBeans);
            }
            // This runs even when nothing was appended, so the adapter is refreshed with the
            // current list anyway.
            setIndexRegionData(indexRegionResp);
        }

        // 有待确认状态的订单
        if (homedataBeans.getProdOrderPageForOrderResponse() != null) {
            orderByCustResponseslist = homedataBeans.getProdOrderPageForOrderResponse();
            setOrderData(orderByCustResponseslist);
        } else {
            ll_pendingorder.setVisibility(View.GONE);
            getView.getView(indicatorreal, indicatorhold);
            EventBus.getDefault().post(new EventBean(55));
        }
    }

    // 头部指示器 tab数据
    private void setIndicatorData(List<HomeBean.CmsNavigResponseTopBean> cmsNavigResponseTopBeans) {
        // The title list is cleared first. With an empty input, initIndicatorData is not called,
        // so the navigator is not rebuilt.
        indicatorList.clear();
        // Tab index i is used as region index i by canScrollTo and scrollRefreshTab. Example:
        // three navigation names for a logged-in user give four titles, with the attention tab
        // last at index 3.
        if (cmsNavigResponseTopBeans.size() > 0) {
            for (int i = 0; i < cmsNavigResponseTopBeans.size(); i++) {
                indicatorList.add(cmsNavigResponseTopBeans.get(i).getNavigName());
            }
            //已登录时加上关注标签
            if (LoginManager.getInstance().getLoginType() != 0) {
                indicatorList.add(StringUtils.getStringByValues(R.string.home_list_attention));
            }
            initIndicatorData(indicatorList);
        }
    }

    /**
     * 主页内容 tab数据
     */
    private void setIndexRegionData(List<HomeBean.IndexRegionRespBean> indexRegionRespBeans) {
        // Each region is scanned for a plate whose template id is "11" and whose show state is
        // "244001". The first such plate's contents feed the banner, and its region is removed
        // from the list so it is not drawn again as a normal region. The break only leaves the
        // plate loop; the region loop goes on. With an empty input the adapter is not updated.
        if (indexRegionRespBeans.size() > 0) {
            for (int i = 0; i < indexRegionRespBeans.size(); i++) {
                if (indexRegionRespBeans.get(i).getPlates() != null && indexRegionRespBeans.get(i).getPlates().size() > 0) {
                    for (int j = 0; j < indexRegionRespBeans.get(i).getPlates().size(); j++) {
                        if (!TextUtils.isEmpty(indexRegionRespBeans.get(i).getPlates().get(j).getTemplateId()) && TextUtils.equals(indexRegionRespBeans.get(i).getPlates().get(j).getTemplateId(), "11")) {
                            if (!TextUtils.isEmpty(indexRegionRespBeans.get(i).getPlates().get(j).getPlateIsShowState()) && TextUtils.equals(indexRegionRespBeans.get(i).getPlates().get(j).getPlateIsShowState(), "244001")) {
                                setBannerData(indexRegionRespBeans.get(i).getPlates().get(j).getPlateContents());
                                indexRegionRespBeans.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            setHomeTabList(indexRegionRespBeans);
        }
    }

    //刊例价格
    private void addPublishedPriceItem(List<HomeBean.IndexRegionRespBean> indexRegionRespBean) {
        new HomeBean.IndexRegionRespBean();
    }

    // 在"新品发布"之后插入"刊例价格"标签,没有则插在第二位
    private void addPublishedPriceTab(List<String> tabList) {
        // Example: ["A", "新品发布", "B"] becomes ["A", "新品发布", "刊例价格", "B"]. The fallback inserts at
        // index 1, so the list needs at least one element or add throws IndexOutOfBoundsException.
        if (tabList.contains("新品发布")) {
            tabList.add(tabList.indexOf("新品发布") + 1, "刊例价格");
        } else {
            tabList.add(1, "刊例价格");
        }
    }


    private void setHomeTabList(List<HomeBean.IndexRegionRespBean> indexRegionRespBeans) {
        // Gives the adapter the filtered region list as its whole data set.
        homeTypeAdapter.setNewData(indexRegionRespBeans);
    }

    private void setBannerData(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContentsBeans){
        // An empty banner plate leaves the banner showing whatever it had before.
        if (plateContentsBeans.size() > 0) {
            initBanner(plateContentsBeans);
        }
    }



    /**
     * app 首页 订单
     */
    private void setOrderData(OrderListBean orderByCustResponseslist) {
        // The countdown tick counter starts again with every new order response.
        countAmount = 0L;
        if (orderByCustResponseslist.list != null && orderByCustResponseslist.list.size() > 0) {
            ll_pendingorder.setVisibility(View.VISIBLE);
            orderList = orderByCustResponseslist.list;
            if (!TextUtils.isEmpty(orderList.get(0).nowDate)) {
                try {
                    // Example: the server's nowDate reads 10:00:05 while the device reads
                    // 10:00:00, so the offset is +5000 ms.
                    differenceValue = format.parse(orderList.get(0).nowDate).getTime() - System.currentTimeMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            tvOrderNum.setText("订单编号 " + StringUtils.checkEmpty(orderList.get(0).orderNum));
            // Each listed status code sets its own label, in blue, or in red for 210007, 210008,
            // 210010 and 210011. A code not listed here leaves the label and color from the
            // previous load.
            if (!TextUtils.isEmpty(orderList.get(0).orderSta)) {
                if (orderList.get(0).orderSta.equals("210000")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("待签合同");
                } else if (orderList.get(0).orderSta.equals("210001")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("待支付");
                } else if (orderList.get(0).orderSta.equals("210002")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("部分支付(分期)");
                } else if (orderList.get(0).orderSta.equals("210003")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("已付款");
                } else if (orderList.get(0).orderSta.equals("210004")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("订单待审核");
                } else if (orderList.get(0).orderSta.equals("210005")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("订单审核中");
                } else if (orderList.get(0).orderSta.equals("210006")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("合同审核中");
                } else if (orderList.get(0).orderSta.equals("210007")) {
                    tvOrderStatus.setText("订单审核不通过");
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_FC0001));
                } else if (orderList.get(0).orderSta.equals("210008")) {
                    tvOrderStatus.setText("订单已取消");
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_FC0001));
                } else if (orderList.get(0).orderSta.equals("210009")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("支付确认中");
                } else if (orderList.get(0).orderSta.equals("210010")) {
                    tvOrderStatus.setText("支付失败");
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_FC0001));
                } else if (orderList.get(0).orderSta.equals("210011")) {
                    tvOrderStatus.setText("合同待签收");
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_FC0001));
                } else if (orderList.get(0).orderSta.equals("210012")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("付款申请中");
                } else if (orderList.get(0).orderSta.equals("210013")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("待执行");
                } else if (orderList.get(0).orderSta.equals("210014")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("投放中");
                } else if (orderList.get(0).orderSta.equals("210015")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("已关闭");
                } else if (orderList.get(0).orderSta.equals("210016")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("已完成");
                } else if (orderList.get(0).orderSta.equals("210018")) {
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.color_1A66FF));
                    tvOrderStatus.setText("订单已变更");
                }
            }
            // Without product info the card still becomes visible, but its product fields and
            // click handlers keep their earlier values.
            if (orderList.get(0).prodInfos != null && orderList.get(0).prodInfos.size() > 0) {
                // When appPicture is empty, coverImage is joined to a fixed server base; otherwise
                // appPicture is used as a full address.
                if (TextUtils.isEmpty(orderList.get(0).prodInfos.get(0).appPicture)) {
                    GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).coverImage), ivOrderlistLogo);
                } else {
                    GlideLoadUtil.displayProdListImage(StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).appPicture), ivOrderlistLogo);
                }
                tvOrdermanageTitle.setText(StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).prodName));
                if (orderList.get(0).prodInfos.get(0).servingDateResponse != null) {
                    // Shows the dates as "start至end", or "--" when the order has no serving date
                    // data.
                    String start = StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).servingDateResponse.servingStartDate);
                    String end = StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).servingDateResponse.servingEndDate);
                    tvPutDate.setText(start + "至" + end);
                } else {
                    tvPutDate.setText("--");
                }

                // tabType "2" shows the offer row when there is at least one offer. tabType "3"
                // hides the row. Other types show it only when there is at least one offer.
                if ("2".equals(orderList.get(0).prodInfos.get(0).tabType) && orderList.get(0).prodInfos.get(0).profferList.size() > 0) {
                    rel_offer_wrap.setVisibility(View.VISIBLE);
                    // A methodSchedule of "1" shows a count of broadcast days. mediumId "2" shows
                    // the days alone; any other medium prefixes the duration in seconds.
                    if (!TextUtils.isEmpty(orderList.get(0).prodInfos.get(0).profferList.get(0).methodSchedule) && "1".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).methodSchedule)) {
                        if ("2".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).mediumId)) {
                            tv_offer_case.setText("播出天数" + StringUtils.checkEmpty(orderList.get(0).scheduleSumDays));
                        } else {
                            tv_offer_case.setText("广告时长:" + orderList.get(0).prodInfos.get(0).profferList.get(0).duration + "S;播出天数" + StringUtils.checkEmpty(orderList.get(0).scheduleSumDays) + "天");
                        }
                    } else {

                        // Otherwise the summary lists dates. Each broadcastDate is read as
                        // yyyy-MM-dd and rewritten as yyyy.MM.dd.
                        List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> date = orderList.get(0).prodInfos.get(0).profferList.get(0).broadcastJsonList;
                        String dateS = "";
                        if (date != null && date.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < date.size(); i++) {
                                String broadTime = date.get(i).broadcastDate;
                                startDates = CalendarDateUtil.formatData(TimeUtils.getStringToDate(broadTime, "yyyy-MM-dd"), "yyyy.MM.dd");
                                sb.append(startDates + ",");
                            }
                            // The loop runs at least once and each pass appends a trailing comma,
                            // so the builder is never empty here. Example: two dates give "X,Y,",
                            // and dropping the last character leaves "X,Y".
                            if (sb.toString().length() > 0) {
                                dateS = sb.substring(0, sb.length() - 1);
                            }
                            if ("2".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).mediumId)) {
                                tv_offer_case.setText("播出日期" + dateS);
                            } else {
                                tv_offer_case.setText("广告时长:" + orderList.get(0).prodInfos.get(0).profferList.get(0).duration + "S;播出日期" + dateS);
                            }
                        } else {
                            // An empty or missing date list leaves only the label, with no dates.
                            tv_offer_case.setText("播出日期");
                        }
                    }
                } else if ("3".equals(orderList.get(0).prodInfos.get(0).tabType)) {
                    rel_offer_wrap.setVisibility(View.GONE);
                } else {
                    // When this product has no offers, the row's visibility is not touched and
                    // stays as the previous load left it.
                    if (orderList.get(0).prodInfos.get(0).profferList.size() > 0) {
                        rel_offer_wrap.setVisibility(View.VISIBLE);
                        if ("1".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).methodSchedule)) {
                            if ("2".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).mediumId)) {
                                tv_offer_case.setText("播出天数" + StringUtils.checkEmpty(orderList.get(0).scheduleSumDays));
                            } else {
                                tv_offer_case.setText("广告时长:" + orderList.get(0).prodInfos.get(0).profferList.get(0).duration + "S;播出天数" + StringUtils.checkEmpty(orderList.get(0).scheduleSumDays) + "天");
                            }
                        } else {
                            List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> date = orderList.get(0).prodInfos.get(0).profferList.get(0).broadcastJsonList;
                            String dateS = "";
                            if (date != null && date.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < date.size(); i++) {
                                    String broadTime = date.get(i).broadcastDate;
                                    startDates = CalendarDateUtil.formatData(TimeUtils.getStringToDate(broadTime, "yyyy-MM-dd"), "yyyy.MM.dd");
                                    sb.append(startDates + ",");
                                }
                                if (sb.toString().length() > 0) {
                                    dateS = sb.substring(0, sb.length() - 1);
                                }
                                if ("2".equals(orderList.get(0).prodInfos.get(0).profferList.get(0).mediumId)) {
                                    tv_offer_case.setText("播出日期" + dateS);
                                } else {
                                    tv_offer_case.setText("广告时长:" + StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).profferList.get(0).duration) + "S;播出日期" + dateS);
                                }
                            } else {
                                tv_offer_case.setText("播出日期");
                            }
                        }
                    }
                }

                // Opens AddShoppingCartActivity to change the offer of the first product. It
                // passes oldProdId, the schedule days and the flags, and isOffers is true only
                // when an offer list with at least one entry exists.
                rel_offer_wrap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AddShoppingCartActivity.class);
                        intent.putExtra("proId", orderList.get(0).prodInfos.get(0).oldProdId);
                        intent.putExtra("brodDays", orderList.get(0).scheduleSumDays);
                        intent.putExtra("isChangeOffer", true);
                        intent.putExtra("isOrder", true);
                        if (orderList.get(0).prodInfos.get(0).profferList != null && orderList.get(0).prodInfos.get(0).profferList.size() > 0) {
                            intent.putExtra("brodDura", orderList.get(0).prodInfos.get(0).profferList.get(0).duration);
                            intent.putExtra("brodDate", orderList.get(0).prodInfos.get(0).profferList.get(0).broadcastDateList);
                            intent.putExtra("isOffers", true);
                        } else {
                            intent.putExtra("isOffers", false);
                        }
                        // The offer list's runtime type must be Serializable, or this cast throws
                        // ClassCastException on tap.
                        intent.putExtra("orderOfferData", (Serializable) orderList.get(0).prodInfos.get(0).profferList);

                        startActivity(intent);
                    }
                });
                tvShoupayPriceTitle.setText("订单价格");
                // When StringUtils.checkEmpty2 accepts the value, it is shown as it stands.
                // Otherwise it is parsed as a BigDecimal and comma-grouped, so in that branch it
                // must be a valid decimal string.
                if (StringUtils.checkEmpty2(orderList.get(0).prodInfos.get(0).discountedPrices)) {
                    tvShoupayPrice.setText(StringUtils.checkEmpty(orderList.get(0).prodInfos.get(0).discountedPrices) + "元");
                } else {
                    String commaFormat = StringUtils.getCommaFormat(new BigDecimal(orderList.get(0).prodInfos.get(0).discountedPrices));
                    tvShoupayPrice.setText(StringUtils.checkEmpty(commaFormat) + "元");
                }
                // The remaining amount follows the same raw-or-comma-format rule as the price
                // above.
                if (StringUtils.checkEmpty2(orderList.get(0).orderMstAmt)) {
                    tvLeftPay.setText("剩余应付 " + StringUtils.checkEmpty(orderList.get(0).orderMstAmt) + "元");
                } else {
                    String commaFormat = StringUtils.getCommaFormat(new BigDecimal(orderList.get(0).orderMstAmt));
                    tvLeftPay.setText("剩余应付 " + StringUtils.checkEmpty(commaFormat) + "元");
                }
                // Tapping the card opens the order product detail for the first product of the
                // first order, always at position 0.
                rlOrderItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                        intent.putExtra("prodId", orderList.get(0).prodInfos.get(0).id);
                        intent.putExtra("position", 0);
                        intent.putExtra("phone", orderList.get(0).phone);
                        intent.putExtra("nickName", orderList.get(0).nickName);
                        intent.putExtra("reviAddress", orderList.get(0).reviAccAddress);
                        intent.putExtra("prodInfo", (Serializable) orderList.get(0).prodInfos);
                        intent.putExtra("orderInfo", orderList.get(0));
                        intent.putExtra("orderStatus", orderList.get(0).orderSta);
                        intent.putExtra("orderNum", orderList.get(0).orderNum);

                        startActivity(intent);
                    }
                });
            }
        } else {
            // With no orders the card is hidden, but the host callback and event 55 below still
            // run.
            ll_pendingorder.setVisibility(View.GONE);
        }
        // Both branches reach this point, so every order update ends by handing the indicator
        // containers to the host and posting event 55.
        getView.getView(indicatorreal, indicatorhold);
        EventBus.getDefault().post(new EventBean(55));
    }

    /**
     * Returns true when called within CLICK_TIME of the last accepted click. Only accepted clicks
     * update lastClickTime, so repeated taps do not stretch the window. Example: a click is
     * accepted at 1000 ms, a call at 1500 ms returns true with the stamp still 1000, and a call at
     * 1700 ms returns false and moves the stamp to 1700.
     */
    public static boolean isFastClick() {
        boolean isClick2;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < CLICK_TIME) {
            isClick2 = true;
        } else {
            lastClickTime = currentTime;
            isClick2 = false;
        }
        return isClick2;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_home_app;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in a field because initIndexData calls homeInfo on it.
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    protected void initView() {
        // Registration comes first so that events such as login success reach this fragment;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Being offline only shows the no-network overlay; initData still tries to load.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            main_nonet.setVisibility(View.VISIBLE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The tab adapter must exist before the scroll listener is set, because scroll callbacks
        // read its item count.
        initHomeTabAdapter();
        initOrder();
        setScrollviewListener();
        initAd();
        // bannerAdapter has to be created here, before any home data arrives, because
        // initBanner(list) calls addData on it.
        initBanner();
    }

    private void initAd(){
    }

    private void initBanner(){
        // The adapter is built on bannerData. Each later plate load replaces its items through
        // ImageAdapter.addData, which clears the list first.
        bannerAdapter = new ImageAdapter(bannerData);
        // Sets up an auto-looping rounded banner with a centered circle indicator, white dots and
        // a red selected dot, each 8 dp wide. The lifecycle observer ties the banner's looping to
        // this fragment's lifecycle.
        banner.setAdapter(bannerAdapter)
                .isAutoLoop(true)
                .addBannerLifecycleObserver(this)
                .setBannerRound(8f)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorNormalColor(getResources().getColor(R.color.white))
                .setIndicatorSelectedColor(getResources().getColor(R.color.color_FF1D20))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(8))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(8))
                .setOnBannerListener((data, position) -> {

                });
    }

    /**
     * Replaces the banner items with the plate contents and sets the loop time from the first
     * item's residence time.
     */
    private void initBanner(List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContentsBeans){
        if (plateContentsBeans.size() > 0) {
            bannerAdapter.addData(plateContentsBeans);
            // The residence time is in seconds. Example: "3" gives 3000 ms, and null falls back to
            // 5000 ms. A non-numeric value makes Integer.valueOf throw NumberFormatException.
            int locTime = plateContentsBeans.get(0).getResidenceTime() == null ? 5000 : Integer.valueOf(plateContentsBeans.get(0).getResidenceTime())*1000;
            banner.setLoopTime(locTime);
            // When ad data is present, it is placed at index 0, ahead of the plate items.
            if (mBannerAdData != null) {
                bannerAdapter.addData(0, mBannerAdData);
            }

        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement GetView; otherwise attaching throws ClassCastException.
        getView = (GetView) context;

    }

    private void initOrder() {
        // Vertical scrolling is turned off so the order list does not scroll on its own inside the
        // outer scroll view.
        LinearLayoutManager llcontacturl = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerOrdermanage.setLayoutManager(llcontacturl);
        orderManageAdapter = new HomeOrderAdapter(getContext(), null);
        // isFirstOnly(false) lets the adapter's item animation play every time an item appears,
        // not only the first time.
        orderManageAdapter.isFirstOnly(false);
        orderManageAdapter.expandAll();
        recyclerOrdermanage.setAdapter(orderManageAdapter);

        orderManageAdapter.setmItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemSubViewClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Opens the detail for order pos. pos must index orderList as set by setOrderData. The
        // adapter's orderId is passed as prodId and its id as position.
        orderManageAdapter.setOnProductItemClickListener(new HomeOrderAdapter.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int pos,int id, String orderId) {
                Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                intent.putExtra("prodId", orderId);
                intent.putExtra("position", id);
                intent.putExtra("phone", orderList.get(pos).phone);
                intent.putExtra("nickName", orderList.get(pos).nickName);
                intent.putExtra("reviAddress", orderList.get(pos).reviAccAddress);
                intent.putExtra("prodInfo", (Serializable) orderList.get(pos).prodInfos);
                intent.putExtra("orderInfo", orderList.get(pos));
                intent.putExtra("orderStatus", orderList.get(pos).orderSta);
                intent.putExtra("orderNum", orderList.get(pos).orderNum);

                startActivity(intent);
            }

        });
    }

    private void refreshContentTabFlag(int flagNum) {
        // Selecting the tab and then reporting a zero scroll offset makes the navigator draw that
        // tab as fully settled.
        indicator.onPageSelected(flagNum);
        indicator.onPageScrolled(flagNum, 0.0f, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setScrollviewListener() {

        // Returning false leaves the touch to the scroll view. This listener only turns
        // scroll-driven tab selection back on.
        customscrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkScrollViewMove = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                checkScrollViewMove = true;
            }
            return false;
        });

        customscrollView.setCallbacks((l, t, oldl, oldt) -> {
            // Any scroll hides the search results and the keyboard and clears focus from the
            // search box.
            mRecyclerSearch.setVisibility(View.GONE);
            KeyboardUtils.hideSoftKeyboard(getActivity(),ethomesearch);
            ethomesearch.clearFocus();
            // Once the page scrolls past the placeholder's top, the indicator moves into
            // indicatorreal, the container handed to the host; otherwise it goes back into the
            // placeholder. The parent check avoids re-adding it where it already is, and emptying
            // the other container first detaches it, since addView throws IllegalStateException
            // for a view that already has a parent.
            if (t >= indicatorhold.getTop()) {
                if (indicator.getParent() != indicatorreal) {
                    indicatorhold.removeAllViews();
                    indicatorreal.addView(indicator);
                }
            } else {
                if (indicator.getParent() != indicatorhold) {
                    indicatorreal.removeAllViews();
                    indicatorhold.addView(indicator);
                }
            }
            if (checkScrollViewMove) {
                // Programmatic scrolls after a tab tap skip this, so the tapped tab stays
                // selected.
                scrollRefreshTab(t);
            }

        });
    }

    //根据滚动位置选中对应的指示器标签
    private void scrollRefreshTab(int scrollY) {
        // Walks the regions from last to first and selects the first one whose threshold is at or
        // below scrollY. Example: thresholds are 0, 900 and 1800 and scrollY is 1000, so region 2
        // fails and region 1 is selected. When scrollY is below every threshold, nothing changes.
        if (homeTypeAdapter.getItemCount() > 0) {
            for (int i = homeTypeAdapter.getItemCount() - 1; i >= 0; i--) {
                if (scrollY >= getScrollHeight(i)) {
                    refreshContentTabFlag(i);
                    return;
                }
            }
        }
    }

    private void initIndicatorData(List<String> indicatorList) {
        // Each call builds a new CommonNavigator over indicatorList, so new titles replace the old
        // tabs.
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own title layout with a marker image and a text view.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.home_title_layout, null);
                final ImageView titleImg = customLayout.findViewById(R.id.title_img);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                titleImg.setImageResource(R.mipmap.home_indicator);
                titleText.setText(indicatorList.get(index));
                commonPagerTitleView.setContentView(customLayout);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab turns red and shows the marker image.
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_FC0000));
                        titleImg.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_010203));
                        // INVISIBLE rather than GONE keeps the marker's space, so the title does
                        // not shift when selection changes.
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap turns off scroll-driven selection before the smooth scroll. It
                        // selects the tab, scrolls to the region with the same index, and marks
                        // the tab as settled.
                        mRecyclerSearch.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftKeyboard(getActivity(),ethomesearch);
                        ethomesearch.clearFocus();
                        tagFlag = false;
                        checkScrollViewMove = false;
                        indicator.onPageSelected(index);
                        canScrollTo(index);
                        indicator.onPageScrolled(index,0.0f,0);

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline is drawn; the title views show selection
                // themselves.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    private void initHomeTabAdapter() {
        LinearLayoutManager llcontacturl = new LinearLayoutManager(getContext());
        // The page scrolls as one unit inside CustomScrollView, so the region list's own nested
        // scrolling is turned off below.
        llcontacturl.setSmoothScrollbarEnabled(true);//设置滑动平滑
        llcontacturl.setAutoMeasureEnabled(true);//设置自动测量
        mRecyclerTab.setLayoutManager(llcontacturl);
        mRecyclerTab.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        mRecyclerTab.setNestedScrollingEnabled(false);//禁用嵌套滑动
        homeTypeAdapter = new HomeTabRecycleViewAdapter(getContext(), null);
        homeTypeAdapter.isFirstOnly(false);
        mRecyclerTab.setAdapter(homeTypeAdapter);
        homeTypeAdapter.expandAll();
        // Header taps look at the region's first plate. Template "13" opens the more-list screen
        // by region name, and any other template goes to the product page filtered by its type
        // ids.
        homeTypeAdapter.setHolderClick(new HomeTabRecycleViewAdapter.onHolderItemClickListener() {

            @Override
            public void onHolderClicked(BaseViewHolder holder, HomeBean.IndexRegionRespBean itemBean) {
                    if (itemBean.getPlates() != null && itemBean.getPlates().size() > 0) {
                        if (itemBean.getPlates().get(0) != null) {
                            if (TextUtils.equals(itemBean.getPlates().get(0).getTemplateId(), "13")) {
                                IntentUtil.homeJump2HomeTabMoreListActivity(getActivity(), itemBean.getRegionName());
                            } else {
                                goToProduct(itemBean.getPlates().get(0).getTypeIds());
                            }
                        }
                    }
                    // This check runs independently of the plate check above, so one tap can start
                    // both navigations.
                    if (!TextUtils.isEmpty(itemBean.getProdInfoResponseType()) && TextUtils.equals(itemBean.getProdInfoResponseType(), "239001")) {
                        MyConcernedProductActivity.gotoMyConcernedProductActivity(getActivity(), StringUtils.getStringByValues(R.string.mine_concerned_product), itemBean.getProdInfoResponseType());
                    }

            }

            @Override
            public void onItem2Detail(int itemType, HomeBean.IndexRegionRespBean itemBean, int childIndex, boolean flag) {
                // itemType picks the target. 5 opens the article in a web view, 7 opens a product
                // from the first plate's contents, 8 opens one from the region's product list, and
                // 9 opens the region's first resource link.
                if (itemType == 5) {
                    HomeWebViewActivity.gotoWebHtmlActivity(getActivity(), itemBean.getPlates().get(0).getPlateContents().get(childIndex).getArticle().getContent(), itemBean.getPlates().get(0).getPlateContents().get(childIndex).getArticle().getAppTitle(), itemBean.getPlates().get(0).getPlateContents().get(childIndex).getArticle().getPubTime(), itemBean.getPlates().get(0).getPlateContents().get(childIndex).getArticle().getArticleId());
                } else if (itemType == 7) {
                    // Only when flag is true does a product open. ClickUtils.isFastDoubleClick
                    // drops quick repeat taps.
                    if (flag){
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("productId", itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getId());
                        intent.putExtra("submitOrderType", "1001");
                        // Each optional extra is added only when non-empty, so the detail screen
                        // sees it missing rather than empty.
                        if (!TextUtils.isEmpty(itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getSchemeCustomization())){
                            intent.putExtra("schemeCustomization", itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getSchemeCustomization());
                        }
                        if (!TextUtils.isEmpty(itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getPriceCustomization())){
                            intent.putExtra("priceCustomization", itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getPriceCustomization());
                        }
                        if (!TextUtils.isEmpty(itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getTopLabelValue())){
                            intent.putExtra("topLabelValue", itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getTopLabelValue());
                        }
                        if (!TextUtils.isEmpty(itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getDownLabelValue())){
                            intent.putExtra("downLabelValue", itemBean.getPlates().get(0).getPlateContents().get(childIndex).getProduct().getDownLabelValue());
                        }
                        startActivity(intent);
                    }
                } else if (itemType == 8) {
                    if (flag){
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("productId", itemBean.getProdInfoResponselist().get(childIndex).getId());
                        intent.putExtra("submitOrderType", "1001");
                        if (!TextUtils.isEmpty(itemBean.getProdInfoResponselist().get(childIndex).getSchemeCustomization())){
                            intent.putExtra("schemeCustomization", itemBean.getProdInfoResponselist().get(childIndex).getSchemeCustomization());
                        }
                        if (!TextUtils.isEmpty(itemBean.getProdInfoResponselist().get(childIndex).getPriceCustomization())){
                            intent.putExtra("priceCustomization", itemBean.getProdInfoResponselist().get(childIndex).getPriceCustomization());
                        }
                        if (!TextUtils.isEmpty(itemBean.getProdInfoResponselist().get(childIndex).getTopLabelValue())){
                            intent.putExtra("topLabelValue", itemBean.getProdInfoResponselist().get(childIndex).getTopLabelValue());
                        }
                        if (!TextUtils.isEmpty(itemBean.getProdInfoResponselist().get(childIndex).getDownLabelValue())){
                            intent.putExtra("downLabelValue", itemBean.getProdInfoResponselist().get(childIndex).getDownLabelValue());
                        }
                        startActivity(intent);
                    }
                } else if (itemType == 9) {//刊例价格
                    // The link opens only when the first plate content has a non-empty resource
                    // list.
                    if (itemBean.getPlates().get(0).getPlateContents().get(0).getResources() != null && itemBean.getPlates().get(0).getPlateContents().get(0).getResources().getResourcesContents() != null && itemBean.getPlates().get(0).getPlateContents().get(0).getResources().getResourcesContents().size() > 0) {
                        String url = itemBean.getPlates().get(0).getPlateContents().get(0).getResources().getResourcesContents().get(0).getLink();
                        // Relative links are resolved against the current local base with
                        // "/dev-api/front/" removed. Example: a base of B followed by
                        // "/dev-api/front/" and a link L give B followed by L.
                        if (!url.startsWith("http")) {
                            String targetUrl = URLManager.getInstance().getCurrentLocalUrl();
                            url = targetUrl.replace("/dev-api/front/", "") + url;
                        }
                        WebH5ViewActivity.gotoWebActivity(getContext(), url, "刊例价格");
                    }
                }
            }
        });

    }

    /**
     * Uses the same offset rule as getScrollHeight, but scrolls smoothly. position must index an
     * attached child of the region list.
     */
    private void canScrollTo(int position) {
        customscrollView.smoothScrollTo(0, mRecyclerTab.getChildAt(position).getTop() + mRecyclerTab.getTop() - indicator.getMeasuredHeight());
    }

    private void goToProduct(String id) {
        // Throttled by isFastClick. The page-switch event is posted before the filter event that
        // carries id, so the product page is requested first.
        if (!isFastClick()) {
            EventBus.getDefault().post(new EventBean(Constants.GOTO_PRODUCT_PAGE));
            EventBus.getDefault().post(new EventBean(Constants.PRODUCT_FILTER_EVENT, 0, 1001, "", id, "20"));
        }
    }

    /**
     * Callback through which the host receives the pinned and placeholder indicator containers
     * after each load.
     */
    public interface GetView {
        void getView(LinearLayout indicatorreal, LinearLayout indicatorhold);
    }


    @Override
    protected void initData() {
        // Login type 3 loads nothing here. Every other type resets the order card, notifies the
        // host and requests data, so getCurrentUser must be non-null.
        if (LoginManager.getInstance().getLoginType() != 3) {
            ll_pendingorder.setVisibility(View.GONE);
            getView.getView(indicatorreal, indicatorhold);
            EventBus.getDefault().post(new EventBean(55));
            initIndexData(LoginManager.getInstance().getCurrentUser().getUserId());
        }
    }

    private void initIndexData(String id) {
        // Starts a home-data request for the given user id through the presenter.
        productPresenter.homeInfo(id);
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean event) {
        switch (event.eventKey) {
            // The attention refresh, submitted-order and 10005 events all reload through
            // onRefresh.
            case Constants.RESRESH_MY_ATTENTION:
                onRefresh();
                break;
            case Constants.login.LOGIN_SUCCESS:
                // After login the overlay is hidden and the page goes back to the top before
                // reloading for the new user.
                main_nonet.setVisibility(View.GONE);
                customscrollView.scrollTo(0, 0);
                initIndexData(LoginManager.getInstance().getCurrentUser().getUserId());
                break;
            case Constants.SUBMIT_ORDER: {
                onRefresh();
            }
            break;
            case 10005: {
                onRefresh();
            }
            break;
            case Constants.REFRESH_PER_SECOND: {
                //订单倒计时
                if (null == orderList || orderList.size() <= 0 || null == orderList.get(0) || null == orderList.get(0).prodInfos || orderList.get(0).prodInfos.size() <= 0 || null == orderList.get(0).prodInfos.get(0).profferList || orderList.get(0).prodInfos.get(0).profferList.size() <= 0
                        || TextUtils.equals(orderList.get(0).prodInfos.get(0).profferList.get(0).methodSchedule, "1")
                        || null == orderList.get(0).prodInfos || orderList.get(0).prodInfos.size() <= 0
                        || TextUtils.equals(orderList.get(0).prodInfos.get(0).tabType, "3")
                        || TextUtils.isEmpty(orderList.get(0).nowDate)
                        || TextUtils.isEmpty(orderList.get(0).countdownEnd)) {
                    // Only the first order's first product can show a timer, and only when it has
                    // an offer, a methodSchedule other than "1", a tabType other than "3", and
                    // both timestamps.
                    return;
                }
                try {
                    long timeStamp = format.parse(orderList.get(0).countdownEnd).getTime() - System.currentTimeMillis();
                    // Subtracts the server-to-device clock offset so the countdown follows server
                    // time. Example: the server says 10:00:05 while the device reads 10:00:00, so
                    // differenceValue is +5000 ms. With countdownEnd at 12:00:00, timeStamp is
                    // 7,200,000 ms. Subtracting the offset gives 7,195,000 ms, which is 7195 s and
                    // shows as 01:59:55.
                    int duration = (int) ((timeStamp - differenceValue) / 1000);
                    // Once the deadline has passed, the row shows 00:00:00 in red. Returning here
                    // also skips the tick counter.
                    if (duration <= 0) {
                        ll_order_limit_time.setVisibility(View.VISIBLE);
                        tv_last_time.setText("00:00:00");
                        tv_last_time.setTextColor(getResources().getColor(R.color.color_FC0001));
                        return;
                    }
                    // A day or more left shows countdownDays plus "工作日" in dark text, or hides the
                    // row when no day count is given.
                    int day = duration / 86400;
                    ll_order_limit_time.setVisibility(View.VISIBLE);
                    if (day >= 1) {
                        if (!TextUtils.isEmpty(orderList.get(0).countdownDays)) {
                            tv_last_time.setText(orderList.get(0).countdownDays + "工作日");
                            tv_last_time.setTextColor(getResources().getColor(R.color.color_010203));
                        } else {
                            ll_order_limit_time.setVisibility(View.GONE);
                        }
                    } else {
                        // Under a day the remaining time shows as zero-padded HH:MM:SS in red.
                        // Example: 3725 s gives hh 1, mi 2, ss 5, which shows as "01:02:05". Since
                        // duration is below 86400 here, hh is always under 24.
                        tv_last_time.setTextColor(getResources().getColor(R.color.color_FC0001));
                        StringBuilder sb = new StringBuilder();
                        int ss = (duration % 60);
                        int mi = (duration / 60) % 60;
                        int hh = (duration / 60 / 60) % 24;
                        if (hh < 10) {
                            sb.append("0");
                        }
                        sb.append(hh).append(":");
                        if (mi < 10) {
                            sb.append("0");
                        }
                        sb.append(mi).append(":");
                        if (ss < 10) {
                            sb.append("0");
                        }
                        sb.append(ss);
                        tv_last_time.setText(sb.toString());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This is reached after normal ticks and also after a ParseException, because the
                // catch block falls through.
                countAmount++;
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        main_nonet.setVisibility(View.GONE);
        initIndexData(LoginManager.getInstance().getCurrentUser().getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts at construction and is reset on each resume, so onPause measures the time since the
     * last resume.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        Logger.e("------>    onResume");
    }

    @Override
    public void onPause() {
        // Example: resumed at 10,000 ms and paused at 25,000 ms, so 15,000 ms is reported for this
        // page.
        long endTime = System.currentTimeMillis();
        SensorsDataAPI.trackFragment(getBaseActivity(), "AppHomeFragment", endTime - startTime);
        super.onPause();
        Logger.e("------>    onPause");
    }

    @OnClick({R.id.iv_refresh, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                onRefresh();
                break;
            case R.id.ll_order:
                if (LoginManager.getInstance().getLoginType() == 0) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromWhichPage", "1");
                    bundle.putString("fromPage", "1");
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), BeingOrderActivity.class));
                }
                break;
        }
    }
}
