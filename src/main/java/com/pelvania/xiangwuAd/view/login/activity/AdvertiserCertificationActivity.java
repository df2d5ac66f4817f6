/*
 * Collects an advertiser's certification details and sends them for approval. Typed fields, four
 * coded choices and two documents (the business license and the corporate information disclosure
 * form) are gathered here. Each coded choice is filled from a bottom sheet whose list the
 * presenter supplies through setIndustryData. Each document is taken with the camera, picked from
 * the album or picked from local files, then shown and handed to the presenter for upload; the
 * returned file id comes back through addPicInfo. picType and choiceType are shared state that
 * decide which slot or field a late-arriving result fills. submitData validates every input,
 * builds a request map with the file ids and passes it to the presenter.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.PermissionUtil;
import com.pelvania.baselibrary.utils.PictureSelectorUtils;
import com.pelvania.baselibrary.utils.PopupWindow7Utils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.bean.FileInfoListBean;
import com.pelvania.xiangwuAd.bean.TransferFileBean;
import com.pelvania.xiangwuAd.bean.UploadFilesBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LocalFileManager;
import com.pelvania.xiangwuAd.view.login.presenter.AdvertiserCertificationPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.BottomPopupFragment;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AdvertiserCertificationActivity extends BaseTitleBarActivity {

    /**
     * Views bound by ButterKnife. For each document slot, an upload area with its prompt text is
     * swapped with a preview frame and an operating frame that holds the delete and re-upload
     * buttons.
     */
    @BindView(R.id.tv_prompt_one)
    TextView mTvPromptOne;
    @BindView(R.id.ll_upload_business_license)
    LinearLayout mLlUploadBusinessLicense;
    @BindView(R.id.tv_upload_corporate_info)
    TextView mTvUploadCorporateInfo;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_tv_prompt_two)
    TextView mTvTvPromptTwo;
    @BindView(R.id.ll_upload_corporate_info)
    LinearLayout mLlUploadCorporateInfo;
    @BindView(R.id.clv_corporate_name)
    ClearEditText mClvCorporateName;
    @BindView(R.id.clv_certificate_number)
    ClearEditText mClvCertificateNumber;
    @BindView(R.id.clv_certificate_end_time)
    ClearEditText mClvCertificateEndTime;
    @BindView(R.id.clv_registered_capital)
    ClearEditText mClvRegisteredCapital;
    @BindView(R.id.tv_economic_component)
    TextView mTvEconomicComponent;
    @BindView(R.id.clv_responsible)
    ClearEditText mClvResponsible;
    @BindView(R.id.tv_currency_type)
    TextView mTvCurrencyType;
    @BindView(R.id.tv_statistics_industry)
    TextView mTvStatisticsIndustry;
    @BindView(R.id.clv_attribution_area)
    ClearEditText mClvAttributionArea;
    @BindView(R.id.clv_contact_person)
    ClearEditText mClvContactPerson;
    @BindView(R.id.clv_contact_phone)
    ClearEditText mClvContactPhone;
    @BindView(R.id.clv_ae_mail)
    ClearEditText mClvAeMail;
    @BindView(R.id.tv_corporate_info_pic_delete)
    TextView mTvCorporateInfoPicDelete;
    @BindView(R.id.tv_corporate_info_pic_reupload)
    TextView mTvCorporateInfoPicReupload;
    /**
     * Holds the delete and re-upload buttons for the disclosure form; showPic makes it visible and
     * deletePic hides it.
     */
    @BindView(R.id.fl_corporate_info_operating)
    FrameLayout fl_corporate_info_operating;
    @BindView(R.id.clv_business_scope)
    ClearEditText mClvBusinessScope;
    @BindView(R.id.clv_commany_name)
    ClearEditText mClvCommanyName;
    @BindView(R.id.clv_certificate_type)
    TextView mClvCertificateType;
    @BindView(R.id.tv_business_license_pic_delete)
    TextView mTvBusinessLicensePicDelete;
    @BindView(R.id.tv_business_license_pic_reupload)
    TextView mTvBusinessLicensePicReupload;
    @BindView(R.id.iv_business_license_pic)
    ImageView mIvBusinessLicensePic;
    @BindView(R.id.iv_corporate_info_pic)
    ImageView mIvCorporateInfoPic;
    @BindView(R.id.fl_business_license_operating)
    FrameLayout fl_business_license_operating;
    @BindView(R.id.fl_business_license_pic)
    FrameLayout mFlBusinessLicensePic;
    @BindView(R.id.fl_corporate_infopic)
    FrameLayout mFlCorporateInfopic;

    /**
     * Created in initPresenter. It is used for the type-code lookups, file uploads, the submission
     * and the final login.
     */
    private AdvertiserCertificationPresenter mPresenter;

    /**
     * Read from the launching intent in initData and used again by CertificationSuccess to log in;
     * each is null if the intent lacks the extra.
     */
    private String mUserName;
    private String mUserPassword;
    /**
     * Local path of the chosen license file; an empty string means no file is chosen, and
     * submitData refuses to submit in that case.
     */
    private String business_license_pic = "";//营业执照
    private String corporate_info_pic = "";//企业信息公示表
    /**
     * Set by the two upload click handlers before any result arrives. onActivityResult reads it to
     * pick the slot, showPic passes it to the upload, and addPicInfo stores it with the returned
     * file id.
     */
    private int picType = 0;//图片类型，1为营业执照，2为公示表
    /**
     * Set right after a type-code request, so when the list comes back the bottom sheet's pick
     * goes to the field clicked last.
     */
    private int choiceType = 0;//弹出类型 1为证件类型 2为统计行业 3为货币类型 4为经济成分
    /**
     * Numeric codes of the picked list items; submitData sends them as strings, while the matching
     * TextViews show the labels.
     */
    private int certificateType;//证件类型
    private int industry;//行业
    private int currencyType;//货币类型
    private int economicComponent;//经济成分

    /**
     * Built once in initView by showInfoPop and toggled from the disclosure-form help text.
     */
    private PopupWindow popop;
    private BottomPopupFragment mFragment;
    /**
     * Latest list from setIndustryData; the bottom sheet reports positions into this list.
     */
    private List<BottomPopupBean> mData;
    /**
     * One entry per uploaded file, each tagged with the picType it was uploaded for. Deletion
     * removes entries by that tag, and submitData sends every remaining adFileId.
     */
    private List<FileInfoListBean> mFileInfoListBeans = new ArrayList<>();

    /**
     * 所需的全部权限
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Shows a one-button dialog. Tapping its button logs in with the user name and password the
     * activity was started with.
     */
    public void CertificationSuccess() {
        DialogManager.getInstance()
                .getOneButtonCommonDialog(R.string.certification_has_been_submitted,R.string.certification_success,
                        R.string.IKnow,R.color.color_1A66FF)
                .setOnClickListenerRightButton(new CommonDialogFragment.OnButtonOnClicked() {
                    @Override
                    public void onClicked(DialogFragment dialogFragment) {
                       mPresenter.login(mUserName,mUserPassword);
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        // The page title and the login credentials are loaded here, before the user can act.
        setPageTitle(StringUtils.getStringByValues(R.string.advertiser_certification));
        mUserName= getIntent().getStringExtra("login_user_name");
        mUserPassword =getIntent().getStringExtra("login_user_password");
    }

    @Override
    protected BasePresenter initPresenter() {
        // The activity stores its own reference as well as returning it, so its callbacks can call
        // presenter methods directly.
        mPresenter = new AdvertiserCertificationPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        //初始化pop
        showInfoPop();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_advertiser_certification;
    }


    /**
     * Runs when the user has chosen never to be asked again. It opens this app's system settings
     * page; the return is handled under PERMISSION_APP_SETTING_REQUEST in onActivityResult.
     */
    @OnNeverAskAgain(value = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    public void never() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.PERMISSION_APP_SETTING_REQUEST://去设置
                    // 从设置页返回，检查权限是否都已开启
                    for (String per : PERMISSIONS) {
                        int result = ContextCompat.checkSelfPermission(AdvertiserCertificationActivity.this, per);
                        if (result == PackageManager.PERMISSION_DENIED) {
                            finishActivity();
                            return;
                        }
                    }

                    // 到这里权限都开启了
                    requestPermissions();
                    break;
                case PictureSelectorUtils.CHOOSE_REQUEST://选取图片
                    // Only the first selected item is used.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = list.get(0);

                    // 图片选择结果回调
                    String picPath = "";
                    // 只处理已压缩的图片，以压缩路径为准
                    if (localMedia.isCompressed()) {
                        picPath = localMedia.getCompressPath();
                        if (picType == 1) {//营业执照
                            business_license_pic = picPath;
                            // The last argument, 1, makes showPic load the path as an image
                            // instead of showing a file-type icon.
                            showPic(mLlUploadBusinessLicense,mTvPromptOne,mFlBusinessLicensePic,mIvBusinessLicensePic,fl_business_license_operating,picPath,1);

                        } else if (picType == 2){//企业信息公示表
                            corporate_info_pic = picPath;
                            showPic(mLlUploadCorporateInfo,mTvTvPromptTwo,mFlCorporateInfopic,mIvCorporateInfoPic,fl_corporate_info_operating,picPath,1);

                        }

                        // Both paths end this case; the inner break only ends it early when a
                        // compressed image was handled.
                        break;
                    }
                    break;
                case PictureSelectorUtils.REQUEST_CAMERA://拍照
                    // Handled the same way as the album branch: only the first item is used, and
                    // only if it is compressed.
                    List<LocalMedia> selectListCamera = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMediaCamera = selectListCamera.get(0);

                    // 图片选择结果回调
                    String picPathCamera = "";
                    // 只处理已压缩的图片，以压缩路径为准
                    if (localMediaCamera.isCompressed()) {
                        picPathCamera = localMediaCamera.getCompressPath();
                        if (picType == 1) {//营业执照
                            business_license_pic = picPathCamera;
                            showPic(mLlUploadBusinessLicense,mTvPromptOne,mFlBusinessLicensePic,mIvBusinessLicensePic,fl_business_license_operating,picPathCamera,1);
                        } else if (picType == 2){//企业信息公示表
                            corporate_info_pic = picPathCamera;
                            showPic(mLlUploadCorporateInfo,mTvTvPromptTwo,mFlCorporateInfopic,mIvCorporateInfoPic,fl_corporate_info_operating,picPathCamera,1);
                        }

                        break;
                    }
                    break;
                case Constants.login.REQUEST_PDF:

                    // SelectLocalFileActivity returns a TransferFileBean under the "result" key.
                    // Its path is shown with type 2, so the slot gets an icon chosen by
                    // LocalFileManager instead of a decoded image.
                    TransferFileBean transferFileBean = (TransferFileBean) data.getSerializableExtra("result");
                    // 在这里接收文件
                    if (picType == 1) {//营业执照
                        business_license_pic=transferFileBean.getFilePath();
                        showPic(mLlUploadBusinessLicense,mTvPromptOne,mFlBusinessLicensePic,mIvBusinessLicensePic,fl_business_license_operating,transferFileBean.getFilePath(),2);
                    } else if (picType == 2){//企业信息公示表
                        corporate_info_pic=transferFileBean.getFilePath();
                        showPic(mLlUploadCorporateInfo,mTvTvPromptTwo,mFlCorporateInfopic,mIvCorporateInfoPic,fl_corporate_info_operating,transferFileBean.getFilePath(),2);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to the dispatcher lets it call requestPermissions, showDenied or
        // never, depending on what the user granted.
        AdvertiserCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * One handler serves every bound click and branches on the view id.
     */
    @OnClick({R.id.tv_corporate_info_pic_delete, R.id.tv_business_license_pic_delete, R.id.tv_business_license_pic_reupload, R.id.ll_upload_business_license, R.id.tv_upload_corporate_info, R.id.tv_submit, R.id.ll_upload_corporate_info, R.id.tv_corporate_info_pic_reupload, R.id.tv_statistics_industry, R.id.tv_economic_component, R.id.tv_currency_type, R.id.clv_certificate_type,R.id.fl_business_license_pic,R.id.fl_corporate_infopic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_business_license_pic_reupload://营业执照->重新上传
                // Drops the stored file id for this slot before opening the chooser. picType is
                // not changed here, so the new file goes to whichever slot picType last named.
                deletePic(1);
                requestPermissions();
                break;
            case R.id.tv_corporate_info_pic_reupload://企业信息公示表->重新上传
                deletePic(2);
                requestPermissions();
                break;
            case R.id.tv_corporate_info_pic_delete://企业信息公示表->删除
                // Clearing the path makes submitData ask for the file again. The overload below
                // restores the upload area and removes this slot's file id entries.
                corporate_info_pic="";
                deletePic(mLlUploadCorporateInfo,mTvTvPromptTwo,mFlCorporateInfopic,fl_corporate_info_operating,2);
                break;
            case R.id.tv_business_license_pic_delete://营业执照->删除
                business_license_pic="";
                deletePic(mLlUploadBusinessLicense,mTvPromptOne,mFlBusinessLicensePic,fl_business_license_operating,1);
                break;
            case R.id.tv_statistics_industry://点击统计行业
                // Each coded field asks the presenter for a code list and records in choiceType
                // which field the answer belongs to; the list arrives later in setIndustryData.
                mPresenter.getListTypeCode("291");
                choiceType = 2;
                break;
            case R.id.tv_economic_component://点击经济成分
                mPresenter.getListTypeCode("176");
                choiceType = 4;
                break;
            case R.id.tv_currency_type://点击货币类型
                mPresenter.getListTypeCode("176");
                choiceType = 3;
                break;
            case R.id.clv_certificate_type://点击证件类型
                mPresenter.getListTypeCode("176");
                choiceType = 1;
                break;
            case R.id.ll_upload_business_license://上传营业执照
                // Checks only write-storage access. If it is missing, an explanation dialog's
                // positive button starts the dispatcher's permission check; otherwise the chooser
                // opens at once.
                if (PermissionUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 有权限没有通过，需要申请
                    DialogUtil.showPermissionDialog(this, new DialogUtil.DialogInterface() {
                        @Override
                        public void onPositive() {
                            AdvertiserCertificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(AdvertiserCertificationActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                } else {
                    // 权限已通过，选择图片
                    requestPermissions();
                }
                // Setting picType after the request still works, because the chosen file only
                // comes back later through onActivityResult.
                picType = 1;
                break;
            case R.id.tv_upload_corporate_info:
                //点击弹出pop
                changePopState(popop, mTvUploadCorporateInfo);
                break;
            case R.id.ll_upload_corporate_info://上传企业信息公示表
                // Unlike the license branch, this branch checks all three permissions in
                // PERMISSIONS.
                if (PermissionUtil.lacksPermissions(this, PERMISSIONS)) {
                    // 有权限没有通过，需要申请
                    DialogUtil.showPermissionDialog(this, new DialogUtil.DialogInterface() {
                        @Override
                        public void onPositive() {
                            AdvertiserCertificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(AdvertiserCertificationActivity.this);

                        }

                        @Override
                        public void onNegative() {

                        }
                    });


                } else {
                    // 权限已通过，选择图片
                    requestPermissions();
                }
                picType = 2;
                break;
            case R.id.fl_business_license_pic:
                // Opens a full-screen preview of the chosen file; showPic(String) skips PDFs.
                showPic(business_license_pic);
                break;
            case R.id.fl_corporate_infopic:
                showPic(corporate_info_pic);
                break;
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }


    /**
     * Called by the dispatcher once the permissions are granted, or called directly when they
     * already are. Options 0 and 1 go to PictureSelectorUtils for the camera or the album. Option
     * 2 opens SelectLocalFileActivity with REQUEST_PDF. Every option's result returns through
     * onActivityResult.
     */
    @NeedsPermission(value = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    public void requestPermissions() {
        String title = getString(R.string.Choose_how_to_get_pictures);
        String[] ways = new String[]{getString(R.string.Take_pictures), getString(R.string.Photo_album), getString(R.string.Pdf_album)};
        new AlertDialog.Builder(this).setTitle(title).setItems(ways, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chooser dialog is closed before the next screen starts, so it does not
                // remain on screen when the user comes back.
                dialog.dismiss();
                switch (which) {
                    case 0://0为拍照
                        PictureSelectorUtils.takePhone(AdvertiserCertificationActivity.this, false);
                        break;
                    case 1://1为相册
                        PictureSelectorUtils.choicePic(AdvertiserCertificationActivity.this, false);
                        break;
                    case 2://pdf
                        Intent intent = new Intent(AdvertiserCertificationActivity.this, SelectLocalFileActivity.class);
                        startActivityForResult(intent, Constants.login.REQUEST_PDF);
                        break;
                }
            }
        }).show();
    }

    @OnShowRationale(value = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    public void showRationale(PermissionRequest request) {
        // Continues straight to the system permission prompt without showing any extra
        // explanation.
        request.proceed();
    }


    @OnPermissionDenied(value = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    })
    public void showDenied() {
    }


    /**
     * 切换pop的显示状态
     */
    private void changePopState(PopupWindow popuPop, View tv) {
        // A popup that is showing is dismissed. Otherwise it is shown against the given view, with
        // -200 passed to PopupWindow7Utils.
        if (popuPop != null && popuPop.isShowing()) {
            popuPop.dismiss();
        } else {
            PopupWindow7Utils.showAtLocation(popuPop, tv, -200);
        }
    }

    /**
     * 显示信息的pop
     */
    private void showInfoPop() {

        View viewPop = LayoutInflater.from(this).inflate(R.layout.popupwindow_corporate_info, null);
        // A full-screen, focusable window, so touches go to the popup while it is open.
        popop = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set along with outside-touchable, so touches outside the
        // content can close the window.
        popop.setBackgroundDrawable(new ColorDrawable()); // 空 Drawable
        popop.setOutsideTouchable(true);
        ImageView ivClose = viewPop.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // A tap anywhere on the popup's root view calls changePopState, and since the popup is
        // showing at that moment, this closes it.
        viewPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePopState(popop, mTvUploadCorporateInfo);
            }
        });


    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Checks run in screen order; the first empty input shows its message and stops the
        // submission. Coded choices are checked by their visible label, not by their numeric code.
        if (TextUtils.isEmpty(mClvCommanyName.getText().toString().trim())) {
            ToastUtils.show("请输入企业全称");
            return;
        }

        if (TextUtils.isEmpty(mClvCorporateName.getText().toString().trim())) {
            ToastUtils.show("请输入法人名称");
            return;
        }

        if (TextUtils.isEmpty(mClvCertificateType.getText().toString().trim())) {
            ToastUtils.show("请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(mClvCertificateNumber.getText().toString().trim())) {
            ToastUtils.show("请输入证件号");
            return;
        }

        if (TextUtils.isEmpty(mClvCertificateEndTime.getText().toString().trim())) {
            ToastUtils.show("请输入证件有效期");
            return;
        }

        if (TextUtils.isEmpty(mClvBusinessScope.getText().toString().trim())) {
            ToastUtils.show("请输入营业范围");
            return;
        }
        if (TextUtils.isEmpty(mClvRegisteredCapital.getText().toString().trim())) {
            ToastUtils.show("请输入注册资本");
            return;
        }

        if (TextUtils.isEmpty(mTvEconomicComponent.getText().toString().trim())) {
            ToastUtils.show("请选择经济成分");
            return;
        }

        if (TextUtils.isEmpty(mClvResponsible.getText().toString().trim())) {
            ToastUtils.show("请输入责任人");
            return;
        }

        if (TextUtils.isEmpty(mTvCurrencyType.getText().toString().trim())) {
            ToastUtils.show("请选择货币类型");
            return;
        }

        if (TextUtils.isEmpty(mTvStatisticsIndustry.getText().toString().trim())) {
            ToastUtils.show("请选择统计行业");
            return;
        }

        if (TextUtils.isEmpty(mClvAttributionArea.getText().toString().trim())) {
            ToastUtils.show("请输入统计归属区域");
            return;
        }

        if (TextUtils.isEmpty(mClvContactPerson.getText().toString().trim())) {
            ToastUtils.show("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(mClvContactPhone.getText().toString().trim())) {
            ToastUtils.show("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(mClvAeMail.getText().toString().trim())) {
            ToastUtils.show("请输入电子邮件");
            return;
        }

        // The two document checks use the stored paths, not the upload results in
        // mFileInfoListBeans.
        if (TextUtils.isEmpty(business_license_pic)) {
            ToastUtils.show("请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(corporate_info_pic)) {
            ToastUtils.show("请上传企业信息公示表");
            return;
        }

        // Most values are trimmed view text. The "" prefix and the int codes turn each value into
        // a String, so every entry except fileInfoList is a string.
        Map<String, Object> map = new HashMap<>();
        map.put("advertisersName", "" + mClvCommanyName.getText().toString().trim());
        map.put("businessScope", "" + mClvBusinessScope.getText().toString().trim());
        map.put("certificateType", "" + certificateType);
        map.put("contactPerson", mClvContactPerson.getText().toString().trim());
        map.put("contactPersonPhone", mClvContactPhone.getText().toString().trim());
        map.put("currencyType", "" + currencyType);
        map.put("economicComponent", "" + economicComponent);
        map.put("email", mClvAeMail.getText().toString().trim());

        try {
            // Builds one {"adFileId": id} object for each stored upload, whichever slot it belongs
            // to. If anything here throws, the method returns without submitting.
            JsonArray jsonElements = new JsonArray();
            for (int i= 0;i < mFileInfoListBeans.size();i++){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("adFileId", mFileInfoListBeans.get(i).getAdFileId());
                jsonElements.add(jsonObject);
            }
            map.put("fileInfoList", jsonElements);

        } catch (Exception e) {
            return;
        }
        map.put("industry", "" + industry);
        map.put("legalRepresentative", "" + mClvCorporateName.getText().toString().trim());
        map.put("legalRepresentativeId", "" + mClvCertificateNumber.getText().toString().trim());
        map.put("registeredCapital", mClvRegisteredCapital.getText().toString().trim());
        map.put("responsibleName", mClvResponsible.getText().toString().trim());
        map.put("statisticalAttributionArea", mClvAttributionArea.getText().toString().trim());
        // Sent as an empty string.
        map.put("userId", "");

        // Passes the completed map to the presenter for submission.
        mPresenter.matAdvertiseAdd(map);

    }


    /**
     * 设置上传的图片信息
     */
    public void addPicInfo(List<UploadFilesBean> data) {
        // Only the first returned file id is kept. It is tagged with the picType current when the
        // callback runs, which links it to its slot for later deletion.
        String fileId = data.get(0).getFileId();
        FileInfoListBean fileInfoListBean = new FileInfoListBean();
        fileInfoListBean.setAdFileId(fileId);
        fileInfoListBean.setPicType(picType);
        mFileInfoListBeans.add(fileInfoListBean);

    }

    /**
     * 删除指定类型的图片信息
     */
    private void deletePic(int picType) {
        // Removes the stored upload entries tagged with the given slot type, for example 1 for the
        // license.
        for (int i = 0; i < mFileInfoListBeans.size(); i++) {
            if (mFileInfoListBeans.get(i).getPicType() == picType) {
                mFileInfoListBeans.remove(i);
            }
        }
    }

    /**
     * 删除图片
     */
    private void deletePic(LinearLayout llUpload, TextView tv, FrameLayout flTuPian, FrameLayout operating, int picType) {
        // Returns the slot to its empty state by showing the upload area and prompt and hiding the
        // preview and operating frames. It then removes the slot's stored upload entries, as
        // deletePic(int) does.
        llUpload.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        flTuPian.setVisibility(View.GONE);
        operating.setVisibility(View.GONE);
        for (int i = 0; i < mFileInfoListBeans.size(); i++) {
            if (mFileInfoListBeans.get(i).getPicType() == picType) {
                mFileInfoListBeans.remove(i);
            }
        }
    }

    /**
     * 显示图片
     */
    private void showPic(LinearLayout llUpload, TextView tv, FrameLayout flTuPian, ImageView ivTuPian, FrameLayout operating, String pic, int type) {
        // A null path does nothing. Otherwise the upload area is hidden, the preview and operating
        // frames are shown, and the upload starts with the picType field rather than a parameter.
        // Example: choose a license photo from the album. picType is 1, CHOOSE_REQUEST arrives,
        // the compressed path is stored, Glide shows it, and uploadPicFile(1, path) runs;
        // addPicInfo then stores the returned id tagged 1.
        if (pic != null) {
            llUpload.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            flTuPian.setVisibility(View.VISIBLE);
            operating.setVisibility(View.VISIBLE);
            // Type 1 is a picked or taken image, decoded by Glide. Any other type, such as a local
            // file, shows the icon LocalFileManager maps from the path.
            if (type == 1) {
                GlideLoadUtil.displayDetailImage(pic, ivTuPian);
            }else{
                ivTuPian.setImageResource(LocalFileManager.getInstance().getFileIconByPath(pic));
            }
            mPresenter.uploadPicFile(picType,pic);
        }
    }

    private void showPic(String pic) {
        // A null path or a path ending in ".pdf" is not previewed. For example, "form.pdf" returns
        // here, while "license.jpg" opens in a one-page dialog.
        if(pic==null || pic.endsWith(".pdf")){
            return;
        }
        List<PhotoView> pathList = new ArrayList<>();
        // A single PhotoView is created and filled by Glide, then passed as the only page of the
        // picture dialog, starting at index 0.
        PhotoView photoView = new PhotoView(this);
        GlideLoadUtil.displayDetailImage(pic, photoView);
        pathList.add(photoView);
        DialogUtil.showPicDialog(getSupportFragmentManager(), 0, pathList, false);
    }

    /**
     * Receives the code list the presenter fetched and shows it in a bottom sheet. The pick is
     * routed by choiceType. Example: after a tap on the currency field, choiceType is 3, so
     * picking position 2 sets mTvCurrencyType to that item's label and currencyType to its list
     * code.
     */
    public void setIndustryData(List<BottomPopupBean> data) {
        mData = data;
        mFragment = new BottomPopupFragment();
        Bundle arg = new Bundle();
        // The list is passed to the fragment in its arguments under "controller_list", along with
        // a title under "controller_title".
        arg.putSerializable("controller_list", (Serializable) mData);
        arg.putString("controller_title", StringUtils.getStringByValues(R.string.confirm_login_out));
        mFragment.setArguments(arg);
        mFragment.setOnItemClickListeren(position -> {
            switch (choiceType) {
                case 1://证件类型
                    mClvCertificateType.setText(mData.get(position).getListLabel());
                    certificateType = mData.get(position).getListCode();
                    break;
                case 2://统计行业
                    mTvStatisticsIndustry.setText(mData.get(position).getListLabel());
                    industry = mData.get(position).getListCode();
                    break;
                case 3://货币类型
                    mTvCurrencyType.setText(mData.get(position).getListLabel());
                    currencyType = mData.get(position).getListCode();
                    break;
                case 4://经济成分
                    mTvEconomicComponent.setText(mData.get(position).getListLabel());
                    economicComponent = mData.get(position).getListCode();
                    break;
            }
            // Dismissing with state loss allowed avoids an exception if the activity has already
            // saved its state when the pick arrives.
            mFragment.dismissAllowingStateLoss();
        });
        // The sheet is shown with whatever tag the new fragment reports.
        mFragment.show(getSupportFragmentManager(), mFragment.getTag());
    }


}
