/*
 * Shows the contract for one order and lets the user view it, email it, copy a return address and
 * submit postal details for the signed copy. On start it reads the order number, status and
 * contact details from the launching intent, then asks OrderPresenter whether the contract can be
 * fetched. When a download link comes back it is cached and the file info is requested, which
 * fills in the name and size and picks whether the post form or the tip is shown. The presenter
 * answers through the public success and failure methods below, and each exit handled here sets
 * RESULT_OK before finishing.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ContractFileInfoBean;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CheckContractDialog;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.CopyAddressDialog;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.hjq.toast.ToastUtils;

public class ContactDetailInfoActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_contact_submit)
    public TextView tv_contact_submit;

    @BindView(R.id.edit_express_number)
    public ClearEditText edit_express_number;

    @BindView(R.id.edit_my_address)
    public ClearEditText edit_my_address;

    @BindView(R.id.edit_contact_name)
    public ClearEditText edit_contact_name;

    @BindView(R.id.edit_contact_way)
    public ClearEditText edit_contact_way;

    @BindView(R.id.rel_check_contract)
    public RelativeLayout rel_check_contract;

    @BindView(R.id.edit_contact_input_email)
    public ClearEditText edit_contact_input_email;

    @BindView(R.id.tv_contact_email_send)
    public TextView tv_contact_email_send;

    @BindView(R.id.tv_contact_send_address)
    public TextView tv_contact_send_address;

    @BindView(R.id.tv_contact_name)
    public TextView tv_contact_name;

    @BindView(R.id.tv_contact_size)
    public TextView tv_contact_size;

    @BindView(R.id.tv_ispost_tips)
    public TextView tv_ispost_tips;

    @BindView(R.id.linear_post_info_content)
    public LinearLayout linear_post_info_content;

    private OrderPresenter orderPresenter;

    private SubmitServiceDialog submitServiceDialog;

    private CheckContractDialog checkContractDialog;

    private CopyAddressDialog copyAddressDialog;

    /**
     * Overwritten from the input fields on each submit tap before validation, so they hold the
     * last attempt even when it was rejected.
     */
    private String expressNum = "";
    private String myAddress = "";

    private String contactName = "";
    private String contactWay = "";

    private String orderNo = "";//记录该订单的订单号

    /**
     * Empty until checkContractSuccess stores a non-empty link; the contract tap opens the viewer
     * directly when it is set and otherwise asks the presenter again.
     */
    private String downLoadContactFilePath = "";

    /**
     * Set from the file info response and passed to sendContractEmail; stays empty if that
     * response never arrives.
     */
    private String fileId = "";

    /**
     * Static, so one timestamp is shared by all instances of this activity and outlives any single
     * one of them.
     */
    private static long lastClickTime;

    private static final int CLICK_TIME = 500;

    private String userPhone = "";
    private String userNickName = "";
    /**
     * Compared with "210000" in fileInfoSuccess to choose between the post form and the tip.
     */
    private String orderStatus;
    private Intent intent;
    private String userAddress = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle("查看合同", false, false);
        // The back arrow finishes with RESULT_OK, as do the system back key and the success
        // dialog, so the caller gets the same result whichever way the user leaves.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // getStringExtra returns null for a missing key, so these fields can end up null even
        // though some start as empty strings.
        intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            orderStatus = intent.getStringExtra("orderStatus");
            userPhone = intent.getStringExtra("phone");
            userNickName = intent.getStringExtra("nickName");
            userAddress=intent.getStringExtra("reviAddress");
        }

        tv_contact_submit.setOnClickListener(this);
        rel_check_contract.setOnClickListener(this);
        tv_contact_email_send.setOnClickListener(this);
        tv_contact_send_address.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts the first contract check; the file name and size appear only after that check
        // returns a link.
        checkContract();
    }


    //校验合同是否能被下载，如果可以才去请求合同文件的基本信息
    private void checkContract() {
        // Passes "0" as the second argument; the contract tap passes "1" when no link is cached
        // yet.
        orderPresenter.checkContractInfo(orderNo, "0");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_submit:
                // All four inputs are read and trimmed before any check, so leading or trailing
                // spaces never count toward a value.
                expressNum = edit_express_number.getText().toString().trim();
                myAddress = edit_my_address.getText().toString().trim();

                contactName = edit_contact_name.getText().toString().trim();
                contactWay = edit_contact_way.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast, so one message
                // shows per tap; the tracking number must be non-empty and pass both StringUtils
                // checks before address, name and phone are looked at.
                if (TextUtils.isEmpty(expressNum)) {
                    ToastUtils.show("请输入快递单号");
                    return;
                }
                if (!StringUtils.isAllZeRo(expressNum)) {
                    ToastUtils.show("请输入正确的数字");
                    return;
                }

                if (!StringUtils.isAllLetter(expressNum)) {
                    ToastUtils.show("请输入正确的数字");
                    return;
                }

                if (TextUtils.isEmpty(myAddress)) {
                    ToastUtils.show("请输入您的回邮地址");
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtils.show("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(contactWay)) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                // The contact must pass isMobileNO, not merely be non-empty.
                if (!StringUtils.isMobileNO(contactWay)) {
                    ToastUtils.show("请输入正确的联系方式");
                    return;
                }
                // Reached only when every check above has passed.
                orderPresenter.submitSignContractInfo(expressNum, myAddress, contactName, contactWay, orderNo);
                break;
            case R.id.rel_check_contract:
                // Taps within CLICK_TIME of the last accepted one are ignored, so a quick double
                // tap cannot open two viewer dialogs.
                if (!isFastClick()) {
                    PreferenceUtils.getBoolean(ContactDetailInfoActivity.this, "isLoadX5Success");

                    // With no cached link the check is repeated instead of opening the viewer;
                    // once a link is cached, later taps reuse it without a server call.
                    if("".equals(downLoadContactFilePath)){
                        orderPresenter.checkContractInfo(orderNo,"1");
                    }else {
                        checkContractDialog = new CheckContractDialog(this, downLoadContactFilePath);
                        checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
                    }
                }
                break;
            case R.id.tv_contact_email_send:
                // The address must be non-empty and pass isEmail before the request goes out with
                // the current fileId, which is still empty if file info never loaded.
                String trim = edit_contact_input_email.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.show("请填写邮箱");
                    return;
                }
                if (!StringUtils.isEmail(trim)) {
                    ToastUtils.show("请填写正确的邮箱格式");
                    return;
                }
                orderPresenter.sendContractEmail(fileId, trim);
                break;
            case R.id.tv_contact_send_address:
                // A new dialog is built on each tap from the phone, nickname and address taken
                // from the intent, and its listener is attached right after show.
                copyAddressDialog = new CopyAddressDialog(userPhone,userNickName,userAddress);
                copyAddressDialog.show(getSupportFragmentManager(), copyAddressDialog.getTag());
                copyAddressDialog.setOnClickLisenter(new CopyAddressDialog.OnClickLisenter() {
                    @Override
                    public void leftButton(String addressStr) {
                        // The left button copies the text the dialog hands back, under the label
                        // "Label", then closes the dialog.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", addressStr));
                        ToastUtils.show("已复制到剪切板");
                        copyAddressDialog.dismissDialog();
                    }

                    @Override
                    public void rightButton() {
                        copyAddressDialog.dismissDialog();
                    }
                });
                break;
        }
    }


    public void fileInfoSuccess(Object obj) {
        // The cast expects a ContractFileInfoBean; a null result leaves the views untouched.
        ContractFileInfoBean fileInfoBean = (ContractFileInfoBean) obj;

        if (fileInfoBean != null) {
            String originalName = fileInfoBean.getOriginalName();

            tv_contact_name.setText(StringUtils.checkEmpty(originalName));

            fileId = fileInfoBean.getFileId();
            // Size is shown only when present; the Integer is widened to long for setFileSize, so
            // 2048 goes in as 2048L.
            if (fileInfoBean.getFileSize() != null) {
                Integer fileSize = fileInfoBean.getFileSize();
                long fileSizeL = Long.valueOf(fileSize);
                tv_contact_size.setText(StringUtils.setFileSize(fileSizeL));
            }
            // Only the status "210000" shows the post form and hides the tip; any other value,
            // null included, does the reverse.
            if ("210000".equals(orderStatus)) {
                linear_post_info_content.setVisibility(View.VISIBLE);
                tv_ispost_tips.setVisibility(View.GONE);
            }else {
                linear_post_info_content.setVisibility(View.GONE);
                tv_ispost_tips.setVisibility(View.VISIBLE);
            }
        }
    }

    public void fileInfoFailure(String msg) {
        ToastUtils.show(msg);
        // On failure the name falls back to the order number with a fixed suffix, and the size
        // shows "--".
        tv_contact_name.setText(orderNo + "合同");
        tv_contact_size.setText("--");


    }

    public void sendEmailSuccess(Object object, String msg) {
        String res = (String) object;
        // Prefers the string returned in the object; when it is null or empty the message argument
        // is shown instead.
        if (!TextUtils.isEmpty(res)) {
            ToastUtils.show(res);
        } else {
            ToastUtils.show(msg);
        }
    }

    public void submitSuccess(Object object, String msg) {
        showSuccessTipsDialog(R.string.submit_contact_success);
    }


    //显示成功后的弹窗
    private void showSuccessTipsDialog(int tag) {
        // Leaving the screen is tied to the right button; the left button does nothing.
        submitServiceDialog = new SubmitServiceDialog(ContactDetailInfoActivity.this, 0, tag);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();

                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the result is set to RESULT_OK before finishing.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Returns true when less than CLICK_TIME ms have passed since the last accepted call, without
     * updating the time; with a last time of 1000, a call at 1300 gives 300 < 500 and returns true
     * with 1000 kept, while a call at 1600 gives 600, returns false and stores 1600.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void checkContractSuccess(String downloadLink) {
        // Caches a non-empty link for later taps and only then asks for the file info; an empty
        // link shows a retry toast and leaves the name and size unfilled.
        if (!TextUtils.isEmpty(downloadLink)) {
            downLoadContactFilePath = downloadLink;
            //只有当合同文件的下载链接生成成功才去请求合同文件的基本信息
            orderPresenter.getContactPdfInfo(orderNo);
        } else {
            ToastUtils.show("数据异常，请稍后重试~");

        }
    }

    public void checkContractSuccess2(String downloadLink) {
        // Opens the viewer straight from the link passed in; unlike checkContractSuccess it
        // neither caches the link nor loads file info, so the next tap checks again.
        if (!TextUtils.isEmpty(downloadLink)) {

            checkContractDialog = new CheckContractDialog(this, downloadLink);
            checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
        } else {
            ToastUtils.show("数据异常，请稍后重试~");

        }
    }

    /**
     * Only a toast; the cached link and the views stay as they were.
     */
    public void checkContractFailure(String msg) {
        ToastUtils.show(msg);
    }
}
