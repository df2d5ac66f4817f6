/*
 * Presenter that runs product, article, cart, order and home-page network requests for nine
 * different screens, and hands each result back to the screen that made the request. Each
 * constructor stores one screen in its own field and leaves the other eight null, so an instance
 * can only be used for the methods that read that same field. A request method builds a parameter
 * map or key, takes an Observable from DataManager's HTTP API, and passes it to fetchNetData with
 * an OnResponseObserver that wraps an OnResultListener. onFault usually forwards or toasts the
 * error message. onSuccess checks the payload and then calls the screen's success, failure,
 * refresh or adapter methods. The paged list methods share one set of paging rules, and homeInfo
 * first merges three requests with Observable.zip before the merged result reaches the home
 * fragment.
 */
package com.pelvania.xiangwuAd.view.product.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeArticleBean;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.AcrticleMoreListActivity;
import com.pelvania.xiangwuAd.view.main.ProductMoreListActivity;
import com.pelvania.xiangwuAd.view.main.fragment.AppHomeFragment;
import com.pelvania.xiangwuAd.view.main.fragment.HomeFragment;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.fragment.ProductCaseFragment;
import com.pelvania.xiangwuAd.view.product.fragment.ProductFilterFragment;
import com.pelvania.xiangwuAd.view.product.fragment.SmartRecommendFragment;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.pelvania.xiangwuAd.widget.AddOrderDialog;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One presenter type serves many screens. Which screen field is non-null depends only on the
 * constructor used, and each request method reads exactly one of these fields.
 */
public class ProductPresenter implements BasePresenter {

    private static final String TAG = "hii";
    /**
     * Filter fragment used by the media-kind, channel, filter, product list, hot list, new-media
     * channel, name search and search-info requests; all of them go through its getBaseActivity().
     */
    private ProductFilterFragment context;
    /**
     * Detail activity used by the detail, follow, follow-state, material-notice, shopping list and
     * flowProductInfo requests; it is passed straight to fetchNetData as the activity.
     */
    private ProductDetailActivity productDetailContext;
    /**
     * Case fragment, read only by getProductExampleInfo.
     */
    private ProductCaseFragment productCaseContext;
    /**
     * Smart-recommend fragment, read only by getRecommendProductInfo.
     */
    private SmartRecommendFragment smartContext;
    /**
     * Add-to-cart activity used by the second detail request, the cart, case, agent, ad-kind,
     * order and cart-change requests; several of them also pass it to OnResponseObserver.
     */
    private AddShoppingCartActivity addShopCartContext;
    /**
     * Home fragment, read only by homesearchProductInfo.
     */
    private HomeFragment mHomeFragment;
    /**
     * App home fragment shared by getAppIndexPersonalData and homeInfo; both stop its
     * mSwipeRefreshLayout on success.
     */
    private AppHomeFragment mAppHomeFragment;
    /**
     * More-list activity that receives every paged product list (media, Rmt, Gbmt, new-recommend
     * and TV); all of them drive its mAdapter the same way.
     */
    private ProductMoreListActivity mProductMoreListActivity;
    /**
     * Article list activity fed by getArticleList and getArticleTitleList, holding both a normal
     * adapter and a choicest adapter.
     */
    private AcrticleMoreListActivity mHomeTabMoreListActivity;
    /**
     * Each constructor sets a single screen field. Calling a method that reads any other field on
     * the same instance dereferences null, so the caller must match methods to the constructor it
     * used.
     */
    public ProductPresenter(ProductFilterFragment context) {
        this.context = context;
    }

    public ProductPresenter(ProductDetailActivity productDetailContext) {
        this.productDetailContext = productDetailContext;
    }

    public ProductPresenter(ProductCaseFragment productCaseContext) {
        this.productCaseContext = productCaseContext;
    }

    public ProductPresenter(SmartRecommendFragment smartContext) {
        this.smartContext = smartContext;
    }

    public ProductPresenter(AddShoppingCartActivity addShopCartContext) {
        this.addShopCartContext = addShopCartContext;
    }

    public ProductPresenter(HomeFragment homeFragment) {
        this.mHomeFragment = homeFragment;
    }

    public ProductPresenter(AppHomeFragment appHomeFragment) {
        this.mAppHomeFragment = appHomeFragment;
    }

    public ProductPresenter(ProductMoreListActivity productMoreFragment) {
        this.mProductMoreListActivity = productMoreFragment;
    }

    public ProductPresenter(AcrticleMoreListActivity articleMoreListActivity) {
        this.mHomeTabMoreListActivity = articleMoreListActivity;
    }

    /**
     * Nothing is loaded on construction; the screen has to call the request methods itself.
     */
    @Override
    public void initData() {

    }

