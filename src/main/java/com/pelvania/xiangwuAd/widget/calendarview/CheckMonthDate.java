/*
 * Narrows a calendar picker's selectable dates to the month being shown and applies a numbered
 * selection rule to them. checkSelectMonth stores the clicked date, the run length and the
 * caller's already selected dates in static fields. It then collects the offered dates of the
 * shown month and passes them through filterMonthRules to initSelectRuleData, which reads those
 * fields back. Because that state is static, initSelectRuleData only sees correct values right
 * after checkSelectMonth has run for the same click. getDeleteData works on its own inputs: it
 * splits the shown month's selected dates into runs of adjacent days and returns the run holding
 * the shown date, or else the last run.
 */
package com.pelvania.xiangwuAd.widget.calendarview;

import android.text.TextUtils;
import android.util.Log;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.bean.CalendarDateBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members, so its methods are called on the class, and every call of
 * checkSelectMonth overwrites four of the shared fields below.
 */
public class CheckMonthDate
{
    /**
     * Dates the caller has already selected; rule "3" skips them when extending a run and uses
     * them to decide whether a too-short run may keep only the clicked day.
     */
    private static List<CalendarDate> selectDate;
    /**
     * Required run length for rule "3" as text: empty or "0" means no limit, "1" means only the
     * clicked day, and larger numbers ask for a run of that many adjacent days.
     */
    private static String consecutiveNum;
    /**
     * Day count of the shown month, filled by checkSelectMonth; rule "3" returns null when
     * consecutiveNum exceeds it.
     */
    private static int currentDaysOfMonth;
    /**
     * The date the user clicked, with the zero-based month m used by CalendarDate throughout this
     * class.
     */
    private static CalendarDate currentItemDate;
    /**
     * Set during rule "3" when a too-short run sits next to an already selected day of the same
     * month; it is reset to false on each pass through that rule.
     */
    private static boolean isClickToOtherContinue;

