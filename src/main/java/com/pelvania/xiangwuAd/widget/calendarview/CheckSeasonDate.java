/*
 * Works out which issue dates in one calendar quarter can be marked for a tapped day, and which
 * run of already selected dates a tap falls in. checkSelectSeason stores the tapped date, the
 * spacing rule and the current selection in static fields. It then builds the quarter's date
 * range, keeps the issue days of that year that fall inside it, and passes them through
 * filterMonthRules to initSelectRuleData, where ruleType chooses the rule. initSelectRuleData
 * reads those static fields, so its results only hold for the checkSelectSeason call that set
 * them. getDeleteData runs on its own and returns a run of day-adjacent selected dates.
 * CalendarDate months are 0-based ints and CalendarDateBean months are 1-based strings, so each
 * conversion adds or subtracts one.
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
 * All members are static; the fields below carry values from checkSelectSeason into
 * initSelectRuleData, and each call overwrites them.
 */
public class CheckSeasonDate {
    
    /**
     * Tapped date, read by rules 1, 2 and 3; like every CalendarDate here its m is 0-based.
     */
    private static CalendarDate currentItemDate;
    /**
     * Day count of the tapped date's quarter, e.g. 92 for July to September; rule 3 returns null
     * when the requested run length exceeds it.
     */
    private static int currentDaysOfSeason;
    /**
     * Raw spaceRules string. Rule 3 treats null, empty or "0" as no limit, "1" as the tapped day
     * alone and a larger number as the run length; other non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    private static String consecutiveNum;
    /**
     * Set by rule 3 when the tapped day is one day from a selected date in the same quarter; reset
     * to false before each such check.
     */
    private static boolean isClickToOtherContinue;
    /**
     * Dates already selected; rule 3 never adds them to a run, and uses them to decide whether a
     * short run is kept.
     */
    private static List<CalendarDate> selectDate;

