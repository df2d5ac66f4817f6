/*
 * Detail screen that takes a product id and schedule values from its launch intent. Once the id is
 * known it asks the presenter for the product's case info, and getProdCaseSuccess stores the
 * medium id and schedule method from the reply.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductCaseInfoBean;
import com.pelvania.xiangwuAd.view.product.presenter.OfferDetailInfoPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;

public class OfferDetailInfoActivity extends BaseTitleBarActivity {
    private Intent intent;
    /**
     * Starts as an empty string, but getStringExtra in initView returns null when the extra is
     * absent.
     */
    private String productId = "";
    private OfferDetailInfoPresenter offerDetailInfoPresenter;
    private String mediumId; //媒体ID
    private ProductCaseInfoBean productCaseInfoBean;

    private String brodDura = ""; //投放时段
    private String brodDate = ""; //投放日期
    private String brodDays = ""; //投放天数
    private String methodSchedule = "";//投放播出方式 轮播 或者打包


    @Override
    protected int getLayoutResource() {

        return R.layout.activity_offer_detail;
    }


    /**
     * 获取产品的案例信息
     */
    public void getProdCaseSuccess(Object data) {
        productCaseInfoBean = (ProductCaseInfoBean) data;
        if (productCaseInfoBean != null) {
            mediumId = productCaseInfoBean.mediumId;
            methodSchedule = productCaseInfoBean.methodSchedule;
        }
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty covers both null and empty, so an intent with no product id never
        // starts a request.
        if (!TextUtils.isEmpty(productId)) {
            //获取产品信息
            offerDetailInfoPresenter.getProdutCaseInfo(productId);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in a field so that initData can call it.
        offerDetailInfoPresenter = new OfferDetailInfoPresenter(this);
        return offerDetailInfoPresenter;
    }

    @Override
    protected void initView() {
        setPageTitle("要约明细");
        intent = getIntent();
        if (intent != null) {
            // Each key that is missing from the intent leaves its field null.
            productId = intent.getStringExtra("prodId");
            brodDura = intent.getStringExtra("brodDura");
            brodDate = intent.getStringExtra("brodDate");
            brodDays = intent.getStringExtra("brodDays");
        }


    }
}
