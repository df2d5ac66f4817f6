/*
 * Shows one product line of an order. initView reads the order number, status, product list,
 * chosen position and order summary from the launching Intent. initData fills the title, image,
 * prices, status, columns, serving period, installment and remaining-amount views from that data,
 * and asks OrderPresenter for the order detail. orderDetailSuccess then fills sign time, payment
 * status, payment times, paid amount and channels, and keeps the detail bean, which the
 * resource-detail and proof-upload screens receive on click. Returning from the upload screen with
 * RESULT_OK under request code 101 reloads the detail.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.AvailableGetUnitBean;
import com.pelvania.xiangwuAd.bean.OrderDetailBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CheckContractDialog;
import com.pelvania.xiangwuAd.widget.PicSelectBottomDialog;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All four clickable views register this activity as their listener, so their taps go to onClick,
 * which dispatches by view id.
 */
public class OrderManageDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.rel_orderdetail_action_record)
    public RelativeLayout relOrderDetailActionRecord;
    @BindView(R.id.rel_orderdetail_items)
    public RelativeLayout relOrderDetailItems;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.iv_orderlist_logo)
    public ImageView iv_orderlist_logo;
    @BindView(R.id.tv_ordermanage_title)
    public TextView tv_ordermanage_title;
    @BindView(R.id.tv_ordermanage_status)
    public TextView tv_ordermanage_status;
    @BindView(R.id.tv_guest_name)
    public TextView tv_guest_name;
    @BindView(R.id.tv_wait_contract)
    public TextView tv_wait_contract;
    @BindView(R.id.tv_contract_sign_time)
    public TextView tv_contract_sign_time;
    @BindView(R.id.tv_left_should_pay)
    public TextView tv_left_should_pay;
    @BindView(R.id.tv_put_period)
    public TextView tv_put_period;
    @BindView(R.id.tv_channel)
    public TextView tv_channel;
    @BindView(R.id.tv_pay_status)
    public TextView tv_pay_status;
    @BindView(R.id.tv_pay_time)
    public TextView tv_pay_time;
    @BindView(R.id.tv_product_price)
    public TextView tv_product_price;
    @BindView(R.id.tv_ispay_money)
    public TextView tv_ispay_money;
    @BindView(R.id.tv_coulum)
    public TextView tv_coulum;
    @BindView(R.id.tv_isfenqi)
    public TextView tv_isfenqi;
    @BindView(R.id.tv_upload_btn)
    public TextView tv_upload_btn;
    @BindView(R.id.tv_check_contract)
    public TextView tv_check_contract;//查看合同
    @BindView(R.id.linear_discount_layout)
    public LinearLayout linear_discount_layout;
    @BindView(R.id.tv_product_discount_price)
    public TextView tv_product_discount_price;
    @BindView(R.id.tv_prod_status)
    public TextView tv_prod_status;

    /**
     * The launching Intent, kept after initView has copied its extras into the fields below.
     */
    private Intent intent;
    private String productId = "";//产品ID
    private String orderNo = "";//订单编号
    private String orderStatus = "";//订单状态
    /**
     * Null until orderDetailSuccess stores the presenter's result. onClick passes it on to the
     * resource and upload screens, so tapping them before the detail loads sends no detail.
     */
    private OrderDetailBean orderDetailBean;
    private AvailableGetUnitBean availableGetUnitBean;
    private String camerafile = "";
    /**
     * initView replaces this list with the "prodInfo" extra. proPosition selects the entry this
     * screen shows, and the same index is used into orderListBean.prodInfos.
     */
    private List<OrderListBean.OrderList.ProductListInfo> productListInfo = new ArrayList<>();
    private int proPosition = 0;
    private OrderPresenter orderPresenter;
    /**
     * Set true in orderDetailSuccess when any payment record has a non-null tranJnlId. Nothing in
     * this class sets it back to false, so it stays true across reloads.
     */
    private boolean isTranJnlIdAvailable = false;
    private PicSelectBottomDialog picSelectBottomDialog;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_manage_detail;
    }

    private CheckContractDialog checkContractDialog;
    /**
     * Comes from the "isDone" extra, false if absent. When true, initData hides the order status
     * and may show the product's launch state in its place.
     */
    private boolean isDone;

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field because checkContract, initData and onActivityResult call it directly.
        // The same instance is returned to the base class.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle("订单详情页", false, true);
        setLeftImageClick(true);
        rightImage.setVisibility(View.VISIBLE);
        relOrderDetailActionRecord.setOnClickListener(this);
        relOrderDetailItems.setOnClickListener(this);
        tv_upload_btn.setOnClickListener(this);
        tv_check_contract.setOnClickListener(this);
        // initData reads every field set here, so it relies on initView having run first. A
        // missing String extra leaves its field null, not the empty default, and a missing
        // position falls back to 0.
        intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("prodId");
            orderNo = intent.getStringExtra("orderNum");
            orderStatus = intent.getStringExtra("orderStatus");
            productListInfo = (List<OrderListBean.OrderList.ProductListInfo>) intent.getSerializableExtra("prodInfo");
            orderListBean = (OrderListBean.OrderList) intent.getSerializableExtra("orderInfo");
            proPosition = intent.getIntExtra("position", 0);
            isDone = intent.getBooleanExtra("isDone", false);
        }
    }

    //查看合同
    private void checkContract() {
        orderPresenter.checkContractInfo3(orderNo);
    }

    /**
     * Null or empty text shows a retry toast instead of an empty dialog. Each non-empty result
     * creates a new CheckContractDialog, replacing the one held in the field.
     */
    public void checkContractSuccess(String contractString) {
        if (!TextUtils.isEmpty(contractString)) {
            checkContractDialog = new CheckContractDialog(this, contractString);
            checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
        } else {
            ToastUtils.show("数据异常，请稍后重试~");
        }
    }

    /**
     * Shows the message exactly as received, with no fallback text.
     */
    public void checkContractFailure(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Order summary from the "orderInfo" extra. It supplies the installment flag and count,
     * customer name, remaining and paid amounts, and the per-product launch states.
     */
    private OrderListBean.OrderList orderListBean;

    @Override
    protected void initData() {
        // Only advertiser accounts see the discount row. For other user types the discount views
        // keep their layout defaults.
        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
            linear_discount_layout.setVisibility(View.VISIBLE);
            // The list price gets a strike-through only when a discounted price exists, so it
            // reads as the old price beside the new one.
            if (!TextUtils.isEmpty(productListInfo.get(proPosition).discountedPrices)) {
                tv_product_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // This follows the pattern used for every amount. When checkEmpty2 flags the value, it
            // goes through checkEmpty unchanged. Otherwise it is parsed as a BigDecimal and
            // formatted by getCommaFormat, so a non-numeric string here throws
            // NumberFormatException.
            if (StringUtils.checkEmpty2(productListInfo.get(proPosition).discountedPrices)) {
                tv_product_discount_price.setText(StringUtils.checkEmpty(productListInfo.get(proPosition).discountedPrices));
            } else {
                String checkEmpty2 = StringUtils.getCommaFormat(new BigDecimal(productListInfo.get(proPosition).discountedPrices));
                tv_product_discount_price.setText(StringUtils.checkEmpty(checkEmpty2));
            }
        }
        // Loads the detail for this order and product. orderDetailSuccess and orderDetailFailure
        // are this screen's handlers for the outcome.
        orderPresenter.getOrderDetailInfo(orderNo, productId);
        if (productListInfo != null) {
            // Without an app picture, the cover image path is appended to a fixed server prefix.
            // An app picture is used as a complete address.
            if (TextUtils.isEmpty(productListInfo.get(proPosition).appPicture)) {
                GlideLoadUtil.displayDetailImage("http://203.0.113.10:7301/" + productListInfo.get(proPosition).coverImage, iv_orderlist_logo);
            } else {
                GlideLoadUtil.displayDetailImage(productListInfo.get(proPosition).appPicture, iv_orderlist_logo);
            }
            // The title prefers appName and falls back to prodName when appName is null or empty.
            if (TextUtils.isEmpty(productListInfo.get(proPosition).appName)) {
                tv_ordermanage_title.setText(productListInfo.get(proPosition).prodName);
            } else {
                tv_ordermanage_title.setText(productListInfo.get(proPosition).appName);
            }
            if (isDone) {
                tv_ordermanage_status.setVisibility(View.INVISIBLE);//隐藏订单状态
                // The launch state is shown only when the order carries prodInfos and the entry at
                // proPosition has a non-empty launchState. Otherwise the view is hidden as
                // INVISIBLE, so it keeps its space.
                if (orderListBean.prodInfos == null || TextUtils.isEmpty(orderListBean.prodInfos.get(proPosition).launchState)) {//上刊状态为空
                    tv_prod_status.setVisibility(View.INVISIBLE);
                } else {//不为空
                    tv_prod_status.setVisibility(View.VISIBLE);
                    tv_prod_status.setText(StringUtils.checkEmpty(orderListBean.prodInfos.get(proPosition).launchState));
                }
            } else {
                tv_prod_status.setVisibility(View.INVISIBLE);
            }
            // Each recognised status code writes the same label to both status views and sets the
            // contract button; only 210004 and 210005 hide it. A non-empty code not listed leaves
            // all three views as the layout set them, while an empty or null status hides the
            // button.
            if (!TextUtils.isEmpty(orderStatus)) {
                if (orderStatus.equals("210000")) {//待签合同
                    tv_ordermanage_status.setText("待签合同");
                    tv_wait_contract.setText("待签合同");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210001")) {//待支付
                    tv_ordermanage_status.setText("待支付");
                    tv_wait_contract.setText("待支付");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210002")) {//部分支付（分期）
                    tv_ordermanage_status.setText("部分支付(分期)");
                    tv_wait_contract.setText("部分支付(分期)");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210003")) {//已付款
                    tv_ordermanage_status.setText("已付款");
                    tv_wait_contract.setText("已付款");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210004")) {//订单待审核
                    tv_ordermanage_status.setText("订单待审核");
                    tv_wait_contract.setText("订单待审核");
                    tv_check_contract.setVisibility(View.INVISIBLE);
                } else if (orderStatus.equals("210005")) {//订单审核中
                    tv_ordermanage_status.setText("订单审核中");
                    tv_wait_contract.setText("订单审核中");
                    tv_check_contract.setVisibility(View.INVISIBLE);
                } else if (orderStatus.equals("210006")) {//合同审核中
                    tv_ordermanage_status.setText("合同审核中");
                    tv_wait_contract.setText("合同审核中");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210007")) {//订单审核不通过
                    tv_ordermanage_status.setText("订单审核不通过");
                    tv_wait_contract.setText("订单审核不通过");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210008")) {//订单已取消
                    tv_ordermanage_status.setText("订单已取消");
                    tv_wait_contract.setText("订单已取消");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210009")) {//支付确认中
                    tv_ordermanage_status.setText("支付确认中");
                    tv_wait_contract.setText("支付确认中");
                    tv_check_contract.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("210010")) {//支付失败
                    tv_ordermanage_status.setText("支付失败");
                    tv_wait_contract.setText("支付失败");
                    tv_check_contract.setVisibility(View.VISIBLE);
                }
            }else {
                tv_check_contract.setVisibility(View.INVISIBLE);
            }
            // Unlike the discount price, the actual price is filled for every user type.
            if (StringUtils.checkEmpty2(productListInfo.get(proPosition).actualPrice)) {
                tv_product_price.setText(StringUtils.checkEmpty(productListInfo.get(proPosition).actualPrice));
            } else {
                String checkEmpty2 = StringUtils.getCommaFormat(new BigDecimal(productListInfo.get(proPosition).actualPrice));
                tv_product_price.setText(StringUtils.checkEmpty(checkEmpty2));
            }
            // Column names are joined with commas. For example, ["A","B"] builds "A,B," and the
            // substring drops the trailing comma to give "A,B". A null or empty list shows "--".
            List<String> stringList = productListInfo.get(proPosition).adColumnName;
            if (stringList != null && stringList.size() > 0) {//有数据才遍历
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    stringBuilder.append(stringList.get(i) + ",");
                }
                String channelString = stringBuilder.substring(0, stringBuilder.length() - 1);
                tv_coulum.setText(channelString);
            } else {
                tv_coulum.setText("--");
            }

            OrderListBean.OrderList.ProductListInfo.ServingDateResponse servingDateResponse = productListInfo.get(proPosition).servingDateResponse;
            // The period shows "--" when the response is missing or both dates are empty.
            // Otherwise both values are joined around 至, even when only one of them is set.
            if (servingDateResponse != null) {
                String servingStartDate = servingDateResponse.servingStartDate;
                String servingEndDate = servingDateResponse.servingEndDate;
                if (TextUtils.isEmpty(servingStartDate) && TextUtils.isEmpty(servingEndDate)) {
                    tv_put_period.setText("--");//投放期
                } else {
                    tv_put_period.setText(servingStartDate + "至" + servingEndDate);//投放期
                }
            } else {
                tv_put_period.setText("--");//投放期
            }
        }
        if (orderListBean != null) {
            String isInst = orderListBean.isInst;//是否分期
            // isInst "137000" shows 是 followed by the installment count, e.g. instNum "3" gives
            // "是/3". "137001" shows 否, and any other value leaves the view unchanged.
            if ("137000".equals(isInst)) {
                tv_isfenqi.setText("是/" + StringUtils.checkEmpty(orderListBean.instNum));
            } else if ("137001".equals(isInst)) {
                tv_isfenqi.setText("否");
            }
            tv_guest_name.setText(StringUtils.checkEmpty(orderListBean.custLinkName));//客户名称
            // The remaining amount due is formatted the same way as the prices above.
            if (StringUtils.checkEmpty2(orderListBean.orderMstAmt)) {
                tv_left_should_pay.setText(StringUtils.checkEmpty(orderListBean.orderMstAmt));
            } else {
                String checkEmpty2 = StringUtils.getCommaFormat(new BigDecimal(orderListBean.orderMstAmt));
                tv_left_should_pay.setText(StringUtils.checkEmpty(checkEmpty2));//剩余应付
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload screen is started with request code 101. A successful return from it
        // reloads the detail, which rewrites payment status, payment times and paid amount.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            orderPresenter.getOrderDetailInfo(orderNo, productId);//同步刷新数据 支付状态
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_orderdetail_action_record: {
                // The action record screen gets the whole product list plus the position, not just
                // the selected entry.
                Intent intent = new Intent(this, ActionRecordActivity.class);
                intent.putExtra("orderNum", orderNo);//订单编号
                intent.putExtra("orderSta", orderStatus);//订单状态
                intent.putExtra("position", proPosition);
                intent.putExtra("isInst", orderListBean.isInst);//是否分期
                intent.putExtra("prodInfo", (Serializable) productListInfo);//产品信息
                startActivity(intent);
                break;
            }
            case R.id.rel_orderdetail_items: {//资源详情
                Intent intent = new Intent(this, ResourceDetailActivity.class);
                // Before the detail has loaded, the resource screen opens without the resourceData
                // extra.
                if (orderDetailBean != null) {
                    intent.putExtra("resourceData", (Serializable) orderDetailBean.resourceDetailsList);
                }
                startActivity(intent);
                break;
            }
            case R.id.tv_upload_btn: {//支付凭证上传
                Intent intent = new Intent(this, CheckPayProveListActivity.class);
                intent.putExtra("orderNum", orderNo);//订单编号
                intent.putExtra("orderDetailBean", orderDetailBean);//订单详情
                // fenqiNum is added only for installment orders, while isInst is passed in every
                // case.
                if ("137000".equals(orderListBean.isInst)) {
                    intent.putExtra("fenqiNum", orderListBean.instNum);//已分期个数
                }
                intent.putExtra("isInst", orderListBean.isInst);//是否分期
                // A null instNum is logged as the text "null".
                Log.e("TAG", String.valueOf(orderListBean.instNum));
                // Request code 101 is what onActivityResult checks before reloading the detail.
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.tv_check_contract://查看合同
                checkContract();
                break;
        }
    }

    public void orderDetailFailure(String msg) {
        ToastUtils.show(msg);
    }

    public void orderDetailSuccess(Object object) {
        // The order number label is set on every call, before the detail is checked for null.
        tv_order_num.setText("订单编号 " + orderNo);
        orderDetailBean = (OrderDetailBean) object;
        if (orderDetailBean != null) {
            List<OrderDetailBean.PayMentRecordListBean> payMentRecordListBean = orderDetailBean.paymentRecordsList;//支付流水信息
            tv_contract_sign_time.setText(StringUtils.checkEmpty(orderDetailBean.signTime));
            tv_pay_status.setText(StringUtils.checkEmpty(orderDetailBean.paymentStatus));
            //当状态为待付款、已支付部分款项（分期）、已付款、支付确认中、支付失败时，才会有上传凭证按钮
            if ("210001".equals(orderStatus)//待付款
                    || "210002".equals(orderStatus)//已支付部分款项（分期）
                    || "210003".equals(orderStatus)//已付款
                    || "210009".equals(orderStatus)//支付确认中
                    || "210010".equals(orderStatus)//支付失败
            ) {
                tv_upload_btn.setVisibility(View.VISIBLE);
            } else {
                tv_upload_btn.setVisibility(View.GONE);
            }
            // Payment times are comma-joined and trimmed like the column names. The same loop
            // records whether any payment record has a tranJnlId.
            if (payMentRecordListBean != null && payMentRecordListBean.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < payMentRecordListBean.size(); i++) {
                    stringBuilder.append(payMentRecordListBean.get(i).payTime + ",");
                    if (payMentRecordListBean.get(i).tranJnlId != null) {
                        isTranJnlIdAvailable = true;//支付流水信息里，存在tranJnlId
                    }
                }
                String payTimeString = stringBuilder.substring(0, stringBuilder.length() - 1);
                tv_pay_time.setText(StringUtils.checkEmpty(payTimeString));
            } else {
                tv_pay_time.setText("--");
            }
            // The paid amount comes from the order summary extra, not from the returned detail, so
            // a reload shows the same value unless orderListBean changes.
            if (StringUtils.checkEmpty2(orderListBean.orderPayAmtSum)) {
                tv_ispay_money.setText(StringUtils.checkEmpty(orderListBean.orderPayAmtSum));//已付
            } else {
                String checkEmpty2 = StringUtils.getCommaFormat(new BigDecimal(orderListBean.orderPayAmtSum));
                tv_ispay_money.setText(StringUtils.checkEmpty(checkEmpty2));//已付
            }
        } else {
            // A null detail hides the upload button whatever the order status is.
            tv_upload_btn.setVisibility(View.GONE);
        }
        // Channel names come from the detail's resource list and are joined like the column names.
        // A null detail or an empty list shows "--".
        List<OrderDetailBean.ResourceDetailListBean> resourceDetailsLists = orderDetailBean != null ? orderDetailBean.resourceDetailsList : null;
        if (resourceDetailsLists != null && resourceDetailsLists.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < resourceDetailsLists.size(); i++) {
                stringBuilder.append(resourceDetailsLists.get(i).channelName + ",");
            }
            String channelString = stringBuilder.substring(0, stringBuilder.length() - 1);
            tv_channel.setText(channelString);
        } else {
            tv_channel.setText("--");
        }
    }

}
