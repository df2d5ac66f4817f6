/*
 * Runs the account cancellation request screen: it shows the applicant's name, account type and
 * phone number, and lets the user fetch a template image, attach a signed request image from the
 * gallery, remove it, and submit it. The presenter does the fetching and uploading and fills the
 * labels through updateInfo. The attached image's Uri lives in modelImage, which showModelImage
 * sets and delModelImage clears. Submission is refused while modelImage is null, and otherwise
 * waits for the user to confirm in a dialog before handing the Uri to the presenter.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.LogoutInfoBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.view.mine.presenter.LogoutSetupPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.hjq.toast.ToastUtils;

public class LogoutSetupActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_client_name)
    TextView tv_client_name;
    @BindView(R.id.tv_account_type)
    TextView tv_account_type;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_upload_del)
    ImageView iv_upload_del;

    /**
     * Created in initPresenter with this activity and used by the click handler to fetch the
     * template and upload the attachment.
     */
    private LogoutSetupPresenter presenter;

    /**
     * Uri of the picked request image; null means nothing is attached, which blocks submission.
     */
    private Uri modelImage;

    private String text1 = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在您向我们申请注销象舞广告营销平台账号之前，为保障您的账号安全及您的合法权益，<b>您须仔细阅读本须知，确认您知晓及同意以下内容：</b>";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_logout_setup;
    }

    @Override
    protected void initData() {
        setPageTitle("账号注销停用", false, false);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a typed field because the base class only sees a BasePresenter, while
        // onViewClicked needs the LogoutSetupPresenter methods.
        presenter = new LogoutSetupPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // The leading &nbsp; entities indent the first line and <b> bolds the notice, which plain
        // setText would show as raw markup.
        tv1.setText(Html.fromHtml(text1));
    }

    @OnClick({R.id.tv_save_model, R.id.tv_upload, R.id.iv_upload_del, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_model:
                presenter.getModelImage();
                break;
            case R.id.tv_upload:
                //加载本地图库
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 188 must match the check in onActivityResult, or the picked image
                // is silently ignored.
                startActivityForResult(intent, 188);
                break;
            case R.id.iv_upload_del:
                delModelImage();
                break;
            case R.id.tv_login:
                // Nothing is attached yet, so show a prompt and skip the confirmation dialog.
                if (modelImage == null) {
                    com.hjq.toast.ToastUtils.show("请添加注销申请书");
                    break;
                }
                // No title; the left button only closes the dialog, and the right one closes it
                // and then uploads, so the upload runs only after explicit confirmation.
                DialogManager.getInstance().getCommonDialog("", "请您确定提交注销申请", "取消", R.color.text_color_1677FF, "确定", R.color.text_color_1677FF)
                        .setOnClickListenerLeftButton(DialogFragment::dismiss)
                        .setOnClickListenerRightButton(dialogFragment -> {
                            dialogFragment.dismiss();
                            presenter.uploadModelImage(modelImage);
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both checks are needed: a cancelled pick returns a different result code, and results
        // for other request codes also arrive here.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (data != null) {
                showModelImage(data.getData());
            }
        }
        // Called for every result so the base class still sees results this screen does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the preview and its delete icon and clears both the bitmap and the Uri, so the submit
     * check treats the request as having no attachment.
     */
    private void delModelImage() {
        iv_upload.setVisibility(View.GONE);
        iv_upload_del.setVisibility(View.GONE);
        iv_upload.setImageBitmap(null);
        modelImage = null;
    }

    /**
     * Shows the preview and delete icon and records the Uri; picking again replaces the previous
     * attachment.
     */
    private void showModelImage(Uri uri) {
        iv_upload.setVisibility(View.VISIBLE);
        iv_upload_del.setVisibility(View.VISIBLE);
        GlideLoadUtil.displayDetailImage(uri, iv_upload);
        modelImage = uri;
    }

    /**
     * Fills the three account labels from the bean.
     */
    public void updateInfo(LogoutInfoBean logoutInfoBean) {
        tv_client_name.setText(logoutInfoBean.custName);
        tv_account_type.setText(logoutInfoBean.custTypeName);
        tv_tel.setText(logoutInfoBean.phone);
    }
}