    /**
     * Returns null when calendarDate.m is outside 0..11 or ruleType is not "0" to "4", otherwise
     * the chosen rule's list. mAllIssue must not be null, but a null or empty yearList just gives
     * no candidates.
     */
    public static List<CalendarDate> checkSelectSeason(String spaceRules, CalendarDate currentDate, SelectDateList mAllIssue, String ruleType, CalendarDate calendarDate, List<CalendarDate> data) {
        // These assignments must come before filterMonthRules, because initSelectRuleData reads
        // them instead of taking them as parameters.
        currentItemDate = currentDate;
        consecutiveNum = spaceRules;
        selectDate = data;
        List<CalendarDateBean> calendarBeans = new ArrayList<>();
        List<CalendarDateBean> rulesList = new ArrayList<>();
        // Kept as a string so it can be matched against the year strings of the issue data; only
        // issues of this exact year are used.
        String currentYear = calendarDate.y + "";
        //获取哪一天是今天
        int today = calendarDate.d;
        //获取当月的天数
        int month_days = getSeasonOfDay(calendarDate.y, calendarDate.m + 1);
        //获取当前季度的总天数
        //春季
        if (calendarDate.m + 1 >= 1 && calendarDate.m + 1 <= 3) {
            // m is 0-based, so m + 1 is the calendar month; e.g. m = 1 in 2024 lands here and
            // gives 31 + 29 + 31 = 91.
            currentDaysOfSeason = getSeasonOfDay(calendarDate.y, 1) + getSeasonOfDay(calendarDate.y, 2) + getSeasonOfDay(calendarDate.y, 3);
        } else if (calendarDate.m + 1 >= 4 && calendarDate.m + 1 <= 6) {
            //夏季
            currentDaysOfSeason = getSeasonOfDay(calendarDate.y, 4) + getSeasonOfDay(calendarDate.y, 5) + getSeasonOfDay(calendarDate.y, 6);
        } else if (calendarDate.m + 1 >= 7 && calendarDate.m + 1 <= 9) {
            //秋季
            currentDaysOfSeason = getSeasonOfDay(calendarDate.y, 7) + getSeasonOfDay(calendarDate.y, 8) + getSeasonOfDay(calendarDate.y, 9);
        } else if (calendarDate.m + 1 >= 10 && calendarDate.m + 1 <= 12) {
            //冬季
            currentDaysOfSeason = getSeasonOfDay(calendarDate.y, 10) + getSeasonOfDay(calendarDate.y, 11) + getSeasonOfDay(calendarDate.y, 12);
        } else {
            // Only an m outside 0..11 gets here, and the method then returns null before any rule
            // runs.
            return null;
        }
        // The two counts span the quarter around the tapped day: for 10 February 2024,
        // getLeftDay(…, 9) gives 31 + 9 = 40 days before it and getRightDay(…, 29 - 10 = 19) gives
        // 19 + 31 = 50 days after it, so 40 + 1 + 50 = 91 days.
        List<String> dateList = CalendarUtils.getDateList(getLeftDay(calendarDate, today - 1), getRightDay(calendarDate, month_days - today), calendarDate);

        //拿到所有的期刊统计的数据，默认直接加入到集合当中
        calendarBeans.clear();
        // Flattens the year, month and day nesting into one bean per issue day, copying the
        // strings exactly as given.
        if (mAllIssue.yearList != null && mAllIssue.yearList.size() > 0) {
            for (int i = 0; i < mAllIssue.yearList.size(); i++) {
                // Years are compared as strings, so "2024" matches but a value with spaces or
                // padding would not.
                if (currentYear.equals(mAllIssue.yearList.get(i).year)) {
                    String year = mAllIssue.yearList.get(i).year;
                    // For a matching year, monthList and each dayList are read without null
                    // checks.
                    for (int j = 0; j < mAllIssue.yearList.get(i).monthList.size(); j++) {
                        String month = mAllIssue.yearList.get(i).monthList.get(j).month;
                        for (int k = 0; k < mAllIssue.yearList.get(i).monthList.get(j).dayList.size(); k++) {
                            String day = mAllIssue.yearList.get(i).monthList.get(j).dayList.get(k).day;
                            CalendarDateBean bean = new CalendarDateBean();
                            bean.year = year;
                            bean.month = month;
                            bean.day = day;
                            calendarBeans.add(bean);
                        }
                    }
                }
            }
        }

        //获取一个月的剩余的有效期的时间
        rulesList.clear();
        if (calendarBeans.size() > 0) {
            for (int i = 0; i < calendarBeans.size(); i++) {
                // A zero-padded yyyy-MM-dd string is built so it can be matched with String.equals
                // against dateList; e.g. month "3", day "7" of "2024" becomes "2024-03-07". Month
                // and day must be unpadded numbers: "03" would become "003" and match nothing, and
                // non-digits throw NumberFormatException.
                String day = "";
                //这个地方需要处理格式的问题，数据格式可能是：yyyy-m-d
                if (Integer.parseInt(calendarBeans.get(i).month) < 10 && Integer.parseInt(calendarBeans.get(i).day) < 10) {
                    day = calendarBeans.get(i).year + "-0" + calendarBeans.get(i).month + "-0" + calendarBeans.get(i).day;
                } else if (Integer.parseInt(calendarBeans.get(i).month) < 10 && Integer.parseInt(calendarBeans.get(i).day) >= 10) {
                    day = calendarBeans.get(i).year + "-0" + calendarBeans.get(i).month + "-" + calendarBeans.get(i).day;
                } else if (Integer.parseInt(calendarBeans.get(i).month) >= 10 && Integer.parseInt(calendarBeans.get(i).day) < 10) {
                    day = calendarBeans.get(i).year + "-" + calendarBeans.get(i).month + "-0" + calendarBeans.get(i).day;
                } else {
                    day = calendarBeans.get(i).year + "-" + calendarBeans.get(i).month + "-" + calendarBeans.get(i).day;
                }

                // A bean is copied into rulesList once for each equal dateList entry, so only days
                // inside the quarter range survive; repeated entries in either list give repeated
                // beans.
                for (int j = 0; j < dateList.size(); j++) {
                    if (day.equals(dateList.get(j))) {
                        CalendarDateBean bean = new CalendarDateBean();
                        bean.year = calendarBeans.get(i).year;
                        bean.month = calendarBeans.get(i).month;
                        bean.day = calendarBeans.get(i).day;
                        rulesList.add(bean);
                    }
                }
            }
        }

        // rulesList holds the year's issue days inside the quarter, with months still as 1-based
        // strings.
        return filterMonthRules(rulesList, ruleType);
    }