    /**
     * 当时间选框切换到新月份后的选择规则筛选
     */
    public static List<CalendarDate> checkSelectMonth(String consecutiveNum, CalendarDate currentItemDate, SelectDateList selectDateList, String dateRule, CalendarDate mCurDate, List<CalendarDate> selectDateLists)
    {
        // These assignments must come before filterMonthRules, since initSelectRuleData reads the
        // fields rather than parameters.
        CheckMonthDate.currentItemDate = currentItemDate;
        CheckMonthDate.consecutiveNum = consecutiveNum;
        CheckMonthDate.selectDate = selectDateLists;

        //拿到所有挑选出来的日期列表
        List<CalendarDateBean> allSelectDateList = new ArrayList<>();
        List<CalendarDateBean> calendarDateBeans = new ArrayList<>();
        // Year as text so it can be compared with the year strings held in selectDateList.
        String year = mCurDate.y + "";
        // CalendarDate.m is zero-based, so one is added here; for example, m 0 gives 1 for the
        // first month.
        int mounth = mCurDate.m + 1;
        int day = mCurDate.d;
        // Stored in the static field so that rule "3" can later compare the requested run length
        // against it.
        currentDaysOfMonth = CalendarUtils.getMonthOfDay(mCurDate.y, mounth);
        int startDistance = day - 1;
        int endDistance = currentDaysOfMonth - day;
        // getDateList is passed how far mCurDate lies from the first and from the last day of its
        // month; on day 10 of a 31-day month these are 9 and 21. The returned strings are matched
        // against zero-padded year-month-day keys below.
        List<String> allDays = CalendarUtils.getDateList(startDistance, endDistance, mCurDate);

        allSelectDateList.clear();
        // Flattens the nested year, month and day lists, but only for the entry whose year equals
        // mCurDate's year. Every month of that year is taken here, and allDays narrows them
        // afterwards. A null or empty yearList leaves the list empty.
        if (selectDateList.yearList != null && selectDateList.yearList.size() > 0)
        {
            for (int x = 0; x < selectDateList.yearList.size(); x++)
            {
                if (year.equals(selectDateList.yearList.get(x).year))
                {
                    String innerYear = selectDateList.yearList.get(x).year;
                    // monthList and dayList are read without null checks, so a matching year entry
                    // needs both to be present.
                    for (int c = 0; c < selectDateList.yearList.get(x).monthList.size(); c++)
                    {
                        String innerMounth = selectDateList.yearList.get(x).monthList.get(c).month;
                        for (int d = 0; d < selectDateList.yearList.get(x).monthList.get(c).dayList.size(); d++)
                        {
                            String day_ = selectDateList.yearList.get(x).monthList.get(c).dayList.get(d).day;

                            CalendarDateBean monthInnerItem = new CalendarDateBean();
                            monthInnerItem.year = innerYear;
                            monthInnerItem.month = innerMounth;
                            monthInnerItem.day = day_;
                            allSelectDateList.add(monthInnerItem);
                        }
                    }
                }
            }
        }

        calendarDateBeans.clear();
        // Each offered date is kept only if its zero-padded form appears in allDays, so dates
        // outside that range are dropped.
        if (allSelectDateList.size() > 0)
        {
            for (int g = 0; g < allSelectDateList.size(); g++)
            {
                String inSelectItem;
                // Pads month and day to two digits so the key matches allDays; for example, month
                // "3" with day "7" gives the suffix "-03-07", and month "11" with day "7" gives
                // "-11-07". Non-numeric month or day text throws NumberFormatException here.
                if (Integer.parseInt(allSelectDateList.get(g).month) < 10 && Integer.parseInt(allSelectDateList.get(g).day) < 10)
                    inSelectItem = allSelectDateList.get(g).year + "-0" + allSelectDateList.get(g).month + "-0" + allSelectDateList.get(g).day;
                else if (Integer.parseInt(allSelectDateList.get(g).month) < 10 && Integer.parseInt(allSelectDateList.get(g).day) >= 10)
                    inSelectItem = allSelectDateList.get(g).year + "-0" + allSelectDateList.get(g).month + "-" + allSelectDateList.get(g).day;
                else if (Integer.parseInt(allSelectDateList.get(g).month) >= 10 && Integer.parseInt(allSelectDateList.get(g).day) < 10)
                    inSelectItem = allSelectDateList.get(g).year + "-" + allSelectDateList.get(g).month + "-0" + allSelectDateList.get(g).day;
                else
                    inSelectItem = allSelectDateList.get(g).year + "-" + allSelectDateList.get(g).month + "-" + allSelectDateList.get(g).day;

                // Linear scan of allDays; a bean is added once for each equal entry found.
                for (int p = 0; p < allDays.size(); p++)
                {
                    if (inSelectItem.equals(allDays.get(p)))
                    {
                        // The copy keeps the original unpadded strings, not the padded key.
                        CalendarDateBean halfSelectDateBean = new CalendarDateBean();
                        halfSelectDateBean.year = allSelectDateList.get(g).year;
                        halfSelectDateBean.month = allSelectDateList.get(g).month;
                        halfSelectDateBean.day = allSelectDateList.get(g).day;
                        calendarDateBeans.add(halfSelectDateBean);
                    }
                }
            }
        }

        // Hands the filtered dates to the rule chosen by dateRule; the static fields set above are
        // read there.
        return filterMonthRules(calendarDateBeans, dateRule);
    }

    /**
     * Rules "0" through "4" all go to initSelectRuleData with the rule unchanged. Any other value,
     * including null, yields null, so callers must handle a null list.
     */
    private static List<CalendarDate> filterMonthRules(List<CalendarDateBean> calendarDateBeans, String dateRule)
    {
        if ("0".equals(dateRule))
        {
            return initSelectRuleData(calendarDateBeans, dateRule);
        }
        else if ("1".equals(dateRule))
        {
            return initSelectRuleData(calendarDateBeans, dateRule);
        }
        else if ("2".equals(dateRule))
        {
            return initSelectRuleData(calendarDateBeans, dateRule);
        }
        else if ("3".equals(dateRule))
        {
            return initSelectRuleData(calendarDateBeans, dateRule);
        }
        else if ("4".equals(dateRule))
        {
            return initSelectRuleData(calendarDateBeans, dateRule);
        }
        return null;
    }

