/*
 * Binds product summary cards for a BaseQuickAdapter list: a title, a cover image, a bar-separated
 * label line and a price. The label format is chosen by schemeCustomization, then tabType, then
 * structType, checked in that order. The price text depends on whether the price and scheme
 * customization flags are both "1". Images load through GlideLoadUtil, and standard prices come
 * from ProductFilterFragment.getPriceStr.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.view.product.fragment.ProductFilterFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAdProductListAdapter extends BaseQuickAdapter<ProductFilterBean.ProductFilterList, BaseViewHolder> {
    public HotAdProductListAdapter(@Nullable List<ProductFilterBean.ProductFilterList> data) {
        super(R.layout.item_product_list_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductFilterBean.ProductFilterList productFilterList) {
        TextView productTitle = holder.getView(R.id.tv_product_filter_title);
        ImageView productImg = holder.getView(R.id.iv_product_cover);
        TextView productPrice = holder.getView(R.id.tv_product_filter_price);
        TextView tvProductLable = holder.getView(R.id.tv_product_lable);
        View viewLine = holder.getView(R.id.view_vertical_line);
        List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses = productFilterList.prodOfferResponses;

        // Hides the divider line on the first row only, judged by the holder's layout position, so
        // the list starts without a leading separator.
        if (holder.getLayoutPosition() == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // A schemeCustomization of "1" takes precedence over tabType and structType, and the
        // tabType "2" branch below builds its label the same way.
        if ("1".equals(productFilterList.schemeCustomization)) {
            // Labels are only shown when a top label is present
            String lableStr  = StringUtils.checkEmpty2((productFilterList.topLabelValue)) ? "" : productFilterList.topLabelValue + "|" +
                    (StringUtils.checkEmpty2((productFilterList.downLabelValue)) ? "" : productFilterList.downLabelValue + "|") +
                    (StringUtils.checkEmpty2((productFilterList.appTitle)) ? "" : productFilterList.appTitle);
            tvProductLable.setText(lableStr);
            // Drops one trailing bar left when appTitle is empty: top "T" and down "D" with no
            // appTitle give "T|D|", which is shown as "T|D".
            String trim = tvProductLable.getText().toString().trim();
            if (trim.endsWith("|")) {
                String substring = trim.substring(0, trim.length() - 1);
                tvProductLable.setText(substring);
            }
        } else if ("2".equals(productFilterList.tabType)) {
            String lableStr  = StringUtils.checkEmpty2((productFilterList.topLabelValue)) ? "" : productFilterList.topLabelValue + "|" +
                    (StringUtils.checkEmpty2((productFilterList.downLabelValue)) ? "" : productFilterList.downLabelValue + "|") +
                    (StringUtils.checkEmpty2((productFilterList.appTitle)) ? "" : productFilterList.appTitle);
            tvProductLable.setText(lableStr);
            String trim = tvProductLable.getText().toString().trim();
            if (trim.endsWith("|")) {
                String substring = trim.substring(0, trim.length() - 1);
                tvProductLable.setText(substring);
            }
        } else {
            // For structType "1", each offer name is followed by a bar, then come the top label,
            // down label and appTitle when they are non-empty. For example, offers "X" and "Y"
            // with top label "T" give "X|Y|T|".
            if (TextUtils.equals(productFilterList.getStructType(), "1")) {
                StringBuilder labelBuilder = new StringBuilder();
                if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                    for (int i = 0; i < prodOfferResponses.size(); i++) {
                        ProductFilterBean.ProductFilterList.ProdOfferResponseBean prodOfferResponseBean = prodOfferResponses.get(i);
                        labelBuilder.append(prodOfferResponseBean.offerNames + "|");
                    }
                }
                if (!TextUtils.isEmpty(productFilterList.topLabelValue)) {
                    labelBuilder.append(productFilterList.topLabelValue);
                    labelBuilder.append("|");
                }
                if (!TextUtils.isEmpty(productFilterList.downLabelValue)) {
                    labelBuilder.append(productFilterList.downLabelValue);
                    labelBuilder.append("|");
                }
                if (!TextUtils.isEmpty(productFilterList.appTitle)) {
                    labelBuilder.append(productFilterList.appTitle);
                    labelBuilder.append("|");
                }
                String lableStr = labelBuilder.toString();
                // Every appended piece ends with a bar, so removing the last character strips
                // exactly that bar, giving "X|Y|T". An empty builder shows an empty label.
                tvProductLable.setText(lableStr.length() > 0 ? labelBuilder.substring(0, labelBuilder.length() - 1) : "");
            } else if(TextUtils.equals(productFilterList.getStructType(), "2")) {
                StringBuilder labelBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(productFilterList.topLabelValue)) {
                    labelBuilder.append(productFilterList.topLabelValue);
                    labelBuilder.append("|");
                }
                if (!TextUtils.isEmpty(productFilterList.downLabelValue)) {
                    labelBuilder.append(productFilterList.downLabelValue);
                    labelBuilder.append("|");
                }
                if (!TextUtils.isEmpty(productFilterList.appTitle)) {
                    labelBuilder.append(productFilterList.appTitle);
                    labelBuilder.append("|");
                }
                String lableStr = labelBuilder.toString();
                tvProductLable.setText(lableStr.length() > 0 ? labelBuilder.substring(0, labelBuilder.length() - 1) : "");
            }
        }

        // appName wins over prodName, and when both are empty the title is not set in this call.
        if (!TextUtils.isEmpty(productFilterList.appName)) {
            productTitle.setText(productFilterList.appName);
        } else if (!TextUtils.isEmpty(productFilterList.prodName)) {
            productTitle.setText(productFilterList.prodName);
        }
        if (!TextUtils.isEmpty(productFilterList.appPicture)) {
            GlideLoadUtil.displayListImage(productFilterList.appPicture, productImg);
        } else  {
            // Without appPicture, the coverImage value is appended to a fixed host prefix and
            // treated as a path relative to that host.
            GlideLoadUtil.displayListImage("http://203.0.113.10:7301/" + productFilterList.coverImage, productImg);
        }

        // Only when both flags are "1" is the price replaced by a fixed red bold text at 16dip;
        // otherwise the HTML from getPriceStr is parsed and shown at 18dip.
        if ("1".equals(productFilterList.priceCustomization) && "1".equals(productFilterList.schemeCustomization)) {
            productPrice.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>按需求报价</strong></font>"));
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else  {
            productPrice.setText(Html.fromHtml(ProductFilterFragment.getPriceStr(productFilterList)));
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
    }

}
