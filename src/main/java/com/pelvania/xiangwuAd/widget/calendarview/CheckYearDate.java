/*
 * Works out which days of a chosen year a calendar click selects, and which block of back-to-back
 * selected days a second click should affect. checkSelectYear first saves the click inputs in
 * static fields. It then keeps the rule dates that fall in the year of dateForPosition and hands
 * them to initSelectRuleData through filterMonthRules. That method reads the saved fields to apply
 * one of five rule types. getDeleteData stands alone: it splits the already selected dates of one
 * year into runs of adjacent days and returns one run.
 */
package com.pelvania.xiangwuAd.widget.calendarview;

import android.text.TextUtils;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.bean.CalendarDateBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All members are static, so the class keeps no per-instance state, and every caller shares the
 * same fields.
 */
public class CheckYearDate {

    /**
     * Set only in the consecutive-run branch of initSelectRuleData: true when the clicked day
     * touches, by exactly one day, an already selected day of the same year.
     */
    private static boolean isClickToOtherContinue;
    /**
     * Dates already selected before this click. They are taken from checkSelectYear's
     * circleSelectData and used to stop a consecutive run from passing over taken days.
     */
    private static List<CalendarDate> selectDate;
    /**
     * The clicked day, with a 0-based month. It is the anchor for the odd/even tests, the
     * single-day match and the consecutive run.
     */
    private static CalendarDate currentItemDate;
    /**
     * Run length as a decimal string. Empty or "0" means all days, "1" means only the clicked day,
     * and larger values mean a run of that many days.
     */
    private static String consecutiveNum;
    /**
     * Upper bound for the run length: 366 or 365, depending on TimeUtils.testMethod for the
     * displayed year.
     */
    private static int currentDaysOfYear;

