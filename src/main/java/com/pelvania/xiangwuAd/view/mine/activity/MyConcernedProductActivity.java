/*
 * Shows a paged list of products the user follows, filtered by the type string passed in the start
 * intent, with pull-to-refresh, load-more, and rows that swipe open to share or delete. A second
 * list, filled through initEmptyView, shows product entries that open the detail screen. Initial
 * setup wires both adapters and their listeners, then the first load resets paging and asks the
 * presenter for page 1. Results come back through setNewData, and later pages are appended as the
 * user scrolls. A successful delete posts RESRESH_MY_ATTENTION, which this activity also receives
 * and turns into a full reload. onRefresh dereferences mAdapter and mPresenter, so initPresenter
 * and initView must run before initData.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.NetWorkMonitorManager;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkState;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.MyConcernedProductBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.ShareManager;
import com.pelvania.xiangwuAd.view.mine.adapter.MyConcernedProductAdapter;
import com.pelvania.xiangwuAd.view.mine.presenter.MyConcernedProductPresenter;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductListAdapter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我关注的产品页面
 */
public class MyConcernedProductActivity extends BaseTitleBarActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.concerned_recyclerView)
    RecyclerView concerned_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_ad_putin_days)
    TextView mTvAdPutinDays;
    @BindView(R.id.tv_ad_putin_weeks)
    TextView mTvAdPutinWeeks;
    @BindView(R.id.tv_ad_play_times)
    TextView mTvAdPlayTimes;
    /**
     * Adapter for the followed-product list; setNewData, onLoadMoreRequested and the row click
     * handlers all read its current data by position.
     */
    public MyConcernedProductAdapter mAdapter;
    private AdProductListAdapter mAdProductListAdapter;

    /**
     * Type string from the intent, sent with every queryShoppingCart call; the value "239001" also
     * changes the empty view and the submitOrderType extra.
     */
    public String mFlwType;

    private MyConcernedProductPresenter mPresenter;

    /**
     * pageNo is 1-based. TOTAL_COUNTER and mCurrentCounter are item counts, not page counts, and
     * onLoadMoreRequested compares them to detect the end of the list.
     */
    private int pageNo = 1, pageSize = 20, TOTAL_COUNTER = 0, mCurrentCounter = 0;
    private String service_url;

    @BindView(R.id.fl_empty_my_concerned_produc_view)
    public FrameLayout fl_empty_my_concerned_produc_view;

    /**
     * currentItem is the row currently being swiped, so it can be closed when another row is
     * touched or the list reloads. mRemove is the swipe layout that share and delete close.
     */
    private RemoveDeleteLayout mRemove, currentItem;

    /**
     * The "title" extra becomes the page title and the "type" extra becomes mFlwType.
     */
    public static void gotoMyConcernedProductActivity(Context context, String typeTitle, String type) {
        Intent intent = new Intent(context, MyConcernedProductActivity.class);
        intent.putExtra("title", typeTitle);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        // Any RESRESH_MY_ATTENTION event reloads from page 1, including the one this activity
        // posts after its own delete succeeds. The handler runs on the main thread, so it may
        // touch views.
        if (bean.eventKey == Constants.RESRESH_MY_ATTENTION) {
            onRefresh();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_concerned_product;
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new MyConcernedProductPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        setPageTitle(title, false, true);
        // setRefreshing posts to the layout, so the spinner appears even before the first layout
        // pass.
        setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initView() {
        // Both registrations are undone in onDestroy; without that the monitor and the event bus
        // would keep calling a destroyed activity.
        NetWorkMonitorManager.getInstance().register(this);
        EventBus.getDefault().register(this);

        fl_empty_my_concerned_produc_view.setVisibility(View.GONE);

        // Read before the adapter is built, because the empty-view decision just below depends on
        // it.
        mFlwType = getIntent().getStringExtra("type");

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new MyConcernedProductAdapter(null);
        mAdapter.isFirstOnly(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // For type "239001" no empty view is attached, so an empty result shows a blank list
        // instead of the empty_view layout.
        if (!TextUtils.equals(mFlwType, "239001")) {
            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        concerned_recyclerView.setItemAnimator(new DefaultItemAnimator());//标准动画
        concerned_recyclerView.setHasFixedSize(true);
        concerned_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdProductListAdapter = new AdProductListAdapter(null);
        mAdProductListAdapter.isFirstOnly(false);
        concerned_recyclerView.setAdapter(mAdProductListAdapter);
        mAdProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the second adapter holds only ProductFilterList items, which is
                // what initEmptyView sets. Items whose isEffective is false ignore the tap.
                ProductFilterBean.ProductFilterList item = (ProductFilterBean.ProductFilterList) adapter.getData().get(position);
                if (item.isEffective) {
                    Intent intent = new Intent(MyConcernedProductActivity.this, ProductDetailActivity.class);
                    intent.putExtra("productId", item.id);
                    intent.putExtra("pctId", item.pctId);
                    intent.putExtra("bizOppoId", item.bizOppoId);
                    intent.putExtra("submitOrderType", "1003");
                    intent.putExtra("schemeCustomization", item.schemeCustomization);
                    intent.putExtra("priceCustomization", item.priceCustomization);
                    // Label extras are added only when non-empty, so the detail screen sees a
                    // missing extra rather than an empty string.
                    if (!TextUtils.isEmpty(item.topLabelValue)) {
                        intent.putExtra("topLabelValue", item.topLabelValue);
                    }
                    if (!TextUtils.isEmpty(item.downLabelValue)) {
                        intent.putExtra("downLabelValue", item.downLabelValue);
                    }
                    intent.putExtra("submitOrderType", "1001");
                    startActivity(intent);
                }
            }
        });

        //隐藏掉侧滑按钮
        mAdapter.setOnItemStateChangedListener(new RemoveDeleteLayout.OnItemStateChangedListener() {
            @Override
            public void onDown(RemoveDeleteLayout v) {
                if (currentItem != null && currentItem != v) {
                    currentItem.closeDel();
                }
            }

            @Override
            public void onMove(RemoveDeleteLayout v) {
                currentItem = v;
            }

            @Override
            public void onUp(RemoveDeleteLayout v) {
                if (currentItem == v) {
                    currentItem = null;
                }
            }
        });

        // Called per holder with its position, and the click lambdas below capture that position.
        // mRemove is overwritten with each holder's swipe layout, so it always refers to the most
        // recently handled holder.
        mAdapter.setHolderClick((holder, position) -> {
            RelativeLayout mRlItem = (RelativeLayout) holder.getView(R.id.rl_item);
            mRemove = (RemoveDeleteLayout) holder.getView(R.id.rl_remove_layout);
            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
            TextView tv_share = (TextView) holder.getView(R.id.tv_share);
            mRlItem.setOnClickListener(v -> {
                // Closes any row still mid-swipe before opening the detail page.
                if (currentItem != null) {
                    currentItem.closeDel();
                }
                if (mAdapter.getData().get(position).isEffective) {
                    Intent intent = new Intent(this, ProductDetailActivity.class);
                    intent.putExtra("productId", mAdapter.getData().get(position).getProdId());
                    intent.putExtra("pctId", mAdapter.getData().get(position).getPctId());
                    intent.putExtra("bizOppoId", mAdapter.getData().get(position).getBizOppoId());
                    intent.putExtra("schemeCustomization", mAdapter.getData().get(position).getSchemeCustomization());
                    intent.putExtra("priceCustomization", mAdapter.getData().get(position).getPriceCustomization());
                    // Example: type "239001" sends submitOrderType "1001". Any other type,
                    // including null, sends "1002".
                    if (TextUtils.equals(mFlwType, "239001")) {
                        intent.putExtra("submitOrderType", "1001");
                    } else {
                        intent.putExtra("submitOrderType", "1002");
                    }
                    intent.putExtra("topLabelValue", mAdapter.getData().get(position).getTopLabelValue());
                    intent.putExtra("downLabelValue", mAdapter.getData().get(position).getDownLabelValue());
                    startActivity(intent);
                }
            });
            tv_share.setOnClickListener(v -> {
                mRemove.closeDel();
                ShareManager.getInstance().shareProduct(this, mAdapter.getData().get(position).getProdId());
            });
            tv_delete.setOnClickListener(view -> {
                // Deletion is keyed by pctId, not prodId. Only a result string exactly "true"
                // closes the row and triggers the reload. Any other result leaves the row and list
                // unchanged.
                mPresenter.delProdCart(mAdapter.getData().get(position).getPctId(), result -> {
                    if (mRemove != null) {
                        if (TextUtils.equals(result, "true")) {
                            mRemove.closeDel();
                            EventBus.getDefault().post(new EventBean(Constants.RESRESH_MY_ATTENTION));
                        }
                    }
                });
            });
        });
    }

    public void initEmptyView(ProductFilterBean productFilterBean) {
        // Replaces the whole second list with the bean's list; there is no paging here.
        mAdProductListAdapter.setNewData(productFilterBean.list);
    }

    public void setNewData(List<MyConcernedProductBean.ListBean> data) {
        int size;
        // A null page is treated as zero items.
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        // Page 1 replaces the list, so a refresh discards earlier pages. Later pages append only
        // when non-empty. For example, an empty page 3 adds nothing, and the next load-more
        // request then ends the list.
        if (pageNo == 1) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        mAdapter.expandAll();
        // Clears the adapter's loading state so the next scroll to the bottom can fire
        // onLoadMoreRequested again.
        mAdapter.loadMoreComplete();
    }

    @OnClick({R.id.toolbar_right, R.id.tv_product_price, R.id.tv_ad_putin_days, R.id.tv_ad_putin_weeks, R.id.tv_ad_play_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // The chat page URL gets the user id appended only when one is present. Otherwise
                // the base URL is opened without it.
                if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getUserId())) {
                    service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
                } else {
                    service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1";
                }
                WebH5ViewActivity.gotoWebActivity(this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));
                break;
            // Each sort header highlights itself and resets the other three, so exactly one of the
            // four shows as selected. No reload or sort request is made here.
            case R.id.tv_product_price:
                setDrawableRight(true, mTvProductPrice);
                setDrawableRight(false, mTvAdPutinDays);
                setDrawableRight(false, mTvAdPutinWeeks);
                setDrawableRight(false, mTvAdPlayTimes);
                break;
            case R.id.tv_ad_putin_days:
                setDrawableRight(false, mTvProductPrice);
                setDrawableRight(true, mTvAdPutinDays);
                setDrawableRight(false, mTvAdPutinWeeks);
                setDrawableRight(false, mTvAdPlayTimes);
                break;
            case R.id.tv_ad_putin_weeks:
                setDrawableRight(false, mTvProductPrice);
                setDrawableRight(false, mTvAdPutinDays);
                setDrawableRight(true, mTvAdPutinWeeks);
                setDrawableRight(false, mTvAdPlayTimes);
                break;
            case R.id.tv_ad_play_times:
                setDrawableRight(false, mTvProductPrice);
                setDrawableRight(false, mTvAdPutinDays);
                setDrawableRight(false, mTvAdPutinWeeks);
                setDrawableRight(true, mTvAdPlayTimes);
                break;
        }
    }

    /**
     * true gives the red color and pressed icon, false the normal color and icon. setBounds is
     * required because setCompoundDrawables draws using the drawable's existing bounds.
     */
    private void setDrawableRight(Boolean is, TextView t) {
        if (is) {
            t.setTextColor(StringUtils.getColorByValues(R.color.color_FC0001));
            Drawable d = getResources().getDrawable(R.mipmap.product_sort_press);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            t.setCompoundDrawables(null, null, d, null);
        } else {
            t.setTextColor(StringUtils.getColorByValues(R.color.color_010203));
            Drawable d = getResources().getDrawable(R.mipmap.product_sort_normal);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            t.setCompoundDrawables(null, null, d, null);
        }
    }

    public void onNetWorkStateChange(NetWorkState state) {
        switch (state) {
            // Losing the network swaps the list for the no-network view. WIFI and LTE both reload
            // page 1, and other states are ignored.
            case NONE:
                initNoNet();
                break;
            case WIFI:
                onRefresh();
                break;
            case LTE:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetWorkMonitorManager.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share library, which needs it to deliver share callbacks
        // started from the share button.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMoreRequested() {
        // Trace with pageSize 20. After 20 items, mCurrentCounter is 0, so it becomes 20 and page
        // 2 is requested. After 5 more, 25 > 20, so page 3 is requested. If page 3 is empty, 25 ≥
        // 25 and loadMoreEnd stops paging.
        TOTAL_COUNTER = mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = mAdapter.getData().size();
            pageNo++;
            mPresenter.queryShoppingCart(pageNo, pageSize, mFlwType);
        }
    }

    @Override
    public void onRefresh() {
        // Closes a row still being swiped so it does not stay open over reloaded data.
        if (currentItem != null) {
            currentItem.closeDel();
        }
        // Resets paging so the next setNewData replaces the list and load-more counting starts
        // from zero.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        // Load-more is switched off while page 1 is requested.
        mAdapter.setEnableLoadMore(false);
        mPresenter.queryShoppingCart(pageNo, pageSize, mFlwType);
    }

    public void setRefreshing(boolean is) {
        if (mSwipeRefreshLayout != null) {
            // The second null check inside run guards the case where the view is gone by the time
            // the posted task executes.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(is);
                    }
                }
            });
        }
    }

    public void initNoNet() {
        // Hides the list rather than clearing it. The retry button reloads, but only removeNoNet
        // restores the list's visibility.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        noNet.setVisibility(View.VISIBLE);
        ivNotRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    /**
     * Reverses initNoNet by showing the refresh layout and hiding the no-network view.
     */
    public void removeNoNet() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        noNet.setVisibility(View.GONE);
    }
}
