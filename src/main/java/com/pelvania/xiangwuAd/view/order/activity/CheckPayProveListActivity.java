/*
 * Shows the payment proofs for one order payment and lets the user add, delete and submit new
 * ones. On start it reads the order, transaction id, amount due and review status from the
 * launching intent. It then asks OrderPresenter for the proofs already stored for that transaction
 * and for the order's installment info, and the presenter answers through the public success and
 * failure callbacks. Proofs added on UpLoadPayProveActivity come back as EventBus events and are
 * kept in two local lists, while proofs from the server are kept in payProveList. Submitting sums
 * the local amounts and uploads only when no server proofs are listed and the sum equals the
 * amount due.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.CheckPayProveBean;
import com.pelvania.xiangwuAd.bean.InstOrderBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.view.order.adapter.CheckPayProveListAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the swipe listener of the adapter's rows in initView, so it can track which row
 * has its delete button open and close it before navigating or deleting.
 */
public class CheckPayProveListActivity extends BaseTitleBarActivity implements RemoveDeleteLayout.OnItemStateChangedListener{
    @BindView(R.id.toolbar_left)
    public ImageView leftImage; //返回图标
    @BindView(R.id.linear_content_warp)
    public RelativeLayout linear_content_warp;
    @BindView(R.id.recycler_prove)
    public RecyclerView recycler_prove;         //支付凭证列表
    @BindView(R.id.linear_empty_wrap)
    public LinearLayout linear_empty_wrap;
    @BindView(R.id.iv_upload_prove)
    public ImageView iv_upload_prove;           //点击上传支付凭证
    @BindView(R.id.linear_prove_wrap)
    public LinearLayout linear_prove_wrap;      //凭证布局
    @BindView(R.id.iv_prove_status)
    public ImageView iv_prove_status;           //凭证审核状态
    @BindView(R.id.tv_upload)
    public TextView tv_upload;    //提交

    @BindView(R.id.rel_addprove_title)
    public RelativeLayout rel_addprove_title;   //继续添加支付凭证layout

    @BindView(R.id.tv_continue_add_prove)
    public TextView tv_continue_add_prove;      //继续添加支付凭证

    private Intent intent;
    private OrderProductDetailBean orderDetailBean;

    /**
     * Read from the tranNumId extra with 0 as the default; when it is 0, no stored proofs are
     * fetched and the empty layout shows.
     */
    private Integer transNumId;     //交易流水号

    /**
     * Cleared and refilled in initData, so it holds at most the one id sent to checkPayProve.
     */
    private List<Integer> tranJnlId = new ArrayList<>();        //交易流水号
    private CheckPayProveBean localPayBean;
    /**
     * Proofs shown and submitted from this screen: the ones added in this session plus, after a
     * failed payment, a copy of the server's proofs.
     */
    private List<CheckPayProveBean> localPayProveList = new ArrayList<CheckPayProveBean>();     //本地支付凭证列表
    /**
     * Holds only proofs added in this session through the upload event; when it is empty on a
     * failed payment, back leaves without a warning.
     */
    private List<CheckPayProveBean> localPayProveList2 = new ArrayList<CheckPayProveBean>();     //本地支付凭证列表2
    /**
     * Server proofs from checkPayProveSuccess; that method replaces the reference, so the adapter
     * only sees the new list through updateData.
     */
    private List<CheckPayProveBean> payProveList = new ArrayList<CheckPayProveBean>();
    private CheckPayProveListAdapter checkPayProveListAdapter;
    private SubmitServiceDialog submitServiceDialog;

    private OrderPresenter orderPresenter;

    private String orderNo = "";        //订单号
    private String fenqiNum = "";       //分期期数
    /**
     * Replaced by getInstOk; until that reply arrives, the upload screen and uploadPayInfo2 get
     * "0" here and an empty fenqiNum.
     */
    private String orinId = "0";        //订单id
    private String isInst = "";         //是否是分期订单

    private boolean isTranJnlIdAvailable = false;
    private boolean isEditProve = true; //是否可编辑

    private String shoupayMoney = "";   //当前支付金额

    private boolean isPayFailure;       //是否为付款失败
    private boolean isUploadOk;         //是否有支付凭证

