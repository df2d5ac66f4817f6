/*
 * Works out which calendar days a tap should flag within the week around a center date, and which
 * run of adjacent days should be removed. checkSelectWeek first stores the tapped day, the
 * consecutive-day limit and the current selection in static fields. It then collects the available
 * days of that week from a SelectDateList and hands them through filterWeekRules to
 * initSelectRuleData, which applies one of five rule codes. initSelectRuleData and cutDateInfo
 * read those statics, so they only answer correctly after checkSelectWeek has set them for the
 * same tap. getDeleteData works on its own arguments and returns the adjacent run around a tapped
 * day.
 */
package com.pelvania.xiangwuAd.widget.calendarview;

import android.text.TextUtils;

import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.bean.CalendarDateBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every member is static, so the four fields below are shared by all callers and each
 * checkSelectWeek call overwrites them. Months are zero-based ints in CalendarDate and one-based
 * strings in CalendarDateBean, so every bean-to-CalendarDate conversion here subtracts one from
 * the month.
 */
public class CheckWeekDate {


    /**
     * Result flag of the limited consecutive rule: reset before use, set when the tapped day
     * passes both the same-date and the one-day-gap tests against some selected day, and read only
     * within that same call.
     */
    private static boolean isClickToOtherContinue = false;
    /**
     * Day the user tapped, with a zero-based month; written by checkSelectWeek and read by the
     * rule branches of initSelectRuleData.
     */
    private static CalendarDate currentItemDate = null;
    /**
     * The max_buyer text used as the consecutive-day limit of rule "3"; empty or "0" means no
     * limit, "1" is matched as text, and any other value goes through Integer.parseInt, so
     * non-numeric text throws NumberFormatException there.
     */
    private static String consecutiveNum = null;
    /**
     * Days already chosen by the caller; rule "3" uses them to skip taken days and to test whether
     * the tapped day touches the existing selection.
     */
    private static List<CalendarDate> selectDate = null;

