/*
 * Shows one unpaged order list filtered by status codes "210002" and "210003" with putCode "2",
 * fetched by OrderPresenter.getIsDoneOrderListInfo3. initData builds the filter and calls
 * putRefresh. The presenter answers through isDoneOrderSuccess or isDoneOrderFailure, which set
 * the rows and the empty view. EventBus events repeat the same request, and a search event
 * rebuilds the filter with the new keyword. putOrderLists holds the rows the adapter shows, and
 * item clicks read from it by index.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.view.order.activity.OrderProductDetailActivity;
import com.pelvania.xiangwuAd.view.order.adapter.OrderManageAdapter2;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderIsDoneFragment extends BaseFragment {

    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;//订单列表
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    private OrderPresenter orderPresenter;
    private String orderCode, userId;
    private OrderManageAdapter2 orderManageAdapter;
    private OrderListBean orderListBean, putOrderListBean;
    private String custName = "";
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Status codes sent with every request; initData and the search event set it.
     */
    private JsonArray jsonArray = new JsonArray();
    /**
     * Same rows as the adapter; item clicks index it directly.
     */
    private List<OrderListBean.OrderList> putOrderLists = new ArrayList<>();
    private String putCode = "";
    private int pos = 0;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_order_child2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bus) {
        // A submit reloads with the current keyword, while an order status change clears the
        // keyword first.
        switch (bus.eventKey) {
            case Constants.SUBMIT_ORDER_SUCCESS:
                //更新订单状态
                putRefresh();
                break;
            case 10005://订单状态变化
                custName = "";
                putRefresh();
                break;
        }

        // Search rebuilds the fixed two-code filter and sends the event's keyword in place of the
        // stored one.
        if (bus.eventIntData == Constants.ORDER_SEARCH_KEY) {
            pageNo = 1;
            custName = bus.eventStringData;
                putCode = "2";
                jsonArray=new JsonArray();
                jsonArray.add("210002");
                jsonArray.add("210003");
                orderPresenter.getIsDoneOrderListInfo3(putCode, jsonArray, custName);
        }
    }

    /**
     * Reuses the current putCode, jsonArray and custName, so initData must have set them before
     * any event calls it.
     */
    private void putRefresh() {
        orderPresenter.getIsDoneOrderListInfo3(putCode, jsonArray, custName);
    }

    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        // The check prevents a second EventBus registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerOrderManage.setLayoutManager(new LinearLayoutManager(getContext()));
        orderManageAdapter = new OrderManageAdapter2(getContext(), null, false);
        recyclerOrderManage.setAdapter(orderManageAdapter);
        orderManageAdapter.setOnProductItemClickListener(new OrderManageAdapter2.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int pos, int postion, String orderid) {
                Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                intent.putExtra("prodId", orderid);
                intent.putExtra("position", postion);
                intent.putExtra("prodInfo", (Serializable) putOrderLists.get(pos).prodInfos);
                intent.putExtra("orderInfo", (Serializable)putOrderLists.get(pos));
                intent.putExtra("orderStatus", (putOrderLists.get(pos).orderSta));
                intent.putExtra("orderNum", putOrderLists.get(pos).orderNum);
                intent.putExtra("phone", putOrderLists.get(pos).phone);
                intent.putExtra("nickName", putOrderLists.get(pos).nickName);
                intent.putExtra("reviAddress", putOrderLists.get(pos).reviAccAddress);
                intent.putExtra("tabType",putOrderLists.get(pos).prodInfos.get(0).tabType);
                startActivity(intent);
            }

            @Override
            public void OnOfferItemClick(String brodDate, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> brodDuration, String prodId, String id,
                                         String brodDays, boolean isOrder, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> orderOfferListInfos) {
                // Opens the cart screen in change-offer mode, passing the caller's isOrder flag as
                // "isOffers".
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
        // The stored "keywords" preference becomes the starting search term.
        custName = PreferenceUtils.getString(BaseApplication.getContext(), "keywords");
        orderCode = getArguments().getString("orderCode");
        pos = getArguments().getInt("position");
        // The request uses this fixed filter whatever orderCode the arguments carry.
        putCode = "2";
        jsonArray=new JsonArray();
        jsonArray.add("210002");
        jsonArray.add("210003");
        putRefresh();
    }

    /**
     * A null result leaves the current rows in place and only shows the empty view.
     */
    public void isDoneOrderSuccess(BaseResultBean baseResultBean) {
        if (null != baseResultBean) {
            putOrderListBean = (OrderListBean) baseResultBean.getData();
            if (null != putOrderListBean) {
                // A non-empty list replaces the adapter data. A null or empty result clears the
                // rows and shows the empty view.
                if (null != putOrderListBean.list && putOrderListBean.list.size() > 0) {
                    putOrderLists = putOrderListBean.list;
                    orderManageAdapter.setNewData(putOrderLists);
                    emptyView.setVisibility(View.GONE);
                    return;
                }
            }
            // Uses a fresh empty list rather than null, so putOrderLists and the adapter stay in
            // step.
            putOrderLists = new ArrayList<>();
            orderManageAdapter.setNewData(putOrderLists);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the current rows as they are and shows the empty view.
     */
    public void isDoneOrderFailure(String tip) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the tab code and position; initData reads both back.
     */
    public static OrderIsDoneFragment newInstence(String orderCode, int pos) {
        OrderIsDoneFragment fragment = new OrderIsDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }
}
