/*
 * Shows a paged list of articles with a search box that offers title suggestions as the user
 * types, loading every page through ProductPresenter. onRefresh and onLoadMoreRequested send
 * requests that use the shared pageNo and searchKey. The public setters take the returned lists
 * and switch which panels show: the main list, the empty-search frame, the fallback list and the
 * suggestion dropdown. setNewData reads pageNo to decide between replacing and appending, so
 * pageNo must already hold the page that was asked for when results arrive. The suggestion box,
 * the cancel button, the IME search action and picking a suggestion all end in onRefresh with a
 * new searchKey.
 */
package com.pelvania.xiangwuAd.view.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeArticleBean;
import com.pelvania.xiangwuAd.view.main.adapter.DeskDynamicAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.SearchAcrticleAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * onRefresh is the pull-to-refresh callback and onLoadMoreRequested is the adapter's scroll-to-end
 * callback; both request from the presenter.
 */
public class AcrticleMoreListActivity extends BaseTitleBarActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "hii";
    @BindView(R.id.recycler_product_filter)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edit_product_filter_search)
    public ClearEditText editProductFilterSearch;
    @BindView(R.id.linear_search_wrap)
    public LinearLayout linearSearchWrap;
    @BindView(R.id.tv_search_cancel)
    public TextView tv_search_cancel;
    //列表为空时显示的view
    private View emptyView;
    private ProductPresenter productPresenter;
    /**
     * pageNo starts at 1; onRefresh sets it back to 1, and each accepted load-more adds one.
     */
    private int pageNo = 1;
    /**
     * Every request here uses this page size: main pages, later pages, suggestions and the type-1
     * request.
     */
    private int pageSize = 15;
    /**
     * TOTAL_COUNTER holds the list size at the latest load-more, and mCurrentCounter holds the
     * size when the previous page was requested. Load-more stops once a page adds nothing, so the
     * size no longer grows past mCurrentCounter.
     */
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;

    /**
     * mAdapter drives the main list, mLessAdapter drives recyclerFilterLess and mChoicestAdapter
     * drives recyclerHotProduct; only mAdapter pages.
     */
    public DeskDynamicAdapter mAdapter;
    public DeskDynamicAdapter mLessAdapter;
    public DeskDynamicAdapter mChoicestAdapter;

    /**
     * An empty key means no filter. Every getArticleList call sends whatever this holds at that
     * moment.
     */
    private String searchKey = "";
    @BindView(R.id.linear_search_recycler_wrap)
    public LinearLayout linear_search_recycler_wrap;
    private SearchAcrticleAdapter searchAcrticleAdapter;
    private boolean isGetEditFocus;
    private String mTitleName;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_bar_layout)
    RelativeLayout rlTitleBarLayout;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.view__search)
    View viewSearch;
    @BindView(R.id.view_search_cover)
    View viewSearchCover;
    private boolean isSearch = false;
    /**
     * This backing list is shared with searchAcrticleAdapter. setRefreshTitleList refills it in
     * place, and suggestion clicks index into it by position.
     */
    private List<HomeArticleBean> acrticleFilterListList = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.linear_search_empty)
    LinearLayout linearSearchEmpty;
    @BindView(R.id.recycler_filter_less)
    RecyclerView recyclerFilterLess;
    @BindView(R.id.frame_search_empty)
    FrameLayout frameSearchEmpty;
    @BindView(R.id.tv_hot_title)
    TextView tvHotTitle;
    @BindView(R.id.recycler_choicest_article)
    RecyclerView recyclerHotProduct;
    @BindView(R.id.linear_hot_wrap)
    LinearLayout linearHotWrap;
    @BindView(R.id.nest_hot_wrap)
    NestedScrollView nestHotWrap;
    @BindView(R.id.linear_acrtile_search_wrap)
    public LinearLayout linearAcrtileSearchWrap;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_acrticle_more_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Read here and passed to setPageTitle in initData; it is null if the intent has no
        // "title" extra.
        mTitleName = getIntent().getStringExtra("title");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DeskDynamicAdapter(null);
        mAdapter.isFirstOnly(false);
        // Binding load-more to mRecyclerView makes scrolling to its end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty layout is added to the RecyclerView's parent, not to the list itself.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
        // The empty view starts invisible so it doesn't show before any response. Only
        // setRefreshing and setEmptyVisible make it visible again.
        emptyView = mAdapter.getEmptyView();
        emptyView.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter.setHolderClick(new DeskDynamicAdapter.onHolderItemClickListener() {
            @Override
            public void onHolderClicked(BaseViewHolder holder, HomeArticleBean data, int pos) {
                // The article id comes from the adapter's data at pos, while the other fields come
                // from the data argument.
                HomeArticleBean bean = mAdapter.getData().get(pos);
                HomeWebViewActivity.gotoWebHtmlActivity(AcrticleMoreListActivity.this, data.getContent(),
                        data.getAppTitle(), data.getCrtTime(), bean.getArticleId());
            }
        });

        recyclerFilterLess.setLayoutManager(new LinearLayoutManager(this));
        recyclerFilterLess.setHasFixedSize(true);
        recyclerFilterLess.setNestedScrollingEnabled(false);
        mLessAdapter = new DeskDynamicAdapter(null);
        mLessAdapter.isFirstOnly(false);
        // The fallback list and the type-1 list also hang their empty views under mRecyclerView's
        // parent.
        mLessAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mLessAdapter.expandAll();
        recyclerFilterLess.setAdapter(mLessAdapter);
        mLessAdapter.setHolderClick(new DeskDynamicAdapter.onHolderItemClickListener() {
            @Override
            public void onHolderClicked(BaseViewHolder holder, HomeArticleBean data, int pos) {
                Log.d(TAG, "onHolderClicked: mLessAdapter");
                HomeArticleBean bean = mLessAdapter.getData().get(pos);
                HomeWebViewActivity.gotoWebHtmlActivity(AcrticleMoreListActivity.this, data.getContent(),
                        data.getAppTitle(), data.getCrtTime(), bean.getArticleId());
            }
        });
        recyclerHotProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerHotProduct.setNestedScrollingEnabled(false);
        mChoicestAdapter = new DeskDynamicAdapter(null);
        mChoicestAdapter.isFirstOnly(false);
        mChoicestAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        recyclerHotProduct.setAdapter(mChoicestAdapter);
        mChoicestAdapter.setHolderClick(new DeskDynamicAdapter.onHolderItemClickListener() {
            @Override
            public void onHolderClicked(BaseViewHolder holder, HomeArticleBean data, int pos) {
                HomeArticleBean bean = mChoicestAdapter.getData().get(pos);
                HomeWebViewActivity.gotoWebHtmlActivity(AcrticleMoreListActivity.this, data.getContent(),
                        data.getAppTitle(), data.getCrtTime(), bean.getArticleId());
            }
        });

        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearch.setNestedScrollingEnabled(false);
        searchAcrticleAdapter = new SearchAcrticleAdapter(this, acrticleFilterListList);
        searchAcrticleAdapter.setOnItemClick(new SearchAcrticleAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // Picking a suggestion searches by its full title and reloads from page 1. The
                // text in the search box is left as typed.
                searchKey = acrticleFilterListList.get(pos).getAppTitle();
                linear_search_recycler_wrap.setVisibility(View.GONE);
                onRefresh();
                KeyboardUtils.hideSoftKeyboard(getApplicationContext(), editProductFilterSearch);
            }
        });
        recyclerSearch.setAdapter(searchAcrticleAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard hides as soon as the user starts dragging the main list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftKeyboard(getApplicationContext(), editProductFilterSearch);
                }
            }
        });
        // The search box drops focus, and the wrapper is made focusable in touch mode so it can
        // hold focus in its place.
        editProductFilterSearch.clearFocus();
        linearAcrtileSearchWrap.setFocusableInTouchMode(true);
    }

    @Override
    protected void initData() {
        setPageTitle(mTitleName, false, false);
        // First load: page 1 with an empty searchKey.
        onRefresh();
        editProductFilterSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus toggles the clear icon, the red border and the cancel button together;
                // losing focus restores the plain background.
                if (hasFocus) {
                    editProductFilterSearch.setClearIconVisible(true);
                    isGetEditFocus = true;
                    linearSearchWrap.setBackground(getResources().getDrawable(R.drawable.border_fc0000_4dp));
                    tv_search_cancel.setVisibility(View.VISIBLE);
                } else {
                    editProductFilterSearch.setClearIconVisible(false);
                    isGetEditFocus = false;
                    linearSearchWrap.setBackground(getResources().getDrawable(R.drawable.product_search_bg));
                    tv_search_cancel.setVisibility(View.GONE);
                }
            }
        });
        editProductFilterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // A non-empty keyword only asks for the first page of title suggestions. The
                // main list keeps its old results until a suggestion is picked or search is
                // submitted.
                if (!TextUtils.isEmpty(keyword)) {
                    isSearch = true;
                    searchKey = s.toString();
                    productPresenter.getArticleTitleList(1, pageSize, searchKey, 0);
                } else {
                    // Clearing the text resets the filter and reloads page 1. It also hides the
                    // suggestion list and the keyboard, so an empty box always shows the full
                    // list.
                    isSearch = false;
                    searchKey = "";
                    onRefresh();
                    editProductFilterSearch.clearFocus();
                    linear_search_recycler_wrap.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftKeyboard(getApplicationContext(), editProductFilterSearch);
                }
            }
        });
        //设置搜索框键盘监听事件
        editProductFilterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // IME actions delivered with a null event run the search, and hardware key
                    // events run it once, on the down event only.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The submitted key is trimmed, while keys set by typing keep their
                        // spaces.
                        searchKey = editProductFilterSearch.getText().toString().trim();
                        AcrticleMoreListActivity.this.onRefresh();
                        linear_search_recycler_wrap.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftKeyboard(getApplicationContext(), editProductFilterSearch);

                        // The screen name is stored in Constants.ACTIVITY before the click is
                        // tracked.
                        Constants.ACTIVITY = "AcrticleMoreListActivity";
                        SensorsDataAPI.trackClick(AcrticleMoreListActivity.this, 632001);
                    }
                }
                // Returning false leaves the IME's default handling of the action in place.
                return false;
            }
        });

        tv_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also runs the watcher's empty-text branch, which reloads and hides
                // the suggestions as well.
                searchKey = "";
                editProductFilterSearch.setText("");
                onRefresh();
                editProductFilterSearch.clearFocus();
                linearAcrtileSearchWrap.setFocusableInTouchMode(true);
                KeyboardUtils.hideSoftKeyboard(AcrticleMoreListActivity.this, editProductFilterSearch);
            }
        });


    }


    /**
     * If the first page returns 15 rows, the first call finds 0 < 15, records 15 and asks for page
     * 2. If page 2 adds nothing, the next call finds 15 >= 15 and ends load-more. If page 2 adds
     * 15 more, the size is 30 > 15 and page 3 is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        TOTAL_COUNTER = mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = mAdapter.getData().size();
            pageNo++;
            // Later pages keep the current searchKey and type 0, so they stay in the same result
            // set as page 1.
            productPresenter.getArticleList(pageNo, pageSize, searchKey, 0);
        }
    }

    @Override
    public void onRefresh() {
        // Both counters reset with pageNo, so load-more after a refresh compares against the new
        // list and not the old one.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        // Load-more is switched off so scrolling can't request page 2 while page 1 is still
        // loading.
        mAdapter.setEnableLoadMore(false);
        productPresenter.getArticleList(pageNo, pageSize, searchKey, 0);
    }

    public void setNewData(List<HomeArticleBean> list) {
        // A null list counts as empty. On page 1 it is still passed to setNewData, which clears
        // the list.
        int size = list == null ? 0 : list.size();
        // On page 1 the data is replaced. On later pages rows are appended only when some arrive;
        // for example page 3 with 0 rows leaves the 30 existing rows alone.
        if (pageNo == 1) {
            mAdapter.setNewData(list);
        } else if (size > 0) {
            //不是第一页且数据不为空则添加
            mAdapter.addData(list);
        }
        mAdapter.expandAll();
        // This ends the adapter's loading state on every path, including an empty later page, so
        // the next load-more can fire.
        mAdapter.loadMoreComplete();
    }

    public void setLessNewData(List<HomeArticleBean> list) {
        // The fallback and type-1 lists aren't paged: each call replaces the whole list.
        mLessAdapter.setNewData(list);
        mLessAdapter.expandAll();
        mLessAdapter.loadMoreComplete();
    }

    public void setEmptyVisible() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void setChoicestNewData(List<HomeArticleBean> list) {
        mChoicestAdapter.setNewData(list);
        mChoicestAdapter.expandAll();
        mChoicestAdapter.loadMoreComplete();
    }

    /**
     * The empty view becomes visible whether refreshing is true or false.
     */
    public void setRefreshing(final boolean refreshing) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            // The change is posted to the layout's queue, and the field is checked again inside
            // run because unbind may null it before the post runs.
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

    /**
     * 显示标题联想列表，超过10条时限制列表高度
     *
     * @param list
     */
    public void setRefreshTitleList(List<HomeArticleBean> list) {
        // addAll needs a non-null list. The dropdown shows only when at least one suggestion is
        // present.
        acrticleFilterListList.clear();
        acrticleFilterListList.addAll(list);
        if (acrticleFilterListList != null && acrticleFilterListList.size() > 0) {
            linear_search_recycler_wrap.setVisibility(View.VISIBLE);
        } else {
            linear_search_recycler_wrap.setVisibility(View.GONE);
        }
        searchAcrticleAdapter.setKeyWords(searchKey);
        searchAcrticleAdapter.update(acrticleFilterListList);
        // The params are copied from the current ones, then width and height are overridden.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerSearch.getLayoutParams());
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // With 11 suggestions the list is fixed at 372dp and viewSearch shows; with 10 or fewer it
        // wraps its content and viewSearch hides.
        if (acrticleFilterListList.size() > 10) {
            params.height = ScreenUtils.dip2px(372);
            viewSearch.setVisibility(View.VISIBLE);
        } else {
            viewSearch.setVisibility(View.GONE);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerSearch.setLayoutParams(params);
    }

    /**
     * The main list is hidden and nestHotWrap shown. A search with no results shows the
     * empty-search frame; otherwise the fallback list shows in its place.
     */
    public void showNoDataView(boolean isSearching) {
        mRecyclerView.setVisibility(View.GONE);
        nestHotWrap.setVisibility(View.VISIBLE);
        if (isSearching) {
            frameSearchEmpty.setVisibility(View.VISIBLE);
            recyclerFilterLess.setVisibility(View.GONE);
        } else {
            frameSearchEmpty.setVisibility(View.GONE);
            recyclerFilterLess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This undoes showNoDataView: only the main list stays visible.
     */
    public void showArticle() {
        mRecyclerView.setVisibility(View.VISIBLE);
        nestHotWrap.setVisibility(View.GONE);
        frameSearchEmpty.setVisibility(View.GONE);
        recyclerFilterLess.setVisibility(View.GONE);
    }

    public void showChoicestArticle() {
        // Always page 1 with type 1 and the current searchKey; pageNo is left as it is.
        productPresenter.getArticleList(1, pageSize, searchKey, 1);
    }
}
