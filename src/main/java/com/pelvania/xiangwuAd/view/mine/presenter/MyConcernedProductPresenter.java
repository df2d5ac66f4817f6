/*
 * Loads a paged list of followed items for MyConcernedProductActivity. The result drives the
 * activity's adapter, refresh indicator, no-network view and empty layout. If the first page comes
 * back empty, or the data is null, and the activity's mFlwType is "239001", it shows the dedicated
 * empty layout. It then calls getProductListInfo to fill that layout with a short product list.
 * Other follow types use the adapter's own empty view instead. delProdCart sends a delete request
 * for one id and reports the returned string to the caller's callback. The presenter reads and
 * writes the activity's fields directly, such as mAdapter and the empty layout, so they must exist
 * before any response arrives.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.MyConcernedProductBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.mine.activity.MyConcernedProductActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConcernedProductPresenter implements BasePresenter {
    private MyConcernedProductActivity mActivity;

    public MyConcernedProductPresenter(MyConcernedProductActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initData() {

    }

    /**
     * pageNo is treated as 1-based: only pageNo 1 with an empty list counts as nothing followed.
     * The type argument is what gets sent, but the empty-state branches check mActivity.mFlwType.
     */
    public void queryShoppingCart(final int pageNo, final int pageSize, String type) {
        final Map<String, Object> map = new HashMap<>();
        map.put("custLinkId", "");
        map.put("flwType", type);//关注产品
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageSize);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi()
                .queryShoppingCart(map), new OnResponseObserver<>(new OnResultListener<MyConcernedProductBean>() {
            @Override
            public boolean onFault(String message) {
                // On failure the no-network view is shown and refreshing is switched off.
                mActivity.initNoNet();
                mActivity.setRefreshing(false);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<MyConcernedProductBean> myConcernedProductBeanBaseResultBean) {
                mActivity.setRefreshing(false);
                mActivity.removeNoNet();
                if (myConcernedProductBeanBaseResultBean.getData() != null) {
                    List<MyConcernedProductBean.ListBean> list = myConcernedProductBeanBaseResultBean.getData().getList();
                    // Empty first page: the adapter is cleared with null before an empty view is
                    // chosen. An empty later page skips this and goes to the else branch, where a
                    // size of 0 is below pageSize, so loadMoreEnd is called.
                    if (pageNo == 1 && list.size() == 0) {
                        mActivity.mAdapter.setNewData(null);
                        if (TextUtils.equals(mActivity.mFlwType, "239001")) {
                            mActivity.fl_empty_my_concerned_produc_view.setVisibility(View.VISIBLE);
                            // Fills the empty layout with suggested products. This extra request
                            // is made each time this branch is taken.
                            getProductListInfo();
                        } else {
                            mActivity.mAdapter.isUseEmpty(true);
                        }
                    } else {
                        mActivity.fl_empty_my_concerned_produc_view.setVisibility(View.GONE);
                        mActivity.mAdapter.isUseEmpty(false);

                        mActivity.setNewData(list);

                        // A full page means more may follow, and a short page ends paging.
                        // Example: with pageSize 10, 10 items calls loadMoreComplete and 7 items
                        // calls loadMoreEnd. If the total is an exact multiple of pageSize, the
                        // next request returns an empty page, which ends paging through the branch
                        // above.
                        if (list.size() >= pageSize) {
                            mActivity.mAdapter.loadMoreComplete();
                        } else {
                            mActivity.mAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // Null data is handled like an empty list, whatever the pageNo.
                    if (TextUtils.equals(mActivity.mFlwType, "239001")) {
                        mActivity.fl_empty_my_concerned_produc_view.setVisibility(View.VISIBLE);
                        getProductListInfo();
                    } else {
                        mActivity.mAdapter.isUseEmpty(true);
                        mActivity.mAdapter.loadMoreEnd();
                    }
                }
            }
        }));
    }

    /**
     * Requests the first five products, ordered by id descending with every filter empty, for the
     * empty layout. pageIndex and pageSize are sent as strings here, not integers.
     */
    public void getProductListInfo() {
        final Map<String, Object> map = new HashMap<>();
        map.put("mediumId", "");//媒体
        map.put("channelId", "");//媒体信息
        map.put("mediaId", "");
        map.put("structType", "");//媒体位置
        map.put("pageIndex", "1");
        map.put("pageSize", "5");
        map.put("orderField", "id");
        map.put("orderType", "desc");
        map.put("prodName", "");
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi()
                .productFilter(map), new OnResponseObserver(new OnResultListener() {
            @Override
            public void onSuccess(BaseResultBean baseResultBean) {
                if (baseResultBean.getData() != null) {
                    // The listener is raw, so the data is cast to ProductFilterBean. Data of any
                    // other type would throw ClassCastException at this line.
                    mActivity.initEmptyView((ProductFilterBean) baseResultBean.getData());
                }
            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }));
    }

    /**
     * Sends a delete request for prod_id. callBack receives the returned string only when it is
     * non-null. onFault does not call callBack, so a failure gives the caller no signal.
     */
    public void delProdCart(String prod_id, final OnCallBack<String> callBack) {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance()
                .getHttpApi().delProdCart(prod_id), new OnResponseObserver<>(new OnResultListener<String>() {
            @Override
            public void onSuccess(BaseResultBean<String> baseResultBean) {
                if (baseResultBean.getData() != null) {
                    callBack.onComplete(baseResultBean.getData());
                }
            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }, mActivity));
    }
}
