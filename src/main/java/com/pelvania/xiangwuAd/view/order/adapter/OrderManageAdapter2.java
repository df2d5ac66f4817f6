/*
 * A plain RecyclerView.Adapter that binds the same item_order_managelist row as
 * OrderManageAdapter: an order number, a status label chosen from orderSta, and a nested product
 * list driven by a new OrderProductAdapter on each bind. It keeps a reference to the list given
 * either to the constructor or to setNewData, which redraws every row, and a null list counts as
 * zero items. ViewHolder caches three views that are looked up once at creation, and
 * onBindViewHolder fills them. Nested product and offer clicks reach the host through
 * OnProductItemClickListener. This adapter never touches the countdown view.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderManageAdapter2 extends RecyclerView.Adapter<OrderManageAdapter2.ViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the row bound most
     * recently; each row's RecyclerView keeps its own instance.
     */
    private OrderProductAdapter orderProductAdapter;
    public OnProductItemClickListener onProductItemClickListener;
    /**
     * The constructor replaces this with the list it receives, which may be null, so the initial
     * empty ArrayList never outlives construction. The list is held by reference and is not
     * copied.
     */
    private List<OrderListBean.OrderList> orderList = new ArrayList<>();
    private Context context;
    private boolean isDone;
    private RecyclerViewItemClickListener mItemClickListener;

    /**
     * isDone is fixed for the adapter's lifetime; the list can later be replaced through
     * setNewData.
     */
    public OrderManageAdapter2(Context context, @Nullable List<OrderListBean.OrderList> data, boolean isDone) {
        this.context = context;
        orderList = data;
        this.isDone = isDone;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter created or reset with null shows no rows
        // instead of failing.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Swaps in the given list by reference and redraws every row with notifyDataSetChanged,
     * without computing which items changed.
     */
    public void setNewData(List<OrderListBean.OrderList> data) {
        orderList = data;
        notifyDataSetChanged();
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public void setmItemClickListener(RecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Binds one row. After the label is cleared, the if/else chain maps orderSta to a label and a
     * color: 210007, 210017, 210008 and 210011 use color_FC0001, and the other listed codes use
     * color_1A66FF. For example "210014" yields 投放中 in color_1A66FF.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_order_num.setText("订单编号 " + StringUtils.checkEmpty(orderList.get(position).orderNum));
        // This only hides the label; the text below is still filled in.
        if (isDone)
            holder.tv_orderStatus.setVisibility(View.INVISIBLE);
        // A null status, or any code not listed below, including 210010, shows no status text.
        holder.tv_orderStatus.setText("");
        if (orderList.get(position).orderSta != null) {
            if (orderList.get(position).orderSta.equals("210000")) {          //待签合同
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("待签合同");
            } else if (orderList.get(position).orderSta.equals("210001")) {          //待支付
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("待支付");
            } else if (orderList.get(position).orderSta.equals("210002")) {   //部分支付（分期）
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("部分支付(分期)");
            } else if (orderList.get(position).orderSta.equals("210003")) {         //已付款
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("已付款");
            } else if (orderList.get(position).orderSta.equals("210004")) {   //订单待审核
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("订单待审核");
            } else if (orderList.get(position).orderSta.equals("210005")) {   //订单审核中
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("订单审核中");
            } else if (orderList.get(position).orderSta.equals("210006")) {   //合同审核中
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("合同审核中");
            } else if (orderList.get(position).orderSta.equals("210007")) {   //订单审核不通过
                holder.tv_orderStatus.setText("订单审核不通过");
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (orderList.get(position).orderSta.equals("210017")) {     //订单超时取消
                holder.tv_orderStatus.setText("订单超时取消");
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (orderList.get(position).orderSta.equals("210008")) {   //订单已取消
                holder.tv_orderStatus.setText("订单已取消");
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (orderList.get(position).orderSta.equals("210009")) {      //支付确认中
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("支付确认中");
            } else if (orderList.get(position).orderSta.equals("210011")) {     //合同待签收
                holder.tv_orderStatus.setText("合同待签收");
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (orderList.get(position).orderSta.equals("210012")) {     //付款申请中
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("付款申请中");
            } else if (orderList.get(position).orderSta.equals("210013")) {     //待执行
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("待执行");
            } else if (orderList.get(position).orderSta.equals("210014")) {      //投放中
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("投放中");
            } else if (orderList.get(position).orderSta.equals("210015")) {         //已关闭
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("已关闭");
            } else if (orderList.get(position).orderSta.equals("210016")) {               //已完成
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("已完成");
            } else if (orderList.get(position).orderSta.equals("210018")) {       //订单已变更
                holder.tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                holder.tv_orderStatus.setText("订单已变更");
            }

        }

        // A new nested adapter is built on each bind from this order's products, its status and
        // the whole order, so a recycled holder never shows the previous order's products.
        orderProductAdapter = new OrderProductAdapter(context, orderList.get(position).prodInfos, orderList.get(position).orderSta, orderList.get(position), isDone);
        holder.recyclerViewLayout.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, scroll gestures are handled by the outer list and not by the
        // inner product list.
        holder.recyclerViewLayout.setNestedScrollingEnabled(false);
        holder.recyclerViewLayout.setAdapter(orderProductAdapter);
        // The order position reported is the position parameter captured for this bind. Offer
        // clicks are passed on without any order position, and both kinds of click are dropped
        // while the listener is null.
        orderProductAdapter.setOnItemClickListener(new OrderProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int adapterPosition, String flag) {
                if (onProductItemClickListener != null)
                    onProductItemClickListener.OnItemClick(position, adapterPosition, flag);
            }

            @Override
            public void onOfferItemClick(String ordeItemId, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String offerCode, String propertyName, String propertyValue, boolean zdshOrShwaitzd, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profList) {
                if (onProductItemClickListener != null)
                    onProductItemClickListener.OnOfferItemClick(ordeItemId, broadCastList, offerCode, propertyName, propertyValue, zdshOrShwaitzd, profList);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_managelist, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up its three views once, when the holder is created, so binding a row needs no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_num;
        public TextView tv_orderStatus;
        public RecyclerView recyclerViewLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerViewLayout = itemView.findViewById(R.id.recycler_product_layout);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_orderStatus = itemView.findViewById(R.id.tv_orderStatus);
        }
    }

    /**
     * Has the same shape as OrderManageAdapter's listener but is a separate type, so a host must
     * implement this one to receive clicks from this adapter.
     */
    public interface OnProductItemClickListener {
        void OnItemClick(int orderPosition, int productPosition, String flag);

        void OnOfferItemClick(String ordeItemId,
                              List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList,
                              String offerCode,
                              String propertyName,
                              String propertyValue,
                              boolean zdshOrShwaitzd,
                              List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profList
        );
    }
}
