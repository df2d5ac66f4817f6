/*
 * Presenter for the shopping-cart screen that turns user actions into network requests through
 * DataManager and reports each result back to the ShoppingActivity it was built with. Every method
 * builds its request, hands it to fetchNetData with an OnResponseObserver, and routes onFault to
 * the activity's matching failure method and onSuccess to the matching success method. The
 * activity reference is the only state shared by these methods. Only the cart-list request closes
 * the activity's loading dialog, and only order submission can open a dialog of its own.
 */
package com.pelvania.xiangwuAd.view.shoppingcart.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.shoppingcart.ShoppingActivity;
import com.pelvania.xiangwuAd.widget.AddOrderDialog;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车：列表、客户筛选、删除与下单
 */
public class ShoppingCarPresenter implements BasePresenter {

    /**
     * The activity is both the request context and the receiver of every callback, so it must stay
     * valid while requests are in flight.
     */
    private ShoppingActivity mActivity;

    public ShoppingCarPresenter(ShoppingActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void initData() {

    }

    /**
     * 购物车列表（flwType 239000）
     */
    public void getShoppingList(String custLinkId, String flwType, int pageIndex, int pageSize, String userId) {
        // All five values go into the request body as given; pageIndex and pageSize drive paging
        // on the server.
        Map<String, Object> params = new HashMap<>();
        params.put("custLinkId", custLinkId);
        params.put("flwType", flwType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().ShoppingCartList(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        // The loading dialog is closed before the failure is reported, so the
                        // screen never stays blocked after an error.
                        dismissLoading();
                        mActivity.getShoppingCarFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        dismissLoading();
                        // Success is only forwarded when the response carries data; a response
                        // without data but with a message shows that message as a toast, and one
                        // with neither does nothing beyond closing the loading dialog.
                        if (t != null && t.getData() != null) {
                            mActivity.getShoppingCarSuccess(t);
                        } else if (t != null && !TextUtils.isEmpty(t.getMsg())) {
                            ToastUtils.show(t.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * 代理人名下的客户（筛选与下单用）
     */
    public void queryAdKind() {
        // The request takes no arguments; the whole response, success or not, is passed straight
        // to the activity.
        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().queryAdKindInfo(),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        mActivity.queryAdKindFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        mActivity.queryAdKindSuccess(t);
                    }
                })
        );
    }

    /**
     * 删除一条购物车记录
     */
    public void delProdCart(String pctId) {
        // Deletes one cart row by its pctId; the activity decides how to refresh the list on
        // delSuccess.
        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().delProdCart(pctId),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        mActivity.delFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        mActivity.delSuccess(t);
                    }
                }, mActivity)
        );
    }

    /**
     * 批量删除购物车记录
     */
    public void delOrderProdCartBats(List<String> pctIds) {
        // Sends the whole id list in one request, so either callback reports the batch as a whole,
        // not per item.
        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().delOrderProdCartBats(pctIds),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        mActivity.delsFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        mActivity.delsSuccess(t);
                    }
                }, mActivity)
        );
    }

    /**
     * 购物车下单。客户与代理费来自代理人弹窗：custLinkId 为所选客户 custId，custLinkName 为其名称，
     * 只有 213003 用户发送；每个产品的排期在 products 里。
     */
    public void applyOrderInfo(int userType, String agentId, String aplyAgAmt, String custLinkTyp, String preArriDays, String custLinkId, String custLinkName, String orderSaleTyp, String orderSrc, String orderType, JsonArray pctIds, JsonArray products, String userId, String userName, Integer pcOrApp) {
        // aplyAgAmt is always sent, even when the agent fee field was left empty.
        Map<String, Object> params = new HashMap<>();
        params.put("aplyAgAmt", aplyAgAmt);
        // Customer id and name are included only when userType equals Constants.AGENT; for other
        // user types the map has no custLinkId or custLinkName keys at all.
        if (Constants.AGENT == userType) {
            params.put("custLinkId", custLinkId);
            params.put("custLinkName", custLinkName);
        }
        params.put("agentId", agentId);
        // preArriDays is sent under the key scheduleSumDays.
        params.put("scheduleSumDays", preArriDays);
        params.put("orderSaleTyp", orderSaleTyp);
        params.put("orderSrc", orderSrc);
        params.put("orderType", orderType);
        // pctIds and products go in as JsonArray values, so the serialized body holds nested JSON
        // arrays.
        params.put("pctIds", pctIds);
        params.put("products", products);
        params.put("userName", userName);
        params.put("pcOrApp", pcOrApp);
        DataManager.getInstance().fetchNetData(mActivity,
                DataManager.getInstance().getHttpApi().applyOrderInfo(params),
                new OnResponseObserver<>(new OnResultListener() {
                    @Override
                    public boolean onFault(String errorMessage) {
                        mActivity.submitOrderFailure(errorMessage);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean t) {
                        // Only a non-null data value counts as a placed order; otherwise the
                        // server message is shown.
                        if (t.getData() == null) {
                            // Empty title and button text make AddOrderDialog fall back to its
                            // default title and button label.
                            AddOrderDialog dialog = new AddOrderDialog(t.getMsg(), "", "");
                            dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
                        } else {
                            mActivity.submitOrderSuccess(t);
                        }
                    }
                }, mActivity)
        );
    }

    /**
     * Tolerates an activity whose loading dialog was never created.
     */
    private void dismissLoading() {
        if (mActivity.mLoadingDialog != null) {
            mActivity.mLoadingDialog.dismissDialog();
        }
    }
}
