/*
 * Binds one plate's content entries into the item_home_dynamic row, picking the row's look by the
 * template id given at construction, so every row of one adapter takes the same branch. Template
 * "13" shows an article block; "12", "15", "16", "17" and "18" show a product card with price and
 * labels; "19" shows a resource card whose title and labels come from the first product filter
 * group. The article and product branches switch between the rl_dynamic and ll_produce containers.
 * Each branch attaches a click listener that reports a type code (5 article, 7 product, 9
 * resource) and the bind-time position to the listener set through setOnItemClickListener. Product
 * prices depend on the login type read from LoginManager on each bind.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.adapter.HomeListItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.List;

public class HomeDynamicAdapter extends BaseQuickAdapter<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean, BaseViewHolder> {
    /**
     * Typed by HomeListItemAdapter's interface and null until set; each click checks it before
     * calling.
     */
    private HomeListItemAdapter.OnItemClickListener onItemClickListener;
    private String mTemplateId;//模板id


    /**
     * Only the first group and its children are read, and only in the template "19" branch.
     */
    private List<MultiSelectBean> mProductFilterData;

    public HomeDynamicAdapter(@Nullable List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> data, String mTemplateId, List<MultiSelectBean> mProductFilterData) {
        super(R.layout.item_home_dynamic, data);
        this.mTemplateId = mTemplateId;
        // A null argument leaves the field null, which the template "19" branch treats as no
        // filter data.
        if (mProductFilterData != null) {
            this.mProductFilterData = mProductFilterData;
        }
    }

    public void setOnItemClickListener(HomeListItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean item) {
        LinearLayout mLlProduce = (LinearLayout) helper.getView(R.id.ll_produce);
        RelativeLayout mRlDynamic = (RelativeLayout) helper.getView(R.id.rl_dynamic);

        // Read once per bind and captured by all three click listeners, so clicks report the
        // position at the last bind.
        final int position = helper.getLayoutPosition();
        // A null or empty template id matches none of the branches, and the row keeps whatever the
        // layout or an earlier bind left in it.
        if (!TextUtils.isEmpty(mTemplateId) && TextUtils.equals(mTemplateId, "13")) {
            //文章
            mLlProduce.setVisibility(View.GONE);
            mRlDynamic.setVisibility(View.VISIBLE);
            final ImageView mIvHomeTabPic = (ImageView) helper.getView(R.id.iv_tab_pic);
            final TextView mTvHomeTabTitle = (TextView) helper.getView(R.id.tv_homeTab_title);
            final TextView mTvHomeTabDesc = (TextView) helper.getView(R.id.tv_homeTab_desc);
            final TextView mTvHomeTabTime = (TextView) helper.getView(R.id.tv_homeTab_time);
            final TextView mTvHomeTabTop = (TextView) helper.getView(R.id.tv_is_top);
            // With no article, this branch attaches no click listener and writes no content.
            if (item.getArticle() != null) {
                mRlDynamic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(5, position);
                        }
                    }
                });
                if (!TextUtils.isEmpty(item.getArticle().getAppTitle())) {
                    mTvHomeTabTitle.setText(item.getArticle().getAppTitle());
                }
                // The "top" badge is shown only for the value "1"; any other value or an empty one
                // hides it.
                if (!TextUtils.isEmpty(item.getArticle().getIsChoicest())) {
                    if (TextUtils.equals("1", item.getArticle().getIsChoicest())) {
                        mTvHomeTabTop.setVisibility(View.VISIBLE);
                    } else {
                        mTvHomeTabTop.setVisibility(View.GONE);
                    }
                } else {
                    mTvHomeTabTop.setVisibility(View.GONE);
                }
                // The time is written only when present.
                if (!TextUtils.isEmpty(item.getArticle().getCrtTime())) {
                    mTvHomeTabTime.setText(item.getArticle().getCrtTime());
                }
                // The show image is tried first and the article image second. A null show image
                // falls through to the article image.
                if (item.getShowImage() != null && !TextUtils.isEmpty(item.getShowImage().toString())) {
                    GlideLoadUtil.disRoundImage(item.getShowImage().toString(), mIvHomeTabPic);
                } else if (!TextUtils.isEmpty(item.getArticle().getAppImage())) {
                    GlideLoadUtil.disRoundImage(item.getArticle().getAppImage(), mIvHomeTabPic);
                } else {
                    mIvHomeTabPic.setBackgroundResource(R.mipmap.no_image);
                }
                // The title width is known only after layout, so the summary line count is decided
                // in a global-layout callback, which removes itself once it has run: setMaxLines
                // asks for another layout, so a listener left in place would run on every pass.
                ViewTreeObserver vto = mTvHomeTabTitle.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mTvHomeTabTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Example: a title 600 px wide whose text measures 720 px would not fit on
                        // one line, so the summary gets one line; text measuring 500 px leaves it
                        // two lines.
                        int width = mTvHomeTabTitle.getWidth();
                        TextPaint paint = mTvHomeTabTitle.getPaint();
                        // The paint's size is set to the view's current text size first, so
                        // measureText gives the width in pixels of the text as this view draws it.
                        paint.setTextSize(mTvHomeTabTitle.getTextSize());
                        String text = mTvHomeTabTitle.getText().toString();
                        int length = (int) paint.measureText(text);
                        if (length > width) {
                            mTvHomeTabDesc.setMaxLines(1);
                        } else {
                            mTvHomeTabDesc.setMaxLines(2);
                        }

                        // The summary text is written here, after its line limit, so it appears
                        // only once this layout callback has run.
                        mTvHomeTabDesc.setText(!TextUtils.isEmpty(item.getArticle().getTerminal()) ? item.getArticle().getTerminal().replaceAll("　", "") : "");
                    }
                });
            }
        } else if (!TextUtils.isEmpty(mTemplateId) && (TextUtils.equals(mTemplateId, "12") || TextUtils.equals(mTemplateId, "15") || TextUtils.equals(mTemplateId, "18") || TextUtils.equals(mTemplateId, "15") || TextUtils.equals(mTemplateId, "16") || TextUtils.equals(mTemplateId, "17"))) {
            mLlProduce.setVisibility(View.VISIBLE);
            mRlDynamic.setVisibility(View.GONE);

            ImageView mIvProductCover = (ImageView) helper.getView(R.id.iv_product_cover);
            TextView mTvProductTitle = (TextView) helper.getView(R.id.tv_product_filter_title);
            TextView mTvProductPrice = (TextView) helper.getView(R.id.tv_product_filter_price);
            TextView mTvProductLable = (TextView) helper.getView(R.id.tv_product_lable);

            // With no product, this branch attaches no click listener and writes no content.
            if (item.getProduct() != null) {
                mLlProduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(7, position);
                        }
                    }
                });
                // The app name is preferred; the product name is used only when the app name is
                // empty.
                if (!TextUtils.isEmpty(item.getProduct().getAppName())) {
                    mTvProductTitle.setText(item.getProduct().getAppName());
                } else if (!TextUtils.isEmpty(item.getProduct().getProdName())) {
                    mTvProductTitle.setText(item.getProduct().getProdName());
                }
                // A login type of 0 shows a fixed red prompt at 16sp instead of any price,
                // whatever the product holds.
                if (LoginManager.getInstance().getLoginType() == 0) {
                    //未登录
                    mTvProductPrice.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>查看最新价格</strong></font>"));
                    mTvProductPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    // The quote-on-request text needs both customization flags to be "1"; either
                    // one alone falls through to the normal price.
                    if ("1".equals(item.getProduct().getPriceCustomization()) && "1".equals(item.getProduct().getSchemeCustomization())) {
                        //特殊产品
                        mTvProductPrice.setText(Html.fromHtml("<font color= \"#FC0001\"><strong>按需求报价</strong></font>"));
                        mTvProductPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                    } else {
                        // Stays empty when no price field qualifies, and the price view is then
                        // set to empty text.
                        String productPriceText = "";
                        if ("2".equals(item.getProduct().getTabType())) {
                            //说明是套餐
                            if (!TextUtils.isEmpty(item.getProduct().getShowPrice()) && !TextUtils.isEmpty(Constants.getUnitByCode(item.getProduct().getUnit()))) {
                                productPriceText = "<font color= \"#FC0001\"><strong>¥" + item.getProduct().getShowPrice() + "</strong><small>" + Constants.getUnitByCode(item.getProduct().getUnit()) + "</small></font>";
                            } else {
                                if (!TextUtils.isEmpty(item.getProduct().getActualPricePC())) {
                                    productPriceText = "<font color= \"#FC0001\"><strong>¥" + item.getProduct().getActualPricePC() + "</strong><small>万</small></font>";
                                }
                            }
                        } else {
                            // Outside packages the order is: show price with its unit; else
                            // actualPricePC with the mapped unit; else actualPricePC with "万".
                            // Example: show price "12.5" with unit text "月" gives "¥12.5" in bold
                            // followed by a small "月".
                            if (!TextUtils.isEmpty(item.getProduct().getShowPrice()) && !TextUtils.isEmpty(Constants.getUnitByCode(item.getProduct().getUnit()))) {
                                productPriceText = "<font color= \"#FC0001\"><strong>¥" + item.getProduct().getShowPrice() + "</strong><small>" + Constants.getUnitByCode(item.getProduct().getUnit()) + "</small></font>";
                            } else {
                                if (!TextUtils.isEmpty(Constants.getUnitByCode(item.getProduct().getUnit()))) {
                                    if (!TextUtils.isEmpty(item.getProduct().getActualPricePC())) {
                                        productPriceText = "<font color= \"#FC0001\"><strong>¥" + item.getProduct().getActualPricePC() + "</strong><small>" + Constants.getUnitByCode(item.getProduct().getUnit()) + "</small></font>";
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(item.getProduct().getActualPricePC())) {
                                        productPriceText = "<font color= \"#FC0001\"><strong>¥" + item.getProduct().getActualPricePC() + "</strong><small>万</small></font>";
                                    }
                                }
                            }
                        }
                        // Real prices are drawn at 18sp, larger than the 16sp used for the two
                        // text prompts above.
                        mTvProductPrice.setText(Html.fromHtml(productPriceText));
                        mTvProductPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                }


                // The app picture URL is tried first; a cover image is a relative path joined to a
                // fixed server base; with neither, the error placeholder is shown.
                if (!TextUtils.isEmpty(item.getProduct().getAppPicture())) {
                    GlideLoadUtil.displayProdListImage(item.getProduct().getAppPicture(), mIvProductCover);
                } else {
                    if (!TextUtils.isEmpty(item.getProduct().getCoverImage())) {
                        String imgUrl = "http://203.0.113.10:7301/" + item.getProduct().getCoverImage();
                        GlideLoadUtil.displayProdListImage(imgUrl, mIvProductCover);
                    } else
                        mIvProductCover.setBackgroundResource(R.mipmap.product_icon_error);
                }

                // A product with scheme customization "1" takes this branch even when it is also a
                // package, though both branches build the same label.
                if ("1".equals(item.getProduct().getSchemeCustomization())) {
                    //特殊产品进行特殊处理label
                    StringBuilder srtLable = new StringBuilder();
                    // Each non-empty part is followed by "|"; for top "A", an empty down label and
                    // title "C" the builder holds "A|C|".
                    if (!TextUtils.isEmpty(item.getProduct().getTopLabelValue())) {
                        srtLable.append(item.getProduct().getTopLabelValue());
                        srtLable.append("|");
                    }
                    if (!TextUtils.isEmpty(item.getProduct().getDownLabelValue())) {
                        srtLable.append(item.getProduct().getDownLabelValue());
                        srtLable.append("|");
                    }
                    if (!TextUtils.isEmpty(item.getProduct().getAppTitle())) {
                        srtLable.append(item.getProduct().getAppTitle());
                        srtLable.append("|");
                    }
                    // The trailing separator is cut off, so "A|C|" becomes "A|C"; with no parts
                    // the label is empty.
                    mTvProductLable.setText(srtLable.toString().length() > 0 ? srtLable.substring(0, srtLable.length() - 1) : "");

                } else if ("2".equals(item.getProduct().getTabType())) {
                    //套餐产品进行特殊处理label
                    StringBuilder srtLable = new StringBuilder();
                    if (!TextUtils.isEmpty(item.getProduct().getTopLabelValue())) {
                        srtLable.append(item.getProduct().getTopLabelValue());
                        srtLable.append("|");
                    }
                    if (!TextUtils.isEmpty(item.getProduct().getDownLabelValue())) {
                        srtLable.append(item.getProduct().getDownLabelValue());
                        srtLable.append("|");
                    }
                    if (!TextUtils.isEmpty(item.getProduct().getAppTitle())) {
                        srtLable.append(item.getProduct().getAppTitle());
                        srtLable.append("|");
                    }
                    mTvProductLable.setText(srtLable.toString().length() > 0 ? srtLable.substring(0, srtLable.length() - 1) : "");
                } else {
                    //非套餐
                    if (!TextUtils.isEmpty(item.getProduct().getStructType()) && TextUtils.equals(item.getProduct().getStructType(), "1")) {
                        StringBuilder lable = new StringBuilder();
                        if (item.getProduct().getProdOfferResponses() != null && item.getProduct().getProdOfferResponses().size() > 0) {
                            for (int i = 0; i < item.getProduct().getProdOfferResponses().size(); i++) {

                                // Unlike the label parts below, offer names are appended without
                                // an emptiness check.
                                lable.append(item.getProduct().getProdOfferResponses().get(i).getOfferName()).append("|");
                            }
                        }
                        if (!TextUtils.isEmpty(item.getProduct().getTopLabelValue())) {
                            lable.append(item.getProduct().getTopLabelValue());
                            lable.append("|");
                        }
                        if (!TextUtils.isEmpty(item.getProduct().getDownLabelValue())) {
                            lable.append(item.getProduct().getDownLabelValue());
                            lable.append("|");
                        }
                        if (!TextUtils.isEmpty(item.getProduct().getAppTitle())) {
                            lable.append(item.getProduct().getAppTitle());
                            lable.append("|");
                        }
                        mTvProductLable.setText(lable.toString().length() > 0 ? lable.substring(0, lable.length() - 1) : "");
                    } else if (!TextUtils.isEmpty(item.getProduct().getStructType()) && TextUtils.equals(item.getProduct().getStructType(), "2")) {
                        StringBuilder lable = new StringBuilder();
                        if (!TextUtils.isEmpty(item.getProduct().getTopLabelValue())) {
                            lable.append(item.getProduct().getTopLabelValue());
                            lable.append("|");
                        }
                        if (!TextUtils.isEmpty(item.getProduct().getDownLabelValue())) {
                            lable.append(item.getProduct().getDownLabelValue());
                            lable.append("|");
                        }
                        if (!TextUtils.isEmpty(item.getProduct().getAppTitle())) {
                            lable.append(item.getProduct().getAppTitle());
                            lable.append("|");
                        }
                        mTvProductLable.setText(lable.toString().length() > 0 ? lable.substring(0, lable.length() - 1) : "");
                    }
                }
            }
        } else if (TextUtils.equals(mTemplateId, "19")) {
            ImageView mIvProductCover = (ImageView) helper.getView(R.id.iv_product_cover);
            TextView mTvProductTag = (TextView) helper.getView(R.id.tv_product_filter_title);
            TextView mTvProductPrice = (TextView) helper.getView(R.id.tv_product_filter_price);
            TextView mTvProductLable = (TextView) helper.getView(R.id.tv_product_lable);
            // The click listener is attached on every bind in this branch, whatever data the item
            // carries.
            mLlProduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(9, position);
                    }
                }
            });
            // The first content entry's image is used when resources and contents exist. Otherwise
            // the error placeholder is shown.
            if (item.getResources() != null && item.getResources().getResourcesContents() != null && !item.getResources().getResourcesContents().isEmpty() && !TextUtils.isEmpty(item.getResources().getResourcesContents().get(0).getImage())) {
                GlideLoadUtil.displayProdListImage(item.getResources().getResourcesContents().get(0).getImage(), mIvProductCover);
            } else {
                mIvProductCover.setBackgroundResource(R.mipmap.product_icon_error);
            }
            // Filter data is used only when the first group exists and has at least one child;
            // otherwise the fixed fallback text is shown.
            if (mProductFilterData != null && mProductFilterData.size() >= 1 && mProductFilterData.get(0) != null && mProductFilterData.get(0).getChildren() != null && !mProductFilterData.get(0).getChildren().isEmpty()) {

                mTvProductTag.setText(mProductFilterData.get(0).getListLabel());
                mTvProductPrice.setText("");
                StringBuilder lable = new StringBuilder();
                // Child labels are joined with "|" and no trailing separator, so children "A", "B"
                // and "C" give "A|B|C".
                for (int i = 0; i < mProductFilterData.get(0).getChildren().size(); i++) {
                    if (i < mProductFilterData.get(0).getChildren().size() - 1) {
                        lable.append(mProductFilterData.get(0).getChildren().get(i).getListLabel() + "|");
                    } else {
                        lable.append(mProductFilterData.get(0).getChildren().get(i).getListLabel());
                    }
                }
                mTvProductLable.setText(lable.toString());
            } else {
                // The fallback title puts the current year from the device calendar in front of a
                // fixed price-list caption.
                Calendar calendar = Calendar.getInstance();
                mTvProductTag.setText(calendar.get(Calendar.YEAR) + "年" + "总台刊例价格");
                mTvProductPrice.setText("");
                mTvProductLable.setText("电视媒体" + " | " + "广播媒体" + " | " + "新媒体");
            }

        }
    }

    /**
     * Callback shape carrying a click type code and a row position.
     */
    public interface OnItemClickListener {
        void OnItemClick(int type, int position);
    }
}
