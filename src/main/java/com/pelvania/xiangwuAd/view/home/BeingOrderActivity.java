package com.pelvania.xiangwuAd.view.home;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.home.fragment.NoPayFragment;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class BeingOrderActivity extends BaseTitleBarActivity {

    @Override
    protected void initData() {
        // The page title is the being_order string, shared with BannerDetailActivity and
        // HomeTabDetailActivity.
        setPageTitle(StringUtils.getStringByValues(R.string.being_order), false, true);
    }

    @Override
    protected void initView() {
        // The unpaid-order list is placed in R.id.container. It is added without a tag, and only
        // when the container holds no fragment yet.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            NoPayFragment fragment=new NoPayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_beingorder;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
