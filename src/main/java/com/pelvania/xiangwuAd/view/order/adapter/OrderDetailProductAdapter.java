/*
 * Binds order product rows into a RecyclerView for an order detail screen. Callers push data
 * through updateData (rows plus order status) and updateTitle (association type plus package
 * offers), and hideArea sets a flag. Each of these stores its input in fields and calls
 * notifyDataSetChanged, so the next bind reads the latest values. onBindViewHolder fills each
 * row's image, title, status, serving dates, channel and column lists and prices, and picks the
 * price styling by the current user's type from LoginManager. Taps on three areas of a row go to
 * three optional listener interfaces, and each listener is called only when it has been set.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.bean.ProdOfferResponseListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单detail 产品 列表
 */
public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.ViewHolder> {
    /**
     * Rows currently shown. updateData assigns the caller's list to this field, so the adapter
     * reads that same list object. It starts empty, so getItemCount returns 0 before any data
     * arrives.
     */
    private List<OrderProductDetailBean.OrderProductList> prodInfos = new ArrayList<>();
    private Context context;
    /**
     * Order status code set by updateData. It is compared against two literal codes to decide
     * whether a row's status label may show, and the empty default keeps the label hidden.
     */
    private String orderSta = "";
    /**
     * Set by updateTitle. "1" and "2" each choose a string resource for the date title, and any
     * other value leaves the title text unchanged.
     */
    private String associationType = "";
    /**
     * When true, binding makes the check-detail link invisible. Only hideArea sets this flag, and
     * nothing in this class resets it.
     */
    private boolean isProdOfferVisible;
    /**
     * Package offers from updateTitle. Only the first entry's methodSchedule is read; when it
     * equals "1", a fixed scheduling label replaces the date text in every row.
     */
    private List<ProdOfferResponseListBean> prodOfferResponseListBeanList = new ArrayList<>();

    // 查看更多
    public OnCheckDetailClickListener checkDetailClickListener;
    // 查看资源详情
    private OnResourceDetailClickListener onResourceDetailClickListener;
    /**
     * Receives the prodId of a tapped product area. While it is null, those taps do nothing.
     */
    private OnOrderProductClickListener onOrderProductClickListener;

    /**
     * The context is kept only to get a LayoutInflater in onCreateViewHolder.
     */
    public OrderDetailProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The null check covers updateData having been passed a null list.
        return prodInfos == null ? 0 : prodInfos.size();
    }

    /**
     * Sets the hide flag and rebinds every row, so rows already on screen also hide their detail
     * link.
     */
    public void hideArea() {
        isProdOfferVisible = true;
        notifyDataSetChanged();
    }

    public void setCheckDetailClickListener(OnCheckDetailClickListener checkDetailClickListener) {
        this.checkDetailClickListener = checkDetailClickListener;
    }

    public void setOnOrderProductClickListener(OnOrderProductClickListener onOrderProductClickListener) {
        this.onOrderProductClickListener = onOrderProductClickListener;
    }

    /**
     * 详资源情跳转
     *
     * @param listener
     */
    public void setOnResourceDetailClickListener(OnResourceDetailClickListener listener) {
        this.onResourceDetailClickListener = listener;
    }

    /**
     * 更新数据
     *
     * @param prodInfos 产品详情集合
     * @param orderSta  订单状态
     */
    public void updateData(List<OrderProductDetailBean.OrderProductList> prodInfos, String orderSta) {
        // Both fields are assigned before the notify call because the rebind it triggers reads
        // them.
        this.prodInfos = prodInfos;
        this.orderSta = orderSta;
        notifyDataSetChanged();
    }

    /**
     * 更新标题
     *
     * @param associationType       关联类型，决定投放日期标题
     * @param prodOfferResponseList 套餐产品
     */
    public void updateTitle(String associationType,
                            List<ProdOfferResponseListBean> prodOfferResponseList) {
        // A null offer list is allowed; the bind code checks for null before reading the first
        // entry.
        this.associationType = associationType;
        this.prodOfferResponseListBeanList = prodOfferResponseList;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //图片
        if (TextUtils.isEmpty(prodInfos.get(position).appPicture)) {
            // When appPicture is empty, the image URL is built by appending coverImage to a fixed
            // base address; otherwise appPicture is used as given.
            GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + prodInfos.get(position).coverImage, holder.iv_orderlist_logo);
        } else {
            GlideLoadUtil.displayProdListImage(prodInfos.get(position).appPicture, holder.iv_orderlist_logo);
        }
        //标题
        if (TextUtils.isEmpty(prodInfos.get(position).appName)) {
            // appName takes priority over prodName, and checkEmpty is applied to whichever one is
            // shown.
            holder.tv_ordermanage_title.setText(StringUtils.checkEmpty(prodInfos.get(position).prodName));
        } else {
            holder.tv_ordermanage_title.setText(StringUtils.checkEmpty(prodInfos.get(position).appName));
        }

        //产品状态，仅 210002 和 210003 时显示
        if (!TextUtils.isEmpty(orderSta) && orderSta.equals("210002")) {
            holder.tv_prod_status.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(orderSta) && orderSta.equals("210003")) {
            holder.tv_prod_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_prod_status.setVisibility(View.INVISIBLE);
        }
        //产品状态
        if (!TextUtils.isEmpty(prodInfos.get(position).launchState)) {
            holder.tv_prod_status.setText(prodInfos.get(position).launchState);
        } else {
            holder.tv_prod_status.setVisibility(View.INVISIBLE);
        }

        //投放日期
        OrderProductDetailBean.OrderProductList.ServiceDateBean serviceData = prodInfos.get(position).servingDateResponse;
        // The "--" text appears when the response object is missing or when both dates are empty.
        // If only one date is empty, the two values are still joined with 至.
        if (serviceData != null) {
            String servingStartDate = serviceData.servingStartDate;
            String servingEndDate = serviceData.servingEndDate;
            if (TextUtils.isEmpty(servingStartDate) && TextUtils.isEmpty(servingEndDate)) {
                holder.tv_put_period.setText("--");
            } else {
                holder.tv_put_period.setText(servingStartDate + "至" + servingEndDate);
            }
        } else {
            holder.tv_put_period.setText("--"); //投放日期
        }

        //后置排期，否则取首个产品的首条资源日期
        if (prodOfferResponseListBeanList != null && prodOfferResponseListBeanList.size() > 0
                && "1".equals(prodOfferResponseListBeanList.get(0).getMethodSchedule())) {
            holder.tv_put_day.setText("后置排期");
        } else {
            if (prodInfos != null && prodInfos.get(0).resourceDetailsList != null && prodInfos.get(0).resourceDetailsList.size() > 0) {
                holder.tv_put_day.setText(prodInfos.get(0).resourceDetailsList.get(0).servingStartDate + "至" + prodInfos.get(0).resourceDetailsList.get(0).servingEndDate);
            } else {
                holder.tv_put_day.setText("--"); //投放日期
            }
        }

        //产品列表 频道
        List channelName = prodInfos.get(position).channelName;
        // Each name is appended with a trailing comma, and the last comma is then cut off. For
        // example, ["A", "B"] builds "A,B," and the substring gives "A,B". The size check ensures
        // there is a comma to remove.
        if (null != channelName && channelName.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < channelName.size(); i++) {
                builder.append((String) channelName.get(i) + ",");
            }
            String substring = builder.substring(0, builder.length() - 1);
            holder.tv_channel.setText(substring); //投放频道
        } else {
            holder.tv_channel.setText("--");
        }

        //产品列表 栏目
        List adColumnName = prodInfos.get(position).adColumnName;
        // Uses the same comma join as the channel names, applied here to column names.
        if (null != adColumnName && adColumnName.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < adColumnName.size(); i++) {
                builder.append((String) adColumnName.get(i) + ",");
            }
            String substring = builder.substring(0, builder.length() - 1);
            holder.tv_coulum.setText(substring); //投放栏目
        } else {
            holder.tv_coulum.setText("--");
        }

        //产品实际 现价/框架价
        if (StringUtils.checkEmpty2(prodInfos.get(position).actualPrice)) {
            holder.tv_product_price.setText(StringUtils.checkEmpty(prodInfos.get(position).actualPrice) + " 元");
            holder.tv_product_discount_price.setText(StringUtils.checkEmpty(prodInfos.get(position).actualPrice) + " 元");
        } else {
            String commaFormat = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).actualPrice));
            holder.tv_product_price.setText(StringUtils.checkEmpty(commaFormat) + " 元");
            holder.tv_product_discount_price.setText(StringUtils.checkEmpty(commaFormat) + " 元");
        }

        // 按用户类型显示折扣价
        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
            if (!StringUtils.checkEmpty2(prodInfos.get(position).actualPrice) && !TextUtils.equals(prodInfos.get(position).actualPrice, prodInfos.get(position).discountedPrices)) {
                holder.ll_product_price.setVisibility(View.VISIBLE);
                holder.iv_discount_icon.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags at once, so anti-aliasing is passed again
                // together with strike-through.
                holder.tv_product_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                // Makes the same raw-or-formatted choice as for actualPrice, here for
                // discountedPrices, and overwrites the discount text set earlier.
                if (StringUtils.checkEmpty2(prodInfos.get(position).discountedPrices)) {
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(prodInfos.get(position).discountedPrices) + " 元");
                } else {
                    String commaFormat = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).discountedPrices));
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(commaFormat) + " 元");
                }
            } else {
                holder.ll_product_price.setVisibility(View.GONE);
            }
        } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
            // Same rule as the ADVERTISERS branch, except that the behalf icon is the one shown.
            if (!StringUtils.checkEmpty2(prodInfos.get(position).actualPrice) && !TextUtils.equals(prodInfos.get(position).actualPrice, prodInfos.get(position).discountedPrices)) {
                holder.ll_product_price.setVisibility(View.VISIBLE);
                holder.iv_behalf_icon.setVisibility(View.VISIBLE);
                holder.tv_product_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                if (StringUtils.checkEmpty2(prodInfos.get(position).discountedPrices)) {
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(prodInfos.get(position).discountedPrices) + " 元");
                } else {
                    String commaFormat = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).discountedPrices));
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(commaFormat) + " 元");
                }
            } else {
                holder.ll_product_price.setVisibility(View.GONE);
            }
        } else {
            // Other user types get the same price block with no icon made visible.
            if (!StringUtils.checkEmpty2(prodInfos.get(position).actualPrice) && !TextUtils.equals(prodInfos.get(position).actualPrice, prodInfos.get(position).discountedPrices)) {
                holder.ll_product_price.setVisibility(View.VISIBLE);
                holder.tv_product_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                if (StringUtils.checkEmpty2(prodInfos.get(position).discountedPrices)) {
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(prodInfos.get(position).discountedPrices) + " 元");
                } else {
                    String commaFormat = StringUtils.getCommaFormat(new BigDecimal(prodInfos.get(position).discountedPrices));
                    holder.tv_product_discount_price.setText(StringUtils.checkEmpty(commaFormat) + " 元");
                }
            } else {
                holder.ll_product_price.setVisibility(View.GONE);
            }
        }

        // A new listener is attached on every bind. The position is captured at bind time, while
        // the row's resource list is read from prodInfos when the click happens.
        holder.rel_orderdetail_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResourceDetailClickListener != null) {
                    onResourceDetailClickListener.OnResourceDetalClick(position, prodInfos.get(position).resourceDetailsList);
                }
            }
        });

        // 隐藏查看详情
        if (isProdOfferVisible) {
            holder.tv_check_detail.setVisibility(View.INVISIBLE);
        }
        //投放时间 and 投放计划
        if ("1".equals(associationType)) {
            holder.tv_put_date_title.setText(R.string.order_detail_play_time);
        } else if ("2".equals(associationType)) {
            holder.tv_put_date_title.setText(R.string.order_detail_put_time);
        }

        //点击查看更多跳转
        holder.tv_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDetailClickListener != null) {
                    checkDetailClickListener.OnCheckDetail(position);
                }
            }
        });

        //点击产品跳转
        holder.rel_orderdetail_prodcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderProductClickListener != null) {
                    onOrderProductClickListener.onOrdrProductClick(prodInfos.get(position).prodId);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout. Passing attachToRoot as false lets RecyclerView add the
        // view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_product, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_orderlist_logo;
        public TextView tv_ordermanage_title;
        public TextView tv_prod_status;
        public RelativeLayout rel_orderdetail_items;
        public TextView tv_put_period;
        public TextView tv_channel;
        public TextView tv_coulum;
        public TextView tv_product_price;
        public LinearLayout linear_put_day;
        public TextView tv_check_detail;
        public TextView tv_put_day;
        public ImageView iv_discount_icon;
        public ImageView iv_behalf_icon;
        public LinearLayout linear_discount_layout;
        public LinearLayout ll_product_price;
        public TextView tv_product_discount_price;
        public RelativeLayout rel_orderdetail_prodcut;
        public TextView tv_put_date_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_orderlist_logo = itemView.findViewById(R.id.iv_orderlist_logo);
            tv_ordermanage_title = itemView.findViewById(R.id.tv_ordermanage_title);
            tv_prod_status = itemView.findViewById(R.id.tv_prod_status);
            rel_orderdetail_items = itemView.findViewById(R.id.rel_orderdetail_items);
            tv_put_period = itemView.findViewById(R.id.tv_put_period);
            tv_channel = itemView.findViewById(R.id.tv_channel);
            tv_coulum = itemView.findViewById(R.id.tv_coulum);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            linear_discount_layout = itemView.findViewById(R.id.linear_discount_layout);
            ll_product_price = itemView.findViewById(R.id.ll_product_price);
            tv_product_discount_price = itemView.findViewById(R.id.tv_product_discount_price);
            linear_put_day = itemView.findViewById(R.id.linear_put_day);
            tv_check_detail = itemView.findViewById(R.id.tv_check_detail);
            tv_put_day = itemView.findViewById(R.id.tv_put_day);
            tv_put_date_title = itemView.findViewById(R.id.tv_put_date_title);
            iv_discount_icon = itemView.findViewById(R.id.iv_discount_icon);
            iv_behalf_icon = itemView.findViewById(R.id.iv_behalf_icon);
            rel_orderdetail_prodcut = itemView.findViewById(R.id.rel_orderdetail_prodcut);
        }
    }

    /**
     * 查看详情
     */
    public interface OnCheckDetailClickListener {
        /**
         * Receives the adapter position of the row whose detail link was tapped.
         */
        void OnCheckDetail(int position);
    }

    /**
     * 查看资源详情
     */
    public interface OnResourceDetailClickListener {
        /**
         * Receives the row position and that row's resource list, which the adapter passes as
         * stored and may be null.
         */
        void OnResourceDetalClick(int position,
                                  List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailList);
    }

    /**
     * 查看产品详情
     */
    public interface OnOrderProductClickListener {
        /**
         * Receives the prodId string of the tapped row, which may be null if the row has none.
         */
        void onOrdrProductClick(String prodId);
    }
}
