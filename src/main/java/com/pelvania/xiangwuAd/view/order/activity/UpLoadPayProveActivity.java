/*
 * Collects a payment proof for an order, or shows one that already exists. The mode comes from the
 * "proveType" extra that initView reads into whichType. In add mode ("0"), the user fills the form
 * and picks an image, and the image goes through onActivityResult, uploadFile, the presenter
 * upload, uploadSuccess, getEncodePayImage and getEncodeImgSuccess. Submit packs the fields and
 * image bytes into a CheckPayProveBean, posts it on EventBus and finishes. In view mode ("1"), an
 * EventBus event with key 30006 hands eventReceive a bean, which initLoadData shows as read-only.
 * DefaultTextWatcher and getEncodeImgSuccess share imageBeanList and imageType to decide whether
 * submit is enabled.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.bean.CustInfoBean;
import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.PermissionUtil;
import com.pelvania.baselibrary.utils.PictureSelectorUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.AvailableGetUnitBean;
import com.pelvania.xiangwuAd.bean.CheckPayProveBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.BottomCalendarViewDialog;
import com.pelvania.xiangwuAd.widget.DecimalInputTextWatcher;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.pelvania.xiangwuAd.widget.PicSelectBottomDialog;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs this class with UpLoadPayProveActivityPermissionsDispatcher, which
 * routes the NeedsPermission, OnShowRationale, OnPermissionDenied and OnNeverAskAgain methods
 * below.
 */
