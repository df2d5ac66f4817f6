/*
 * Shows the user's followed products in swipe-to-delete rows, each with a title, cover image,
 * validity marker, price line and a pipe-joined label line. The price is built as an HTML string
 * and its form depends on the customization flags, the tab type and whether a unit can be resolved
 * from the unit code. The label is built one way for custom-scheme or tab-type-2 products and
 * another for struct types "1" and "2". As in the other list adapters, the caller's holder
 * listener runs last on every bind.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.MyConcernedProductBean;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyConcernedProductAdapter extends BaseQuickAdapter<MyConcernedProductBean.ListBean, BaseViewHolder> {
    /**
     * Typed with CustomerManagementAdapter's listener interface; the nested interface declared at
     * the bottom of this class has the same shape but is not what setHolderClick accepts.
     */
    private CustomerManagementAdapter.onHolderItemClickListener mItemClickListener;
    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;

    public MyConcernedProductAdapter(@Nullable List<MyConcernedProductBean.ListBean> data) {
        super(R.layout.item_mine_concerned_product, data);
    }

    public void setHolderClick(CustomerManagementAdapter.onHolderItemClickListener onHolderItemClickListener) {
        this.mItemClickListener = onHolderItemClickListener;
    }

    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener listener) {
        onItemStateChangedListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyConcernedProductBean.ListBean listBean) {
        TextView proName = helper.getView(R.id.tv_product_filter_title);
        ImageView proImage = helper.getView(R.id.iv_product_cover);
        TextView proPrice = helper.getView(R.id.tv_product_filter_price);
        TextView tvProLabel = helper.getView(R.id.tv_product_lable);
        TextView tv_isEffective = helper.getView(R.id.tv_isEffective);
        // Stays empty and is the fallback label when the struct-type branches collect no parts.
        String state = "";
        // If no price branch below assigns it, the empty string is still passed to Html.fromHtml
        // and the price view shows nothing.
        String priceHtml = "";
        int positions = helper.getLayoutPosition();
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setCanScrollDelete(true);
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).close();
        AppCompatImageView aiv_photo = helper.getView(R.id.aiv_photo);
        // App name wins over product name; when both are empty neither branch runs and the title
        // view is not set on this bind.
        if (!TextUtils.isEmpty(listBean.getAppName())) {
            helper.setText(R.id.tv_product_filter_title, listBean.getAppName());
        } else if (!TextUtils.isEmpty(listBean.getProdName())) {
            helper.setText(R.id.tv_product_filter_title, listBean.getProdName());
        }

        // The validity marker is shown only for items whose isEffective flag is false.
        if (!listBean.isEffective) {
            tv_isEffective.setVisibility(View.VISIBLE);
        } else {
            tv_isEffective.setVisibility(View.GONE);
        }
        // An app picture is used as given; otherwise the cover image path is appended to a fixed
        // server prefix.
        if (!TextUtils.isEmpty(listBean.getAppPicture())) {
            GlideLoadUtil.displayProdListImage(listBean.getAppPicture(), aiv_photo);
        } else {
            GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + listBean.getCoverImage(), aiv_photo);
        }
        //是否可定制报价 0 否 1 是  是否可定制方案 0 否 1是
        //按需求报价
        if ("1".equals(listBean.getSchemeCustomization()) && "1".equals(listBean.getPriceCustomization())) {
            // When both scheme and price customization are "1", the fixed quote-on-demand text
            // replaces any price and is drawn at 16dip instead of 18.
            priceHtml = "<font color= \"#FC0001\"><strong>按需求报价</strong></font>";
            helper.setText(R.id.tv_product_filter_price, Html.fromHtml(priceHtml));
            proPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            // For tab type "2", showPrice with a resolvable unit wins; otherwise actualPricePC is
            // shown with the 万 suffix even when a unit is known.
            if ("2".equals(listBean.getTabType())) {
                // Example: showPrice "12" with a unit code that resolves to text U gives a bold
                // "¥12" followed by U in small type, all in red.
                if (!TextUtils.isEmpty(listBean.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(listBean.unit))) {
                    priceHtml = "<font color= \"#FC0001\"><strong>¥" + listBean.showPrice +
                            "</strong><small>" + Constants.getUnitByCode(listBean.unit) + "</small></font>";

                } else if (!TextUtils.isEmpty(listBean.getActualPricePC())) {
                    priceHtml = "<font color= \"#FC0001\"><strong>¥" + listBean.getActualPricePC() +
                            "</strong><small>万</small></font>";
                }
            } else {
                // For other tab types, showPrice with a unit wins; with a unit but no showPrice,
                // actualPricePC is shown with that unit; 万 is used only when no unit resolves.
                if (!TextUtils.isEmpty(listBean.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(listBean.unit))) {
                    priceHtml = "<font color= \"#FC0001\"><strong>¥" + listBean.showPrice +
                            "</strong><small>" + Constants.getUnitByCode(listBean.unit) + "</small></font>";
                    //根据计量单位展示标准价格
                } else if (!TextUtils.isEmpty(Constants.getUnitByCode(listBean.unit))) {
                    if (!TextUtils.isEmpty(listBean.getActualPricePC())) {
                        priceHtml = "<font color= \"#FC0001\"><strong>¥" + listBean.getActualPricePC() +
                                "</strong><small>" + Constants.getUnitByCode(listBean.unit) + "</small></font>";
                    }
                } else if (!TextUtils.isEmpty(listBean.getActualPricePC())) {
                    priceHtml = "<font color= \"#FC0001\"><strong>¥" + listBean.getActualPricePC() +
                            "</strong><small>万</small></font>";
                }
            }
            // Both the tab-type "2" path and the other paths end here at 18dip, including the
            // empty-string case.
            helper.setText(R.id.tv_product_filter_price, Html.fromHtml(priceHtml));
            proPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        }


        // Custom-scheme products and tab type "2" build the label the same way: nothing is added
        // unless topLabelValue is present, then down label and app title follow when present.
        if ("1".equals(listBean.getSchemeCustomization())) {
            String proLabel = "";
            if (!StringUtils.checkEmpty2(listBean.topLabelValue)) {
                // Example: top "A", down "B", no app title gives "A|B|", which the trailing-pipe
                // check below trims to "A|B".
                proLabel = listBean.topLabelValue + "|";
                if (!StringUtils.checkEmpty2(listBean.downLabelValue)) {
                    proLabel += listBean.downLabelValue + "|";
                }
                if (!StringUtils.checkEmpty2(listBean.appTitle)) {
                    proLabel += listBean.appTitle;
                }
            }
            tvProLabel.setText(proLabel);
            // Only one trailing pipe is removed, after trimming spaces from the text just set.
            String sTag = tvProLabel.getText().toString().trim();
            if (sTag.endsWith("|")) {
                tvProLabel.setText(sTag.substring(0, sTag.length() - 1));
            }
        } else if ("2".equals(listBean.getTabType())) {
            //结构化数据标签
            String proLabel = "";
            if (!StringUtils.checkEmpty2(listBean.topLabelValue)) {
                proLabel = listBean.topLabelValue + "|";
                if (!StringUtils.checkEmpty2(listBean.downLabelValue)) {
                    proLabel += listBean.downLabelValue + "|";
                }
                if (!StringUtils.checkEmpty2(listBean.appTitle)) {
                    proLabel += listBean.appTitle;
                }
            }
            tvProLabel.setText(proLabel);
            String sTag = tvProLabel.getText().toString().trim();
            if (sTag.endsWith("|")) {
                tvProLabel.setText(sTag.substring(0, sTag.length() - 1));
            }
        } else if (!TextUtils.isEmpty(listBean.getStructType()) && TextUtils.equals(listBean.getStructType(), "1")) {
            //媒体类型标签
            StringBuilder offersTag = new StringBuilder();
            if (null != listBean.getProdOfferResponses() && listBean.getProdOfferResponses().size() > 0) {
                for (int i = 0; i < listBean.getProdOfferResponses().size(); i++) {
                    // Offer names are appended without an empty check, so a blank offer name still
                    // adds its pipe.
                    offersTag.append(listBean.getProdOfferResponses().get(i).getOfferName());
                    offersTag.append("|");
                }
            }
            if (!TextUtils.isEmpty(listBean.getTopLabelValue())) {
                offersTag.append(listBean.getTopLabelValue());
                offersTag.append("|");
            }
            if (!TextUtils.isEmpty(listBean.getDownLabelValue())) {
                offersTag.append(listBean.getDownLabelValue());
                offersTag.append("|");
            }

            if (!TextUtils.isEmpty(listBean.getAppTitle())) {
                offersTag.append(listBean.getAppTitle());
                offersTag.append("|");
            }

            // Drops the final pipe; example: offers X and Y with top label T gives "X|Y|T|" and
            // then "X|Y|T".
            tvProLabel.setText(offersTag.toString().length() > 0 ? offersTag.substring(0, offersTag.length() - 1) : state);
        } else if (!TextUtils.isEmpty(listBean.getStructType()) && TextUtils.equals(listBean.getStructType(), "2")) {
            //非眼力大屏数据标签
            StringBuilder offersTag = new StringBuilder();
            // Struct type "2" uses the same scheme as type "1" without the offer names; when no
            // branch of this chain matches, the label view is not set on this bind.
            if (!TextUtils.isEmpty(listBean.getTopLabelValue())) {
                offersTag.append(listBean.getTopLabelValue());
                offersTag.append("|");
            }
            if (!TextUtils.isEmpty(listBean.getDownLabelValue())) {
                offersTag.append(listBean.getDownLabelValue());
                offersTag.append("|");
            }

            if (!TextUtils.isEmpty(listBean.getAppTitle())) {
                offersTag.append(listBean.getAppTitle());
                offersTag.append("|");
            }

            tvProLabel.setText(offersTag.toString().length() > 0 ? offersTag.substring(0, offersTag.length() - 1) : state);
        }
        if (onItemStateChangedListener != null) {
            ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setOnItemStateChangedListener(onItemStateChangedListener);
        }

        // No null check here, so setHolderClick must be called before rows bind.
        mItemClickListener.onHolderClicked(helper, positions);
    }

    public interface onHolderItemClickListener {
        void onHolderClicked(BaseViewHolder helper, int position);
    }
}
