/*
 * Shows a paged, pull-to-refresh list of orders filtered by a fixed set of status codes, loaded
 * through OrderPresenter.getOrderListInfo and drawn by an OrderManageAdapter. Pull-to-refresh, the
 * search event and load-more each set pageNo, isLoadMore and the counters before a request goes
 * out. The result arrives in getOrderListSuccess2 or OnError2, and setData either replaces or
 * appends rows depending on isLoadMore. infoList keeps the same order as the adapter rows, so a
 * tapped row's position can pick the order whose details go to the detail screen.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.activity.OrderManageDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.OrderManageAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeingOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Created in initPresenter; every page request in this fragment goes through it.
     */
    private OrderPresenter orderPresenter;

    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderManageAdapter orderManageAdapter;

    /**
     * 1-based page number sent with each request; reset to 1 by refresh or search, raised by each
     * load-more and lowered again when that load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId;
    /**
     * Customer-name filter sent with every request; starts empty and is replaced only by the
     * search event, so later refreshes and page loads keep the last search.
     */
    private String custName = "";
    /**
     * Total record count from the last response (orderListBean.total); re-read at the start of
     * each load-more and zeroed by onRefresh.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Adapter row count taken just before the latest load-more fetch; compared with TOTAL_COUNTER
     * to decide whether another page exists.
     */
    private int mCurrentCounter = 0;

    //是否加载更多
    private boolean isLoadMore = false;
    /**
     * Status codes sent as the filter of every request; filled once in initData.
     */
    private JsonArray jsonArray = new JsonArray();
    private OrderListBean orderListBean;
    /**
     * Holds the latest page; setData's replace branch gives this field, not its parameter, to the
     * adapter, so it must be assigned before setData runs.
     */
    private List<OrderListBean.OrderList> orderLists = new ArrayList<>();

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_being_order;
    }

    @Override
    protected void initData() {
        jsonArray.add("210000");
        jsonArray.add("210001");
        jsonArray.add("210004");
        jsonArray.add("210005");
        jsonArray.add("210006");
        jsonArray.add("210009");
        // Fetches only when no user id is known yet and the login type is not 0; otherwise the
        // list waits for a login event. onRefresh uses the adapter and presenter, so this relies
        // on initView and initPresenter having run first.
        if (TextUtils.isEmpty(userId) && LoginManager.getInstance().getLoginType() != 0) {
            userId = LoginManager.getInstance().getCurrentUser().getUserId();
            onRefresh();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    public static BeingOrderFragment newInstence(String isProduct) {
        BeingOrderFragment fragment = new BeingOrderFragment();
        Bundle b = new Bundle();
        b.putString("", isProduct);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected void initView() {
        //绑定EventBus
        EventBus.getDefault().register(this);

        recyclerOrderManage.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data; this screen passes false where the finished-orders screen passes
        // true.
        orderManageAdapter = new OrderManageAdapter(getContext(), null, false);
        // With BaseQuickAdapter, isFirstOnly(false) lets the item animation play each time a row
        // binds, not only the first time.
        orderManageAdapter.isFirstOnly(false);
        // Ties load-more to this RecyclerView so the adapter calls onLoadMoreRequested when the
        // list nears its end.
        orderManageAdapter.setOnLoadMoreListener(this, recyclerOrderManage);
        // The empty view is inflated into the RecyclerView's parent and shown while the adapter
        // has no rows.
        orderManageAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerOrderManage.getParent());

        recyclerOrderManage.setAdapter(orderManageAdapter);
        orderManageAdapter.expandAll();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        orderManageAdapter.setOnProductItemClickListener(new OrderManageAdapter.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int entryListPosition, int position, String prodId) {
                // entryListPosition indexes infoList, which must stay in step with the adapter
                // rows for the right order to open; the product list and order go along as
                // Serializable extras.
                Intent intent = new Intent(getContext(), OrderManageDetailActivity.class);
                intent.putExtra("prodId", prodId);
                intent.putExtra("position", position);
                intent.putExtra("prodInfo", (Serializable) infoList.get(entryListPosition).prodInfos);
                intent.putExtra("orderInfo", (Serializable) infoList.get(entryListPosition));
                intent.putExtra("orderStatus", infoList.get(entryListPosition).orderSta);
                intent.putExtra("orderNum", infoList.get(entryListPosition).orderNum);
                startActivity(intent);
            }

            @Override
            public void OnOfferItemClick(String offerId, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String crtvNme, String spltId, String ratlAmt, boolean isReusem, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList>offerLis
            ) {

            }
        });
    }

    @Override
    public void onDestroy() {
        //解绑EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //点击查询和订单管理跳转点击握成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        // The two checks are independent, so a single event can cause both a login refresh and a
        // search.
        if (bean.eventKey == Constants.login.LOGIN_SUCCESS) {
            userId = LoginManager.getInstance().getCurrentUser().getUserId();
            onRefresh();
        }
        // A search reloads page 1 with the new name, and pageNo is reset so the next load-more
        // asks for page 2; TOTAL_COUNTER is left to be re-read at that load-more.
        if (bean.eventIntData == 2) {
            pageNo = 1;
            mCurrentCounter = 0;
            isLoadMore = false;
            this.custName = bean.eventStringData;
            orderPresenter.getOrderListInfo(jsonArray, 1, pageSize, custName, userId + "");
        }
    }

    /**
     * A null resultBean returns without touching the spinner; any non-null result stops it, even
     * when its data or list is null.
     */
    public void getOrderListSuccess2(BaseResultBean resultBean) {
        if (resultBean != null) {
            orderListBean = (OrderListBean) resultBean.getData();
            if (orderListBean != null) {
                List<OrderListBean.OrderList> list = orderListBean.list;
                if (list != null) {
                    orderLists = list;
                    setData(list);
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * During load-more an empty page changes nothing, and a full one is appended to both adapter
     * and infoList; otherwise both are replaced. Example: refresh brings 10 rows, so infoList
     * holds 10; the next page of 10 makes it 20.
     */
    private void setData(List<OrderListBean.OrderList> list) {
        int size = list == null ? 0 : list.size();
        if (isLoadMore) {
            if (size > 0) {
                orderManageAdapter.addData(list);
                infoList.addAll(list);
            }
        } else {
            infoList.clear();
            infoList.addAll(list);
            orderManageAdapter.setNewData(orderLists);

        }

        orderManageAdapter.expandAll();

        // Ends the adapter's loading state so the next scroll to the bottom can fire
        // onLoadMoreRequested again.
        orderManageAdapter.loadMoreComplete();
    }

    /**
     * Declared after its uses, but as a field initializer it is set at construction, before any
     * method runs.
     */
    private List<OrderListBean.OrderList> infoList = new ArrayList<>();

    /**
     * After showing the message, a failed load-more steps pageNo back so the next attempt asks for
     * the same page.
     */
    public void OnError2(String msg) {
        ToastUtils.show(msg);
        if (isLoadMore) {
            pageNo--;
            orderManageAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
    //滑动监听
    @Override
    public void onLoadMoreRequested() {
        // Trace with total 25 and pageSize 10: after page 1 the counter 0 is below 25, so it
        // becomes 10 and page 2 is requested; then 20 with page 3, 25 with page 4; the next call
        // finds 25 >= 25 and loadMoreEnd shows the end footer.
        if (orderListBean != null) {
            TOTAL_COUNTER = orderListBean.total;
        }
        // Set before the fetch so setData appends rather than replaces when the page arrives.
        isLoadMore = true;
        if (mCurrentCounter >= TOTAL_COUNTER) {
            orderManageAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = orderManageAdapter.getData().size();
            pageNo++;
            orderPresenter.getOrderListInfo(jsonArray, pageNo, pageSize, custName, userId + "");
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Resets all paging state so setData replaces the list with page 1.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        isLoadMore = false;
        orderManageAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        orderPresenter.getOrderListInfo(jsonArray, pageNo, pageSize, custName, userId + "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
