package com.pelvania.xiangwuAd.view.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyController;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.view.mine.presenter.CustomerDetailPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

import java.util.List;

/**
 * 描述：客户详情。客户信息一行，加上每个产品的订单金额（Epoxy 列表）。
 */
public class CustomerDetailActivity extends BaseTitleBarActivity {

    private RecyclerView mRecyclerView;
    private SimpleEpoxyController mController;
    private CustomerDetailPresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new CustomerDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.customer_detail));
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mController = new SimpleEpoxyController();
        mRecyclerView.setAdapter(mController.getAdapter());
    }

    @Override
    protected void initData() {
        mPresenter.update((CustomerManagementBean) getIntent().getSerializableExtra("data"));
    }

    /**
     * @param models the customer's info model followed by one model per product
     */
    @SuppressWarnings("unchecked")
    public void updateModes(List models) {
        mController.setModels((List<? extends EpoxyModel<?>>) models);
    }
}
