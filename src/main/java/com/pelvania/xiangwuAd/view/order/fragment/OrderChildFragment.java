/*
 * Shows one tab of paged orders in a pull-to-refresh list, fetched through OrderPresenter with a
 * JSON array of status codes chosen from the "orderCode" argument. onRefresh and
 * onLoadMoreRequested send requests. The presenter answers through getOrderListSuccess2 or
 * OnError2, and setData either replaces or appends rows while keeping infoList aligned with the
 * adapter for click handling. EventBus events trigger reloads, keyword searches, the loading
 * dialog and a once-per-second repaint of countdown text. countDaysByDate formats those countdowns
 * using a static clock offset taken from the first row's server time.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.activity.OrderProductDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.OrderManageAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{

    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;//订单列表
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderPresenter orderPresenter;
    /**
     * userId is set only by a LOGIN_SUCCESS event; until then "" + userId sends the text "null"
     * with every request.
     */
    private String orderCode, userId;
    private OrderManageAdapter orderManageAdapter;
    private OrderListBean orderListBean, putOrderListBean;
    private String custName = "";
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Copied from orderListBean.total when more rows are requested, and reset to 0 by onRefresh
     * and by search.
     */
    private int TOTAL_COUNTER = 0;//总数量
    /**
     * Row count the adapter held at the last load-more request; compared with TOTAL_COUNTER before
     * it is updated.
     */
    private int mCurrentCounter = 0;//当前已加载数量
    /**
     * True while the next success should append rows and a failure should roll pageNo back; false
     * for page-1 loads.
     */
    private boolean isLoadMore = false;
    /**
     * Status filter sent with every request. initData picks it, and refresh, load more and search
     * all reuse it, so every page shares one filter.
     */
    private JsonArray jsonArray = new JsonArray();
    private List<OrderListBean.OrderList> putOrderLists = new ArrayList<>();
    private List<OrderListBean.OrderList> orderLists = new ArrayList<>();
    /**
     * Holds the same rows as the adapter; the item click callback indexes it with its first
     * argument.
     */
    private List<OrderListBean.OrderList> infoList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private View emptyView;
    private String searchKey = "";
    private int pos = 0;
    /**
     * Counts refreshTabView calls since the last onPause; only the first may show the loading
     * dialog.
     */
    private int refreshTab = 0;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Set after any response; lets refreshTabView close the dialog even when the list came back
     * empty.
     */
    private boolean isLoaded;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_order_child;
    }


    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeat call safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerOrderManage.setLayoutManager(layoutManager);
        // Starts with no rows; data arrives later through setNewData or addData.
        orderManageAdapter = new OrderManageAdapter(getContext(), null, false);
        orderManageAdapter.isFirstOnly(false);
        orderManageAdapter.setOnLoadMoreListener(this, recyclerOrderManage);
        orderManageAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is attached to the RecyclerView's parent, then hidden until the first
        // response arrives.
        orderManageAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerOrderManage.getParent());
        recyclerOrderManage.setAdapter(orderManageAdapter);
        orderManageAdapter.expandAll();
        emptyView = orderManageAdapter.getEmptyView();
        emptyView.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        orderManageAdapter.setOnProductItemClickListener(new OrderManageAdapter.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int pos, int postion, String orderid) {
                Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                intent.putExtra("prodId", orderid);
                intent.putExtra("position", postion);
                intent.putExtra("prodInfo", (Serializable) infoList.get(pos).prodInfos);
                intent.putExtra("orderInfo", (Serializable)infoList.get(pos));
                intent.putExtra("orderStatus", (infoList.get(pos).orderSta));
                intent.putExtra("orderNum", infoList.get(pos).orderNum);
                intent.putExtra("phone", infoList.get(pos).phone);
                intent.putExtra("nickName", infoList.get(pos).nickName);
                intent.putExtra("reviAddress", infoList.get(pos).reviAccAddress);
                intent.putExtra("countdownEnd",infoList.get(pos).countdownEnd);
                intent.putExtra("tabType",infoList.get(pos).prodInfos.get(0).tabType);
                startActivity(intent);
            }

            @Override
            public void OnOfferItemClick(String brodDate, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> brodDuration, String prodId, String id,
                                         String brodDays, boolean isOrder, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> orderOfferListInfos) {
                // Opens the cart screen in change-offer mode, with "isOrder" fixed to true and the
                // caller's isOrder flag passed as "isOffers".
                Intent intent = new Intent(getContext(), AddShoppingCartActivity.class);
                intent.putExtra("brodDura", prodId);
                intent.putExtra("brodDate", brodDate);
                intent.putExtra("proId", id);
                intent.putExtra("brodDays", brodDays);
                intent.putExtra("isChangeOffer", true);
                intent.putExtra("isOrder", true);
                intent.putExtra("isOffers", isOrder);
                intent.putExtra("orderOfferData", (Serializable) orderOfferListInfos);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Posts a stop to the spinner before any request starts.
        setRefreshing(false);
        custName = PreferenceUtils.getString(BaseApplication.getContext(), "keywords");
        orderCode = getArguments().getString("orderCode");
        pos = getArguments().getInt("position");
        // Each matching branch builds a new jsonArray before onRefresh, so the request carries
        // only that tab's codes. For example "10001" sends ["210002","210003"], while "210004" is
        // sent as is. An empty code sends an empty array.
        if (TextUtils.isEmpty(orderCode)) {
            if (!TextUtils.isEmpty(orderCode)) {
                jsonArray = new JsonArray();
                jsonArray.add(orderCode);
            } else {
                jsonArray = new JsonArray();
            }
            onRefresh();
        }
        if (orderCode.equals("210004"))//待收货
        {
            jsonArray = new JsonArray();
            jsonArray.add("210004");
            onRefresh();
        }
        if (orderCode.equals("210000"))//未支付
        {
            jsonArray = new JsonArray();
            jsonArray.add("210000");
            onRefresh();
        }
        if (orderCode.equals("210001"))//未审核
        {
            jsonArray = new JsonArray();
            jsonArray.add("210001");
            onRefresh();
        }
        if (orderCode.equals("10001"))//待编辑
        {
            jsonArray = new JsonArray();
            jsonArray.add("210002");
            jsonArray.add("210003");
            onRefresh();
        }
        if (orderCode.equals("10002"))//已编辑
        {
            jsonArray = new JsonArray();
            jsonArray.add("210014");
            onRefresh();
        }
        if (orderCode.equals("10003"))//广告投放
        {
            jsonArray = new JsonArray();
            jsonArray.add("210016");
            onRefresh();
        }

    }

    /**
     * 网络请求成功回调
     *
     * @param baseResultBean
     */
    public void getOrderListSuccess2(BaseResultBean baseResultBean) {
        // Success callback from the presenter. Rows change only when data and its list are both
        // non-null, and the loading dialog is dismissed in every case.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (null != baseResultBean) {
            orderListBean = (OrderListBean) baseResultBean.getData();
            if (null != orderListBean) {
                if (null != orderListBean.list) {
                    orderLists = orderListBean.list;
                    setData(orderLists);
                }
            }
            // The swipe spinner is stopped only for a non-null result.
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null != loadingDialogFragment) {
            loadingDialogFragment.dismissDialog();
        }
    }

    /**
     * 网络请求失败回调
     *
     * @param tip
     */
    public void OnError2(String tip) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
        }
        // Undoes the increment from onLoadMoreRequested so the next attempt asks for the same
        // page. A failed request for page 3 leaves pageNo at 2, and the retry asks for 3 again.
        if (isLoadMore) {
            pageNo--;
            orderManageAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (null != loadingDialogFragment) {
            loadingDialogFragment.dismissDialog();
        }
        isLoaded = true;
    }

    /**
     * Puts the tab code and position in the arguments; initData reads them back.
     */
    public static OrderChildFragment newInstence(String orderCode, int pos) {
        OrderChildFragment orderChildFragment = new OrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putInt("position", pos);
        orderChildFragment.setArguments(bundle);
        return orderChildFragment;
    }

    /**
     * On the first call since onPause, shows the loading dialog if the login type is 1, 2 or 3. It
     * closes the dialog at once when rows are already present or a response has arrived
     * (isLoaded). Otherwise the dialog stays open until a callback dismisses it.
     */
    private void refreshTabView() {
        refreshTab++;
        Log.e("TAG000", LoginManager.getInstance().getLoginType() + "-----");
        if (refreshTab <= 1 && (LoginManager.getInstance().getLoginType() == 2 ||
                LoginManager.getInstance().getLoginType() == 3 ||
                LoginManager.getInstance().getLoginType() == 1)) {
            loadingDialogFragment = DialogManager.getInstance().getLoadingDialog(getBaseActivity());
            loadingDialogFragment.show(getBaseActivity().getSupportFragmentManager(), getTag());
        }
        if (null != orderListBean && null != orderListBean.list && orderListBean.list.size() > 0) {
            if (null != loadingDialogFragment) {
                loadingDialogFragment.dismissDialog();
            }
        } else {
            if (isLoaded) {
                if (null != loadingDialogFragment) {
                    loadingDialogFragment.dismissDialog();
                }
            }
        }
    }

    private void setData(List<OrderListBean.OrderList> data) {
        // The size guard applies only to appending. A page-1 load replaces both infoList and the
        // adapter data.
        final int size = data == null ? 0 : data.size();
        if (isLoadMore) {
            if (size > 0) {
                orderManageAdapter.addData(data);
                infoList.addAll(data);
            }

        } else {
            infoList.clear();
            infoList.addAll(data);
            orderManageAdapter.setNewData(data);
            if (infoList.size() > 0) {
                try {
                    // Offset of server time over device time. A server time of 10:00:05 read while
                    // the device shows 10:00:00 gives 5000 ms, which countDaysByDate subtracts. A
                    // parse failure keeps the previous offset.
                    Date dateFormat = format.parse(infoList.get(0).nowDate);
                    differenceValue = dateFormat.getTime() - System.currentTimeMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        orderManageAdapter.expandAll();
        // Ends the load-more footer for both the append and the replace path.
        orderManageAdapter.loadMoreComplete();
        isLoaded = true;
    }

    @Override
    public void onLoadMoreRequested() {
        if (orderListBean != null) {
            TOTAL_COUNTER = orderListBean.total;
        }
        // Asks for the next page only while the previously saved count is below the total and the
        // total is at least one page of 10. A total under 10 ends loading at once. The count is
        // updated to the current rows before pageNo advances.
        if (mCurrentCounter < TOTAL_COUNTER && TOTAL_COUNTER >= 10) {
            isLoadMore = true;
            //分页请求网络
            mCurrentCounter = orderManageAdapter.getData().size();
            pageNo++;
            orderPresenter.getChildOrderListInfo(jsonArray, pageNo, pageSize, custName, "" + userId);
        } else {
            orderManageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 with cleared counters. Load more is disabled so the footer cannot request
        // while the first page is pending.
        pageNo = 1;
        TOTAL_COUNTER=0;
        mCurrentCounter=0;
        isLoadMore = false;
        orderManageAdapter.setEnableLoadMore(false);
        orderPresenter.getChildOrderListInfo(jsonArray, pageNo, pageSize, custName, "" + userId);
    }

    public void setRefreshing(final boolean isRefreshing) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        // Posted to the view's queue, so it also works before layout. The inner null check guards
        // against the view being released before the post runs.
        mSwipeRefreshLayout.post(new Runnable() {

            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(isRefreshing);
                }
            }
        });
    }

    /**
     * Parses server timestamps for setData and countDaysByDate; the format must match the server's
     * "yyyy-MM-dd HH:mm:ss" text.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Static, so it is shared by every instance; the most recent page-1 load sets it.
     */
    private static long differenceValue = 0;

    /**
     * 计算倒计时，不足一天返回时:分:秒，否则返回工作日天数
     */
    public static String countDaysByDate(OrderListBean.OrderList reqBean) {
        if (TextUtils.isEmpty(reqBean.nowDate) || TextUtils.isEmpty(reqBean.countdownEnd)) return "";
        try {
            Date dateFormat = format.parse(reqBean.countdownEnd);
            long endDateMillis = dateFormat.getTime();
            int seconds = (int) ((endDateMillis - System.currentTimeMillis() - differenceValue) / 1000);
            if (seconds <= 0) return "00:00:00";
            if (seconds / (60 * 60 * 24) >= 1) {
                if (!TextUtils.isEmpty(reqBean.countdownDays)) {
                    return reqBean.countdownDays + "工作日";
                } else {
                    return "";
                }
            }
            StringBuilder timeBuffer = new StringBuilder();
            timeBuffer.append(twoNumToString(seconds % 60));
            seconds /= 60;
            timeBuffer.insert(0, twoNumToString(seconds % 60) + ":");
            seconds /= 60;
            timeBuffer.insert(0, twoNumToString(seconds % 24) + ":");
            return String.valueOf(timeBuffer);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Left-pads one digit with a zero, e.g. 7 becomes "07"; callers pass only values from 0 to 59.
     */
    private static String twoNumToString(int num) {
        StringBuilder sb = new StringBuilder();
        if (num < 10) sb.append("0");
        sb.append(num);
        return String.valueOf(sb);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the next tab refresh after returning show the loading dialog again.
        refreshTab = 0;
    }

    public void isDoneOrderFailure(String tip) {
        // Stops and disables pull-to-refresh after a failure.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Replaces all rows with the result and refills infoList from the same list so clicks stay
     * aligned. Pull-to-refresh is turned off afterwards.
     */
    public void isDoneOrderSuccess(BaseResultBean baseResultBean) {
        if (null != baseResultBean) {
            putOrderListBean = (OrderListBean) baseResultBean.getData();
            if (null != putOrderListBean) {
                putOrderLists = putOrderListBean.list;
                infoList.clear();
                if (null != putOrderLists) {
                    infoList.addAll(putOrderLists);
                }
                orderManageAdapter.setNewData(putOrderLists);
            }
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bus) {
        // Order changes, submits, detail refreshes and cancels all clear the keyword and reload
        // page 1 with the tab's filter.
        switch (bus.eventKey) {
            case 10005://订单状态变化
                custName = "";
                onRefresh();
                break;
            case Constants.SUBMIT_ORDER_SUCCESS:
                //更新订单状态
                custName = "";
                onRefresh();
                break;
            case Constants.REFRESH_PRODUCT_DETAIL:
                custName = "";
                onRefresh();
                break;
            case Constants.CANCEL_ORDER_SUCCESS:
                custName = "";
                onRefresh();
                break;
            case Constants.REFRESH_ORDER_TAB:
                refreshTabView();
                break;
            // Repaints only the visible rows, passing the payload "update_time"; visible rows 2 to
            // 5 give a count of 5 - 2 + 1 = 4.
            case Constants.REFRESH_PER_SECOND:
                // 更新列表 倒计时
                orderManageAdapter.notifyItemRangeChanged(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, "update_time");
                break;

            case Constants.login.LOGIN_SUCCESS:
                // Stores the logged-in user's id and reloads only when that id is non-empty; the
                // dialog logic runs either way.
                if( !TextUtils.isEmpty(userId= LoginManager.getInstance().getCurrentUser().getUserId())){
                    onRefresh();
                }
                refreshTabView();
                break;
        }
        // A search event (eventIntData 200) reloads page 1 with the keyword, regardless of
        // eventKey. Like onRefresh it resets the counters, but it leaves the load-more state alone.
        if (bus.eventIntData == Constants.ORDER_SEARCH_KEY) {
            pageNo = 1;
            TOTAL_COUNTER = 0;
            mCurrentCounter = 0;
            isLoadMore = false;
            custName = bus.eventStringData;
            orderPresenter.getChildOrderListInfo(jsonArray, pageNo, pageSize, custName, "" + userId);
        }
    }
}