    /**
     * Each recognised ruleType goes to initSelectRuleData with the same arguments; anything else,
     * including null, falls through to null.
     */
    private static List<CalendarDate> filterMonthRules(List<CalendarDateBean> rulesList, String ruleType) {
        //根据不同的规则进行数据的处理（奇偶日期）
        if ("0".equals(ruleType)) {
            //每一期都是有效的
            return initSelectRuleData(rulesList, ruleType);
        } else if ("1".equals(ruleType)) {
            return initSelectRuleData(rulesList, ruleType);
        } else if ("2".equals(ruleType)) {
            return initSelectRuleData(rulesList, ruleType);
        } else if ("3".equals(ruleType)) {
            return initSelectRuleData(rulesList, ruleType);
        } else if ("4".equals(ruleType)) {
            return initSelectRuleData(rulesList, ruleType);
        }

        return null;
    }

    /**
     * 根据规则之四获取已选中日期的范围
     */
    public static List<CalendarDate> getDeleteData(CalendarDate currentDate, List<CalendarDate> deleteData) {
        // The result is one run of day-adjacent dates; it stays empty when deleteData is null,
        // empty, or has no date in the tapped quarter.
        List<CalendarDate> calendarDeleteItemDates = new ArrayList<>();
        List<CalendarDateBean> rulesList = new ArrayList<>();
        List<CalendarDateBean> checkBeans = new ArrayList<>();
        if (deleteData != null && deleteData.size() > 0) {
            //将选中的日期转化成规则四的结构
            for (int i = 0; i < deleteData.size(); i++) {
                // Only the quarter number is compared, not the year, so a selected date in the
                // same quarter of another year is also included.
                if (getCurrentSeason(currentDate) == getCurrentSeason(deleteData.get(i))) {
                    CalendarDateBean bean = new CalendarDateBean();
                    bean.year = deleteData.get(i).y + "";
                    bean.month = (deleteData.get(i).m + 1) + "";
                    bean.day = deleteData.get(i).d + "";
                    rulesList.add(bean);
                }
            }

            //升序处理
            checkBeans = CalendarUtils.invertOrderList(rulesList);
            //先确定点击的日期是第几个
            Date currentSelectDate = new Date();
            // Placeholders set to the current time; a ParseException below is only printed, so the
            // variable keeps its previous value.
            Date nextDate = new Date();
            Date compareDate = new Date();
            Date compareDate2 = new Date();
            try {
                // Built from the 0-based m without adding one, the same way compareDate is built
                // from the run below, so the two are matched on the same basis.
                compareDate2 = TimeUtils.stringToDate(currentDate.y + "-" + currentDate.m + "-" + currentDate.d, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The first bean opens the first run. Each later bean either extends the run, when it
            // is exactly one day from the previous bean, or ends it.
            if (checkBeans != null && checkBeans.size() > 0) {
                try {
                    //并且是第一个
                    currentSelectDate = TimeUtils.stringToDate(checkBeans.get(0).year + "-" + Integer.valueOf(checkBeans.get(0).month) + "-" + checkBeans.get(0).day, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CalendarDate data = new CalendarDate();
                data.y = Integer.parseInt(checkBeans.get(0).year);
                // Bean months are 1-based strings, so one is subtracted to get CalendarDate's
                // 0-based m.
                data.m = Integer.parseInt(checkBeans.get(0).month) - 1;
                data.d = Integer.parseInt(checkBeans.get(0).day);
                calendarDeleteItemDates.add(data);

                for (int i = 1; i < checkBeans.size(); i++) {
                    try {
                        nextDate = TimeUtils.stringToDate(checkBeans.get(i).year + "-" + Integer.valueOf(checkBeans.get(i).month) + "-" + checkBeans.get(i).day, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Both 1 and -1 are accepted, so the step counts as adjacent whichever order
                    // getGapCount measures the two dates in.
                    if (TimeUtils.getGapCount(currentSelectDate, nextDate) == 1 || TimeUtils.getGapCount(currentSelectDate, nextDate) == -1) {
                        data = new CalendarDate();
                        data.y = Integer.parseInt(checkBeans.get(i).year);
                        data.m = Integer.parseInt(checkBeans.get(i).month) - 1;
                        data.d = Integer.parseInt(checkBeans.get(i).day);
                        calendarDeleteItemDates.add(data);
                    } else {
                        //判断下中间的时间点是不是点击过的日期（拿已选择的集合做对比）
                        boolean runStarted = false;
                        // The finished run is scanned. If it holds the tapped date, that run is
                        // returned at once; e.g. with 1, 2, 3, 5 and 6 March selected and 2 March
                        // tapped, the gap before 5 March returns 1 to 3 March.
                        for (int j = 0; j < calendarDeleteItemDates.size(); j++) {
                            try {
                                compareDate = TimeUtils.stringToDate(calendarDeleteItemDates.get(j).y + "-" + calendarDeleteItemDates.get(j).m + "-" + calendarDeleteItemDates.get(j).d, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            //equals的时候，就提示可以删除，只需要当前这一天
                            if (compareDate2.getTime() == compareDate.getTime()) {
                                return calendarDeleteItemDates;
                            }
                            runStarted = true;
                        }


                        // runStarted is true whenever the run was not empty. A gap therefore discards the
                        // finished run and starts a new one at this date.
                        if (runStarted) {
                            // A new run starts at the bean after the gap. With 6 March tapped in
                            // the example above, 1 to 3 March are dropped here and the run becomes
                            // 5 then 6 March.
                            calendarDeleteItemDates.clear();
                            data = new CalendarDate();
                            data.y = Integer.parseInt(checkBeans.get(i).year);
                            data.m = Integer.parseInt(checkBeans.get(i).month) - 1;
                            data.d = Integer.parseInt(checkBeans.get(i).day);
                            calendarDeleteItemDates.add(data);
                        }
                    }
                    // Moves the reference forward so the next bean is compared with this one, not
                    // with the start of the run.
                    currentSelectDate = nextDate;
                }
            }
        }
        // Reached when no run closed by a gap held the tapped date; the last run is returned,
        // whether or not it holds that date.
        return calendarDeleteItemDates;
    }

    /**
     * 获取当前日期属于第几个季度
     */
    private static int getCurrentSeason(CalendarDate currentDate) {
        // Maps the 0-based m to quarter 1 to 4, e.g. m = 4 (May) gives 2; an m outside 0..11 gives
        // 0.
        if ((currentDate.m + 1) == 1 || (currentDate.m + 1) == 2 || (currentDate.m + 1) == 3) {
            //1,2,3月是一季度
            return 1;
        } else if ((currentDate.m + 1) == 4 || (currentDate.m + 1) == 5 || (currentDate.m + 1) == 6) {
            //4，5，6月是二季度
            return 2;
        } else if ((currentDate.m + 1) == 7 || (currentDate.m + 1) == 8 || (currentDate.m + 1) == 9) {
            //7，8，9月是三季度
            return 3;
        } else if ((currentDate.m + 1) == 10 || (currentDate.m + 1) == 11 || (currentDate.m + 1) == 12) {
            //10，11，12月是四季度
            return 4;
        }
        return 0;
    }

    /**
     * 获取当前季度的总天数,需要获取当前季度的第一天为一号
     *
     * @return 当前季度一号至今的距离天数
     */
    private static int getLeftDay(CalendarDate currentDate, int today) {
        // Adds the full lengths of the quarter's earlier months to the given count. Called with
        // day - 1, it gives the number of quarter days before the tapped date, e.g. 10 May gives
        // 30 + 9 = 39. An m outside 0..11 gives 0.
        if ((currentDate.m + 1) == 1) {
            return today;
        } else if ((currentDate.m + 1) == 2) {
            return getSeasonOfDay(currentDate.y, 1) + today;
        } else if ((currentDate.m + 1) == 3) {
            return getSeasonOfDay(currentDate.y, 1) + getSeasonOfDay(currentDate.y, 2) + today;
        } else if ((currentDate.m + 1) == 4) {
            return today;
        } else if ((currentDate.m + 1) == 5) {
            return getSeasonOfDay(currentDate.y, 4) + today;
        } else if ((currentDate.m + 1) == 6) {
            return getSeasonOfDay(currentDate.y, 4) + getSeasonOfDay(currentDate.y, 5) + today;
        } else if ((currentDate.m + 1) == 7) {
            return today;
        } else if ((currentDate.m + 1) == 8) {
            return getSeasonOfDay(currentDate.y, 7) + today;
        } else if ((currentDate.m + 1) == 9) {
            return getSeasonOfDay(currentDate.y, 7) + getSeasonOfDay(currentDate.y, 8) + today;
        } else if ((currentDate.m + 1) == 10) {
            return today;
        } else if ((currentDate.m + 1) == 11) {
            return getSeasonOfDay(currentDate.y, 10) + today;
        } else if ((currentDate.m + 1) == 12) {
            return getSeasonOfDay(currentDate.y, 10) + getSeasonOfDay(currentDate.y, 11) + today;
        }

        return 0;
    }


    //获取当前季度的总天数,需要获取当前季度的最后一天
    private static int getRightDay(CalendarDate currentDate, int today) {
        // Here today means the days left in the current month. The lengths of the quarter's later
        // months are added to it, e.g. 10 April passes 30 - 10 = 20 and gets 20 + 31 + 30 = 81.
        if ((currentDate.m + 1) == 1) {
            return today + getSeasonOfDay(currentDate.y, 2) + getSeasonOfDay(currentDate.y, 3);
        } else if ((currentDate.m + 1) == 2) {
            return today + getSeasonOfDay(currentDate.y, 3);
        } else if ((currentDate.m + 1) == 3) {
            return today;
        } else if ((currentDate.m + 1) == 4) {
            return today + getSeasonOfDay(currentDate.y, 5) + getSeasonOfDay(currentDate.y, 6);
        } else if ((currentDate.m + 1) == 5) {
            return today + getSeasonOfDay(currentDate.y, 6);
        } else if ((currentDate.m + 1) == 6) {
            return today;
        } else if ((currentDate.m + 1) == 7) {
            return today + getSeasonOfDay(currentDate.y, 8) + getSeasonOfDay(currentDate.y, 9);
        } else if ((currentDate.m + 1) == 8) {
            return today + getSeasonOfDay(currentDate.y, 9);
        } else if ((currentDate.m + 1) == 9) {
            return today;
        } else if ((currentDate.m + 1) == 10) {
            return today + getSeasonOfDay(currentDate.y, 11) + getSeasonOfDay(currentDate.y, 12);
        } else if ((currentDate.m + 1) == 11) {
            return today + getSeasonOfDay(currentDate.y, 12);
        } else if ((currentDate.m + 1) == 12) {
            return today;
        }

        return 0;
    }

    //算某个月的天数
    private static int getSeasonOfDay(int year, int month) {
        // Takes a 1-based month; any month outside 1..12 matches no case and gives 0.
        int days = 0;
        //判断闰年和平年
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // Gregorian rule: 2024 and 2000 are leap years and 1900 is not, so February has 29, 29 and
        // 28 days.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = 28;
                if (leapYear) {
                    days = 29;
                }
                break;
        }
        return days;
    }

    /**
     * Turns candidate beans into CalendarDate values with 0-based months and daySelect or
     * continueSelect set. It reads the static fields set by checkSelectSeason. It returns null for
     * an unknown ruleType, and under rule 3 for a negative consecutiveNum or a run longer than the
     * quarter.
     */
    private static List<CalendarDate> initSelectRuleData(List<CalendarDateBean> rulesList, String ruleType) {
        List<CalendarDate> results = new ArrayList<>();
        if ("0".equals(ruleType)) {
            //每一期都是可以选择的
            for (int i = 0; i < rulesList.size(); i++) {
                CalendarDate data = new CalendarDate();
                data.y = Integer.parseInt(rulesList.get(i).year);
                data.m = Integer.parseInt(rulesList.get(i).month) - 1;
                data.d = Integer.parseInt(rulesList.get(i).day);
                // Every candidate is marked selectable with no further test.
                data.daySelect = true;
                results.add(data);
            }
            return results;
        } else if ("1".equals(ruleType)) {
            //如果点击的这一天是奇数的话，代表单号
            if (StringUtils.isOdd(currentItemDate.d)) {
                // Nothing is added when the tapped day fails isOdd, so rule 1 then returns an
                // empty list, not null.
                for (int i = 0; i < rulesList.size(); i++) {
                    if (StringUtils.isOdd(Integer.parseInt(rulesList.get(i).day))) {
                        CalendarDate data = new CalendarDate();
                        data.y = Integer.parseInt(rulesList.get(i).year);
                        data.m = Integer.parseInt(rulesList.get(i).month) - 1;
                        data.d = Integer.parseInt(rulesList.get(i).day);
                        data.daySelect = true;
                        results.add(data);
                    }
                }
            }
            return results;
        } else if ("2".equals(ruleType)) {
            //如果点击的这一天是偶数的话，代表双号
            if (!StringUtils.isOdd(currentItemDate.d)) {
                // Mirror of rule 1: candidates are added only when neither the tapped day nor the
                // candidate day passes isOdd; otherwise the list is empty.
                for (int i = 0; i < rulesList.size(); i++) {
                    if (!StringUtils.isOdd(Integer.parseInt(rulesList.get(i).day))) {
                        CalendarDate data = new CalendarDate();
                        data.y = Integer.parseInt(rulesList.get(i).year);
                        data.m = Integer.parseInt(rulesList.get(i).month) - 1;
                        data.d = Integer.parseInt(rulesList.get(i).day);
                        data.daySelect = true;
                        results.add(data);
                    }
                }
            }
            return results;
        } else if ("3".equals(ruleType)) {
            // No run length means every candidate is selectable, as under rule 0.
            if (TextUtils.isEmpty(consecutiveNum) || "0".equals(consecutiveNum)) {
                //每一期都是可以选择的
                for (int i = 0; i < rulesList.size(); i++) {
                    CalendarDate data = new CalendarDate();
                    data.y = Integer.parseInt(rulesList.get(i).year);
                    data.m = Integer.parseInt(rulesList.get(i).month) - 1;
                    data.d = Integer.parseInt(rulesList.get(i).day);
                    data.daySelect = true;
                    results.add(data);
                }
                return results;
            }
            if ("1".equals(consecutiveNum)) {
                if (rulesList != null && rulesList.size() > 0) {
                    // Only the bean matching the tapped year, month and day is kept, so the result
                    // is empty when the tapped date is not an issue day in the quarter.
                    for (int i = 0; i < rulesList.size(); i++) {
                        //只显示当前可以选择的这一天，多的日子都不显示
                        if (Integer.parseInt(rulesList.get(i).year) == currentItemDate.y && Integer.parseInt(rulesList.get(i).month) - 1 == currentItemDate.m && Integer.parseInt(rulesList.get(i).day) == currentItemDate.d) {
                            CalendarDate data = new CalendarDate();
                            data.y = Integer.parseInt(rulesList.get(i).year);
                            data.m = Integer.parseInt(rulesList.get(i).month) - 1;
                            data.d = Integer.parseInt(rulesList.get(i).day);
                            data.daySelect = true;
                            results.add(data);
                        }
                    }
                }
                return results;
            } else if (!TextUtils.isEmpty(consecutiveNum) && Integer.parseInt(consecutiveNum) > 1) {
                //连续日期：
                if (Integer.parseInt(consecutiveNum) > currentDaysOfSeason) {
                    // A run longer than the quarter, e.g. 100 against 91 days, gives null rather
                    // than an empty list.
                    return null;
                }
                //1.确定点击的日期是第几个
                //2.查找比当前日期小的日期，并且也是需要连续时间段，添加进集合

                //需要获取也有哪些已选择的日期是需要判断在内的,先将有可能是需要判断在内的已选择日期过滤出来
                if (selectDate != null && selectDate.size() > 0) {
                    // Marks already selected candidates on the rulesList beans themselves, so
                    // neither walk below adds them.
                    for (int i = 0; i < selectDate.size(); i++) {
                        for (int j = 0; j < rulesList.size(); j++) {
                            if (selectDate.get(i).y == Integer.parseInt(rulesList.get(j).year) &&
                                    selectDate.get(i).m == Integer.parseInt(rulesList.get(j).month) - 1 &&
                                    selectDate.get(i).d == Integer.parseInt(rulesList.get(j).day))
                                //说明可以放入计算当中,ruleType;//0是每一期可选  1是单号，2是双号 3是连续   4是间隔
                                rulesList.get(j).isSelected = true;
                        }
                    }
                }
                // Both walks compare each bean only with the last date added, so they depend on
                // checkBeans being in date order.
                List<CalendarDateBean> checkBeans = CalendarUtils.invertOrderList(rulesList);
                //根据现在的规则而言，上一期也肯定是它的值，所以包含进了集合当中
                Date currentSelectDate = new Date();
                Date nextDate = new Date();
                try {
                    // The tapped date is parsed with m + 1, on the same 1-based basis as the bean
                    // strings.
                    currentSelectDate = TimeUtils.stringToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CalendarDate data = new CalendarDate();
                data.y = currentItemDate.y;
                data.m = currentItemDate.m;
                data.d = currentItemDate.d;
                data.continueSelect = true;
                // The tapped date is always the first result, even when it is not among the
                // candidates.
                results.add(data);
                //目前就是2，需要在这个基础上，再看向后走是不是连续
                if (checkBeans.size() > 0) {
                    //获取的是当前日期位于集合中的下标，依此继续向后判断是否连续
                    //需要确定当前的日期相差几天则属于不连续
                    for (int i = 0; i < checkBeans.size(); i++) {

                        // Forward walk from the tapped date's position. A later bean is added when
                        // it is one day after the last added date and not already selected, while
                        // results are fewer than consecutiveNum; e.g. length 3, tapped 10 March,
                        // free 11 and 12 March gives 10, 11, 12.
                        if (Integer.parseInt(checkBeans.get(i).year) == currentItemDate.y && Integer.parseInt(checkBeans.get(i).month) - 1 == currentItemDate.m && Integer.parseInt(checkBeans.get(i).day) == currentItemDate.d) {
                            for (int j = i + 1; j < checkBeans.size(); j++) {
                                try {
                                    nextDate = TimeUtils.stringToDate(checkBeans.get(j).year + "-" + Integer.valueOf(checkBeans.get(j).month) + "-" + checkBeans.get(j).day, "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The loop does not stop at a gap or a selected bean, but after
                                // one no later bean is a day from the last added date, so the run
                                // cannot grow further.
                                if ((TimeUtils.getGapCount(currentSelectDate, nextDate) == 1 || TimeUtils.getGapCount(currentSelectDate, nextDate) == -1) && !checkBeans.get(j).isSelected && results.size() < Integer.parseInt(consecutiveNum)) {
                                    //判断第i天和第i+？天相差是不是1天，这就被视为是连续的
                                    data = new CalendarDate();
                                    data.y = Integer.parseInt(checkBeans.get(j).year);
                                    data.m = Integer.parseInt(checkBeans.get(j).month) - 1;
                                    data.d = Integer.parseInt(checkBeans.get(j).day);
                                    data.continueSelect = true;
                                    results.add(data);
                                    try {
                                        currentSelectDate = TimeUtils.stringToDate(checkBeans.get(j).year + "-" + checkBeans.get(j).month + "-" + checkBeans.get(j).day, "yyyy-MM-dd");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    try {
                        // Resets the reference to the tapped date so the backward walk measures
                        // from it, not from the end of the forward run.
                        currentSelectDate = TimeUtils.stringToDate(currentItemDate.y + "-" + (currentItemDate.m + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    for (int i = 0; i < checkBeans.size(); i++) {
                        if (Integer.parseInt(checkBeans.get(i).year) == currentItemDate.y && Integer.parseInt(checkBeans.get(i).month) - 1 == currentItemDate.m && Integer.parseInt(checkBeans.get(i).day) == currentItemDate.d && results.size() < Integer.parseInt(consecutiveNum)) {
                            // Backward walk from the tapped date's position, adding earlier
                            // adjacent beans that are not selected while the limit allows; e.g.
                            // length 3, tapped 10 March, with only 9 and 11 March free, gives 10,
                            // 11, 9 in that order.
                            for (int j = i - 1; j >= 0; j--) {
                                try {
                                    nextDate = TimeUtils.stringToDate(checkBeans.get(j).year + "-" + checkBeans.get(j).month + "-" + checkBeans.get(j).day, "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if ((TimeUtils.getGapCount(currentSelectDate, nextDate) == 1 || TimeUtils.getGapCount(currentSelectDate, nextDate) == -1) && !checkBeans.get(j).isSelected && results.size() < Integer.parseInt(consecutiveNum)) {
                                    //判断第i天和第i-？天相差是不是1天，这就被视为是连续的
                                    data = new CalendarDate();
                                    data.y = Integer.parseInt(checkBeans.get(j).year);
                                    data.m = Integer.parseInt(checkBeans.get(j).month) - 1;
                                    data.d = Integer.parseInt(checkBeans.get(j).day);
                                    data.continueSelect = true;
                                    results.add(data);
                                    try {
                                        currentSelectDate = TimeUtils.stringToDate(checkBeans.get(j).year + "-" + Integer.valueOf(checkBeans.get(j).month) + "-" + checkBeans.get(j).day, "yyyy-MM-dd");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // If the walks fall short of consecutiveNum, the partial run is dropped. The
                // tapped date is kept alone only when it is one day from an already selected date
                // in the same quarter; otherwise the result is empty.
                isClickToOtherContinue = false;
                //判断结果的数量是否和选中连续日期的数量一致，如果不一致，需要判断点击的日期是否跟以选择的日期是同一个连续日期
                if (results.size() < Integer.parseInt(consecutiveNum)) {
                    Date currentDate = new Date();
                    nextDate = new Date();
                    try {
                        currentDate = TimeUtils.stringToDate(currentItemDate.y + "-" + (Integer.valueOf(currentItemDate.m) + 1) + "-" + currentItemDate.d, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (selectDate != null && selectDate.size() > 0) {
                        for (int i = 0; i < selectDate.size(); i++) {
                            try {
                                nextDate = TimeUtils.stringToDate(selectDate.get(i).y + "-" + (selectDate.get(i).m + 1) + "-" + selectDate.get(i).d, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Quarters are compared through 1-based months only; the year is not
                            // checked.
                            if (getCurrentSeason2((currentItemDate.m + 1)) == getCurrentSeason2((selectDate.get(i).m + 1))) {
                                //已选日期是同一个季度
                                if ((TimeUtils.getGapCount(currentDate, nextDate) == 1 || TimeUtils.getGapCount(currentDate, nextDate) == -1)) {
                                    isClickToOtherContinue = true;
                                }
                            }
                        }
                    }
                    // E.g. length 3, tapped 10 March, 11 March free and 9 March already selected:
                    // the walks give 10 and 11, and because 9 March is adjacent the result becomes
                    // 10 March alone.
                    if (isClickToOtherContinue) {
                        results.clear();
                        data = new CalendarDate();
                        data.y = currentItemDate.y;
                        data.m = currentItemDate.m;
                        data.d = currentItemDate.d;
                        data.continueSelect = true;
                        results.add(data);
                    } else {
                        results.clear();
                    }
                }
                return results;
            }
        } else if ("4".equals(ruleType)) {
            //间隔日期超过1天才可以
            //1 判断当前的这一期有多少天是在当前季度内有效的
            results.addAll(CalendarUtils.cutDateInfo(currentItemDate, rulesList));
            // Rule 4 returns whatever CalendarUtils.cutDateInfo builds from the tapped date and
            // the candidates, copied into a new list.
            return results;
        }

        // Reached for an unknown ruleType, and by rule 3 when consecutiveNum is negative.
        return null;
    }

    /**
     * Same quarter mapping as getCurrentSeason, but it takes a 1-based month, e.g. 11 gives 4;
     * values outside 1..12 give 0.
     */
    private static int getCurrentSeason2(int i) {
        //判断是几季度
        if (i == 1 || i == 2 || i == 3) {
            //1,2,3月是一季度
            return 1;
        } else if (i == 4 || i == 5 || i == 6) {
            //4，5，6月是二季度
            return 2;
        } else if (i == 7 || i == 8 || i == 9) {
            //7，8，9月是三季度
            return 3;
        } else if (i == 10 || i == 11 || i == 12) {
            //10，11，12月是四季度
            return 4;
        }
        return 0;
    }


}
