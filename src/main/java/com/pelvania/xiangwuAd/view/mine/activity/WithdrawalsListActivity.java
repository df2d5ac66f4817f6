package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.WithdrawalsListBean;
import com.pelvania.xiangwuAd.view.mine.adapter.WithdrawalsListAdapter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：提现记录。服务端没有提现记录接口，列表为空时显示空页面。
 */
public class WithdrawalsListActivity extends BaseTitleBarActivity {

    private RecyclerView mRecyclerView;
    private WithdrawalsListAdapter mAdapter;
    private final List<WithdrawalsListBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdrawals_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.withdrawals_record));
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithdrawalsListAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        setNewData(mData);
    }

    private void setNewData(List<WithdrawalsListBean> list) {
        mAdapter.setNewData(list);
        findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