    /**
     * Returns this week's available days filtered by rule type_id: a list, possibly empty, or null
     * for an unknown code or a rejected limit. Order of work: assign the statics, build the week's
     * date strings, flatten the center year's available days, keep those whose padded text matches
     * a week string, then apply the rule.
     */
    public static List<CalendarDate> checkSelectWeek(String max_buyer, CalendarDate currentItemDate, SelectDateList mSelectDateList, String type_id, CalendarDate centerCalendarDate, List<CalendarDate> selectDates) {
        CheckWeekDate.currentItemDate = currentItemDate;
        consecutiveNum = max_buyer;
        selectDate = selectDates;
        List<CalendarDateBean> mCalendarDateBeanList;
        //将整个周的所有Date封装
        String centerYearText = "";
        // The year is turned into text because yearList entries hold their year as a string and
        // are matched with equals.
        int centerYear = centerCalendarDate.y;
        centerYearText += centerYear;
        // Any weekday of zero or below maps to weekIndex 0; every other value is shifted down by
        // one.
        int weekday = CalendarUtils.getCurrentWeekInt(centerCalendarDate);//星期几
        int weekIndex;
        int minDay;
        int maxDay;
        if (weekday > 0) {
            weekIndex = (weekday - 1);
        } else {
            weekIndex = 0;
        }
        // In every branch minDay plus maxDay is six. Examples: weekIndex 3 gives minDay 2 and
        // maxDay 4; weekIndex 0 gives 6 and 0; weekIndex 1 gives 0 and 6; weekIndex 6 gives 5 and
        // 1.
        if (weekIndex == 1) {
            minDay = 0;
        } else {
            if (weekIndex == 0) {
                minDay = 6;
            } else {
                minDay = weekIndex - 1;
            }
        }
        if (weekIndex == 0) {
            maxDay = 0;
        } else if (weekIndex == 1) {
            maxDay = 6;
        } else {
            maxDay = 7 - weekIndex;
        }

        // The strings returned here are later compared with zero-padded year-month-day text, so
        // both sides must share that exact format for any day to match.
        List<String> weekDateList = CalendarUtils.getDateList(minDay, maxDay, centerCalendarDate);

        mCalendarDateBeanList = new ArrayList<>();
        mCalendarDateBeanList.clear();
        // A null or empty yearList leaves the bean list empty, which ends with the rule applied to
        // no days.
        if (mSelectDateList.yearList != null && mSelectDateList.yearList.size()>0) {

            for (int i = 0; i < mSelectDateList.yearList.size(); i++) {
                // Only entries whose year text equals the center year are flattened; every day of
                // every month under such an entry becomes one bean holding the strings as they
                // are.
                if (centerYearText.equals(mSelectDateList.yearList.get(i).year)) {
                    String yy = mSelectDateList.yearList.get(i).year;

                    for (int j = 0; j < mSelectDateList.yearList.get(i).monthList.size(); j++) {
                        String mm = mSelectDateList.yearList.get(i).monthList.get(j).month;
                        for (int k = 0; k < mSelectDateList.yearList.get(i).monthList.get(j).dayList.size(); k++) {
                            String dd = mSelectDateList.yearList.get(i).monthList.get(j).dayList.get(k).day;
                            CalendarDateBean mCalendarDateBean = new CalendarDateBean();
                            mCalendarDateBean.year = yy;
                            mCalendarDateBean.month = mm;
                            mCalendarDateBean.day = dd;
                            mCalendarDateBeanList.add(mCalendarDateBean);
                        }
                    }
                }

            }
        }
        List<CalendarDateBean> calendarDateBeanList = new ArrayList<>();
        calendarDateBeanList.clear();
        // Month and day strings are parsed as ints here, so non-numeric text throws
        // NumberFormatException. Month 3 and day 15 become the suffix "-03-15"; month 11 and day 4
        // become "-11-04".
        if (mCalendarDateBeanList.size()>0){
            for (int i = 0; i < mCalendarDateBeanList.size(); i++) {
                //月、日补足两位，与本周日期格式一致
                String minYearMonthDay = "";
                if (Integer.parseInt(mCalendarDateBeanList.get(i).month)<10&&Integer.parseInt(mCalendarDateBeanList.get(i).day)<10) {
                    minYearMonthDay = mCalendarDateBeanList.get(i).year + "-0" + mCalendarDateBeanList.get(i).month + "-0" + mCalendarDateBeanList.get(i).day;
                }else if (Integer.parseInt(mCalendarDateBeanList.get(i).month)<10&&Integer.parseInt(mCalendarDateBeanList.get(i).day)>=10) {
                    minYearMonthDay = mCalendarDateBeanList.get(i).year + "-0" + mCalendarDateBeanList.get(i).month + "-" + mCalendarDateBeanList.get(i).day;
                }else if (Integer.parseInt(mCalendarDateBeanList.get(i).month)>=10&&Integer.parseInt(mCalendarDateBeanList.get(i).day)<10) {
                    minYearMonthDay = mCalendarDateBeanList.get(i).year + "-" + mCalendarDateBeanList.get(i).month + "-0" + mCalendarDateBeanList.get(i).day;
                }else{
                    minYearMonthDay = mCalendarDateBeanList.get(i).year + "-" + mCalendarDateBeanList.get(i).month + "-" + mCalendarDateBeanList.get(i).day;
                }


                // A bean is copied once for every week string it equals; beans outside the week
                // are dropped, so the rules only ever see days of this week.
                for (int j = 0; j < weekDateList.size(); j++) {
                    if (minYearMonthDay.equals(weekDateList.get(j))) {
                        CalendarDateBean mCalendarDateBean = new CalendarDateBean();
                        mCalendarDateBean.year = mCalendarDateBeanList.get(i).year;
                        mCalendarDateBean.month = mCalendarDateBeanList.get(i).month;
                        mCalendarDateBean.day = mCalendarDateBeanList.get(i).day;
                        calendarDateBeanList.add(mCalendarDateBean);
                    }
                }
            }
        }
       // The copies keep the one-based month strings; the rule code turns them into CalendarDate
       // values.
       return filterWeekRules(calendarDateBeanList,type_id);

    }


