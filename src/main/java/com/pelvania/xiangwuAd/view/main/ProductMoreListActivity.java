/*
 * Shows a paged, pull-to-refresh list of products of one kind, chosen by the title code in the
 * starting intent. initView reads the intent and sets up the list, and initData asks the presenter
 * for page 1. Pull-to-refresh asks for page 1 again, and scrolling to the end asks for the next
 * page. Results come back through setNewData, which replaces or extends the list, and through
 * setRefreshing. Tapping an item opens the detail screen with that item's fields as extras.
 */
package com.pelvania.xiangwuAd.view.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductListAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ProductMoreListActivity extends BaseTitleBarActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_product_filter)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public AdProductListAdapter mAdapter;
    /**
     * The page last requested, starting at 1. setNewData uses it to choose between replacing and
     * appending, so it must still match the request whose result arrives.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * TOTAL_COUNTER is the list size at the latest load-more event. mCurrentCounter is the size
     * when the previous page was requested. Together they detect a page that added nothing.
     */
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;
    //标题
    private String mTitleName;
    private String mTitleCode;
    private CommonDialogFragment mCommonDialogFragment;

    private ProductPresenter productPresenter;

    @Override
    protected BasePresenter initPresenter() {
        // Also stored in a typed field, because the request methods used below belong to
        // ProductPresenter.
        return productPresenter = new ProductPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_desk_dynamic;
    }

    @Override
    protected void initData() {
        // mTitleName and mTitleCode are set from the intent in initView, so this depends on
        // initView having run first. A code other than the five listed requests nothing, and the
        // list stays empty.
        setPageTitle(mTitleName, false, false);
        if (TextUtils.equals(mTitleCode, "12")) {
            productPresenter.getProductTvList(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "15")) {
            productPresenter.getProductMediaList(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "18")) {
            productPresenter.getAppProdInfoPage(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "16")) {
            productPresenter.getAppProdRmtInfoPage(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "17")) {
            productPresenter.getAppProdGbmtInfoPage(pageNo, pageSize);
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mTitleName = intent.getStringExtra("title");
        mTitleCode = intent.getStringExtra("title_code");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data; the first page is placed by setNewData.
        mAdapter = new AdProductListAdapter(null);
        mAdapter.isFirstOnly(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProductMoreListActivity.this, ProductDetailActivity.class);
                intent.putExtra("productId", mAdapter.getData().get(position).id);
                intent.putExtra("submitOrderType", "1001");
                intent.putExtra("priceCustomization", mAdapter.getData().get(position).priceCustomization);
                intent.putExtra("schemeCustomization", mAdapter.getData().get(position).schemeCustomization);
                // The label extras are added only when non-empty, so the detail screen sees them
                // as absent rather than as empty strings.
                if (!TextUtils.isEmpty(mAdapter.getData().get(position).topLabelValue))
                    intent.putExtra("topLabelValue", mAdapter.getData().get(position).topLabelValue);
                if (!TextUtils.isEmpty(mAdapter.getData().get(position).downLabelValue))
                    intent.putExtra("downLabelValue", mAdapter.getData().get(position).downLabelValue);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 15: page 1 gives 15 items. The first load-more sees 0 < 15,
        // records 15 and requests page 2. If page 2 adds 15, the next call sees 15 < 30 and
        // requests page 3. If page 2 added nothing, it sees 15 >= 15 and ends loading. An empty
        // list ends at once, because 0 >= 0.
        TOTAL_COUNTER = mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = mAdapter.getData().size();
            pageNo++;
            if (TextUtils.equals(mTitleCode, "12")) {
                productPresenter.getProductTvList(pageNo, pageSize);
            } else if (TextUtils.equals(mTitleCode, "15")) {
                productPresenter.getProductMediaList(pageNo, pageSize);
            } else if (TextUtils.equals(mTitleCode, "18")) {
                productPresenter.getAppProdInfoPage(pageNo, pageSize);
            } else if (TextUtils.equals(mTitleCode, "16")) {
                productPresenter.getAppProdRmtInfoPage(pageNo, pageSize);
            } else if (TextUtils.equals(mTitleCode, "17")) {
                productPresenter.getAppProdGbmtInfoPage(pageNo, pageSize);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply counts as page 1 and replaces the list. Load-more is switched
        // off so that reaching the end cannot request another page during the refresh.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        mAdapter.setEnableLoadMore(false);
        if (TextUtils.equals(mTitleCode, "12")) {
            productPresenter.getProductTvList(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "15")) {
            productPresenter.getProductMediaList(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "18")) {
            productPresenter.getAppProdInfoPage(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "16")) {
            productPresenter.getAppProdRmtInfoPage(pageNo, pageSize);
        } else if (TextUtils.equals(mTitleCode, "17")) {
            productPresenter.getAppProdGbmtInfoPage(pageNo, pageSize);
        }
    }

    public void setNewData(List<ProductFilterBean.ProductFilterList> list) {
        // On page 1 the list is replaced even by a null or empty result, which clears old rows
        // after a refresh. On later pages an empty result is ignored, so the size stays the same
        // and the next load-more ends the list.
        int mAmount = list == null ? 0 : list.size();
        if (pageNo == 1) {
            mAdapter.setNewData(list);
        } else {
            if (mAmount > 0) {
                mAdapter.addData(list);
            }
        }
        mAdapter.expandAll();
        // Marks the current load-more as finished, so the adapter can call onLoadMoreRequested
        // again at the end of the list.
        mAdapter.loadMoreComplete();
    }

    public void setRefreshing(final boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            // Posted to the view's queue. The view is checked again inside because the runnable
            // runs later.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }
}
