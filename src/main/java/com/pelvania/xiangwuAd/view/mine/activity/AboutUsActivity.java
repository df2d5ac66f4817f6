package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.PackageUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.view.main.WebsViewActivity;
import com.pelvania.xiangwuAd.view.mine.presenter.AboutUsPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class AboutUsActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;
    @BindView(R.id.tv_version_official_website)
    TextView mTvVersionOfficialWebsite;
    @BindView(R.id.tv_terms_service)
    TextView mTvTermsService;
    @BindView(R.id.tv_privacy_statement)
    TextView mTvPrivacyStatement;
    @BindView(R.id.tv_platform_introduction)
    TextView mTvPlatformIntroduction;
    @BindView(R.id.tv_contact_us)
    TextView mTvContactUs;

    /**
     * Assigned only in initPresenter, and used in initData.
     */
    private AboutUsPresenter mAboutUsPresenter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.about_us));
        // The version name is read from the application context and prefixed with "V", so version
        // 1.2.0 shows as V1.2.0.
        mTvVersionCode.setText("版本号：V" + PackageUtils.getVersionName(ZDADApplication.getContext()));
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be switched back on in the next line.
        mTvVersionOfficialWebsite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvVersionOfficialWebsite.getPaint().setAntiAlias(true);//抗锯齿
        // If initPresenter has not yet assigned mAboutUsPresenter, this call throws
        // NullPointerException.
        mAboutUsPresenter.initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        mAboutUsPresenter = new AboutUsPresenter(this);
        return mAboutUsPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.tv_contact_us, R.id.tv_about_sdk, R.id.tv_terms_service, R.id.tv_privacy_statement, R.id.tv_platform_introduction, R.id.tv_website_statement, R.id.tv_version_official_website})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_contact_us:
                // The contact row opens PlatformIntroductionActivity with the extra "type" set to
                // 2, rather than opening a screen of its own.
                intent = new Intent(this, PlatformIntroductionActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_about_sdk:
                WebsViewActivity.gotoWebActivity(this, "https://adplatform.example/app/sdk/index.html", getString(R.string.about_sdk));
                break;
            case R.id.tv_terms_service:
                // The page code passed here depends on a channel check: one code for that channel
                // and another otherwise. The privacy row below follows the same pattern.
                ProtocolWebViewActivity.gotoActivity(this, UmengManager.isXiaoMiChannel() ? "7" : "5");
                break;
            case R.id.tv_privacy_statement:
                ProtocolWebViewActivity.gotoActivity(this,  UmengManager.isXiaoMiChannel() ? "8" : "4");
                break;
            case R.id.tv_platform_introduction:
                // These rows pass a fixed page code to ProtocolWebViewActivity, with no channel
                // check.
                ProtocolWebViewActivity.gotoActivity(this, "1");
                break;
            case R.id.tv_website_statement:ProtocolWebViewActivity.gotoActivity(this, "2");
                break;
            case R.id.tv_version_official_website:
                openBrowser(this, "http://www.adplatform.example/");
                break;
        }
    }

    /**
     * Static and taking any Context, so it can be called from outside this activity. It shows a
     * chooser, so the user picks a browser each time.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        //url为你要链接的地址
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // The check matters because startActivity throws ActivityNotFoundException when no
        // installed app can handle VIEW for this URI. In that case a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
              intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.show("链接错误或无浏览器");
        }
    }

    private void showDefYears() {
        // The fixed fallback range is formatted into the about_copyright1 string.
        mTvCopyright.setText(String.format(getResources().getString(R.string.about_copyright1), "2021 - " + "2022"));
    }

    public void changeCopyright(List<MultiSelectBean> years) {
        try {
            // Only the first entry's label is used. A null or empty list, a null first entry or an
            // empty label each fall back to the default range.
            if (years != null && years.size() > 0
                    && years.get(0) != null && !TextUtils.isEmpty(years.get(0).getListLabel())) {
                mTvCopyright.setText(String.format(getResources().getString(R.string.about_copyright1), years.get(0).getListLabel()));
            } else {
                showDefYears();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            showDefYears();
        }
    }
}