    /**
     * 得到删除掉碎片日期后的所有连续日期
     */
    public static List<CalendarDate> getDeleteData(CalendarDate mCurDate, List<CalendarDate> checkSelectDates)
    {
        // Holds the run of day-adjacent dates being built; this list is what gets returned.
        List<CalendarDate> selectData = new ArrayList<>();//存放遍历每一次的合集值
        // Dates from checkSelectDates in the shown month, converted to beans with one-based month
        // text.
        List<CalendarDateBean> initSelectDateData = new ArrayList<>();//先当月所有新版日期对象
        List<String> finalSelSet = new ArrayList<>();

        //把当月日期处理后存放到实际初始集合里面
        if (checkSelectDates != null && checkSelectDates.size() > 0)
        {
            for (int i = 0; i < checkSelectDates.size(); i++)
            {
                // Only the month index is compared, not the year, so a date from the same month of
                // another year also passes.
                if (mCurDate.m == checkSelectDates.get(i).m)
                {
                    CalendarDateBean calendarBean = new CalendarDateBean();
                    calendarBean.year = checkSelectDates.get(i).y + "";
                    calendarBean.month = (checkSelectDates.get(i).m + 1) + "";
                    calendarBean.day = checkSelectDates.get(i).d + "";

                    initSelectDateData.add(calendarBean);
                }
            }

            // The steps below walk invertOrderList's result in order, comparing each date with the
            // one before it.
            List<CalendarDateBean> invertInitSelectDateData = CalendarUtils.invertOrderList(initSelectDateData);

            // Set to 1 once a finished run is found to contain mCurDate, which stops the walk.
            int dayTag = 0;//记录夾雜日期是否存在

            // These start as the current time and are replaced only by successful parses. A
            // ParseException is printed and the previous value is kept; for example, currentDate
            // then keeps the prior item's date.
            Date lastDate = new Date();
            Date currentDate = new Date();
            Date referenceDate = new Date();
            Date selectReferenceDate = new Date();

            String selectReferenceItem, referenceItem;

            // Built from the raw zero-based m; the run dates compared against it are built the
            // same way, so both sides of that equality use one convention.
            selectReferenceItem = mCurDate.y + "-" + mCurDate.m + "-" + mCurDate.d;

            try
            {
                selectReferenceDate = TimeUtils.stringToDate(selectReferenceItem, "yyyy-MM-dd");
            } catch (ParseException e)
            {
                e.printStackTrace();
            }

            if (invertInitSelectDateData != null && invertInitSelectDateData.size() > 0)
            {
                // Every item passed to getGapCount gets one added to its month text in the same
                // way, so the day gap between two neighbours in the same month is unaffected by
                // that offset.
                referenceItem = invertInitSelectDateData.get(0).year + "-" + (Integer.valueOf(invertInitSelectDateData.get(0).month) + 1) + "-" + invertInitSelectDateData.get(0).day;

                try
                {
                    lastDate = TimeUtils.stringToDate(referenceItem, "yyyy-MM-dd");
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                // The first item always opens the first run, converted back to a zero-based month.
                CalendarDate initFinalDateItem = new CalendarDate();
                initFinalDateItem.y = Integer.parseInt(invertInitSelectDateData.get(0).year);
                initFinalDateItem.m = Integer.parseInt(invertInitSelectDateData.get(0).month) - 1;
                initFinalDateItem.d = Integer.parseInt(invertInitSelectDateData.get(0).day);

                selectData.add(initFinalDateItem);

                // Walks the remaining items: a one-day gap extends the run, and any other gap ends
                // it. Example: with days 3, 4, 5, 9 and mCurDate on day 4, the run is 3, 4, 5; at
                // 9 that run is found to contain day 4, so the walk stops and 3, 4, 5 is returned.
                for (int i = 1; i < invertInitSelectDateData.size(); i++)
                {
                    String crItem = invertInitSelectDateData.get(i).year + "-" + (Integer.valueOf(invertInitSelectDateData.get(i).month) + 1) + "-" + invertInitSelectDateData.get(i).day;
                    try
                    {
                        currentDate = TimeUtils.stringToDate(crItem, "yyyy-MM-dd");
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                    // getGapCount is called twice with the same arguments; a one-day gap of either
                    // sign counts as adjacent.
                    if (TimeUtils.getGapCount(lastDate, currentDate) == 1 || TimeUtils.getGapCount(lastDate, currentDate) == -1)
                    {
                        CalendarDate calendarDate = new CalendarDate();

                        calendarDate.y = Integer.parseInt(invertInitSelectDateData.get(i).year);
                        calendarDate.m = Integer.parseInt(invertInitSelectDateData.get(i).month) - 1;
                        calendarDate.d = Integer.parseInt(invertInitSelectDateData.get(i).day);
                        selectData.add(calendarDate);
                    }
                    else
                    {
                        // At a gap, checks whether the finished run holds the clicked date by
                        // comparing parsed times.
                        for (int j = 0; j < selectData.size(); j++)
                        {
                            String refItem = selectData.get(j).y + "-" + selectData.get(j).m + "-" + selectData.get(j).d;
                            try
                            {
                                referenceDate = TimeUtils.stringToDate(refItem, "yyyy-MM-dd");
                            } catch (ParseException e)
                            {
                                e.printStackTrace();
                            }
                            //判断碎片日期包不包含点击的日期，如果包含直接retrun断点，如果没有，说明选中的日期就是独立的一个点，直接设置即可
                            if (selectReferenceDate.getTime() == referenceDate.getTime())
                            {
                                dayTag = 1;
                                break;
                            }
                        }

                        // A run without the clicked date is discarded and the current item starts
                        // a new run; otherwise the outer loop ends and the run is kept. With days
                        // 3, 4, 8, 9 and mCurDate on day 8, run 3, 4 is dropped at 8, and 8, 9 is
                        // returned.
                        if (dayTag == 0)
                        {
                            selectData.clear();

                            CalendarDate calendarInitDate = new CalendarDate();
                            calendarInitDate.y = Integer.parseInt(invertInitSelectDateData.get(i).year);
                            calendarInitDate.m = Integer.parseInt(invertInitSelectDateData.get(i).month) - 1;
                            calendarInitDate.d = Integer.parseInt(invertInitSelectDateData.get(i).day);
                            selectData.add(calendarInitDate);
                        }
                        else
                            break;//直接断点跳出，这里跳出的是大循环
                    }

                    // Runs even after a reset, so the next gap is measured from this item.
                    lastDate = currentDate;
                }
            }
        }

        // Returns the first run found to contain mCurDate, or else the last run, which is never
        // checked. The list is empty when checkSelectDates is null, empty, or has nothing in
        // mCurDate's month.
        return selectData;
    }

    /**
     * 初始化设置规则日期数据
     */
    private static List<CalendarDate> initSelectRuleData(List<CalendarDateBean> calendarDateBeans, String dateRule)
    {
        // Each branch below fills this list; rules "0" to "3" give each added date a zero-based
        // month and set daySelect or continueSelect.
        List<CalendarDate> calendarSelectDates = new ArrayList<>();

        // Rule "0": every offered date is returned, marked daySelect.
        if ("0".equals(dateRule))
        {
            for (int i = 0; i < calendarDateBeans.size(); i++)
            {
                CalendarDate calendarDate = new CalendarDate();

                calendarDate.y = Integer.parseInt(calendarDateBeans.get(i).year);
                calendarDate.m = Integer.parseInt(calendarDateBeans.get(i).month) - 1;
                calendarDate.d = Integer.parseInt(calendarDateBeans.get(i).day);
                calendarDate.daySelect = true;

                calendarSelectDates.add(calendarDate);
            }
            return calendarSelectDates;
        }
        else if ("1".equals(dateRule))
        {
            // Rule "1": if isOdd holds for the clicked day, the dates whose day also satisfies
            // isOdd are returned; otherwise the list comes back empty.
            if (StringUtils.isOdd(currentItemDate.d))//如果当前点击日期是单数日期
            {
                for (int i = 0; i < calendarDateBeans.size(); i++)
                {
                    if (StringUtils.isOdd(Integer.parseInt(calendarDateBeans.get(i).day)))
                    {
                        CalendarDate calendarDate = new CalendarDate();

                        calendarDate.y = Integer.parseInt(calendarDateBeans.get(i).year);
                        calendarDate.m = Integer.parseInt(calendarDateBeans.get(i).month) - 1;
                        calendarDate.d = Integer.parseInt(calendarDateBeans.get(i).day);
                        calendarDate.daySelect = true;

                        calendarSelectDates.add(calendarDate);
                    }
                }
            }
            return calendarSelectDates;
        }
        else if ("2".equals(dateRule))
        {
            // Rule "2": the mirror of rule "1". When isOdd fails for the clicked day, the dates
            // whose day also fails it are returned; otherwise the list is empty.
            if (!StringUtils.isOdd(currentItemDate.d))//如果当前点击的日期是双数日期
            {
                for (int i = 0; i < calendarDateBeans.size(); i++)
                {
                    if (!StringUtils.isOdd(Integer.parseInt(calendarDateBeans.get(i).day)))
                    {
                        CalendarDate calendarDate = new CalendarDate();

                        calendarDate.y = Integer.parseInt(calendarDateBeans.get(i).year);
                        calendarDate.m = Integer.parseInt(calendarDateBeans.get(i).month) - 1;
                        calendarDate.d = Integer.parseInt(calendarDateBeans.get(i).day);
                        calendarDate.daySelect = true;

                        calendarSelectDates.add(calendarDate);
                    }
                }
            }

            return calendarSelectDates;
        }
        else if ("3".equals(dateRule))
        {
            // Rule "3" with no length limit behaves like rule "0".
            if (TextUtils.isEmpty(consecutiveNum) || "0".equals(consecutiveNum))//含义为没有限制连续的天数
            {
                for (int i = 0; i < calendarDateBeans.size(); i++)
                {
                    CalendarDate calendarDate = new CalendarDate();

                    calendarDate.y = Integer.parseInt(calendarDateBeans.get(i).year);
                    calendarDate.m = Integer.parseInt(calendarDateBeans.get(i).month) - 1;
                    calendarDate.d = Integer.parseInt(calendarDateBeans.get(i).day);
                    calendarDate.daySelect = true;

                    calendarSelectDates.add(calendarDate);
                }

                return calendarSelectDates;
            }
            else if ("1".equals(consecutiveNum))
            {
                // Length "1": only the offered date equal to the clicked date is returned, so the
                // list is empty if the clicked date is not offered.
                if (calendarDateBeans != null && calendarDateBeans.size() > 0)
                {
                    for (int i = 0; i < calendarDateBeans.size(); i++)
                    {
                        if (Integer.parseInt(calendarDateBeans.get(i).year) == currentItemDate.y
                                && (Integer.parseInt(calendarDateBeans.get(i).month) - 1) == currentItemDate.m
                                && Integer.parseInt(calendarDateBeans.get(i).day) == currentItemDate.d)
                        {
                            CalendarDate calendarDate = new CalendarDate();

                            calendarDate.y = Integer.parseInt(calendarDateBeans.get(i).year);
                            calendarDate.m = Integer.parseInt(calendarDateBeans.get(i).month) - 1;
                            calendarDate.d = Integer.parseInt(calendarDateBeans.get(i).day);
                            calendarDate.daySelect = true;

                            calendarSelectDates.add(calendarDate);
                        }
                    }
                }

                return calendarSelectDates;
            }
            else if (!TextUtils.isEmpty(consecutiveNum) && (Integer.parseInt(consecutiveNum) > 1))
            {
                //先处理规格连选天数大于这个月天数的情况
                if (Integer.parseInt(consecutiveNum) > currentDaysOfMonth)
                {
                    // A run longer than the month cannot fit, so null is returned rather than an
                    // empty list; for example, "32" in a 31-day month.
                    return null;
                }

                // Marks offered dates the caller already selected. This sets isSelected on the
                // caller's own bean objects, and those days are never added to the new run.
                if (selectDate != null && selectDate.size() > 0)
                {
                    for (int i = 0; i < selectDate.size(); i++)
                    {
                        for (int j = 0; j < calendarDateBeans.size(); j++)
                        {
                            if (selectDate.get(i).y == Integer.parseInt(calendarDateBeans.get(j).year)
                                    && selectDate.get(i).m == (Integer.parseInt(calendarDateBeans.get(j).month) - 1)
                                    && selectDate.get(i).d == Integer.parseInt(calendarDateBeans.get(j).day))
                            {
                                calendarDateBeans.get(j).isSelected = true;
                            }
                        }
                    }
                }

                // The scans below read positions in invertOrderList's result, searching forward
                // and then backward from the clicked date.
                List<CalendarDateBean> invertDateBeans = CalendarUtils.invertOrderList(calendarDateBeans);

                Date startDate = new Date();
                Date endDate = new Date();

                String itemDate;

                // The month is made one-based to match the bean month text used for the other
                // dates in this branch.
                itemDate = currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d;

                try
                {
                    startDate = TimeUtils.stringToDate(itemDate, "yyyy-MM-dd");
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                // The clicked date always heads the run, even when it is not among the offered
                // dates; the scans extend it only when it is found in the list.
                CalendarDate currentItem = new CalendarDate();
                currentItem.y = currentItemDate.y;
                currentItem.m = currentItemDate.m;
                currentItem.d = currentItemDate.d;
                currentItem.continueSelect = true;

                calendarSelectDates.add(currentItem);

                if (invertDateBeans.size() > 0)
                {
                    // Forward pass: from the clicked date's position, each later date is added if
                    // it is one day from startDate, not already selected, and fewer than
                    // consecutiveNum dates are held; an added date becomes the new startDate.
                    // Non-adjacent dates are skipped, not treated as a stop.
                    for (int i = 0; i < invertDateBeans.size(); i++)
                    {
                        //首先找到当前点击的日期
                        if (Integer.parseInt(invertDateBeans.get(i).year) == currentItemDate.y
                                && (Integer.parseInt(invertDateBeans.get(i).month) - 1) == currentItemDate.m
                                && Integer.parseInt(invertDateBeans.get(i).day) == currentItemDate.d)
                        {
                            //向上坐标一个个推
                            for (int j = i + 1; j < invertDateBeans.size(); j++)
                            {
                                String itemEndDate = invertDateBeans.get(j).year
                                        + "-" + Integer.valueOf(invertDateBeans.get(j).month)
                                        + "-" + invertDateBeans.get(j).day;
                                try
                                {
                                    endDate = TimeUtils.stringToDate(itemEndDate, "yyyy-MM-dd");
                                } catch (ParseException e)
                                {
                                    e.printStackTrace();
                                }

                                // Example with consecutiveNum "3", clicked day 6 and later entries
                                // 7, 8, 9: 7 is added (2 held), then 8 (3 held), and 9 is refused
                                // by the size check.
                                if ((TimeUtils.getGapCount(startDate, endDate) == 1
                                        || TimeUtils.getGapCount(startDate, endDate) == -1)
                                        && !invertDateBeans.get(j).isSelected//后面的日期不能是已经选中了的日期
                                        && calendarSelectDates.size() < Integer.parseInt(consecutiveNum))//选中的数量不能大于连续的数量
                                {
                                    CalendarDate calendarDate = new CalendarDate();
                                    calendarDate.y = Integer.parseInt(invertDateBeans.get(j).year);
                                    calendarDate.m = Integer.parseInt(invertDateBeans.get(j).month) - 1;
                                    calendarDate.d = Integer.parseInt(invertDateBeans.get(j).day);
                                    calendarDate.continueSelect = true;

                                    calendarSelectDates.add(calendarDate);

                                    String newStartDate = invertDateBeans.get(j).year + "-" + invertDateBeans.get(j).month
                                            + "-" + invertDateBeans.get(j).day;

                                    try
                                    {
                                        startDate = TimeUtils.stringToDate(newStartDate, "yyyy-MM-dd");
                                    } catch (ParseException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // Resets startDate to the clicked date so the backward pass measures from it,
                    // not from where the forward pass ended.
                    String curDate = currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d;
                    try
                    {
                        startDate = TimeUtils.stringToDate(curDate, "yyyy-MM-dd");
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                    //然后倒序回去找到当前点击日期，再向下面找
                    for (int i = 0; i < invertDateBeans.size(); i++)
                    {
                        //首先找到当前点击的日期
                        if (Integer.parseInt(invertDateBeans.get(i).year) == currentItemDate.y
                                && (Integer.parseInt(invertDateBeans.get(i).month) - 1) == currentItemDate.m
                                && Integer.parseInt(invertDateBeans.get(i).day) == currentItemDate.d
                                && calendarSelectDates.size() < Integer.parseInt(consecutiveNum))
                        {
                            //向下坐标一个个推
                            for (int j = i - 1; j >= 0; j--)
                            {
                                // Backward pass: the same rule applied to entries before the
                                // clicked date's position; it is skipped entirely once the forward
                                // pass has reached consecutiveNum.
                                String itemeEndDate = invertDateBeans.get(j).year
                                        + "-" + invertDateBeans.get(j).month
                                        + "-" + invertDateBeans.get(j).day;

                                try
                                {
                                    endDate = TimeUtils.stringToDate(itemeEndDate, "yyyy-MM-dd");
                                } catch (ParseException e)
                                {
                                    e.printStackTrace();
                                }

                                if ((TimeUtils.getGapCount(startDate, endDate) == 1
                                        || TimeUtils.getGapCount(startDate, endDate) == -1)
                                        && !invertDateBeans.get(j).isSelected
                                        && calendarSelectDates.size() < (Integer.parseInt(consecutiveNum)))
                                {
                                    CalendarDate calendarDate = new CalendarDate();

                                    calendarDate.y = Integer.parseInt(invertDateBeans.get(j).year);
                                    calendarDate.m = Integer.parseInt(invertDateBeans.get(j).month) - 1;
                                    calendarDate.d = Integer.parseInt(invertDateBeans.get(j).day);
                                    calendarDate.continueSelect = true;

                                    calendarSelectDates.add(calendarDate);

                                    String newStartDate = invertDateBeans.get(j).year + "-" + Integer.valueOf(invertDateBeans.get(j).month)
                                            + "-" + invertDateBeans.get(j).day;

                                    try
                                    {
                                        startDate = TimeUtils.stringToDate(newStartDate, "yyyy-MM-dd");
                                    } catch (ParseException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                //如果最终没有不包含这个天数，表示这条链路不是属于要求连续天数的链路
                isClickToOtherContinue = false;

                // If the run is still shorter than required, it is cut back to just the clicked
                // date when an already selected date of the same month lies one day from it, and
                // emptied otherwise. For example, with consecutiveNum "3", only days 6 and 7 free
                // and day 5 already selected, the result is day 6 alone.
                if (calendarSelectDates.size() < Integer.parseInt(consecutiveNum))
                {
                    Date currentWeekDate = new Date();
                    Date userSelectDate = new Date();
                    String weekItem, userSelectItem;

                    weekItem = currentItemDate.y + "-" + (Integer.valueOf(currentItemDate.m) + 1) + "-" + currentItemDate.d;

                    try
                    {
                        currentWeekDate = TimeUtils.stringToDate(weekItem, "yyyy-MM-dd");
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                    if (selectDate != null && selectDate.size() > 0)
                    {
                        for (int i = 0; i < selectDate.size(); i++)
                        {
                            userSelectItem = selectDate.get(i).y + "-" + (selectDate.get(i).m + 1) + "-" + selectDate.get(i).d;

                            try
                            {
                                userSelectDate = TimeUtils.stringToDate(userSelectItem, "yyyy-MM-dd");
                            } catch (ParseException e)
                            {
                                e.printStackTrace();
                            }

                            // Debug log of the two month indexes being compared; it has no effect
                            // on the result.
                            Log.e("TAG000", currentItemDate.m + "---" + selectDate.get(i).m);

                            // A matching month index plus a one-day gap sets the flag, and later
                            // non-matching dates leave it set.
                            if ((currentItemDate.m == selectDate.get(i).m)
                                    && (TimeUtils.getGapCount(currentWeekDate, userSelectDate) == 1
                                    || TimeUtils.getGapCount(currentWeekDate, userSelectDate) == -1))
                            {
                                isClickToOtherContinue = true;
                            }
                        }
                    }

                    if (isClickToOtherContinue)
                    {
                        // The short run is replaced by a fresh copy of the clicked date marked
                        // continueSelect.
                        calendarSelectDates.clear();

                        currentItem = new CalendarDate();
                        currentItem.y = currentItemDate.y;
                        currentItem.m = currentItemDate.m;
                        currentItem.d = currentItemDate.d;
                        currentItem.continueSelect = true;

                        calendarSelectDates.add(currentItem);
                    }
                    else
                        calendarSelectDates.clear();
                }

                // Holds consecutiveNum dates, a single clicked date, or nothing.
                return calendarSelectDates;
            }
        }
        else if ("4".equals(dateRule))
        {
            // Rule "4": returns whatever CalendarUtils.cutDateInfo gives for the clicked date and
            // the offered dates.
            calendarSelectDates.addAll(CalendarUtils.cutDateInfo(currentItemDate, calendarDateBeans));
            return calendarSelectDates;
        }
        // Reached for an unknown rule, and for rule "3" when consecutiveNum is not empty, "0" or
        // "1" yet parses to 1 or less, for example "-2" or "01". Text that is not a number throws
        // NumberFormatException before this point.
        return null;
    }
}
