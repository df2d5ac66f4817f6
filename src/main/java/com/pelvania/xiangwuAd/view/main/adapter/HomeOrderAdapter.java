/*
 * Fills each item_order_managelist row with an order's number and status text, plus a nested
 * vertical list of the order's products. Each bind builds a new HomeOrderProductAdapter from the
 * order's product list, status and bean. Product clicks in the nested list are passed up with the
 * outer row's position, the click type and a value id, through the listener set by
 * setOnProductItemClickListener. The context given to the constructor is used for both the nested
 * adapter and its layout manager.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeOrderAdapter extends BaseQuickAdapter<OrderListBean.OrderList, BaseViewHolder> {
    private Context context;
    /**
     * Replaced on every bind, so it only refers to the nested adapter of the row bound most
     * recently; each row keeps its own instance on its RecyclerView.
     */
    private HomeOrderProductAdapter orderProductAdapter;
    private RecyclerViewItemClickListener mItemClickListener;

    /**
     * Null until set; the nested click callback checks it before forwarding.
     */
    public OnProductItemClickListener onProductItemClickListener;

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public HomeOrderAdapter(Context context, @Nullable List<OrderListBean.OrderList> data) {
        super(R.layout.item_order_managelist, data);
        this.context = context;
    }

    public void setmItemClickListener(RecyclerViewItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, OrderListBean.OrderList item) {
        RecyclerView productListView = helper.getView(R.id.recycler_product_layout);
        TextView mTvOrderNum = helper.getView(R.id.tv_order_num);
        TextView mTvStatus = helper.getView(R.id.tv_orderStatus);
        mTvOrderNum.setText("订单编号 " + StringUtils.checkEmpty(item.orderNum));
        // Known status codes run from 210000 to 210005. For a null or unknown code the text is
        // cleared, so a recycled row does not keep its old status.
        mTvStatus.setText("");
        if (item.orderSta != null) {
            if (item.orderSta.equals("210000")) {
                mTvStatus.setText("待签合同");
            } else if (item.orderSta.equals("210001")) {
                mTvStatus.setText("待支付");
            } else if (item.orderSta.equals("210002")) {
                mTvStatus.setText("部分付款");
            } else if (item.orderSta.equals("210003")) {
                mTvStatus.setText("已付款");
            } else if (item.orderSta.equals("210004")) {
                mTvStatus.setText("投放中");
            } else if (item.orderSta.equals("210005")) {
                mTvStatus.setText("已执行");
            }
        }

        // A new adapter and layout manager are set on every bind, so a recycled row never shows
        // the products of its earlier order.
        orderProductAdapter = new HomeOrderProductAdapter(context, item.prodInfos, item.orderSta, item);
        productListView.setLayoutManager(new LinearLayoutManager(context));
        // Keeps the inner list from taking part in nested scrolling, so scroll gestures are left
        // to the outer list.
        productListView.setNestedScrollingEnabled(false);
        productListView.setAdapter(orderProductAdapter);
        orderProductAdapter.setOnItemClickListener(new HomeOrderProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int type, String valueid) {
                if (onProductItemClickListener != null) {
                    // The row position is read when the click happens rather than at bind time, so
                    // it follows the row's current place in the list.
                    onProductItemClickListener.OnItemClick(helper.getLayoutPosition(), type, valueid);
                }
            }
        });
    }

    /**
     * Receives the outer order row's position together with the type and value id reported by the
     * nested product adapter.
     */
    public interface OnProductItemClickListener {
        void OnItemClick(int groupPosition, int type, String valueid);
    }
}