    /**
     * 获取媒介领域数据
     */
    public void getProductFilterTermMediaKind() {
        // The map is sent empty, so the request carries no filter values.
        HashMap<String, Object> params = new HashMap<>();
        // For fragments, the host activity from getBaseActivity() is what fetchNetData receives as
        // its first argument.
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productMediaKind(params),
                new OnResponseObserver<>(new OnResultListener() {
                    // The error text goes to the filter fragment's mediaKindFailure. Like every
                    // handler in this class, it returns false to OnResponseObserver.
                    @Override
                    public boolean onFault(String errorMessage) {
                        context.mediaKindFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload is reported only by toasting the server message.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }

                    }
                })
        );
    }

    /**
     * 首页获取筛选数据
     */
    public void getFilterData() {
        // The endpoint takes no arguments. The observer here also gets the host activity as a
        // second constructor argument, unlike the media-kind request.
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().getFilterCaseInfo(),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Errors are only toasted; the filter fragment gets no failure callback
                        // from this request.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // The check is on the whole result, not on getData(), so a response with a
                        // null payload still reaches getAllFilterDataSuccess.
                        if (t != null) {
                            context.getAllFilterDataSuccess(t);
                        } else {
                            ToastUtils.show("数据异常，请稍后再试~");
                        }
                    }
                },context.getBaseActivity())
        );
    }


    /*
     * 获取首页个人数据
     */
    public void getAppIndexPersonalData() {
        // Reads mAppHomeFragment, so this instance must have been built with the AppHomeFragment
        // constructor.
        DataManager.getInstance().fetchNetData(mAppHomeFragment.getBaseActivity(),
                DataManager.getInstance().getHttpApi().getAppIndexPersonalData(),
                new OnResponseObserver<>(new OnResultListener<HomeBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // On failure the fragment handles the message itself; the refresh layout
                        // is not touched on this path.
                        mAppHomeFragment.addHomeDataFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<HomeBean> t) {
                        // The refresh indicator is stopped before the payload check, so it ends
                        // both for a null payload and for a valid one.
                        mAppHomeFragment.mSwipeRefreshLayout.setRefreshing(false);
                        // A null payload shows the server message only when there is one, then
                        // returns without calling the fragment.
                        if (t.getData() == null) {
                            if (t.getMsg() != null) {
                                ToastUtils.show(t.getMsg());
                            }
                            return;
                        }
                        // Only a non-null HomeBean reaches addAppIndexPersonalSuccess.
                        mAppHomeFragment.addAppIndexPersonalSuccess(t.getData());


                    }
                })
        );
    }



    /**
     * app 查询媒介分类版媒
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getProductMediaList(int pageIndex, int pageSize) {
        // Paging values go to the server as given, with no bounds check. The same pageIndex is
        // read again in onSuccess to tell the first page from later ones.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // The activity itself, not a fragment's host, is what fetchNetData receives.
        DataManager.getInstance().fetchNetData(mProductMoreListActivity,
                DataManager.getInstance().getHttpApi().ProductMediaList(params),
                new OnResponseObserver<>(new OnResultListener<ProductFilterBean>() {

                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failures are silent here: no toast, no refresh reset and no adapter
                        // change.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ProductFilterBean> t) {
                        // Stopping the refresh first means a pull-to-refresh ends on every
                        // successful response, including one with a null payload.
                        mProductMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            // The list is taken once and reused below. Both the first-page and
                            // later-page branches hand this same reference to setNewData.
                            List<ProductFilterBean.ProductFilterList> list = t.getData().getList();
                            // The first page separates a zero-item result, which clears the
                            // adapter and turns on its empty view, from a first page that holds
                            // items.
                            if (pageIndex == 1) {
                                if (list.size() == 0) {
                                    // The data is cleared before the empty view is enabled, so the
                                    // adapter shows the empty view instead of stale rows from an
                                    // earlier refresh.
                                    mProductMoreListActivity.setNewData(null);
                                    mProductMoreListActivity.mAdapter.isUseEmpty(true);
                                }else {
                                    if (t.getData().getList() != null) {
                                        // The empty view is switched off before new rows are set,
                                        // so a list that was empty before shows the rows and not
                                        // the placeholder.
                                        mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                        mProductMoreListActivity.setNewData(list);
                                        // The last-page rule compares the returned count with
                                        // pageSize. With pageSize 10, a page of 10 items calls
                                        // loadMoreComplete, so more can be requested, while fewer
                                        // items call loadMoreEnd.
                                        if (t.getData().getList().size() >= pageSize) {
                                            mProductMoreListActivity.mAdapter.loadMoreComplete();
                                        } else {
                                            mProductMoreListActivity.mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        // With no list, load-more is closed so the adapter stops
                                        // asking for further pages.
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // Later pages never turn the empty view on. A later page with zero
                                // items still passes through setNewData and, since 0 is below any
                                // positive pageSize, ends load-more.
                                if (t.getData().getList() != null) {
                                    mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                    mProductMoreListActivity.setNewData(list);
                                    // Same threshold as the first page. With pageSize 20, a page
                                    // of 20 keeps load-more open, while a page of 7 closes it.
                                    if (t.getData().getList().size() >= pageSize) {
                                        mProductMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mProductMoreListActivity.mAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                })
        );

    }

    /**
     *  查询频道同期版媒
     * @param pageIndex
     * @param pageSize
     */
    public void getAppProdRmtInfoPage(int pageIndex, int pageSize) {
        // Same paging flow as getProductMediaList; only the endpoint (ProdRmtInfoList) differs.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        DataManager.getInstance().fetchNetData(mProductMoreListActivity,
                DataManager.getInstance().getHttpApi().ProdRmtInfoList(params),
                new OnResponseObserver<>(new OnResultListener<ProductFilterBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // As with the other paged lists, a failure leaves the screen unchanged.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ProductFilterBean> t) {
                        // Ends the pull-to-refresh before any list handling.
                        mProductMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            // This method reads the list through the public list field further
                            // down, while the local variable comes from getList(); both are handed
                            // to the same adapter calls.
                            List<ProductFilterBean.ProductFilterList> list = t.getData().getList();


                            // Same paging rules as the media list: an empty page 1 shows the empty
                            // view, and a full page keeps load-more open.
                            if (pageIndex == 1) {
                                if (list.size() == 0) {
                                    mProductMoreListActivity.setNewData(null);
                                    mProductMoreListActivity.mAdapter.isUseEmpty(true);
                                }else {
                                    // When the list is present, the empty view is turned off and
                                    // the rows are set before the load-more state is chosen.
                                    if (t.getData().list != null) {
                                        mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                        mProductMoreListActivity.setNewData(list);
                                        if (t.getData().list != null) {
                                            if (t.getData().list.size() >= pageSize) {
                                                mProductMoreListActivity.mAdapter.loadMoreComplete();
                                            } else {
                                                mProductMoreListActivity.mAdapter.loadMoreEnd();
                                            }
                                        } else {
                                            mProductMoreListActivity.mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // Later pages: a present list is shown and the full-page test
                                // decides the load-more state; an absent list closes load-more.
                                if (t.getData().list != null) {
                                    mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                    mProductMoreListActivity.setNewData(list);
                                    // With pageSize 10, a returned count of 10 or more calls
                                    // loadMoreComplete, and 9 or fewer calls loadMoreEnd.
                                    if (t.getData().list.size() >= pageSize) {
                                        mProductMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mProductMoreListActivity.mAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                })
        );

    }

    /**
     *  查询互联网版媒
     * @param pageIndex
     * @param pageSize
     */
    public void getAppProdGbmtInfoPage(int pageIndex, int pageSize) {
        // Same paging flow again, against the ProdProdGbmtInfoList endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        DataManager.getInstance().fetchNetData(mProductMoreListActivity,
                DataManager.getInstance().getHttpApi().ProdProdGbmtInfoList(params),
                new OnResponseObserver<>(new OnResultListener<ProductFilterBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // No screen update on failure.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ProductFilterBean> t) {
                        // The refresh indicator is cleared before the payload is inspected.
                        mProductMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            List<ProductFilterBean.ProductFilterList> list = t.getData().getList();

                            // First page: zero items shows the empty view, otherwise the rows are
                            // set and the page size decides whether more can load.
                            if (pageIndex == 1) {
                                if (list.size() == 0) {
                                    mProductMoreListActivity.setNewData(null);
                                    mProductMoreListActivity.mAdapter.isUseEmpty(true);
                                }else {
                                    if (t.getData().list != null) {
                                        mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                        mProductMoreListActivity.setNewData(list);
                                        if (t.getData().list != null) {
                                            if (t.getData().list.size() >= pageSize) {
                                                mProductMoreListActivity.mAdapter.loadMoreComplete();
                                            } else {
                                                mProductMoreListActivity.mAdapter.loadMoreEnd();
                                            }
                                        } else {
                                            mProductMoreListActivity.mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // Later pages are set the same way; they never enable the empty
                                // view.
                                if (t.getData().list != null) {
                                    mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                    mProductMoreListActivity.setNewData(list);
                                    // A short page (fewer than pageSize items) marks the end of
                                    // the list.
                                    if (t.getData().list.size() >= pageSize) {
                                        mProductMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mProductMoreListActivity.mAdapter.loadMoreEnd();
                                }
                            }
                        }

                    }
                })
        );
    }

   /*
     * 查询新推荐版媒
     */
    public void getAppProdInfoPage(int pageIndex, int pageSize) {
        // Uses the general productFilter endpoint (shared with getProductListInfo,
        // getProductListInfo2, getHotProductListInfo and searchByName), narrowed by newRecommend
        // set to 1 and ordered by the newRecommend field.
        Map<String, Object> params = new HashMap<>();
        params.put("newRecommend", 1);
        params.put("orderField", "newRecommend");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Results go to the more-list activity, unlike the other productFilter calls, which report
        // to the filter fragment.
        DataManager.getInstance().fetchNetData(mProductMoreListActivity,
                DataManager.getInstance().getHttpApi().productFilter(params),
                new OnResponseObserver<>(new OnResultListener<ProductFilterBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Silent on failure, like the other paged product lists.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ProductFilterBean> t) {
                        // Refresh ends before the paging checks below.
                        mProductMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            List<ProductFilterBean.ProductFilterList> list = t.getData().getList();

                            // Page 1 with zero items clears the list and shows the empty view;
                            // otherwise the page-size rule decides load-more.
                            if (pageIndex == 1) {
                                if (list.size() == 0) {
                                    mProductMoreListActivity.setNewData(null);
                                    mProductMoreListActivity.mAdapter.isUseEmpty(true);
                                }else {
                                    if (t.getData().getList() != null) {
                                        mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                        mProductMoreListActivity.setNewData(list);
                                        // Returned count against pageSize: a full page keeps
                                        // load-more open.
                                        if (t.getData().getList().size() >= pageSize) {
                                            mProductMoreListActivity.mAdapter.loadMoreComplete();
                                        } else {
                                            mProductMoreListActivity.mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // Later pages replace or extend the list through setNewData and
                                // then apply the same full-page test.
                                if (t.getData().getList() != null) {
                                    mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                    mProductMoreListActivity.setNewData(list);
                                    if (t.getData().getList().size() >= pageSize) {
                                        mProductMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mProductMoreListActivity.mAdapter.loadMoreEnd();
                                }
                            }
                        }

                    }
                })
        );
    }

    /**
     * 查询文章列表
     *
     * @param pageNo
     * @param pageSize
     * @param searchKey  标题关键字
     * @param isChoicest 1为精选文章
     */
    public void getArticleList(int pageNo, int pageSize, String searchKey, int isChoicest) {
        // title carries the search key and isChoicest selects which list is filled. The search key
        // may be null or empty, which the branches below treat as no search.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageNo);
        params.put("pageSize", pageSize);
        params.put("title", searchKey);
        params.put("isChoicest", isChoicest);
        // Results go to the article list activity, which must be the screen this presenter was
        // built with.
        DataManager.getInstance().fetchNetData(mHomeTabMoreListActivity,
                DataManager.getInstance().getHttpApi().ArticleList(params),
                new OnResponseObserver<>(new OnResultListener<List<HomeArticleBean>>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // A failure shows the activity's empty state; the refresh indicator is
                        // left as it was.
                        mHomeTabMoreListActivity.setEmptyVisible();
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<HomeArticleBean>> t) {
                        // Refresh ends first, so every successful response stops the spinner.
                        mHomeTabMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            // The payload is itself the article list; there is no wrapper bean
                            // here.
                            List<HomeArticleBean> data = t.getData();
                            // isChoicest other than 1 fills the normal list, with extra handling
                            // for searches. A value of 1 fills only the choicest adapter, in the
                            // last two branches.
                            if (isChoicest != 1) {
                                // Branches are tried in order. With search key "tv" on page 1, 0
                                // results show choicest articles plus the no-data view, and 2
                                // results show those 2 plus choicest articles. With 3 results the
                                // normal list is shown. The third branch has no page check, so it
                                // also applies to later pages with more than 2 items.
                                if (pageNo == 1 && data.size() == 0 && !TextUtils.isEmpty(searchKey)) {
                                    //搜索无结果时展示精选文章
                                    mHomeTabMoreListActivity.showChoicestArticle();
                                    // The no-data view is turned on after the choicest articles
                                    // are requested, so both are visible together.
                                    mHomeTabMoreListActivity.showNoDataView(true);
                                } else if (pageNo == 1 && data.size() <= 2 && !TextUtils.isEmpty(searchKey)) {
                                    //搜索结果较少时同时展示精选文章
                                    mHomeTabMoreListActivity.showNoDataView(false);
                                    // The few search hits go through setLessNewData, and the
                                    // choicest block is then shown beneath them, with the no-data
                                    // view hidden.
                                    mHomeTabMoreListActivity.setLessNewData(data);
                                    mHomeTabMoreListActivity.showChoicestArticle();
                                } else if (data.size() > 2 && !TextUtils.isEmpty(searchKey)) {
                                    mHomeTabMoreListActivity.showArticle();
                                    // A search with more than two hits switches back to the
                                    // article view and clears the empty state before the rows are
                                    // set.
                                    mHomeTabMoreListActivity.mAdapter.isUseEmpty(false);
                                    mHomeTabMoreListActivity.setNewData(data);
                                    // The more-button rule is the same as in the product lists: a
                                    // full page calls loadMoreComplete, a shorter one loadMoreEnd.
                                    if (data.size() >= pageSize) {
                                        mHomeTabMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mHomeTabMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else if (pageNo == 1 && data.size() == 0) {
                                    mHomeTabMoreListActivity.setNewData(null);
                                    mHomeTabMoreListActivity.mAdapter.isUseEmpty(true);
                                } else {
                                    mHomeTabMoreListActivity.showArticle();
                                    mHomeTabMoreListActivity.mAdapter.isUseEmpty(false);
                                    mHomeTabMoreListActivity.setNewData(data);
                                    if (data.size() >= pageSize) {
                                        mHomeTabMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mHomeTabMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else if (pageNo == 1 && data.size() == 0) {
                                mHomeTabMoreListActivity.setChoicestNewData(null);
                                mHomeTabMoreListActivity.mChoicestAdapter.isUseEmpty(true);
                            } else {
                                mHomeTabMoreListActivity.setChoicestNewData(data);
                                mHomeTabMoreListActivity.mChoicestAdapter.isUseEmpty(false);
                            }
                        }
                    }
                })
        );
    }

    /**
     * 查询文章标题列表
     */
    public void getArticleTitleList(int pageIndex, int pageSize, String title, int isChoicest) {
        // The map sends pageIndex, title and isChoicest fixed at 0.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("title", title);
        params.put("isChoicest", 0);
        DataManager.getInstance().fetchNetData(mHomeTabMoreListActivity,
                DataManager.getInstance().getHttpApi().ArticleTitleList(params),
                new OnResponseObserver<>(new OnResultListener<List<HomeArticleBean>>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Silent on failure: the title list stays as it was.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<HomeArticleBean>> t) {
                        // Non-null results go to setRefreshTitleList; this request does not touch
                        // refresh state or the empty view.
                        if (t.getData() != null) {
                            List<HomeArticleBean> data = t.getData();
                            mHomeTabMoreListActivity.setRefreshTitleList(data);
                        }
                    }
                })
        );
    }



    /**
     * app 查询电视版媒
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getProductTvList(int pageIndex, int pageSize) {
        // TV list, following the same paging rules as the other more-list requests, against the
        // ProductTvList endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        DataManager.getInstance().fetchNetData(mProductMoreListActivity,
                DataManager.getInstance().getHttpApi().ProductTvList(params),
                new OnResponseObserver<>(new OnResultListener<ProductFilterBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // A failure changes nothing on screen.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ProductFilterBean> t) {
                        // Refresh stops before the list checks.
                        mProductMoreListActivity.setRefreshing(false);
                        if (t.getData() != null) {
                            List<ProductFilterBean.ProductFilterList> list = t.getData().getList();

                            // Page 1 with zero items shows the empty view, otherwise rows are set
                            // and a full page keeps loading open.
                            if (pageIndex == 1) {
                                if (list.size() == 0) {
                                    mProductMoreListActivity.setNewData(null);
                                    mProductMoreListActivity.mAdapter.isUseEmpty(true);
                                }else {
                                    if (t.getData().list != null) {
                                        mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                        mProductMoreListActivity.setNewData(list);
                                        if (t.getData().list.size() >= pageSize) {
                                            mProductMoreListActivity.mAdapter.loadMoreComplete();
                                        } else {
                                            mProductMoreListActivity.mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // For later pages a missing list closes load-more, while a present
                                // one is set and tested against pageSize.
                                if (t.getData().list != null) {
                                    mProductMoreListActivity.mAdapter.isUseEmpty(false);
                                    mProductMoreListActivity.setNewData(list);
                                    if (t.getData().list.size() >= pageSize) {
                                        mProductMoreListActivity.mAdapter.loadMoreComplete();
                                    } else {
                                        mProductMoreListActivity.mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mProductMoreListActivity.mAdapter.loadMoreEnd();
                                }
                            }
                        }

                    }
                })
        );

    }



    /**
     * 获取筛选通道数据
     */
    public void getProductFilterTermChannel() {
        // Channel terms for the filter fragment, requested with an empty map just like the
        // media-kind terms.
        HashMap<String, Object> params = new HashMap<>();
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productChannel(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is forwarded to the filter fragment's channelFailure.
                        context.channelFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload is reported by toasting the server message.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                    }
                })
        );
    }

    /**
     * 获取产品列表数据
     *
     */
    public void getProductListInfo(int pageIndex, int pageSize, String orderField, String orderType,String prodName
            , String custLinkId, String prodTypeIds, String minActualPrice, String maxActualPrice) {
        // Sort, name, product-type and price-range values are sent as given, including null
        // strings, for the filter fragment's main product list.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orderField", orderField);
        params.put("orderType", orderType);
        params.put("prodName", prodName);
        params.put("prodTypeIds", prodTypeIds);
        params.put("minActualPrice", minActualPrice);
        params.put("maxActualPrice", maxActualPrice);
        // All productFilter calls hit the same endpoint; what separates them is which parameters
        // are sent and which fragment callback gets the result.
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productFilter(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is reported first, and the refresh then ends, so the fragment is
                        // not left spinning after an error.
                        context.getFilterDataFailure(errorMessage);
                        context.setRefreshing(false);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload is treated as a failure and reported with the server
                        // message instead of the transport error.
                        if (t.getData() == null) {
                            context.getFilterDataFailure(t.getMsg());
                        } else {
                            context.getFilterDataSuccess(t);
                        }

                        // Placed after both branches, so refresh stops whether the payload was
                        // null or not.
                        context.setRefreshing(false);
                    }
                })
        );
    }

    /**
     * Sends exactly the same parameters as getProductListInfo, but hands the whole result to
     * getProductNum and leaves refresh state alone.
     */
    public void getProductListInfo2(int pageIndex, int pageSize, String orderField, String orderType, String prodName, String custLinkId, String prodTypeIds, String minActualPrice, String maxActualPrice) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orderField", orderField);
        params.put("orderType", orderType);
        params.put("prodName", prodName);
        params.put("prodTypeIds", prodTypeIds);
        params.put("minActualPrice", minActualPrice);
        params.put("maxActualPrice", maxActualPrice);
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productFilter(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure goes to getProductNumFailure, which is separate from the list's
                        // own failure callback.
                        context.getProductNumFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t.getData() == null) {
                            // A null payload only toasts the server message; getProductNum is not
                            // called.
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        context.getProductNum(t);
                    }
                })
        );
    }

    /**
     * 根据条件查询产品
     *
     * @param mediumId
     * @param channelId
     * @param structType
     * @param schemeCustomization
     * @param pageIndex
     * @param pageSize
     */
    public void getHotProductListInfo(String mediumId, String channelId, String mediaId, String structType, String schemeCustomization, int pageIndex, int pageSize, String orderField, String orderType,String prodName, String custLinkId, String minActualPrice, String maxActualPrice, String minServingCount, String maxServingCount, String weekId) {
        // Broader filter on the productFilter endpoint, adding medium, channel, media, structure,
        // customization and serving-count ranges to the sort, name and price values.
        Map<String, Object> params = new HashMap<>();
        params.put("mediumId", mediumId);
        params.put("channelId", channelId);
        params.put("mediaId", mediaId);
        params.put("structType", structType);
        params.put("schemeCustomization", schemeCustomization);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orderField", orderField);
        params.put("orderType", orderType);
        params.put("prodName", prodName);
        params.put("minActualPrice", minActualPrice);
        params.put("maxActualPrice", maxActualPrice);
        params.put("minServingCount", minServingCount);
        params.put("maxServingCount", maxServingCount);
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productFilter(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is only toasted; the fragment gets no hot-list failure callback.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // Null payloads toast the server message and skip getHotDataSuccess.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        // The whole result, not just the payload, is handed to the fragment.
                        context.getHotDataSuccess(t);
                    }
                })
        );
    }

    /**
     * 获取频道
     */
    public void getNewMediaFilterTermChannel() {
        // Requests the new-media info with an empty map; getNewMediaFilterTermChannel2 makes the
        // same call and differs only in the callback.
        HashMap<String, Object> params = new HashMap<>();
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().getNewMediaInfo(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Error text is toasted and nothing else happens.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        // The whole result is delivered to newMediaChannelSuccess.
                        context.newMediaChannelSuccess(t);
                    }
                })
        );
    }

    /**
     * 获取频道
     */

    public void getNewMediaFilterTermChannel2() {
        // Same request as getNewMediaFilterTermChannel, delivered to newMediaChannelSuccess2
        // instead, so the fragment can handle the two responses differently.
        HashMap<String, Object> params = new HashMap<>();
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().getNewMediaInfo(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        // The whole result is delivered to the second channel callback.
                        context.newMediaChannelSuccess2(t);

                    }
                })
        );
    }

    /**
     * 根据名字搜索产品
     *
     * @param mediumId
     * @param channelId
     * @param structType
     * @param schemeCustomization
     * @param pageIndex
     * @param pageSize
     */
    public void searchByName(String mediumId, String channelId, String mediaId, String structType, String schemeCustomization, int pageIndex, int pageSize, String orderField, String orderType, String prodName, String custLinkId, String minActualPrice, String maxActualPrice, String minServingCount, String maxServingCount) {
        // Sends the same parameter set as getHotProductListInfo to the same endpoint, but reports
        // to getSearchSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("mediumId", mediumId);
        params.put("channelId", channelId);
        params.put("mediaId", mediaId);
        params.put("structType", structType);
        params.put("schemeCustomization", schemeCustomization);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orderField", orderField);
        params.put("orderType", orderType);
        params.put("prodName", prodName);
        params.put("minActualPrice", minActualPrice);
        params.put("maxActualPrice", maxActualPrice);
        params.put("minServingCount", minServingCount);
        params.put("maxServingCount", maxServingCount);
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productFilter(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failures produce no toast and no callback.
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload is ignored with no message; only non-null results reach
                        // the fragment.
                        if (t.getData() != null) {
                            context.getSearchSuccess(t);
                        }
                    }
                })
        );
    }

    /**
     * 搜索公共接口
     */
    public void searchProductInfo(String key) {
        // The key is passed directly as the endpoint's argument, not wrapped in a parameter map.
        DataManager.getInstance().fetchNetData(context.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productSearchInfo(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure goes to the fragment's SearchFailure.
                        context.SearchFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload ends the call silently, and SearchSuccess receives only
                        // the payload, not the whole result.
                        if (t.getData() == null) {
                            return;
                        }
                        context.SearchSuccess(t.getData());
                    }
                })
        );

    }

    /**
     * 产品详情
     */
    public void getProductDetailInfo(String key) {
        // Detail request for the detail activity; the observer also receives that activity as a
        // second argument.
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().productDetailInfo(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure goes to the activity's detailFailure.
                        productDetailContext.detailFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // The whole result is passed on without a payload check, so detailSuccess
                        // must itself cope with a null payload.
                        productDetailContext.detailSuccess(t);
                    }
                },productDetailContext)
        );
    }

    /**
     * Same detail endpoint as getProductDetailInfo, with the results sent to the add-to-cart
     * activity.
     */
    public void getProductDetailInfo2(String key) {
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().productDetailInfo(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is reported through the add-to-cart activity's own
                        // detailFailure.
                        addShopCartContext.detailFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // As with the detail screen, the result arrives unchecked and the activity
                        // handles a null payload.
                        addShopCartContext.detailSuccess(t);
                    }
                },addShopCartContext)
        );
    }


    /**
     * Case examples for the case fragment; errors trigger its onError and a toast.
     */
    public void getProductExampleInfo(String productId) {
        DataManager.getInstance().fetchNetData(productCaseContext.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productExampleInfo(productId),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // onError is called before the toast, so the fragment's error state is set
                        // even if the toast cannot show.
                        productCaseContext.onError();
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        // The payload is passed on as is, so getProductExampleSuccess may receive
                        // null.
                        productCaseContext.getProductExampleSuccess(t.getData());
                    }

                })
        );
    }

    /**
     * 产品收藏/取消收藏
     */
    public void flowProductInfo(String custLinkId, String custLinkTyp, String prodId, String unionFlowSta) {
        // custLinkTyp is sent under the key flwType, and the request goes to the addShoppingCart
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("custLinkId", custLinkId);
        params.put("flwType", custLinkTyp);
        params.put("prodId", prodId);
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().addShoppingCart(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is forwarded to the detail activity's flowProductFailure.
                        productDetailContext.flowProductFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                    }
                })
        );
    }

    /**
     * 产品收藏/取消收藏
     */
    public void newProductFlowInfo(String key, String custLinkId) {

        // Follow toggle for the detail activity; only the key reaches the endpoint.
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().newFollowProdInfo(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Errors are toasted only.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // Success depends on both payload and code. Code 0 with a payload calls
                        // flowProductSuccess. A non-zero code toasts the message whether or not
                        // there is a payload. Code 0 with a null payload does nothing.
                        if (t.getData() == null) {
                            if (t.getCode() != 0) {
                                ToastUtils.show(t.getMsg());
                            }
                        } else {
                            if (t.getCode() == 0) {
                                productDetailContext.flowProductSuccess(t.getData());
                            } else {
                                ToastUtils.show(t.getMsg());
                            }
                        }
                    }
                },productDetailContext)
        );
    }

    /**
     * 查询用户是否关注该产品
     */
    public void isFlowProductInfo(String key, boolean login) {
        // Follow-state query; the login flag is not sent and is handed back unchanged to the
        // activity with the result.
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().isFollowProduct(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failures are only toasted.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload toasts the server message; otherwise the payload and the
                        // login flag go to isFlowProductSuccess.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                        } else {
                            productDetailContext.isFlowProductSuccess(t.getData(), login);
                        }
                    }
                },productDetailContext)
        );
    }

    /*
     * 产品物料须知接口
     * */
    public void getMaterialNoticeInfo(String productId) {
        // Material notice for the detail activity; the observer is built without an activity
        // argument.
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().getMaterialListInfo(productId),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null result or payload is ignored without a message.
                        if (t == null || t.getData() == null) {
                            return;
                        }
                        productDetailContext.materialSuccess(t.getData());
                    }
                })
        );

    }


    /**
     * 获取智能推荐产品
     */
    public void getRecommendProductInfo() {
        // Recommendation list for the smart-recommend fragment; the request takes no parameters.
        DataManager.getInstance().fetchNetData(smartContext.getBaseActivity(),
                DataManager.getInstance().getHttpApi().getRecommendProductInfo(),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload toasts the server message and skips the fragment
                        // callback.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                            return;
                        }
                        smartContext.getRecommendSuccess(t.getData());
                    }
                })
        );
    }


    /**
     * 添加购物车
     */
    public void addShoppingCart(String agentId, String agentName, String playDays, String subsectionTyp, String bizOppoId, String brodDate, String brodDura, String consecutiveNum, String issueNum, String flwType, String prodId, String productPrice, String scheduleType) {
        // Agent, business and product identifiers are always sent; the broadcast fields depend on
        // the checks below.
        Map<String, Object> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("agentName", agentName);
        params.put("bizOppoId", bizOppoId);
        // brodDate is left out when subsectionTyp is "1". The comparison is written so that a null
        // subsectionTyp still sends brodDate.
        if (!"1".equals(subsectionTyp)) {
            params.put("brodDate", brodDate);
        }
        // playDays is sent only when it is non-empty and not "0". For example, "0" or "" leaves
        // the key out, while "7" sends it.
        if (!TextUtils.isEmpty(playDays) && !"0".equals(playDays)) {
            //播出天数
            params.put("playDays", playDays);
        }
        //播出时长
        params.put("brodDura", brodDura);
        //连续档期数 不为空
        if (!TextUtils.isEmpty(consecutiveNum)) {
            // consecutiveNum is included only when non-empty, so the server never sees an empty
            // value for it.
            params.put("consecutiveNum", consecutiveNum);
        }
        //流程类型
        params.put("flwType", flwType);
        //产品id
        params.put("prodId", prodId);
        params.put("productPrice", productPrice);
        // The observer gets the add-to-cart activity as its second argument, as in the detail
        // request.
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().addShoppingCart(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Transport failures are reported with a fixed code of 1, while
                        // server-side failures below pass the server's own code.
                        addShopCartContext.addShoppingCartFailure(1, errorMessage);

                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload with a message goes to addShoppingCartFailure with the
                        // server code. A null payload without a message ends silently.
                        if (t.getData() == null) {
                            if (t.getMsg() != null) {
                                addShopCartContext.addShoppingCartFailure(t.getCode(), t.getMsg());

                            }
                            return;
                        }
                        // Only a result with a payload counts as a successful add.
                        addShopCartContext.addShoppingCartSuccess(t);
                    }
                },addShopCartContext)
        );
    }

    /**
     * 获取产品案例信息
     */
    public void getProdutCaseInfo(String prodId) {
        // Case info for the add-to-cart activity, keyed by product id.
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().productCaseInfo(prodId),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload toasts the server message; otherwise the payload goes to
                        // getProdCaseSuccess.
                        if (t.getData() == null) {
                            ToastUtils.show(t.getMsg());
                        } else {
                            addShopCartContext.getProdCaseSuccess(t.getData());
                        }
                    }
                })
        );
    }

    /**
     * 获取代理人数信息
     *
     * @param agentId
     */
    public void getAgentPersonInfo(String agentId) {
        // Agent count lookup for the add-to-cart activity.
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().getAgentPersonNum(agentId),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Empty or null error texts are not toasted, so a blank toast never
                        // appears.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.show(errorMessage);
                        }
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t != null) {
                            // The payload is passed on even when it is null; getAgentNumSuccess
                            // must handle that.
                            addShopCartContext.getAgentNumSuccess(t.getData());

                        } else {
                            if (!TextUtils.isEmpty(t.getMsg())) {
                                ToastUtils.show(t.getMsg());
                            }
                        }
                    }
                },addShopCartContext)
        );
    }

    /**
     * 查询广告类型
     *
     * @param code
     */
    public void queryAdKind(String code) {
        // Ad-kind query; the endpoint takes no arguments.
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().queryAdKindInfo(),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure is forwarded to queryAdKindFailure.
                        addShopCartContext.queryAdKindFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // The whole result reaches queryAdKindSuccess without a payload check.
                        addShopCartContext.queryAdKindSuccess(t);
                    }
                })
        );
    }

    /**
     * 查询全量购物车数据
     *
     * @param custLinkId
     * @param custLinkTyp
     */
    public void getShoppingList(String custLinkId, String custLinkTyp, int pageIndex, int pageSize, String orderType) {
        // Cart list for the detail activity, paged by pageIndex and pageSize. custLinkTyp is sent
        // as flwType, as in flowProductInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("custLinkId", custLinkId);
        params.put("flwType", custLinkTyp);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        DataManager.getInstance().fetchNetData(productDetailContext,
                DataManager.getInstance().getHttpApi().ShoppingCartList(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure goes to getShoppingCarFailure.
                        productDetailContext.getShoppingCarFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // Both the result and its payload must be non-null before
                        // getShoppingCarSuccess is called; otherwise a server message, if present,
                        // is toasted.
                        if (t != null && t.getData() != null) {
                            productDetailContext.getShoppingCarSuccess(t);
                        } else {
                            if (t.getMsg() != null) {
                                ToastUtils.show(t.getMsg());
                            }
                        }
                    }
                })
        );
    }

    /**
     * 立即下单
     */
    public void applyOrderInfo(String preArriDays, String exIsNumType, String agentId, String aplyAgAmt, String custLinkTyp, String custLinkId, String custLinkName, String orderSaleTyp, String orderSrc, String orderType, JsonArray arr, JsonArray labels, String duration, String userName, Integer mediaType) {
        // Order submission. preArriDays is sent as scheduleSumDays, the JsonArray arr as pctIds,
        // labels as products and mediaType as pcOrApp.
        Map<String, Object> params = new HashMap<>();
        params.put("aplyAgAmt", aplyAgAmt);
        // Customer id and name are added only when the logged-in user's type equals
        // Constants.AGENT. LoginManager must have a current user here, or getUserType is called on
        // null.
        if(Constants.AGENT == LoginManager.getInstance().getCurrentUser().getUserType()){
            params.put("custLinkId", custLinkId);
            params.put("custLinkName", custLinkName);
        }
        params.put("agentId", agentId);

        params.put("scheduleSumDays", preArriDays);
        params.put("orderSaleTyp", orderSaleTyp);
        params.put("orderSrc", orderSrc);
        params.put("orderType", orderType);
        params.put("pctIds", arr);
        params.put("products", labels);
        params.put("userName", userName);
        params.put("pcOrApp", mediaType);
        // The observer gets the add-to-cart activity as its second argument.
        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().applyOrderInfo(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Transport failures go to submitOrderFailure.
                        addShopCartContext.submitOrderFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload shows the server message in an AddOrderDialog, built with
                        // two empty strings and shown on the add-to-cart activity's support
                        // fragment manager.
                        if (t.getData() == null) {
                            if (t.getMsg() != null && Constants.AGENT == LoginManager.getInstance().getCurrentUser().getUserType() && t.getMsg().contains("代理费调整额不可超过")) {
                                AddOrderDialog dialog = new AddOrderDialog(t.getMsg(), "", "");
                                dialog.show(addShopCartContext.getSupportFragmentManager(), dialog.getTag());
                            }else {
                                AddOrderDialog dialog = new AddOrderDialog(t.getMsg(), "", "");
                                dialog.show(addShopCartContext.getSupportFragmentManager(), dialog.getTag());
                            }
                        } else {
                            // Only a response with a payload is passed to submitOrderSuccess, as
                            // the whole result.
                            addShopCartContext.submitOrderSuccess(t);
                        }
                    }
                },addShopCartContext)
        );
    }

    /**
     * Updates one cart entry identified by pctId.
     */
    public void changeShopCartInfo(String brodDate, String brodDura, String consecutiveNum, String startTime, String pctId, String productPrice) {
        Map<String, Object> params = new HashMap<>();
        // brodDate is sent only when non-empty, so an unchanged date leaves the key out.
        if (!TextUtils.isEmpty(brodDate)) {
            //播出日期
            params.put("brodDate", brodDate);
        }

        // brodDura, pctId and productPrice are always put in the map, even when null.
        params.put("brodDura", brodDura);
        if (!TextUtils.isEmpty(consecutiveNum)) {
            //连续档期数不为空
            params.put("consecutiveNum", consecutiveNum);
        }

        params.put("pctId", pctId);
        params.put("productPrice", productPrice);

        DataManager.getInstance().fetchNetData(addShopCartContext,
                DataManager.getInstance().getHttpApi().changeShoppingCartInfo(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failures are toasted only.
                        ToastUtils.show(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        if (t != null) {
                            // Both the payload and the message go to changeSuccess, so the
                            // activity can show the server's text even when the payload is null.
                            addShopCartContext.changeSuccess(t.getData(), t.getMsg());

                        } else {
                            if (!TextUtils.isEmpty(t.getMsg())) {
                                ToastUtils.show(t.getMsg());
                            }
                        }
                    }
                },addShopCartContext)
        );
    }

    /**
     * 首页接口
     */
    public void homeInfo(String flowType) {
        // Home data is built from three separate requests that are combined before any result
        // reaches the fragment.
        Observable<BaseResultBean<HomeBean>> homeInfo = DataManager.getInstance().getHttpApi().homeInfo();

        // Two code lists are requested by fixed type codes; the first becomes the medium list and
        // the second is attached to each medium as its children.
        Observable<BaseResultBean<List<MultiSelectBean>>> mediumList = DataManager.getInstance().getHttpApi().listTypeCode("491");
        Observable<BaseResultBean<List<MultiSelectBean>>> channelList = DataManager.getInstance().getHttpApi().listTypeCode("492");
        // Observable.zip waits for one result from each of the three requests before calling
        // apply. An error in any of them fails the combined stream, and the fragment then gets
        // onFault.
        Observable<BaseResultBean<HomeBean>> listObservable = Observable.zip(
                homeInfo, mediumList,channelList,
                new Function3<BaseResultBean<HomeBean>, BaseResultBean<List<MultiSelectBean>>, BaseResultBean<List<MultiSelectBean>>, BaseResultBean<HomeBean>>() {
            @NonNull
            @Override
            public BaseResultBean<HomeBean> apply(@NonNull BaseResultBean<HomeBean> homeBeanBaseResultBean, @NonNull BaseResultBean<List<MultiSelectBean>> mediumlistBaseResultBean, @NonNull BaseResultBean<List<MultiSelectBean>> channellistBaseResultBean) throws Exception {
                // Every medium gets the same channel list as its children. The cast needs that
                // list to be an ArrayList at runtime, or apply throws ClassCastException.
                List<MultiSelectBean> mediumList = mediumlistBaseResultBean.getData();
                for (MultiSelectBean m: mediumList) {
                    m.setChildren((ArrayList) channellistBaseResultBean.getData());
                }
                HomeBean result = homeBeanBaseResultBean.getData();
                // Regions without plates are skipped. Within the others, only plates whose
                // template id is "19" receive the prepared medium list as their product filter.
                for (HomeBean.IndexRegionRespBean indexRegionRespBean: result.getIndexRegionResp()){
                    if (indexRegionRespBean.getPlates()!=null){
                        for (HomeBean.IndexRegionRespBean.PlatesBean platesBean : indexRegionRespBean.getPlates()) {
                            if (platesBean.getTemplateId().equals("19")){
                                platesBean.setProductFilter(mediumList);
                            }
                        }
                    }
                }

                // The modified HomeBean is set back into the home response wrapper, so the code
                // and message seen downstream are those of homeInfo, not of the two code-list
                // requests.
                homeBeanBaseResultBean.setData(result);
                return homeBeanBaseResultBean;

            }
        });

        // The zipped observable is passed to fetchNetData just like a single API call, so one
        // observer handles the combined result.
        DataManager.getInstance().fetchNetData(mAppHomeFragment.getBaseActivity(),
                listObservable,
                new OnResponseObserver<>(new OnResultListener<HomeBean>() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure from any of the three requests reaches addHomeDataFailure.
                        mAppHomeFragment.addHomeDataFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean<HomeBean> t) {
                        // The refresh indicator is stopped before the payload check, so it ends
                        // for null and non-null payloads alike.
                        mAppHomeFragment.mSwipeRefreshLayout.setRefreshing(false);
                        if (t.getData() == null) {
                            if (t.getMsg() != null) {
                                ToastUtils.show(t.getMsg());
                            }
                            return;
                        }
                        // addHomeDataSuccess receives the HomeBean with template-19 plates already
                        // filled.
                        mAppHomeFragment.addHomeDataSuccess(t.getData());


                    }
                })
        );
    }

    /*
     * 联想搜索
     */
    public void homesearchProductInfo(String key) {
        // Same search endpoint as searchProductInfo, reported to the home fragment instead of the
        // filter fragment.
        DataManager.getInstance().fetchNetData(mHomeFragment.getBaseActivity(),
                DataManager.getInstance().getHttpApi().productSearchInfo(key),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // Failure goes to the home fragment's SearchFailure.
                        mHomeFragment.SearchFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // A null payload ends silently; otherwise only the payload goes to
                        // SearchSuccess.
                        if (t.getData() == null) {
                            return;
                        }
                        mHomeFragment.SearchSuccess(t.getData());
                    }
                })
        );

    }
}
