/*
 * Shows a paged, searchable list of orders with three fixed status codes, fetched through
 * OrderPresenter.getNoPayListInfo ten at a time. Pull-to-refresh, emptying the search box, a
 * search action and a login event all go through onRefresh, which resets paging and asks for page
 * 1, while onLoadMoreRequested asks for the next page; getOrderListSuccess2 and OnError2 take the
 * outcome. The isLoadMore flag, set by whichever request ran last, decides whether a result
 * replaces or extends the rows and whether a failure rolls the page back. onRefresh needs the
 * adapter from initView and the presenter from initPresenter to exist. Tapping a product or an
 * offer opens a detail or add-to-cart screen filled from infoList.
 */
package com.pelvania.xiangwuAd.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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
import com.pelvania.xiangwuAd.view.order.activity.OrderProductDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.HomeOrderManageAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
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
 * Acts as its own load-more and pull-to-refresh listener, so both gestures land in
 * onLoadMoreRequested and onRefresh.
 */
public class NoPayFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edit_product_filter_search)
    public ClearEditText editProductFilterSearch;
    /**
     * Customer-name filter sent with every request; it is set from the trimmed search text on a
     * search action and reset when the box is emptied.
     */
    private String custName = "";
    /**
     * Page index starting at 1: reset by onRefresh, raised before each load-more request and
     * lowered again if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeOrderManageAdapter orderManageAdapter;//适配器
    /**
     * Order total from the last response, copied in at load-more time; 0 right after a refresh.
     */
    private int TOTAL_COUNTER = 0;//数据总件数
    /**
     * Row count the adapter held when the last load-more request was sent; compared with the total
     * to stop paging.
     */
    private int mCurrentCounter = 0;//当前加载的数据
    private OrderPresenter orderPresenter;//订单列表
    private String userId;
    /**
     * True after a load-more request until the next refresh; selects append or replace in setData
     * and the page rollback in OnError2.
     */
    private boolean isLoadMore = false;//是否加载数据
    /**
     * Status codes sent with each request, added in initData.
     */
    private JsonArray jsonArray = new JsonArray();//订单状态
    private List<OrderListBean.OrderList> orderLists = new ArrayList<>();//获取的数据
    /**
     * Rows in the order the adapter shows them; the click handler indexes it with the adapter's
     * parent position.
     */
    private List<OrderListBean.OrderList> infoList = new ArrayList<>();//界面使用的数据集合
    private LinearLayoutManager layoutManager;
    /**
     * Last response body; its total bounds load-more.
     */
    private OrderListBean orderListBean;

    /**
     * Creates the fragment with params stored in its argument bundle.
     */
    public static NoPayFragment newInstence(String params) {
        NoPayFragment fragment = new NoPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 数据显示
     *
     * @param list
     */
    private void setData(List<OrderListBean.OrderList> list) {
        // A null list counts as size 0, so a load-more with nothing returned appends nothing but
        // still ends the footer's loading state below.
        int size = list == null ? 0 : list.size();
        if (isLoadMore) {
            if (size > 0) {
                orderManageAdapter.addData(list);
                infoList.addAll(list);
            }
        } else {
            // A refresh replaces everything; on the path from getOrderListSuccess2 the list passed
            // in is orderLists, so the adapter and infoList get the same rows.
            infoList.clear();
            infoList.addAll(list);
            orderManageAdapter.setNewData(orderLists);
        }
        // expandAll opens every expandable row so its child rows show, and loadMoreComplete lets
        // the next scroll to the end request another page.
        orderManageAdapter.expandAll();
        orderManageAdapter.loadMoreComplete();
    }

    //获取getNoPayListInfo请求失败
    public void OnError2(String str) {
        // A failed load-more lowers pageNo to undo the raise in onLoadMoreRequested: if page 3
        // fails, pageNo returns to 2 and the next load-more asks for page 3 again. The refresh
        // spinner is stopped either way.
        ToastUtils.show(str);
        if (isLoadMore) {
            pageNo--;
            orderManageAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(final EventBean eventBean) {
        // Delivered on the main thread, as both cases touch the adapter.
        switch (eventBean.eventKey) {
            case Constants.REFRESH_PER_SECOND:
                // This redraws only the visible rows with the "update_time" payload, so rows
                // refresh their time text without a full rebind. Example: with rows 2 to 7
                // visible, the range starts at 2 with count 6.
                orderManageAdapter.notifyItemRangeChanged(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, "update_time");
                break;
            case Constants.login.LOGIN_SUCCESS:
                // After a login the list is fetched again from page 1 with the new user's id.
                userId = LoginManager.getInstance().getCurrentUser().getUserId();
                onRefresh();
                break;
        }
    }

    /**
     * 获取getNoPayListInfo请求成功
     *
     * @param baseResultBean
     */
    public void getOrderListSuccess2(BaseResultBean baseResultBean) {

        if (baseResultBean != null) {
            orderListBean = (OrderListBean) baseResultBean.getData();
            // Only a body with a list changes the rows; otherwise the rows already shown stay as
            // they are.
            if (orderListBean != null && orderListBean.list != null) {
                orderLists = orderListBean.list;
                setData(orderLists);
            }
            //停止下拉刷新
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void initData() {
        // These three status codes go with every list request.
        jsonArray.add("210000");
        jsonArray.add("210001");
        jsonArray.add("210002");
        // This only fetches when no user id is set yet and the login type is not 0.
        if (TextUtils.isEmpty(userId) && LoginManager.getInstance().getLoginType() != 0) {
            userId = LoginManager.getInstance().getCurrentUser().getUserId();
            onRefresh();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is given this fragment and must exist before onRefresh runs.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        //事件通知

        EventBus.getDefault().register(this);

        // Kept in a field because the per-second event reads the visible positions from it.
        layoutManager= new LinearLayoutManager(getContext());
        recyclerOrderManage.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive through setData.
        orderManageAdapter = new HomeOrderManageAdapter(getContext(), null, false);

        // Item animations play each time a row appears, not only the first time.
        orderManageAdapter.isFirstOnly(false);
        //加载更多
        orderManageAdapter.setLoadMoreView(new CustomLoadMoreView());

        //设置是否可加载
        orderManageAdapter.setOnLoadMoreListener(this, recyclerOrderManage);

        // The empty view is inflated against the RecyclerView's parent and shown while the adapter
        // has no rows.
        orderManageAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerOrderManage.getParent());
        recyclerOrderManage.setAdapter(orderManageAdapter);

        orderManageAdapter.expandAll();

        // Pull-to-refresh calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        orderManageAdapter.setOnProductItemClickListener(new HomeOrderManageAdapter.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int parentPosition, int position, String prodId) {
                Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                intent.putExtra("prodId", prodId);
                intent.putExtra("position", position);
                // parentPosition indexes infoList, so infoList must stay in the adapter's row
                // order for the order data passed here to match the tapped row.
                intent.putExtra("phone", infoList.get(parentPosition).phone);
                intent.putExtra("nickName", infoList.get(parentPosition).nickName);
                intent.putExtra("reviAddress", infoList.get(parentPosition).reviAccAddress);
                intent.putExtra("prodInfo", (Serializable) infoList.get(parentPosition).prodInfos);
                intent.putExtra("orderInfo", (Serializable) infoList.get(parentPosition));
                intent.putExtra("orderStatus", infoList.get(parentPosition).orderSta);
                // tabType comes from the order's first product, so the order must have at least
                // one product.
                intent.putExtra("tabType", infoList.get(parentPosition).prodInfos.get(0).tabType);
                intent.putExtra("orderNum", infoList.get(parentPosition).orderNum);
                startActivity(intent);
            }

            @Override
            public void OnOfferItemClick(String brodDate, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList,
                                         String brodDura, String proId, String brodDays, boolean isOffers, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferList) {
                // Opens the add-to-cart screen in change-offer mode for an order, carrying the
                // tapped product's offer list.
                Intent intent = new Intent(getContext(), AddShoppingCartActivity.class);
                intent.putExtra("brodDura", brodDura);
                intent.putExtra("brodDate", brodDate);
                intent.putExtra("proId", proId);
                intent.putExtra("brodDays", brodDays);
                intent.putExtra("isChangeOffer", true);
                intent.putExtra("isOrder", true);
                intent.putExtra("isOffers", isOffers);
                intent.putExtra("orderOfferData", (Serializable) prodOfferList);
                startActivity(intent);
            }
        });
        editProductFilterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptying the box triggers a reload, with the filter cleared; other edits
                // wait for a search action.
                if ("".equals(s.toString())) {
                    custName="";
                    onRefresh();
                }
            }
        });
        editProductFilterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A soft-keyboard action comes without a KeyEvent; a hardware key runs the search
                // once, on its down action. The method returns
                // false, so the default editor handling still runs.
                if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        custName = editProductFilterSearch.getText().toString().trim();
                        onRefresh();
                        Constants.ACTIVITY = "MainActivity";
                        SensorsDataAPI.trackClick(getBaseActivity(), 632002);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initView so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging stops once the rows counted at the last request reach the server total. Example
        // with total 25 and full pages: on the first three calls the counts 0, 10 and 20 are below
        // 25, so those calls send pages 2, 3 and 4 and record 10, 20 and 25 rows; the fourth call
        // sees 25 and calls loadMoreEnd.
        if(orderListBean!=null) {
            TOTAL_COUNTER=orderListBean.total;
        }

        isLoadMore = true;
        if (mCurrentCounter >= TOTAL_COUNTER) {
            orderManageAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = orderManageAdapter.getData().size();
            pageNo++;
            orderPresenter.getNoPayListInfo(jsonArray, pageNo, pageSize, custName, userId + "");
        }
    }

    @Override
    public void onRefresh() {
        // Paging returns to page 1 with no known total, so the next load-more compares against
        // fresh values.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        isLoadMore = false;
        // Load-more is off while page 1 loads, so reaching the end of the old rows cannot start a
        // page-2 request mid-refresh.
        orderManageAdapter.setEnableLoadMore(false);
        orderPresenter.getNoPayListInfo(jsonArray, pageNo, pageSize, custName, userId + "");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_being_order;
    }
}
