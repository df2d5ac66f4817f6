/*
 * Drives a three-step contract-signing progress screen. It reads order and contract fields from
 * the launching Intent, asks OrderPresenter for the contract file and the user's real-name status,
 * and recolours the step nodes once the real-name answer arrives. Presenter results come back
 * through the public Success, Failure and Ok methods, which update the shared fields and views.
 * The sign button gets its listener from this class only after a real-name callback returns; that
 * listener opens the contract, opens H5Activity with a stored signing URL, or asks the presenter
 * for a new one. Returning from H5Activity with request code 1001 reloads the contract info, which
 * repeats the real-name check and redraws the steps.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ContractFileInfoBean;
import com.pelvania.xiangwuAd.bean.CustCreateContractBean;
import com.pelvania.xiangwuAd.bean.OrderContractInfoBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CheckContractDialog;
import com.pelvania.xiangwuAd.widget.WordTipsDialog;
import com.pelvania.xiangwuAd.widget.faceSign.view.H5Activity;
import com.hjq.toast.ToastUtils;

/**
 * 签署电子合同
 */

public class SignEleContractActivity extends BaseTitleBarActivity {

    /**
     * Created in initPresenter and used for every network request on this screen; its results come
     * back through the public callback methods below.
     */
    private OrderPresenter mPresenter;

    @BindView(R.id.ivDot)
    public ImageView ivDotFirst;
    @BindView(R.id.ivDot2)
    public ImageView ivDotSecond;
    @BindView(R.id.ivDot3)
    public ImageView ivDotThird;
    @BindView(R.id.view_first)
    public View viewFirst;
    @BindView(R.id.view_second)
    public View viewSecond;
    @BindView(R.id.view_thrid)
    public View viewThrid;
    @BindView(R.id.tv_first_step_title)
    public TextView tv_first_step_title;
    @BindView(R.id.tv_second_step_title)
    public TextView tv_second_step_title;
    @BindView(R.id.tv_third_step_title)
    public TextView tv_third_step_title;
    @BindView(R.id.tv_first_step_desc)
    public TextView tv_first_step_desc;
    @BindView(R.id.tv_second_step_desc)
    public TextView tv_second_step_desc;
    @BindView(R.id.tv_third_step_desc)
    public TextView tv_third_step_desc;
    @BindView(R.id.linear_reject_layout)
    public LinearLayout linear_reject_layout;
    @BindView(R.id.iv_is_realname)
    public ImageView ivIsRealName;
    @BindView(R.id.view_first_top) //第一个节点的上方横线
    public View viewFirstTop;
    @BindView(R.id.view_first_bottom) //第一个节点的下方横线
    public View viewFirstBottom;
    @BindView(R.id.view_second_top) //第二个节点的上方横线
    public View viewSecondTop;
    @BindView(R.id.view_second_bottom) //第二个节点的下方横线
    public View viewSecondBottom;
    @BindView(R.id.tv_contact_name)
    public TextView tv_contact_name;
    @BindView(R.id.tv_contact_size)
    public TextView tv_contact_size;
    @BindView(R.id.rel_check_contract) //查看合同的按钮，点击查看合同弹出合同
    public RelativeLayout rel_check_contract;
    @BindView(R.id.tv_sign_contract_btn)
    public TextView tvSignContractBtn;
    @BindView(R.id.tv_reject_reason)
    public TextView tvRejectReason;
    @BindView(R.id.view_first_add) //第一节点前面的圆圈头
    public View view_first_add;
    @BindView(R.id.view_second_add) //第二节点前面的圆圈头
    public View view_second_add;

    private CheckContractDialog checkContractDialog;
    private Intent intent; //通过Intent传递过来的数据

