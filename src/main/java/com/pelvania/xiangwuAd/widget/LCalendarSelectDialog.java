/*
 * Shows a full-screen bottom dialog holding a calendar and lets the user pick broadcast days, or
 * only view them. onCreateView parses a year, month and day JSON into the enabled dates. In
 * selection mode it first removes days too close to today and days named by the cycle rules, then
 * restores an earlier selection. On confirm it checks the count against minSel and maxSel,
 * regroups the picks into the same JSON shape and hands it to the listener. In view-only mode an
 * offer list lets the user switch offers, which reloads the enabled days. The selection lists,
 * selectSize, currentStr and isResetSelect live on this instance, so they carry over when the same
 * dialog is shown again, and onStop decides whether they are kept.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.GsonUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.DuctionRuleBean;
import com.pelvania.xiangwuAd.bean.LeftDateBeanList;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.bean.ProdOfferResponseListBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;
import com.pelvania.xiangwuAd.view.order.adapter.CalendarSpinnerAdapter;
import com.pelvania.xiangwuAd.view.order.adapter.CalendarSpinnerAdapter3;
import com.pelvania.xiangwuAd.view.order.adapter.CalendarSpinnerAdapter4;
import com.pelvania.xiangwuAd.widget.calendarview.CalendarDate;
import com.pelvania.xiangwuAd.widget.calendarview.CalendarUtils;
import com.pelvania.xiangwuAd.widget.calendarview.LCalendarView;
import com.pelvania.xiangwuAd.widget.calendarview.MoreSelectBlock;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LCalendarSelectDialog extends BaseDialogFragment {
    private static final String TAG = "hii";
    /**
     * Current selection; it is handed to MoreSelectBlock and replaced by the list that the
     * calendar's selection listener passes in.
     */
    private List<CalendarDate> selectDate = new ArrayList<>();
    private List<CalendarDate> itemSelectDate = new ArrayList<>();
    /**
     * Copy of the last accepted selection, used to restore selectDate when the dialog is reopened
     * and to fill in a confirm that has no new pick.
     */
    private List<CalendarDate> localSelectDate = new ArrayList<>();
    /**
     * One-element scratch lists used by getJSONKey; each is cleared before every add so each
     * addAll appends exactly one bean.
     */
    private List<SelectDateList.YearBean> selectYear = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean> selectMonth = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean.DayBean> selectDay = new ArrayList<>();
    private boolean isSelecgOk = false;
    private View view;
    private Unbinder mBind;
    /**
     * Count shown as "已选:N天" and checked against minSel and maxSel on confirm; it is reset only by
     * onStop after a close without confirm.
     */
    private int selectSize = 0;

    @BindView(R.id.view_empty_top)
    public View viewEmptyTop;
    @BindView(R.id.calendar_view)
    public LCalendarView lCalendarView;
    @BindView(R.id.linear_offer_layout)//用于售卖
    public LinearLayout linear_offer_layout;
    @BindView(R.id.offer_spinner)//用于售卖
    public RecyclerView offerSpinner;
    @BindView(R.id.linear_duration_offer)//投放时长
    public LinearLayout linear_duration_offer;
    @BindView(R.id.tv_offer_txt)//售卖名称
    public TextView tv_offer_txt;
    @BindView(R.id.tv_duration_offer)//投放时长
    public TextView tv_duration_offer;
    @BindView(R.id.tv_period_rules)//售卖周期
    public TextView tvPeriodRules;
    @BindView(R.id.tv_rules_day)//售卖规则
    public TextView tvRulesDay;
    @BindView(R.id.linear_sales_period)
    public LinearLayout linear_sales_period;
    @BindView(R.id.rel_isselect_date_title)
    public RelativeLayout rel_isselect_date_title;
    @BindView(R.id.rel_orderdetail_isselect_date)
    public LinearLayout rel_orderdetail_isselect_date;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_select_tips)
    public TextView tvSelectTips;
    @BindView(R.id.tv_selected_date_confirm)
    public TextView tvSelectedDateConfirm;
    @BindView(R.id.tv_calendar_title)
    public TextView tv_calendar_title;
    /**
     * Set from each selection callback; currentSameNubs is later passed to setCurrentDate in
     * onCreateView.
     */
    private CalendarDate currentItemDate;
    private int currentSameNubs;
    private String currentTime;
    /**
     * Selection bounds; the tip text is shown only when both are non-zero, and confirm compares
     * selectSize against each.
     */
    private int minSel = 0;
    private int maxSel = 0;

    /**
     * When true, onCreateView rebuilds the initial selection, from brodDate or from the kept local
     * copy, instead of only restoring localSelectDate.
     */
    private boolean isChangeFrom;//由外面改变了broadDate

    private List<ProdOfferResponseListBean> broadCaseListBean = new ArrayList<>();
    /**
     * Context from the constructor, used for the offer list adapters and layout managers.
     */
    private Context context;
    /**
     * Enabled-days JSON used when isOffers is false; an offer pick or upDateBroadcastDates
     * replaces it.
     */
    private String broadcastDates;
    private String currentStr = "";//选中的日期文字
    /**
     * Scratch lists filled by getRuleData; outBeanList holds each rule entry as raw JSON text and
     * innerBeanList holds its parsed dates.
     */
    private List<LeftDateBeanList> outBeanList = new ArrayList<>();
    private List<LeftDateBeanList.InnerLeftDate> innerBeanList = new ArrayList<>();
    /**
     * Dates to exclude, filled by getRuleData; onCreateView clears it first because getRuleData
     * only appends.
     */
    private List<DuctionRuleBean> ductionRuleBeans = new ArrayList<>();
    /**
     * Preselected days in the same year, month and days JSON shape that getJSONKey reads.
     */
    private String brodDate = "";
    /**
     * enableBean holds the days the calendar allows after filtering; selectEnableBean holds
     * brodDate parsed into the same structure.
     */
    private  SelectDateList enableBean, selectEnableBean;
    /**
     * One adapter per data source: broadCaseListBean, product offers and order offers
     * respectively.
     */
    private CalendarSpinnerAdapter spinnerAdapter;
    private CalendarSpinnerAdapter3 spinnerAdapter3;
    private CalendarSpinnerAdapter4 spinnerAdapter4;
    private List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses =new ArrayList<> ();
    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> orderProdData=new ArrayList<>();
    /**
     * Chooses order data (orderProdData) over product data (prodOfferResponses) when isOffers is
     * set.
     */
    private boolean isOrderFrom;
    /**
     * When true and isChangeFrom is set without offers, onCreateView drops brodDate and every kept
     * selection.
     */
    private boolean isDateEmpty;
    /**
     * True for selection mode, which applies the lead and rule filtering and the confirm checks;
     * false shows dates and offer details only.
     */
    private boolean isAvailable;
    /**
     * JSON array of entries, each an array of one date or of a start and end date, whose days are
     * removed from the enabled set.
     */
    private String cycleDuctionRules;
    /**
     * When true, the enabled days come from the first element of orderProdData or
     * prodOfferResponses instead of broadcastDates.
     */
    private boolean isOffers;
    private MoreSelectBlock moreSelectBlock;

    private boolean isOfferVisible;//是否显示offer
    /**
     * Lead days as text; if it does not parse as an int, onCreateView uses -1 and removes no day
     * for lead time.
     */
    private String initialLead;
    /**
     * Sale range code, shown as a label in initView and passed to the calendar view.
     */
    private String minimumSaleRange;
    private String broadcastRuleType;
    private String consecutiveNum;//连续投放天数
    /**
     * Optional reference date in yyyy-MM-dd form; when empty or "null" the device clock gives
     * today.
     */
    private String nowDate;

    /**
     * Only stores its arguments; all parsing and filtering happens in onCreateView, so values must
     * be set before the dialog is shown.
     */
    public LCalendarSelectDialog(Context context, String broadcastDates, int minSel, int maxSel, String cycleDuctionRules, String initialLead, String minimumSaleRange, String broadcastRuleType, String consecutiveNum, boolean isChangeFrom, String brodDate, boolean isDateEmpty, boolean isAvailable, boolean isOrderFrom, List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses, boolean isOffers, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> orderProdData, String nowDate) {
        this.context = context;
        this.broadcastDates = broadcastDates;
        this.minSel = minSel;
        this.maxSel = maxSel;
        this.cycleDuctionRules = cycleDuctionRules;
        this.initialLead = initialLead;
        this.minimumSaleRange = minimumSaleRange;
        this.broadcastRuleType = broadcastRuleType;
        this.consecutiveNum = consecutiveNum;
        this.isChangeFrom = isChangeFrom;
        this.brodDate = brodDate;
        this.isDateEmpty = isDateEmpty;
        this.isAvailable = isAvailable;
        this.isOrderFrom = isOrderFrom;
        this.prodOfferResponses = prodOfferResponses;
        this.isOffers = isOffers;
        this.orderProdData = orderProdData;
        this.nowDate=nowDate;

    }


    /**
     * View-only constructor; it reads broadcastDates from the first offer, so the list must hold
     * at least one element. isOffers and isChangeFrom stay false and initialLead stays null, so
     * the lead filter removes nothing.
     */
    public LCalendarSelectDialog(Context context, List<ProdOfferResponseListBean> broadCaseListBean, boolean isAvailable) {
        this.context = context;
        this.broadCaseListBean = broadCaseListBean;
        broadcastDates = broadCaseListBean.get(0).getBroadcastDates();
        this.isAvailable = isAvailable;
    }

    /**
     * Scratch beans and counters for getJSONKey. yearPos and monthPos index the bean just added,
     * and currentPos remembers the year of the previous month so monthPos restarts at 0 under a
     * new year.
     */
    private SelectDateList.YearBean yearBean;
    private SelectDateList.YearBean.MonthBean monthBean;
    private SelectDateList.YearBean.MonthBean.DayBean dayBean;
    private SelectDateList enableDate = new SelectDateList();
    private int yearPos = 0;
    private int monthPos = 0;
    private int currentPos = 0;

    /**
     * Clears the selection and its text but leaves selectSize as it is.
     */
    public void clearSelected() {
        localSelectDate.clear();
        selectDate.clear();
        currentStr = "";
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    /**
     * Takes effect on the next onCreateView, where a true value discards brodDate and the kept
     * selections.
     */
    public void changeSelectStatus(boolean isDateEmpty) {
        this.isDateEmpty = isDateEmpty;
    }

    //把年-月-日结构的JSON解析为SelectDateList
    public SelectDateList getJSONKey(String formatJson) {
        // Empty, "null" or "NULL" input returns a new, unfilled SelectDateList and leaves
        // enableDate as it was.
        if (!TextUtils.isEmpty(formatJson) && !"null".equals(formatJson) && !"NULL".equals(formatJson)) {
            // A fresh enableDate on each call, so a result returned earlier is not changed by a
            // later parse.
            enableDate = new SelectDateList();
            enableDate.yearList = new ArrayList<>();
            JsonParser parser = new JsonParser();
            JsonObject json = parser.parse(formatJson).getAsJsonObject();
            Set<String> set = json.keySet();
            Iterator<String> it = set.iterator();
            // Counters restart per call; yearPos and monthPos follow JSON key order and index the
            // bean that was just appended.
            yearPos = 0;
            monthPos = 0;
            while (it.hasNext()) {
                //获取年
                selectYear.clear();
                String year = it.next();
                yearBean = new SelectDateList.YearBean();
                yearBean.year = year;
                selectYear.add(yearBean);
                // selectYear holds only this year's bean, so yearList.get(yearPos) below is that
                // bean.
                enableDate.yearList.addAll(selectYear);
                //获取月
                if (json.get(year) instanceof JsonObject) {
                    JsonObject monthJson = (JsonObject) json.get(year);
                    Set<String> monthSet = monthJson.keySet();
                    Iterator<String> monthIt = monthSet.iterator();
                    enableDate.yearList.get(yearPos).monthList = new ArrayList<>();
                    while (monthIt.hasNext()) {
                        selectMonth.clear();
                        String month = monthIt.next();
                        monthBean = new SelectDateList.YearBean.MonthBean();
                        // Strips leading zeros from month keys, e.g. "05" becomes "5", so the
                        // month string holds no padding when the calendar compares it and when
                        // onCreateView parses it.
                        if (month.matches("^0\\d*$")) {
                            monthBean.month = month.replaceFirst("^0*", "");
                        } else {
                            monthBean.month = month;
                        }
                        selectMonth.add(monthBean);
                        enableDate.yearList.get(yearPos).monthList.addAll(selectMonth);
                        //换年时月份下标归零
                        if (currentPos != yearPos) {
                            monthPos = 0;
                        }
                        currentPos = yearPos;

                        if (monthJson.get(month) instanceof JsonArray) {
                            JsonArray v = (JsonArray) monthJson.get(month);
                            Iterator<JsonElement> views = v.iterator();
                            // dayList is created only when the month's value is a JSON array.
                            enableDate.yearList.get(yearPos).monthList.get(monthPos).dayList = new ArrayList<>();
                            while (views.hasNext()) {
                                selectDay.clear();
                                JsonElement view = views.next();
                                dayBean = new SelectDateList.YearBean.MonthBean.DayBean();
                                // toString of a JSON string element keeps its quotes, e.g.
                                // "\"07\"", so they are removed before the zero strip turns it
                                // into "7".
                                String replace = stringReplace(view.toString());
                                if (replace.matches("^0\\d*$")) {
                                    dayBean.day = replace.replaceFirst("^0*", "");
                                } else {
                                    dayBean.day = replace;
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
            return enableDate;
        } else {
            return new SelectDateList();
        }
    }

    /**
     * Removes every double quote; used to turn JSON string elements into bare text.
     */
    public static String stringReplace(String str) {

        return str.replace("\"", "");

    }


    //解析周期扣除规则中的日期
    private List<DuctionRuleBean> getRuleData(String cycleDuctionRules) {
        // Empty input skips parsing and ends with an empty outBeanList, so the method returns the
        // current ductionRuleBeans unchanged.
        if (!TextUtils.isEmpty(cycleDuctionRules)) {
            outBeanList.clear();
            innerBeanList.clear();
            JsonParser parser = new JsonParser();
            JsonArray arrays = parser.parse(cycleDuctionRules).getAsJsonArray();
            for (JsonElement array : arrays) {
                leftDateBean = new LeftDateBeanList();
                // Keeps each entry as its raw JSON text, e.g. an inner array, and re-parses it
                // below.
                leftDateBean.outDate = array.toString();
                outBeanList.add(leftDateBean);
            }
            if (outBeanList != null && outBeanList.size() > 0) {
                leftDateBean.innerLeftDates = new ArrayList<>();
                for (int i = 0; i < outBeanList.size(); i++) {
                    // Every entry gets its own list, which overwrites the list set on the last
                    // bean just above.
                    outBeanList.get(i).innerLeftDates = new ArrayList<>();
                    innerBeanList.clear();
                    parser = new JsonParser();
                    // Entries that are "null" or "[]" keep an empty list and add no rule date.
                    if (outBeanList.get(i).outDate != null && !"null".equals(outBeanList.get(i).outDate) && !"NULL".equals(outBeanList.get(i).outDate) && !"[]".equals(outBeanList.get(i).outDate)) {
                        JsonArray innerArrays = parser.parse(outBeanList.get(i).outDate).getAsJsonArray();
                        for (JsonElement innerArray : innerArrays) {
                            innerLeftDateBean = new LeftDateBeanList.InnerLeftDate();
                            innerLeftDateBean.innerDate = stringReplace(innerArray.toString());
                            innerBeanList.add(innerLeftDateBean);
                        }
                        outBeanList.get(i).innerLeftDates.addAll(innerBeanList);
                    }
                }

            }

        } else {
            outBeanList=new ArrayList<>();
        }
        // An entry with two or more dates is treated as a range from its first to its second date,
        // expanded by CalendarUtils.findDates; dates after the second are ignored. One date adds
        // that single day.
        for (int i = 0; i < outBeanList.size(); i++) {
            if (outBeanList.get(i).innerLeftDates.size() > 1) {

                try {
                    List<String> dateLists = CalendarUtils.findDates(outBeanList.get(i).innerLeftDates.get(0).innerDate, outBeanList.get(i).innerLeftDates.get(1).innerDate);
                    for (int j = 0; j < dateLists.size(); j++) {
                        DuctionRuleBean ductionRuleBean = new DuctionRuleBean();
                        ductionRuleBean.ductionDate = dateLists.get(j);
                        ductionRuleBeans.add(ductionRuleBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A range that fails to parse makes the whole method return null, and
                    // onCreateView's null check then skips rule removal.
                    return null;
                }


            } else if (outBeanList.get(i).innerLeftDates.size() == 1) {
                DuctionRuleBean ductionRuleBean = new DuctionRuleBean();
                ductionRuleBean.ductionDate = outBeanList.get(i).innerLeftDates.get(0).innerDate;
                ductionRuleBeans.add(ductionRuleBean);
            }
        }

        return ductionRuleBeans;


    }

    //计算两个日期之间相隔几天
    public long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long diff = 0;
        try {
            long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数

            long nh = 1000 * 60 * 60;// 一小时的毫秒数

            long nm = 1000 * 60;// 一分钟的毫秒数

            long ns = 1000;// 一秒钟的毫秒数

            // Both strings are parsed with the same pattern; with yyyy-MM-dd they fall at
            // midnight, so the gap is normally a whole number of days.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();// 获得两个时间的毫秒时间差异

            long day = diff / nd;// 计算差多少天

            long hour = diff % nd / nh;// 计算差多少小时

            long min = diff % nd % nh / nm;// 计算差多少分钟

            long sec = diff % nd % nh % nm / ns;// 计算差多少秒//输出结果

            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");

            // Maps the gap to a result: whole days ahead return that count, a gap under one day
            // either way returns 1, and a past date returns 0. Example: today to two days ahead
            // gives 2, today to today gives 1, today to yesterday gives 0.
            if (day >= 1) {
                return day;
            } else if (day == 0) {
                return 1;
            } else {
                return 0;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure diff is still 0, so the method returns 0.
        return diff;
    }

    @Override
    public void dismissDialog() {
        mBind.unbind();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.calendar_select_dialog_bottom, container);
        // initView runs right after binding because it writes to the bound views and attaches
        // their listeners.
        mBind = ButterKnife.bind(this, view);
        initView();
        //根据投放时间获取可选日期
        if (isOffers) {
            //如果是从order过来的,获取order详情
            if (isOrderFrom) {
                if (orderProdData != null && orderProdData.size() > 0) {
                    enableBean = getJSONKey(orderProdData.get(0).broadcastDateList);
                }
            } else {
                if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                    enableBean = getJSONKey(prodOfferResponses.get(0).broadcastDates);
                }
            }


        } else {
            enableBean = getJSONKey(broadcastDates);
        }
        //lead day
        int leadTime = -1;
        try {
            leadTime = Integer.parseInt(initialLead);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //判断当前时间
        String currentDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = new Date(System.currentTimeMillis());
        // Today comes from nowDate when present so that lead days are counted from that date
        // instead of the device clock.
        if (TextUtils.isEmpty(nowDate)||"null".equals(nowDate)){
            currentDate = simpleDateFormat.format(startDate);
        }else {
            currentDate=  CalendarDateUtil.formatData(TimeUtils.getStringToDate(nowDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        }

        //去掉不可用的lead
        if (enableBean != null && enableBean.yearList != null) {
            for (int i = 0; i < enableBean.yearList.size(); i++) {
                String outTime = enableBean.yearList.get(i).year;
                for (int j = 0; j < enableBean.yearList.get(i).monthList.size(); j++) {
                    String innerTime = enableBean.yearList.get(i).monthList.get(j).month;
                    // Walks days backwards so that removing index k does not shift the days still
                    // to be visited.
                    for (int k = enableBean.yearList.get(i).monthList.get(j).dayList.size() - 1; k >= 0; k--) {
                        String day = enableBean.yearList.get(i).monthList.get(j).dayList.get(k).day;
                        String tempData = outTime + "-" + innerTime + "-" + day;
                        if (dateDiff(currentDate, tempData, "yyyy-MM-dd") <= leadTime && dateDiff(currentDate, tempData, "yyyy-MM-dd") >= 0 && isAvailable) {
                            enableBean.yearList.get(i).monthList.get(j).dayList.remove(k);
                        }
                    }
                }
            }
        }
        //去掉单双周或自定义
        ductionRuleBeans.clear();
        // Rules apply only in selection mode and when the rule text is neither empty nor "null".
        if (!TextUtils.isEmpty(cycleDuctionRules) && !"null".equals(cycleDuctionRules)) {
            if (isAvailable) {
                ductionRuleBeans = getRuleData(cycleDuctionRules);

            }
        }
        if (enableBean != null && enableBean.yearList != null) {
            for (int i = 0; i < enableBean.yearList.size(); i++) {
                String outTime = enableBean.yearList.get(i).year;
                for (int j = 0; j < enableBean.yearList.get(i).monthList.size(); j++) {
                    String innerTime = enableBean.yearList.get(i).monthList.get(j).month;
                    for (int k = enableBean.yearList.get(i).monthList.get(j).dayList.size() - 1; k >= 0; k--) {
                        String day = enableBean.yearList.get(i).monthList.get(j).dayList.get(k).day;
                        String tempData = outTime + "-" + innerTime + "-" + day;
                        if (ductionRuleBeans != null && ductionRuleBeans.size() > 0) {
                            for (int m = 0; m < ductionRuleBeans.size(); m++) {
                                try {
                                    // Dates are compared after parsing instead of as text because
                                    // enabled days lose their zero padding, e.g. "5" against "05",
                                    // and the parsed values match either way.
                                    if (simpleDateFormat.parse(tempData).compareTo(simpleDateFormat.parse(ductionRuleBeans.get(m).ductionDate)) == 0) {
                                        enableBean.yearList.get(i).monthList.get(j).dayList.remove(k);
                                        // Stops after a removal so that later rules are not
                                        // checked against the index that was just removed.
                                        break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }
        }
        Log.e("TAG", "" + ductionRuleBeans);

        // Enabled days are set after the calendar is initialised; the selection block and the
        // current date follow below.
        lCalendarView.initCalendarDate();
        lCalendarView.setEnableDate(enableBean.yearList, isAvailable);
        if (isChangeFrom) {
            if (isOffers) {
                // With offers the existing selectDate is reused as it is.
                moreSelectBlock = new MoreSelectBlock(selectDate, isResetSelect);
            } else {

                if (isDateEmpty) {
                    brodDate = "";
                    selectDate.clear();
                    localSelectDate.clear();
                    selectEnableBean = null;

                } else {
                    // Otherwise brodDate is parsed with the same parser used for the enabled days.
                    selectEnableBean = getJSONKey(brodDate);
                }
                selectDate.clear();
                if (selectEnableBean != null && selectEnableBean.yearList != null && selectEnableBean.yearList.size() > 0) {
                    for (int i = 0; i < selectEnableBean.yearList.size(); i++) {
                        for (int j = 0; j < selectEnableBean.yearList.get(i).monthList.size(); j++) {
                            for (int k = 0; k < selectEnableBean.yearList.get(i).monthList.get(j).dayList.size(); k++) {
                                com.pelvania.xiangwuAd.widget.calendarview.CalendarDate calendarDate = new com.pelvania.xiangwuAd.widget.calendarview.CalendarDate();
                                try {
                                    calendarDate.y = Integer.parseInt(selectEnableBean.yearList.get(i).year);
                                    // Converts the text month 1-12 to the zero-based CalendarDate
                                    // month, e.g. "5" becomes 4; a month of 0 stays 0. formatMonth
                                    // and the display text add 1 back.
                                    calendarDate.m = Integer.parseInt(selectEnableBean.yearList.get(i).monthList.get(j).month)>0?Integer.parseInt(selectEnableBean.yearList.get(i).monthList.get(j).month)-1:Integer.parseInt(selectEnableBean.yearList.get(i).monthList.get(j).month);
                                    calendarDate.d = Integer.parseInt(selectEnableBean.yearList.get(i).monthList.get(j).dayList.get(k).day);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                calendarDate.daySelect = true;
                                selectDate.add(calendarDate);
                            }

                        }
                    }
                }
                if (selectDate != null && selectDate.size() > 0) {

                    // After a confirm (isResetSelect), the kept local selection replaces the
                    // brodDate days; without one, the brodDate days become the new local copy.
                    if (localSelectDate != null && localSelectDate.size() > 0) {
                        if (isResetSelect) {
                            selectDate.clear();
                            selectDate.addAll(localSelectDate);
                        }
                        selectSize = selectDate.size();
                        tvStartime.setText("已选:" + selectSize + "天");

                    } else {
                        localSelectDate.clear();
                        localSelectDate.addAll(selectDate);
                        selectSize = localSelectDate.size();
                        tvStartime.setText("已选:" +selectSize + "天");

                    }


                }
                moreSelectBlock = new MoreSelectBlock(selectDate, isResetSelect);
            }
        } else {
            // Outside isChangeFrom the kept local copy is restored whenever its size differs from
            // selectDate.
            if (localSelectDate != null && selectDate != null && localSelectDate.size() != selectDate.size()) {
                selectDate.clear();
                selectDate.addAll(localSelectDate);
            }
            selectSize = localSelectDate.size();
            tvStartime.setText("已选:" +selectSize + "天");

            moreSelectBlock = new MoreSelectBlock(selectDate, isResetSelect);
        }


        lCalendarView.setBaseBlock(moreSelectBlock, false,minimumSaleRange,broadcastRuleType);
        lCalendarView.setYearLimited(1, 1);

        // Passes the rule settings, the filtered enabled days and the restored selection so the
        // view can mark them; currentSameNubs comes from the last selection callback.
        lCalendarView.setCurrentDate(consecutiveNum, broadcastRuleType, enableBean, selectDate, minimumSaleRange, currentSameNubs, isChangeFrom);
        return view;
    }

    /**
     * Sets up the header and listeners for the mode chosen by isAvailable; it runs before
     * onCreateView restores the selection, so selectSize here still holds the value from an
     * earlier showing.
     */
    private void initView() {
        if (isAvailable) {
            tv_calendar_title.setText("请选择播出日期");
            if (selectSize == 0) {
                tvStartime.setText("请选择日期");

            } else {
                tvStartime.setText("已选:" +selectSize + "天");

                // Uses the moreSelectBlock built by an earlier onCreateView; on the first showing
                // selectSize is 0, so this is not reached.
                moreSelectBlock.getLocalData(localSelectDate);
            }

            if (minSel != 0 && maxSel != 0) {
                tvSelectTips.setText("至少选择" + minSel + "天，最长选择" + maxSel + "天");
            } else {
                tvSelectTips.setVisibility(View.GONE);
            }
            linear_sales_period.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(minimumSaleRange)) {
                // Maps the sale range code to its label; an unknown code and an empty one both
                // show "--".
                switch (minimumSaleRange) {
                    case "430000":
                        tvPeriodRules.setText("按天");
                        break;
                    case "430001":
                        tvPeriodRules.setText("按自然周");
                        break;
                    case "430002":
                        tvPeriodRules.setText("按自然月");
                        break;
                    case "430003":
                        tvPeriodRules.setText("按季度");
                        break;
                    case "430004":
                        tvPeriodRules.setText("按年");
                        break;
                    default:
                        tvPeriodRules.setText("--");
                        break;

                }
            } else {
                tvPeriodRules.setText("--");

            }

            if (!TextUtils.isEmpty(broadcastRuleType)) {
                // Type "0" depends on the sale range: the per-day range shows "不限" and any other
                // shows "连续". Type "3" adds consecutiveNum when it is set. An empty type shows
                // "正常", but an unknown type shows "--".
                switch (broadcastRuleType) {
                    case "0":
                        if ("430000".equals(minimumSaleRange)) {
                            tvRulesDay.setText("不限");
                        } else {
                            tvRulesDay.setText("连续");
                        }
                        break;
                    case "1":
                        tvRulesDay.setText("单日");
                        break;
                    case "2":
                        tvRulesDay.setText("双日");
                        break;
                    case "3":
                        if (!TextUtils.isEmpty(consecutiveNum)) {
                            tvRulesDay.setText("连续" + consecutiveNum + "天");
                        } else {
                            tvRulesDay.setText("连续");
                        }
                        break;
                    case "4":
                        tvRulesDay.setText("隔日");
                        break;
                    default:
                        tvRulesDay.setText("--");
                        break;
                }
            } else {
                tvRulesDay.setText("正常");
            }
            rel_isselect_date_title.setVisibility(View.VISIBLE);
            rel_orderdetail_isselect_date.setVisibility(View.GONE);
        } else {
            // The title depends on the first offer's association type; any other case falls back
            // to the broadcast title.
            if (broadCaseListBean != null && broadCaseListBean.size() > 0 && "1".equals(broadCaseListBean.get(0).getAssociationType())) {
                tv_calendar_title.setText("播出日期");
            } else if (broadCaseListBean != null && broadCaseListBean.size() > 0 && "2".equals(broadCaseListBean.get(0).getAssociationType())) {
                tv_calendar_title.setText("投放日期");
            } else {
                tv_calendar_title.setText("播出日期");
            }
            tvSelectTips.setVisibility(View.GONE);
            rel_isselect_date_title.setVisibility(View.GONE);
            rel_orderdetail_isselect_date.setVisibility(View.VISIBLE);
            //初始值
            if (isOffers) {
                if (isOrderFrom) {
                    tvSelectTips.setVisibility(View.GONE);
                    if (orderProdData != null && orderProdData.size() > 0) {
                        // In the offer branches the duration check that follows sets the
                        // visibility again, so an offer with a duration shows it even when
                        // mediumId is "2".
                        if ("2".equals(orderProdData.get(0).mediumId)) {
                            linear_duration_offer.setVisibility(View.GONE);
                        } else {

                            linear_duration_offer.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(orderProdData.get(0).duration)) {
                            linear_duration_offer.setVisibility(View.VISIBLE);
                            tv_duration_offer.setText(StringUtils.checkEmpty(orderProdData.get(0).duration) + "s");
                        } else {
                            linear_duration_offer.setVisibility(View.GONE);
                        }
                        tv_offer_txt.setText(StringUtils.checkEmpty(orderProdData.get(0).offerName));

                    }
                    spinnerAdapter4 = new CalendarSpinnerAdapter4(context, orderProdData);
                    offerSpinner.setLayoutManager(new LinearLayoutManager(context));
                    offerSpinner.setNestedScrollingEnabled(false);
                    offerSpinner.setAdapter(spinnerAdapter4);
                    if (orderProdData != null && orderProdData.size() > 0) {
                        // Highlights the first offer so that the header and the list agree on the
                        // first showing.
                        spinnerAdapter4.updateDate(0);
                    }
                    // Picking an offer shows its dates in view-only form: the dates are parsed
                    // without the lead or rule filtering, set with selection off and an empty
                    // MoreSelectBlock, and then the list collapses.
                    spinnerAdapter4.setOnItemClickListener((position, broadcastDates) -> {
                        LCalendarSelectDialog.this.broadcastDates = broadcastDates;
                        spinnerAdapter4.updateDate(position);
                        tv_offer_txt.setText(orderProdData.get(position).offerName);
                        if (!TextUtils.isEmpty(orderProdData.get(position).duration)) {
                            linear_duration_offer.setVisibility(View.VISIBLE);
                            tv_duration_offer.setText(orderProdData.get(position).duration + "s");
                        } else {
                            linear_duration_offer.setVisibility(View.GONE);
                        }
                        SelectDateList enableBean = getJSONKey(broadcastDates);
                        lCalendarView.setEnableDate(enableBean.yearList, false);
                        lCalendarView.setBaseBlock(new MoreSelectBlock(null, false), false, minimumSaleRange, broadcastRuleType);
                        linear_offer_layout.setVisibility(View.GONE);
                        isOfferVisible = false;

                    });

                } else {
                    tvSelectTips.setVisibility(View.GONE);
                    if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                        if ("2".equals(prodOfferResponses.get(0).mediumId)) {
                            linear_duration_offer.setVisibility(View.GONE);
                        } else {

                            linear_duration_offer.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(prodOfferResponses.get(0).duration)) {
                            linear_duration_offer.setVisibility(View.VISIBLE);
                            tv_duration_offer.setText(StringUtils.checkEmpty(prodOfferResponses.get(0).duration) + "s");
                        } else {
                            linear_duration_offer.setVisibility(View.GONE);
                        }
                        tv_offer_txt.setText(StringUtils.checkEmpty(prodOfferResponses.get(0).offerName));

                    }
                    spinnerAdapter3 = new CalendarSpinnerAdapter3(context, prodOfferResponses);
                    offerSpinner.setLayoutManager(new LinearLayoutManager(context));
                    offerSpinner.setNestedScrollingEnabled(false);
                    offerSpinner.setAdapter(spinnerAdapter3);
                    if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                        spinnerAdapter3.updateDate(0);
                    }
                    spinnerAdapter3.setOnItemClickListener((position, broadcastDates) -> {
                        LCalendarSelectDialog.this.broadcastDates = broadcastDates;
                        spinnerAdapter3.updateDate(position);
                        tv_offer_txt.setText(prodOfferResponses.get(position).offerName);
                        if (!TextUtils.isEmpty(prodOfferResponses.get(position).duration)) {
                            linear_duration_offer.setVisibility(View.VISIBLE);
                            tv_duration_offer.setText(prodOfferResponses.get(position).duration + "s");
                        } else {
                            linear_duration_offer.setVisibility(View.GONE);
                        }
                        SelectDateList enableBean = getJSONKey(broadcastDates);
                        lCalendarView.setEnableDate(enableBean.yearList, false);
                        lCalendarView.setBaseBlock(new MoreSelectBlock(null, false), false, minimumSaleRange, broadcastRuleType);
                        linear_offer_layout.setVisibility(View.GONE);
                        isOfferVisible = false;
                    });
                }

            } else {
                if (isOrderFrom) {
                    if (orderProdData != null && orderProdData.size() > 0) {
                        // Here the duration check sits inside the else, so mediumId "2" keeps the
                        // duration row hidden even when a duration exists.
                        if ("2".equals(orderProdData.get(0).mediumId)) {
                            linear_duration_offer.setVisibility(View.GONE);
                        } else {

                            linear_duration_offer.setVisibility(View.VISIBLE);


                            if (!TextUtils.isEmpty(orderProdData.get(0).duration)) {
                                linear_duration_offer.setVisibility(View.VISIBLE);
                                tv_duration_offer.setText(StringUtils.checkEmpty(orderProdData.get(0).duration) + "s");
                            } else {
                                linear_duration_offer.setVisibility(View.GONE);
                            }
                        }
                        tv_offer_txt.setText(StringUtils.checkEmpty(orderProdData.get(0).offerName));

                    }

                } else {
                    if (broadCaseListBean != null && broadCaseListBean.size() > 0) {
                        if ("2".equals(broadCaseListBean.get(0).getMediumId())) {
                            linear_duration_offer.setVisibility(View.GONE);
                        } else {

                            linear_duration_offer.setVisibility(View.VISIBLE);


                            if (!TextUtils.isEmpty(broadCaseListBean.get(0).getDuration())) {
                                linear_duration_offer.setVisibility(View.VISIBLE);
                                tv_duration_offer.setText(StringUtils.checkEmpty(broadCaseListBean.get(0).getDuration()) + "s");
                            } else {
                                linear_duration_offer.setVisibility(View.GONE);
                            }
                        }
                        tv_offer_txt.setText(StringUtils.checkEmpty(broadCaseListBean.get(0).getOfferName()));

                    }
                }
                spinnerAdapter = new CalendarSpinnerAdapter(context, broadCaseListBean);
                offerSpinner.setLayoutManager(new LinearLayoutManager(context));
                offerSpinner.setNestedScrollingEnabled(false);
                offerSpinner.setAdapter(spinnerAdapter);
                if (broadCaseListBean != null && broadCaseListBean.size() > 0) {
                    spinnerAdapter.updateDate(0);
                }
                spinnerAdapter.setOnItemClickListener((position, broadcastDates) -> {
                    LCalendarSelectDialog.this.broadcastDates = broadcastDates;
                    spinnerAdapter.updateDate(position);
                    tv_offer_txt.setText(broadCaseListBean.get(position).getOfferName());

                    SelectDateList enableBean = getJSONKey(broadcastDates);
                    lCalendarView.setEnableDate(enableBean.yearList, false);
                    lCalendarView.setBaseBlock(new MoreSelectBlock(null, false), false, minimumSaleRange, broadcastRuleType);
                    linear_offer_layout.setVisibility(View.GONE);
                    isOfferVisible = false;

                });
            }

            // Toggles the offer list; isOfferVisible tracks its state so that an offer pick, which
            // hides the list, stays in step.
            rel_orderdetail_isselect_date.setOnClickListener(v -> {
                if (isOfferVisible) {
                    linear_offer_layout.setVisibility(View.GONE);
                    isOfferVisible = false;
                } else {
                    isOfferVisible = true;
                    linear_offer_layout.setVisibility(View.VISIBLE);
                }
            });
        }
        // Tapping the empty area above the sheet closes it, which counts as a close without
        // confirm in onStop.
        viewEmptyTop.setOnClickListener(v -> dismiss());
        lCalendarView.setTimeSelectListener(new LCalendarView.CalendarTimeSelListener() {
            @Override
            public void onTimeSelect(ArrayList<CalendarDate> selectArr, CalendarDate currentItem, boolean selectIsOk, int sameSelectNub) {
                currentItemDate = currentItem;
                currentSameNubs = sameSelectNub;
                // Takes over the calendar's list reference, so later changes to selectDate act on
                // the list that the callback passed in.
                selectDate = selectArr;
                selectSize = selectDate.size();
                lCalendarView.setSelectDate(selectDate);
                StringBuilder builder = new StringBuilder();
                if (selectArr != null && selectArr.size() > 0) {
                    for (int i = 0; i < selectArr.size(); i++) {
                        // Builds text such as "y.5.7" from each date, adding 1 to the zero-based
                        // month; substring then drops the trailing comma. An empty selection
                        // leaves currentStr unchanged.
                        builder.append(selectArr.get(i).y + "." + (Integer.valueOf(selectArr.get(i).m)+1) + "." + selectArr.get(i).d + ",");
                    }
                    currentStr = builder.substring(0, builder.length() - 1);
                    tvStartime.setText("已选:" +selectSize + "天");
                } else {
                    tvStartime.setText("请选择日期");
                }

            }
        });


        //当前选择的原来的日期
        if (localSelectDate != null && selectDate != null && localSelectDate.size() == selectDate.size()) {
            localSelectDate.clear();
            localSelectDate.addAll(selectDate);
        }
        tvSelectedDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: nothing selected, then below minSel, then above
                // maxSel. Example with minSel 3 and maxSel 10: 2 days asks for at least 3, 11 days
                // allows at most 10, and 5 days proceeds.
                if (isAvailable) {
                    if (selectSize == 0) {
                        ToastUtils.show("请选择播出日期");
                        return;
                    } else if (selectSize > 0 && selectSize < minSel) {
                        ToastUtils.show("当前播出日期至少选择" + minSel + "天");
                        return;
                    } else if (selectSize > maxSel) {
                        ToastUtils.show("当前播出日期最多可选择" + maxSel + "天");
                        return;
                    }
                    dismiss();
                    // dismiss commits its removal asynchronously, so setting the flag here still
                    // happens before onStop reads it, and the selection is kept.
                    isResetSelect = true;
                    if (getOnConfirmClickListener() != null) {
                        //如果当前没有点击新的选择日期
                        if (localSelectDate != null && localSelectDate.size() > 0 && (selectDate == null || (selectDate != null && selectDate.size() == 0))) {
                            selectDate.addAll(localSelectDate);
                        } else if (selectDate != null && selectDate.size() > 0 && localSelectDate != null && selectDate.size() != localSelectDate.size()) {
                            localSelectDate.clear();
                            localSelectDate.addAll(selectDate);
                        }
                        if (selectDate != null && selectDate.size() > 0) {

                            // Groups the picks as year, then padded month, then padded days.
                            // Example: two dates in the same year with m 4 and days 7 and 9 give
                            // {"Y":{"05":["07","09"]}}, the shape getJSONKey reads. HashMap keys
                            // keep no order, while each day list follows selectDate order.
                            Map<String, Map<String, List<String>>> resultMap = new HashMap<>();
                            for (int i = 0; i < selectDate.size(); i++) {
                                if (resultMap.containsKey(selectDate.get(i).y + "")) {
                                    if (resultMap.get(selectDate.get(i).y + "").containsKey(formatMonth(selectDate.get(i)))) {
                                        //如果包含有月
                                        resultMap.get(selectDate.get(i).y + "").get(formatMonth(selectDate.get(i))).add(formatDay(selectDate.get(i)));
                                    } else {
                                        //如果不包含有月
                                        List<String> daList = new ArrayList<>();
                                        daList.add(formatDay(selectDate.get(i)));
                                        resultMap.get(selectDate.get(i).y + "").put(formatMonth(selectDate.get(i)), daList);
                                    }


                                } else {
                                    List<String> daList = new ArrayList<>();
                                    daList.add(formatDay(selectDate.get(i)));
                                    Map<String, List<String>> daMap = new HashMap<>();
                                    daMap.put(formatMonth(selectDate.get(i)), daList);
                                    resultMap.put(selectDate.get(i).y + "", daMap);
                                }
                            }
                            Log.e("hii", "onClick: " + GsonUtils.toJson(resultMap));
                            if (selectDate != null && selectDate.size() > 0) {
                                // Builds the text only when it was never set, e.g. when a
                                // selection was restored without the calendar's callback running.
                                if (TextUtils.isEmpty(currentStr)) {
                                    StringBuilder builder = new StringBuilder();
                                    if (selectDate != null && selectDate.size() > 0) {
                                        for (int i = 0; i < selectDate.size(); i++) {

                                            builder.append(selectDate.get(i).y + "." + (selectDate.get(i).m + 1) + "" + "." + selectDate.get(i).d + ",");
                                        }
                                        currentStr = builder.substring(0, builder.length() - 1);

                                    }


                                }
                                getOnConfirmClickListener().onConfirmClick(GsonUtils.toJson(resultMap), selectSize, currentStr);
                            }

                        }

                    }
                } else {
                    // View-only mode only closes.
                    dismiss();
                }
            }
        });


    }

    /**
     * CalendarDate months are zero-based, so the month is shifted and padded to two digits: m 4
     * gives "05", m 8 gives "09" and m 9 gives "10".
     */
    private String formatMonth(com.pelvania.xiangwuAd.widget.calendarview.CalendarDate day) {
        if (day.m < 9) {
            return 0 + "" + (day.m + 1);
        } else {
            return day.m + 1 + "";
        }
    }

    /**
     * Pads days below 10 to two digits, e.g. 7 gives "07", to match the month format.
     */
    private String formatDay(CalendarDate day) {
        if (day.d < 10) {
            return 0 + "" + day.d;
        } else {
            return day.d + "";
        }
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.60f);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog through dismiss and consumes the key; other keys are left
                // to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Confirm calls it only when it is set; the dialog closes on a valid confirm whether or not a
     * listener is present.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        /**
         * date is the grouped JSON, selectSize the day count and currentStr the "y.m.d" text
         * joined by commas.
         */
        void onConfirmClick(String date, int selectSize, String currentStr);
    }

    /**
     * Only stores the JSON; it takes effect in the next onCreateView, and only when isOffers is
     * false.
     */
    public void upDateBroadcastDates(String broadcastDates) {
        this.broadcastDates = broadcastDates;

    }

    /**
     * Set true only by a valid confirm; it is also passed to each MoreSelectBlock, and
     * onCreateView reads it to let the kept local selection win over brodDate.
     */
    private boolean isResetSelect;

    /**
     * Closing without a confirm (isResetSelect false) clears the selection and its text, so the
     * next open starts empty; a stop while the dialog stays open, as in the background, keeps
     * them. After a confirm the flag stays true, and the kept selection survives later closes as
     * well.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isResetSelect && isRemoving()) {
            if (selectDate != null) {
                selectSize = 0;
                selectDate.clear();
                localSelectDate.clear();
                currentStr = "";
                isResetSelect = false;
            }
        }
    }


    /**
     * Returns the view inflated in onCreateView, or null before it has run.
     */
    public View getView() {
        return view;
    }

    /**
     * Scratch beans reused by getRuleData while it parses the rule entries and their dates.
     */
    private LeftDateBeanList leftDateBean;
    private LeftDateBeanList.InnerLeftDate innerLeftDateBean;
}
