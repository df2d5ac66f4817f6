/*
 * Shows one order's action record: the order number, a coloured status label, and a step timeline
 * in a RecyclerView driven by OrderTimeLineAdapter. initView reads the order's data from the
 * launching Intent, builds the adapter and asks OrderPresenter for the action record. initData
 * then sets the label, requests instalment info and the version-contract list, and wires the
 * adapter's step clicks. The public success and failure methods fill the shared fields
 * (actionRecordBean, instOrderBeanList, timeList, versionListBeanList) and push them into the
 * adapter. Contract, payment-proof and version-contract screens open from the timeline, and a
 * RESULT_OK from any request-100 child closes this page with RESULT_OK.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ActionRecordBean;
import com.pelvania.xiangwuAd.bean.AdverstBean;
import com.pelvania.xiangwuAd.bean.FenQiLineBean;
import com.pelvania.xiangwuAd.bean.InstOrderBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.bean.VersionContractListBean;
import com.pelvania.xiangwuAd.view.order.adapter.OrderTimeLineAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CheckContractDialog;
import com.pelvania.xiangwuAd.widget.ContractTipsDialog;
import com.pelvania.xiangwuAd.widget.VersionContractTipsDialog;
import com.pelvania.xiangwuAd.widget.WordTipsDialog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are written by one method and read by a later, separately triggered one, so the
 * values a step sees depend on which responses have already arrived.
 */
public class ActionRecordActivity extends BaseTitleBarActivity {

    @BindView(R.id.recycler_order_timeline)
    public RecyclerView recyclerOrderTimeLine;

    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;

    @BindView(R.id.tv_ordermanage_status)
    public TextView tv_ordermanage_status;

    private Intent intent;
    private String orderNo = "";
    private String orderStatus = "";

    /**
     * Titles for the five-row timeline built by setTimeLineData; each row's rules are chosen by
     * its index in this array, so reordering it changes which rule applies to which title.
     */
    private String[] timeLineStr = {"提交订单", "签合同", "支付","支付确认", "广告投放"};
    /**
     * Titles for the instalment timeline in getInstOk: the first two become fixed rows, one
     * payment row per instalment follows, and the last title is appended at the end.
     */
    private String[] timeLineStr2 = {"提交订单", "签合同",  "广告投放"};
    private OrderPresenter orderPresenter;
    private OrderTimeLineAdapter orderTimeLineAdapter;

    private ActionRecordBean actionRecordBean;
    private OrderProductDetailBean orderDetailBean;

    /**
     * Taken from the "paymentListBean" extra and handed to the adapter only once, when it is
     * constructed.
     */
    private List<OrderProductDetailBean.OrderProductList.PaymentRecordList> paymentRecordList;
    /**
     * Both timeline builders clear and refill this list before passing it to the adapter through
     * notifyDate2 or notifyDate3.
     */
    private List<FenQiLineBean> timeList = new ArrayList<>();
    //分期标识
    private String isInst = "";
    //分期订单信息
    private List<InstOrderBean> instOrderBeanList = new ArrayList<>();

    /**
     * Passed unchanged as an argument to notifyDate2.
     */
    private int pos = 0;
    private int timeLinePos = 0;

    private CheckContractDialog checkContractDialog;

    private ContractTipsDialog contractTipsDialog;

    private VersionContractTipsDialog versionContractTipsDialog;

    //选择版约请求参数
    private List<VersionContractListBean.VersionListBean> versionListBeanList = new ArrayList<>();
    private String prodId = "";

    //用于请求合同id签名
    private String userPhone = "";
    private String userNickName = "";
    private String userAddress = "";

    //type=402001(电子合同) type=402000(纸质合同)
    private String contractTypeId = "";
    private String contractFlowNum = "";

    //签署状态
    private String contractSignStatus = "";
    //客户签署时间
    private String custContSignTime = "";
    //平台签署时间
    private String platContSignTime = "";

    //平台归档时间
    private String platArchiveTime = "";
    private String termnContTime = "";
    private String termnContRemark = "";

    private String orderId;
    //电子合同链接
    private String eSignedUrl;

    @Override
    protected int getLayoutResource() {
        // Layout that holds the timeline RecyclerView and the two header TextViews bound above.
        return R.layout.activity_action_record;
    }