    /**
     * Every accepted code "0" through "4" makes the same initSelectRuleData call, which does the
     * per-code work; any other code, including null, returns null.
     */
    private static List<CalendarDate> filterWeekRules(List<CalendarDateBean> calendarDateBeanList, String type_id) {
        if ("0".equals(type_id)) {//正常日期（没有规则的日历）
            return initSelectRuleData(calendarDateBeanList, type_id);
        } else if ("1".equals(type_id)) {//单数星期
            return initSelectRuleData(calendarDateBeanList, type_id);
        } else if ("2".equals(type_id)) {//双数星期
            return initSelectRuleData(calendarDateBeanList, type_id);
        } else if ("3".equals(type_id)) {//限制连续日期
            return initSelectRuleData(calendarDateBeanList, type_id);
        } else if ("4".equals(type_id)) {//特殊日期
            return initSelectRuleData(calendarDateBeanList, type_id);
        }

        return null;
    }


    /**
     * 获取要删除的日期
     */
    public static List<CalendarDate> getDeleteData(CalendarDate calendarDate,List<CalendarDate> mList) {
        // Returns the run of adjacent days in mList that holds the tapped calendarDate. Days that
        // pass TimeUtils.isSameDate against the tapped day are kept, reordered by
        // CalendarUtils.invertOrderList and split wherever neighbours are not exactly one day
        // apart. The run holding the tapped day is returned as soon as a gap follows it; if no gap
        // returns early, the last run is returned. A null or empty mList, or no kept days, gives
        // an empty list.
        List<CalendarDate> returnData = new ArrayList<>();
        List<CalendarDateBean> mCalendarDateBeanList = new ArrayList<>();
        List<CalendarDateBean> orderList;
        // Both dates start as the current time, so a failed parse leaves that value in place
        // instead of null; the exception is only printed.
        Date date = new Date();
        Date dateJudge = new Date();
        // The month is zero-based in CalendarDate, hence the +1 before building the yyyy-MM-dd
        // text.
        String currentDayStr = calendarDate.y+"-"+(calendarDate.m+1)+"-"+calendarDate.d;
        try {
            date= TimeUtils.stringToDate(currentDayStr,"yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mList!=null&&mList.size()>0){
            for (int i = 0; i < mList.size(); i++) {
                String minYearMonthDay = mList.get(i).y+"-"+(mList.get(i).m+1)+"-"+mList.get(i).d;
                try {
                    dateJudge = TimeUtils.stringToDate(minYearMonthDay, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only days passing this test go on; the bean stores the month back as one-based
                // text.
                if (TimeUtils.isSameDate(date,dateJudge)) {
                    CalendarDateBean mCalendarDateBean = new CalendarDateBean();
                    mCalendarDateBean.year = mList.get(i).y + "";
                    mCalendarDateBean.month = (mList.get(i).m + 1) + "";
                    mCalendarDateBean.day = mList.get(i).d + "";
                    mCalendarDateBeanList.add(mCalendarDateBean);
                }
            }
            orderList = CalendarUtils.invertOrderList(mCalendarDateBeanList);
            Date nextM = new Date();
            Date m = new Date();
            Date returnDay_Date = new Date();
            Date currentDay_Date = new Date();
            boolean isDeleteData = false;
            try {
                // This parse and the one inside the gap handling below both use the raw zero-based
                // month, so the equality test there compares values built in the same way.
                currentDay_Date = TimeUtils.stringToDate(calendarDate.y+"-"+calendarDate.m+"-"+calendarDate.d, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An empty orderList skips the run search and returns the empty list.
            if (orderList !=null && orderList.size() > 0) {
                try {
                    nextM = TimeUtils.stringToDate(orderList.get(0).year+"-"+Integer.valueOf(orderList.get(0).month)+"-"+orderList.get(0).day, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //第一个
                CalendarDate mCalendarDate = new CalendarDate();
                // The first ordered day always opens the first run.
                mCalendarDate.y = Integer.parseInt(orderList.get(0).year);
                mCalendarDate.m = Integer.parseInt(orderList.get(0).month) - 1;
                mCalendarDate.d = Integer.parseInt(orderList.get(0).day);
                returnData.add(mCalendarDate);

                for (int i = 1; i < orderList.size(); i++) {
                    try {
                        m = TimeUtils.stringToDate(orderList.get(i).year+"-"+Integer.valueOf(orderList.get(i).month)+"-"+orderList.get(i).day, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A gap of plus or minus one day counts as adjacent, so a run grows whichever
                    // way orderList runs in time.
                    if (TimeUtils.getGapCount(nextM, m) == 1 || TimeUtils.getGapCount(nextM, m) == -1) {//日期相邻
                        //连续的日期加入
                        CalendarDate mCalendarDate2 = new CalendarDate();
                        mCalendarDate2.y = Integer.parseInt(orderList.get(i).year);
                        mCalendarDate2.m = Integer.parseInt(orderList.get(i).month) - 1;
                        mCalendarDate2.d = Integer.parseInt(orderList.get(i).day);
                        returnData.add(mCalendarDate2);

                    }else {
                        // A gap closes the current run: if any day in it equals the tapped day,
                        // that run is the answer and is returned at once.
                        for (int j = 0; j <returnData.size() ; j++) {
                            try {
                                returnDay_Date = TimeUtils.stringToDate(returnData.get(j).y+"-"+returnData.get(j).m+"-"+returnData.get(j).d, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (currentDay_Date.getTime()==returnDay_Date.getTime()){
                                return returnData;
                            }
                            // The run is never empty here, so the flag is set whenever no match
                            // returned, and the run is then dropped and restarted at the day after
                            // the gap. Example with days 3, 4, 6, 7 in that order: tapping 4
                            // returns [3, 4] at the gap; tapping 7 drops [3, 4] and returns [6, 7]
                            // at the end.
                            isDeleteData = true;

                        }
                        if (isDeleteData){
                            returnData.clear();
                            CalendarDate mCalendarDate2 = new CalendarDate();
                            mCalendarDate2.y = Integer.parseInt(orderList.get(i).year);
                            mCalendarDate2.m = Integer.parseInt(orderList.get(i).month) - 1;
                            mCalendarDate2.d = Integer.parseInt(orderList.get(i).day);
                            returnData.add(mCalendarDate2);
                        }

                    }
                    //更新日期，用于下次判断
                    nextM = m;
                }

            }
        }

        // Also reached with the last run when the tapped day sat in no earlier closed run.
        return returnData;
    }

    /**
     * Builds the CalendarDate results for rule type_id from this week's beans, reading the tapped
     * day, limit and selection from the static fields. Rules "0", "1", "2" and "4" set daySelect
     * on the days they keep; rule "3" sets continueSelect. Returns null only for an unknown code,
     * a limit outside the accepted range, or rule "4" with a null list.
     */
    private static List<CalendarDate> initSelectRuleData(List<CalendarDateBean> calendarDateBeanList, String type_id) {

        List<CalendarDate> mCalendarDates = new ArrayList<>();
        // With no rule, every available day of the week is kept.
        if ("0".equals(type_id)) {//无约束
            for (int i = 0; i < calendarDateBeanList.size(); i++) {
                CalendarDate mCalendarDate = new CalendarDate();
                mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                mCalendarDate.daySelect = true;
                mCalendarDates.add(mCalendarDate);
            }
            return mCalendarDates;
        } else if ("1".equals(type_id)) {//单数星期
            // The tapped day's week value from TimeUtils.getWeek picks the outcome; its text uses
            // m+1, while bean text uses the stored one-based month string as is.
            String week = TimeUtils.getWeek(CalendarUtils.converToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d));
            // If the tapped day's value is not 1, 3, 5 or 7, no bean is examined and an empty list
            // is returned. Otherwise each bean whose own value falls in that set is kept; getWeek
            // is evaluated up to four times per bean.
            if ("1".equals(week) || "3".equals(week) || "5".equals(week) || "7".equals(week)) {
                //当前日期为单数星期，点亮单数星期的日期
                for (int i = 0; i < calendarDateBeanList.size(); i++) {
                    CalendarDate mCalendarDate = new CalendarDate();
                    if ("1".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                            || "3".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                            || "5".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                            || "7".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))) {

                        mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                        mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                        mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                        mCalendarDate.daySelect = true;
                        mCalendarDates.add(mCalendarDate);
                    }

                }
            }
            return mCalendarDates;

        } else if ("2".equals(type_id)) {//双数星期

            String week = TimeUtils.getWeek(CalendarUtils.converToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d));
            // Same as the odd case with the set 2, 4 and 6: a tapped day outside it yields an
            // empty list.
            if ("2".equals(week) || "4".equals(week) || "6".equals(week)) {
                //当前日期为双数星期，点亮双数星期的日期
                for (int i = 0; i < calendarDateBeanList.size(); i++) {
                    CalendarDate mCalendarDate = new CalendarDate();
                    if ("2".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                            || "4".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                            || "6".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))) {

                        mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                        mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                        mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                        mCalendarDate.daySelect = true;
                        mCalendarDates.add(mCalendarDate);
                    }

                }
            }
            return mCalendarDates;

        } else if ("3".equals(type_id)) {//连续日期
            // An empty limit or "0" keeps every available day, flagged with daySelect rather than
            // continueSelect.
            if (TextUtils.isEmpty(consecutiveNum)||"0".equals(consecutiveNum)){
                //未限制连续天数，点亮全部日期
                for (int i = 0; i < calendarDateBeanList.size(); i++) {
                    CalendarDate mCalendarDate = new CalendarDate();
                    mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                    mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                    mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                    mCalendarDate.daySelect = true;
                    mCalendarDates.add(mCalendarDate);
                }
                return mCalendarDates;
            }else if ("1".equals(consecutiveNum)){
                //1，则只需要点亮当前点击的日期即可
                if (calendarDateBeanList != null && calendarDateBeanList.size()> 0) {
                    // With limit "1" only beans equal to the tapped day are kept, so the result is
                    // empty when the tapped day is not among this week's available days.
                    for (int i = 0; i < calendarDateBeanList.size(); i++) {
                        if (Integer.parseInt(calendarDateBeanList.get(i).year) == currentItemDate.y
                                && Integer.parseInt(calendarDateBeanList.get(i).month) - 1 == currentItemDate.m
                                && Integer.parseInt(calendarDateBeanList.get(i).day) == currentItemDate.d){
                            CalendarDate mCalendarDate = new CalendarDate();
                            mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                            mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                            mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                            mCalendarDate.daySelect = true;
                            mCalendarDates.add(mCalendarDate);
                        }
                    }
                    return mCalendarDates;
                } else {
                    return mCalendarDates;
                }
            }else if (!TextUtils.isEmpty(consecutiveNum)&& Integer.parseInt(consecutiveNum) > 1){
                if (Integer.parseInt(consecutiveNum) > 7) {
                    return null;
                }
                //标记已被选中的日期
                if (selectDate !=null && selectDate.size() > 0) {
                    // Marking isSelected changes only the beans built for this call in
                    // checkSelectWeek; the passes below skip marked days.
                    for (int j = 0; j < selectDate.size(); j++) {
                        for (int i = 0; i < calendarDateBeanList.size(); i++) {
                            if (selectDate.get(j).y==Integer.parseInt(calendarDateBeanList.get(i).year)
                                    &&selectDate.get(j).m==Integer.parseInt(calendarDateBeanList.get(i).month)-1
                                    &&selectDate.get(j).d == Integer.parseInt(calendarDateBeanList.get(i).day)) {

                                calendarDateBeanList.get(i).isSelected = true;
                            }

                        }
                    }

                }

                // nextM is the end of the growing run and starts at the tapped day.
                List<CalendarDateBean> orderList = CalendarUtils.invertOrderList(calendarDateBeanList);
                Date nextM = new Date();
                Date m = new Date();
                try {
                    nextM = TimeUtils.stringToDate(currentItemDate.y+"-"+(currentItemDate.m+1)+"-"+currentItemDate.d, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The tapped day is always the first entry and counts toward the limit, even when
                // it is not among the available beans.
                CalendarDate mCalendarDate = new CalendarDate();
                mCalendarDate.y = currentItemDate.y;
                mCalendarDate.m = currentItemDate.m;
                mCalendarDate.d = currentItemDate.d;
                mCalendarDate.continueSelect = true;
                mCalendarDates.add(mCalendarDate);
                if (orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        //当前日向前面添加
                        if(Integer.parseInt(orderList.get(i).year) == currentItemDate.y
                                && Integer.parseInt(orderList.get(i).month) - 1 == currentItemDate.m
                                && Integer.parseInt(orderList.get(i).day) == currentItemDate.d){
                            // First pass: from the tapped day's index toward the end of orderList,
                            // an entry is added only if it is one day from nextM, not already
                            // selected and the count is below the limit. nextM moves only when a
                            // day is added, so a selected neighbour is never stepped over.
                            for (int j = i+1; j < orderList.size(); j++) {
                                try {
                                    m = TimeUtils.stringToDate(orderList.get(j).year+"-"+Integer.valueOf(orderList.get(j).month)+"-"+orderList.get(j).day, "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (TimeUtils.getGapCount(nextM, m) == 1 || TimeUtils.getGapCount(nextM, m) == -1) {//日期相邻
                                    if (!orderList.get(j).isSelected
                                            && mCalendarDates.size()<Integer.parseInt(consecutiveNum)){
                                        //未被选中且未达到连续天数，加入选择
                                        CalendarDate mCalendarDate2 = new CalendarDate();
                                        mCalendarDate2.y = Integer.parseInt(orderList.get(j).year);
                                        mCalendarDate2.m = Integer.parseInt(orderList.get(j).month) - 1;
                                        mCalendarDate2.d = Integer.parseInt(orderList.get(j).day);
                                        mCalendarDate2.continueSelect = true;
                                        mCalendarDates.add(mCalendarDate2);
                                        try {
                                            nextM = TimeUtils.stringToDate(orderList.get(j).year+"-"+orderList.get(j).month+"-"+orderList.get(j).day, "yyyy-MM-dd");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                        }

                    }
                    // Resetting nextM makes the second pass measure adjacency from the tapped day
                    // again, not from the end of the first pass's run.
                    try {
                        nextM = TimeUtils.stringToDate(currentItemDate.y+"-"+(currentItemDate.m+1)+"-"+currentItemDate.d, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    for (int j = 0; j < orderList.size(); j++) {
                        //当前日向后面添加
                        if (Integer.parseInt(orderList.get(j).year) == currentItemDate.y
                                && Integer.parseInt(orderList.get(j).month) - 1 == currentItemDate.m
                                && Integer.parseInt(orderList.get(j).day) == currentItemDate.d
                                && mCalendarDates.size()<Integer.parseInt(consecutiveNum)) {
                            // Second pass walks toward the start of orderList under the same
                            // tests. Because the count guard is shared, the first pass fills the
                            // limit first. Example: limit 3 and a tapped day inside seven free
                            // days listed in sequence: the first pass adds its next two
                            // neighbours, the count reaches 3 and this pass adds nothing.
                            for (int k = j-1; k >=0 ; k--) {

                                try {
                                    m = TimeUtils.stringToDate(orderList.get(k).year+"-"+orderList.get(k).month+"-"+orderList.get(k).day, "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (TimeUtils.getGapCount(nextM, m) == 1 || TimeUtils.getGapCount(nextM, m) == -1) {//日期相邻
                                    if (!orderList.get(k).isSelected
                                            && mCalendarDates.size()<Integer.parseInt(consecutiveNum)){
                                        //未被选中且未达到连续天数，加入选择
                                        CalendarDate mCalendarDate2 = new CalendarDate();
                                        mCalendarDate2.y = Integer.parseInt(orderList.get(k).year);
                                        mCalendarDate2.m = Integer.parseInt(orderList.get(k).month) - 1;
                                        mCalendarDate2.d = Integer.parseInt(orderList.get(k).day);
                                        mCalendarDate2.continueSelect = true;
                                        mCalendarDates.add(mCalendarDate2);
                                        try {
                                            nextM = TimeUtils.stringToDate(orderList.get(k).year+"-"+Integer.valueOf(orderList.get(k).month)+"-"+orderList.get(k).day, "yyyy-MM-dd");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //选中的日期数小于连续天数时，判断当前日期能否与已选日期连续
                isClickToOtherContinue = false;
                // A run shorter than the limit is never returned as is: it becomes only the tapped
                // day when the flag is set, otherwise an empty list. Example: limit 4 with one
                // free neighbour gives a count of 2, so the run is replaced.
                if (mCalendarDates.size() < Integer.parseInt(consecutiveNum)) {
                    Date preNextM = new Date();
                    Date aimNextM = new Date();
                    try {
                        preNextM = TimeUtils.stringToDate(currentItemDate.y+"-"+(Integer.valueOf(currentItemDate.m)+1)+"-"+currentItemDate.d, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (selectDate != null && selectDate.size() > 0) {
                        for (int i = 0; i <selectDate.size() ; i++) {
                            try {
                                aimNextM = TimeUtils.stringToDate(selectDate.get(i).y+"-"+(selectDate.get(i).m+1)+"-"+selectDate.get(i).d, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The flag is set only when both tests hold for the same selected day.
                            if (TimeUtils.isSameDate(preNextM,aimNextM)){
                                if (TimeUtils.getGapCount(preNextM, aimNextM) == 1 || TimeUtils.getGapCount(preNextM, aimNextM) == -1) {
                                    isClickToOtherContinue = true;
                                }
                            }
                        }
                    }
                    if (isClickToOtherContinue) {
                        //能与已选日期连续则只保留当前日期，否则清空
                        mCalendarDates.clear();
                        CalendarDate mCalendarDate4 = new CalendarDate();
                        mCalendarDate4.y = currentItemDate.y;
                        mCalendarDate4.m = currentItemDate.m;
                        mCalendarDate4.d = currentItemDate.d;
                        mCalendarDate4.continueSelect = true;
                        mCalendarDates.add(mCalendarDate4);
                    }else {
                        mCalendarDates.clear();
                    }
                }
                // At this point the list holds exactly the limit, only the tapped day, or nothing.
                return mCalendarDates;

            }else {
                // Reached for limits below one that are not "0", such as a negative number.
                return null;
            }

        } else if ("4".equals(type_id)) {//特殊日期

            // Rule "4": exactly one available day is returned with daySelect. Otherwise a non-null
            // list goes to cutDateInfo, which keeps the days matching the tapped day's odd or even
            // week value; an empty list gives an empty result.
            if (calendarDateBeanList != null && calendarDateBeanList.size() == 1) {
                //1,一种类型的时间可能有多个星期的日期，这种情况只有一个，为选中日期。
                for (int i = 0; i < calendarDateBeanList.size(); i++) {
                    CalendarDate mCalendarDate = new CalendarDate();
                    mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                    mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                    mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                    mCalendarDate.daySelect = true;
                    mCalendarDates.add(mCalendarDate);
                }
                return mCalendarDates;
            } else {
                if (calendarDateBeanList != null) {
                    mCalendarDates.addAll(cutDateInfo(currentItemDate,calendarDateBeanList));
                    return mCalendarDates;
                }
            }

        }
        // Reached for an unknown code, or for rule "4" with a null bean list.
        return null;
    }

    /**
     * Keeps the beans whose TimeUtils.getWeek value falls in the same set as the tapped day's: 1,
     * 3, 5 and 7, or 2, 4 and 6. A tapped value in neither set keeps nothing and returns an empty
     * list.
     */
    private static List<CalendarDate> cutDateInfo(CalendarDate currentItemDate, List<CalendarDateBean> calendarDateBeanList) {

        List<CalendarDate> mList = new ArrayList<>();
        // The currentItemDate parameter shadows the static field of the same name; its month is
        // zero-based, hence the +1.
        String week3 = TimeUtils.getWeek(CalendarUtils.converToDate(currentItemDate.y+ "-"
                + (currentItemDate.m + 1) + "-"
                + currentItemDate.d));
        for (int i = 0; i < calendarDateBeanList.size(); i++) {
            // A new CalendarDate is created for every bean but added only when the bean matches
            // the set.
            CalendarDate mCalendarDate = new CalendarDate();
            if ("1".equals(week3) || "3".equals(week3) || "5".equals(week3) || "7".equals(week3)) {
                //当前日期为单数星期，保留单数星期的日期
                if ("1".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                        || "3".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                        || "5".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                        || "7".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))) {
                    mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                    mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                    mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                    mCalendarDate.daySelect = true;
                    mList.add(mCalendarDate);

                }

            } else if ("2".equals(week3) || "4".equals(week3) || "6".equals(week3)) {
                //当前日期为双数星期，保留双数星期的日期
                if ("2".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                        || "4".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))
                        || "6".equals(TimeUtils.getWeek(CalendarUtils.converToDate(calendarDateBeanList.get(i).year + "-" + calendarDateBeanList.get(i).month + "-" + calendarDateBeanList.get(i).day)))) {
                    mCalendarDate.y = Integer.parseInt(calendarDateBeanList.get(i).year);
                    mCalendarDate.m = Integer.parseInt(calendarDateBeanList.get(i).month) - 1;
                    mCalendarDate.d = Integer.parseInt(calendarDateBeanList.get(i).day);
                    mCalendarDate.daySelect = true;
                    mList.add(mCalendarDate);
                }

            }
        }
        // Never null; the caller adds the whole list to its own result.
        return mList;
    }


}
