/*
 * Binds each order of a BaseQuickAdapter list into the item_order_managelist row: an order number,
 * a status label chosen from the order's status code, and a nested RecyclerView of the order's
 * products driven by a new OrderProductAdapter. Clicks inside that nested list are sent out
 * through OnProductItemClickListener, with the order row's position added for product clicks. A
 * full bind in convert always hides the countdown row. convertPayloads is the path that shows it,
 * and it refreshes only that row when a non-empty payload arrives. The isDone flag, fixed at
 * construction, hides the status label and is passed down to each product adapter.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.view.order.fragment.OrderChildFragment;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderManageAdapter extends BaseQuickAdapter<OrderListBean.OrderList, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it refers only to the nested adapter of the row bound
     * most recently; each row's RecyclerView keeps its own instance as its adapter.
     */
    private OrderProductAdapter orderProductAdapter;
    /**
     * Read when a click happens rather than when a row is bound, so a listener set after binding
     * still receives clicks from rows already on screen; while it is null, nested clicks are
     * dropped.
     */
    public OnProductItemClickListener onProductItemClickListener;
    private Context context;
    /**
     * Set once in the constructor; true makes every bound row hide its status label, and the same
     * value is handed to each OrderProductAdapter.
     */
    private boolean isDone;
    private RecyclerViewItemClickListener mItemClickListener;

    /**
     * The row layout and the list go to BaseQuickAdapter, which holds the data; context is kept
     * for color lookups and for building the nested adapters and layout managers.
     */
    public OrderManageAdapter(Context context, @Nullable List<OrderListBean.OrderList> data, boolean isDone) {
        super(R.layout.item_order_managelist, data);
        this.context = context;
        this.isDone = isDone;
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public void setmItemClickListener(RecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Does a full bind of one order row. The status text is cleared first, then an if/else chain
     * over orderSta sets the label and color. Codes 210007, 210017, 210008, 210010 and 210011 use
     * color_FC0001, and every other listed code uses color_1A66FF; for example "210003" yields 已付款
     * in color_1A66FF.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.OrderList item) {
        RecyclerView recycler_product_layout = helper.getView(R.id.recycler_product_layout);
        final TextView tv_order_num = helper.getView(R.id.tv_order_num);
        final TextView tv_orderStatus = helper.getView(R.id.tv_orderStatus);
        final TextView tv_last_time = helper.getView(R.id.tv_last_time);
        tv_order_num.setText("订单编号 " + StringUtils.checkEmpty(item.orderNum));
        // This only hides the label; the text below is still filled in, so the view keeps its
        // content while invisible.
        if (isDone)
            tv_orderStatus.setVisibility(View.INVISIBLE);
        // A null orderSta, or a code matching none of the branches, shows no status text.
        tv_orderStatus.setText("");
        if (item.orderSta != null) {
            if (item.orderSta.equals("210000")) {          //待签合同
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("待签合同");
            } else if (item.orderSta.equals("210001")) {          //待支付
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("待支付");
            } else if (item.orderSta.equals("210002")) {   //部分支付（分期）
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("部分支付(分期)");
            } else if (item.orderSta.equals("210003")) {         //已付款
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("已付款");
            } else if (item.orderSta.equals("210004")) {   //订单待审核
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("订单待审核");
            } else if (item.orderSta.equals("210005")) {   //订单审核中
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("订单审核中");
            } else if (item.orderSta.equals("210006")) {   //合同审核中
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("合同审核中");
            } else if (item.orderSta.equals("210007")) {   //订单审核不通过
                tv_orderStatus.setText("订单审核不通过");
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210017")) {     //订单超时取消
                tv_orderStatus.setText("订单超时取消");
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210008")) {   //订单已取消
                tv_orderStatus.setText("订单已取消");
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210009")) {      //支付确认中
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("支付确认中");
            } else if (item.orderSta.equals("210010")) {   //支付失败
                tv_orderStatus.setText("支付失败");
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210011")) {     //合同待签收
                tv_orderStatus.setText("合同待签收");
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210012")) {     //付款申请中
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("付款申请中");
            } else if (item.orderSta.equals("210013")) {     //待执行
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("待执行");
            } else if (item.orderSta.equals("210014")) {      //投放中
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("投放中");
            } else if (item.orderSta.equals("210015")) {         //已关闭
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("已关闭");
            } else if (item.orderSta.equals("210016")) {               //已完成
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("已完成");
            } else if (item.orderSta.equals("210018")) {       //订单已变更
                tv_orderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tv_orderStatus.setText("订单已变更");
            }

        }
        // A full bind always hides the countdown row; it becomes visible only through
        // convertPayloads when a partial update carries a payload.
        helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);

        // A new nested adapter is built on each bind from this order's products, its status and
        // the whole order, so a recycled row never shows the previous order's products.
        orderProductAdapter = new OrderProductAdapter(context, item.prodInfos, item.orderSta, item, isDone);
        recycler_product_layout.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, scroll gestures are handled by the outer order list and not
        // by the inner product list.
        recycler_product_layout.setNestedScrollingEnabled(false);
        recycler_product_layout.setAdapter(orderProductAdapter);
        // The order position comes from helper.getLayoutPosition() when the click happens, so it
        // reflects where the row currently sits in the layout rather than where it was when bound.
        orderProductAdapter.setOnItemClickListener(new OrderProductAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int adapterPosition, String flag) {
                if (onProductItemClickListener != null)
                    onProductItemClickListener.OnItemClick(helper.getLayoutPosition(), adapterPosition, flag);
            }

            // Offer clicks are passed on with their arguments unchanged and without any order
            // position.
            @Override
            public void onOfferItemClick(String ordeItemId, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String offerCode, String propertyName, String propertyValue, boolean zdshOrShwaitzd, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profList) {
                if (onProductItemClickListener != null)
                    onProductItemClickListener.OnOfferItemClick(ordeItemId, broadCastList, offerCode, propertyName, propertyValue, zdshOrShwaitzd, profList);
            }
        });

    }

    /**
     * 倒计时，更新数据，局部刷新，去掉闪屏
     */
    @Override
    protected void convertPayloads(@NonNull @NotNull BaseViewHolder helper, OrderListBean.OrderList item, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a normal bind, so the whole row is redrawn through convert,
        // which also hides the countdown row again.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // On the payload path a null orderSta matches neither code, so the countdown row is
            // hidden, as convert() also tolerates it.
            if ("210000".equals(item.orderSta) || "210001".equals(item.orderSta)) {
                // Only codes 210000 and 210001 can show a countdown. The row stays hidden when the
                // first product's first offer has methodSchedule "1"; each null and size check
                // guards the get(0) call that follows it.
                if (item.prodInfos != null && item.prodInfos.size() > 0
                        && item.prodInfos.get(0).profferList != null && item.prodInfos.get(0).profferList.size() > 0
                        && TextUtils.equals(item.prodInfos.get(0).profferList.get(0).methodSchedule, "1")) {
                    helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                } else if (item.prodInfos != null && item.prodInfos.size() > 0
                        && TextUtils.equals(item.prodInfos.get(0).tabType, "3")) {
                    // Reached when the first product has tabType "3" and the methodSchedule test
                    // did not already match.
                    helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                } else {
                    // An empty or null result from countDaysByDate hides the row; otherwise it is
                    // called a second time below to supply the text.
                    if (TextUtils.isEmpty(OrderChildFragment.countDaysByDate(item))) {
                        helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_order_limit_time).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_last_time, OrderChildFragment.countDaysByDate(item));
                        // The color is chosen from the text just set: a value containing ':' uses
                        // color_FC0000, and any other non-empty value uses color_010203.
                        if (((TextView) helper.getView(R.id.tv_last_time)).getText().toString().contains(":")) {
                            ((TextView) helper.getView(R.id.tv_last_time)).setTextColor(context.getResources().getColor(R.color.color_FC0000));
                        } else {
                            ((TextView) helper.getView(R.id.tv_last_time)).setTextColor(context.getResources().getColor(R.color.color_010203));
                        }
                    }
                }
            } else {
                // Any other status, including null, hides the countdown row.
                helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback for the host screen. OnItemClick receives the order row position, the product
     * position inside that row, and a flag string passed up from OrderProductAdapter.
     */
    public interface OnProductItemClickListener {
        void OnItemClick(int orderPosition, int productPosition, String flag);

        /**
         * Receives the offer details that OrderProductAdapter reports, passed through exactly as
         * received.
         */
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
