/*
 * Binds each ProductFilterList item into the item_product_list_new row for BaseQuickAdapter. It
 * builds a "|"-joined label whose parts depend on schemeCustomization, tabType and structType,
 * picks the title from appName or prodName, loads the cover from appPicture or from coverImage
 * under a fixed server prefix, and formats the price as HTML according to priceCustomization and
 * schemeCustomization. The divider line is hidden only on the first row.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdProductListAdapter extends BaseQuickAdapter<ProductFilterBean.ProductFilterList, BaseViewHolder> {

    public AdProductListAdapter(@Nullable List<ProductFilterBean.ProductFilterList> data) {
        super(R.layout.item_product_list_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductFilterBean.ProductFilterList item) {

        TextView tv_product_title= helper.getView(R.id.tv_product_filter_title);
        ImageView iv_product_image= helper.getView(R.id.iv_product_cover);
        TextView tv_product_price= helper.getView(R.id.tv_product_filter_price);
        TextView tv_product_label= helper.getView(R.id.tv_product_lable);
        View view_vertical_line= helper.getView(R.id.view_vertical_line);
        List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses = item.prodOfferResponses;

        // Layout position 0 hides the divider and all other positions show it; both cases are set
        // because row views are recycled.
        if (helper.getLayoutPosition() == 0){
            view_vertical_line.setVisibility(View.GONE);
        }else{
            view_vertical_line.setVisibility(View.VISIBLE);
        }

        if ("1".equals(item.schemeCustomization)){

            StringBuilder stringBuilder2 = new StringBuilder();

            // 顶部标签为空时不显示任何标签
            if(!StringUtils.checkEmpty2(item.topLabelValue)){
                stringBuilder2.append(item.topLabelValue+"|");
                stringBuilder2.append(StringUtils.checkEmpty2(item.downLabelValue)? "" : item.downLabelValue+"|");
                stringBuilder2.append(StringUtils.checkEmpty2(item.appTitle)? "" : item.appTitle);
            }

            tv_product_label.setText(stringBuilder2.toString());



            // Reads the label back, trims it and drops one trailing "|", so "A|" from the example
            // above becomes "A".
            String str =  tv_product_label.getText().toString().trim();
            if(str .endsWith("|")){
                tv_product_label.setText(str.substring(0, str.length() - 1));
            }

        }else {
            // Non-custom items with tabType "2" use the same top-label rule and trailing-bar
            // cleanup as custom ones.
            if("2".equals(item.getTabType())) {
                StringBuilder stringBuilder2 = new StringBuilder();
                if(!StringUtils.checkEmpty2(item.topLabelValue)){
                    stringBuilder2.append(item.topLabelValue+"|");
                    stringBuilder2.append(StringUtils.checkEmpty2(item.downLabelValue)? "" : item.downLabelValue+"|");
                    stringBuilder2.append(StringUtils.checkEmpty2(item.appTitle)? "" : item.appTitle);
                }
                tv_product_label.setText(stringBuilder2.toString());



                String str = tv_product_label.getText().toString().trim();
                if (str.endsWith("|")) {
                    tv_product_label.setText(str.substring(0, str.length() - 1));
                }
            }else if(TextUtils.equals(item.getStructType(),"1")){
                StringBuilder stringBuilder = new StringBuilder();
                if(prodOfferResponses != null && prodOfferResponses.size()>0){
                    for (int i = 0;i<prodOfferResponses.size();i++){
                        stringBuilder.append(prodOfferResponses.get(i).offerNames+"|");
                    }
                }

                if (!TextUtils.isEmpty(item.topLabelValue)){
                    stringBuilder.append(item.topLabelValue);
                    stringBuilder.append("|");
                }

                if (!TextUtils.isEmpty(item.downLabelValue)){
                    stringBuilder.append(item.downLabelValue);
                    stringBuilder.append("|");
                }

                if (!TextUtils.isEmpty(item.appTitle)){
                    stringBuilder.append(item.appTitle);
                    stringBuilder.append("|");
                }

                String result_label = "";
                // An empty builder yields an empty label; cutting one character from it would
                // throw.
                if (stringBuilder.length() > 0) {
                    result_label = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                tv_product_label.setText(result_label);

            }else if (TextUtils.equals(item.getStructType(),"2")){
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(item.topLabelValue)){
                    stringBuilder.append(item.topLabelValue);
                    stringBuilder.append("|");
                }

                if (!TextUtils.isEmpty(item.downLabelValue)){
                    stringBuilder.append(item.downLabelValue);
                    stringBuilder.append("|");
                }

                if (!TextUtils.isEmpty(item.appTitle)){
                    stringBuilder.append(item.appTitle);
                    stringBuilder.append("|");
                }

                String result_label = "";
                if (stringBuilder.length() > 0) {
                    result_label = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                tv_product_label.setText(result_label);
            }
        }


        // appName wins over prodName; if both are empty the title is not set.
        if (!TextUtils.isEmpty(item.appName)){
            tv_product_title.setText(item.appName);
        }else if (!TextUtils.isEmpty(item.prodName)){
            tv_product_title.setText(item.prodName);
        }

        // Without appPicture, coverImage is treated as a path and appended to the fixed server
        // prefix.
        if (!TextUtils.isEmpty(item.appPicture)){
            GlideLoadUtil.displayListImage(item.appPicture,iv_product_image);
        }else{
            GlideLoadUtil.displayListImage("http://203.0.113.10:7301/" + item.coverImage,iv_product_image);
        }


        // Cleared first so that a row whose branch below sets nothing shows no price rather than a
        // recycled one.
        tv_product_price.setText("");
        // Both flags "1" shows the fixed red bold quote-on-demand text at 16dp instead of a
        // number.
        if ("1".equals(item.priceCustomization) && "1".equals(item.schemeCustomization)){
            tv_product_price.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>按需求报价</strong></font>"));
            tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }else if ("0".equals(item.priceCustomization) && "1".equals(item.schemeCustomization)) {
            if(!TextUtils.isEmpty(item.getActualPricePC())){
                tv_product_price.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>¥" + item.getActualPricePC() + "</strong><small>万</small></font>"));
                tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            }
        }else {
            if(!TextUtils.isEmpty(item.getActualPricePC())){
                tv_product_price.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>¥" + item.getActualPricePC() + "</strong><small>万</small></font>"));
                tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            }
        }

    }
}
