/*
 * Shows a product's version contracts in a horizontal, paged list. initView reads the product id
 * from the launching intent and wires the adapter with load-more; initData then asks the presenter
 * for page 1. The presenter reports back through getVersionContractSuccess or getVersionFailure.
 * Later pages come from onLoadMoreRequested, which compares the rows already loaded with the
 * server's total. isLoadMore decides whether a result replaces or extends the rows, and infoList
 * keeps a copy of what the adapter shows.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.VersionContractListBean;
import com.pelvania.xiangwuAd.view.order.adapter.VersionContractAdapter;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.VerticalBaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本合同
 */
public class VersionContractActivity extends BaseTitleBarActivity implements VerticalBaseQuickAdapter.RequestLoadMoreListener {

    private VersionContractAdapter versionContractAdapter;
    @BindView(R.id.recycler_version_contract)
    public RecyclerView recyclerVersionContract;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.linear_left_wrap)
    public LinearLayout linear_left_wrap;
    /**
     * pageNo is 1-based and grows by one per load-more request; pageSize is sent unchanged with
     * every request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isLoadMore = false;
    /**
     * Refreshed from the last response's total on each load-more; while both counters are 0, as
     * when no response has arrived, load-more ends at once.
     */
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0; // 当前已存在数据
    private List<VersionContractListBean.VersionListBean> versionListBeanList = new ArrayList<>();
    private List<VersionContractListBean.VersionListBean> infoList = new ArrayList<>();
    private VersionContractListBean versionContractListBean;
    private VersionContractListBean.VersionListBean versionBean;
    private OrderPresenter orderPresenter;
    private Intent intent;
    private String prodId = "";

    private void setData(List<VersionContractListBean.VersionListBean> list) {
        // A null list counts as empty, so a load-more that returns no rows appends nothing but
        // still completes.
        final int size = null == list ? 0 : list.size();
        if (isLoadMore) {
            if (size > 0) {
                versionContractAdapter.addData(list);
                infoList.addAll(list);
            }
        } else {
            // A first load replaces both the copy and the adapter's rows instead of appending to
            // them.
            infoList.clear();
            infoList.addAll(list);
            versionContractAdapter.setNewData(list);
        }
        versionContractAdapter.expandAll();
        // Ends the adapter's loading state after every result, so a later scroll can trigger the
        // next page.
        versionContractAdapter.loadMoreComplete();
    }


    public void getVersionContractSuccess(Object result) {
        versionContractListBean = (VersionContractListBean) result;
        // With no list in the response, the left panel is hidden and the rows and title are left
        // as they were.
        if (null == versionContractListBean || null == versionContractListBean.list) {
            linear_left_wrap.setVisibility(View.GONE);
            return;
        }
        versionListBeanList = versionContractListBean.list;
        setData(versionListBeanList);
        if (versionListBeanList.size() > 0) {
            versionContractAdapter.notifyDate(versionListBeanList);
            // The count is the size of this response only; for example a second page of 10 rows
            // shows 10, not 20.
            setPageTitle("版本合同(" + versionListBeanList.size() + ")", false, true);
        }
        return;
    }

    public void getVersionFailure(String msg) {
        ToastUtils.show(msg);
        if (isLoadMore) {
            // Only a failed load-more rewinds the page; a failed first load leaves pageNo at 1.
            pageNo--;
            versionContractAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initData() {
        orderPresenter.getVersionContractInfo("", prodId, pageNo, pageSize);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept as a field as well as returned, because initData and onLoadMoreRequested call it
        // directly.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle("版本合同", false, true);
        setLeftImageClick(true);
        rightImage.setVisibility(View.VISIBLE);
        intent = getIntent();
        if (null != intent) {
            // prodId is replaced by whatever the extra holds, which is null when the intent
            // carries no "prodId".
            prodId = intent.getStringExtra("prodId");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Rows scroll sideways, and nested scrolling is off so the list does not join a parent's
        // scrolling.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerVersionContract.setNestedScrollingEnabled(false);
        recyclerVersionContract.setLayoutManager(linearLayoutManager);
        versionContractAdapter = new VersionContractAdapter(null);
        versionContractAdapter.isFirstOnly(false);
        // Reaching the end of recyclerVersionContract calls onLoadMoreRequested on this activity.
        versionContractAdapter.setOnLoadMoreListener(this, recyclerVersionContract);
        versionContractAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerVersionContract.getParent());
        recyclerVersionContract.setAdapter(versionContractAdapter);
        versionContractAdapter.expandAll();
        // Pull-to-refresh is switched off, so load-more is the only way new data is fetched.
        mSwipeRefreshLayout.setEnabled(false);

    }

    @Override
    public void onLoadMoreRequested() {
        if (null != versionContractListBean) {
            TOTAL_COUNTER = versionContractListBean.total;
        }
        isLoadMore = true;
        // The row count is taken before each request, not after, so it lags one page: with a total
        // of 25 and pages of 10, pages 2, 3 and 4 are all requested before the next call sees 25
        // rows and ends paging.
        if (mCurrentCounter >= TOTAL_COUNTER) {
            // 数据全部加载完毕
            versionContractAdapter.loadMoreEnd();
        } else {
            // 请求下一页数据
            mCurrentCounter = versionContractAdapter.getData().size();
            // pageNo goes up before the call; a request that fails steps it back.
            orderPresenter.getVersionContractInfo("", prodId, ++pageNo, pageSize);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_version_contract;
    }
}
