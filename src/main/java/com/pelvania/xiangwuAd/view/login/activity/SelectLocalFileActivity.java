/*
 * Lists TransferFileBean items and returns the one the user taps to the caller. The adapter starts
 * empty. Data arrives through refreshData, and the item click handler reads from the adapter's
 * current data. A tap finishes with RESULT_OK and puts the bean under the "result" extra, so the
 * caller reads it in onActivityResult.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.TransferFileBean;
import com.pelvania.xiangwuAd.view.login.adapter.SelecLocalFileAdapter;
import com.pelvania.xiangwuAd.view.login.presenter.SelectLocalFilePresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectLocalFileActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SelecLocalFileAdapter mAdapter;

    private SelectLocalFilePresenter mPresenter;

    @Override
    protected void initData() {
        setPageTitle("选择文件");
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter gets this activity so it can push the list back through refreshData.
        mPresenter = new SelectLocalFilePresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        //初始化Recyclerview选项
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item changes never resize the RecyclerView itself, so it can skip measuring its own
        // bounds on each update.
        mRecyclerView.setHasFixedSize(true);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        mAdapter = new SelecLocalFileAdapter(null);
        // With false, BaseQuickAdapter replays its item animation each time an item scrolls into
        // view, not only the first time.
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on refreshData having supplied only TransferFileBean items.
                // position indexes the list last given to setNewData.
                TransferFileBean transferFileBean = (TransferFileBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("result", transferFileBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public void refreshData(List<TransferFileBean> list) {
        // Replaces the whole list instead of appending. The click handler then indexes into this
        // new list.
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_loacl_file;
    }
}
