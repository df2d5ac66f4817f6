/*
 * Runs the agent certification screen, switching sections according to an authSta code taken from
 * the intent or from the platform's reply. In the form state the user enters name, phone and ID
 * number and uploads both ID photos. submit then starts a chain of presenter requests whose
 * continuations are this class's public methods: getToken, getTokenOk and regisaccounts (or
 * modifyAccounts), faceSign and certification, the face page opened by certificationSuccess, then
 * indivIdentity from onActivityResult, and finally matAgentAdd. After submission showState moves
 * to the exam section, where the sign-up button works only after getIfEnableSubscribe reports 1.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.PictureSelectorUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.bean.matAgentAddBean;
import com.pelvania.xiangwuAd.bean.selectAgentInfoBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.view.login.presenter.AgentCertificationPresenter;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.pelvania.xiangwuAd.widget.faceSign.net.Constans;
import com.pelvania.xiangwuAd.widget.faceSign.net.FaceSignBean;
import com.pelvania.xiangwuAd.widget.faceSign.net.IndivIdentityBean;
import com.pelvania.xiangwuAd.widget.faceSign.view.H5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 描述：代理人认证。身份信息 + 身份证正反面 → e签宝实名（刷脸）→ 提交认证 → 报名考试 → 代理人编号。
 * authSta: 178000 未认证，178001 已认证，178007 审核未通过，其他为认证中（待考试）。
 */
@RuntimePermissions
public class AgentCertificationActivity extends BaseTitleBarActivity {

    /**
     * The open certification screen; WebH5ViewActivity finishes it when the exam page is closed.
     */
    public static AgentCertificationActivity agentCertificationActivity;

    /**
     * Must differ from the picture-selector and app-settings request codes, because
     * onActivityResult tests it first and returns, which would swallow those results.
     */
    private static final int REQUEST_FACE_SIGN = 1001;

