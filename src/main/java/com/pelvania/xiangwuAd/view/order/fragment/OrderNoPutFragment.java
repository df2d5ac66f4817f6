/*
 * Shows a list of orders fetched with putCode "0", two fixed codes and a customer-name filter, and
 * shows an empty view when no rows come back. It follows the same flow as OrderIsPutFragment but
 * calls getIsDoneOrderListInfo instead of getIsDoneOrderListInfo2. initData seeds the filter from
 * a saved keyword and requests the list. The public callbacks isDoneOrderSuccess and
 * isDoneOrderFailure update the adapter or the empty view. EventBus events trigger a refetch or a
 * new search. putOrderLists backs the item-click lookups, which open the order detail screen or
 * the shopping-cart screen.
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

public class OrderNoPutFragment extends BaseFragment {
    @BindView(R.id.recycler_ordermanage)
    public RecyclerView recyclerOrderManage;
    private OrderPresenter orderPresenter;
    private OrderManageAdapter2 orderManageAdapter;
    private String orderCode;
    private OrderListBean orderListBean;
    private String custName = "";
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    /**
     * Both values travel in the arguments Bundle, so they survive the fragment being recreated;
     * initData reads them back under the same keys.
     */
    public static OrderNoPutFragment newInstence(String orderCode,int pos) {
        OrderNoPutFragment fragment = new OrderNoPutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

@Override
    protected int getResourceLayout() {
        return R.layout.fragment_order_child2;
    }
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the two codes sent with every request; initData and a search each rebuild it, so codes
     * never pile up across calls.
     */
    private JsonArray jsonArray = new JsonArray();
    /**
     * Holds the same list object that was last given to the adapter, so a click position from the
     * adapter can be used directly as an index here.
     */
    private List<OrderListBean.OrderList> putOrderLists = new ArrayList<>();
    private OrderListBean putOrderListBean;
    private String putCode = "";
    /**
     * Repeats the filter that the last search or initData left in putCode, jsonArray and custName.
     * It needs orderPresenter to have been set by initPresenter first.
     */
    private  void  putRefresh(){
        orderPresenter.getIsDoneOrderListInfo(putCode,jsonArray,custName);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        switch (eventBean.eventKey){
            case Constants.SUBMIT_ORDER_SUCCESS:
              putRefresh();
                break;
            // Unlike the submit-success case, this key clears custName before refetching, which
            // drops any earlier search term.
            case 10005:
                custName ="";
                putRefresh();
                break;
        }
        // Rebuilds the same request as initData, with putCode "0", but takes the customer name
        // from the event instead of from preferences.
        if(eventBean.eventIntData == Constants.ORDER_SEARCH_KEY){
            pageNo = 1;
            custName = eventBean.eventStringData;
            putCode = "0";
            jsonArray = new JsonArray();
            jsonArray.add("210002");
            jsonArray.add("210003");
            orderPresenter.getIsDoneOrderListInfo(putCode,jsonArray,custName);
        }

    }
    @Override
    protected void initView() {
        // The isRegistered check stops a second register call, which EventBus rejects, when
        // initView runs again for the same instance; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        recyclerOrderManage.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows and stays empty until a successful response replaces its
        // data.
        orderManageAdapter = new OrderManageAdapter2(getContext(),null,false);
        recyclerOrderManage.setAdapter(orderManageAdapter);

        orderManageAdapter.setOnProductItemClickListener(new OrderManageAdapter2.OnProductItemClickListener() {
            @Override
            public void OnItemClick(int pos, int position, String poductId) {
                 Intent intent = new Intent(getContext(), OrderProductDetailActivity.class);
                intent.putExtra("prodId",poductId);
                intent.putExtra("position",position);
                // pos indexes putOrderLists, which holds the rows of the last response with a
                // result, so the adapter and the list must stay in step.
                intent.putExtra("prodInfo", (Serializable) putOrderLists.get(pos).prodInfos);
                intent.putExtra("orderInfo", (Serializable) putOrderLists.get(pos));
                intent.putExtra("orderStatus", putOrderLists.get(pos).orderSta);
                intent.putExtra("orderNum", putOrderLists.get(pos).orderNum);
                intent.putExtra("phone", putOrderLists.get(pos).phone);
                intent.putExtra("nickName", putOrderLists.get(pos).nickName);
                intent.putExtra("reviAddress",putOrderLists.get(pos).reviAccAddress);
                // Reads tabType from the first product only, so an order with an empty prodInfos
                // list throws here.
                intent.putExtra("tabType",putOrderLists.get(pos).prodInfos.get(0).tabType);
                startActivity(intent);

            }

            @Override
            public void OnOfferItemClick(String budDate,List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String budDura, String poductId, String bdDays, boolean isOffers,List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> offerList) {
                Intent intent = new Intent(getContext(), AddShoppingCartActivity.class);
                intent.putExtra("brodDura",budDura);
                intent.putExtra("brodDate",budDate);
                intent.putExtra("proId",poductId);
                intent.putExtra("brodDays",bdDays);
                intent.putExtra("isChangeOffer",true);
                intent.putExtra("isOrder",true);
                intent.putExtra("isOffers",isOffers);
                intent.putExtra("orderOfferData", (Serializable) offerList);
                startActivity(intent);

            }
        });


    }
    private String userId;
    @Override
    protected void initData() {
        // Starts from the keyword saved in preferences, so the first fetch is already filtered by
        // the last saved search term.
        custName = PreferenceUtils.getString(BaseApplication.getContext(), "keywords");
        orderCode= getArguments().getString("orderCode");
        pos = getArguments().getInt("position");
        putCode = "0";
        jsonArray = new JsonArray();
        jsonArray.add("210002");
        jsonArray.add("210003");
        putRefresh();
    }
   private int pos;
    @Override
    protected BasePresenter initPresenter() {
        return orderPresenter = new OrderPresenter(this);
    }

    /**
     * A null result, null data, or an empty list all show emptyView; null data or an empty list
     * also clears the adapter, while a null result leaves its previous rows underneath.
     */
    public void isDoneOrderSuccess(BaseResultBean resultEntity) {
        if (resultEntity !=null){
            putOrderListBean = (OrderListBean) resultEntity.getData();
            if(putOrderListBean !=null){
                // For example, 4 returned orders hide emptyView and give the adapter 4 rows, and
                // putOrderLists then accepts click positions 0 through 3.
                if(putOrderListBean.list!=null&&putOrderListBean.list.size()>0){
                    emptyView.setVisibility(View.GONE);
                    putOrderLists = putOrderListBean.list;
                    orderManageAdapter.setNewData(putOrderLists);
                    return;
                }
            }
            // A fresh empty list replaces the old one, so no click can index rows from an earlier
            // response.
            putOrderLists = new ArrayList<>();
            orderManageAdapter.setNewData(putOrderLists);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only shows emptyView; the adapter rows and putOrderLists keep the last successful result,
     * and msg is not used.
     */
    public void isDoneOrderFailure(String msg) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
