/*
 * Turns one customer record into the row models of the detail screen and hands them to the
 * activity; initData does nothing, so update is the only entry point.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.CustomerDetailInfoBindingModel_;
import com.pelvania.xiangwuAd.CustomerDetailProdBindingModel_;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.view.mine.activity.CustomerDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomerDetailPresenter implements BasePresenter {

    private CustomerDetailActivity activity;

    public CustomerDetailPresenter(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initData() {
    }

    public void update(CustomerManagementBean bean) {
        // A null bean leaves the screen unchanged. Otherwise the list always starts with one
        // header model with the fixed id "title", followed by one model per product. Two products
        // give three models, and a null or empty product list gives only the header.
        if (null != bean) {
            List models = new ArrayList<>();
            models.add(new CustomerDetailInfoBindingModel_().id("title")
                    .name(bean.getCustName())
                    .registerTime("注册时间：" + bean.getSignDate())
                    .authTime("认证时间：" + bean.getAuthDate()));

            if (null != bean.custProds && bean.custProds.size() > 0) {

                Iterator<CustomerManagementBean.AgentCustInfoProd> iterator = bean.custProds.iterator();
                while (iterator.hasNext()) {
                    CustomerManagementBean.AgentCustInfoProd next = iterator.next();
                    // Each product's id comes from the entry's hashCode, and its amount is
                    // orderPayAmt with a currency suffix appended.
                    models.add(new CustomerDetailProdBindingModel_().id(next.hashCode())
                            .name(next.prodName)
                            .sum(next.orderPayAmt + "元"));
                }

            }

            activity.updateModes(models);
        }
    }
}
