/*
 * Binds each product of one order into a RecyclerView row, showing its image, name, serving date
 * range and a price line whose label and amount depend on the order status code. The list, status
 * code and order come from the constructor and are read on every bind, so a change to the list
 * appears only after the caller notifies the adapter. Rows are inflated from item_product_layout,
 * and their views are looked up once in ViewHolder. A tap on a row is passed to the listener set
 * through setOnItemClickListener, with the row's position and the product's id.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单单个产品列表适配器
 */
public class HomeOrderProductAdapter extends RecyclerView.Adapter<HomeOrderProductAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Compared against fixed codes in onBindViewHolder to choose which amount a row shows and how
     * it is labelled.
     */
    private String orderSta;
    private List<OrderListBean.OrderList.ProductListInfo> prodInfos;
    /**
     * Source of orderMstAmt for the remaining-amount codes, so every row of the order shows the
     * same value.
     */
    private OrderListBean.OrderList orderData;
    /**
     * Null until set; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The list, order status code and order are held by reference and read on every bind; orderData
     * must be non-null when a bind reaches it.
     */
    public HomeOrderProductAdapter(Context context, List<OrderListBean.OrderList.ProductListInfo> prodInfos, String orderSta,
                                   OrderListBean.OrderList orderData) {
        this.context = context;
        this.prodInfos = prodInfos;
        this.orderSta = orderSta;
        this.orderData = orderData;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return prodInfos == null ? 0 : prodInfos.size();
    }
    /**
     * Row tap callback, given the adapter position and the product's id string.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, String id);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A non-empty appPicture is used as the whole image URL; otherwise coverImage is treated
        // as a path and appended to a fixed server base.
        if (!TextUtils.isEmpty(prodInfos.get(position).appPicture)) {
            GlideLoadUtil.displayProdListImage(prodInfos.get(position).appPicture, holder.iv_orderlist_logo);
        } else {
            GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + prodInfos.get(position).coverImage, holder.iv_orderlist_logo);

        }
        holder.tv_ordermanage_title.setText(StringUtils.checkEmpty(prodInfos.get(position).prodName));

        //投放起止日期
        if (prodInfos.get(position).servingDateResponse != null) {
            String startTime = StringUtils.checkEmpty(prodInfos.get(position).servingDateResponse.servingStartDate);
            String endTime = StringUtils.checkEmpty(prodInfos.get(position).servingDateResponse.servingEndDate);
            holder.tv_put_date.setText(startTime + "至" + endTime);
        } else {
            holder.tv_put_date.setText("--");
        }

        //按订单状态显示产品价格或剩余应付金额
        if (TextUtils.equals(orderSta, "210000") || TextUtils.equals(orderSta, "210003") || TextUtils.equals(orderSta, "210006") ||
                TextUtils.equals(orderSta, "210004") || TextUtils.equals(orderSta, "210005")) {
            holder.tv_shoupay_price_title.setText("产品价格");
            // When checkEmpty2 is true the value is shown through checkEmpty as it is. Otherwise
            // it is parsed as a BigDecimal and passed to getCommaFormat, so on that path
            // actualPrice must be a string BigDecimal accepts, or a NumberFormatException is
            // thrown.
            if (StringUtils.checkEmpty2(prodInfos.get(position).actualPrice)) {
                holder.tv_shoupay_price.setText(StringUtils.checkEmpty(prodInfos.get(position).actualPrice));
                Log.e("onBindViewHolder: ", String.valueOf(prodInfos.get(position).actualPrice));
            } else {
                String price = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).actualPrice));
                holder.tv_shoupay_price.setText(StringUtils.checkEmpty(price));
            }
        } else if (TextUtils.equals(orderSta, "210001") || TextUtils.equals(orderSta, "210002")) {
            holder.tv_shoupay_price_title.setText("剩余应付");
            // Same two-way rule as for actualPrice, applied to orderMstAmt; orderData must be
            // non-null to reach here.
            if (StringUtils.checkEmpty2(orderData.orderMstAmt)) {
                holder.tv_shoupay_price.setText(StringUtils.checkEmpty(orderData.orderMstAmt));
            } else {
                String price = StringUtils.getCommaFormat(new BigDecimal(orderData.orderMstAmt));
                holder.tv_shoupay_price.setText(StringUtils.checkEmpty(price));
            }

        }
        /**
         * 点击条目,回调位置和产品id
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position, prodInfos.get(position).id);
                }
            }
        });
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so the root's layout params apply; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the five views of item_product_layout so that binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_orderlist_logo;
        public TextView tv_ordermanage_title;
        public TextView tv_put_date;
        public TextView tv_shoupay_price;
        public TextView tv_shoupay_price_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_orderlist_logo = (ImageView) itemView.findViewById(R.id.iv_orderlist_logo);
            tv_ordermanage_title = itemView.findViewById(R.id.tv_ordermanage_title);
            tv_put_date = itemView.findViewById(R.id.tv_put_date);
            tv_shoupay_price = itemView.findViewById(R.id.tv_shoupay_price);
            tv_shoupay_price_title = (TextView) itemView.findViewById(R.id.tv_shoupay_price_title);
        }
    }
}