@RuntimePermissions
public class UpLoadPayProveActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_upload_prove)
    public ImageView iv_upload_prove;
    @BindView(R.id.tv_get_money)
    public TextView tv_get_money;
    @BindView(R.id.tv_account_name)
    public TextView tv_account_name;
    @BindView(R.id.tv_account)
    public TextView tv_account;
    @BindView(R.id.tv_pay_bank_title)
    public TextView tv_pay_bank_title;
    @BindView(R.id.tv_back_order_num)
    public TextView tv_back_order_num;
    @BindView(R.id.tv_pay_time_title)
    public TextView tv_pay_time_title;
    @BindView(R.id.tv_upload_payInfo)
    public TextView tv_upload_payInfo;
    @BindView(R.id.edit_remit_account)
    public EditText edit_remit_account;
    @BindView(R.id.edit_remit_account_num)
    public EditText edit_remit_account_num;
    @BindView(R.id.edit_pay_bank)
    public EditText edit_pay_bank;
    @BindView(R.id.edit_pay_time)
    public EditText edit_pay_time;
    @BindView(R.id.edit_remit_money)
    public EditText edit_remit_money;
    @BindView(R.id.edit_back_order_number)
    public EditText edit_back_order_number;
    @BindView(R.id.edit_order_remark)
    public EditText edit_order_remark;
    @BindView(R.id.tv_submit_prove)
    public TextView tv_submit_prove;
    @BindView(R.id.iv_delpic)
    public ImageView iv_delpic;
    @BindView(R.id.ll_add)
    public LinearLayout ll_add;
    @BindView(R.id.rel_prove_wrap)
    public RelativeLayout rel_prove_wrap;
    @BindView(R.id.recycler_pay_prove)
    public RecyclerView recycler_pay_prove;

    private PicSelectBottomDialog picSelectBottomDialog;
    private OrderPresenter orderPresenter;
    private OrderProductDetailBean orderDetailBean;
    private Intent intent;
    /**
     * In view mode, initLoadData appends each received bean's fileUrl here.
     */
    private List<String> checkProveImgList = new ArrayList<>();
    /**
     * Server paths of uploaded proofs, filled by uploadSuccess and cleared by the delete icon;
     * submit stays disabled while it is empty.
     */
    private List<String> imageBeanList = new ArrayList<>();
    private AvailableGetUnitBean availableGetUnitBean;
    /**
     * uploadPayBean is built on submit and posted out; checkPayProveBeans is the bean received in
     * view mode, and the preview click reads its image bytes.
     */
    private CheckPayProveBean uploadPayBean,checkPayProveBeans;
    private String orderNo = "";
    private String orderStatus;
    private BottomCalendarViewDialog calendarViewDialog;
    /**
     * Compressed path of the last picked or shot image; onActivityResult keeps the old value when
     * the new media is not compressed.
     */
    private String camerafile = "";
    /**
     * "0" means add mode and "1" means view mode; initData and initLoadData branch on it.
     */
    private String whichType = "0";
    private List<PayProveListBean> payProveListBean = new ArrayList<>();
    /**
     * Decoded image bytes of the uploaded proof, shown in the preview and carried in the submitted
     * bean.
     */
    private byte[] imgByte;
    private String remitAccount = "";
    private String remitAccountNum = "";
    private String backOrderNumber = "";
    private String remitPayBankName = "";
    private String remitPayTimes = "";
    private String remitMoney = "";
    private String reMark = "";
    private String userid = "";
    private String fenqiNum="";
    /**
     * Becomes "1" the first time all six watched fields are non-empty and is never set back;
     * getEncodeImgSuccess needs it to enable submit.
     */
    private String imageType = "0";
    private String orinId = "";
    private String isInst = "";


    /**
     * Attached to six form fields so that each edit re-checks whether submit may be enabled.
     */
    private class DefaultTextWatcher implements TextWatcher {

        private View view;
        /**
         * Passed per field by initView (1, 5, 6, 7, 2, 4); afterTextChanged switches on the view
         * id instead.
         */
        private int mType;

        public DefaultTextWatcher(View view, int type) {
            this.view = view;
            this.mType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            String editRemitAccount = edit_remit_account.getText().toString().trim();
            String editRemitAccountNum = edit_remit_account_num.getText().toString().trim();
            String editPayBank = edit_pay_bank.getText().toString().trim();
            String editPayTime = edit_pay_time.getText().toString().trim();
            String editRemitMoney = edit_remit_money.getText().toString().trim();
            String editOrderRemark = edit_order_remark.getText().toString().trim();
            // Every listed id gets the same check over all six fields, so the field that changed
            // does not matter; edit_back_order_number has no watcher and is not part of the check.
            switch (view.getId()) {
                case R.id.edit_order_remark:
                case R.id.edit_remit_account:
                case R.id.edit_remit_account_num:
                case R.id.edit_pay_bank:
                case R.id.edit_pay_time:
                case R.id.edit_remit_money:
                    // Example: all six fields filled but no image yet sets imageType to "1" and
                    // keeps submit disabled; once an upload adds a path to imageBeanList, the next
                    // edit or getEncodeImgSuccess enables it.
                    if (StringUtils.isEmpty(editRemitAccount) || StringUtils.isEmpty(editRemitAccountNum) ||
                            StringUtils.isEmpty(editPayBank) || StringUtils.isEmpty(editPayTime) ||
                            StringUtils.isEmpty(editOrderRemark) || StringUtils.isEmpty(editRemitMoney)) {
                        tv_submit_prove.setEnabled(false);
                    } else {
                        imageType = "1";
                        if (imageBeanList != null && imageBeanList.size() > 0 ) {
                            tv_submit_prove.setEnabled(true);
                        } else {
                            tv_submit_prove.setEnabled(false);
                        }

                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Fills the form from a received proof. Only in view mode does it lock the fields, hide the
     * add, delete and submit controls, and decide whether to show the pay action.
     */
    private void initLoadData(CheckPayProveBean checkPayProveBean) {
        if(checkPayProveBean!=null){
            checkProveImgList.add(checkPayProveBean.fileUrl);
        }
        if("1".equals(whichType)){
            if (checkPayProveBean != null) {
                edit_remit_account.setText(StringUtils.checkEmpty(checkPayProveBean.custAccNameVour));
                // setFocusable(false) makes each prefilled field read-only in view mode.
                edit_remit_account.setFocusable(false);
                edit_remit_account_num.setText(StringUtils.checkEmpty(checkPayProveBean.custAccNumVour));
                edit_remit_account_num.setFocusable(false);
                edit_pay_bank.setText(StringUtils.checkEmpty(checkPayProveBean.custAccBankName));
                edit_pay_bank.setFocusable(false);
                edit_pay_time.setText(StringUtils.checkEmpty(checkPayProveBean.tranDateVour));
                edit_pay_time.setFocusable(false);

                edit_remit_money.setText(StringUtils.checkEmpty(checkPayProveBean.tranAmtVour));
                edit_remit_money.setFocusable(false);
                edit_order_remark.setText(StringUtils.checkEmpty(checkPayProveBean.remarkVour));
                edit_order_remark.setFocusable(false);

                // Bytes from the bean take precedence; otherwise a fileUrl containing "http" is
                // loaded as given, and any other path is prefixed with a fixed server base.
                if(checkPayProveBean.getImageBytes()!=null){
                    GlideLoadUtil.displayUploadImage(checkPayProveBean.getImageBytes(), iv_upload_prove);
                }else{
                    if (!TextUtils.isEmpty(checkPayProveBean.fileUrl) && checkPayProveBean.fileUrl.contains("http")) {
                        GlideLoadUtil.displayDetailImage(checkPayProveBean.fileUrl, iv_upload_prove);
                    } else {
                        GlideLoadUtil.displayDetailImage("http://203.0.113.10:7301/" + checkPayProveBean.fileUrl, iv_upload_prove);
                    }
                }

            }
            tv_submit_prove.setVisibility(View.GONE);
            ll_add.setVisibility(View.GONE);
            iv_delpic.setVisibility(View.GONE);
            setPageTitle("查看支付凭证", false, false);
            rel_prove_wrap.setVisibility(View.VISIBLE);
            if (orderDetailBean != null) {
                List<OrderProductDetailBean.OrderProductList> orderProductLists = orderDetailBean.orderDetailsForAppRespList;
                if (orderProductLists != null && orderProductLists.size() > 0) {
                    // Only the first product's orderSta is checked; the pay action is shown when
                    // it equals 210010.
                    orderStatus = orderDetailBean.orderDetailsForAppRespList.get(0).orderSta;
                    if ("210010".equals(orderStatus)) {
                        rightText.setVisibility(View.VISIBLE);
                        rightText.setText("支付");
                        rightText.setTextColor(getResources().getColor(R.color.text_color_1677FF));
                    }
                }
            }
        }else{
            // In add mode the preview stays hidden until getEncodeImgSuccess shows an uploaded
            // image.
            rel_prove_wrap.setVisibility(View.GONE);
        }

    }


    /**
     * Adds a red asterisk after each required label by rendering a small HTML font tag.
     */
    private void initTitle() {
        tv_account_name.setText(Html.fromHtml("打款账户名称" + "<font color=\"#fc0001\">*</font>"));
        tv_account.setText(Html.fromHtml("打款账户账号" + "<font color=\"#fc0001\">*</font>"));
        tv_pay_bank_title.setText(Html.fromHtml("打款银行" + "<font color=\"#fc0001\">*</font>"));
        tv_back_order_num.setText(Html.fromHtml("回单编号" + "<font color=\"#fc0001\">*</font>"));
        tv_get_money.setText(Html.fromHtml("打款金额" + "<font color=\"#fc0001\">*</font>"));
        tv_pay_time_title.setText(Html.fromHtml("打款时间" + "<font color=\"#fc0001\">*</font>"));
        edit_order_remark.setHint(Html.fromHtml("请输入备注信息" + "<font color=\"#fc0001\">*</font>"));
        tv_upload_payInfo.setText(Html.fromHtml("上传支付凭证" + "<font color=\"#fc0001\">*</font>"));
    }

    /**
     * 选择时间
     */
    private void showDateDialog(String date) {
        calendarViewDialog = new BottomCalendarViewDialog(this, "");
        calendarViewDialog.show(getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String data) {
                // The picked date is parsed and reformatted with the same yyyy-MM-dd pattern.
                // Setting the field's text fires its DefaultTextWatcher, so choosing a date
                // re-checks submit.
                String affrimDateStr = CalendarDateUtil.formatData(TimeUtils.getStringToDate(data, "yyyy-MM-dd"), "yyyy-MM-dd");
                edit_pay_time.setText(affrimDateStr);
                edit_pay_time.setTextColor(getResources().getColor(R.color.color_010203));
                edit_pay_time.setFocusable(false);
                calendarViewDialog.dismissDialog();
            }
        });
    }

    /**
     * 上传文件
     *
     * @param selectedFilePath
     */
    private void uploadFile(String selectedFilePath) {
        // An empty path means no compressed image was obtained, and nothing is sent.
        if (!"".equals(selectedFilePath)) {
            MultipartBody.Part[] parts = new MultipartBody.Part[1];
            File file = new File(selectedFilePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes out as a single multipart part named "files", typed
            // multipart/form-data.
            parts[0] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            orderPresenter.uploadPayProve(parts);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        // Only events with key 30006 are handled; the payload is cast to CheckPayProveBean and
        // shown through initLoadData.
        if (bean.eventKey == 30006) {
            checkPayProveBeans= (CheckPayProveBean) bean.uploadPayBean;
            initLoadData(checkPayProveBeans);
        }
    }

    public void getAvailableUnitFailure(String msg) {
        ToastUtils.show(msg);
    }

    public void getAvailbleUnitSuccess(Object o) {
        // Kept for submit, which copies the receiving account name and number from it when it is
        // non-null.
        availableGetUnitBean = (AvailableGetUnitBean) o;
    }

    /**
     * Called with the decoded bytes of the uploaded image. It swaps the add button for the preview
     * and enables submit only if a path is recorded and the fields have been complete once
     * (imageType "1").
     */
    public void getEncodeImgSuccess(byte[] data) {
        ll_add.setVisibility(View.GONE);
        rel_prove_wrap.setVisibility(View.VISIBLE);
        GlideLoadUtil.displayUploadImage(data, iv_upload_prove);
        imgByte = data;
        if(imageBeanList!=null && imageBeanList.size() > 0&&"1".equals(imageType)){
            tv_submit_prove.setEnabled(true);
        }else{
            tv_submit_prove.setEnabled(false);
        }
    }


    @Override
    protected void initData() {
        // Add-mode-only setup: fetch the receiving unit, prefill the payer name from the logged-in
        // customer, and open the calendar when the pay time field is tapped.
        if("0".equals(whichType)){
            orderPresenter.availableGetUnit();
            CustInfoBean custInfoBean = LoginManager.getInstance().mCustInfoBean;
            if (custInfoBean != null) {
                String custName = custInfoBean.getCustName();
                if (!TextUtils.isEmpty(custName)) {
                    // A non-empty customer name is filled in and locked; with no customer or a
                    // blank name, the field stays editable.
                    edit_remit_account.setText(StringUtils.checkEmpty(custName));
                    edit_remit_account.setFocusable(false);
                } else {
                    edit_remit_account.setFocusable(true);
                }

            } else {
                edit_remit_account.setFocusable(true);
            }
            edit_pay_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDateDialog("");
                }
            });

        }


        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the write-storage permission is tested here; if it is missing, the
                // dispatcher requests all three permissions listed on upLoadInfo.
                if (PermissionUtil.lacksPermission(UpLoadPayProveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    UpLoadPayProveActivityPermissionsDispatcher.upLoadInfoWithPermissionCheck(UpLoadPayProveActivity.this);
                } else {
                    upLoadInfo();
                }
            }
        });
        iv_delpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the recorded path and bytes so that the watchers and getEncodeImgSuccess
                // treat the form as having no image. payProveListBean is left as is.
                imageBeanList.clear();
                tv_submit_prove.setEnabled(false);
                rel_prove_wrap.setVisibility(View.GONE);
                ll_add.setVisibility(View.VISIBLE);
                if (imgByte != null) {
                    imgByte = null;
                }
            }
        });
        iv_upload_prove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PhotoView> photoViewLists = new ArrayList<>();
                // View mode shows the received bean's bytes. Add mode builds one PhotoView per
                // recorded path, and each one shows the same imgByte.
                if("1".equals(whichType)){
                    PhotoView photoView = new PhotoView(UpLoadPayProveActivity.this);
                    GlideLoadUtil.displayUploadImage(checkPayProveBeans.getImageBytes(), photoView);
                    photoViewLists.add(photoView);
                }else{
                    if (imageBeanList != null) {
                        for (int i=0 ; i < imageBeanList.size(); i++) {
                            PhotoView photoView = new PhotoView(UpLoadPayProveActivity.this);
                            GlideLoadUtil.displayUploadImage(imgByte, photoView);
                            photoViewLists.add(photoView);
                        }
                    }
                }


                DialogUtil.showPicDialog(getSupportFragmentManager(), 0, photoViewLists, false);
            }
        });
        tv_submit_prove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads and trims the current field values at the moment of submit; the watchers'
                // own copies are not reused.
                remitAccount = edit_remit_account.getText().toString().trim();
                remitAccountNum = edit_remit_account_num.getText().toString().trim();
                remitPayBankName = edit_pay_bank.getText().toString().trim();
                remitPayTimes = edit_pay_time.getText().toString().trim();
                remitMoney = edit_remit_money.getText().toString().trim();
                reMark = edit_order_remark.getText().toString().trim();

                uploadPayBean = new CheckPayProveBean();
                uploadPayBean.setPayBankName(remitPayBankName);
                uploadPayBean.setPayTimes(remitPayTimes);
                uploadPayBean.setCustAccNameVour(remitAccount);
                uploadPayBean.setCustAccNumVour(remitAccountNum);
                uploadPayBean.setInstTimes(fenqiNum);
                uploadPayBean.setOrderNum(orderNo);
                uploadPayBean.setOrinId(orinId);
                uploadPayBean.setImageBytes(imgByte);
                if(availableGetUnitBean!=null){
                    uploadPayBean.setReceAccName(availableGetUnitBean.reviName);
                    uploadPayBean.setReceAccNum(availableGetUnitBean.reviAccNo);
                }

                uploadPayBean.setRemarkVour(reMark);
                // When StringUtils.checkEmpty3 reports the amount string, submit stops with a
                // toast before new BigDecimal parses it.
                if(StringUtils.checkEmpty3(remitMoney)){
                    ToastUtils.show("请输入正确的金额");
                    return;
                }
                uploadPayBean.setTranAmtVour(StringUtils.formatMoney2(new BigDecimal(remitMoney)));
                // The first uploaded file's id and path are attached when an upload has succeeded.
                if(payProveListBean!=null&&payProveListBean.size()>0){
                    uploadPayBean.setFileId(payProveListBean.get(0).fileId);
                    uploadPayBean.setFileUrl(payProveListBean.get(0).filePath);
                }
                // The finished bean leaves this screen only through this event, and the activity
                // closes right after posting it.
                EventBus.getDefault().post(new EventBean(Constants.PAY_PROVE_UPLOAD_CODE, uploadPayBean, ""));
                finish();
            }
        });

        rightText.setEnabled(true);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PayAccountInfoActivity for the current order, passing the number under the
                // key "orderno".
                Intent intent = new Intent(UpLoadPayProveActivity.this, PayAccountInfoActivity.class);
                intent.putExtra("orderno", orderNo);
                startActivity(intent);
            }
        });

    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field because the upload, image and unit callbacks on this activity are
        // reached through this presenter.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_upload_pay_prove;
    }

    @Override
    protected void initView() {
        setPageTitle("添加支付凭证", false, false);
        setLeftImageClick(true);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("支付");
        rightText.setTextColor(getResources().getColor(R.color.text_color_1677FF));

        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitle();
        intent = getIntent();
        if (intent != null) {
            // If the proveType extra is missing, whichType becomes null, so it matches neither "0"
            // nor "1" in the mode checks.
            orderNo = intent.getStringExtra("orderNum");
            orderDetailBean = (OrderProductDetailBean) intent.getSerializableExtra("orderDetailBean");
            whichType = intent.getStringExtra("proveType");
            isInst = intent.getStringExtra("isInst");
            // The installment count is taken from the intent only when isInst equals 137000;
            // otherwise "1" is used.
            if("137000".equals(isInst)){
                fenqiNum = intent.getStringExtra("fenqiNum");
            }else {
                fenqiNum = "1";
            }
            orinId = intent.getStringExtra("orinId");
        }

        userid = LoginManager.getInstance().mCurrentUser.getUserId();
        edit_remit_account.addTextChangedListener(new DefaultTextWatcher(edit_remit_account, 1));
        edit_remit_account_num.addTextChangedListener(new DefaultTextWatcher(edit_remit_account_num, 5));
        edit_pay_bank.addTextChangedListener(new DefaultTextWatcher(edit_pay_bank, 6));
        edit_pay_time.addTextChangedListener(new DefaultTextWatcher(edit_pay_time, 7));
        // Money input is limited by DecimalInputTextWatcher with arguments 15 and 2 and is also
        // watched by DefaultTextWatcher, so editing the amount re-checks submit.
        edit_remit_money.addTextChangedListener(new DecimalInputTextWatcher(edit_remit_money, 15, 2));
        edit_remit_money.addTextChangedListener(new DefaultTextWatcher(edit_remit_money, 2));
        edit_order_remark.addTextChangedListener(new DefaultTextWatcher(edit_order_remark, 4));

    }

    /**
     * Shows a bottom sheet offering gallery or camera; either choice dismisses it, and the result
     * comes back in onActivityResult.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void upLoadInfo() {
        picSelectBottomDialog = new PicSelectBottomDialog(this);
        picSelectBottomDialog.setPicCustomClickListener(new PicSelectBottomDialog.PicCustomClickListener() {
            @Override
            public void onCancelClick() {
                picSelectBottomDialog.dismiss();
            }

            @Override
            public void onPicSelectClick() {
                PictureSelectorUtils.choicePic(UpLoadPayProveActivity.this,false);
                picSelectBottomDialog.dismiss();
            }

            @Override
            public void onPicTakeClick() {
                PictureSelectorUtils.takePhone(UpLoadPayProveActivity.this,false);
                picSelectBottomDialog.dismiss();
            }
        });
        picSelectBottomDialog.show(getSupportFragmentManager(), picSelectBottomDialog.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectMediaLists = new ArrayList<>();
        // A cancelled pick changes nothing; camerafile and any shown image stay as they were.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectorUtils.REQUEST_CAMERA:
                    selectMediaLists = PictureSelector.obtainMultipleResult(data);
                    // Only the first media item is used. If it is not compressed, camerafile keeps
                    // its previous value, so on a first pick it stays empty and uploadFile sends
                    // nothing.
                    LocalMedia cameraMedia = selectMediaLists.get(0);
                    if (cameraMedia.isCompressed()) {
                        camerafile = cameraMedia.getCompressPath();
                    }
                    break;
                case PictureSelectorUtils.CHOOSE_REQUEST:
                    selectMediaLists = PictureSelector.obtainMultipleResult(data);
                    LocalMedia imageMedia = selectMediaLists.get(0);
                    if (imageMedia.isCompressed()) {
                        camerafile = imageMedia.getCompressPath();
                    }
                    break;
            }
            // Runs for any successful result code, including ones not matched by the switch, and
            // then uploads whatever path camerafile holds.
            uploadFile(camerafile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so that the dispatcher can call upLoadInfo, showDenied or
        // never.
        UpLoadPayProveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * When the user has blocked the prompt permanently, a toast explains the situation and the
     * app's system settings page is opened for this package.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void never() {
        ToastUtils.show("当前没有权限，请手动开启相机和存储权限，否则无法正常使用！");
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri mPackageUri = Uri.fromParts("package", getPackageName(), null);
        mIntent.setData(mPackageUri);
        startActivityForResult(mIntent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showRationale(PermissionRequest request) {
        // No rationale is shown; the permission request goes ahead at once.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showDenied() {


    }

    public void uploadFailure(String msg) {
        ToastUtils.show(msg);
    }

    public void uploadSuccess(BaseResultBean listBaseResultBean) {
        // The response data is cast to a list of PayProveListBean, and its first entry's fileId
        // must parse as an int to fetch the decoded image.
        payProveListBean = (List<PayProveListBean>) listBaseResultBean.getData();
        PayProveListBean listBean = payProveListBean.get(0);
        int fileId = Integer.parseInt(listBean.fileId);
        orderPresenter.getEncodePayImage(fileId);
        if(payProveListBean!=null){
            // The path is added after the decode request is issued, and getEncodeImgSuccess checks
            // this list when it decides on submit.
            imageBeanList.add(payProveListBean.get(0).filePath);
        }
    }
}
