/*
 * Screen that shows the activity_prove_pay_detail layout under a deposit-payment-details title
 * with a working back icon; it loads no data and has no presenter.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class ProvePayDetailActivity extends BaseTitleBarActivity {

    @Override
    protected void initView() {
        setLeftImageClick(true);
        setPageTitle("保证金支付详情");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_prove_pay_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
