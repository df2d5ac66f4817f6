/*
 * Collects an agent's company details plus two documents, a business license and a corporate
 * information sheet, and submits them through the presenter. Each document slot gets its file from
 * the camera, the gallery or SelectLocalFileActivity after the permission flow; onActivityResult
 * stores the local path, shows a preview and starts the upload. Upload ids come back through
 * addPicInfo into mFileInfoListBeans, and submitData validates the fields and paths and then sends
 * them with those ids. After a successful submission, a one-button dialog logs in with the
 * credentials passed in the intent. A slot tap must set picType before any result arrives, because
 * every picked file, upload and returned id is routed by its current value.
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
import com.pelvania.xiangwuAd.view.login.presenter.AgentQualificationPresenter;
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

/**
 * 代理商资质
 */
@RuntimePermissions
public class AgentQualificationActivity extends BaseTitleBarActivity {

    /**
     * The same three permissions named in the permission annotations; used to gate the
     * corporate-info upload and to recheck access after returning from the app settings page.
     */
    private static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
    };
    /**
     * ButterKnife binds the views below. Each document slot has an upload button, a prompt, a
     * preview frame with its image, and an operation bar for re-upload and delete.
     */
    @BindView(R.id.ll_upload_business_license)
    LinearLayout mLlUploadBusinessLicense;
    @BindView(R.id.tv_prompt_one)
    TextView mTvPromptOne;
    @BindView(R.id.fl_business_license_pic)
    FrameLayout mFlBusinessLicensePic;
    @BindView(R.id.iv_business_license_pic)
    ImageView mIvBusinessLicensePic;
    @BindView(R.id.tv_business_license_pic_reupload)
    TextView mTvBusinessLicensePicReupload;
    @BindView(R.id.tv_business_license_pic_delete)
    TextView mTvBusinessLicensePicDelete;
    @BindView(R.id.fl_business_license_operating)
    FrameLayout mFlBusinessLicenseOperating;
    @BindView(R.id.clv_commany_name)
    ClearEditText mClvCommanyName;
    @BindView(R.id.clv_corporate_name)
    ClearEditText mClvCorporateName;
    /**
     * Plain TextView, not an editable field; its text is set only when an item is chosen in the
     * certificate-type bottom popup.
     */
    @BindView(R.id.clv_certificate_type)
    TextView mClvCertificateType;
    @BindView(R.id.clv_certificate_number)
    ClearEditText mClvCertificateNumber;
    @BindView(R.id.clv_certificate_end_time)
    ClearEditText mClvCertificateEndTime;
    @BindView(R.id.clv_contact_person)
    ClearEditText mClvContactPerson;
    @BindView(R.id.clv_contact_phone)
    ClearEditText mClvContactPhone;
    @BindView(R.id.tv_upload_corporate_info)
    TextView mTvUploadCorporateInfo;
    @BindView(R.id.tv_tv_prompt_two)
    TextView mTvTvPromptTwo;
    @BindView(R.id.fl_corporate_infopic)
    FrameLayout mFlCorporateInfopic;
    @BindView(R.id.iv_corporate_info_pic)
    ImageView mIvCorporateInfoPic;
    @BindView(R.id.tv_corporate_info_pic_reupload)
    TextView mTvCorporateInfoPicReupload;
    @BindView(R.id.tv_corporate_info_pic_delete)
    TextView mTvCorporateInfoPicDelete;
    @BindView(R.id.fl_corporate_info_operating)
    FrameLayout mFlCorporateInfoOperating;
    @BindView(R.id.ll_upload_corporate_info)
    LinearLayout mLlUploadCorporateInfo;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private AgentQualificationPresenter mPresenter;
    /**
     * Both are filled by setIndustryData; until then mFragment is null and tapping the certificate
     * type does nothing.
     */
    private List<BottomPopupBean> mData;
    private BottomPopupFragment mFragment;
    /**
     * List code of the chosen certificate type, sent as "industry"; it stays 0 until an item is
     * picked.
     */
    private int mId;
    /**
     * Read by onActivityResult, showPic and addPicInfo, so the slot tapped last decides where a
     * picked file and its uploaded id go.
     */
    private int picType = 0;//0未选择，1表示营业执照,2：企业信息图
    /**
     * Login credentials read from the intent extras in initData; they stay null if the extras are
     * absent and are used only for the login after a successful submission.
     */
    private String mUserName;
    private String mUserPassword;
    /**
     * An empty string means no file is chosen, and submitData checks exactly that. Deleting resets
     * it to "" and drops the slot's entry from mFileInfoListBeans.
     */
    private String business_license_pic = "";//营业执照地址
    private String corporate_info_pic = "";//企业信息公示表地址
    /**
     * Gets one entry per completed upload; a later upload for the same slot replaces the earlier
     * entry, and a delete removes it.
     */
    private List<FileInfoListBean> mFileInfoListBeans = new ArrayList<>();
    /**
     * Keyed by slot (1 or 2); holds the exact bean currently in mFileInfoListBeans for that slot,
     * so a replacement or a delete can remove that object from the list.
     */
    private Map<Integer, FileInfoListBean> mPicInfoByType = new HashMap<>();
    /**
     * Full-screen help popup, built once in initView and toggled by changePopState.
     */
    private PopupWindow popop;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agent_qualification;
    }

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.agent_qualification));
        // getStringExtra returns null when the caller did not put the extra.
        mUserName = getIntent().getStringExtra("login_user_name");
        mUserPassword = getIntent().getStringExtra("login_user_password");
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new AgentQualificationPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // The popup is only built here; it is first shown when the help text is tapped.
        showInfoPop();
    }


    /**
     * 示例图片
     */
    private void showInfoPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_corporate_info, null);
        // The last argument makes the popup focusable, so it takes touch and key input ahead of
        // the activity while it shows.
        popop = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        // 设置PopupWindow的背景
        popop.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        popop.setOutsideTouchable(true);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // 点击弹窗内容时切换弹窗显示状态
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the popup content goes through the same toggle; since the
                // popup is showing, this dismisses it.
                changePopState(popop, mTvUploadCorporateInfo);
            }
        });
    }

    /**
     * 切换弹窗显示状态
     */
    private void changePopState(PopupWindow popupwindow, View parent) {

        // Dismisses when showing, otherwise shows the popup anchored to parent through
        // PopupWindow7Utils.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        } else {
            PopupWindow7Utils.showAtLocation(popupwindow, parent, -200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Super runs first; the dispatcher then matches the request code and calls
        // requestPermissions, never or showDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AgentQualificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @OnClick({R.id.clv_certificate_type, R.id.fl_business_license_pic, R.id.fl_corporate_infopic, R.id.fl_business_license_operating, R.id.ll_upload_business_license, R.id.tv_business_license_pic_delete, R.id.tv_corporate_info_pic_delete, R.id.ll_upload_corporate_info, R.id.tv_submit, R.id.tv_business_license_pic_reupload, R.id.tv_upload_corporate_info, R.id.tv_corporate_info_pic_reupload})
    public void onViewClicked(View view) {
        // Upload taps only set picType and open the source chooser; delete taps clear the slot's
        // path, its recorded id and its preview.
        switch (view.getId()) {
            case R.id.clv_certificate_type://证件类型
                showAdvertiserDialog();
                break;
            case R.id.fl_business_license_pic://查看营业执照

                // Single-path overload: previews the stored path without uploading it.
                showPic(business_license_pic);
                break;
            case R.id.fl_corporate_infopic://查看企业信息公示表
                showPic(corporate_info_pic);
                break;
            case R.id.ll_upload_business_license://上传营业执照
                // For this slot, only the write-storage permission decides whether the explanation
                // dialog comes first; otherwise the chooser opens directly, without going through
                // the dispatcher.
                if (PermissionUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtil.showPermissionDialog(this, new DialogUtil.DialogInterface() {
                        @Override
                        public void onPositive() {
                            // Runs the generated check, which opens the chooser at once if all
                            // three permissions are held, or else asks for them.
                            AgentQualificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(AgentQualificationActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                } else {
                    requestPermissions();
                }
                // Set after the call because the chooser dialog is asynchronous: picType is
                // already 1 by the time a file result or upload id comes back.
                picType = 1;
                break;
            case R.id.tv_business_license_pic_delete://删除营业执照图片
                business_license_pic = "";
                // mPicInfoByType.remove(1) autoboxes the key and returns the slot's bean, so the
                // List.remove(Object) overload drops that same bean; when the slot has no id yet,
                // both removals change nothing.
                mFileInfoListBeans.remove(mPicInfoByType.remove(1));
                deletePic(mLlUploadBusinessLicense, mTvPromptOne, mFlBusinessLicensePic, mFlBusinessLicenseOperating);
                break;
            case R.id.tv_business_license_pic_reupload://重新上传营业执照图片
                // Re-upload skips the permission check and opens the chooser straight away, then
                // marks slot 1 the same way as the first upload.
                requestPermissions();
                picType = 1;
                break;
            case R.id.ll_upload_corporate_info://上传企业信息公示表
                // This slot checks all three permissions before skipping the explanation dialog.
                if (PermissionUtil.lacksPermissions(this, PERMISSIONS)) {
                    DialogUtil.showPermissionDialog(this, new DialogUtil.DialogInterface() {
                        @Override
                        public void onPositive() {
                            AgentQualificationActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(AgentQualificationActivity.this);

                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                } else {
                    requestPermissions();
                }
                picType = 2;
                break;
            case R.id.tv_corporate_info_pic_delete://删除企业信息公示表图片
                corporate_info_pic = "";
                // Same removal as the license slot, for key 2.
                mFileInfoListBeans.remove(mPicInfoByType.remove(2));
                deletePic(mLlUploadCorporateInfo, mTvTvPromptTwo, mFlCorporateInfopic, mFlCorporateInfoOperating);
                break;
            case R.id.tv_corporate_info_pic_reupload://重新上传企业信息公示表图片
                requestPermissions();
                picType = 2;
                break;
            case R.id.tv_submit://提交
                submitData();
                break;
            case R.id.tv_upload_corporate_info://企业信息公示表帮助文档
                changePopState(popop, mTvUploadCorporateInfo);
                break;
        }
    }

    /**
     * 点击查看图片
     *
     * @param businessLicensePic 图片地址，pdf 不预览
     */
    private void showPic(String businessLicensePic) {
        // Paths ending in ".pdf" (case-sensitive) are not previewed; any other non-null path is
        // loaded into a single PhotoView and shown in a picture dialog starting at index 0.
        if (businessLicensePic != null) {
            if (businessLicensePic.endsWith(".pdf")) {

            } else {
                List<PhotoView> list = new ArrayList<>();
                PhotoView photoView = new PhotoView(AgentQualificationActivity.this);
                GlideLoadUtil.displayDetailImage(businessLicensePic, photoView);
                list.add(photoView);
                DialogUtil.showPicDialog(getSupportFragmentManager(), 0, list, false);
            }
        }
    }

    private void submitData() {
        // Fields are checked in order and the first empty one stops submission with its own toast;
        // trim makes a whitespace-only entry count as empty.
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
        if (TextUtils.isEmpty(mClvContactPerson.getText().toString().trim())) {
            ToastUtils.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mClvContactPhone.getText().toString().trim())) {
            ToastUtils.show("请输入联系电话");
            return;
        }
        // Only the local paths are checked here; the ids sent below come from addPicInfo, so the
        // list holds only slots whose upload has already reported back.
        if (TextUtils.isEmpty(business_license_pic)) {
            ToastUtils.show("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(corporate_info_pic)) {
            ToastUtils.show("请上传企业信息公示表");
            return;

        }
        Map<String, Object> map = new HashMap<>();
        map.put("agencyName", mClvCommanyName.getText().toString().trim());
        map.put("contactPerson", mClvContactPerson.getText().toString().trim());
        map.put("contactPersonPhone", mClvContactPhone.getText().toString().trim());
        // Builds one {"adFileId": id} object per recorded upload, in list order; with both slots
        // uploaded this gives two objects.
        JsonArray array = new JsonArray();

        try {
            for (int i = 0; i < mFileInfoListBeans.size(); i++) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("adFileId", mFileInfoListBeans.get(i).getAdFileId());
                array.add(jsonObject);
            }
            map.put("fileInfoList", array);
        } catch (Exception e) {
            // Any exception while building the list silently abandons the submission, with no
            // toast.
            return;
        }
        // Sent as text, for example a chosen code of 3 becomes "3".
        map.put("industry", mId + "");
        map.put("legalRepresentative", mClvCorporateName.getText().toString().trim());
        map.put("legalRepresentativeId", mClvCertificateNumber.getText().toString().trim());
        map.put("userId", "");
        mPresenter.matAgencyAdd(map);
    }

    /**
     * 代理商资质审核提交成功
     */
    public void CertificationSuccess() {
        // The single button starts a login with the credentials taken from the intent.
        DialogManager.getInstance().getOneButtonCommonDialog(
                R.string.certification_has_been_submitted, R.string.certification_success,
                R.string.IKnow, R.color.color_1A66FF)
                .setOnClickListenerRightButton(new CommonDialogFragment.OnButtonOnClicked() {
                    @Override
                    public void onClicked(DialogFragment dialogFragment) {
                        mPresenter.login(mUserName, mUserPassword);
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery, file or settings screen leaves all slot state unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Back from the app settings page: if any of the three permissions is still denied,
            // finishActivity is called and the method returns; otherwise the chooser reopens.
            if (requestCode == Constants.PERMISSION_APP_SETTING_REQUEST) {
                String[] mPermissionList = PERMISSIONS;
                for (String permission : mPermissionList) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        finishActivity();
                        return;
                    }
                }
                requestPermissions();
            } else if (requestCode == PictureSelectorUtils.CHOOSE_REQUEST) {
                // Both gallery and camera results assume at least one selected item, and only the
                // first is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                // Only the compressed copy is used; a result that is not marked as compressed
                // leaves the slot untouched.
                if (media.isCompressed()) {
                    String path = media.getCompressPath();
                    // The trailing 1 tells showPic to render the path as an image through Glide.
                    if (picType == 1) {
                        business_license_pic = path;
                        showPic(mLlUploadBusinessLicense, mTvPromptOne, mFlBusinessLicensePic, mIvBusinessLicensePic, mFlBusinessLicenseOperating, path, 1);
                    } else if (picType == 2) {
                        corporate_info_pic = path;
                        showPic(mLlUploadCorporateInfo, mTvTvPromptTwo, mFlCorporateInfopic, mIvCorporateInfoPic, mFlCorporateInfoOperating, path, 1);
                    }
                }
            } else if (requestCode == PictureSelectorUtils.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    String path = media.getCompressPath();
                    if (picType == 1) {
                        business_license_pic = path;
                        showPic(mLlUploadBusinessLicense, mTvPromptOne, mFlBusinessLicensePic, mIvBusinessLicensePic, mFlBusinessLicenseOperating, path, 1);
                    } else if (picType == 2) {
                        corporate_info_pic = path;
                        showPic(mLlUploadCorporateInfo, mTvTvPromptTwo, mFlCorporateInfopic, mIvCorporateInfoPic, mFlCorporateInfoOperating, path, 1);
                    }
                }
            } else if (requestCode == Constants.login.REQUEST_PDF) {
                // The file chooser returns a Serializable TransferFileBean under "result"; the
                // trailing 2 makes showPic show a file-type icon instead of an image.
                TransferFileBean transferFileBean = (TransferFileBean) data.getSerializableExtra("result");
                if (picType == 1) {
                    business_license_pic = transferFileBean.getFilePath();
                    showPic(mLlUploadBusinessLicense, mTvPromptOne, mFlBusinessLicensePic, mIvBusinessLicensePic, mFlBusinessLicenseOperating, transferFileBean.getFilePath(), 2);
                } else if (picType == 2) {
                    corporate_info_pic = transferFileBean.getFilePath();
                    showPic(mLlUploadCorporateInfo, mTvTvPromptTwo, mFlCorporateInfopic, mIvCorporateInfoPic, mFlCorporateInfoOperating, transferFileBean.getFilePath(), 2);
                }
            }
        }


    }

    /**
     * 设置证件类型数据
     *
     * @param data
     */
    public void setIndustryData(List<BottomPopupBean> data) {
        // The same list is kept in mData and handed to the fragment; the Serializable cast needs
        // the runtime list type to be serializable, as ArrayList is.
        mData = data;
        mFragment = new BottomPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) mData);
        bundle.putString("controller_title", StringUtils.getStringByValues(R.string.confirm_login_out));
        mFragment.setArguments(bundle);
        // position indexes mData, so the fragment must show items in the same order as the list
        // passed here.
        mFragment.setOnItemClickListeren(position -> {
            mClvCertificateType.setText(mData.get(position).getListLabel());
            mId = mData.get(position).getListCode();
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            mFragment.dismissAllowingStateLoss();
        });
    }

    /**
     * 显示证件类型选择框
     */
    private void showAdvertiserDialog() {
        if (mFragment != null) {
            mFragment.show(getSupportFragmentManager(), mFragment.getTag());
        }
    }

    /**
     * PermissionsDispatcher builds the check wrapper around this method; the activity also calls
     * it directly once access is known.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    public void requestPermissions() { //检查到有权限
        String mAddPhotos = getString(R.string.Choose_how_to_get_pictures);
        String mTarkPhotos = getString(R.string.Take_pictures);
        String mPhotoAlbum = getString(R.string.Photo_album);
        String mPdfAlbum = getString(R.string.Pdf_album);
        // The array order fixes the which values handled below: 0 camera, 1 gallery, 2 local file.
        String[] choices = {mTarkPhotos, mPhotoAlbum, mPdfAlbum};
        new AlertDialog.Builder(this)
                .setTitle(mAddPhotos)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed first, so the dialog is gone before the next screen starts;
                        // each choice's result comes back in onActivityResult.
                        dialog.dismiss();
                        switch (which) {
                            case 0://选择拍摄
                                PictureSelectorUtils.takePhone(AgentQualificationActivity.this, false);
                                break;
                            case 1:// 选择相册
                                PictureSelectorUtils.choicePic(AgentQualificationActivity.this, false);
                                break;
                            case 2:
                                Intent intent = new Intent(AgentQualificationActivity.this, SelectLocalFileActivity.class);
                                AgentQualificationActivity.this.startActivityForResult(intent, Constants.login.REQUEST_PDF);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 显示并上传选中的图片或文件
     *
     * @param path
     */
    private void showPic(LinearLayout mLlUploadBusinessLicense, TextView mTvPromptOne, FrameLayout mFlBusinessLicensePic, ImageView mIvBusinessLicensePic, FrameLayout mFlBusinessLicenseOperating, String path, int type) {
        if (path != null) {
            // Hides the upload button and prompt and shows the preview frame and operation bar;
            // deletePic reverses exactly these four.
            mLlUploadBusinessLicense.setVisibility(View.GONE);
            mTvPromptOne.setVisibility(View.GONE);
            mFlBusinessLicensePic.setVisibility(View.VISIBLE);
            mFlBusinessLicenseOperating.setVisibility(View.VISIBLE);
            if (type == 1) {
                GlideLoadUtil.displayDetailImage(path, mIvBusinessLicensePic);
            } else {
                // For a non-image file, the icon is chosen from the path by LocalFileManager.
                mIvBusinessLicensePic.setImageResource(LocalFileManager.getInstance().getFileIconByPath(path));
            }
            // Uploads once per selection. A re-upload replaces the id recorded for the slot.
            mPresenter.uploadPicFile(picType, path);
        }
    }

    /**
     * 删除图片
     *
     * @param mLlUploadBusinessLicense
     * @param mTvPromptOne
     * @param mFlBusinessLicensePic
     * @param mFlBusinessLicenseOperating
     */
    private void deletePic(LinearLayout mLlUploadBusinessLicense, TextView mTvPromptOne, FrameLayout mFlBusinessLicensePic, FrameLayout mFlBusinessLicenseOperating) {
        mLlUploadBusinessLicense.setVisibility(View.VISIBLE);
        mTvPromptOne.setVisibility(View.VISIBLE);
        mFlBusinessLicensePic.setVisibility(View.GONE);
        mFlBusinessLicenseOperating.setVisibility(View.GONE);
    }

    /**
     * 添加图片文件信息id
     *
     * @param uploadFilesBeans
     */
    public void addPicInfo(List<UploadFilesBean> uploadFilesBeans) {
        // Uses only the first element, so the list must be non-empty; its file id becomes the
        // slot's adFileId.
        String adFileId = uploadFilesBeans.get(0).getFileId();
        FileInfoListBean bean = new FileInfoListBean();
        bean.setAdFileId(adFileId);
        bean.setPicType(picType);
        // put returns the slot's previous bean. Example: license uploaded twice gives bean A, then
        // B; put(1, B) returns A, A is removed and B appended, so the slot keeps one entry and it
        // moves to the end of the list.
        FileInfoListBean old = mPicInfoByType.put(picType, bean);
        if (old != null) {
            mFileInfoListBeans.remove(old);
        }
        mFileInfoListBeans.add(bean);
    }


    @OnPermissionDenied({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    public void showDenied() {


    }

    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    public void never() {
        // Reached after a permanent denial: opens this app's details page in system settings, and
        // onActivityResult rechecks the permissions on return.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
    }

    @OnShowRationale({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    public void showRationale(final PermissionRequest request) {
        // No explanation is shown; the system permission request starts immediately.
        request.proceed();
    }

}