    /**
     * Parsed from the currentMoney extra in initView; stays zero when the extra is missing, and a
     * non-numeric string throws NumberFormatException there.
     */
    private BigDecimal orderMoney = new BigDecimal(0);      //需要付款金额
    private BigDecimal payProveAllMoney = new BigDecimal(0);    //凭证总额

    private String proveCheckStatus = "";
    private int currentProvePosition = 0;

    /**
     * Index of the next proof that receives an image in getEncodeImgSuccess; it starts at 0 and is
     * only ever incremented.
     */
    private int currentPos = 0;
    /**
     * Row whose delete button is open, set in onMove, cleared in onUp and closed before opening
     * another screen or deleting.
     */
    private RemoveDeleteLayout mCurrentItem;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_check_payprove_list;
    }

    /**
     * Intent extra key for the upload screen: the add and upload buttons send "0", and tapping an
     * existing row sends "1".
     */
    public static final String CHECK_OR_UPLOAD = "proveType";



    /**
     * Shows the mismatch message with one button; the right button only dismisses, and the left
     * one does nothing.
     */
    private void checkMoneyWarningDialog(String money){
        submitServiceDialog = new SubmitServiceDialog(this,
                1, money);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }
        });
    }


    /**
     * Back warning: the left button ("返回") finishes this screen and drops any unsent local proofs,
     * and the right button ("取消") only closes the dialog.
     */
    private void showWarningDialog(int resId){
        submitServiceDialog = new SubmitServiceDialog(this,
                1, 1, "返回",
                "取消", resId);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                CheckPayProveListActivity.this.finishActivity();
            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }
        });
    }


    /**
     * Notice shown when submit is pressed while server proofs are listed; its button only
     * dismisses, so nothing is uploaded.
     */
    private void showWarningDialog2(int resId){
        submitServiceDialog = new SubmitServiceDialog(this, 1, resId, "确定", 2);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }
        });
    }

    /**
     * 凭证提交成功弹窗，关闭后返回结果并结束页面
     */
    private void submitProveSuccess(int resId){
        // Both buttons set RESULT_OK and finish, so the caller sees success however the dialog is
        // closed; each dialog helper overwrites submitServiceDialog, so the listener dismisses the
        // latest dialog.
        submitServiceDialog = new SubmitServiceDialog(this, 0,
                resId);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Registers with EventBus once, since registering the same subscriber twice throws. It then
     * wires the back icon, reads the launch extras and builds the list with this activity as swipe
     * listener; initData relies on the fields read here.
     */
    @Override
    protected void initView() {
        setPageTitle("上传支付凭证", false, true);
        //EventBus注册
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentItem != null) {
                    mCurrentItem.closeDel();
                }

                // On a failed payment with server proofs and nothing added in this session, the
                // screen leaves at once. Otherwise it warns whenever localPayProveList has proofs,
                // which after a failure includes the copied server proofs.
                if(isPayFailure && payProveList != null && payProveList.size() > 0
                        && localPayProveList2 != null && localPayProveList2.size() == 0){        //付款失败且没有新添加的凭证
                    CheckPayProveListActivity.this.finish();
                }else{
                    if (localPayProveList != null && localPayProveList.size() > 0){
                        showWarningDialog(R.string.prove_back_tips);
                    }else{
                        CheckPayProveListActivity.this.finish();
                    }
                }
            }
        });

        intent = getIntent();
        if(intent != null){
            // When extras are missing, tranNumId becomes 0 and the string extras become null; a
            // null currentMoney keeps orderMoney at zero.
            transNumId = intent.getIntExtra("tranNumId", 0);
            orderNo = intent.getStringExtra("orderNum");
            shoupayMoney = intent.getStringExtra("currentMoney");                   //当前支付金额
            if(shoupayMoney != null){
                orderMoney = new BigDecimal(shoupayMoney);
            }

            orderDetailBean = (OrderProductDetailBean) intent.getSerializableExtra("orderDetailBean");
            currentProvePosition = intent.getIntExtra("currentProvePos", 0);        //当前选择的支付凭证位置
            proveCheckStatus = intent.getStringExtra("payStatus");                  //当前支付的审核状态

            isInst = intent.getStringExtra("isInst");                               //是否是分期
        }

        recycler_prove.setLayoutManager(new LinearLayoutManager(this));
        recycler_prove.setNestedScrollingEnabled(false);
        // The adapter is built with the initial payProveList object; later data reaches it only
        // through updateData.
        checkPayProveListAdapter = new CheckPayProveListAdapter(this, payProveList);
        recycler_prove.setAdapter(checkPayProveListAdapter);
        checkPayProveListAdapter.setOnItemStateChangedListener(this);

        checkPayProveListAdapter.setItemClickListener(new CheckPayProveListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(final int pos, final List<CheckPayProveBean> bean) {

                // Both branches open the upload screen in view mode ("1") with the same extras;
                // only the second also closes the open row.
                if(isUploadOk){         //有支付凭证
                    Intent intent = new Intent(CheckPayProveListActivity.this, UpLoadPayProveActivity.class);
                    intent.putExtra(CHECK_OR_UPLOAD, "1");
                    intent.putExtra("fenqiNum", fenqiNum);
                    intent.putExtra("isInst", isInst);
                    intent.putExtra("orderDetailBean", orderDetailBean);
                    intent.putExtra("orderNum", orderNo);
                    CheckPayProveListActivity.this.startActivity(intent);
                }else{                  //无支付凭证
                    Intent intent = new Intent(CheckPayProveListActivity.this, UpLoadPayProveActivity.class);
                    intent.putExtra(CHECK_OR_UPLOAD, "1");
                    intent.putExtra("fenqiNum", fenqiNum);
                    intent.putExtra("isInst", isInst);
                    intent.putExtra("orderDetailBean", orderDetailBean);
                    intent.putExtra("orderNum", orderNo);
                    CheckPayProveListActivity.this.startActivity(intent);

                    if (mCurrentItem != null) {
                        mCurrentItem.closeDel();
                    }
                }

                // The tapped proof is posted 100 ms after startActivity instead of at once,
                // because a plain EventBus post reaches only subscribers registered at that
                // moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventBean(
                                30006,          //回传标志
                                bean.get(pos),                   //绑定类
                                ""));
                    }
                }, 100);
            }

            @Override
            public void OnItemDeleteClick(View view, int position) {
                if (mCurrentItem != null) {
                    mCurrentItem.closeDel();
                }
                // The list on screen is localPayProveList when it has items, otherwise
                // payProveList, and the position is resolved against it. For example, local list
                // [A, B] with position 1 gives B. An out-of-range position gives null, and nothing
                // is then removed.
                List<CheckPayProveBean> shownList = (localPayProveList != null && localPayProveList.size() > 0) ? localPayProveList : payProveList;
                CheckPayProveBean removedBean = (shownList != null && position < shownList.size()) ? shownList.get(position) : null;
                if(localPayProveList2 != null && localPayProveList2.size() > 0){
                    // The proof at this position in the shown list is removed from all three lists
                    // by identity, since the lists may hold different proofs at the same index. A
                    // list that is empty is skipped instead of throwing.
                    localPayProveList2.remove(removedBean);
                }
                if (localPayProveList != null && localPayProveList.size() > 0){
                    localPayProveList.remove(removedBean);
                }
                if(payProveList != null && payProveList.size() > 0){
                    payProveList.remove(removedBean);
                }
                // Once no local proofs remain, the screen falls back to the empty layout and hides
                // the add-more title and the submit button.
                if (localPayProveList != null && localPayProveList.size() == 0){
                    linear_content_warp.setVisibility(View.GONE);
                    linear_empty_wrap.setVisibility(View.VISIBLE);
                    rel_addprove_title.setVisibility(View.GONE);
                    tv_upload.setVisibility(View.GONE);
                }
                // The adapter always gets localPayProveList here, even when the deleted row came
                // from payProveList.
                checkPayProveListAdapter.updateData(localPayProveList);
            }
        });
    }

    /**
     * Fetches stored proofs only when an order bean arrived and the transaction id is non-zero,
     * whatever proveCheckStatus holds, by sending a one-element id list. In every other case it
     * shows the empty layout, then wires the buttons and requests installment info.
     */
    @Override
    protected void initData() {
        tranJnlId.clear();
        if(orderDetailBean != null){
            if(!"296000".equals(proveCheckStatus)){
                if(transNumId != null && transNumId != 0){
                    tranJnlId.add(transNumId); //接口接收交易流水号列表，这里只传一个
                    orderPresenter.checkPayProve(tranJnlId);
                }else{
                    linear_content_warp.setVisibility(View.GONE);
                    linear_empty_wrap.setVisibility(View.VISIBLE);
                }
            }else{
                if(transNumId != null && transNumId != 0){
                    tranJnlId.add(transNumId); //接口接收交易流水号列表，这里只传一个
                    orderPresenter.checkPayProve(tranJnlId);
                }else{
                    linear_content_warp.setVisibility(View.GONE);
                    linear_empty_wrap.setVisibility(View.VISIBLE);
                }
            }
        }else {
            linear_content_warp.setVisibility(View.GONE);
            linear_empty_wrap.setVisibility(View.VISIBLE);
        }

        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset on each tap so that sums from earlier taps do not build up.
                payProveAllMoney = new BigDecimal(0);
                /**
                 * 逻辑分析：
                 * 1、如果列表中有后台返回的数据，那么就直接弹出提示弹窗
                 * 2、否则校验本地添加的凭证金额，一致则上传
                 */

                if ((payProveList != null && payProveList.size() > 0)){       //有后台返回数据,弹出提示
                    showWarningDialog2(R.string.submit_prove_warning);
                } else if (localPayProveList != null && localPayProveList.size() > 0) {              //本地有添加的凭证，汇总金额后上传
                    // Amounts are summed as BigDecimal values, and empty amounts count as zero, so
                    // 0.1 + 0.2 compares as 0.3.
                    for (int i = 0; i < localPayProveList.size(); i++){
                        if (!TextUtils.isEmpty(localPayProveList.get(i).tranAmtVour)){
                            payProveAllMoney = payProveAllMoney.add(BigDecimal.valueOf(Double.valueOf(localPayProveList.get(i).tranAmtVour)));
                        }
                    }

                    if(orderMoney == null || "".equals(orderMoney) || "0".equals(orderMoney)){
                        ToastUtils.show("订单金额异常，请稍后再试");
                    }else{
                        // Example: amount due 100.00 and proofs of 60 and 40 sum to 100.0;
                        // compareTo ignores scale, so they match and the upload runs. Proofs of 60
                        // and 30 give 90.0 and open the mismatch dialog instead.
                        if(orderMoney.compareTo(payProveAllMoney) != 0){         //如果需要付款的金额和上传的金额不一致，那么就提示，提交凭证金额不正确
                            checkMoneyWarningDialog("本次应付金额为" + String.valueOf(orderMoney) + "，"
                                    + "您的提交凭证金额为" + StringUtils.formatMoney2(payProveAllMoney) + "，" + "请检查");
                        }else{
                            // Sends the local proofs with orinId and fenqiNum from getInstOk; the
                            // reply arrives in uploadPayInfoSuccess or uploadPayInfoFailure.
                            orderPresenter.uploadPayInfo2(localPayProveList, orinId, fenqiNum, orderNo);  //上传支付凭证
                        }
                    }
                }else{
                    ToastUtils.show("添加数据异常，请重新添加~");
                }
            }
        });

        //继续添加支付凭证按钮
        tv_continue_add_prove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckPayProveListActivity.this, UpLoadPayProveActivity.class);
                intent.putExtra("orderNum", orderNo);
                intent.putExtra("orderDetailBean", orderDetailBean);
                intent.putExtra(CHECK_OR_UPLOAD, "0");     //0:表示是从 “继续添加支付凭证”过来的
                intent.putExtra("fenqiNum", fenqiNum);
                intent.putExtra("orinId", orinId);
                intent.putExtra("isInst", isInst);
                // New proofs from the upload screen come back through eventReceive, not through
                // the activity result.
                startActivityForResult(intent, 1);
            }
        });

        //点击上传
        iv_upload_prove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckPayProveListActivity.this, UpLoadPayProveActivity.class);
                intent.putExtra("orderNum", orderNo);
                intent.putExtra("orderDetailBean", orderDetailBean);
                intent.putExtra(CHECK_OR_UPLOAD, "0"); //0:表示是从 “点击上传”过来的
                intent.putExtra("fenqiNum", fenqiNum);
                intent.putExtra("orinId", orinId);
                intent.putExtra("isInst", isInst);
                startActivityForResult(intent, 1);
            }
        });
        // Requested after the handlers are set; the reply in getInstOk fills orinId and fenqiNum
        // used by the add buttons and the upload.
        orderPresenter.getInstOrderInfo(orderNo);
    }

    /**
     * Results from the upload screen are not read here; added proofs arrive as
     * PAY_PROVE_UPLOAD_CODE events.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * orderPresenter is assigned only here, and initData and the click handlers call it.
     */
    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    /**
     * Unregisters the subscriber registered in initView, so events stop reaching a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    //eventbus 接收数据
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean){
        // Only PAY_PROVE_UPLOAD_CODE is handled and other keys are ignored; the new proof goes
        // into both local lists, so localPayProveList2 counts only proofs added here.
        switch (eventBean.eventKey){
            case Constants.PAY_PROVE_UPLOAD_CODE:
                localPayBean = (CheckPayProveBean) eventBean.uploadPayBean;
                localPayProveList.add(localPayBean);  //添加支付凭证
                localPayProveList2.add(localPayBean);  //添加支付凭证

                checkPayProveListAdapter.updateData(localPayProveList);                  //更新数据

                // Switches from the empty layout to the list, shows the add-more title and submit
                // button, and hides the review status icon.
                if(localPayProveList != null && localPayProveList.size() > 0){
                    setPageTitle("上传支付凭证", false, true);
                    iv_prove_status.setVisibility(View.GONE);
                    linear_empty_wrap.setVisibility(View.GONE);
                    linear_content_warp.setVisibility(View.VISIBLE);
                    rel_addprove_title.setVisibility(View.VISIBLE);
                    tv_upload.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * 进入当前页面，查看凭证
     * @param bean
     */
    public void checkPayProveSuccess(Object bean) {
        payProveList.clear();
        payProveList = (List<CheckPayProveBean>)bean;
        if(payProveList != null && payProveList.size() > 0){

            // Requests one image per proof with a non-empty fileId, in list order;
            // Integer.parseInt throws NumberFormatException on a non-numeric id.
            for (int i = 0; i < payProveList.size(); i++){
                if(!TextUtils.isEmpty(payProveList.get(i).fileId)){
                    int fileId = Integer.parseInt(payProveList.get(i).fileId);
                    orderPresenter.getEncodePayImage2(fileId);
                }
            }

            isUploadOk = true;      //有上传图片
            setPageTitle("支付凭证", false, true);
            // The status from the intent picks the icon and whether rows can be deleted: 296001
            // and 296003 show an icon and block deletion, 296002 allows deleting and adding, and
            // 296000 blocks deletion.
            if(proveCheckStatus.equals("296001")){  //已打款
                iv_prove_status.setVisibility(View.VISIBLE);
                iv_prove_status.setImageResource(R.mipmap.pay_prove_ispaid);
                checkPayProveListAdapter.forbidDelete(true);
            }else if(proveCheckStatus.equals("296002")){ //付款失败
                isPayFailure = true;
                tv_upload.setVisibility(View.VISIBLE);
                rel_addprove_title.setVisibility(View.VISIBLE);     //布局出来
                iv_prove_status.setVisibility(View.VISIBLE);
                iv_prove_status.setImageResource(R.mipmap.pay_prove_failure);
                checkPayProveListAdapter.forbidDelete(false);

                //付款失败，如果点击加号继续添加，就会显示上次的停留图片！
                localPayProveList.clear();
                // The server proofs are copied into localPayProveList so the list, delete and back
                // logic work on them. localPayProveList2 stays empty, so back leaves without a
                // warning until something is added.
                localPayProveList.addAll(payProveList);

            }else if(proveCheckStatus.equals("296003")){    //待确认
                iv_prove_status.setVisibility(View.VISIBLE);
                iv_prove_status.setImageResource(R.mipmap.pay_prove_confirming);
                checkPayProveListAdapter.forbidDelete(true);
            }else if(proveCheckStatus.equals("296000")){    //有数据就禁止删除，无数据就隐藏状态图标
                if(payProveList != null && payProveList.size() > 0){
                    checkPayProveListAdapter.forbidDelete(true);
                }else{
                    iv_prove_status.setVisibility(View.GONE);
                }
            }else{
                iv_prove_status.setVisibility(View.GONE);
            }

            linear_empty_wrap.setVisibility(View.GONE);
            linear_content_warp.setVisibility(View.VISIBLE);

            // Passes the new payProveList object, since the adapter still holds the list from
            // initView.
            checkPayProveListAdapter.updateData(payProveList);

        }else{
            linear_empty_wrap.setVisibility(View.VISIBLE);  //空布局
            linear_content_warp.setVisibility(View.GONE);
            setPageTitle("支付凭证", false, true);

        }
    }

    /**
     * A failed fetch shows the message and the empty layout; the upload button there still opens
     * the upload screen.
     */
    public void checkPayProveFailure(String message){
        ToastUtils.show(message);
        linear_empty_wrap.setVisibility(View.VISIBLE);  //空布局
        linear_content_warp.setVisibility(View.GONE);
        setPageTitle("支付凭证", false, true);
    }

    /**
     * Only the string "true" counts as success; any other value shows a toast and keeps the screen
     * and its local proofs.
     */
    public void uploadPayInfoSuccess(Object bean) {
        String resultStr = (String)bean;
        if("true".equals(resultStr)){  //上传支付凭证成功
            submitProveSuccess(R.string.prove_submit_success);
        }else{
            ToastUtils.show("上传凭证失败!");
        }
    }

    public void uploadPayInfoFailure(String message){
        ToastUtils.show(message);
    }

    @Override
    public void onDown(RemoveDeleteLayout item) {
        if (mCurrentItem != null && mCurrentItem != item) {
            mCurrentItem.closeDel();
        }
    }

    @Override
    public void onMove(RemoveDeleteLayout item) {
        // The row being dragged becomes the current row, so later taps or back presses can close
        // it.
        mCurrentItem = item;
    }

    @Override
    public void onUp(RemoveDeleteLayout item) {
        // The reference is cleared only when the finger lifts on the same row that was recorded.
        if (mCurrentItem == item) {
            mCurrentItem = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same rules as the toolbar back icon. On a failed payment with nothing
        // new added, it finishes and still falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击返回
            if (mCurrentItem != null) {
                mCurrentItem.closeDel();
            }

            if(isPayFailure && payProveList != null && payProveList.size() > 0
                    && localPayProveList2 != null && localPayProveList2.size() == 0){        //付款失败且没有新添加的凭证
                CheckPayProveListActivity.this.finish();
                //不拦截事件
            }else{
                if (localPayProveList != null && localPayProveList.size() > 0){
                    showWarningDialog(R.string.prove_back_tips);
                    // Returning without calling super.onKeyDown keeps the default back handling
                    // from running while the warning dialog is shown.
                    return false;   //拦截事件
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Images are matched to proofs by arrival order: the first reply goes to index 0, the next to
     * 1, and so on.
     */
    public void getEncodeImgSuccess(byte[] obj){
        payProveList.get(currentPos).setImageBytes(obj);
        currentPos += 1;
        checkPayProveListAdapter.updateData(payProveList);
    }

    /**
     * Takes the first installment whose paySta is 296000 or 296002 and stops; if none matches or
     * the list is empty, orinId and fenqiNum keep their earlier values.
     */
    public void getInstOk(Object beans) {
        List<InstOrderBean> instOrderBeanList = (List<InstOrderBean>) beans;
        if(instOrderBeanList != null && instOrderBeanList.size() > 0){
            for(int i = 0; i < instOrderBeanList.size(); i ++){
                if("296000".equals(instOrderBeanList.get(i).paySta) || "296002".equals(instOrderBeanList.get(i).paySta)){  //待付款、付款失败
                    orinId = instOrderBeanList.get(i).orinId;
                    fenqiNum = instOrderBeanList.get(i).instTimes;
                    break;
                }
            }
        }
    }
}
