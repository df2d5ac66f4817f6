/*
 * Binds a mixed list of product rows and in-list ad rows, using the view types registered in the
 * constructor. Product rows follow the same label, title and cover rules as the single-type
 * product list, but every label branch uses TextUtils.isEmpty checks and the divider is shown on
 * every row. Prices depend on login state: login type 0 gets a fixed prompt, and other users get
 * either the quote-on-demand text or HTML from ProductFilterFragment.getPriceStr. Ad rows ask a
 * ListItemAd view to fetch and show the ad for the bean's position id.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BaseMultiItemEntity;
import com.pelvania.xiangwuAd.bean.ListAdBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.product.fragment.ProductFilterFragment;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.list.ListItemListener;

import java.util.List;

public class AdProductListAdapter2 extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter maps each entity's item type to the layout registered here.
     */
    public AdProductListAdapter2(List<BaseMultiItemEntity> data) {
        super(data);
        // 10: 产品条目, 11: 广告条目
        addItemType(10, R.layout.item_product_list_new);
        addItemType(11, R.layout.item_banner_ad);

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NonNull BaseViewHolder helper, BaseMultiItemEntity item) {
        // Dispatches on the row's view type; type 10 binds product fields, type 11 starts an ad
        // load, and other types bind nothing.
        switch (helper.getItemViewType()) {
            case 10:
                // Type 10 entities are cast to ProductFilterList; any other entity class under
                // that type would throw ClassCastException here.
                ProductFilterBean.ProductFilterList productFilterList = ((ProductFilterBean.ProductFilterList) item);

                TextView tv_product_title = helper.getView(R.id.tv_product_filter_title);
                ImageView iv_product_image = helper.getView(R.id.iv_product_cover);
                TextView tv_product_price = helper.getView(R.id.tv_product_filter_price);
                TextView tv_product_label = helper.getView(R.id.tv_product_lable);
                View view_vertical_line = helper.getView(R.id.view_vertical_line);

                List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses = productFilterList.prodOfferResponses;

                // Both branches make the divider visible, so every product row shows it.
                if (helper.getLayoutPosition() == 0){
                    view_vertical_line.setVisibility(View.VISIBLE);
                }else{
                    view_vertical_line.setVisibility(View.VISIBLE);
                }

                // Custom-scheme rows join top label, down label and appTitle, each only when
                // non-empty, and drop the last "|". Example: top empty, down "B", appTitle "C"
                // gives "B|C|", shown as "B|C"; all three empty gives an empty label.
                if ("1".equals(productFilterList.schemeCustomization)) {

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (!TextUtils.isEmpty(productFilterList.getTopLabelValue())) {
                        stringBuilder2.append(productFilterList.getTopLabelValue());
                        stringBuilder2.append("|");
                    }

                    if (!TextUtils.isEmpty(productFilterList.getDownLabelValue())) {
                        stringBuilder2.append(productFilterList.getDownLabelValue());
                        stringBuilder2.append("|");
                    }

                    if (!TextUtils.isEmpty(productFilterList.getAppTitle())) {
                        stringBuilder2.append(productFilterList.getAppTitle());
                        stringBuilder2.append("|");
                    }

                    // The length check keeps substring from getting an end index of -1 when
                    // nothing was appended.
                    String result_label = "";
                    if (stringBuilder2.length() > 0) {
                        result_label = stringBuilder2.substring(0, stringBuilder2.length() - 1);
                    }

                    tv_product_label.setText(result_label);

                } else {
                    // tabType "2" uses the same three-label join as the custom-scheme branch, read
                    // through the fields rather than the getters.
                    if ("2".equals(productFilterList.tabType)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        if (!TextUtils.isEmpty(productFilterList.topLabelValue)) {
                            stringBuilder2.append(productFilterList.topLabelValue);
                            stringBuilder2.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.downLabelValue)) {
                            stringBuilder2.append(productFilterList.downLabelValue);
                            stringBuilder2.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.appTitle)) {
                            stringBuilder2.append(productFilterList.appTitle);
                            stringBuilder2.append("|");
                        }
                        String result_label = "";
                        if (stringBuilder2.length() > 0) {
                            result_label = stringBuilder2.substring(0, stringBuilder2.length() - 1);
                        }

                        tv_product_label.setText(result_label);
                    } else if (TextUtils.equals(productFilterList.getStructType(), "1")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                            for (int i = 0; i < prodOfferResponses.size(); i++) {
                                stringBuilder.append(prodOfferResponses.get(i).offerNames);
                                stringBuilder.append("|");
                            }
                        }

                        if (!TextUtils.isEmpty(productFilterList.topLabelValue)) {
                            stringBuilder.append(productFilterList.topLabelValue);
                            stringBuilder.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.downLabelValue)) {
                            stringBuilder.append(productFilterList.downLabelValue);
                            stringBuilder.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.appTitle)) {
                            stringBuilder.append(productFilterList.appTitle);
                            stringBuilder.append("|");
                        }

                        String result_label = "";
                        if (stringBuilder.length() > 0) {
                            result_label = stringBuilder.substring(0, stringBuilder.length() - 1);
                        }
                        tv_product_label.setText(result_label);

                    } else if (TextUtils.equals(productFilterList.getStructType(), "2")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(productFilterList.topLabelValue)) {
                            stringBuilder.append(productFilterList.topLabelValue);
                            stringBuilder.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.downLabelValue)) {
                            stringBuilder.append(productFilterList.downLabelValue);
                            stringBuilder.append("|");
                        }

                        if (!TextUtils.isEmpty(productFilterList.appTitle)) {
                            stringBuilder.append(productFilterList.appTitle);
                            stringBuilder.append("|");
                        }

                        String result_label = "";
                        if (stringBuilder.length() > 0) {
                            result_label = stringBuilder.substring(0, stringBuilder.length() - 1);
                        }
                        tv_product_label.setText(result_label);
                    }
                }

                // Falls back to prodName; with both empty the title text is not touched.
                if (!TextUtils.isEmpty(productFilterList.appName)) {
                    tv_product_title.setText(productFilterList.appName);
                } else if (!TextUtils.isEmpty(productFilterList.prodName)) {
                    tv_product_title.setText(productFilterList.prodName);
                }

                // displayProdListImage loads appPicture directly, or else coverImage appended to
                // the fixed server prefix.
                if (!TextUtils.isEmpty(productFilterList.appPicture)) {
                    GlideLoadUtil.displayProdListImage(productFilterList.appPicture, iv_product_image);
                } else {
                    GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + productFilterList.coverImage, iv_product_image);
                }

                // Login type 0 shows the fixed red prompt to view the latest price at 16dp,
                // whatever the price fields hold.
                if (LoginManager.getInstance().getLoginType() == 0) {
                    tv_product_price.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>查看最新价格</strong></font>"));
                    tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                } else {
                    // Both customization flags "1" give the quote-on-demand text; every other
                    // combination, including a non-custom scheme, uses getPriceStr's HTML at 18dp.
                    if ("1".equals(productFilterList.priceCustomization) && "1".equals(productFilterList.schemeCustomization)) {
                        tv_product_price.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>按需求报价</strong></font>"));
                        tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    } else {
                        // getPriceStr takes the whole item and returns markup that Html.fromHtml
                        // turns into styled text.
                        tv_product_price.setText(Html.fromHtml(ProductFilterFragment.getPriceStr(productFilterList)));
                        tv_product_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                    }
                }
                break;
            case 11:
                ListItemAd itemAd = helper.getView(R.id.itemAd);
                // The cast assumes type 11 entities are ListAdBean; the view then fetches and
                // shows the ad for that bean's position id.
                itemAd.fetchAndShowIn(((ListAdBean) item).getPosId());
                // The listener's loaded and no-ad callbacks are empty, so neither outcome changes
                // the row from here.
                itemAd.setListener(new ListItemListener(
                ) {
                    @Override
                    public void onADLoaded() {
                    }

                    @Override
                    public void onNoAD(AdError error) {
                    }

                });
                break;
            default:
                break;
        }
    }
}