    /**
     * Uses orderNo, orderStatus and orderTimeLineAdapter, which initView sets, so initView must
     * run before this method.
     */
    @Override
    protected void initData() {
        tv_order_num.setText("订单编号 "+orderNo);
        // A null or empty status shows "--". A non-empty code matching no branch leaves the
        // label's text and colour as they are. Codes 210007, 210008, 210010, 210011 and 210017 are
        // drawn in the red colour; every other matched code uses the blue one.
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("210000")) {
                tv_ordermanage_status.setText("待签合同");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210001")) {
                tv_ordermanage_status.setText("待支付");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210002")) {
                tv_ordermanage_status.setText("部分支付(分期)");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210003")) {
                tv_ordermanage_status.setText("已付款");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210004")) {
                tv_ordermanage_status.setText("订单待审核");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210005")) {
                tv_ordermanage_status.setText("订单审核中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210006")) {
                tv_ordermanage_status.setText("合同审核中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210007")) {
                tv_ordermanage_status.setText("订单审核不通过");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
            } else if (orderStatus.equals("210008")) {
                tv_ordermanage_status.setText("订单已取消");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
            } else if (orderStatus.equals("210009")) {
                tv_ordermanage_status.setText("支付确认中");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
            } else if (orderStatus.equals("210010")) {
                tv_ordermanage_status.setText("支付失败");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
            } else if (orderStatus.equals("210017")) {
                tv_ordermanage_status.setText("订单超时取消");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
            } else if (orderStatus.equals("210011")) {
                tv_ordermanage_status.setText("合同待签收");
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_FC0001));
            } else if (orderStatus.equals("210012")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("付款申请中");
            } else if (orderStatus.equals("210013")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("待执行");
            } else if (orderStatus.equals("210014")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("投放中");
            } else if (orderStatus.equals("210015")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("已关闭");
            } else if (orderStatus.equals("210016")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("已完成");
            }else if (orderStatus.equals("210018")) {
                tv_ordermanage_status.setTextColor(getResources().getColor(R.color.color_1A66FF));
                tv_ordermanage_status.setText("订单已变更");
            }
        } else {
            tv_ordermanage_status.setText("--");
        }
        //请求分期订单信息
        orderPresenter.getInstOrderInfo2(orderNo);
        // The adapter was created in initView with an empty timeList; rows appear once
        // timeInfoSuccess or getInstOk fills the list and notifies it.
        recyclerOrderTimeLine.setAdapter(orderTimeLineAdapter);
        // Each callback reads fields as they stand at click time, so the outcome depends on which
        // responses have already arrived.
        orderTimeLineAdapter.setOnTimeLineStepClickListener(new OrderTimeLineAdapter.OnTimeLineStepClickListener() {
            @Override
            public void OnCheckContractClick() {
                //type=402001(电子合同) type=402000(纸质合同)
                if ("0".equals(contractTypeId)) {
                    // Type "0" opens the chooser. Its confirmed choice goes through
                    // changeContractTypeInfo2 and comes back in changeContractSuccess. A null or
                    // unmatched type does nothing.
                    showContractTipsDialog();
                } else if ("402001".equals(contractTypeId)) {
                    //电子合同
                    goToContract("402001");
                } else if ("402000".equals(contractTypeId)) {
                    //纸质合同
                    goToContract("402000");
                }
            }

            // Request code 100 makes onActivityResult close this page when the proof list returns
            // RESULT_OK.
            @Override
            public void OnPayProveClick(Integer tranNumId,String payStatus,String currentMoney) {
                //查看支付凭证
                Intent intent = new Intent(ActionRecordActivity.this, CheckPayProveListActivity.class);
                intent.putExtra("tranNumId", tranNumId);
                intent.putExtra("payStatus", payStatus);
                intent.putExtra("orderNum",orderNo);
                intent.putExtra("orderDetailBean",orderDetailBean);
                intent.putExtra("currentMoney",currentMoney);
                intent.putExtra("isInst",isInst);
                startActivityForResult(intent, 100);
            }

            // Until getVersionContractSuccess stores a non-empty list, including when the request
            // fails, the dialog opens in mode 0.
            @Override
            public void OnVersionContractClick() {
                //查看版约
                if (versionListBeanList != null && versionListBeanList.size() > 0) {
                    showTipsDialog(1);
                } else {
                    showTipsDialog(0);
                }
            }
        });

        Log.e("TAG000","详情页产品id"+prodId);
        // Empty first argument, product id from initView, page 1 with 10 rows.
        // getVersionContractSuccess keeps the returned list for the version-contract click.
        orderPresenter.getVersionContractInfo2("", prodId, 1, 10);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field because initView, initData, the dialogs and the callbacks all issue
        // their requests through this same presenter.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    /**
     * getStringExtra returns null for any absent key, so each missing extra replaces that field's
     * empty-string default with null.
     */
    @Override
    protected void initView() {
        setPageTitle("操作记录");
        setLeftImageClick(true);
        intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNum");
            orderStatus = intent.getStringExtra("orderSta");
            isInst = intent.getStringExtra("isInst");
            orderDetailBean = (OrderProductDetailBean) intent.getSerializableExtra("orderDetailBean");
            if (orderDetailBean != null) {
                //取产品id用于查询版约
                if (orderDetailBean.orderDetailsForAppRespList != null && orderDetailBean.orderDetailsForAppRespList.size() > 0) {
                    // Only the first product's id is used for the version-contract query; with no
                    // product list, prodId keeps its empty default.
                    prodId = orderDetailBean.orderDetailsForAppRespList.get(0).prodId;
                }
            }
            // Unchecked cast of the serialized list; a missing extra gives null, which is passed
            // to the adapter as is.
            paymentRecordList = (List<OrderProductDetailBean.OrderProductList.PaymentRecordList>) intent.getSerializableExtra("paymentListBean");
            userPhone = intent.getStringExtra("phone");
            userNickName = intent.getStringExtra("nickName");
            userAddress = intent.getStringExtra("reviAddress");
            contractTypeId = intent.getStringExtra("contractTypeId");
            // contractFlowNum is read from the "contractFlowNum" extra; it is what gets sent to
            // changeContractTypeInfo2 and forwarded as "contractFlowNum".
            contractFlowNum = intent.getStringExtra("contractFlowNum");
            contractSignStatus = intent.getStringExtra("contractSignStatus");
            custContSignTime = intent.getStringExtra("custContSignTime");
            platContSignTime = intent.getStringExtra("platContSignTime");
            platArchiveTime = intent.getStringExtra("platArchiveTime");
            termnContTime = intent.getStringExtra("termnContTime");
            termnContRemark= intent.getStringExtra("termnContRemark");
            orderId = intent.getStringExtra("orderId");
            eSignedUrl = intent.getStringExtra("eSignedUrl");
        }
        orderStatus.equals("210008");

        // Asynchronous; when the record arrives, timeInfoSuccess stores it and builds or updates
        // the timeline.
        orderPresenter.getActionRecordInfo(orderNo);

        recyclerOrderTimeLine.setLayoutManager(new LinearLayoutManager(this));
        // actionRecordBean is still null at this point; the record reaches the adapter later
        // through updateTime.
        orderTimeLineAdapter = new OrderTimeLineAdapter(this, timeList, orderStatus, actionRecordBean, paymentRecordList);
    }


    /**
     * Builds one FenQiLineBean per timeLineStr title. When step i is reached, currentStatus is set
     * to i + 1, except the last step; stepStatus and isConfirm add extra markers for the adapter.
     * Trace for "210009": row 0 gets 1, row 1 gets 2 with isConfirm, row 2 gets 3 with isConfirm,
     * row 3 gets 4 only if payDateTime has entries, and row 4 keeps its default.
     */
    public void setTimeLineData() {
        timeList.clear();
        for (int i = 0; i < timeLineStr.length; i++) {
            FenQiLineBean fenQiLineBean0 = new FenQiLineBean();
            fenQiLineBean0.title = timeLineStr[i];
            if (i == 0) {
                // 210015 and 210018 are not listed, so for them the first step counts as reached
                // only when the record has an orderTime.
                if (orderStatus.equals("210000") || orderStatus.equals("210001") || orderStatus.equals("210002") || orderStatus.equals("210003") || orderStatus.equals("210004") || orderStatus.equals("210005") || orderStatus.equals("210006") || orderStatus.equals("210007") || orderStatus.equals("210008") || orderStatus.equals("210017") || orderStatus.equals("210009") || orderStatus.equals("210010") || orderStatus.equals("210011") || orderStatus.equals("210012") || orderStatus.equals("210013") || orderStatus.equals("210014") || orderStatus.equals("210016")) {
                    fenQiLineBean0.currentStatus = 1;
                } else {
                    if (actionRecordBean != null && !TextUtils.isEmpty(actionRecordBean.orderTime)) {
                        fenQiLineBean0.currentStatus = 1;
                    }
                }
            } else if (i == 1) {
                //签署合同
                if (orderStatus.equals("210006")) {
                    // 210006 marks the contract step reached without isConfirm.
                    fenQiLineBean0.currentStatus = 2;
                } else if (orderStatus.equals("210000")) {
                    fenQiLineBean0.currentStatus = 2;
                    // Waiting for signature: the contract step is reached and also carries
                    // stepStatus 1003.
                    fenQiLineBean0.stepStatus = 1003;
                } else if (orderStatus.equals("210001") || orderStatus.equals("210002") || orderStatus.equals("210003") || orderStatus.equals("210009") || orderStatus.equals("210010") || orderStatus.equals("210011") || orderStatus.equals("210012") || orderStatus.equals("210013") || orderStatus.equals("210014") || orderStatus.equals("210016")) {
                    fenQiLineBean0.currentStatus = 2;
                    fenQiLineBean0.isConfirm = true;
                }else if (orderStatus.equals("210008") || orderStatus.equals("210017")){
                    // For cancelled or timed-out orders, the contract step shows as confirmed only
                    // when the first product has a signTime.
                    if(orderDetailBean!=null && orderDetailBean.orderDetailsForAppRespList!=null && orderDetailBean.orderDetailsForAppRespList.size()>0 && !TextUtils.isEmpty(orderDetailBean.orderDetailsForAppRespList.get(0).signTime)){
                        fenQiLineBean0.currentStatus = 2;
                        fenQiLineBean0.isConfirm = true;
                    }
                }
            } else if (i == 2) {
                //支付
                if (orderStatus.equals("210009")) {
                    fenQiLineBean0.currentStatus = 3;
                    fenQiLineBean0.isConfirm = true;
                } else if (orderStatus.equals("210010")) {
                    fenQiLineBean0.currentStatus = 3;
                    fenQiLineBean0.stepStatus = 1003;
                } else if (orderStatus.equals("210001")) {
                    fenQiLineBean0.currentStatus = 3;
                    fenQiLineBean0.stepStatus = 1004;
                } else {
                    // Every other status is decided by the first payDateTime entry: a non-empty
                    // payTime marks the payment step reached and confirmed.
                    if (actionRecordBean != null && actionRecordBean.payDateTime != null && actionRecordBean.payDateTime.size() > 0 && !TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payTime)) {
                        fenQiLineBean0.currentStatus = 3;
                        fenQiLineBean0.isConfirm = true;
                    } else if(orderStatus.equals("210008") || orderStatus.equals("210017")){
                        if(actionRecordBean != null &&  actionRecordBean.payDateTime != null && actionRecordBean.payDateTime.size() > 0 && !TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payTime)){
                            fenQiLineBean0.currentStatus = 3;
                        }
                    }
                }
            } else if (i == 3) {
                //支付确认
                if (actionRecordBean != null && actionRecordBean.payDateTime != null && actionRecordBean.payDateTime.size() > 0) {
                    // Row 3 can only be marked when the record has at least one payDateTime entry;
                    // otherwise it keeps its default.
                    if (orderStatus.equals("210009")) {
                        fenQiLineBean0.currentStatus = 4;
                    } else if (orderStatus.equals("210008") || orderStatus.equals("210017")) {
                        if (!TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payConfirmTime)) {
                            fenQiLineBean0.currentStatus = 4;
                        }
                    }else if (orderStatus.equals("210010")) {
                        fenQiLineBean0.currentStatus = 4;
                    } else {
                        // Remaining statuses mark payment confirmation only when the first entry
                        // has a payConfirmTime, adding stepStatus 1007.
                        if (!TextUtils.isEmpty(actionRecordBean.payDateTime.get(0).payConfirmTime)) {
                            fenQiLineBean0.currentStatus = 4;
                            fenQiLineBean0.stepStatus = 1007;
                        }
                    }
                }
            } else if (i == 4) {
                if (orderStatus.equals("210003")) {
                    // The last row gets 1004 here rather than an index-based value, and only for
                    // status 210003.
                    fenQiLineBean0.currentStatus = 1004;
                }
            }
            // Every index adds a row, so the list always holds five entries even when no rule
            // matched.
            timeList.add(fenQiLineBean0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child started here uses request code 100. Only RESULT_OK passes the result back
        // and closes this page; any other result leaves it open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public void getVersionContractSuccess(BaseResultBean version) {
        // A null response keeps whatever list was stored before.
        if (version == null) {
            return;
        }
        VersionContractListBean contractListBean = (VersionContractListBean) version.getData();
        if (contractListBean != null) {
            // May store null; the version-contract click treats null like an empty list and opens
            // mode 0.
            versionListBeanList = contractListBean.list;
        }
    }

    /**
     * Leaves versionListBeanList as it was, so the version-contract click keeps showing mode 0
     * until a list arrives.
     */
    public void getVersionContractFailure(String msg) {

    }

    /*获取操作记录成功*/
    public void timeInfoSuccess(Object o) {
        // This response and getInstOk can arrive in either order. If the record comes first on an
        // instalment order, the five-row list built here is replaced when getInstOk rebuilds the
        // timeline.
        actionRecordBean = (ActionRecordBean) o;
        // An instalment timeline that getInstOk already built stays; the record only adds its times.
        if (!"137000".equals(isInst) || instOrderBeanList == null || instOrderBeanList.isEmpty()) {
            setTimeLineData();
        }
        // Runs whether or not the rows were rebuilt, so the adapter always receives the latest
        // record times.
        orderTimeLineAdapter.updateTime(actionRecordBean);
    }

    /**
     * Only the literal string "true" opens a contract page. Null, empty, "null" and any other
     * value do nothing. Both type branches call goToContract with the same argument, and any other
     * type is ignored.
     */
    public void changeContractSuccess(Object o, String contractType) {
        String o1 = (String) o;
        if (TextUtils.isEmpty(o1) || "null".equals(o1)) {

        } else if ("true".equals(o1)) {
            if ("402001".equals(contractType)) {
                //电子合同
                goToContract(contractType);
            } else if ("402000".equals(contractType)) {
                //纸质合同
                goToContract(contractType);
            }
        }
    }

    /**
     * Leaves actionRecordBean null, so steps that depend on the record stay unmarked.
     */
    public void timeInfoFailure(String msg) {

    }

    /*查看合同点击回调接口*/
    public void checkContractSuccess(String msg) {
        // A non-empty message is handed to CheckContractDialog; an empty one shows a retry toast
        // instead.
        if (!TextUtils.isEmpty(msg)) {
            checkContractDialog = new CheckContractDialog(this, msg);
            checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
        } else {
            ToastUtils.show("数据异常，请稍后重试~");
        }
    }

    /*查看合同、签署合同失败的回调*/
    public void checkContractFailure(String msg) {
        ToastUtils.show(msg);
    }

    public void getInstFailure(String msg) {
        // The advertising-status request is still made, so getStatusOK runs with instOrderBeanList
        // at its previous value, initially empty.
        orderPresenter.getAdveristStatus(orderNo);
    }


    public void getInstOk(Object o) {
        // Assigned before getAdveristStatus is called, so getStatusOK, which runs after this
        // assignment, sees the instalment list.
        instOrderBeanList = (List<InstOrderBean>) o;
        orderPresenter.getAdveristStatus(orderNo);

        //设置时间轴状态
        if ("137000".equals(isInst)) {
            // With N instalments the timeline has N + 3 rows. Example, N = 3: 提交订单, 签合同, 支付 (第一期),
            // 支付 (第二期), 支付 (第三期), 广告投放.
            if (instOrderBeanList != null && instOrderBeanList.size() > 0) {
                timeList.clear();
                for (int i = 0; i < timeLineStr2.length - 1; i++) {
                    FenQiLineBean lineBean = new FenQiLineBean();
                    lineBean.title = timeLineStr2[i];
                    if (i == 0) {
                        // Unlike setTimeLineData, 210000 is not listed here, so for it the first
                        // step depends on the record's orderTime.
                        if (orderStatus.equals("210001") || orderStatus.equals("210002") || orderStatus.equals("210003") ||
                                orderStatus.equals("210004") || orderStatus.equals("210005") || orderStatus.equals("210006") ||
                                orderStatus.equals("210007") || orderStatus.equals("210008") || orderStatus.equals("210017") || orderStatus.equals("210009") || orderStatus.equals("210010") || orderStatus.equals("210011") || orderStatus.equals("210012") || orderStatus.equals("210013")
                                || orderStatus.equals("210014") || orderStatus.equals("210016")) {
                            lineBean.currentStatus = 1;
                        } else {
                            if (actionRecordBean != null && !TextUtils.isEmpty(actionRecordBean.orderTime)) {
                                lineBean.currentStatus = 1;
                            }
                        }
                    } else if (i == 1) {
                        //签署合同
                        if (orderStatus.equals("210006")) {
                            lineBean.currentStatus = 2;
                        }else if (orderStatus.equals("210001") || orderStatus.equals("210002")
                                || orderStatus.equals("210003") || orderStatus.equals("210009") || orderStatus.equals("210010") ||
                                orderStatus.equals("210011") || orderStatus.equals("210012") || orderStatus.equals("210013")
                                 || orderStatus.equals("210014") || orderStatus.equals("210016")) {
                            lineBean.currentStatus = 2;
                            lineBean.isConfirm = true;
                        } else if (orderStatus.equals("210008") || orderStatus.equals("210017")) {
                            // The outer check already guarantees a non-empty list, so cancelled
                            // and timed-out instalment orders always show a confirmed contract
                            // step.
                            if(instOrderBeanList!=null && instOrderBeanList.size()>0){
                                lineBean.currentStatus = 2;
                                lineBean.isConfirm = true;
                            }
                        }
                    }
                    timeList.add(lineBean);
                }

                for (int i = 0; i < instOrderBeanList.size(); i++) {
                    // Instalment index 1-based and in Chinese numerals: i = 0 gives "一", i = 9
                    // gives "十", i = 10 gives "十一".
                    String s = numberToChinese(i + 1);
                    FenQiLineBean lineBean = new FenQiLineBean();
                    lineBean.title = "支付 (第" + s + "期)";
                    // pos 1002 tags the row as an instalment payment row for the adapter.
                    lineBean.pos = 1002;
                    if (orderStatus.equals("210010")) {
                        // Status 210010 gives every instalment row the same status, 296010,
                        // whatever each instalment's own paySta is.
                        lineBean.currentStatus = 296010;
                    } else {
                        if (!TextUtils.isEmpty(instOrderBeanList.get(i).paySta)) {
                            // The paySta text becomes the row's numeric status; an empty paySta
                            // leaves the default.
                            lineBean.currentStatus = Integer.valueOf(instOrderBeanList.get(i).paySta);
                        }
                    }
                    timeList.add(lineBean);
                }

                //广告投放
                FenQiLineBean lineBean0 = new FenQiLineBean();
                // The advertising step is always the last row, whatever the number of instalments.
                lineBean0.title = timeLineStr2[timeLineStr2.length - 1];
                timeList.add(lineBean0);
            }
        }

        if("137000".equals(isInst)){
            // Instalment orders always take this path, even when the list was not rebuilt above;
            // timeList then holds whatever an earlier build left in it.
            orderTimeLineAdapter.notifyDate2(timeList, 0, pos, instOrderBeanList);
        }else{
            orderTimeLineAdapter.notifyDate3(timeList,instOrderBeanList);
        }
    }

    //返回汉字的数组标题
    public static String numberToChinese(int number) {
        // Zero is answered directly because the loop below would otherwise return an empty string.
        if (number == 0) return "零";

        String chnStr = "";
        boolean needZero = false;
        int unitPos = 0;
        // Takes four-digit sections from lowest to highest, converts each with sectionTrans and
        // adds 万 or 亿. An int has at most three sections, so weight_units is never overrun. A
        // negative number skips the loop and returns an empty string.
        while (number > 0) {
            int section = number % 10000;

            // needZero comes from the lower section just handled. Example 10005: section 5 gives
            // "五" and sets needZero; the next section prepends "零" and then "一万", giving "一万零五".
            if (needZero) {
                chnStr = nums[0] + chnStr;
            }

            String sectionStr = sectionTrans(section);
            if (section != 0) {
                sectionStr = sectionStr + weight_units[unitPos];
            }

            chnStr = sectionStr + chnStr;

            // A non-zero section below 1000 has leading zeros that sectionTrans does not write, so
            // the next higher section must be followed by one 零.
            needZero = section < 1000 && section > 0;

            number = number / 10000;
            unitPos++;
        }

        // Drops the leading 一 from short results: 10 gives "一十" and becomes "十", 12 gives "一十二"
        // and becomes "十二".
        if ((chnStr.length() == 2 || chnStr.length() == 3) && chnStr.contains("一十")) {
            chnStr = chnStr.substring(1, chnStr.length());
        }
        // Longer results that start with 一十 keep their tail: 110000 gives "一十一万" and becomes
        // "十一万".
        if (chnStr.indexOf("一十") == 0) {
            chnStr = chnStr.replaceFirst("一十", "十");
        }
        return chnStr;
    }

    private static String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String[] pos_units = {"", "十", "百", "千"};// 个十百千
    private static String[] weight_units = {"", "万", "亿"};

    /**
     * Reads the digits from least to most significant and prepends each non-zero digit with its
     * place unit. zero starts at 1, so trailing zeros add nothing, and a run of inner zeros adds a
     * single 零. Example 1005: "五", then "零五", the next zero is skipped, then "一千零五". Zero returns
     * an empty string.
     */
    public static String sectionTrans(int section) {
        StringBuilder chnStr = new StringBuilder();

        int unitPos = 0;// 权位
        int zero = 1;
        while (section > 0) {
            int v = section % 10; // 取数值

            if (v == 0) {
                if (zero == 0) { // 需要补零的情况
                    chnStr.insert(0, nums[0]); // 插“零”
                    zero = 1; // 连续的零只插一次
                }
            } else {
                zero = 0;
                chnStr.insert(0, pos_units[unitPos]); // 插权
                chnStr.insert(0, nums[v]); // 插数值
            }

            unitPos++;// 下一权位
            section /= 10;
        }

        return chnStr.toString();
    }

    /*查看广告投放状态的回调*/
    public void getStatusOK(Object o) {
        // advertising "1" always sends 1001 whatever the order status; any value other than "0" or
        // "1" leaves the adapter unchanged.
        AdverstBean bean = (AdverstBean) o;
        String addStatus = bean.advertising;
        //根据是否广告投放为0、1来区分时间轴状态
        if ("0".equals(addStatus)) {
            // With advertising "0" the code depends on the status: 1004 for 210002 or 210003, 1005
            // for 210009, and 1006 for cancelled or timed-out orders that have instalment data.
            // Any other status sends nothing.
            if (orderStatus.equals("210002") || orderStatus.equals("210003")) {
                orderTimeLineAdapter.notifyDate("1004");
            } else if (orderStatus.equals("210009")) {
                orderTimeLineAdapter.notifyDate("1005");
            } else if (orderStatus.equals("210008") || orderStatus.equals("210017")) {
                if (instOrderBeanList != null && instOrderBeanList.size() > 0) {
                    orderTimeLineAdapter.notifyDate("1006");
                }
            }
        } else if ("1".equals(addStatus)) {
            orderTimeLineAdapter.notifyDate("1001");
        }
    }

    /*弹框选择电子、纸质合同*/
    private void showContractTipsDialog() {
        // The chooser only asks the presenter to change the type after a confirmation dialog; the
        // contract page opens later, from changeContractSuccess.
        contractTipsDialog = new ContractTipsDialog(this);
        contractTipsDialog.show(getSupportFragmentManager(), contractTipsDialog.getTag());
        contractTipsDialog.setOnClickLisenter(new ContractTipsDialog.OnContractClickListener() {
            @Override
            public void eleClick(String type) {
                //电子合同
                WordTipsDialog wordTipsDialog = new WordTipsDialog(ActionRecordActivity.this, "尊敬的客户，选择一种合同类型后。本次合同签署，就不可以更改类型了。请问您是否确定选择？", true);
                wordTipsDialog.show(getSupportFragmentManager(), wordTipsDialog.getTag());
                wordTipsDialog.setOnClickListener(new WordTipsDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        wordTipsDialog.dismissDialog();
                    }

                    @Override
                    public void confirmClick(String content) {
                        wordTipsDialog.dismissDialog();
                        // Electronic type 402001 with the current contractFlowNum;
                        // changeContractSuccess will receive this type back.
                        orderPresenter.changeContractTypeInfo2("402001", contractFlowNum);
                    }
                });
            }

            @Override
            public void paperClick(String type) {
                //纸质合同
                WordTipsDialog wordTipsDialog = new WordTipsDialog(ActionRecordActivity.this, "尊敬的客户，选择一种合同类型后。本次合同签署，就不可以更改类型了。请问您是否确定选择？", true);
                wordTipsDialog.show(getSupportFragmentManager(), wordTipsDialog.getTag());
                wordTipsDialog.setOnClickListener(new WordTipsDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        wordTipsDialog.dismissDialog();
                    }

                    @Override
                    public void confirmClick(String content) {
                        wordTipsDialog.dismissDialog();
                        // Paper type 402000; otherwise the same flow as the electronic choice.
                        orderPresenter.changeContractTypeInfo2("402000", contractFlowNum);
                    }
                });

            }
        });
    }

    /*弹框查看版约*/
    private void showTipsDialog(int i) {
        // Mode 1 when a version-contract list exists, 0 otherwise. In either mode the left button
        // opens VersionContractActivity for prodId, and the right button only closes the dialog.
        versionContractTipsDialog = new VersionContractTipsDialog(this, i);
        versionContractTipsDialog.show(getSupportFragmentManager(), versionContractTipsDialog.getTag());
        versionContractTipsDialog.setOnClickLisenter(new VersionContractTipsDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                Intent intent = new Intent(ActionRecordActivity.this, VersionContractActivity.class);
                intent.putExtra("prodId", prodId);
                startActivity(intent);
                versionContractTipsDialog.dismissDialog();
            }

            @Override
            public void rightButton() {
                versionContractTipsDialog.dismissDialog();
            }
        });
    }

    /*type=402001(电子合同) type=402000(纸质合同)*/
    private void goToContract(String contractType) {
        // The electronic page receives the full set of signing extras, including times, remark,
        // order id and signed URL; the paper page receives only the first six. Both use request
        // code 100, so a RESULT_OK from either also closes this page.
        if ("402001".equals(contractType)) {
            //电子合同
            Intent intent = new Intent(this, SignEleContractActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("phone", userPhone);
            intent.putExtra("nickName", userNickName);
            intent.putExtra("reviAddress", userAddress);
            //合同流水号
            intent.putExtra("contractFlowNum", contractFlowNum);
            //签署状态
            intent.putExtra("contractSignStatus", contractSignStatus);
            //客户签署时间
            intent.putExtra("custContSignTime", custContSignTime);
            //平台签署时间
            intent.putExtra("platContSignTime", platContSignTime);
            //平台归档时间
            intent.putExtra("platArchiveTime", platArchiveTime);
            intent.putExtra("termnContTime", termnContTime);
            intent.putExtra("termnContRemark", termnContRemark);

            intent.putExtra("contractType",contractType);
            intent.putExtra("orderId",orderId);
            intent.putExtra("eSignedUrl",eSignedUrl);
            startActivityForResult(intent, 100);
        } else if ("402000".equals(contractType)) {
            //纸质合同
            Intent intent = new Intent(this, ContactDetailInfoActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("phone", userPhone);
            intent.putExtra("nickName", userNickName);
            intent.putExtra("reviAddress", userAddress);
            intent.putExtra("contractFlowNum", contractFlowNum);
            intent.putExtra("contractSignStatus", contractSignStatus);
            startActivityForResult(intent, 100);
        }
    }
}
