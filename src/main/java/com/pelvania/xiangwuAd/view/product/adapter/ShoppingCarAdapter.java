/*
 * Binds shopping-cart product rows for a BaseQuickAdapter list. convert fills each row's title,
 * cover image, broadcast description, price and discount text, and label line. It also wires the
 * row, checkbox, offer and delete clicks to one OnItemCheckClickListener that the host sets.
 * Broadcast dates come from two sources: for tab type "2", getJSONKey parses a JSON string in
 * brodDate into a year/month/day tree and initEnableDate flattens it to text; other rows read the
 * first offer's broadcastDateList. getJSONKey and initEnableDate share adapter fields (enableDate,
 * the select lists, the position counters, currentSelectDate), so each call overwrites the
 * previous result. setcheckStatus and updateData change item flags or adapter state, then redraw
 * every row.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each row's look depends on its tabType, the current user's type and the item's
 * isEffective/isAvailable flags; the click listener and the swipe-state listener are held here and
 * attached during each bind.
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ProductFilterBean.ProductFilterList, BaseViewHolder> {
    private static final String TAG = "hii";
    public boolean MODE_CHECK = false;//标记当前模式
    /**
     * Reassigned on every convert call, so it refers to the checkbox of the most recently bound
     * row, not to any particular item.
     */
    private CheckBox mCbBox;
    /**
     * The same list is handed to the base adapter at construction; setcheckStatus replaces this
     * reference with the list it is given and edits the items' flags in place.
     */
    private List<ProductFilterBean.ProductFilterList> mData;
    private Context context;
    private OnItemCheckClickListener onItemClickListener;//选中监听
    private boolean isChange;
    /**
     * Broadcast day count captured on an offer-area click from the size of the first offer's
     * broadcastDateList and passed to the listener for rows whose tabType is not "2"; when that
     * list is null the value from an earlier click is kept.
     */
    private String playDays;
    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;
    /**
     * Used as scratch by convert while each broadcast date is reformatted.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Holds the last string built by initEnableDate.
     */
    private String currentSelectDate;

    /**
     * One-element scratch lists: getJSONKey clears each one, adds the bean just built and appends
     * it to enableDate, so each holds at most the latest bean.
     */
    private List<SelectDateList.YearBean> selectYear = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean> selectMonth = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean.DayBean> selectDay = new ArrayList<>();
    /**
     * Result tree of the latest getJSONKey call; convert overwrites it for each tab "2" row bound
     * without consecutiveNum.
     */
    private SelectDateList enableDate = new SelectDateList();
    private SelectDateList.YearBean yearBean;
    private SelectDateList.YearBean.MonthBean monthBean;
    private SelectDateList.YearBean.MonthBean.DayBean dayBean;
    /**
     * yearPos and monthPos index the year and month being filled in enableDate; currentPos
     * remembers which year the previous month belonged to, so monthPos restarts at zero when a new
     * year begins.
     */
    private int yearPos = 0, monthPos = 0, currentPos = 0;

    /**
     * The list is kept in mData as well as given to the base adapter, which renders each row with
     * R.layout.item_shopping_list.
     */
    public ShoppingCarAdapter(Context context, @Nullable List<ProductFilterBean.ProductFilterList> data) {
        super(R.layout.item_shopping_list, data);
        this.context = context;
        this.mData = data;

    }

    /**
     * Flattens the tree into comma-separated "year.month.day" entries, walking years, then months,
     * then days in list order. For year key Y with month "5" holding days "1" and "12", the buffer
     * becomes "Y.5.1,Y.5.12," and the result is "Y.5.1,Y.5.12". The result is also stored in
     * currentSelectDate. A null or empty yearList gives "". Each year's monthList and each month's
     * dayList are read without null checks, so they must be set.
     */
    private String initEnableDate(SelectDateList enableDate) {
        StringBuilder dateBuffer = new StringBuilder();
        if (enableDate != null && enableDate.yearList != null && enableDate.yearList.size() > 0) {
            for (int i = 0; i < enableDate.yearList.size(); i++) {
                String startYear = enableDate.yearList.get(i).year;
                for (int j = 0; j < enableDate.yearList.get(i).monthList.size(); j++) {
                    String startMonth = enableDate.yearList.get(i).monthList.get(j).month;
                    for (int k = 0; k < enableDate.yearList.get(i).monthList.get(j).dayList.size(); k++) {
                        dateBuffer.append(startYear + "." + startMonth + "." + enableDate.yearList.get(i).monthList.get(j).dayList.get(k).day + ",");
                    }
                }
            }
        }
        // Drops the trailing comma added after the last entry. When nothing was appended, an
        // empty string is returned.
        currentSelectDate = "";
        if (dateBuffer.toString().length() > 0) {
            currentSelectDate = dateBuffer.substring(0, dateBuffer.length() - 1);
        }
        return currentSelectDate;
    }

    /**
     * Strips every double-quote character. getJSONKey needs this because JsonElement.toString() on
     * a JSON string keeps its quotes, so "\"07\"" becomes "07".
     */
    public static String stringReplace(String str) {
        return str.replace("\"", "");
    }

    // 设置选中监听
    public void OnItemCheckClickListener(OnItemCheckClickListener onItemClickListener) {
        // Only one listener is held, and a later call replaces it; null silences all callbacks
        // because each click handler checks for null first.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 传入JSON字符串转换为日期对象集合
     */
    public SelectDateList getJSONKey(String json) {
        // Expects an object keyed by year, each value an object keyed by month, each value an
        // array of days. Empty input or the literal "null"/"NULL" returns a new empty
        // SelectDateList and leaves the enableDate field as it was. Malformed JSON or a non-object
        // root makes the Gson parser throw.
        if (!TextUtils.isEmpty(json) && !"null".equals(json) && !"NULL".equals(json)) {
            enableDate = new SelectDateList();
            enableDate.yearList = new ArrayList<>();
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(json).getAsJsonObject();
            Iterator<String> iterator = jsonObject.keySet().iterator();
            // The counters restart on each call; currentPos does not, but the first month of year
            // 0 still starts at zero because monthPos was just reset.
            yearPos = 0; monthPos = 0;
            while (iterator.hasNext()) {
                selectYear.clear();
                String year = iterator.next();
                yearBean = new SelectDateList.YearBean();
                yearBean.year = year;
                selectYear.add(yearBean);
                // The year bean is added before its months are read, so yearList.get(yearPos)
                // points at this bean only because yearPos advances for every key, including keys
                // whose value is not an object.
                enableDate.yearList.addAll(selectYear);
                // A year whose value is not a JSON object keeps a null monthList.
                if (jsonObject.get(year) instanceof JsonObject) {
                    JsonObject monthObject = (JsonObject) jsonObject.get(year);
                    Iterator<String> monthIterator = monthObject.keySet().iterator();
                    enableDate.yearList.get(yearPos).monthList = new ArrayList<>();
                    while (monthIterator.hasNext()) {
                        selectMonth.clear();
                        String month = monthIterator.next();
                        monthBean = new SelectDateList.YearBean.MonthBean();
                        // Leading zeros are dropped only from strings that start with "0" and hold
                        // only digits: "05" becomes "5", while "12" or "5" pass unchanged.
                        if (month.matches("^0\\d*$")) {
                            String newStr = month.replaceFirst("^0*", "");
                            monthBean.month = newStr;
                        } else {
                            monthBean.month = month;
                        }
                        selectMonth.add(monthBean);
                        enableDate.yearList.get(yearPos).monthList.addAll(selectMonth);
                        // On the first month of a new year, yearPos has moved past currentPos, so
                        // monthPos restarts at 0; later months of the same year keep counting up.
                        if (currentPos != yearPos) {
                            monthPos = 0;
                        }
                        currentPos = yearPos;
                        // A month whose value is not an array keeps a null dayList, yet monthPos
                        // still advances at the end of the loop, so the next month lines up with
                        // its bean.
                        if (monthObject.get(month) instanceof JsonArray) {
                            JsonArray dayArray = (JsonArray) monthObject.get(month);
                            Iterator<JsonElement> dayIterator = dayArray.iterator();
                            enableDate.yearList.get(yearPos).monthList.get(monthPos).dayList = new ArrayList<>();
                            while (dayIterator.hasNext()) {
                                selectDay.clear();
                                JsonElement dayElement = dayIterator.next();
                                dayBean = new SelectDateList.YearBean.MonthBean.DayBean();
                                // Days may be JSON strings or numbers: toString gives "\"01\"" or
                                // "1", and removing the quotes leaves "01" or "1" before the zero
                                // stripping below.
                                String day = stringReplace(dayElement.toString());

                                if (day.matches("^0\\d*$")) {
                                    String newStr = day.replaceFirst("^0*", "");
                                    dayBean.day = newStr;
                                } else {
                                    dayBean.day = day;
                                }

                                selectDay.add(dayBean);
                                enableDate.yearList.get(yearPos).monthList.get(monthPos).dayList.addAll(selectDay);
                            }
                        }
                        monthPos++;
                    }
                }
                yearPos++;
            }
            // Returns the field itself, so the caller's reference and enableDate are the same
            // object until the next call.
            return enableDate;
        } else {
            return new SelectDateList();
        }
    }

    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener) {
        this.onItemStateChangedListener = onItemStateChangedListener;
    }

    /**
     * With checked true, each item that is not effective is first marked available, then every
     * item is marked effective, so formerly ineffective rows are told apart by isAvailable. With
     * checked false, only items marked available lose both flags, while items that were effective
     * but not available keep theirs. mData.set(i, mData.get(i)) returns that same element, so each
     * assignment edits the item object in place. The list is redrawn afterwards.
     */
    public void setcheckStatus(List<ProductFilterBean.ProductFilterList> data, boolean checked) {
        mData = data;
        if (checked) {//全选
            for (int i = 0; i < mData.size(); i++) {
                if (!mData.get(i).isEffective) {//无效
                    mData.set(i, mData.get(i)).isAvailable = true;
                }
                mData.set(i, mData.get(i)).isEffective = true;
            }
        } else {//全不选
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isAvailable) {
                    mData.set(i, mData.get(i)).isAvailable = false;
                    mData.set(i, mData.get(i)).isEffective = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void updateData(boolean ischange) {
        isChange = ischange;
        notifyDataSetChanged();
    }

    /**
     * The base adapter calls this for each row bind, including binds onto recycled views. The
     * steps run in this order: title, broadcast text and price (split by tab type), offer-area
     * click, cover image, effectiveness indicator, label line, then row, checkbox and delete
     * clicks.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductFilterBean.ProductFilterList item) {
        TextView tvTitle = helper.getView(R.id.tv_product_filter_title);
        ImageView ivCover = helper.getView(R.id.iv_product_cover);
        TextView tvPrice = helper.getView(R.id.tv_product_filter_price);
        TextView tvLable = helper.getView(R.id.tv_product_lable);
        TextView tvIsEffective = helper.getView(R.id.tv_isEffective);
        TextView tvAppDiscountedPrices = helper.getView(R.id.tv_appDiscountedPrices);
        View leftEmpty = helper.getView(R.id.view_left_empty);
        View leftEmpty2 = helper.getView(R.id.view_left_empty2);
        RelativeLayout rlOfferWrap = helper.getView(R.id.rel_offer_wrap);
        TextView tvOfferCase = helper.getView(R.id.tv_offer_case);
        mCbBox = helper.getView(R.id.cb_box);
        RemoveDeleteLayout removeDeleteLayout = helper.getView(R.id.remove_delete_layout);
        // Selection state comes from item.ischeck, which is separate from the
        // isEffective/isAvailable flags that pick the checkbox background further down.
        mCbBox.setSelected(item.ischeck);

        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        RelativeLayout rlCb = helper.getView(R.id.rl_cb);
        RelativeLayout rlMessageDelete = helper.getView(R.id.rl_message_delete);

        List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> offerResponseList = item.prodOfferResponses;
        // appName wins over prodName; when both are empty the title is not set in this call.
        if (!TextUtils.isEmpty(item.appName)) {
            tvTitle.setText(item.appName);
        } else if (!TextUtils.isEmpty(item.prodName)) {
            tvTitle.setText(item.prodName);
        }

        // Tab type "2" rows build their broadcast text from the item's own fields (consecutiveNum,
        // brodDura, brodDate); other rows use the first entry of prodOfferResponses.
        if ("2".equals(item.getTabType())) {
            leftEmpty.setVisibility(View.VISIBLE);
            rlOfferWrap.setVisibility(View.VISIBLE);
            // The day count wins over dates, so brodDate is not parsed when consecutiveNum is set.
            // Example: brodDura "15" and consecutiveNum "3", with a first offer whose mediumId is
            // not "2", give "广告时长:15S;播出天数3天".
            if (!TextUtils.isEmpty(item.consecutiveNum)) {//广告时长|播出天数
                if (offerResponseList != null && offerResponseList.size() > 0 && "2".equals(item.prodOfferResponses.get(0).mediumId)) {//不显示广告时长
                    tvOfferCase.setText("播出天数" + StringUtils.checkEmpty(item.consecutiveNum) + "天");
                } else {
                    tvOfferCase.setText("广告时长:" + StringUtils.checkEmpty(item.brodDura) + "S;播出天数" + StringUtils.checkEmpty(item.consecutiveNum) + "天");
                }
            } else {//显示日期
                // Parses brodDate on every bind and stores the tree in the shared enableDate
                // field; initEnableDate then turns it into the date list shown.
                enableDate = getJSONKey(item.brodDate);
                if (offerResponseList != null && offerResponseList.size() > 0 && "2".equals(item.prodOfferResponses.get(0).mediumId)) {//不显示广告时长
                    tvOfferCase.setText("播出日期" + initEnableDate(enableDate));
                } else {
                    tvOfferCase.setText("广告时长:" + StringUtils.checkEmpty(item.brodDura) + "S;播出日期" + initEnableDate(enableDate));
                }
            }
            // Price text depends on the current user type. Type 213002 compares against
            // appDiscountedPrice and type 213003 against appDiscountedPrices. In this branch,
            // other types hide the discount views.
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                // Without a product price, "0.00" is shown so the amount is not left blank.
                if (!TextUtils.isEmpty(item.getProductPrice())) {
                    tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + item.getProductPrice() + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + "0.00" + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                // The discount line appears only when appDiscountedPrice is set and differs as
                // text from the product price. Then the product price is redrawn grey and struck
                // through at 12dip beside the red order price. Because the comparison is on
                // strings, "15.00" and "15" count as different.
                if (!TextUtils.isEmpty(item.appDiscountedPrice) && !TextUtils.equals(item.appDiscountedPrice, item.getProductPrice())) {
                    tvAppDiscountedPrices.setVisibility(View.VISIBLE);
                    leftEmpty2.setVisibility(View.VISIBLE);
                    tvAppDiscountedPrices.setText(Html.fromHtml("<font color= #FC0001>" + "订单价格：" + "<strong>" + "\u00a5" + item.appDiscountedPrice + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvPrice.setText(Html.fromHtml("<font color= #888888><del>" + "<strong>" + "\u00a5" + item.getProductPrice() + "</strong>" + "<small>" + "元</small></del></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else {
                    tvAppDiscountedPrices.setVisibility(View.GONE);
                    leftEmpty2.setVisibility(View.GONE);
                }
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                // Same layout as the advertiser branch, but the discount comes from
                // appDiscountedPrices.
                if (!TextUtils.isEmpty(item.getProductPrice())) {
                    tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + item.getProductPrice() + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + "0.00" + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                if (!TextUtils.isEmpty(item.appDiscountedPrices) && !TextUtils.equals(item.appDiscountedPrices, item.getProductPrice())) {
                    tvAppDiscountedPrices.setVisibility(View.VISIBLE);
                    leftEmpty2.setVisibility(View.VISIBLE);
                    tvAppDiscountedPrices.setText(Html.fromHtml("<font color= #FC0001>" + "订单价格：" + "<strong>" + "\u00a5" + item.appDiscountedPrices + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvPrice.setText(Html.fromHtml("<font color= #888888><del>" + "<strong>" + "\u00a5" + item.getProductPrice() + "</strong>" + "<small>" + "元</small></del></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else {
                    tvAppDiscountedPrices.setVisibility(View.GONE);
                    leftEmpty2.setVisibility(View.GONE);
                }
            } else {
                tvAppDiscountedPrices.setVisibility(View.GONE);
                leftEmpty2.setVisibility(View.GONE);
            }
        } else {//显示日期
            // Without offers, the whole offer area and its left spacer are hidden.
            if (offerResponseList != null && offerResponseList.size() > 0) {
                leftEmpty.setVisibility(View.VISIBLE);
                rlOfferWrap.setVisibility(View.VISIBLE);
                // Only the first offer's broadcast list is shown.
                List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean.BroadCastListBean> broadCastLists = item.prodOfferResponses.get(0).broadcastDateList;
                String result = "";
                if (broadCastLists != null && broadCastLists.size() > 0) {
                    StringBuilder dateBuffer = new StringBuilder();
                    for (int i = 0; i < broadCastLists.size(); i++) {
                        startDate = broadCastLists.get(i).broadcastDate;
                        // Each date is parsed with the pattern yyyy-MM-dd, reformatted with dots
                        // and joined with commas; the final comma is dropped below.
                        startDate = CalendarDateUtil.formatData(TimeUtils.getStringToDate(startDate, "yyyy-MM-dd"), "yyyy.MM.dd");
                        dateBuffer.append(startDate + ",");
                    }

                    if (dateBuffer.toString().length() > 0) {
                        result = dateBuffer.substring(0, dateBuffer.length() - 1);
                    }
                    if (offerResponseList != null && offerResponseList.size() > 0 && "2".equals(item.prodOfferResponses.get(0).mediumId)) {//不显示广告时长
                        tvOfferCase.setText("播出日期" + result);
                    } else {
                        // The duration here comes from the first offer instead of item.brodDura.
                        tvOfferCase.setText("广告时长:" + StringUtils.checkEmpty(item.prodOfferResponses.get(0).duration) + "S;播出日期" + result);
                    }
                } else {
                    tvOfferCase.setText("播出日期--");
                }
            } else {
                leftEmpty.setVisibility(View.GONE);
                rlOfferWrap.setVisibility(View.GONE);
            }

            // Reads the productPrice field directly, while the tab "2" branch calls
            // getProductPrice().
            if (!TextUtils.isEmpty(item.productPrice)) {
                tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + item.productPrice + "</strong>" + "<small>" + "元</small></font>"));
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                tvPrice.setText(Html.fromHtml("<font color= #FC0001><strong>" + "\u00a5" + "0.00" + "</strong>" + "<small>" + "元</small></font>"));
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                if (!TextUtils.isEmpty(item.appDiscountedPrice) && !TextUtils.equals(item.appDiscountedPrice, item.productPrice)) {
                    tvAppDiscountedPrices.setVisibility(View.VISIBLE);
                    leftEmpty2.setVisibility(View.VISIBLE);
                    tvAppDiscountedPrices.setText(Html.fromHtml("<font color= #FC0001>" + "订单价格：" + "<strong>" + "\u00a5" + item.appDiscountedPrice + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvPrice.setText(Html.fromHtml("<font color= #888888><del>" + "<strong>" + "\u00a5" + item.productPrice + "</strong>" + "<small>" + "元</small></del></font>"));
                } else {
                    tvAppDiscountedPrices.setVisibility(View.GONE);
                    leftEmpty2.setVisibility(View.GONE);
                }
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                // For agents, the discount appears when appDiscountedPrices differs from
                // getActualPrice(); the struck-through figure is still productPrice.
                if (!TextUtils.isEmpty(item.appDiscountedPrices) && !TextUtils.equals(item.appDiscountedPrices, item.getActualPrice())) {
                    tvAppDiscountedPrices.setVisibility(View.VISIBLE);
                    leftEmpty2.setVisibility(View.VISIBLE);
                    tvAppDiscountedPrices.setText(Html.fromHtml("<font color= #FC0001>" + "订单价格：" + "<strong>" + "\u00a5" + item.appDiscountedPrices + "</strong>" + "<small>" + "元</small></font>"));
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvPrice.setText(Html.fromHtml("<font color= #888888><del>" + "<strong>" + "\u00a5" + item.productPrice + "</strong>" + "<small>" + "元</small></del></font>"));
                } else {
                    tvAppDiscountedPrices.setVisibility(View.GONE);
                    leftEmpty2.setVisibility(View.GONE);
                }
            } else {
                tvAppDiscountedPrices.setVisibility(View.GONE);
                leftEmpty2.setVisibility(View.GONE);
            }
        }

        // A new listener is attached on each bind so it captures this row's item and holder; the
        // position is read with getLayoutPosition when the click happens.
        rlOfferWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playDays is written only for rows that have offers and a non-null
                // broadcastDateList.
                if (offerResponseList != null && offerResponseList.size() > 0) {
                    if (item.prodOfferResponses.get(0).broadcastDateList != null) {
                        playDays = item.prodOfferResponses.get(0).broadcastDateList.size() + "";//播出天数
                    }
                }
                if (onItemClickListener != null) {
                    // Tab "2" rows send the item's own duration, JSON date string, day count and
                    // playDays, with isBroadcastDates false. Other rows send the first offer's
                    // duration and broadcastDates, an empty day count, the adapter's playDays and
                    // true; they send nothing when there are no offers.
                    if ("2".equals(item.tabType)) {
                        onItemClickListener.OnOfferItemClick(helper.getLayoutPosition(), item.brodDura, item.brodDate, item.consecutiveNum,
                                item.id, item.pctId, item.agencyRate, item.directDiscount, item.playDays, item.prodOfferResponses, false);
                    } else {
                        if (offerResponseList != null && offerResponseList.size() > 0) {
                            onItemClickListener.OnOfferItemClick(helper.getLayoutPosition(), item.prodOfferResponses.get(0).duration,
                                    item.prodOfferResponses.get(0).broadcastDates, "", item.id, item.pctId, item.agencyRate, item.directDiscount,
                                    playDays, item.prodOfferResponses, true);
                        }
                    }
                }
            }
        });

        // appPicture is used as given; otherwise coverImage is treated as a path and prefixed with
        // a fixed server base URL.
        if (!TextUtils.isEmpty(item.appPicture)) {
            GlideLoadUtil.displayProdListImage(item.appPicture, ivCover);
        } else {
            GlideLoadUtil.displayProdListImage("http://203.0.113.10:7301/" + item.coverImage, ivCover);
        }
        // Effective and not available: tvIsEffective is hidden and the selectable checkbox
        // background is used. Effective and available (the state check-all gives formerly
        // ineffective items): tvIsEffective is shown with the selectable background. Not
        // effective: tvIsEffective is shown with the no_check image.
        if (item.isEffective && !item.isAvailable) {
            tvIsEffective.setVisibility(View.GONE);
            mCbBox.setBackgroundResource(R.drawable.select_checkbox);
        } else if (item.isEffective && item.isAvailable) {
            tvIsEffective.setVisibility(View.VISIBLE);
            mCbBox.setBackgroundResource(R.drawable.select_checkbox);
        } else {
            tvIsEffective.setVisibility(View.VISIBLE);
            mCbBox.setBackgroundResource(R.mipmap.no_check);//未选中
        }


        // For tab "2", the label joins topLabelValue and downLabelValue with "|", so "A" and "B"
        // give "A|B".
        if (TextUtils.equals("2", item.tabType)) {
            StringBuilder labelSb = new StringBuilder();
            if (!TextUtils.isEmpty(item.topLabelValue)) {
                labelSb.append(item.topLabelValue);
            }
            if (!TextUtils.isEmpty(item.downLabelValue)) {
                if (!TextUtils.isEmpty(labelSb.toString())) {
                    labelSb.append("|");
                }
                labelSb.append(item.downLabelValue);
            }
            // appTitle is appended with a trailing separator, and that separator is cut off by the
            // final substring. For example, top "A" and title "T" give "AT|", then "AT".
            if (!TextUtils.isEmpty(item.appTitle)) {
                labelSb.append(item.appTitle);
                labelSb.append("|");
            }
            // The last character is removed only when appTitle was appended, so the label text
            // itself stays whole.
            tvLable.setText(!TextUtils.isEmpty(item.appTitle) ? labelSb.substring(0, labelSb.length() - 1) : labelSb.toString());
        } else {

            // Struct type "1" starts with every non-empty offer name, then the top and down
            // labels, all joined by "|": offers "O1" and "O2" with top "A" give "O1|O2|A". Struct
            // types other than "1" and "2" leave tvLable unchanged.
            if (TextUtils.equals(item.getStructType(), "1")) {
                StringBuilder labelSb = new StringBuilder();
                if (offerResponseList != null && offerResponseList.size() > 0) {
                    for (int i = 0; i < offerResponseList.size(); i++) {
                        if (!TextUtils.isEmpty(offerResponseList.get(i).offerNames)) {
                            if (!TextUtils.isEmpty(labelSb.toString())) {
                                labelSb.append("|");
                            }
                            labelSb.append(offerResponseList.get(i).offerNames);
                        }
                    }
                }
                if (!TextUtils.isEmpty(item.topLabelValue)) {
                    if (!TextUtils.isEmpty(labelSb.toString())) {
                        labelSb.append("|");
                    }
                    labelSb.append(item.topLabelValue);
                }
                if (!TextUtils.isEmpty(item.downLabelValue)) {
                    if (!TextUtils.isEmpty(labelSb.toString())) {
                        labelSb.append("|");
                    }
                    labelSb.append(item.downLabelValue);
                }
                // appTitle follows the previous text with no separator before it, and the trailing
                // "|" added after it is removed below.
                if (!TextUtils.isEmpty(item.appTitle)) {
                    labelSb.append(item.appTitle);
                    labelSb.append("|");
                }
                tvLable.setText(!TextUtils.isEmpty(item.appTitle) ? labelSb.substring(0, labelSb.length() - 1) : labelSb.toString());
            } else if (TextUtils.equals(item.getStructType(), "2")) {
                // Struct type "2" uses only the labels and the title, not the offer names.
                StringBuilder labelSb = new StringBuilder();
                if (!TextUtils.isEmpty(item.topLabelValue)) {
                    labelSb.append(item.topLabelValue);
                }
                if (!TextUtils.isEmpty(item.downLabelValue)) {
                    if (!TextUtils.isEmpty(labelSb.toString())) {
                        labelSb.append("|");
                    }
                    labelSb.append(item.downLabelValue);
                }
                if (!TextUtils.isEmpty(item.appTitle)) {
                    labelSb.append(item.appTitle);
                    labelSb.append("|");
                }
                tvLable.setText(!TextUtils.isEmpty(item.appTitle) ? labelSb.substring(0, labelSb.length() - 1) : labelSb.toString());
            }
        }

        // Row and checkbox clicks are wired only for effective items. Other items have these
        // listeners cleared.
        if (item.isEffective) {
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row click also requires !isAvailable, so rows in the
                    // effective-and-available state respond only through the checkbox area.
                    if (onItemClickListener != null && item.isEffective && !item.isAvailable) {
                        onItemClickListener.OnCheckItemClick(helper.getLayoutPosition());
                    }
                }
            });
        } else {
            rlItem.setOnClickListener(null);
        }
        if (item.isEffective) {
            // Reports the checkbox view along with the position, through the two-argument
            // overload.
            rlCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && item.isEffective) {
                        onItemClickListener.OnCheckItemClick(v, helper.getLayoutPosition());
                    }
                }
            });
        } else {
            rlCb.setOnClickListener(null);
        }
        // The delete area is wired for every row, whatever its flags.
        rlMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDeleteClick(v, helper.getLayoutPosition());
                }
            }
        });

        // All rows share one swipe-state listener, the one last passed to
        // setOnItemStateChangedListener.
        removeDeleteLayout.setOnItemStateChangedListener(onItemStateChangedListener);
    }

    /**
     * Callbacks for the host: the one-argument OnCheckItemClick comes from the row body, the
     * two-argument one from the checkbox area, OnOfferItemClick from the offer area and
     * onItemDeleteClick from the delete area. Each position is the layout position read at click
     * time.
     */
    public interface OnItemCheckClickListener {
        void OnCheckItemClick(int adapterPosition);

        void OnCheckItemClick(View checkbox, int adapterPosition);

        /**
         * isBroadcastDates is false when date holds the tab "2" JSON string and true when it holds
         * the first offer's broadcastDates.
         */
        void OnOfferItemClick(int adapterPosition, String duration, String date, String brodConsecutiveNum, String itemId, String itemStoreId,
                              String itemAgencyRate, String itemMediaDirectDiscount, String itemPlayDays,
                              List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses, boolean isBroadcastDates);

        void onItemDeleteClick(View view, int adapterPosition);
    }


}
