/*
 * Binds product rows for a home-page section and shows at most the first three products of the
 * list it is given. For each row, convert picks a cover image, a title, a price markup and a
 * "|"-joined label line from the product bean, with a chain of fallbacks for each one. Rows whose
 * product is not effective show a marker and ignore taps. Taps on effective rows go to the
 * listener set through setOnItemClickListener, with the fixed view id 8 and the row's layout
 * position.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeItemAttentionAdapter extends BaseQuickAdapter<HomeBean.IndexRegionRespBean.ProdInfoResponselist, BaseViewHolder> {
    /**
     * Receives row taps. It stays null until setOnItemClickListener is called, and while it is
     * null, taps are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public HomeItemAttentionAdapter(@Nullable List<HomeBean.IndexRegionRespBean.ProdInfoResponselist> data) {
        // Every row is inflated from item_product_list. getItemCount shows only the first three
        // entries of data.
        super(R.layout.item_product_list, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 3, so a list of 5 shows only its first 3 items. The count comes
        // from the base adapter's current data, which is never null.
        if (getData().size() <= 3) {
            // 小于等于3个，显示所有的数据
            return getData().size();
        } else {
            // 超过3个，只显示3个
            return 3;
        }
    }

    /**
     * Replaces any earlier listener. The click handler reads this field when a tap happens, so a
     * listener set after binding still receives taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean.IndexRegionRespBean.ProdInfoResponselist item) {
        // The layout position is read once, when the row is bound, and that same value is passed
        // to the listener on a tap.
        int position = helper.getLayoutPosition();

        //封面
        AppCompatImageView ivProductCover = helper.getView(R.id.iv_product_cover);
        // 标签
        TextView tvProductLable = helper.getView(R.id.tv_product_lable);
        // 失效标识
        TextView tvIsEffective = helper.getView(R.id.tv_isEffective);
        // 价格
        TextView tvProductFilterPrice = helper.getView(R.id.tv_product_filter_price);
        // An app picture URL is loaded as it is. Otherwise the cover image path is appended to a
        // fixed server prefix. With neither, the error icon is set as the background.
        if (!TextUtils.isEmpty(item.getAppPicture())) {
            GlideLoadUtil.displayProdListImage(item.getAppPicture(), ivProductCover);
        } else if (!TextUtils.isEmpty(item.getCoverImage())) {
            GlideLoadUtil.displayProdListImage("http://203.0.113.1:7301/" + item.getCoverImage(), ivProductCover);
        } else {
            ivProductCover.setBackgroundResource(R.mipmap.product_icon_error);
        }

        // Visibility is set in both directions because row views are reused between items, so a
        // marker shown for one item must be hidden for the next.
        if (!item.isEffective()) {
            tvIsEffective.setVisibility(View.VISIBLE);
        } else {
            tvIsEffective.setVisibility(View.GONE);
        }
        //产品名称
        if (!TextUtils.isEmpty(item.getAppName())) {
            // The app name is preferred over the product name. If both are empty, the title is not
            // set, and a reused row keeps its earlier text.
            helper.setText(R.id.tv_product_filter_title, item.getAppName());
        } else if (!TextUtils.isEmpty(item.getProdName())) {
            helper.setText(R.id.tv_product_filter_title, item.getProdName());
        }

        // When both price customization and scheme customization are "1", a fixed red on-request
        // text is shown at 16dip instead of any amount.
        if ("1".equals(item.getPriceCustomization()) && "1".equals(item.getSchemeCustomization())) {
            String priceStr = "<font color= \"#FC0001\"><strong>按需求报价</strong></font>";
            helper.setText(R.id.tv_product_filter_price, Html.fromHtml(priceStr));
            tvProductFilterPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            //价格
            String priceStr = "";
            // Tab type "2": the show price is used with the unit text looked up from the unit code
            // when both are non-empty. Otherwise the PC actual price is used with the fixed 万
            // suffix. If neither applies, priceStr stays empty.
            if ("2".equals(item.getTabType())) {
                if (!TextUtils.isEmpty(item.getShowPrice()) && !TextUtils.isEmpty(Constants.getUnitByCode(item.getUnit()))) {
                    priceStr = "<font color= \"#FC0001\"><strong>¥" + item.getShowPrice() + "</strong><small>" + Constants.getUnitByCode(item.getUnit()) + "</small></font>";
                } else if (!TextUtils.isEmpty(item.getActualPricePC())) {
                    priceStr = "<font color= \"#FC0001\"><strong>¥" + item.getActualPricePC() + "</strong><small>万</small></font>";
                }
            } else {
                // Other tab types have the same first choice. If the show price is empty but the
                // unit lookup is not, the PC price is shown with that unit. Only an empty unit
                // lookup falls back to 万. For example, an empty show price, actualPricePC "3.5"
                // and an empty unit lookup give "¥3.5万".
                if (!TextUtils.isEmpty(item.getShowPrice()) && !TextUtils.isEmpty(Constants.getUnitByCode(item.getUnit()))) {
                    priceStr = "<font color= \"#FC0001\"><strong>¥" + item.getShowPrice() + "</strong><small>" + Constants.getUnitByCode(item.getUnit()) + "</small></font>";
                } else if (!TextUtils.isEmpty(Constants.getUnitByCode(item.getUnit()))) {
                    if (!TextUtils.isEmpty(item.getActualPricePC())) {
                        priceStr = "<font color= \"#FC0001\"><strong>¥" + item.getActualPricePC() + "</strong><small>" + Constants.getUnitByCode(item.getUnit()) + "</small></font>";
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getActualPricePC())) {
                        priceStr = "<font color= \"#FC0001\"><strong>¥" + item.getActualPricePC() + "</strong><small>万</small></font>";
                    }
                }
            }
            // An empty priceStr renders as empty text, which clears any price left over from a
            // reused row.
            helper.setText(R.id.tv_product_filter_price, Html.fromHtml(priceStr));
            tvProductFilterPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

        //标签
        if ("1".equals(item.getSchemeCustomization())) {
            // 标签
            StringBuilder tabStr = new StringBuilder();
            // Scheme customization "1" is checked before tab type and struct type. Its label joins
            // the non-empty top label, down label and app title with "|".
            if (!TextUtils.isEmpty(item.getTopLabelValue())) {
                tabStr.append(item.getTopLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getDownLabelValue())) {
                tabStr.append(item.getDownLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getAppTitle())) {
                tabStr.append(item.getAppTitle()).append("|");
            }
            // Each part is appended with a trailing "|", so the last character is cut. Top "A" and
            // title "C" build "A|C|", which becomes "A|C". With no parts, the label is set to
            // empty text.
            tvProductLable.setText(tabStr.toString().length() > 0 ? tabStr.substring(0, tabStr.length() - 1) : "");
        } else if ("2".equals(item.getTabType())) {
            // 标签
            StringBuilder tabStr = new StringBuilder();
            if (!TextUtils.isEmpty(item.getTopLabelValue())) {
                tabStr.append(item.getTopLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getDownLabelValue())) {
                tabStr.append(item.getDownLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getAppTitle())) {
                tabStr.append(item.getAppTitle()).append("|");
            }
            tvProductLable.setText(tabStr.toString().length() > 0 ? tabStr.substring(0, tabStr.length() - 1) : "");
        } else if (!TextUtils.isEmpty(item.getStructType()) && TextUtils.equals(item.getStructType(), "1")) {
            //套餐
            // 套餐名+置顶标签+直降标签+标题
            StringBuilder tabStr = new StringBuilder();
            // Struct type "1": every offer name comes first, each followed by "|", and then the
            // same three labels.
            if (item.getProdOfferResponses() != null) {
                if (item.getProdOfferResponses().size() > 0) {
                    for (int i = 0; i < item.getProdOfferResponses().size(); i++) {
                        tabStr.append(item.getProdOfferResponses().get(i).getOfferName()).append("|");
                    }
                }
            }
            if (!TextUtils.isEmpty(item.getTopLabelValue())) {
                tabStr.append(item.getTopLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getDownLabelValue())) {
                tabStr.append(item.getDownLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getAppTitle())) {
                tabStr.append(item.getAppTitle()).append("|");
            }
            tvProductLable.setText(tabStr.toString().length() > 0 ? tabStr.substring(0, tabStr.length() - 1) : "");
        } else if (!TextUtils.isEmpty(item.getStructType()) && TextUtils.equals(item.getStructType(), "2")) {
            //单品
            StringBuilder tabStr = new StringBuilder();
            if (!TextUtils.isEmpty(item.getTopLabelValue())) {
                tabStr.append(item.getTopLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getDownLabelValue())) {
                tabStr.append(item.getDownLabelValue()).append("|");
            }
            if (!TextUtils.isEmpty(item.getAppTitle())) {
                tabStr.append(item.getAppTitle()).append("|");
            }
            tvProductLable.setText(tabStr.toString().length() > 0 ? tabStr.substring(0, tabStr.length() - 1) : "");
        }
        // The click listener is replaced on each bind. It forwards a tap only when a listener is
        // set and the item is effective, and it reports view id 8.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item.isEffective()) {
                    onItemClickListener.OnItemClick(8, position);
                }
            }
        });
    }

    /**
     * viewID identifies the tapped row kind, which is always 8 from this adapter. postion is the
     * layout position captured at bind time.
     */
    public interface OnItemClickListener {
        void OnItemClick(int viewID, int postion);
    }
}
