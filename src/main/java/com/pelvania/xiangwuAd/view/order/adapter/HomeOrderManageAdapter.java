/*
 * Renders one order card per OrderListBean.OrderList: the total amount, the order number, a
 * coloured status label looked up from the order's status code, and a nested product list built
 * from a new OrderProductAdapter. A full bind in convert always hides the countdown area. A
 * partial bind with a non-empty payload in convertPayloads recomputes only that area. Product and
 * offer clicks from the nested adapter go out through OnProductItemClickListener, tagged with this
 * card's current position. Clicks are dropped while no listener is set.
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

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a row layout per order and owns the listeners that nested product clicks are forwarded to.
 */
public class HomeOrderManageAdapter extends BaseQuickAdapter<OrderListBean.OrderList, BaseViewHolder> {
    private Context context;
    private RecyclerViewItemClickListener mItemClickListener;
    public OnProductItemClickListener onProductItemClickListener;
    private OrderProductAdapter orderProductAdapter;
    /**
     * Fixed for the adapter's lifetime; it hides every status label and is also passed to each
     * nested product adapter.
     */
    private boolean isDone;

    public HomeOrderManageAdapter(Context context, @Nullable List<OrderListBean.OrderList> data, boolean isDone) {
        super(R.layout.item_home_order_list, data);
        this.context = context;
        this.isDone = isDone;
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public void setmItemClickListener(RecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.OrderList item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_home_product_layout);
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderStatus = helper.getView(R.id.tv_orderStatus);
        TextView tv_home_pay_left_money = helper.getView(R.id.tv_home_pay_left_money);
        // When StringUtils.checkEmpty2 is true, the raw amount is shown through checkEmpty.
        // Otherwise it is parsed with new BigDecimal, which throws NumberFormatException for text
        // that is not a decimal number, and shown comma-formatted.
        if (StringUtils.checkEmpty2(item.orderMstAmt)) {
            tv_home_pay_left_money.setText(StringUtils.checkEmpty(item.orderMstAmt));
        } else {
            tv_home_pay_left_money.setText(StringUtils.checkEmpty(StringUtils.getCommaFormat(new BigDecimal(item.orderMstAmt))));
        }
        tvOrderNum.setText("订单编号 " + StringUtils.checkEmpty(item.orderNum));
        // INVISIBLE rather than GONE keeps the label's space, so the card layout is the same with
        // or without a status.
        if (isDone) {
            tvOrderStatus.setVisibility(View.INVISIBLE);
        }
        // A null or unlisted code shows no status text.
        tvOrderStatus.setText("");
        // Codes 210007, 210008, 210010, 210011 and 210017 use color_FC0001. Every other listed
        // code uses color_1A66FF. For example, "210001" yields "待支付" in color_1A66FF, and "210008"
        // yields "订单已取消" in color_FC0001.
        if (item.orderSta != null) {
            if (item.orderSta.equals("210000")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("待签合同");
            } else if (item.orderSta.equals("210001")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("待支付");
            } else if (item.orderSta.equals("210002")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("部分支付(分期)");
            } else if (item.orderSta.equals("210003")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("已付款");
            } else if (item.orderSta.equals("210004")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("订单待审核");
            } else if (item.orderSta.equals("210005")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("订单审核中");
            } else if (item.orderSta.equals("210006")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("合同审核中");
            } else if (item.orderSta.equals("210007")) {
                tvOrderStatus.setText("订单审核不通过");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210017")) {
                tvOrderStatus.setText("订单超时取消");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210008")) {
                tvOrderStatus.setText("订单已取消");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210009")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("支付确认中");
            } else if (item.orderSta.equals("210010")) {
                tvOrderStatus.setText("支付失败");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210011")) {
                tvOrderStatus.setText("合同待签收");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FC0001));
            } else if (item.orderSta.equals("210012")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("付款申请中");
            } else if (item.orderSta.equals("210013")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("待执行");
            } else if (item.orderSta.equals("210014")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("投放中");
            } else if (item.orderSta.equals("210015")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("已关闭");
            } else if (item.orderSta.equals("210016")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("已完成");
            } else if (item.orderSta.equals("210018")) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_1A66FF));
                tvOrderStatus.setText("订单已变更");
            }
        }
        // The countdown is shown only by convertPayloads, so a full rebind always starts with it
        // hidden.
        helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);

        // A new child adapter is built on each bind and kept in the field, so the field refers to
        // the most recently bound card's products. The child receives the order status, the whole
        // order and isDone.
        orderProductAdapter = new OrderProductAdapter(context, item.prodInfos, item.orderSta, item, isDone);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Lets the outer list handle all scrolling, so the inner product list does not scroll
        // separately inside its card.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(orderProductAdapter);
        orderProductAdapter.setOnItemClickListener(new OrderProductAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(int position, String orderStatus) {
                if (onProductItemClickListener != null) {
                    // getLayoutPosition is read when the click happens rather than at bind time,
                    // so the outer index stays correct after rows move. The second argument is the
                    // product's index inside this card.
                    onProductItemClickListener.OnItemClick(helper.getLayoutPosition(), position, orderStatus);
                }
            }

            @Override
            public void onOfferItemClick(String offerType, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String screenType,
                                         String broadCastId, String adProductID, boolean isRTB, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profferList) {
                if (onProductItemClickListener != null) {
                    // Passes the offer click's arguments through unchanged.
                    onProductItemClickListener.OnOfferItemClick(offerType, broadCastList, screenType, broadCastId, adProductID, isRTB, profferList);
                }
            }
        });
    }


    /**
     * An empty payload list means a full refresh and runs convert. Any non-empty payload, whatever
     * it contains, updates only the countdown area (ll_order_limit_time and tv_last_time).
     */
    @Override
    protected void convertPayloads(@NonNull @NotNull BaseViewHolder helper, OrderListBean.OrderList data, @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, data);
        } else {
            // A null data.orderSta falls through to the hidden branch, as in convert.
            if ("210000".equals(data.orderSta) || "210001".equals(data.orderSta) || "210002".equals(data.orderSta)) {
                // The countdown stays hidden when the first product's first offer has
                // methodSchedule "1", which is checked before tabType.
                if (data.prodInfos != null && data.prodInfos.size() > 0 && data.prodInfos.get(0).profferList != null && data.prodInfos.get(0).profferList.size() > 0
                        && TextUtils.equals(data.prodInfos.get(0).profferList.get(0).methodSchedule, "1")) {
                    helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                } else if (data.prodInfos == null || data.prodInfos.size() <= 0 || !TextUtils.equals(data.prodInfos.get(0).tabType, "3")) {
                    // countDaysByDate is called twice, once to test for empty text and once to
                    // display it. Empty or null text keeps the area hidden.
                    if (TextUtils.isEmpty(OrderChildFragment.countDaysByDate(data))) {
                        helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_order_limit_time).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_last_time, OrderChildFragment.countDaysByDate(data));
                        // The colour depends on the displayed text. For example, text containing
                        // ":" such as "05:12" gets color_FC0000, while text without a colon gets
                        // color_010203.
                        if (((TextView) helper.getView(R.id.tv_last_time)).getText().toString().contains(":")) {
                            ((TextView) helper.getView(R.id.tv_last_time)).setTextColor(context.getResources().getColor(R.color.color_FC0000));
                        } else {
                            ((TextView) helper.getView(R.id.tv_last_time)).setTextColor(context.getResources().getColor(R.color.color_010203));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
                }
            } else {
                // Codes other than 210000, 210001 and 210002 never show a countdown.
                helper.getView(R.id.ll_order_limit_time).setVisibility(View.GONE);
            }

        }
    }

    public interface OnProductItemClickListener {
        /**
         * productPosition is the order card's position in this adapter, and position is the
         * product's index within that card.
         */
        void OnItemClick(int productPosition, int position, String orderStatus);

        void OnOfferItemClick(String offerType, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String screenType,
                              String broadCastId, String adProductID, boolean isRTB, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profferList);
    }
}
