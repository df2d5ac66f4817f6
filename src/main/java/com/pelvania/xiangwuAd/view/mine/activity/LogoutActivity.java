/*
 * Entry screen for account cancellation: it shows a fixed title, uses no presenter, and opens
 * LogoutSetupActivity when tv_logout is tapped.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class LogoutActivity extends BaseTitleBarActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_logout;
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
        setPageTitle("变更注销", false, false);
    }

    @OnClick({R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Opens the next step on top of this screen, which stays in the back stack.
                Intent intent = new Intent(this, LogoutSetupActivity.class);
                startActivity(intent);
                break;
        }
    }
}
