/*
 * Loads one product case by id for the offer detail screen and passes its data to the activity, or
 * shows the server message as a toast when no data comes back.
 */
package com.pelvania.xiangwuAd.view.product.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.product.activity.OfferDetailInfoActivity;
import com.hjq.toast.ToastUtils;

public class OfferDetailInfoPresenter implements BasePresenter {
    /**
     * The activity serves both as the context for fetchNetData and as the target of
     * getProdCaseSuccess.
     */
    private OfferDetailInfoActivity offerDetailContext;

    public OfferDetailInfoPresenter(OfferDetailInfoActivity context) {
        offerDetailContext = context;
    }

    @Override
    public void initData() {

    }

    /**
     * 查询案例信息
     */
    public void getProdutCaseInfo(String caseId) {
        // Requests the case with caseId through productCaseInfo; the call starts only when the
        // activity invokes this method.
        DataManager.getInstance().fetchNetData(offerDetailContext, DataManager.getInstance().getHttpApi().productCaseInfo(caseId), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // Null data counts as failure: the server message is shown and
                        // getProdCaseSuccess is not called.
                        if (resultBean.getData() == null) {
                            ToastUtils.show(resultBean.getMsg());
                        } else {
                            offerDetailContext.getProdCaseSuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }
}
