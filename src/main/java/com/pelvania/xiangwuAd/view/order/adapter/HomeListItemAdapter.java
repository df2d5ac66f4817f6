/*
 * Turns one home-page region into at most three rows, taken from the first plate whose show state
 * is "244001" and whose content list is non-empty. The constructor picks that plate once and
 * stores its contents, template id and count. getItemCount, getItemViewType and onBindViewHolder
 * all read that stored state, so later changes to the region bean are not reflected. The template
 * id decides whether every row is an article row or a product row, and onCreateViewHolder inflates
 * the matching layout. Taps reach the listener with view id 5 for articles and 7 for products.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HomeBean;

import java.util.List;

public class HomeListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes compared in onCreateViewHolder. Any value other than TYPE_PRO yields an
     * article row.
     */
    private static final int TYPE_Text = 1100000;
    private static final int TYPE_PRO = 1100001;
    private OnItemClickListener onItemClickListener;
    private HomeBean.IndexRegionRespBean indexRegionRespBean;
    private List<HomeBean.IndexRegionRespBean.ProdInfoResponselist> prodInfoResponselist;
    /**
     * Contents of the plate chosen by getSize. When no plate qualifies, it stays null, size stays
     * 0, and no row is ever bound.
     */
    private List<HomeBean.IndexRegionRespBean.PlatesBean.PlateContentsBean> plateContents;
    private Context context;
    private int size;
    /**
     * Template id of the chosen plate. It stays null when no plate qualifies, which makes every
     * row an article row.
     */
    private String templateId;


    /**
     * indexRegionRespBean must be non-null, because getSize reads its plates immediately and
     * getItemViewType reads them again later.
     */
    public HomeListItemAdapter(Context context, HomeBean.IndexRegionRespBean indexRegionRespBean) {
        this.context = context;
        this.indexRegionRespBean = indexRegionRespBean;
        // 获取size
        getSize(indexRegionRespBean);
    }

    // 获取size：取第一个显示状态为"244001"且有内容的版块
    private void getSize(HomeBean.IndexRegionRespBean response) {
        // Plates are scanned in order, and the loop stops at the first match. For example, plates
        // [state "244001" with no contents, state "244001" with 5 contents] pick the second one,
        // which gives size 5 and 3 rows.
        if (response.getPlates() != null && response.getPlates().size() > 0) {
            for (int i = 0; i < response.getPlates().size(); i++) {
                if (!TextUtils.isEmpty(response.getPlates().get(i).getPlateIsShowState()) && TextUtils.equals(response.getPlates().get(i).getPlateIsShowState(), "244001")) {
                    if (response.getPlates().get(i).getPlateContents() != null && response.getPlates().get(i).getPlateContents().size() > 0) {
                        plateContents = response.getPlates().get(i).getPlateContents();
                        templateId = response.getPlates().get(i).getTemplateId();
                        this.size = response.getPlates().get(i).getPlateContents().size();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 contents give 3 rows, 2 contents give 2 rows, and 0 contents give an
        // empty list.
        if (size > 3) {
            return 3;
        } else {
            return size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is taken from the template of the plate chosen in getSize, so every row
        // gets the same type. Templates "12" and "15" use product rows; all other cases use
        // article rows.
        if (indexRegionRespBean.getPlates() != null && indexRegionRespBean.getPlates().size() > 0) {
            // Template "13" is tested on its own but returns the same TYPE_Text as the fallback. A
            // null or empty templateId also falls through to TYPE_Text.
            if (!TextUtils.isEmpty(templateId) && TextUtils.equals(templateId, "13")) {
                return TYPE_Text;
            } else if (!TextUtils.isEmpty(templateId) && TextUtils.equals(templateId, "12")) {
                return TYPE_PRO;
            } else if (!TextUtils.isEmpty(templateId) && TextUtils.equals(templateId, "15")) {
                return TYPE_PRO;
            } else {
                return TYPE_Text;
            }
        } else {
            return TYPE_Text;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Article rows are bound only when the content at this position has an article. Otherwise
        // nothing in the holder is changed.
        if (holder instanceof TextHolder) {
            if (plateContents.get(position).getArticle() != null) {
                TextHolder textHolder = (TextHolder) holder;
                textHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Reports view id 5 with the position captured at bind time.
                            onItemClickListener.OnItemClick(5, position);
                        }
                    }
                });
                //标题
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getAppTitle())) {
                    textHolder.mTvHomeTabTitle.setText(plateContents.get(position).getArticle().getAppTitle());
                }
                //描述
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getTerminal())) {
                    // Full-width ideographic spaces (U+3000) are removed from the description
                    // before it is shown.
                    textHolder.mTvHomeTabDesc.setText(plateContents.get(position).getArticle().getTerminal().replaceAll("\u3000", ""));
                }
                //时间
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getPubTime())) {
                    textHolder.mTvHomeTabTime.setText(plateContents.get(position).getArticle().getPubTime());
                }
                if (!TextUtils.isEmpty(plateContents.get(position).getArticle().getAppImage())) {
                    // The article image is loaded with rounded corners. With no image, the
                    // placeholder is set as the background.
                    GlideLoadUtil.disRoundImage(plateContents.get(position).getArticle().getAppImage(), textHolder.mIvTabPic);
                } else {
                    textHolder.mIvTabPic.setBackgroundResource(R.mipmap.no_image);
                }
                //标题超出一行时描述只显示一行，否则显示两行
                ViewTreeObserver viewTreeObserver = textHolder.mTvHomeTabTitle.getViewTreeObserver();
                // The title width is only known after layout. The listener removes itself once it
                // has run: setMaxLines asks for another layout, so a listener left in place would
                // run on every pass.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        textHolder.mTvHomeTabTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        TextPaint paint = textHolder.mTvHomeTabTitle.getPaint();
                        // The paint is set to the view's current text size so that the measurement
                        // matches the drawn text.
                        paint.setTextSize(textHolder.mTvHomeTabTitle.getTextSize());
                        // The title's full single-line width is compared with the laid-out view
                        // width. For example, a 420px title in a 300px view limits the description
                        // to one line, while a 250px title allows two.
                        if ((int) paint.measureText(textHolder.mTvHomeTabTitle.getText().toString()) > textHolder.mTvHomeTabTitle.getWidth()) {
                            textHolder.mTvHomeTabDesc.setMaxLines(1);
                        } else {
                            textHolder.mTvHomeTabDesc.setMaxLines(2);
                        }
                    }
                });
            }
            // Ends binding for article holders so that the product branch below is not reached.
            return;
        }
        if (holder instanceof ProHolder) {
            // Product rows are bound only when the content at this position has a product.
            if (plateContents.get(position).getProduct() != null) {
                //产品item
                ProHolder proHolder = (ProHolder) holder;
                proHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Reports view id 7 with the position captured at bind time.
                            onItemClickListener.OnItemClick(7, position);
                        }
                    }
                });
                // The app name is preferred over the product name. With both empty, the title is
                // left unchanged.
                if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getAppName())) {
                    proHolder.mTvProductFilterTitle.setText(plateContents.get(position).getProduct().getAppName());
                } else if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getProdName())) {
                    proHolder.mTvProductFilterTitle.setText(plateContents.get(position).getProduct().getProdName());
                }
                //价格
                String priceStr;
                // Only the PC actual price is shown here, always with the 万 suffix at 16dip. With
                // no PC price, the price view is not touched.
                if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getActualPricePC())) {
                    priceStr = "<font color= \"#FC0001\">¥" + plateContents.get(position).getProduct().getActualPricePC() + "<small>" + "万" + "</small></font>";
                    proHolder.mTvProductFilterPrice.setText(Html.fromHtml(priceStr));
                    proHolder.mTvProductFilterPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                //首页图
                if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getAppPicture())) {
                    // An app picture URL is loaded with the banner loader. Otherwise the cover
                    // image path is appended to a fixed server prefix and loaded as a list image.
                    // With neither, the placeholder is set.
                    GlideLoadUtil.displayBannerImage(plateContents.get(position).getProduct().getAppPicture(), proHolder.mIvProductCover);
                } else if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getCoverImage())) {
                    GlideLoadUtil.displayListImage("http://203.0.113.1:7301/" + plateContents.get(position).getProduct().getCoverImage(), proHolder.mIvProductCover);
                } else {
                    proHolder.mIvProductCover.setBackgroundResource(R.mipmap.no_image);
                }
                //1. 套餐，显示套餐名+“置顶标签/直降标签”
                if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getStructType()) && TextUtils.equals(plateContents.get(position).getProduct().getStructType(), "1")) {
                    // The label is cleared first, so the text built below starts from empty and
                    // not from a reused row.
                    proHolder.mTvProductLable.setText("");
                    if (plateContents.get(position).getProduct().getProdOfferResponses() != null) {
                        if (plateContents.get(position).getProduct().getProdOfferResponses().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < plateContents.get(position).getProduct().getProdOfferResponses().size(); i++) {
                                String product = plateContents.get(position).getProduct().getProdOfferResponses().get(i).getOfferName() + "|";
                                stringBuilder.append(product);
                            }
                            // Offer names are joined with "|" and the trailing separator is cut.
                            // For example, offers "A" and "B" build "A|B|", which becomes "A|B".
                            String showPR = stringBuilder.substring(0, stringBuilder.length() - 1);
                            if (!TextUtils.isEmpty(showPR)) {
                                proHolder.mTvProductLable.setText(showPR);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getTopLabelValue())) {
                        // If there are no offers, the label starts empty here, so the result
                        // begins with "|".
                        proHolder.mTvProductLable.setText(proHolder.mTvProductLable.getText().toString() + "|" + plateContents.get(position).getProduct().getTopLabelValue());
                    }
                    if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getDownLabelValue())) {
                        // The down label follows " | " with spaces, unlike the bare "|" before the
                        // top label. Offers "A|B" with top "T" and down "D" end as "A|B|T | D".
                        proHolder.mTvProductLable.setText(proHolder.mTvProductLable.getText().toString().trim() + " | " + plateContents.get(position).getProduct().getDownLabelValue());
                    }
                    //2. 单品，展示“置顶标签/直降标签”
                } else if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getStructType()) && TextUtils.equals(plateContents.get(position).getProduct().getStructType(), "2")) {
                    proHolder.mTvProductLable.setText("");
                    if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getTopLabelValue())) {
                        // For single products the top label replaces the label text, but if the
                        // top label is empty the down label follows a leading separator.
                        proHolder.mTvProductLable.setText(plateContents.get(position).getProduct().getTopLabelValue());
                    }
                    if (!TextUtils.isEmpty(plateContents.get(position).getProduct().getDownLabelValue())) {
                        // Top "T" with down "D" gives "T | D".
                        proHolder.mTvProductLable.setText(proHolder.mTvProductLable.getText().toString().trim() + " | " + plateContents.get(position).getProduct().getDownLabelValue());
                    }
                }
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Unknown view types fall back to the article layout, the same as TYPE_Text.
        if (viewType == TYPE_Text) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            holder = new TextHolder(view);
        } else if (viewType == TYPE_PRO) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
            holder = new ProHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            holder = new TextHolder(view);
        }
        return holder;
    }


    //产品展示列表ViewHolder
    class ProHolder extends RecyclerView.ViewHolder {
        private ImageView mIvProductCover;
        private TextView mTvProductFilterTitle, mTvProductFilterPrice, mTvProductLable;

        public ProHolder(@NonNull View itemView) {
            // Looks up the four product views once per holder, so binding reads them from fields.
            super(itemView);
            //商品封面图
            mIvProductCover = (ImageView) itemView.findViewById(R.id.iv_product_cover);
            //商品标题
            mTvProductFilterTitle = itemView.findViewById(R.id.tv_product_filter_title);
            //商品价格
            mTvProductFilterPrice = itemView.findViewById(R.id.tv_product_filter_price);
            //商品标签
            mTvProductLable = itemView.findViewById(R.id.tv_product_lable);
        }
    }

    //资讯ViewHolder
    class TextHolder extends RecyclerView.ViewHolder {
        private ImageView mIvTabPic;
        private TextView mTvHomeTabTitle, mTvHomeTabDesc, mTvHomeTabTime;

        public TextHolder(@NonNull View itemView) {
            // Looks up the four article views once per holder, so binding reads them from fields.
            super(itemView);
            // 图片
            mIvTabPic = (ImageView) itemView.findViewById(R.id.iv_tab_pic);
            // 标题
            mTvHomeTabTitle = (TextView) itemView.findViewById(R.id.tv_homeTab_title);
            // 简述
            mTvHomeTabDesc = (TextView) itemView.findViewById(R.id.tv_homeTab_desc);
            // 时间
            mTvHomeTabTime = (TextView) itemView.findViewById(R.id.tv_homeTab_time);
        }
    }


    /**
     * Replaces any earlier listener. Click handlers read this field when a tap happens, so a
     * listener set after binding still receives taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * viewID is 5 for article rows and 7 for product rows. postion is the adapter position
     * captured when the row was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int viewID, int postion);
    }
}