    @BindView(R.id.clv_name)
    AppCompatEditText mClvName;
    @BindView(R.id.clv_phone_number)
    AppCompatEditText mClvPhoneNumber;
    @BindView(R.id.clv_email_code)
    ClearEditText mClvEmailCode;
    @BindView(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @BindView(R.id.clv_certificate_number)
    ClearEditText mClvCertificateNumber;
    @BindView(R.id.iv_upload_front_card_pic)
    ImageView mIvUploadFrontCardPic;
    @BindView(R.id.ll_upload_front_card)
    LinearLayout mLlUploadFrontCard;
    @BindView(R.id.iv_upload_back_card_pic)
    ImageView mIvUploadBackCardPic;
    @BindView(R.id.ll_upload_back_card)
    LinearLayout mLlUploadBackCard;
    @BindView(R.id.iv_close_front_card_pic)
    ImageView iv_close_front_card_pic;
    @BindView(R.id.iv_close_back_card_pic)
    ImageView iv_close_back_card_pic;
    @BindView(R.id.iv_stutus)
    ImageView iv_stutus;
    @BindView(R.id.iv_progresss)
    ImageView iv_progresss;
    @BindView(R.id.iv_exam_icon)
    ImageView iv_exam_icon;
    @BindView(R.id.tv_exam_fail)
    TextView tv_exam_fail;
    @BindView(R.id.tv_exam_prompt)
    TextView tv_exam_prompt;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ll_idcare)
    LinearLayout ll_idcare;
    @BindView(R.id.ll_exam)
    LinearLayout ll_exam;
    @BindView(R.id.ll_exam_prompt)
    LinearLayout ll_exam_prompt;
    @BindView(R.id.ll_exam_process)
    LinearLayout ll_exam_process;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_continuse)
    TextView tv_continuse;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initPresenter. showState calls it for every state except the form, so it must
     * exist before initData runs.
     */
    private AgentCertificationPresenter mPresenter;
    /**
     * Created on the first showLoading and reused for every later step of the chain.
     */
    private LoadingDialogFragment mLoadingDialog;
    /**
     * Filled from the intent and used only to prefill the name and phone fields.
     */
    private String mUserName;
    private String mUserAccount;
    /**
     * Starts as the intent's value and is replaced by the state that matAgentAdd returns.
     */
    private String mAuthSta;
    /**
     * Is -1 when the intent has no intenttype; only the value 0 changes what back does.
     */
    private int mIntentType;
    /**
     * 1 = front of the ID card, 2 = back; picks the slot a chosen picture goes to.
     */
    private int picType;
    /**
     * Hold the upload ids of the front and back photos. Each is null until uploadSuccess fills it
     * and again after its close icon clears it, and submit stops while either one is empty.
     */
    private String mFrontFileId;
    private String mBackFileId;
    /**
     * Whether the exam sign-up button is open (getIfEnableSubscribe).
     */
    private boolean mEnableSubscribe;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agent_certification;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new AgentCertificationPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // The static handle is set here, and onDestroy clears it only while it still points at
        // this instance.
        agentCertificationActivity = this;
        setPageTitle(StringUtils.getStringByValues(R.string.agent_certification));
    }

    @Override
    protected void initData() {
        mUserName = getIntent().getStringExtra("login_user_name");
        mUserAccount = getIntent().getStringExtra("login_user_account");
        mAuthSta = getIntent().getStringExtra("authSta");
        mIntentType = getIntent().getIntExtra("intenttype", -1);
        if (!TextUtils.isEmpty(mUserName)) {
            mClvName.setText(mUserName);
        }
        if (!TextUtils.isEmpty(mUserAccount)) {
            mClvPhoneNumber.setText(mUserAccount);
        }
        // Runs after the prefill. Every state except the form also starts a presenter request.
        showState(mAuthSta);
    }

    /**
     * Shows the part of the screen that belongs to a certification state.
     */
    private void showState(String authSta) {
        // A missing authSta is handled like 178000, so opening the screen without the extra shows
        // the empty form.
        if (TextUtils.isEmpty(authSta) || TextUtils.equals(authSta, "178000")) {//未认证：填写身份信息
            ll_idcare.setVisibility(View.VISIBLE);
            mTvSubmit.setVisibility(View.VISIBLE);
            ll_exam.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            iv_stutus.setImageResource(R.mipmap.agent_step_current);
        } else if (TextUtils.equals(authSta, "178001")) {//已认证：代理人编号
            ll_idcare.setVisibility(View.GONE);
            mTvSubmit.setVisibility(View.GONE);
            ll_exam.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            iv_stutus.setImageResource(R.mipmap.agent_step_done);
            iv_progresss.setImageResource(R.mipmap.agent_step_done);
            iv_exam_icon.setImageResource(R.mipmap.agent_step_done);
            // The argument differs by state: "0" for the certified view here, and "1" for the
            // rejected view below.
            mPresenter.selectAgentInfo("0");
        } else if (TextUtils.equals(authSta, "178007")) {//审核未通过：重新填写
            ll_idcare.setVisibility(View.VISIBLE);
            mTvSubmit.setVisibility(View.VISIBLE);
            ll_exam.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            mPresenter.selectAgentInfo("1");
        } else {//资料已提交：参加考试
            ll_idcare.setVisibility(View.GONE);
            mTvSubmit.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            ll_exam.setVisibility(View.VISIBLE);
            iv_stutus.setImageResource(R.mipmap.agent_step_done);
            iv_progresss.setImageResource(R.mipmap.agent_step_current);
            mPresenter.getIfEnableSubscribe();
        }
    }

    @OnClick({R.id.tv_get_verification_code, R.id.iv_upload_front_card_pic, R.id.ll_upload_front_card, R.id.iv_upload_back_card_pic,
            R.id.ll_upload_back_card, R.id.iv_close_front_card_pic, R.id.iv_close_back_card_pic, R.id.tv_continuse, R.id.tv_submit, R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_get_verification_code:
                // The phone number is the account of the logged-in user; no code is needed for it.
                ToastUtils.show(R.string.agent_phone_is_account);
                break;
            case R.id.iv_upload_front_card_pic:
            case R.id.ll_upload_front_card:
                // picType is stored before the permission check because the picture comes back
                // later in onActivityResult. There it is passed to uploadFile, and it selects the
                // slot that uploadSuccess fills.
                picType = 1;
                // The PermissionsDispatcher helper calls requestPermissions directly when camera
                // and storage access are already granted; otherwise it asks the system first.
                AgentCertificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                break;
            case R.id.iv_upload_back_card_pic:
            case R.id.ll_upload_back_card:
                picType = 2;
                AgentCertificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                break;
            case R.id.iv_close_front_card_pic:
                // Clearing the id, and not just the image, is what makes submit ask for this photo
                // again.
                mFrontFileId = null;
                showCardPic(1, null);
                break;
            case R.id.iv_close_back_card_pic:
                mBackFileId = null;
                showCardPic(2, null);
                break;
            case R.id.tv_continuse://报名考试 / 继续考试
                // Drops a rapid second tap, so the exam sign-up is not sent twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (mEnableSubscribe) {
                    mPresenter.subscribeExam();
                } else {
                    ToastUtils.show(R.string.agent_exam_not_open);
                }
                break;
            case R.id.tv_submit:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Checks the form, then starts the real-name check (e签宝 token → account → face sign).
     */
    private void submit() {
        // Checks run in form order and stop at the first empty value, so only one toast shows at a
        // time.
        if (TextUtils.isEmpty(mClvName.getText().toString().trim())) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mClvPhoneNumber.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_phone);
            return;
        }
        if (TextUtils.isEmpty(mClvCertificateNumber.getText().toString().trim())) {
            ToastUtils.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(mFrontFileId)) {
            ToastUtils.show("请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(mBackFileId)) {
            ToastUtils.show("请上传身份证国徽面");
            return;
        }
        // This disables the submit button for the whole chain. Each ending or failing step has to
        // reach loadDismiss for the button to work again.
        showLoading();
        // Debug and release use different e签宝 credentials, and getESignUrl picks the host for the
        // same build type.
        if (URLManager.isDebug) {
            mPresenter.getToken(Constans.APP_ID_DEBUG, Constans.APP_SECRET_DEBUG, getESignUrl());
        } else {
            mPresenter.getToken(Constans.APP_ID_RELEASE, Constans.APP_SECRET_RELEASE, getESignUrl());
        }
    }

    private String getESignUrl() {
        // esign.url: the e签宝 stand-in on this machine, when it is set
        return System.getProperty("esign.url", URLManager.isDebug ? "https://smlopenapi.esign.cn/" : "https://openapi.esign.cn/");
    }

    /**
     * The e签宝 steps run outside DataManager, so this screen shows their loading dialog itself.
     */
    private void showLoading() {
        // Disabling the button blocks a second chain from starting while the dialog is up.
        mTvSubmit.setEnabled(false);
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogManager.getInstance().getLoadingDialog(this, "认证中...");
        }
        mLoadingDialog.show(getSupportFragmentManager(), "agent_certification");
    }

    /**
     * Ends the waiting state after an e签宝 step.
     */
    public void loadDismiss() {
        // The null checks let this run before any dialog has been created, or after the views are
        // gone.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
        if (mTvSubmit != null) {
            mTvSubmit.setEnabled(true);
        }
    }

    public void getTokenOk() {
        // The phone field is sent twice, as thirdPartyUserId and as mobile. The name and ID number
        // are read again from the form, not from values saved by submit.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyUserId", mClvPhoneNumber.getText().toString().trim());
        params.put("name", mClvName.getText().toString().trim());
        params.put("idType", "CRED_PSN_CH_IDCARD");
        params.put("idNumber", mClvCertificateNumber.getText().toString().trim());
        params.put("mobile", mClvPhoneNumber.getText().toString().trim());
        // Uses the same host as getToken, so both requests go to the same environment.
        mPresenter.regisaccounts(params, getESignUrl());
    }

    public void getTokenFailure() {
        ToastUtils.show("实名认证服务连接失败，请稍后重试");
        loadDismiss();
    }

    /**
     * The account already exists at e签宝: its data is brought up to date first.
     */
    public void modifyAccounts(String url) {
        // Unlike getTokenOk, this sends no thirdPartyUserId; only the name, ID and mobile fields
        // are updated.
        Map<String, Object> params = new HashMap<>();
        params.put("name", mClvName.getText().toString().trim());
        params.put("idType", "CRED_PSN_CH_IDCARD");
        params.put("idNumber", mClvCertificateNumber.getText().toString().trim());
        params.put("mobile", mClvPhoneNumber.getText().toString().trim());
        mPresenter.modifyAccounts(params, url);
    }

    /**
     * The e签宝 account is ready: asks for the face-recognition page.
     */
    public void faceSign(String url) {
        Map<String, Object> params = new HashMap<>();
        // accountId is read from static state instead of being passed in, so this step has to
        // follow the one that fills it.
        params.put("accountId", Constans.accountId);
        params.put("faceauthMode", "ZHIMACREDIT");
        params.put("callbackUrl", URLManager.getInstance().getCallbackAddress());
        mPresenter.certification(params, url);
    }

    /**
     * Opens the face-recognition page; its result continues the check in onActivityResult.
     */
    public void certificationSuccess(FaceSignBean bean) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", bean.getUrl());
        // The face page's outcome arrives in onActivityResult under REQUEST_FACE_SIGN.
        startActivityForResult(intent, REQUEST_FACE_SIGN);
    }

    /**
     * The real-name check has passed: the certification goes to the platform.
     */
    public void indivIdentitySuccess(IndivIdentityBean bean) {
        Map<String, Object> params = new HashMap<>();
        // The form is read again at this point, so the platform gets the field contents as they
        // are now.
        params.put("custName", mClvName.getText().toString().trim());
        params.put("phone", mClvPhoneNumber.getText().toString().trim());
        params.put("legalIdno", mClvCertificateNumber.getText().toString().trim());
        // The list has two entries, front first and then back, and each carries only adFileId.
        List<Map<String, Object>> fileInfoList = new ArrayList<>();
        Map<String, Object> front = new HashMap<>();
        front.put("adFileId", mFrontFileId);
        fileInfoList.add(front);
        Map<String, Object> back = new HashMap<>();
        back.put("adFileId", mBackFileId);
        fileInfoList.add(back);
        params.put("fileInfoList", fileInfoList);
        params.put("userId", "");
        mPresenter.matAgentAdd(params);
    }

    public void matAgrentSuccess(matAgentAddBean bean) {
        ToastUtils.show(R.string.certification_has_been_submitted);
        // Falls back to "178008" when the reply has no state. That code matches none of
        // showState's named cases, so the exam section is shown.
        mAuthSta = bean != null && !TextUtils.isEmpty(bean.getAuthSta()) ? bean.getAuthSta() : "178008";
        showState(mAuthSta);
    }

    /**
     * Shows an uploaded ID photo and keeps its file id.
     */
    public void uploadSuccess(BaseResultBean<List<PayProveListBean>> bean, int picType) {
        // An empty data list leaves both slots unchanged. Otherwise picType 1 fills the front slot
        // and any other value fills the back.
        if (bean.getData().isEmpty()) {
            return;
        }
        // Only the first returned file is used; any further entries are ignored.
        PayProveListBean file = bean.getData().get(0);
        if (picType == 1) {
            mFrontFileId = file.getFileId();
        } else {
            mBackFileId = file.getFileId();
        }
        showCardPic(picType, file.getFilePath());
    }

    private void showCardPic(int type, String path) {
        // Type 1 selects the front views, and any other value selects the back ones.
        ImageView pic = type == 1 ? mIvUploadFrontCardPic : mIvUploadBackCardPic;
        LinearLayout upload = type == 1 ? mLlUploadFrontCard : mLlUploadBackCard;
        ImageView close = type == 1 ? iv_close_front_card_pic : iv_close_back_card_pic;
        // A null path puts back the upload prompt and clears the image. Otherwise Glide loads the
        // path, and the close icon replaces the prompt.
        if (path == null) {
            pic.setImageDrawable(null);
            pic.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            upload.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this).load(path).into(pic);
            pic.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            upload.setVisibility(View.GONE);
        }
    }

    public void getIfEnableSubscribeFailure() {
        // A failed query leaves the exam closed and the button disabled.
        mEnableSubscribe = false;
        tv_continuse.setEnabled(false);
    }

    /**
     * @param enable 1: exam sign-up is open
     */
    public void getIfEnableSubscribe(Integer enable) {
        // A null reply counts as closed and only 1 opens sign-up; for example, 0 or 2 both disable
        // tv_continuse.
        mEnableSubscribe = enable != null && enable == 1;
        tv_continuse.setEnabled(mEnableSubscribe);
        tv_exam_prompt.setText(mEnableSubscribe ? R.string.agent_exam_open : R.string.agent_exam_not_open);
        ll_exam_prompt.setVisibility(View.VISIBLE);
    }

    public void selectAgentInfoSuccess(selectAgentInfoBean bean) {
        // Called after selectAgentInfo; ll_code is shown here even though showState already shows
        // it for 178001.
        tv_code.setText(bean.getAgentNo());
        ll_code.setVisibility(View.VISIBLE);
    }

    /**
     * 审核未通过: shows the reason above the form.
     */
    public void agentCheckNoPass(selectAgentInfoBean bean) {
        // Falls back to the generic not-passed text when the platform gives no reason.
        tv_exam_fail.setText(TextUtils.isEmpty(bean.getRejectRes()) ? StringUtils.getStringByValues(R.string.certified_not_pass) : bean.getRejectRes());
        tv_exam_fail.setVisibility(View.VISIBLE);
        iv_stutus.setImageResource(R.mipmap.agent_step_fail);
    }

    public void subscribeExamFailure() {
        ToastUtils.show(R.string.agent_exam_subscribe_fail);
    }

    /**
     * Signed up: the exam opens in the web page titled 代理人考试.
     */
    public void subscribeExam() {
        // Shows the exam-progress row before the exam web page opens.
        ll_exam_process.setVisibility(View.VISIBLE);
        WebH5ViewActivity.gotoWebActivity(this, Constants.getAgentCertificationUrl(), "代理人考试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FACE_SIGN) {
            // Back from the face page: the identity result is asked for whatever the page said.
            showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("name", mClvName.getText().toString().trim());
            params.put("idNo", mClvCertificateNumber.getText().toString().trim());
            mPresenter.indivIdentity(params, getESignUrl());
            return;
        }
        // Picture and settings results are used only when they come back with RESULT_OK and data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PictureSelectorUtils.CHOOSE_REQUEST || requestCode == PictureSelectorUtils.REQUEST_CAMERA) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only a compressed pick is uploaded, from its compressed path; an uncompressed result
            // is ignored.
            if (selectList != null && !selectList.isEmpty() && selectList.get(0).isCompressed()) {
                mPresenter.uploadFile(selectList.get(0).getCompressPath(), picType);
            }
        } else if (requestCode == Constants.PERMISSION_APP_SETTING_REQUEST) {
            // Returning from the app settings page runs the permission check again.
            AgentCertificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void requestPermissions() {
        // Item 0 takes a photo and item 1 opens the album; both are single-picture calls, with
        // false passed to PictureSelectorUtils.
        String[] choices = {getString(R.string.Take_pictures), getString(R.string.Photo_album)};
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.Choose_how_to_get_pictures))
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            PictureSelectorUtils.takePhone(AgentCertificationActivity.this, false);
                        } else {
                            PictureSelectorUtils.choicePic(AgentCertificationActivity.this, false);
                        }
                    }
                }).show();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showRationale(PermissionRequest request) {
        // Skips any explanation dialog and goes straight on to the system permission prompt.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showDenied() {
        ToastUtils.show("当前没有权限，请开启相机和存储权限！");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void never() {
        // After "never ask again" the system prompt can no longer appear, so the app's settings
        // page is opened instead.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls requestPermissions,
        // showDenied or never.
        AgentCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Opened right after registration (intenttype 0): back leads to the main screen.
        if (mIntentType == 0) {
            goToActivity(MainActivity.class, null);
        }
        // finishActivity runs in both cases, after the main screen has been started when
        // intenttype is 0.
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        if (agentCertificationActivity == this) {
            agentCertificationActivity = null;
        }
        super.onDestroy();
    }
}