    /**
     * Stays "" until checkContractSuccess stores a non-empty path. The contract row's click uses
     * this to choose between showing the cached file and querying again with flag "1".
     */
    private String downLoadContactFilePath = ""; //合同文件路径
    private String orderNo = ""; //订单号
    /**
     * Compared against fixed strings in getIsRealNameOk. It is null when the Intent lacks the
     * extra, which sends a user without real-name status to the else branch that only reveals the
     * first description.
     */
    private String contractSignStatus; //合同签署状态
    private String custContSignTime = ""; //客户签署合同时间
    private String platContSignTime = "";
    private String platArchiveTime = ""; //归档时间
    private String termnContTime = ""; //终止合同提交时间
    private String termnContRemark = ""; //终止合同原因
    /**
     * Holds the raw string from the real-name check; only the exact values "true" and "false"
     * change the step views.
     */
    private String isRealName; //是否已实名认证
    private String contSignId;
    private String contractType; //签署的电子合同类型
    private String orderId;
    /**
     * Read once from the Intent extra "eSignedUrl" and never reassigned, so a refresh through
     * getContractTypeSuccess does not change which URL the button opens.
     */
    private String signedUrl; //签署地址，如果有这个字段，那么点击合同可以直接调用签署页面。没有字段的话，只能重新走签合同接口
    /**
     * Set only by setIsAvailable. After that, the sign button's click handler shows the contract
     * instead of starting a signing flow.
     */
    private boolean isSignOrCheckContract = false; //是已签署合同，还是已替换为查看合同，默认false

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sign_elecontract;
    }

    /**
     * Keeps a typed reference because the base class only sees BasePresenter, while the callbacks
     * here need OrderPresenter's methods.
     */
    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new OrderPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle("签署电子合同");
        // The back arrow and onBackPressed both finish with RESULT_OK, so the caller gets OK
        // whether or not anything was signed.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // initData dereferences this field, so this assignment has to happen before initData runs.
        intent = getIntent();
    }

    @Override
    protected void initData() {
        // Intent extras seed the status and timestamps, and a missing extra becomes null.
        // getContractTypeSuccess later overwrites the status and time fields, but not orderNo,
        // contSignId, orderId, contractType or signedUrl.
        contractSignStatus = intent.getStringExtra("contractSignStatus");
        custContSignTime = intent.getStringExtra("custContSignTime");
        platContSignTime = intent.getStringExtra("platContSignTime");
        platArchiveTime = intent.getStringExtra("platArchiveTime");
        termnContTime = intent.getStringExtra("termnContTime");
        termnContRemark = intent.getStringExtra("termnContRemark");
        orderNo = intent.getStringExtra("orderNo");
        contSignId = intent.getStringExtra("contractFlowNum");
        orderId = intent.getStringExtra("orderId");
        contractType = intent.getStringExtra("contractType");
        signedUrl = intent.getStringExtra("eSignedUrl");

        // Flag "0" is used for the first lookup; the contract row click uses "1" when no file path
        // has been cached yet.
        checkContract(orderNo); //查询是否有电子合同

        // Skipped when nobody is logged in. Neither real-name callback then runs, so the sign
        // button never gets a listener from this class.
        if (LoginManager.getInstance().getCurrentUser() != null) {
            //查询是否已实名
            String custId = LoginManager.getInstance().getCurrentUser().getCustId();
            mPresenter.checkIsRealName(custId);
        }

        //查看合同
        rel_check_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing with "" is enough here: the field starts as "", and only
                // checkContractSuccess overwrites it, always with a non-empty path.
                if (!"".equals(downLoadContactFilePath)) {
                    checkContractDialog = new CheckContractDialog(SignEleContractActivity.this, downLoadContactFilePath);
                    checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
                } else {
                    mPresenter.checkContractInfo2(orderNo, "1");
                }
            }
        });
    }

    private void checkContract(String orderNO) {
        //查询是否有电子合同
        mPresenter.checkContractInfo2(orderNO, "0");
    }

    /**
     * 查询电子合同成功，弹出合同
     */
    public void checkContractSuccess2(String path) {
        // Opens the viewer at once but does not cache the path, so a later row click still goes
        // through the presenter.
        if (!TextUtils.isEmpty(path)) {
            checkContractDialog = new CheckContractDialog(SignEleContractActivity.this, path);
            checkContractDialog.show(getSupportFragmentManager(), checkContractDialog.getTag());
        } else {
            ToastUtils.show("数据异常，请稍后重试~");
        }
    }

    public void checkContractSuccess(String path) {
        // Caches the path so later row clicks open the dialog directly, then requests the file's
        // name and size for orderNo.
        if (!TextUtils.isEmpty(path)) {
            downLoadContactFilePath = path;
            mPresenter.getContactPdfInfo2(orderNo);
        } else {
            ToastUtils.show("数据异常，请稍后重试~");
        }
    }

    public void checkContractFailure(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 获取合同签署信息，并重新查询是否已实名
     */
    public void getContractTypeSuccess(Object object) {
        // Overwrites only the status and time fields. The real-name check is repeated because
        // getIsRealNameOk is where the step views are redrawn from these fields. No view is reset
        // first, so a refresh can add lit nodes but not clear earlier ones.
        OrderContractInfoBean bean = (OrderContractInfoBean) object;
        // A null bean leaves the fields and views as they were and skips the real-name re-check.
        if (bean != null) {
            contractSignStatus = bean.getContSta();
            custContSignTime = bean.getCustContSignTime();
            platContSignTime = bean.getPlatContSignTime();
            platArchiveTime = bean.getPlatArchiveTime();
            termnContTime = bean.getTermnContTime();
            termnContRemark = bean.getTermnContRemark();

            //判断是否实名
            if (LoginManager.getInstance().getCurrentUser() != null) {
                //查询是否已实名
                String custId = LoginManager.getInstance().getCurrentUser().getCustId();
                mPresenter.checkIsRealName(custId);
            }
        }
    }

    /**
     * 获取合同文件信息
     */
    public void fileInfoSuccess(Object object) {
        ContractFileInfoBean bean = (ContractFileInfoBean) object;
        if (bean != null) {
            tv_contact_name.setText(StringUtils.checkEmpty(bean.getOriginalName()));
            // A null size leaves the size text as it was; otherwise StringUtils.setFileSize
            // formats the number.
            if (bean.getFileSize() != null) {
                long length = Long.valueOf(bean.getFileSize().intValue());
                tv_contact_size.setText(StringUtils.setFileSize(length));
            }
        }
    }

    public void fileInfoFailure(String msg) {
        ToastUtils.show(msg);
        // Falls back to a name built from the order number, so order "A123" shows "A123合同", with
        // "--" as the size.
        tv_contact_name.setText(orderNo + "合同");
        tv_contact_size.setText("--");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code of every H5Activity launch here. The result code is not
        // checked, so even a cancelled signing triggers the refresh.
        if (requestCode == 1001) {
            //刷新页面
            mPresenter.getContractTypeInfo2(orderId);
        }
    }

    /**
     * 查询是否已实名失败
     */
    public void getIsRealNameFailure(String msg) {
        // On failure the button still gets a handler with the same order of choices as in
        // getIsRealNameOk, but no step view is changed.
        tvSignContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Priority: a finished contract goes to the contract row's click handler;
                // otherwise a known signing URL opens H5Activity directly; otherwise the presenter
                // is asked to create a signing flow.
                if (isSignOrCheckContract) {
                    rel_check_contract.performClick();
                } else if (!TextUtils.isEmpty(signedUrl)) {
                    Intent intent = new Intent(SignEleContractActivity.this, H5Activity.class);
                    intent.putExtra("eSignurl", signedUrl);
                    startActivityForResult(intent, 1001);
                } else {
                    //获取签署合同的URL 签署合同的接口
                    mPresenter.postSignEleContract(contSignId, contractType, orderId);
                }
            }
        });
        ToastUtils.show(msg);
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    public void getIsRealNameOk(Object object) {
        // The three status checks are independent ifs run in sequence, so one status can hit
        // several. For example, "393004" lights the first step and then setReject hides the
        // button, while "393001" lights the first step and then setIsAvailable lights all three.
        isRealName = (String) object;
        if ("false".equals(isRealName)) {
            //未实名认证的走这里
            if (!TextUtils.isEmpty(contractSignStatus)) {
                if ("393006".equals(contractSignStatus)) {
                    tv_first_step_desc.setVisibility(View.VISIBLE);
                }
                // The first step is lit inline here. In the real-name branch, guestSigned does
                // this instead and also shows the first dot, the lower connector and the second
                // node marker.
                if ("393007".equals(contractSignStatus) || "393000".equals(contractSignStatus) || "393001".equals(contractSignStatus) || "393003".equals(contractSignStatus)
                        || "393005".equals(contractSignStatus) || "393004".equals(contractSignStatus)) {
                    viewFirst.setBackground(getResources().getDrawable(R.drawable.circle_dot2));
                    tv_first_step_title.setTextColor(Color.parseColor("#1677FF"));
                    tv_first_step_desc.setText(StringUtils.checkEmpty(custContSignTime));
                    tv_first_step_desc.setVisibility(View.VISIBLE);
                    viewFirstTop.setBackgroundColor(Color.parseColor("#1677FF"));
                }
                if ("393001".equals(contractSignStatus) || "393005".equals(contractSignStatus)) {
                    //合同签署完成
                    setIsAvailable();
                }

                if ("393002".equals(contractSignStatus) || "393004".equals(contractSignStatus)) {
                    //未通过
                    setReject();
                }

            } else {
                tv_first_step_desc.setVisibility(View.VISIBLE);
            }
        } else if ("true".equals(isRealName)) {
            // Shows the real-name badge. setReject runs afterwards for rejected statuses and hides
            // it again, so the order of these steps matters.
            ivIsRealName.setVisibility(View.VISIBLE);
            if ("393007".equals(contractSignStatus) || "393000".equals(contractSignStatus) || "393001".equals(contractSignStatus) || "393003".equals(contractSignStatus)
                    || "393005".equals((contractSignStatus)) || "393004".equals(contractSignStatus)) {
                guestSigned();
            }

            if ("393001".equals(contractSignStatus) || "393005".equals(contractSignStatus)) {
                //已签署
                setIsAvailable();
            }

            if ("393002".equals(contractSignStatus) || "393004".equals(contractSignStatus)) {
                //未通过
                setReject();
            }
        }
        // Replaces any listener set by an earlier callback, so after a refresh only the latest
        // handler runs. The flag and signedUrl are read at click time, not when the listener is
        // installed.
        tvSignContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSignOrCheckContract) {
                    rel_check_contract.performClick();
                } else if (!TextUtils.isEmpty(signedUrl)) {
                    //签署地址不为空，走直接打开页面的流程
                    Intent intent = new Intent(SignEleContractActivity.this, H5Activity.class);
                    intent.putExtra("url", signedUrl);
                    intent.putExtra("signEleCont", true);
                    startActivityForResult(intent, 1001);
                } else {
                    //获取签署合同的URL 签署合同的接口
                    mPresenter.postSignEleContract(contSignId, contractType, orderId);
                }
            }
        });
    }

    /**
     * 获取签署合同的URL 签署合同的接口
     */
    public void postSignSuccess(Object object, String message) {
        // A missing signing flow still launches H5Activity, with an empty url. Only a null bean
        // falls back to showing the message.
        CustCreateContractBean bean = (CustCreateContractBean) object;
        if (bean != null) {
            Intent intent = new Intent(SignEleContractActivity.this, H5Activity.class);
            CustCreateContractBean.CustSignFlwBean signFlwBean = bean.getCustSignFlw();
            if (signFlwBean != null) {
                intent.putExtra("url", signFlwBean.getSignUrl());
            } else {
                intent.putExtra("url", "");
            }
            intent.putExtra("signEleCont", true);
            startActivityForResult(intent, 1001);
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        }
    }

    public void postSignFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show("");
        }
    }

    /**
     * 租客品牌方已签署合同
     */
    private void guestSigned() {
        // Marks the first step as done and the second node as current by giving it the circle_dot2
        // background.
        ivDotFirst.setVisibility(View.VISIBLE);
        viewSecond.setBackground(getResources().getDrawable(R.drawable.circle_dot2));
        viewFirstTop.setBackgroundColor(Color.parseColor("#1677FF"));
        viewFirstBottom.setBackgroundColor(Color.parseColor("#1677FF"));
        view_first_add.setBackgroundColor(Color.parseColor("#1677FF"));
        tv_first_step_desc.setText(StringUtils.checkEmpty(custContSignTime));
        tv_first_step_desc.setVisibility(View.VISIBLE);
        tv_first_step_title.setTextColor(Color.parseColor("#1677FF"));
    }

    /**
     * 合同签署完成，节点全部点亮，按钮变为查看电子合同
     */
    private void setIsAvailable() {
        // Setting the flag turns every later sign-button click into a contract-row click. The
        // hollow node views are hidden and the three dot images shown in their place.
        isSignOrCheckContract = true;
        tvSignContractBtn.setText("查看电子合同");
        viewFirst.setVisibility(View.GONE);
        viewSecond.setVisibility(View.GONE);
        viewThrid.setVisibility(View.GONE);
        ivDotFirst.setVisibility(View.VISIBLE);
        ivDotSecond.setVisibility(View.VISIBLE);
        ivDotThird.setVisibility(View.VISIBLE);
        viewFirstTop.setBackgroundColor(Color.parseColor("#1677FF"));
        viewFirstBottom.setBackgroundColor(Color.parseColor("#1677FF"));
        view_first_add.setBackgroundColor(Color.parseColor("#1677FF"));
        viewSecondTop.setBackgroundColor(Color.parseColor("#1677FF"));
        viewSecondBottom.setBackgroundColor(Color.parseColor("#1677FF"));
        view_second_add.setBackgroundColor(Color.parseColor("#1677FF"));
        tv_first_step_desc.setText(StringUtils.checkEmpty(custContSignTime));
        tv_first_step_desc.setVisibility(View.VISIBLE);
        tv_second_step_desc.setText(StringUtils.checkEmpty(platContSignTime));
        tv_second_step_desc.setVisibility(View.VISIBLE);
        tv_third_step_desc.setText(StringUtils.checkEmpty(platContSignTime));
        tv_third_step_desc.setVisibility(View.VISIBLE);
        tv_first_step_title.setTextColor(Color.parseColor("#1677FF"));
        tv_second_step_title.setTextColor(Color.parseColor("#1677FF"));
        tv_third_step_title.setTextColor(Color.parseColor("#1677FF"));
    }

    /**
     * 设置合同签署不通过状态
     */
    private void setReject() {
        // With the sign button hidden, the reject-reason link is the only action left in the steps
        // area. The second dot switches to the reject icon, and its description shows
        // termnContTime.
        tvSignContractBtn.setVisibility(View.GONE);
        tv_first_step_title.setTextColor(Color.parseColor("#1677FF"));
        ivDotFirst.setVisibility(View.VISIBLE);
        viewSecond.setVisibility(View.GONE);
        ivDotSecond.setVisibility(View.VISIBLE);
        ivDotSecond.setImageResource(R.mipmap.sign_contract_reject);
        viewFirstTop.setBackgroundColor(Color.parseColor("#1677FF"));
        viewFirstBottom.setBackgroundColor(Color.parseColor("#1677FF"));
        view_first_add.setBackgroundColor(Color.parseColor("#1677FF"));
        tv_first_step_desc.setText(StringUtils.checkEmpty(custContSignTime));
        tv_first_step_desc.setVisibility(View.VISIBLE);
        tv_second_step_desc.setText(StringUtils.checkEmpty(termnContTime));
        tv_second_step_desc.setVisibility(View.VISIBLE);
        linear_reject_layout.setVisibility(View.VISIBLE);
        ivIsRealName.setVisibility(View.GONE);
        tvRejectReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads termnContRemark when clicked, so a refresh through getContractTypeSuccess
                // changes the reason shown.
                WordTipsDialog wordTipsDialog = new WordTipsDialog(SignEleContractActivity.this, termnContRemark, false);
                wordTipsDialog.show(getSupportFragmentManager(), wordTipsDialog.getTag());
                wordTipsDialog.setOnClickListener(new WordTipsDialog.OnClickListener() {
                    @Override
                    public void confirmClick(String content) {
                        // Confirm only closes the dialog; cancel does nothing here.
                        wordTipsDialog.dismissDialog();
                    }

                    @Override
                    public void cancelClick() {
                    }
                });
            }
        });
    }
}
