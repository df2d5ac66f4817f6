/*
 * Shows the detail screen for one order. It first draws status, amount and instalment views from
 * the list entry and extras in the launching intent. It then fires three presenter requests (order
 * details, instalment info, action record), and their callbacks refine the screen. The
 * order-detail callback chains further requests for contract info, placement tiers and version
 * contracts, and it stores the contract fields that later navigations pass on. A per-second
 * EventBus event drives the payment countdown, using a server-to-device clock offset captured when
 * details arrive. Child screens opened with request code 101 report back through onActivityResult,
 * which reloads the details and broadcasts a refresh event.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.ActionRecordBean;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.pelvania.xiangwuAd.bean.InstOrderBean;
import com.pelvania.xiangwuAd.bean.OrderContractInfoBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.bean.ProdOfferResponseListBean;
import com.pelvania.xiangwuAd.bean.VersionContractListBean;
import com.pelvania.xiangwuAd.view.order.adapter.OrderDetailProductAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.widget.AfterOfferDialog;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.BottomPopUpStrDialog;
import com.pelvania.xiangwuAd.widget.CancelOrderTipsDialog;
import com.pelvania.xiangwuAd.widget.ContractTipsDialog;
import com.pelvania.xiangwuAd.widget.LCalendarSelectDialog;
import com.pelvania.xiangwuAd.widget.VersionContractTipsDialog;
import com.pelvania.xiangwuAd.widget.WordTipsDialog;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderProductDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.recycler_detail_product)
    public RecyclerView recyclerDetailProduct;
    @BindView(R.id.ll_order_limit_time)
    public LinearLayout ll_order_limit_time;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.tv_wait_contract)
    public TextView tv_wait_contract;
    @BindView(R.id.tv_contract_sign_time)
    public TextView tv_contract_sign_time;
    @BindView(R.id.tv_pay_status)
    public TextView tv_pay_status;
    @BindView(R.id.tv_pay_time)
    public TextView tv_pay_time;
    @BindView(R.id.tv_upload_btn)
    public TextView tv_upload_btn;
    @BindView(R.id.tv_check_contract)
    public TextView tv_check_contract;
    @BindView(R.id.rel_orderdetail_action_record)
    public RelativeLayout rel_orderdetail_action_record;
    @BindView(R.id.tv_guest_name)
    public TextView tv_guest_name;
    @BindView(R.id.tv_version_contact)
    public TextView tvVersionContact;
    @BindView(R.id.tv_ispay_money)
    public TextView tv_ispay_money;
    @BindView(R.id.tv_isfenqi)
    public TextView tv_isfenqi;
    @BindView(R.id.tv_left_should_pay)
    public TextView tv_left_should_pay;
    @BindView(R.id.tv_ordermanage_status)
    public TextView tv_ordermanage_status;
    @BindView(R.id.tv_last_time)
    public TextView tv_last_time;
    /**
     * Cached launching intent; its extras seed the order number, status, list entry, contact
     * details and product id used by every later request and navigation.
     */
    private Intent intent;
    private OrderPresenter orderPresenter;
    private OrderDetailProductAdapter orderDetailProductAdapter;
    /**
     * Stays null until detailSuccess runs, so each click handler that reads it first checks it and
     * its first detail entry.
     */
    private OrderProductDetailBean orderProductDetailBean;
    private AfterOfferDialog afterOfferDialog;
    private LCalendarSelectDialog lCalendarSelectDialog;
    private BottomPopUpStrDialog bottomPopupFragment;
    /**
     * Parses both the server's nowDate and the list entry's countdownEnd in the device's default
     * time zone. The zone therefore cancels out of the countdown arithmetic, since only the
     * difference between the two parsed instants matters.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced wholesale by getInstOk; the upload handler sends only the first entry's payAmt as
     * currentMoney.
     */
    private List<InstOrderBean> instOrderBeans = new ArrayList<>();
    /**
     * Filled by getProdOfferSuccess and may become null there; the check-detail handler opens the
     * calendar dialog only when it holds at least one entry.
     */
    private List<ProdOfferResponseListBean> prodOfferResponseListBeans = new ArrayList<>();
    private VersionContractTipsDialog versionContractTipsDialog;
    /**
     * Decides which variant of the version-contract dialog opens: status 1 when it has entries, 0
     * when it is null or empty.
     */
    private List<VersionContractListBean.VersionListBean> versionListBeanList = new ArrayList<>();
    /**
     * Key for every presenter request and every child screen; it comes only from the intent.
     */
    private String orderNum;
    /**
     * Current order status code. It starts from the intent and is overwritten by initOrderStatus
     * whenever a different code arrives, so handlers that read it at tap time see the latest
     * status.
     */
    private String listOrderStatus;
    private String tabType;
    /**
     * The empty defaults are replaced in initView by getStringExtra, which returns null when an
     * extra is missing.
     */
    private String userPhone = "";
    private String userNickName = "";
    private String userAddress = "";
    /**
     * The list entry passed in as a Serializable extra. When it is null, the instalment flag,
     * payable amount, countdown and offer data it carries are all unavailable.
     */
    private OrderListBean.OrderList orderListBean;
    private ActionRecordBean actionRecordBean;
    /**
     * "1" when the first product's first offer in the list entry has methodSchedule "1". The
     * check-detail handler then opens AfterOfferDialog with prodOfferLists and scheduleSumDays
     * instead of the calendar dialog.
     */
    private String isAfter = "0";
    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferLists = new ArrayList<>();
    private String scheduleSumDays = "";
    private ContractTipsDialog contractTipsDialog;
    /**
     * Contract fields are copied from the contract-info response in getContractTypeSuccess. Until
     * then they stay empty, so the view-contract button does nothing and navigations pass empty
     * strings.
     */
    private String contractTypeId = "";
    private String contractFlowNum = "";
    private String contractSignStatus = "";
    private String custContSignTime = "";
    private String platContSignTime = "";
    private String platArchiveTime = "";
    private String termnContTime = "";
    private String termnContRemark = "";
    private String eSignedUrl;
    /**
     * Order id from the first detail entry; it keys the contract-info request chained from
     * detailSuccess.
     */
    private String orderId;
    private long countAmount;
    /**
     * Server time minus device time in milliseconds, taken when details arrive. It stays 0 when
     * nowDate is missing or unparsable, so the countdown then trusts the device clock.
     */
    private long differenceValue = 0;
    private String countdownEnd;
    private CancelOrderTipsDialog cancelOrderTipsDialog;
    /**
     * Passed to ProductDetailActivity when the product row is tapped; the version-contract request
     * uses the detail entry's prodId instead.
     */
    private String productId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_product_detail;
    }

    /**
     * Builds the presenter and keeps a reference, because initData, the dialogs and the reload
     * paths all call it directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice.
     * onDestroy unregisters it, so per-second events stop once the screen is gone.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        countAmount = 0;
        setPageTitle("订单详情页", false, true);
        setLeftImageClick(true);
        rightImage.setVisibility(View.VISIBLE);
        // Disabling nested scrolling lets the product list move with its scrolling parent instead
        // of consuming scroll gestures itself.
        recyclerDetailProduct.setNestedScrollingEnabled(false);
        recyclerDetailProduct.setLayoutManager(new LinearLayoutManager(this));
        orderDetailProductAdapter = new OrderDetailProductAdapter(this);
        recyclerDetailProduct.setAdapter(orderDetailProductAdapter);
        intent = getIntent();
        // getIntent is normally non-null for a launched activity; the check only keeps every field
        // at its default otherwise.
        if (intent != null) {
            orderNum = intent.getStringExtra("orderNum");
            listOrderStatus = intent.getStringExtra("orderStatus");
            tabType = intent.getStringExtra("tabType");
            orderListBean = (OrderListBean.OrderList) intent.getSerializableExtra("orderInfo");
            userPhone = intent.getStringExtra("phone");
            userNickName = intent.getStringExtra("nickName");
            userAddress = intent.getStringExtra("reviAddress");
            productId = intent.getStringExtra("prodId");
            countdownEnd = intent.getStringExtra("countdownEnd");
        }
        // Without a list entry, only the order fetch in initData fills the screen; the upload
        // button stays hidden until the action record shows a pay time.
        if (orderListBean != null) {
            // Here the status passed to initOrderStatus equals listOrderStatus, so it only sets
            // labels and posts no refresh event.
            tv_order_num.setText("订单编号 " + StringUtils.checkEmpty(orderNum));
            tv_guest_name.setText(StringUtils.checkEmpty(orderListBean.custLinkName));
            //订单状态
            initOrderStatus(listOrderStatus);
            // A paid order always shows 0.00 payable. Otherwise, when checkEmpty2 does not flag
            // orderMstAmt, the amount text must parse as a BigDecimal before comma grouping.
            if ("210003".equals(listOrderStatus)) {//已付款
                tv_left_should_pay.setText("0.00元");
            } else {
                if (StringUtils.checkEmpty2(orderListBean.orderMstAmt)) {//应付金额
                    tv_left_should_pay.setText("0.00元");
                } else {
                    String newMoney = StringUtils.getCommaFormat(new BigDecimal(orderListBean.orderMstAmt));
                    tv_left_should_pay.setText(StringUtils.checkEmpty(newMoney) + "元");
                }
            }
            // Any isInst value other than the two handled codes leaves tv_isfenqi with its layout
            // text.
            String isInsa = orderListBean.isInst;//是否分期
            if ("137000".equals(isInsa)) {
                tv_isfenqi.setText("是");
            } else if ("137001".equals(isInsa)) {
                tv_isfenqi.setText("否");
            }
            //上传支付证明
            if ("210001".equals(listOrderStatus) || "210002".equals(listOrderStatus) || "210003".equals(listOrderStatus)
                    || "210009".equals(listOrderStatus) || "210010".equals(listOrderStatus) || "210012".equals(listOrderStatus) ||
                    "210013".equals(listOrderStatus) || "210014".equals(listOrderStatus) || "210016".equals(listOrderStatus)) {
                // The upload button is shown only for the listed statuses. timeInfoSuccess may
                // later show it for other statuses once a pay time is recorded.
                tv_upload_btn.setVisibility(View.VISIBLE);
            } else {
                tv_upload_btn.setVisibility(View.GONE);
            }
        } else {
            tv_upload_btn.setVisibility(View.GONE);
        }
    }

    //订单状态
    private void initOrderStatus(String orderStatus) {
        // Sets the status label, its colour, and the visibility of the view-contract and
        // version-contract buttons for each known code. When the code differs from the stored one,
        // it saves the code and posts EventBean 30010 before touching views. An empty or null code
        // hides both buttons. An unknown non-empty code leaves every view as it was. The status
        // shown as awaiting review (210004) also reveals the toolbar action that opens order
        // cancellation.
        if (!TextUtils.equals(orderStatus, listOrderStatus)) {
            this.listOrderStatus = orderStatus;
            EventBus.getDefault().post(new EventBean(30010));
        }
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("210000")) {
                tv_ordermanage_status.setText("待签合同");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210001")) {
                tv_ordermanage_status.setText("待支付");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210002")) {
                tv_ordermanage_status.setText("部分支付(分期)");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("210003")) {
                tv_ordermanage_status.setText("已付款");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("210004")) {
                tv_ordermanage_status.setText("订单待审核");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.INVISIBLE);
                tvVersionContact.setVisibility(View.GONE);
                //订单待审核 显示取消订单
                toolbarTightThree.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("210005")) {
                tv_ordermanage_status.setText("订单审核中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.INVISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210006")) {
                tv_ordermanage_status.setText("合同审核中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210007")) {
                tv_ordermanage_status.setText("订单审核不通过");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210017")) {
                tv_ordermanage_status.setText("订单超时取消");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
                // For the timed-out and cancelled states the contract label is forced back to its
                // waiting text, whatever contStatus detailSuccess wrote.
                tv_wait_contract.setText("待签合同");
                tv_check_contract.setVisibility(View.INVISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210008")) {
                tv_ordermanage_status.setText("订单已取消");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
                tv_wait_contract.setText("待签合同");
                tv_check_contract.setVisibility(View.INVISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210009")) {
                tv_ordermanage_status.setText("支付确认中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210010")) {
                tv_ordermanage_status.setText("支付失败");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210011")) {
                tv_ordermanage_status.setText("合同待签收");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
                // The status shown as contract awaiting receipt (210011) also hides the upload
                // button that initView may have shown.
                tv_upload_btn.setVisibility(View.GONE);
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210012")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("付款申请中");
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.GONE);
            } else if (orderStatus.equals("210013")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("待执行");
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("210014")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("投放中");
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("210016")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("已完成");
                tv_check_contract.setVisibility(View.VISIBLE);
                tvVersionContact.setVisibility(View.VISIBLE);
            }
        } else {
            tv_check_contract.setVisibility(View.INVISIBLE);
            tvVersionContact.setVisibility(View.GONE);
        }
        // The listener is reattached on each call, replacing the previous one. Tapping opens a
        // bottom popup with a single cancel option, and choosing it opens the confirmation dialog.
        toolbarTightThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isFastClick()) {
                    List<Object> list = new ArrayList<>();
                    BottomPopupStrBean bottomPopupStrBean = new BottomPopupStrBean();
                    bottomPopupStrBean.setListCode("0");
                    bottomPopupStrBean.setListLabel("取消订单");
                    list.add(bottomPopupStrBean);
                    // The popup fragment is created once and reused; its arguments and item
                    // listener are set again on each tap.
                    if (bottomPopupFragment == null) {
                        bottomPopupFragment = new BottomPopUpStrDialog();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCancelOrder", true);
                    bundle.putSerializable("controller_list", (Serializable) list);
                    bottomPopupFragment.setArguments(bundle);
                    // The clicked position is ignored because the list holds only the one cancel
                    // entry.
                    bottomPopupFragment.setOnItemClickListeren(position -> {
                        showCancelOrderTipDialog();
                        bottomPopupFragment.dismissAllowingStateLoss();
                    });
                    bottomPopupFragment.show(getSupportFragmentManager(), bottomPopupFragment.getTag());
                }
            }
        });
    }

    /**
     * Static, so the 500 ms window is shared by every instance of this activity and every caller
     * of isFastClick.
     */
    private static long lastClickTime;
    private static final int CLICK_TIME = 500;

    /**
     * Only an accepted click moves lastClickTime forward. For example, taps at 1000, 1300 and 1600
     * ms give false, true, false: 1300 is 300 ms after 1000, and 1600 is 600 ms after 1000.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < CLICK_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 显示------------>取消订单弹窗
     */
    private void showCancelOrderTipDialog() {
        // A fresh dialog is built each time. The confirm button sends a one-element list holding
        // orderNum to cancelOrderInfo, and the outcome arrives in cancelSuccess or cancelFailure.
        cancelOrderTipsDialog = new CancelOrderTipsDialog();
        cancelOrderTipsDialog.show(getSupportFragmentManager(),
                cancelOrderTipsDialog.getTag());
        cancelOrderTipsDialog.setOnClickLisenter(new CancelOrderTipsDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                cancelOrderTipsDialog.dismissDialog();
            }

            @Override
            public void rightButton() {
                cancelOrderTipsDialog.dismissDialog();
                List<String> strings = new ArrayList<>();
                strings.add(orderNum);
                orderPresenter.cancelOrderInfo(strings);
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void showContractTipsDialog() {
        // Each contract-type choice asks for confirmation because the type is final once chosen.
        // Confirming sends 402001 for the electronic choice or 402000 for the paper choice along
        // with contractFlowNum, and changeContractSuccess then opens the matching contract screen.
        contractTipsDialog = new ContractTipsDialog(this);
        contractTipsDialog.show(getSupportFragmentManager(), contractTipsDialog.getTag());
        contractTipsDialog.setOnClickLisenter(new ContractTipsDialog.OnContractClickListener() {
            @Override
            public void eleClick(String con) {
                WordTipsDialog wordTipsDialog = new WordTipsDialog(OrderProductDetailActivity.this, "尊敬的客户，选择一种合同类型后。本次合同签署，就不可以更改类型了。请问您是否确定选择？", true);
                wordTipsDialog.show(getSupportFragmentManager(),
                        wordTipsDialog.getTag());
                wordTipsDialog.setOnClickListener(new WordTipsDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        wordTipsDialog.dismissDialog();
                    }

                    @Override
                    public void confirmClick(String content) {
                        wordTipsDialog.dismissDialog();
                        orderPresenter.changeContractTypeInfo("402001", contractFlowNum);
                    }
                });
            }

            @Override
            public void paperClick(String con) {
                WordTipsDialog wordTipsDialog = new WordTipsDialog(OrderProductDetailActivity.this, "尊敬的客户，选择一种合同类型后。本次合同签署，就不可以更改类型了。请问您是否确定选择？", true);
                wordTipsDialog.show(getSupportFragmentManager(),
                        wordTipsDialog.getTag());
                wordTipsDialog.setOnClickListener(new WordTipsDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        wordTipsDialog.dismissDialog();
                    }

                    @Override
                    public void confirmClick(String content) {
                        wordTipsDialog.dismissDialog();
                        orderPresenter.changeContractTypeInfo("402000", contractFlowNum);
                    }
                });
            }
        });
    }

    /**
     * The status argument comes from the version-contract click: 1 when versions exist, 0 when
     * none do.
     */
    private void showTipsDialog(int status) {
        versionContractTipsDialog = new VersionContractTipsDialog(this, status);
        versionContractTipsDialog.show(getSupportFragmentManager(),
                versionContractTipsDialog.getTag());
        versionContractTipsDialog.setOnClickLisenter(new VersionContractTipsDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                Intent intent = new Intent(OrderProductDetailActivity.this,
                        VersionContractActivity.class);
                // VersionContractActivity opens only once details have loaded, since it needs the
                // first entry's prodId; the dialog is dismissed either way.
                if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null &&
                        orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                    intent.putExtra("prodId", orderProductDetailBean.orderDetailsForAppRespList.get(0).prodId);
                    startActivity(intent);
                }
                versionContractTipsDialog.dismissDialog();
            }

            @Override
            public void rightButton() {
                versionContractTipsDialog.dismissDialog();
            }
        });
    }

    /**
     * The three requests start together and their callbacks may land in any order, so each
     * callback and click handler checks the data it needs. The handlers set up here read fields at
     * tap time, so they carry whatever has arrived by then.
     */
    @Override
    protected void initData() {
        orderPresenter.getOrderDetailsForApp(orderNum);
        orderPresenter.getInstOrderInfo3(orderNum);
        orderPresenter.getActionRecordInfo2(orderNum);
        rel_orderdetail_action_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderProductDetailActivity.this, ActionRecordActivity.class);
                intent.putExtra("orderNum", orderNum);
                // orderSta always carries listOrderStatus, which already reflects the detail
                // response once initOrderStatus has run.
                if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0 &&
                        !TextUtils.isEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderSta)) {
                    intent.putExtra("orderSta", listOrderStatus);
                } else {
                    intent.putExtra("orderSta", listOrderStatus);
                }
                intent.putExtra("orderDetailBean", orderProductDetailBean);
                intent.putExtra("phone", userPhone);
                intent.putExtra("nickName", userNickName);
                intent.putExtra("reviAddress", userAddress);
                // isInst is left empty when no order was passed in through the intent.
                intent.putExtra("isInst", orderListBean != null ? orderListBean.isInst : null);
                //传递合同信息
                intent.putExtra("contractTypeId", contractTypeId);
                // Contract fields are empty here until getContractTypeSuccess has stored them.
                intent.putExtra("contractFlowNum", contractFlowNum);
                intent.putExtra("contractSignStatus", contractSignStatus);
                intent.putExtra("custContSignTime", custContSignTime);
                intent.putExtra("platContSignTime", platContSignTime);
                intent.putExtra("platArchiveTime", platArchiveTime);
                intent.putExtra("termnContTime", termnContTime);
                intent.putExtra("termnContRemark", termnContRemark);
                intent.putExtra("orderId", orderId);
                intent.putExtra("eSignedUrl", eSignedUrl);
                //传递分期信息
                if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null &&
                        orderProductDetailBean.orderDetailsForAppRespList.size() > 0 && orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList != null) {
                    // The payment records go along only when the first detail entry has a non-null
                    // list.
                    intent.putExtra("paymentListBean", (Serializable) orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList);
                }
                // Request code 101 makes onActivityResult reload the details when the child screen
                // returns RESULT_OK.
                startActivityForResult(intent, 101);
            }
        });
        // A contractTypeId of "0" opens the type chooser, and the two known types open their
        // contract screens. Any other value does nothing, including the initial empty string
        // before contract info arrives.
        tv_check_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看合同 未选合同类型时先选择类型
                if ("0".equals(contractTypeId)) {
                    showContractTipsDialog();
                } else if ("402001".equals(contractTypeId)) {
                    goToContract("402001");
                } else if ("402000".equals(contractTypeId)) {
                    goToContract("402000");
                }
            }
        });
        //上传支付证明
        tv_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instalment orders (isInst 137000) go to the action-record screen with the full
                // extras set. Every other case, including a missing list entry, goes to the
                // payment-proof list.
                if (orderListBean != null && "137000".equals(orderListBean.isInst)) {//是
                    //去分期界面
                    Intent intent = new Intent(OrderProductDetailActivity.this, ActionRecordActivity.class);
                    // The extras mirror the action-record click handler, so both entry points open
                    // that screen in the same state.
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderNum", orderNum);
                    if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0 &&
                            !TextUtils.isEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderSta)) {
                        intent.putExtra("orderSta", listOrderStatus);
                    } else {
                        intent.putExtra("orderSta", listOrderStatus);
                    }
                    intent.putExtra("orderDetailBean", orderProductDetailBean);
                    intent.putExtra("isInst", orderListBean.isInst);
                    intent.putExtra("phone", userPhone);
                    intent.putExtra("nickName", userNickName);
                    intent.putExtra("reviAddress", userAddress);
                    //传递合同信息
                    intent.putExtra("contractTypeId", contractTypeId);
                    intent.putExtra("contractFlowNum", contractFlowNum);
                    intent.putExtra("contractSignStatus", contractSignStatus);
                    intent.putExtra("custContSignTime", custContSignTime);
                    intent.putExtra("platContSignTime", platContSignTime);
                    intent.putExtra("platArchiveTime", platArchiveTime);
                    intent.putExtra("termnContTime", termnContTime);
                    intent.putExtra("termnContRemark", termnContRemark);
                    intent.putExtra("eSignedUrl", eSignedUrl);
                    intent.putExtra("orderId", orderId);
                    //传递分期信息
                    if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null &&
                            orderProductDetailBean.orderDetailsForAppRespList.size() > 0 && orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList != null) {
                        intent.putExtra("paymentListBean", (Serializable) orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList);
                    }
                    startActivityForResult(intent, 101);
                } else {
                    //否 去上传支付证明界面
                    Intent intent = new Intent(OrderProductDetailActivity.this, CheckPayProveListActivity.class);
                    // currentProvePos 0 opens the proof list at its first entry; payStatus and
                    // tranNumId come from the first payment record only.
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderDetailBean", orderProductDetailBean);
                    intent.putExtra("isInst", orderListBean != null ? orderListBean.isInst : null);
                    intent.putExtra("currentProvePos", 0);
                    //支付状态
                    if (orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null &&
                            orderProductDetailBean.orderDetailsForAppRespList.size() > 0 && orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList != null
                            && orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList.size() > 0) {
                        intent.putExtra("payStatus", orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList.get(0).paySta);
                        intent.putExtra("tranNumId", orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList.get(0).tranJnlId);
                    }
                    // currentMoney is sent only when the instalment request has returned at least
                    // one entry.
                    if (instOrderBeans != null && instOrderBeans.size() > 0) {
                        intent.putExtra("currentMoney", instOrderBeans.get(0).payAmt);
                    }
                    startActivityForResult(intent, 101);
                }
            }
        });
    }

    /**
     * 获取订单详情信息
     */
    public void detailSuccess(Object data) {
        // The cast result may be null, in which case only the product-row listener at the end is
        // attached.
        orderProductDetailBean = (OrderProductDetailBean) data;
        if (orderProductDetailBean != null) {
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0
                    && !TextUtils.isEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).nowDate)) {
                // On a parse failure the offset keeps its previous value, which is 0 on the first
                // load.
                try {
                    // Example: server nowDate 10:00:05 and device time 10:00:00 give
                    // differenceValue = 5000, so 5 s less remains on the countdown.
                    differenceValue = (format.parse(orderProductDetailBean.orderDetailsForAppRespList.get(0).nowDate)).getTime() - System.currentTimeMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                orderId = orderProductDetailBean.orderDetailsForAppRespList.get(0).orderId;
                //先获取合同信息(询问是否有签合同)
                orderPresenter.getContractTypeInfo(orderId);
                // The list entry's first offer decides between the methodSchedule-"1" path, which
                // reuses the list entry's offers and day count, and fetching placement tiers from
                // the server. isAfter records which path was taken for the check-detail dialog.
                if (orderListBean != null && orderListBean.prodInfos != null && orderListBean.prodInfos.size() > 0 && orderListBean.prodInfos.get(0).profferList != null
                        && orderListBean.prodInfos.get(0).profferList.size() > 0 && "1".equals(orderListBean.prodInfos.get(0).profferList.get(0).methodSchedule)) {//提档申请
                    prodOfferLists = orderListBean.prodInfos.get(0).profferList;
                    scheduleSumDays = orderListBean.scheduleSumDays;
                    isAfter = "1";
                } else {
                    isAfter = "0";
                    //投放档次
                    orderPresenter.getProdOfferResponseInfo(orderNum);
                }
                //版本合同
                Log.e("TAG000", "详情页产品id" + productId);
                // The version-contract request is keyed by the detail entry's prodId, not by the
                // productId extra.
                orderPresenter.getVersionContractInfo3("",
                        orderProductDetailBean.orderDetailsForAppRespList.get(0).prodId, 1, 15);
            }
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                // Passing the server's status to initOrderStatus may replace listOrderStatus and
                // post a refresh event. This happens before the adapter update below, so the
                // adapter receives the server's status.
                tv_contract_sign_time.setText(StringUtils.checkEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).signTime));
                //订单状态
                initOrderStatus(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderSta);
            }
            //支付状态
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                tv_pay_status.setText(StringUtils.checkEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentStatus));
            } else {
                tv_pay_status.setText("--");
            }
            //支付时间
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                // Non-null pay times are joined with commas and the trailing comma is cut off. For
                // example, records t1, null, t2 give "t1,t2"; when every time is null the builder
                // stays empty and "--" is shown.
                List<OrderProductDetailBean.OrderProductList.PaymentRecordList> paymentRecordsList
                        = orderProductDetailBean.orderDetailsForAppRespList.get(0).paymentRecordsList;
                if (paymentRecordsList != null && paymentRecordsList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < paymentRecordsList.size(); i++) {
                        if (paymentRecordsList.get(i).payTime != null) {
                            stringBuilder.append(paymentRecordsList.get(i).payTime + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        String payTime = stringBuilder.substring(0, stringBuilder.length() - 1);
                        tv_pay_time.setText(StringUtils.checkEmpty(payTime));
                    } else {
                        tv_pay_time.setText("--");
                    }
                } else {
                    tv_pay_time.setText("--");
                }
            }
            // The adapter receives the full detail list and the status, and the listeners below
            // are reattached on every successful load.
            orderDetailProductAdapter.updateData(orderProductDetailBean.orderDetailsForAppRespList, listOrderStatus);
            orderDetailProductAdapter.setOnResourceDetailClickListener(new OrderDetailProductAdapter.OnResourceDetailClickListener() {
                @Override
                public void OnResourceDetalClick(int pos, List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailLists) {
                    Intent intent = new Intent(OrderProductDetailActivity.this, ResourceDetailActivity.class);
                    intent.putExtra("resourceData", (Serializable) resourceDetailLists);
                    startActivity(intent);
                }
            });
            // The methodSchedule-"1" path always opens AfterOfferDialog. Otherwise the calendar
            // dialog opens only when placement tiers have loaded, so a tap before
            // getProdOfferSuccess does nothing. Both dialogs' confirm actions only dismiss them.
            orderDetailProductAdapter.setCheckDetailClickListener(new OrderDetailProductAdapter.OnCheckDetailClickListener() {
                @Override
                public void OnCheckDetail(int pos) {
                    if ("1".equals(isAfter)) {//提档申请
                        afterOfferDialog = new AfterOfferDialog(OrderProductDetailActivity.this, prodOfferLists, scheduleSumDays);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("controller_list", null);
                        afterOfferDialog.setArguments(bundle);
                        afterOfferDialog.setOnConfirmClickListener((String con, String content) -> {
                            afterOfferDialog.dismissDialog();
                        });
                        afterOfferDialog.show(getSupportFragmentManager(), afterOfferDialog.getTag());
                    } else {
                        if (prodOfferResponseListBeans != null && prodOfferResponseListBeans.size() > 0) {
                            lCalendarSelectDialog = new LCalendarSelectDialog(OrderProductDetailActivity.this, prodOfferResponseListBeans, false);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("controller_list", null);
                            lCalendarSelectDialog.setArguments(bundle);
                            lCalendarSelectDialog.setOnConfirmClickListener((String con, int posi, String content) -> {
                                lCalendarSelectDialog.dismissDialog();
                            });
                            lCalendarSelectDialog.show(getSupportFragmentManager(), lCalendarSelectDialog.getTag());
                        }
                    }
                }
            });
            if (orderProductDetailBean.orderDetailsForAppRespList != null && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                //待签合同
                tv_wait_contract.setText(StringUtils.checkEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).contStatus));
                //实收金额
                if (orderProductDetailBean.orderDetailsForAppRespList.get(0) != null && StringUtils.checkEmpty2(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderPayAmtSum)) {
                    tv_ispay_money.setText("--");
                } else if (StringUtils.checkEmpty2(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderPayAmtSum)) {
                    tv_ispay_money.setText(StringUtils.checkEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderPayAmtSum));
                } else {
                    String newMoney = StringUtils.getCommaFormat(new BigDecimal(orderProductDetailBean.orderDetailsForAppRespList.get(0).orderPayAmtSum));
                    tv_ispay_money.setText(StringUtils.checkEmpty(newMoney) + " 元");
                }
            }
        }
        // Attached even when the detail bean is null. The tapped position is ignored, and the
        // productId from the intent is passed on.
        orderDetailProductAdapter.setOnOrderProductClickListener(new OrderDetailProductAdapter.OnOrderProductClickListener() {
            @Override
            public void onOrdrProductClick(String position) {
                Intent intent = new Intent(OrderProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("isOrderDetail", true);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread for each EventBean, but only REFRESH_PER_SECOND updates the
     * countdown. It is shown only for the statuses labelled awaiting contract, awaiting payment
     * and partly paid, and hidden for every other status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void eventReceive(EventBean event) {
        if (event.eventKey == Constants.REFRESH_PER_SECOND) {
            if ("210000".equals(listOrderStatus) || "210001".equals(listOrderStatus) || "210002".equals(listOrderStatus)) {
                // The countdown also needs the list entry's first offer not to have methodSchedule
                // "1", the first product's tabType not to be "3", and at least one detail entry.
                // If any of these is missing, the countdown is hidden.
                if (orderListBean != null && orderListBean.prodInfos != null && orderListBean.prodInfos.size() > 0
                        && orderListBean.prodInfos.get(0).profferList != null
                        && orderListBean.prodInfos.get(0).profferList.size() > 0
                        && !TextUtils.equals(orderListBean.prodInfos.get(0).profferList.get(0).methodSchedule, "1")
                        && orderListBean.prodInfos != null && orderListBean.prodInfos.size() > 0
                        && !TextUtils.equals(orderListBean.prodInfos.get(0).tabType, "3")
                        && orderProductDetailBean != null && orderProductDetailBean.orderDetailsForAppRespList != null
                        && orderProductDetailBean.orderDetailsForAppRespList.size() > 0) {
                    // Both the server's nowDate, which proves the offset was measured, and the
                    // list entry's countdownEnd must be present, or the countdown row is hidden.
                    if (TextUtils.isEmpty(orderProductDetailBean.orderDetailsForAppRespList.get(0).nowDate) || TextUtils.isEmpty(orderListBean.countdownEnd)) {
                        ll_order_limit_time.setVisibility(View.GONE);
                    } else {
                        try {
                            long beginTime = 0L;
                            // Example: countdownEnd parses to T, the device clock reads T −
                            // 3,725,000 ms and the offset is 0. That gives value 3725, which is 0
                            // days, so 1 hour, 2 minutes and 5 seconds render as "01:02:05". With
                            // an offset of 5000, value is 3720 and "01:02:00" is shown.
                            beginTime = format.parse(orderListBean.countdownEnd).getTime();
                            // Remaining seconds = end − device now − server offset. Cast to int,
                            // so it holds about 68 years of seconds.
                            int value = (int) ((beginTime - System.currentTimeMillis() - differenceValue) / 1000L);
                            // Expired or overdue orders show a red zero time and return early, so
                            // the day branch is skipped.
                            if (value <= 0) {
                                ll_order_limit_time.setVisibility(View.VISIBLE);
                                tv_last_time.setText("00:00:00");
                                tv_last_time.setTextColor(getResources().getColor(R.color.color_FC0001));
                                return;
                            }
                            // A value of at least 86400 seconds, one full day, switches to
                            // countdownDays plus "工作日" in dark text. If countdownDays is empty,
                            // the row is shown but keeps its previous text.
                            int days = value / (24 * 3600);
                            ll_order_limit_time.setVisibility(View.VISIBLE);
                            if (days >= 1) {
                                if (!TextUtils.isEmpty(orderListBean.countdownDays)) {
                                    tv_last_time.setText(orderListBean.countdownDays + "工作日");
                                    tv_last_time.setTextColor(getResources().getColor(R.color.color_010203));
                                }
                            } else {
                                tv_last_time.setTextColor(getResources().getColor(R.color.color_FC0001));
                                StringBuilder stringBuilder = new StringBuilder();
                                // Each part is zero-padded to two digits; hour is taken mod 24
                                // though it is already below 24 here.
                                int second = value % 60;//秒
                                int minute = value / 60 % 60;//分
                                int hour = (value / 60 / 60) % 24; //时
                                if (hour < 10) {
                                    stringBuilder.append("0");
                                }
                                stringBuilder.append(hour).append(":");
                                if (minute < 10) {
                                    stringBuilder.append("0");
                                }
                                stringBuilder.append(minute).append(":");
                                if (second < 10) {
                                    stringBuilder.append("0");
                                }
                                stringBuilder.append(second);
                                tv_last_time.setText(stringBuilder.toString());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ll_order_limit_time.setVisibility(View.GONE);
                }
            } else {
                ll_order_limit_time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取投档详情成功
     */
    public void getProdOfferSuccess(Object data) {
        // The first tier's association type and the whole list go to the adapter; a null or empty
        // result hides that area instead.
        prodOfferResponseListBeans = (List<ProdOfferResponseListBean>) data;
        if (prodOfferResponseListBeans != null && prodOfferResponseListBeans.size() > 0) {
            orderDetailProductAdapter.updateTitle(prodOfferResponseListBeans.get(0).getAssociationType(), prodOfferResponseListBeans);
        } else {
            orderDetailProductAdapter.hideArea();
        }
    }

    /**
     * 获取投档详情失败
     */
    public void getProdOfferFailure(String errorMsg) {
        // A failed tier request hides the same area as an empty result, and
        // prodOfferResponseListBeans keeps its previous value.
        orderDetailProductAdapter.hideArea();
    }

    public void detailFailure(String errorMsg) {
        // Only a toast is shown; fields filled from the intent stay on screen.
        ToastUtils.show(errorMsg);
    }

    public void getInstOk(Object data) {
        // A null result is stored as is; the upload handler checks for null before reading the
        // first entry.
        instOrderBeans = (List<InstOrderBean>) data;
    }

    public void timeInfoSuccess(Object data) {
        // A recorded sign time shows the view-contract button unless the status is the one shown
        // as cancelled (210008). Otherwise, a pay time or pay-confirm time on the first pay record
        // shows the upload button. Neither branch hides a view.
        actionRecordBean = (ActionRecordBean) data;
        if (actionRecordBean != null) {
            if (!TextUtils.isEmpty(actionRecordBean.signTime) && !"210008".equals(listOrderStatus)) {
                tv_check_contract.setVisibility(View.VISIBLE);
            } else {
                if (actionRecordBean.payDateTime != null && actionRecordBean.payDateTime.size() > 0) {
                    if (!TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payTime)) {
                        tv_upload_btn.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payConfirmTime)) {
                        tv_upload_btn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void getVersionContractSuccess(BaseResultBean data) {
        // The click listener is attached only after a non-null list response. It reads
        // versionListBeanList at tap time to choose dialog status 1 or 0.
        if (data != null) {
            VersionContractListBean versionContractListBean = (VersionContractListBean) data.getData();
            if (versionContractListBean != null) {
                versionListBeanList = versionContractListBean.list;
                tvVersionContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (versionListBeanList != null && versionListBeanList.size() > 0) {
                            showTipsDialog(1);
                        } else {
                            showTipsDialog(0);
                        }
                    }
                });
            }
        }
    }

    public void getVersionContractFailure(String errorMsg) {

    }

    /**
     * A non-null response is shown as a toast. The status is then set locally to cancelled, which
     * posts 30010 if it changed, and all three order requests are reloaded. 30010 is posted once
     * more so a refresh still goes out when the stored status was already cancelled.
     */
    public void cancelSuccess(Object data) {
        if (data != null) {
            ToastUtils.show(data.toString());
            //订单取消 刷新列表->订单列表各个界面->详情
            initOrderStatus("210008");
            orderPresenter.getOrderDetailsForApp(orderNum);
            orderPresenter.getInstOrderInfo3(orderNum);
            orderPresenter.getActionRecordInfo2(orderNum);
            EventBus.getDefault().post(new EventBean(30010));
        }
    }

    public void cancelFailure(String code) {
        // An empty failure message is not shown.
        if (!TextUtils.isEmpty(code)) {
            ToastUtils.show(code);
        }
    }

    /**
     * Only request code 101 with RESULT_OK reloads. It refreshes the order details, which chain
     * contract, tier and version requests again, but not instalment or action-record data, and
     * then posts EventBean 10005.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //订单变更 刷新列表->订单列表各个界面->详情
            orderPresenter.getOrderDetailsForApp(orderNum);
            EventBus.getDefault().post(new EventBean(10005));
        }
    }

    /**
     * The electronic type (402001) opens the signing screen with every stored contract field. The
     * paper type (402000) opens the contract detail screen with only order, contact, status and
     * flow number. Any other type opens nothing.
     */
    public void goToContract(String contractTypeId) {
        if ("402001".equals(contractTypeId)) {//电子合同
            Intent intent = new Intent(OrderProductDetailActivity.this, SignEleContractActivity.class);
            intent.putExtra("orderNo", orderNum);
            intent.putExtra("phone", userPhone);
            intent.putExtra("nickName", userNickName);
            intent.putExtra("reviAddress", userAddress);
            intent.putExtra("orderStatus", listOrderStatus);
            intent.putExtra("contractFlowNum", contractFlowNum);

            intent.putExtra("contractSignStatus", contractSignStatus);
            intent.putExtra("custContSignTime", custContSignTime);
            intent.putExtra("platContSignTime", platContSignTime);
            intent.putExtra("platArchiveTime", platArchiveTime);
            intent.putExtra("termnContTime", termnContTime);
            intent.putExtra("termnContRemark", termnContRemark);

            intent.putExtra("contractType", contractTypeId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("eSignedUrl", eSignedUrl);
            startActivityForResult(intent, 101);
        } else if ("402000".equals(contractTypeId)) {//纸质
            Intent intent = new Intent(OrderProductDetailActivity.this, ContactDetailInfoActivity.class);
            intent.putExtra("orderNo", orderNum);
            intent.putExtra("phone", userPhone);
            intent.putExtra("nickName", userNickName);
            intent.putExtra("reviAddress", userAddress);
            intent.putExtra("orderStatus", listOrderStatus);
            intent.putExtra("contractFlowNum", contractFlowNum);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * A null response leaves all contract fields as they were. eSignedUrl changes only when a
     * sign-flow object is present, so an earlier URL survives a response without one.
     */
    public void getContractTypeSuccess(Object data) {
        OrderContractInfoBean orderContractInfoBean = (OrderContractInfoBean) data;
        if (orderContractInfoBean != null) {
            contractTypeId = orderContractInfoBean.getContType();
            contractFlowNum = orderContractInfoBean.getContSignId();
            contractSignStatus = orderContractInfoBean.getContSta();
            custContSignTime = orderContractInfoBean.getCustContSignTime();
            platContSignTime = orderContractInfoBean.getPlatContSignTime();
            platArchiveTime = orderContractInfoBean.getPlatArchiveTime();
            termnContTime = orderContractInfoBean.getTermnContTime();
            termnContRemark = orderContractInfoBean.getTermnContRemark();
            OrderContractInfoBean.CustSignFlwBean custSignFlw = orderContractInfoBean.getCustSignFlw();
            if (custSignFlw != null) {
                eSignedUrl = custSignFlw.getSignUrl();
            }
        }
    }

    /**
     * Navigation happens only when the response text is exactly "true"; empty text or the literal
     * "null" is ignored. The contract type comes from the presenter's echo of the choice, and
     * types other than the two known codes do nothing.
     */
    public void changeContractSuccess(Object data, String contractTypeId) {
        String changeContractResult = (String) data;
        if (!TextUtils.isEmpty(changeContractResult) && !"null".equals(changeContractResult)) {
            if ("true".equals(changeContractResult)) {
                //是否已经更改过
                if ("402001".equals(contractTypeId)) {
                    //去电子签章合同
                    goToContract(contractTypeId);
                } else if ("402000".equals(contractTypeId)) {
                    //去纸质合同
                    goToContract(contractTypeId);
                }
            }
        }
    }

    /**
     * Unregistering balances the register in initView, so the per-second events stop reaching this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
