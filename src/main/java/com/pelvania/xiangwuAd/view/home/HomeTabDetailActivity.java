/*
 * Shows a BeingOrderFragment in the R.id.container of the activity_beingorder layout under the
 * being_order title, and the activity supplies no presenter.
 */
package com.pelvania.xiangwuAd.view.home;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.order.fragment.BeingOrderFragment;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class HomeTabDetailActivity extends BaseTitleBarActivity {

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.being_order), false, true);
    }

    @Override
    protected void initView() {
        // Skipping the add when the container is filled keeps a restored fragment from being
        // stacked under a new one after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        BeingOrderFragment fragment=new BeingOrderFragment();
        // commitAllowingStateLoss lets the add go through after state is saved, where a plain
        // commit would throw.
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
