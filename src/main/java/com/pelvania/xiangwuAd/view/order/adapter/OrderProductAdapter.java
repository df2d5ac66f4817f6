/*
 * Binds each product of one order into a RecyclerView row showing a cover image, a title, the
 * serving period, the discounted price, an optional offer summary, and either a status or a
 * remaining-payment line. Per-row data comes from the product list given to the constructor. The
 * scheduled day count and the outstanding amount come from the single order object, so every row
 * of one adapter shows the same order totals. Taps on a row or on its offer block go out through
 * OnItemClickListener. The order status string decides which bottom line a row shows.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 产品适配器
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> {
    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Held by reference as passed in; a null list yields zero rows rather than an error.
     */
    private List<OrderListBean.OrderList.ProductListInfo> prodInfos;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared with "210003" during binding to choose between the launch-state label and the
     * remaining-payment label.
     */
    private String orderSta;
    /**
     * Reused as scratch space by the broadcast-date loops, holding the most recently formatted
     * date.
     */
    private String startDate;
    private String endDate;
    /**
     * Shared by every row; supplies scheduleSumDays and orderMstAmt, so it must be non-null
     * whenever those branches run.
     */
    private OrderListBean.OrderList orderData;
    private boolean isDone;

    /**
     * Only stores references; the click listener is attached separately through
     * setOnItemClickListener.
     */
    public OrderProductAdapter(Context context, List<OrderListBean.OrderList.ProductListInfo> prodInfos, String orderSta, OrderListBean.OrderList orderData, boolean isDone) {
        this.context = context;
        this.prodInfos = prodInfos;
        this.orderSta = orderSta;
        this.orderData = orderData;
        this.isDone = isDone;
    }

    @Override
    public int getItemCount() {
        return this.prodInfos == null ? 0 : this.prodInfos.size();
    }

    /**
     * The click handlers read this field at tap time, so a listener set after rows are bound still
     * receives taps, and a null listener makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty appPicture (null or "") falls back to coverImage appended to a fixed server
        // prefix; otherwise appPicture is passed to the loader as is.
        if (TextUtils.isEmpty(prodInfos.get(position).appPicture)) {
            GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + prodInfos.get(position).coverImage, holder.iv_orderlist_logo);
        } else {
            GlideLoadUtil.displayProdListImage(prodInfos.get(position).appPicture, holder.iv_orderlist_logo);
        }

        // The title prefers appName and uses prodName only when appName is null or empty.
        if (TextUtils.isEmpty(prodInfos.get(position).appName)){
            holder.tv_ordermanage_title.setText(StringUtils.checkEmpty(prodInfos.get(position).prodName));
        }else {
            holder.tv_ordermanage_title.setText(StringUtils.checkEmpty(prodInfos.get(position).appName));
        }

        // Shows "start至end" from the serving dates, or "--" when the row has no
        // servingDateResponse at all.
        if (prodInfos.get(position).servingDateResponse != null) {
            String startDate = StringUtils.checkEmpty(prodInfos.get(position).servingDateResponse.servingStartDate);
            String endDate = StringUtils.checkEmpty(prodInfos.get(position).servingDateResponse.servingEndDate);
            holder.tv_put_date.setText(startDate + "至" + endDate);
        } else {
            holder.tv_put_date.setText("--");
        }

        holder.tv_shoupay_price_title.setText("订单价格");
        // Values that checkEmpty2 flags are shown as 0.00元 and never reach the BigDecimal
        // constructor, which throws NumberFormatException on text that is not a number.
        if (StringUtils.checkEmpty2(prodInfos.get(position).discountedPrices)) {
            holder.tv_shoupay_price.setText("0.00元");
        } else {
            String price = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).discountedPrices));
            holder.tv_shoupay_price.setText(StringUtils.checkEmpty(price) + "元");
        }

        // tabType "2" shows the offer block when there is at least one offer. Only the first offer
        // is ever read.
        if ("2".equals(prodInfos.get(position).tabType) && prodInfos.get(position).profferList.size() > 0) {
            holder.rel_offer_wrap.setVisibility(View.VISIBLE);
            // Under day-count scheduling, mediumId "2" shows only the day count. Other media
            // prefix the ad length; for example, duration "15" and scheduleSumDays "30" give
            // "广告时长:15S;播出天数30天".
            if ("1".equals(prodInfos.get(position).profferList.get(0).methodSchedule)) {
                // 指定天数排期
                if ("2".equals(prodInfos.get(position).profferList.get(0).mediumId)) {
                    holder.tv_offer_case.setText("播出天数" + StringUtils.checkEmpty(orderData.scheduleSumDays));
                } else {
                    holder.tv_offer_case.setText("广告时长:" + prodInfos.get(position).profferList.get(0).duration + "S;播出天数" + orderData.scheduleSumDays + "天");
                }

            } else {
                // 指定日期排期

                List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList = prodInfos.get(position).profferList.get(0).broadcastJsonList;
                // Each broadcastDate is parsed as yyyy-MM-dd, reformatted as yyyy.MM.dd and
                // followed by a comma, so two entries build "a,b," before the trailing comma is
                // cut off.
                if (null != broadCastList && broadCastList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < broadCastList.size(); i++) {
                        startDate = CalendarDateUtil.formatData(TimeUtils.getStringToDate(broadCastList.get(i).broadcastDate, "yyyy-MM-dd"), "yyyy.MM.dd");
                        stringBuilder.append(startDate + ",");
                    }
                    String broadDate = "";
                    // Guards the substring call, which would throw on an empty builder.
                    if (stringBuilder.toString().length() > 0) {
                        broadDate = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    if ("2".equals(prodInfos.get(position).profferList.get(0).mediumId)) {
                        holder.tv_offer_case.setText("播出日期" + broadDate);
                    }else {
                        holder.tv_offer_case.setText("广告时长:" + StringUtils.checkEmpty(prodInfos.get(position).profferList.get(0).duration) + "S;播出日期" + broadDate);
                    }
                } else {
                    // With no broadcast dates, only the label is shown and no dates follow it.
                    holder.tv_offer_case.setText("播出日期");
                }
            }
        } else if ("3".equals(prodInfos.get(position).tabType)){
            // 不显示询价
            holder.rel_offer_wrap.setVisibility(View.GONE);
        } else if (prodInfos.get(position).profferList != null && prodInfos.get(position).profferList.size() > 0) {
            // 正常订单(有询价)
            holder.rel_offer_wrap.setVisibility(View.VISIBLE);
            // This branch renders exactly like the tabType "2" branch above, so any change to the
            // offer text has to be made in both places to keep the two kinds of row consistent.
            if ("1".equals(prodInfos.get(position).profferList.get(0).methodSchedule)) {
                // 指定天数排期
                if ("2".equals(prodInfos.get(position).profferList.get(0).mediumId)) {
                    holder.tv_offer_case.setText("播出天数"+StringUtils.checkEmpty(orderData.scheduleSumDays));
                }else {
                    holder.tv_offer_case.setText("广告时长:"+prodInfos.get(position).profferList.get(0).duration+"S;播出天数"+orderData.scheduleSumDays+"天");
                }

            } else {
                // 指定日期排期
                List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList = prodInfos.get(position).profferList.get(0).broadcastJsonList;
                if (null != broadCastList && broadCastList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < broadCastList.size(); i++) {
                        startDate = CalendarDateUtil.formatData(TimeUtils.getStringToDate(broadCastList.get(i).broadcastDate, "yyyy-MM-dd"), "yyyy.MM.dd");
                        stringBuilder.append(startDate + ",");
                    }
                    String broadDate = "";
                    if (stringBuilder.toString().length()>0) {
                        broadDate = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    if ("2".equals(prodInfos.get(position).profferList.get(0).mediumId)) {
                        holder.tv_offer_case.setText("播出日期" + broadDate);
                    }else {
                        holder.tv_offer_case.setText("广告时长:" + StringUtils.checkEmpty(prodInfos.get(position).profferList.get(0).duration) + "S;播出日期" + broadDate);
                    }
                }else {
                    holder.tv_offer_case.setText("播出日期");
                }
            }
        } else {
            // Rows that are neither tabType "2" nor "3" and have no offers hide the offer block.
            holder.rel_offer_wrap.setVisibility(View.GONE);
        }
        // With offers present, the first offer's broadcastDateList, broadcastJsonList and duration
        // are sent along with the whole offer list and isOffer true. Without offers, those
        // arguments are null and isOffer is false, so the receiver must handle nulls. The position
        // used is the one captured when the row was bound.
        holder.rel_offer_wrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    if (prodInfos.get(position).profferList != null && prodInfos.get(position).profferList.size() > 0) {
                        onItemClickListener.onOfferItemClick(prodInfos.get(position).profferList.get(0).broadcastDateList, prodInfos.get(position).profferList.get(0).broadcastJsonList, prodInfos.get(position).profferList.get(0).duration, prodInfos.get(position).oldProdId, orderData.scheduleSumDays, true, prodInfos.get(position).profferList);
                    }else {
                        // 无询价数据
                        onItemClickListener.onOfferItemClick(null, null, null, prodInfos.get(position).oldProdId, orderData.scheduleSumDays, false,null);
                    }

                }
            }
        });

        // Reports the bound position together with the product's oldProdId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position, prodInfos.get(position).oldProdId);
                }
            }
        });

        // INVISIBLE keeps the remaining-payment label's space in the layout. The status label is
        // shown only when launchState has text.
        if ("210003".equals(orderSta)) {//已完成隐藏
            holder.tv_left_pay.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(prodInfos.get(position).launchState)) {
                holder.tv_ordermanage_status.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_ordermanage_status.setVisibility(View.VISIBLE);
                holder.tv_ordermanage_status.setText(prodInfos.get(position).launchState);
            }
        } else {//待完成
            holder.tv_left_pay.setVisibility(View.VISIBLE);
            // The same empty check and BigDecimal formatting as the row price, applied to the
            // order-wide outstanding amount, so every row of the order shows the same figure.
            if (StringUtils.checkEmpty2(orderData.orderMstAmt)) {
                holder.tv_left_pay.setText("剩余应付 0.00元");
            } else {
                String orderMstAmt = StringUtils.getCommaFormat(new BigDecimal(orderData.orderMstAmt));
                holder.tv_left_pay.setText("剩余应付 " + StringUtils.checkEmpty(orderMstAmt) + "元");
            }

            holder.tv_ordermanage_status.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public OrderProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but not attached, because RecyclerView
        // attaches the view itself.
        View localView = LayoutInflater.from(this.context).inflate(R.layout.item_product_layout, parent, false);
        OrderProductAdapter.ViewHolder localViewHolder = new OrderProductAdapter.ViewHolder(localView);
        return localViewHolder;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text, images and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_ordermanage_title;  //产品名称
        public TextView tv_put_date;// 投放日期
        public TextView tv_shoupay_price;// 订单价格
        public TextView tv_shoupay_price_title;// 订单价格标题
        public ImageView iv_orderlist_logo;
        public TextView tv_ordermanage_status;// 状态
        public TextView tv_left_pay;// 剩余应付
        public RelativeLayout rel_offer_wrap;// 询价布局
        public TextView tv_offer_case;// 询价详情


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_orderlist_logo = itemView.findViewById(R.id.iv_orderlist_logo);
            tv_ordermanage_title = itemView.findViewById(R.id.tv_ordermanage_title);
            tv_put_date = itemView.findViewById(R.id.tv_put_date);
            tv_shoupay_price = itemView.findViewById(R.id.tv_shoupay_price);
            tv_shoupay_price_title = itemView.findViewById(R.id.tv_shoupay_price_title);
            rel_offer_wrap = itemView.findViewById(R.id.rel_offer_wrap);
            tv_ordermanage_status = itemView.findViewById(R.id.tv_ordermanage_status);
            tv_left_pay = itemView.findViewById(R.id.tv_left_pay);
            tv_offer_case = itemView.findViewById(R.id.tv_offer_case);
        }
    }

    /**
     * OnItemClick fires for a tap on the whole row. onOfferItemClick fires for the offer block,
     * and its isOffer flag says whether the offer arguments are filled or null.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, String salesProdId);

        void onOfferItemClick(String brodatateDate, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList.BroadCastList> broadCastList, String productLongTime, String prodId, String scheduleSumDays, boolean isOffer, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> profferList);
    }
}
