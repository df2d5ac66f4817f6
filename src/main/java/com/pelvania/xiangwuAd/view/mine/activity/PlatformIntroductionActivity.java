package com.pelvania.xiangwuAd.view.mine.activity;

import android.widget.TextView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

/**
 * 描述：平台介绍；"type" 为 2 时显示联系我们。
 */
public class PlatformIntroductionActivity extends BaseTitleBarActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_platform_introduction;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        TextView tvContent = findViewById(R.id.tv_content);
        if (getIntent().getIntExtra("type", 1) == 2) {
            setPageTitle(StringUtils.getStringByValues(R.string.contact_us));
            tvContent.setText(R.string.contact_us_content);
        } else {
            setPageTitle(StringUtils.getStringByValues(R.string.platform_introduction));
            tvContent.setText(R.string.platform_introduction_content);
        }
    }
}
