/*
 * Binds the same card layout as HotAdProductListAdapter but with simpler rules: the label line
 * depends only on structType. The price is the actual price value shown in red, followed by 万. The
 * title takes appName, then prodName. The cover image takes appPicture, then the coverImage path
 * on a fixed host prefix.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAdProductListAdapter2 extends BaseQuickAdapter<ProductFilterBean.ProductFilterList, BaseViewHolder> {
    public HotAdProductListAdapter2(@Nullable List<ProductFilterBean.ProductFilterList> data) {
        super(R.layout.item_product_list_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductFilterBean.ProductFilterList productFilterList) {
        TextView product_title = holder.getView(R.id.tv_product_filter_title);
        ImageView product_img = holder.getView(R.id.iv_product_cover);
        TextView product_price = holder.getView(R.id.tv_product_filter_price);
        TextView tv_product_lable = holder.getView(R.id.tv_product_lable);
        List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses = productFilterList.prodOfferResponses;

        if (TextUtils.equals(productFilterList.getStructType(), "1")) {
            StringBuilder labelBuilder = new StringBuilder();
            String labelStr = "";
            // Joins offer names with bars and removes the final bar. This runs only for a
            // non-empty list, so the substring never sees an empty builder; offers "X" and "Y"
            // give "X|Y".
            if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                for (int i = 0; i < prodOfferResponses.size(); i++) {
                    ProductFilterBean.ProductFilterList.ProdOfferResponseBean prodOfferResponseBean = prodOfferResponses.get(i);
                    labelBuilder.append(prodOfferResponseBean.offerNames + "|");
                }
                labelStr = labelBuilder.substring(0, labelBuilder.length() - 1);
            }
            // Adds the top and down labels after the offer names, top before down, each preceded
            // by a bar. Offer "X" with top "T" and no down label gives "X|T", and with neither
            // label only the offer text is shown.
            if (!TextUtils.isEmpty(productFilterList.topLabelValue)  && TextUtils.isEmpty(productFilterList.downLabelValue)) {
                tv_product_lable.setText(labelStr + "|" + productFilterList.topLabelValue);
            } else if (!TextUtils.isEmpty(productFilterList.downLabelValue)  && TextUtils.isEmpty(productFilterList.topLabelValue)) {
                tv_product_lable.setText(labelStr + "|" + productFilterList.downLabelValue);
            } else if (!TextUtils.isEmpty(productFilterList.downLabelValue)  && !TextUtils.isEmpty(productFilterList.topLabelValue)) {
                tv_product_lable.setText(labelStr + "|" + productFilterList.topLabelValue + "|" + productFilterList.downLabelValue);
            } else {
                tv_product_lable.setText(labelStr);
            }
        } else if(TextUtils.equals(productFilterList.getStructType(), "2")) {
            // structType "2" ignores offers: a single present label is shown alone, two labels are
            // joined as top|down, and with neither the label is cleared.
            if (!TextUtils.isEmpty(productFilterList.topLabelValue)  && TextUtils.isEmpty(productFilterList.downLabelValue)) {
                tv_product_lable.setText(productFilterList.topLabelValue);
            } else if (!TextUtils.isEmpty(productFilterList.downLabelValue)  && TextUtils.isEmpty(productFilterList.topLabelValue)) {
                tv_product_lable.setText(productFilterList.downLabelValue);
            } else if (!TextUtils.isEmpty(productFilterList.downLabelValue)  && !TextUtils.isEmpty(productFilterList.topLabelValue)) {
                tv_product_lable.setText(productFilterList.topLabelValue + "|" + productFilterList.downLabelValue);
            } else {
                tv_product_lable.setText("");
            }
        }

        // appName wins over prodName, and with both empty the title is not set here.
        if (!TextUtils.isEmpty(productFilterList.appName)) {
            product_title.setText(productFilterList.appName);
        } else if (!TextUtils.isEmpty(productFilterList.prodName)) {
            product_title.setText(productFilterList.prodName);
        }
        // When appPicture is empty, falls back to the coverImage path appended to a fixed host
        // prefix.
        if (!TextUtils.isEmpty(productFilterList.appPicture)) {
            GlideLoadUtil.displayListImage(productFilterList.appPicture, product_img);
        } else  {
            GlideLoadUtil.displayListImage("http://203.0.113.10:7301/" + productFilterList.coverImage, product_img);
        }
        // With an empty price the text is cleared. The
        // value is shown followed by 万.
        if (!TextUtils.isEmpty(productFilterList.getActualPricePC())) {
            // The price is placed inside an HTML font tag and parsed with Html.fromHtml, so the
            // red colour and the smaller suffix come from that markup.
            product_price.setText(Html.fromHtml("<font color= \"#FC0001\">¥" + productFilterList.getActualPricePC() + "<small>万</small></font>"));
            product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            product_price.setText("");
        }
    }

}
