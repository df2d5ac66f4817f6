/*
 * Shows a paged, pull-to-refresh list of orders whose status matches two codes, loaded through
 * OrderPresenter.getOrderListInfo2 into an OrderManageAdapter. Pull-to-refresh, the search event
 * and load-more set pageNo, isLoadMore and the counters, and getOrderListSuccess or onError then
 * handles the outcome, with setData appending or replacing rows by isLoadMore. initData sends no
 * request, so the list first loads on a login event, a search event or a pull-to-refresh, using
 * the userId that onResume fills in. Tapping a product opens the detail screen with isDone set to
 * true and with the order looked up in infoList, which follows the adapter rows in order.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.pelvania.xiangwuAd.bean.IsDoneProductOrderBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.activity.OrderManageDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.OrderManageAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成
 */
public class DoneOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private OrderPresenter orderPresenter;

    private int orderStatus = 1;

    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderManageAdapter orderManageAdapter;

    /**
     * 1-based page number; reset to 1 by refresh or search, raised per load-more and lowered again
     * when that load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId;
    private String custName = "";
    /**
     * Total count from the last response; re-read at the start of each load-more and zeroed by
     * refresh and search.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Row count taken just before the latest load-more fetch; load-more stops once it reaches
     * TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;

    //是否加载更多
    private boolean isLoadMore = false;
    private OrderListBean orderListBean;

    /**
     * Status codes sent with every getOrderListInfo2 request; initData appends them, so each
     * further call to initData would add them again.
     */
    private JsonArray jsonArray = new JsonArray();

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_order_done;
    }

    /**
     * Only fills the status filter; no request is made here, unlike the in-progress list.
     */
    @Override
    protected void initData() {
        jsonArray.add("210002");
        jsonArray.add("210003");
    }

    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    public static DoneOrderFragment newInstence(String isProduct) {
        DoneOrderFragment fragment = new DoneOrderFragment();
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

        // Starts empty; the true flag is what sets this adapter apart from the in-progress list's.
        orderManageAdapter = new OrderManageAdapter(getContext(), null, true);
        orderManageAdapter.setOnLoadMoreListener(this, recyclerOrderManage);
        // Swaps the default load-more footer for CustomLoadMoreView.
        orderManageAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated into the RecyclerView's parent and shown while the adapter has no rows.
        orderManageAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerOrderManage.getParent());

        recyclerOrderManage.setAdapter(orderManageAdapter);
        orderManageAdapter.expandAll();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        orderManageAdapter.setOnProductItemClickListener(new OrderManageAdapter.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int entryListPosition, int position, String prodId) {
                // Same extras as the in-progress screen plus isDone true; entryListPosition
                // indexes infoList, so that list must match the adapter rows.
                Intent intent = new Intent(getContext(), OrderManageDetailActivity.class);
                intent.putExtra("prodId", prodId);
                intent.putExtra("position", position);
                intent.putExtra("isDone", true);
                intent.putExtra("orderStatus", infoList.get(entryListPosition).orderSta);
                intent.putExtra("prodInfo", (Serializable) infoList.get(entryListPosition).prodInfos);
                intent.putExtra("orderInfo", (Serializable) infoList.get(entryListPosition));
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
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //点击查询和订单管理跳转点击握成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        // Both checks run on every event, so one event can trigger a login refresh and a search
        // together.
        if (bean.eventKey == Constants.login.LOGIN_SUCCESS) {
            userId = LoginManager.getInstance().getCurrentUser().getUserId();
            onRefresh();
        }
        // A search resets every paging field, TOTAL_COUNTER included, and fetches page 1 with the
        // new customer name.
        if (bean.eventIntData == 2) {
            pageNo = 1;
            TOTAL_COUNTER = 0;
            mCurrentCounter = 0;
            isLoadMore = false;
            this.custName = bean.eventStringData;
            orderPresenter.getOrderListInfo2(jsonArray, 1, pageSize, custName, userId + "");
        }
    }


    /**
     * A null resultBean returns without stopping the spinner; any non-null result stops it, even
     * when its data or list is null.
     */
    public void getOrderListSuccess(BaseResultBean resultBean) {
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
     * Latest page from the server; setData's replace branch reads this field, so it is assigned
     * just before setData is called.
     */
    private List<OrderListBean.OrderList> orderLists = new ArrayList<>();

    /**
     * In load-more mode a non-empty page is appended to adapter and infoList and an empty one
     * changes nothing; otherwise both are replaced with the new page.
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

        // Re-expands every entry so rows added by either branch show their nested items.
        orderManageAdapter.expandAll();

        // Clears the loading state so another scroll to the bottom can request the next page.
        orderManageAdapter.loadMoreComplete();
    }

    /**
     * A field initializer, so it exists from construction even though it is declared below
     * setData.
     */
    private List<OrderListBean.OrderList> infoList = new ArrayList<>();

    /**
     * Casts obj to IsDoneProductOrderBean and reads its list; nothing here changes the adapter or
     * any field.
     */
    public void doneOrderInfoSuccess(Object obj) {
        IsDoneProductOrderBean doneProductOrderBean = (IsDoneProductOrderBean) obj;
        doneProductOrderBean.getList();
        Log.e("TAG", "");


    }

    /**
     * Shows the message; if a load-more failed, pageNo steps back so a retry fetches that same
     * page.
     */
    public void onError(String msg) {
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
        // Trace with total 12 and pageSize 10: after page 1 the counter 0 is below 12, so it
        // becomes 10 and page 2 is asked for; the next call sets 12 and asks for page 3; after
        // that 12 >= 12 calls loadMoreEnd.
        if (orderListBean != null) {
            TOTAL_COUNTER = orderListBean.total;
        }
        // Set before checking so the page that arrives is appended, not swapped in.
        isLoadMore = true;
        if (mCurrentCounter >= TOTAL_COUNTER) {
            orderManageAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = orderManageAdapter.getData().size();
            pageNo++;
            orderPresenter.getOrderListInfo2(jsonArray, pageNo, pageSize, custName, userId + "");
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Returns paging to page 1 so setData replaces the whole list.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        isLoadMore = false;
        orderManageAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        orderPresenter.getOrderListInfo2(jsonArray, pageNo, pageSize, custName, userId + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills userId only while it is empty, so the first resume loads it and an id set by the
        // login event is kept.
        if (TextUtils.isEmpty(userId)) {
            userId = LoginManager.getInstance().getCurrentUser().getUserId();
        }
    }
}
