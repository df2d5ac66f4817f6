/*
 * Hosts a BeingOrderFragment in R.id.container of the activity_beingorder layout under the
 * being_order title, with no presenter of its own.
 */
package com.pelvania.xiangwuAd.view.home;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.order.fragment.BeingOrderFragment;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class BannerDetailActivity extends BaseTitleBarActivity {

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.being_order), false, true);
    }

    @Override
    protected void initView() {
        // A fragment already in the container, as after recreation when the fragment manager
        // restores it, is kept instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        BeingOrderFragment fragment=new BeingOrderFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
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