    //ruleType : 0-每天，1-每个奇数日，2-每个偶数日，3-特定日,4-周期计算
    public static List<CalendarDate> checkSelectYear(String number, CalendarDate itemYear, SelectDateList mDatas, String ruleType, CalendarDate dateForPosition, List<CalendarDate> circleSelectData) {
        // These static fields must be written before filterMonthRules runs, because
        // initSelectRuleData reads them rather than taking parameters. Each call overwrites the
        // previous caller's values.
        currentItemDate = itemYear;
        consecutiveNum = number;
        selectDate = circleSelectData;
        List<CalendarDateBean> yearList = new ArrayList<>();
        List<CalendarDateBean> monthRuleList = new ArrayList<>();
        int i;
        String currentYear = dateForPosition.y + "";
        // A run request longer than this count makes initSelectRuleData return null.
        if (TimeUtils.testMethod(dateForPosition.y)) {
            currentDaysOfYear = 366;
        } else {
            currentDaysOfYear = 365;
        }
        List<String> allDaysList = new ArrayList<>();
        try {
            // If this parse throws, allDaysList stays empty. The matching loop below then keeps
            // nothing, and every rule type gets an empty input.
            allDaysList = CalendarUtils.findDates(dateForPosition.y + "-01-01", dateForPosition.y + "-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        yearList.clear();
        // Flattens every year/month/day entry whose year string equals the displayed year into one
        // list of string beans. Entries for other years are dropped here.
        if (null != mDatas.yearList && mDatas.yearList.size() > 0) {
            for (i = 0; i < mDatas.yearList.size(); i++) {
                // Plain string equality, so a year stored as " 2024" or with a prefix would never
                // match.
                if (currentYear.equals(mDatas.yearList.get(i).year)) {
                    String year = mDatas.yearList.get(i).year;
                    for (int j = 0; j < mDatas.yearList.get(i).monthList.size(); j++) {
                        String month = mDatas.yearList.get(i).monthList.get(j).month;
                        for (int k = 0; k < mDatas.yearList.get(i).monthList.get(j).dayList.size(); k++) {
                            String day = mDatas.yearList.get(i).monthList.get(j).dayList.get(k).day;
                            CalendarDateBean info = new CalendarDateBean();
                            info.year = year;
                            info.month = month;
                            info.day = day;
                            yearList.add(info);
                        }
                    }
                }
            }
        }

        monthRuleList.clear();
        if (yearList.size() > 0) {
            for (i = 0; i < yearList.size(); i++) {
                String thisDay;

                // Zero-pads month and day to the yyyy-MM-dd form that findDates produced. For
                // example, year "2024", month "3", day "7" gives "2024-03-07", and month "11", day
                // "5" gives "2024-11-05". A non-numeric month or day throws NumberFormatException
                // here.
                if (Integer.parseInt(yearList.get(i).month) < 10 && Integer.parseInt(yearList.get(i).day) < 10) {
                    thisDay = yearList.get(i).year + "-0" + yearList.get(i).month + "-0" + yearList.get(i).day;
                } else if (Integer.parseInt(yearList.get(i).month) < 10 && Integer.parseInt(yearList.get(i).day) >= 10) {
                    thisDay = yearList.get(i).year + "-0" + yearList.get(i).month + "-" + yearList.get(i).day;
                } else if (Integer.parseInt(yearList.get(i).month) >= 10 && Integer.parseInt(yearList.get(i).day) < 10) {
                    thisDay = yearList.get(i).year + "-" + yearList.get(i).month + "-0" + yearList.get(i).day;
                } else {
                    thisDay = yearList.get(i).year + "-" + yearList.get(i).month + "-" + yearList.get(i).day;
                }
                // Keeps a rule date only if it is a real day of the year; the comparison is
                // against every entry of allDaysList. A date appearing twice in mDatas is added
                // twice.
                for (int j = 0; j < allDaysList.size(); j++) {
                    if (thisDay.equals(allDaysList.get(j))) {
                        CalendarDateBean info = new CalendarDateBean();
                        info.year = yearList.get(i).year;
                        info.month = yearList.get(i).month;
                        info.day = yearList.get(i).day;
                        monthRuleList.add(info);
                    }
                }
            }
        }
        // May return null, either for an unknown ruleType or from the run-length checks in
        // initSelectRuleData.
        return filterMonthRules(monthRuleList, ruleType);
    }

    /**
     * Each of the five known rule codes passes straight through with the same arguments. Any other
     * code, including null, returns null, so callers must handle a null list.
     */
    private static List<CalendarDate> filterMonthRules(List<CalendarDateBean> monthRuleList, String ruleType) {
        //0-每天，1-每个奇数日，2-每个偶数日，3-特定日,4-周期计算
        if ("0".equals(ruleType)) {
            //每天
            return initSelectRuleData(monthRuleList, ruleType);
        } else if ("1".equals(ruleType)) {
            //每个奇数日
            return initSelectRuleData(monthRuleList, ruleType);
        } else if ("2".equals(ruleType)) {
            //每个偶数日
            return initSelectRuleData(monthRuleList, ruleType);
        } else if ("3".equals(ruleType)) {
            //特定日
            return initSelectRuleData(monthRuleList, ruleType);
        } else if ("4".equals(ruleType)) {
            //周期计算
            return initSelectRuleData(monthRuleList, ruleType);
        }
        return null;
    }

    /**
     * 将与trg同年的已选日期按连续日期分段，返回包含trg的一段（未找到时返回最后一段）
     */
    public static List<CalendarDate> getDeleteData(CalendarDate trg, List<CalendarDate> currentDateList) {
        // Holds the run being built. It is cleared whenever a gap between days starts a new run.
        List<CalendarDate> currentDateInfoList = new ArrayList<>();
        List<CalendarDateBean> currentDeleteList = new ArrayList<>();
        List<CalendarDateBean> currentMonthList = new ArrayList<>();
        boolean sameDate = false;/*标志*/
        // These default to the current time. A failed parse leaves a variable at that default or
        // at its last parsed value rather than aborting.
        Date current = new Date();
        Date last = new Date();
        Date trgDate = new Date();
        Date currentSelect = new Date();
        // A null or empty selection skips all work and returns an empty list.
        if (!(null == currentDateList || currentDateList.size() <= 0)) {
            for (int i = 0; i < currentDateList.size(); i++) {
                if (trg.y == currentDateList.get(i).y) {
                    CalendarDateBean add = new CalendarDateBean();
                    add.year = currentDateList.get(i).y + "";
                    // CalendarDate months are 0-based and the beans hold 1-based months, hence the
                    // +1 here and the -1 when converting back.
                    add.month = currentDateList.get(i).m + 1 + "";
                    add.day = currentDateList.get(i).d + "";
                    currentDeleteList.add(add);
                }
            }
            // Runs are built in the order that invertOrderList returns. The adjacency test below
            // accepts a gap of +1 or -1, so it works for either direction of ordering.
            currentMonthList = CalendarUtils.invertOrderList(currentDeleteList);
            try {
                // Uses trg.m without +1. The parse of run members below also uses the raw 0-based
                // m, so the equality test compares like with like.
                trgDate = TimeUtils.stringToDate(trg.y + "-" + trg.m + "-" + trg.d, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (currentMonthList != null && currentMonthList.size() > 0) {
                try {
                    // The first date always opens the first run and becomes the reference for the
                    // adjacency test.
                    last = TimeUtils.stringToDate(currentMonthList.get(0).year + "-" + Integer.valueOf(currentMonthList.get(0).month) + "-" + currentMonthList.get(0).day, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CalendarDate mPutDate = new CalendarDate();
                mPutDate.y = Integer.parseInt(currentMonthList.get(0).year);
                mPutDate.m = Integer.parseInt(currentMonthList.get(0).month) - 1;
                mPutDate.d = Integer.parseInt(currentMonthList.get(0).day);
                currentDateInfoList.add(mPutDate);
                // Starts at index 1 because index 0 has already seeded the run.
                for (int i = 1; i < currentMonthList.size(); i++) {
                    try {
                        current = TimeUtils.stringToDate(currentMonthList.get(i).year + "-" + Integer.valueOf(currentMonthList.get(i).month) + "-" + currentMonthList.get(i).day, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A gap other than one day closes the current run. Example: for days
                    // 3,4,5,9,10 with trg on day 4, the break at 9 finds 4 in [3,4,5] and returns
                    // that run. With trg on day 10, the run [3,4,5] is discarded, [9] starts, 10
                    // joins, and [9,10] is returned at the end.
                    if (!(TimeUtils.getGapCount(last, current) == 1 || TimeUtils.getGapCount(last, current) == -1)) {
                        for (int j = 0; j < currentDateInfoList.size(); j++) {
                            try {
                                currentSelect = TimeUtils.stringToDate(currentDateInfoList.get(j).y + "-" + currentDateInfoList.get(j).m + "-" + currentDateInfoList.get(j).d, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Returns as soon as the clicked day is inside the run that has just
                            // closed, so later runs are never examined.
                            if (trgDate.getTime() == currentSelect.getTime()) {
                                //如果是本数据中的按删除cancel处理
                                return currentDateInfoList;
                            } else {
                                sameDate = true;//不在本数据中的不按取消cancel处理,添加主动点（切断数据）
                            }
                        }
                        // The closing run is never empty at this point, so the flag is always true
                        // here and the run restarts with the current date.
                        if (sameDate) {
                            currentDateInfoList.clear();
                            mPutDate = new CalendarDate();
                            mPutDate.y = Integer.parseInt(currentMonthList.get(i).year);
                            mPutDate.m = Integer.parseInt(currentMonthList.get(i).month) - 1;
                            mPutDate.d = Integer.parseInt(currentMonthList.get(i).day);
                            currentDateInfoList.add(mPutDate);
                        }
                    } else {
                        //与上一个日期相邻，加入当前连续段
                        mPutDate = new CalendarDate();
                        mPutDate.y = Integer.parseInt(currentMonthList.get(i).year);
                        mPutDate.m = Integer.parseInt(currentMonthList.get(i).month) - 1;
                        mPutDate.d = Integer.parseInt(currentMonthList.get(i).day);
                        currentDateInfoList.add(mPutDate);
                    }
                    // The reference advances on every iteration, including across gaps, so each
                    // date is compared only with its immediate predecessor in the list.
                    last = current;//把则当前日期变成上一个日期，循环判断取消条件
                }
            }
        }
        // Reached when no closed run contained trg. It returns the last run, or an empty list when
        // no selected date shares trg's year.
        return currentDateInfoList;
    }

    /**
     * Turns the year's rule dates into CalendarDate objects with 0-based months. Fixed rules are
     * flagged daySelect, while run results are flagged continueSelect.
     */
    private static List<CalendarDate> initSelectRuleData(List<CalendarDateBean> monthRulList, String ruleType) {
        List<CalendarDate> mDatas = new ArrayList<>();
        //0-每天，1-每个奇数日，2-每个偶数日，3-特定日,4-周期计算
        if ("0".equals(ruleType)) {
            // Rule "0" keeps every date in input order, with no check against the clicked day.
            for (int i = 0; i < monthRulList.size(); i++) {
                CalendarDate calendarDate = new CalendarDate();
                calendarDate.y = Integer.parseInt(monthRulList.get(i).year);
                calendarDate.m = Integer.parseInt(monthRulList.get(i).month) - 1;
                calendarDate.d = Integer.parseInt(monthRulList.get(i).day);
                calendarDate.daySelect = true;
                mDatas.add(calendarDate);
            }
            return mDatas;
        } else if ("1".equals(ruleType)) {
            //每个奇数日
            if (StringUtils.isOdd(currentItemDate.d)) {
                // Runs only when the clicked day is odd, so clicking day 8 under the odd-day rule
                // returns an empty list. Clicking day 7 keeps days 1, 3, 5 and so on.
                for (int i = 0; i < monthRulList.size(); i++) {
                    if (StringUtils.isOdd(Integer.parseInt(monthRulList.get(i).day))) {
                        CalendarDate calendarDate = new CalendarDate();
                        calendarDate.y = Integer.parseInt(monthRulList.get(i).year);
                        calendarDate.m = Integer.parseInt(monthRulList.get(i).month) - 1;
                        calendarDate.d = Integer.parseInt(monthRulList.get(i).day);
                        calendarDate.daySelect = true;
                        mDatas.add(calendarDate);
                    }
                }
            }
            return mDatas;
        } else if ("2".equals(ruleType)) {
            //每个偶数日
            if (!StringUtils.isOdd(currentItemDate.d)) {
                // Mirror of the odd-day case: an odd clicked day gives an empty list, and an even
                // one keeps every even-numbered rule day.
                for (int i = 0; i < monthRulList.size(); i++) {
                    if (!StringUtils.isOdd(Integer.parseInt(monthRulList.get(i).day))) {
                        CalendarDate calendarDate = new CalendarDate();
                        calendarDate.y = Integer.parseInt(monthRulList.get(i).year);
                        calendarDate.m = Integer.parseInt(monthRulList.get(i).month) - 1;
                        calendarDate.d = Integer.parseInt(monthRulList.get(i).day);
                        calendarDate.daySelect = true;
                        mDatas.add(calendarDate);
                    }
                }
            }
            return mDatas;
        } else if ("3".equals(ruleType)) {
            //特定日
            if (TextUtils.isEmpty(consecutiveNum) || "0".equals(consecutiveNum)) {
                // An empty or "0" run length behaves like rule "0" and selects every rule date.
                for (int i = 0; i < monthRulList.size(); i++) {
                    CalendarDate calendarDate = new CalendarDate();
                    calendarDate.y = Integer.parseInt(monthRulList.get(i).year);
                    calendarDate.m = Integer.parseInt(monthRulList.get(i).month) - 1;
                    calendarDate.d = Integer.parseInt(monthRulList.get(i).day);
                    calendarDate.daySelect = true;
                    mDatas.add(calendarDate);
                }
                return mDatas;
            } else if ("1".equals(consecutiveNum)) {
                // Keeps only the entry equal to the clicked day. If the clicked day is not among
                // the rule dates, the result is empty.
                if (null != monthRulList && monthRulList.size() > 0) {
                    for (int i = 0; i < monthRulList.size(); i++) {
                        if (Integer.parseInt(monthRulList.get(i).year) == currentItemDate.y && Integer.parseInt(monthRulList.get(i).month) - 1 == currentItemDate.m && Integer.parseInt(monthRulList.get(i).day) == currentItemDate.d) {
                            CalendarDate calendarDate = new CalendarDate();
                            calendarDate.y = Integer.parseInt(monthRulList.get(i).year);
                            calendarDate.m = Integer.parseInt(monthRulList.get(i).month) - 1;
                            calendarDate.d = Integer.parseInt(monthRulList.get(i).day);
                            calendarDate.daySelect = true;
                            mDatas.add(calendarDate);
                        }
                    }
                }
                return mDatas;
            } else if (!TextUtils.isEmpty(consecutiveNum) && Integer.parseInt(consecutiveNum) > 1) {
                //从点击日期起向后、向前连续选择consecutiveNum天
                if (Integer.parseInt(consecutiveNum) > currentDaysOfYear) {
                    // A run longer than the days in the year cannot be built, so null is returned.
                    // A negative or other value that matches none of the three branches falls
                    // through to the final null.
                    return null;
                } else {
                    //标记已被选中的日期
                    if (null != selectDate && selectDate.size() > 0) {
                        // Sets isSelected on the caller's bean objects themselves, so the flag
                        // persists on monthRulList after this call.
                        for (int m = 0; m < selectDate.size(); m++) {
                            for (int n = 0; n < monthRulList.size(); n++) {
                                if (selectDate.get(m).y == Integer.parseInt(monthRulList.get(n).year) && selectDate.get(m).m == Integer.parseInt(monthRulList.get(n).month) - 1 && selectDate.get(m).d == Integer.parseInt(monthRulList.get(n).day)) {
                                    monthRulList.get(n).isSelected = true;
                                }
                            }
                        }
                    }
                    // The run is grown through this ordering: first entries after the clicked
                    // day's position, then entries before it.
                    List<CalendarDateBean> invertOrderList = CalendarUtils.invertOrderList(monthRulList);
                    Date current = new Date();
                    Date last = new Date();
                    try {
                        // The clicked day is always the first element of the result and counts
                        // toward the requested length.
                        current = TimeUtils.stringToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    CalendarDate calendarDate = new CalendarDate();
                    calendarDate.y = currentItemDate.y;
                    calendarDate.m = currentItemDate.m;
                    calendarDate.d = currentItemDate.d;
                    calendarDate.continueSelect = true;
                    mDatas.add(calendarDate);
                    // Forward pass: after the clicked day's index, each entry is taken if it is
                    // one day from the last taken day, is not already selected, and the run is
                    // still short. current moves only when a day is taken, so a gap stops further
                    // growth in practice.
                    if (invertOrderList.size() > 0) {
                        for (int m = 0; m < invertOrderList.size(); m++) {
                            if (Integer.parseInt(invertOrderList.get(m).year) == currentItemDate.y && Integer.parseInt(invertOrderList.get(m).month) - 1 == currentItemDate.m && Integer.parseInt(invertOrderList.get(m).day) == currentItemDate.d) {
                                for (int n = m + 1; n < invertOrderList.size(); n++) {
                                    try {
                                        last = TimeUtils.stringToDate(invertOrderList.get(n).year + "-" + (Integer.valueOf(invertOrderList.get(n).month)) + "-" + invertOrderList.get(n).day, "yyyy-MM-dd");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Example: for N=3, with the list holding 15, 16, 17 in that
                                    // order and none selected, clicking 15 adds 16 and then 17.
                                    // The size limit then blocks the rest.
                                    if ((TimeUtils.getGapCount(current, last) == 1 || TimeUtils.getGapCount(current, last) == -1) && !invertOrderList.get(n).isSelected && mDatas.size() < Integer.parseInt(consecutiveNum)) {
                                        calendarDate = new CalendarDate();
                                        calendarDate.y = Integer.parseInt(invertOrderList.get(n).year);
                                        calendarDate.m = Integer.parseInt(invertOrderList.get(n).month) - 1;
                                        calendarDate.d = Integer.parseInt(invertOrderList.get(n).day);
                                        calendarDate.continueSelect = true;
                                        mDatas.add(calendarDate);
                                        try {
                                            current = TimeUtils.stringToDate(invertOrderList.get(n).year + "-" + invertOrderList.get(n).month + "-" + invertOrderList.get(n).day, "yyyy-MM-dd");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }
                        // Resets the anchor to the clicked day so that the backward pass extends
                        // from it, not from the forward end.
                        try {
                            current = TimeUtils.stringToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        for (int m = 0; m < invertOrderList.size(); m++) {
                            if (Integer.parseInt(invertOrderList.get(m).year) == currentItemDate.y && Integer.parseInt(invertOrderList.get(m).month) - 1 == currentItemDate.m && Integer.parseInt(invertOrderList.get(m).day) == currentItemDate.d) {
                                if (mDatas.size() < Integer.parseInt(consecutiveNum)) {
                                    // Backward pass from the index just before the clicked day,
                                    // using the same three conditions. It is skipped if the
                                    // forward pass already reached N.
                                    for (int n = m - 1; n >= 0; n--) {
                                        try {
                                            last = TimeUtils.stringToDate(invertOrderList.get(n).year + "-" + (invertOrderList.get(n).month) + "-" + invertOrderList.get(n).day, "yyyy-MM-dd");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // An already selected neighbour blocks growth in this
                                        // direction, because current stays put and no later entry
                                        // can be one day from it.
                                        if ((TimeUtils.getGapCount(current, last) == 1 || TimeUtils.getGapCount(current, last) == -1) && !invertOrderList.get(n).isSelected && mDatas.size() < Integer.parseInt(consecutiveNum)) {
                                            calendarDate = new CalendarDate();
                                            calendarDate.y = Integer.parseInt(invertOrderList.get(n).year);
                                            calendarDate.m = Integer.parseInt(invertOrderList.get(n).month) - 1;
                                            calendarDate.d = Integer.parseInt(invertOrderList.get(n).day);
                                            calendarDate.continueSelect = true;
                                            mDatas.add(calendarDate);
                                            try {
                                                current = TimeUtils.stringToDate(invertOrderList.get(n).year + "-" + Integer.valueOf(invertOrderList.get(n).month) + "-" + invertOrderList.get(n).day, "yyyy-MM-dd");
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    /*处理自动取消矫正数据
                     * 接下来如果主动点不够尝试向后、向前查找的同时如果没有联动数据data,查询比较是否含有与自动点相邻的联动点
                     * 如果没有则直接清空List
                     *
                     * */
                    isClickToOtherContinue = false;
                    // A run that could not reach full length is not kept. Example: for N=3 where
                    // only day 14 is free beside 15 but is already selected, the run stays at
                    // [15].
                    if (mDatas.size() < Integer.parseInt(consecutiveNum)) {
                        Date trg = new Date();
                        Date cur = new Date();
                        try {
                            trg = TimeUtils.stringToDate(currentItemDate.y + "-" + (Integer.valueOf(currentItemDate.m) + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Looks only at existing selections in the clicked day's year that lie
                        // exactly one day before or after it.
                        if (null != selectDate && selectDate.size() > 0) {
                            for (int m = 0; m < selectDate.size(); m++) {
                                try {
                                    cur = TimeUtils.stringToDate(selectDate.get(m).y + "-" + (selectDate.get(m).m + 1) + "-" + selectDate.get(m).d, "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (currentItemDate.y == selectDate.get(m).y && (TimeUtils.getGapCount(trg, cur) == 1 || TimeUtils.getGapCount(trg, cur) == -1)) {
                                    isClickToOtherContinue = true;
                                }
                            }
                        }
                        // When the click touches an existing selection, only the clicked day is
                        // returned, flagged continueSelect.
                        if (isClickToOtherContinue) {
                            mDatas.clear();
                            CalendarDate mPutDate = new CalendarDate();
                            mPutDate.y = currentItemDate.y;
                            mPutDate.m = currentItemDate.m;
                            mPutDate.d = currentItemDate.d;
                            mPutDate.continueSelect = true;
                            mDatas.add(mPutDate);
                        } else {
                            // A short run that touches nothing becomes an empty list, so nothing
                            // is selected.
                            mDatas.clear();
                        }
                    }
                    return mDatas;
                }
            }
        } else if ("4".equals(ruleType)) {
            //周期计算
            mDatas.addAll(CalendarUtils.cutDateInfo(currentItemDate, monthRulList));
            // Rule "4" returns whatever CalendarUtils.cutDateInfo builds from the clicked day and
            // the year's rule dates.
            return mDatas;
        }
        // Also reached from the run branch when consecutiveNum is negative, so null can come back
        // even for a known rule type.
        return null;
    }
}
