/*
 * Keeps a multi-date selection for a calendar view and changes it as the user presses or drags
 * across dates. onMoveClickListener receives each touched date, fixes add or delete mode once per
 * press, and routes to addDd1 or deleteDd1. Those methods either toggle the single date or, when
 * the rule fields stored by setCurrentDate are present, ask CheckDayDate, CheckWeekDate,
 * CheckMonthDate, CheckSeasonDate or CheckYearDate for a group of dates and add or remove that
 * group together. The selection list is shared by reference with each drawn block through
 * customDrawBlock, and changes are reported through CalendarTimeSelListener together with a
 * running counter.
 */
package com.pelvania.xiangwuAd.widget.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.pelvania.xiangwuAd.bean.SelectDateList;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LCalendarView extends BaseCalendarView {

    /**
     * The live selection: the same list object is assigned to every block in customDrawBlock,
     * returned by getSelectedDate and passed to the listener, so changes here show up on the next
     * redraw without copying.
     */
    ArrayList<CalendarDate> selectDd1s = new ArrayList<>();
    /**
     * Rule inputs passed unchanged to the Check*Date helpers; broadcastRuleType and
     * minimumSaleRange both null means the plain one-date toggle mode in addDd1 and deleteDd1.
     */
    private SelectDateList enableBean;
    private String consecutiveNum;
    private String broadcastRuleType;
    /**
     * Caller-supplied list handed to the helpers as context for group checks; setSelectDate and
     * setCurrentDate replace the reference rather than copying it.
     */
    private List<CalendarDate> selectDate = new ArrayList<>();
    /**
     * Group returned by a helper in addDd1; it is only reassigned on the branches that call a
     * helper, so otherwise it keeps the result of an earlier call.
     */
    private List<CalendarDate> weekDate = new ArrayList<>();
    /**
     * In deleteDd1, weekDate2 holds the helper's check result and weekDate3 holds its
     * getDeleteData result; which one drives the removal depends on broadcastRuleType.
     */
    private List<CalendarDate> weekDate2 = new ArrayList<>();
    private List<CalendarDate> weekDate3 = new ArrayList<>();
    /**
     * Set once per press in onMoveClickListener and forwarded to the listener so it can tell adds
     * from deletes.
     */
    private boolean isAddMode;
    private CalendarTimeSelListener mTimeSelectListener;
    /**
     * Running counter sent with each notification; it rises on every rule-mode delete and on every
     * add when broadcastRuleType is "3", where it also stamps sameNum on the added group.
     */
    private int currentNum = 0;
    private String whichKind = "";
    /**
     * Starts at construction time, so the first real press carries a different downTime and always
     * triggers the mode decision.
     */
    private long mDownTime = System.currentTimeMillis();
    private String minimumSaleRange;
    private boolean isShoppListFrom;

    public LCalendarView(Context context) {
        super(context);
    }

    public LCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeSelectListener(CalendarTimeSelListener mTimeSelectListener) {
        this.mTimeSelectListener = mTimeSelectListener;
    }

    /**
     * Stores all rule state in one call; it must run before touches for the group rules to apply,
     * otherwise the null rule fields leave addDd1 and deleteDd1 in plain toggle mode.
     */
    public void setCurrentDate(String consecutiveNum, String broadcastRuleType,
                               SelectDateList enableBean, List<CalendarDate> selectDate, String minimumSaleRange, int currentNum, boolean isshopfrom) {
        this.consecutiveNum = consecutiveNum;
        this.broadcastRuleType = broadcastRuleType;
        this.enableBean = enableBean;
        this.selectDate = selectDate;
        this.minimumSaleRange = minimumSaleRange;
        this.currentNum = currentNum;
        this.isShoppListFrom=isshopfrom;
    }

    public void setSelectDate(List<CalendarDate> selectDate) {
        this.selectDate = selectDate;
    }

    /**
     * Adds the touched date, or the group it belongs to, to selectDd1s. A date or group already
     * present is not added again, yet the listener is still notified, so the callback also fires
     * for no-op touches during a drag.
     */
    public void addDd1(CalendarDate date) {
        // Plain mode: a date already in the selection, matched by isSelect rather than equals, is
        // skipped, so duplicates never enter the list.
        if (broadcastRuleType == null && minimumSaleRange == null) {
            boolean remove = false;
            for (int i = 0; i < selectDd1s.size(); i++) {
                CalendarDate selected = selectDd1s.get(i);
                if (date.isSelect(selected)) {
                    remove = true;
                    break;
                }
            }
            if (!remove) {

                selectDd1s.add(date);

                invalidate();
            }
            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
        } else {
            // Rule "3" numbers each add: currentNum goes up first and is then stamped on every
            // date of the group below, so dates added by one touch share one sameNum.
            if ("3".equals(broadcastRuleType)) {
                currentNum++;
                if ("430001".equals(minimumSaleRange)) {
                    weekDate = CheckWeekDate.checkSelectWeek(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                } else if ("430002".equals(minimumSaleRange)) {
                    weekDate = CheckMonthDate.checkSelectMonth(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                } else if ("430003".equals(minimumSaleRange)) {
                    weekDate = CheckSeasonDate.checkSelectSeason(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                } else if ("430004".equals(minimumSaleRange)) {
                    weekDate = CheckYearDate.checkSelectYear(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                } else if ("430000".equals(minimumSaleRange)) {
                    // A consecutiveNum that does not parse leaves intConse at 0, so no day group
                    // is built; for example "3" gives 3 and calls CheckDayDate, while "1" gives 1
                    // and falls to the single-date branch below.
                    int intConse =0;
                    try {
                         intConse = Integer.parseInt(consecutiveNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(consecutiveNum) && intConse > 1) {
                        weekDate = CheckDayDate.checkSelectDay(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                    }
                }
                // With the 430000 code and a consecutive count of "0", "1", "null" or empty there
                // is no group to build, so only the touched date is toggled in.
                if ("430000".equals(minimumSaleRange) && ("0".equals(consecutiveNum) ||
                        TextUtils.isEmpty(consecutiveNum) || "null".equals(consecutiveNum) || "1".equals(consecutiveNum))) {
                    boolean remove = false;
                    for (int i = 0; i < selectDd1s.size(); i++) {
                        CalendarDate selected = selectDd1s.get(i);
                        if (date.isSelect(selected)) {
                            remove = true;
                            break;
                        }
                    }
                    if (!remove) {

                        selectDd1s.add(date);
                        invalidate();
                    }
                    notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                } else {
                    // A null or empty group means the helper found no valid range for this date,
                    // so a toast is shown and nothing changes.
                    if (weekDate != null && weekDate.size() > 0) {
                        for (int i = 0; i < weekDate.size(); i++) {
                            weekDate.get(i).sameNum = currentNum;
                        }
                        // All-or-nothing add: if any date of the group is already selected the
                        // whole group is skipped. Example: selection {A, B} and group [B, C, D]
                        // gives check = true, so C and D are not added.
                        boolean check = false;
                        for (int m = 0; m < selectDd1s.size(); m++) {
                            for (int n = 0; n < weekDate.size(); n++) {
                                if (weekDate.get(n).isSelect(selectDd1s.get(m))) {
                                    check = true;
                                    break;
                                }
                            }
                        }
                        if (!check) {
                            for (int i = 0; i < weekDate.size(); i++) {
                                selectDd1s.add(weekDate.get(i));
                            }
                            invalidate();
                        }
                        notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                    } else {
                        ToastUtils.show("请选择符合规则的日期");
                    }
                }
            } else if ("430000".equals(minimumSaleRange)) {
                // For the 430000 code, rules "1" and "2" build a day group; any other rule just
                // adds the single date, as in plain mode.
                if ("1".equals(broadcastRuleType) || "2".equals(broadcastRuleType)) {
                    weekDate = CheckDayDate.checkSelectDay(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                } else {
                    boolean remove = false;
                    for (int i = 0; i < selectDd1s.size(); i++) {
                        CalendarDate selected = selectDd1s.get(i);
                        if (date.isSelect(selected)) {
                            remove = true;
                            break;
                        }
                    }
                    if (!remove) {

                        selectDd1s.add(date);
                        invalidate();
                    }
                    notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                }
            } else if ("430001".equals(minimumSaleRange)) {
                weekDate = CheckWeekDate.checkSelectWeek(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
            } else if ("430002".equals(minimumSaleRange)) {
                weekDate = CheckMonthDate.checkSelectMonth(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
            } else if ("430003".equals(minimumSaleRange)) {
                weekDate = CheckSeasonDate.checkSelectSeason(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
            } else if ("430004".equals(minimumSaleRange)) {
                weekDate = CheckYearDate.checkSelectYear(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
            }
            // Runs the shared group-add step after the helper calls above; because && binds
            // tighter than ||, the test is true for any non-430000 code, for 430000 with rule "1",
            // and for rule "2" whatever the code.
            if (!"430000".equals(minimumSaleRange) || ("430000".equals(minimumSaleRange) && "1".equals(broadcastRuleType) || "2".equals(broadcastRuleType))) {
                if (weekDate != null && weekDate.size() > 0) {
                    boolean check = false;
                    for (int m = 0; m < selectDd1s.size(); m++) {
                        for (int n = 0; n < weekDate.size(); n++) {
                            if (weekDate.get(n).isSelect(selectDd1s.get(m))) {
                                check = true;
                                break;
                            }
                        }
                    }
                    if (!check) {
                        for (int i = 0; i < weekDate.size(); i++) {
                            selectDd1s.add(weekDate.get(i));
                        }
                        invalidate();
                    }
                    notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                } else {
                    ToastUtils.show("请选择符合规则的日期");
                }
            }
        }
    }

    /**
     * Gives the block the shared selection list so it can draw selected days; the cast throws
     * ClassCastException if a block of another type is passed.
     */
    @Override
    public void customDrawBlock(BaseBolck ret) {
        ((MoreSelectBlock) ret).selectDa1s = selectDd1s;
    }

    /**
     * Removes the touched date or its group from selectDd1s and always notifies the listener, even
     * when nothing matched.
     */
    public void deleteDd1(CalendarDate date) {
        if (broadcastRuleType == null && minimumSaleRange == null) {
            boolean remove = false;
            for (int i = 0; i < selectDd1s.size(); i++) {
                CalendarDate selected = selectDd1s.get(i);
                if (date.isSelect(selected)) {
                    selectDd1s.remove(selectDd1s.get(i));
                    remove = true;
                    break;
                }
            }
            if (remove) {
                invalidate();
            }
            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
        } else {
            // Every rule-mode delete bumps the counter before the helpers run, unlike addDd1,
            // where only rule "3" does.
            currentNum++;
            if ("430000".equals(minimumSaleRange)) {
                if ("1".equals(broadcastRuleType) || "2".equals(broadcastRuleType)
                        || "3".equals(broadcastRuleType)) {
                    // Both results are computed up front; rule "3" then removes by weekDate3,
                    // while rules "1" and "2" remove by weekDate2.
                    weekDate2 = CheckDayDate.checkSelectDay(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                    weekDate3 = CheckDayDate.getDeleteData(date, selectDate);
                }
            } else if ("430001".equals(minimumSaleRange)) {
                weekDate2 = CheckWeekDate.checkSelectWeek(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                weekDate3 = CheckWeekDate.getDeleteData(date, selectDate);
            } else if ("430002".equals(minimumSaleRange)) {
                weekDate2 = CheckMonthDate.checkSelectMonth(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                weekDate3 = CheckMonthDate.getDeleteData(date, selectDate);
            } else if ("430003".equals(minimumSaleRange)) {
                weekDate2 = CheckSeasonDate.checkSelectSeason(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                weekDate3 = CheckSeasonDate.getDeleteData(date, selectDate);
            } else if ("430004".equals(minimumSaleRange)) {
                weekDate2 = CheckYearDate.checkSelectYear(consecutiveNum, date, enableBean, broadcastRuleType, date, selectDate);
                weekDate3 = CheckYearDate.getDeleteData(date, selectDate);
            }
            if ("3".equals(broadcastRuleType)) {
                // When isShoppListFrom is set, any delete under rule "3" wipes the whole selection
                // and notifies with a null first day and add mode false, whatever date was
                // touched.
                if(isShoppListFrom){
                    if("430000".equals(minimumSaleRange)) {
                        selectDd1s.clear();
                        invalidate();
                        notifyDateSelectChanged(selectDd1s, null, false, currentNum);
                    }else{
                        selectDd1s.clear();
                        invalidate();
                        notifyDateSelectChanged(selectDd1s, null, false, currentNum);
                    }
                }else {
                    // With no consecutive count or a count of "1", a rule "3" delete removes only
                    // the touched date.
                    if (TextUtils.isEmpty(consecutiveNum) || "1".equals(consecutiveNum)) {
                        boolean remove = false;
                        for (int i = 0; i < selectDd1s.size(); i++) {
                            CalendarDate selected = selectDd1s.get(i);
                            if (date.isSelect(selected)) {
                                selectDd1s.remove(selectDd1s.get(i));
                                remove = true;
                                break;
                            }
                        }
                        if (remove) {
                            invalidate();
                        }
                        notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                    } else {
                        if (weekDate3 != null && weekDate3.size() > 0) {
                            boolean mremove = false;
                            for (int i = 0; i < weekDate3.size(); i++) {
                                // Walks the selection from the end so a removal does not shift
                                // positions still to be visited, and it does not stop at the first
                                // hit, so every selected entry matching a group date is removed.
                                for (int n = selectDd1s.size() - 1; n >= 0; n--) {
                                    if (weekDate3.get(i).isSelect(selectDd1s.get(n))) {
                                        selectDd1s.remove(selectDd1s.get(n));
                                        mremove = true;
                                    }
                                }
                            }
                            if (mremove) {
                                invalidate();
                            }
                            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                        } else {
                            boolean remove = false;
                            for (int i = 0; i < selectDd1s.size(); i++) {
                                CalendarDate selected = selectDd1s.get(i);
                                if (date.isSelect(selected)) {
                                    selectDd1s.remove(selectDd1s.get(i));
                                    remove = true;
                                    break;
                                }
                            }
                            if (remove) {
                                invalidate();
                            }
                            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                        }
                    }
                }
            } else {
                // For the 430000 code only rules "1" and "2" remove a group; other rules fall back
                // to removing the single touched date.
                if ("430000".equals(minimumSaleRange)) {
                    if ("1".equals(broadcastRuleType) || "2".equals(broadcastRuleType)) {
                        if (weekDate2 != null && weekDate2.size() > 0) {
                            boolean remove = false;
                            for (int i = 0; i < weekDate2.size(); i++) {
                                for (int n = selectDd1s.size() - 1; n >= 0; n--) {
                                    if (weekDate2.get(i).isSelect(selectDd1s.get(n))) {
                                        selectDd1s.remove(selectDd1s.get(n));
                                        remove = true;
                                    }
                                }
                            }
                            if (remove) {
                                invalidate();
                            }
                            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                        } else {
                            boolean remove = false;
                            for (int i = 0; i < selectDd1s.size(); i++) {
                                CalendarDate selected = selectDd1s.get(i);
                                if (date.isSelect(selected)) {
                                    selectDd1s.remove(selectDd1s.get(i));
                                    remove = true;
                                    break;
                                }
                            }
                            if (remove) {
                                invalidate();
                            }
                            notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                        }
                    } else {
                        boolean remove = false;
                        for (int i = 0; i < selectDd1s.size(); i++) {
                            CalendarDate selected = selectDd1s.get(i);
                            if (date.isSelect(selected)) {
                                selectDd1s.remove(selectDd1s.get(i));
                                remove = true;
                                break;
                            }
                        }
                        if (remove) {
                            invalidate();
                        }
                        notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                    }
                } else {
                    // Other codes remove the helper's whole group when it has dates, otherwise
                    // just the touched date.
                    if (weekDate2 != null && weekDate2.size() > 0) {
                        boolean remove = false;
                        for (int i = 0; i < weekDate2.size(); i++) {
                            for (int n = selectDd1s.size() - 1; n >= 0; n--) {
                                if (weekDate2.get(i).isSelect(selectDd1s.get(n))) {
                                    selectDd1s.remove(selectDd1s.get(n));
                                    remove = true;
                                }
                            }
                        }
                        if (remove) {
                            invalidate();
                        }
                        notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                    } else {
                        boolean remove = false;
                        for (int i = 0; i < selectDd1s.size(); i++) {
                            CalendarDate selected = selectDd1s.get(i);
                            if (date.isSelect(selected)) {
                                selectDd1s.remove(selectDd1s.get(i));
                                remove = true;
                                break;
                            }
                        }
                        if (remove) {
                            invalidate();
                        }
                        notifyDateSelectChanged(selectDd1s, date, isAddMode, currentNum);
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a listener; the listener receives the live list, so it should copy it
     * before keeping it past the call.
     */
    private void notifyDateSelectChanged(ArrayList<CalendarDate> selectDd1s, CalendarDate fristDay, boolean isAddMode, int currentNum) {
        if (mTimeSelectListener != null && selectDd1s != null) {
            mTimeSelectListener.onTimeSelect(selectDd1s, fristDay, isAddMode, currentNum);
        }
    }


    /**
     * dates is the live selection, fristDay the date that caused the change (null after a full
     * clear), isAddMode the press mode, and currentNum the running counter.
     */
    public interface CalendarTimeSelListener {
        /**
         * 选择时间回调
         */
        void onTimeSelect(ArrayList<CalendarDate> dates, CalendarDate fristDay, boolean isAddMode, int currentNum);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter what the view
     * draws and reports.
     */
    public ArrayList<CalendarDate> getSelectedDate() {
        return selectDd1s;
    }

    /**
     * Called for each date touched during a press; downTime identifies the press, so every move
     * event of one drag shares the mode chosen at its start.
     */
    @Override
    public void onMoveClickListener(long downTime,CalendarDate firstDay, CalendarDate date) {
        // A stored time of 0 adopts the incoming time, so that touch counts as the same press and
        // keeps the current mode.
        if (mDownTime == 0) {
            mDownTime = downTime;
        }

        // a new press decides add or delete mode by whether the first date is already selected
        if (mDownTime != downTime) {
            Log.e("LCalendarView", "非同一次按下操作");
            isAddMode = true;
            mDownTime = downTime;
            for (int i = 0; i < selectDd1s.size(); i++) {
                CalendarDate selected = selectDd1s.get(i);
                if (firstDay.isSelect(selected)) {
                    isAddMode = false;
                    break;
                }
            }
        }
        // Dates flagged isukow are ignored in both modes.
        if (date.isukow) return;
        // In add mode only dates with daySelect set are added, whereas delete mode removes any
        // touched date, selectable or not.
        if (isAddMode) {
            if (date.daySelect) {
                addDd1(date);
            }
        } else {
            deleteDd1(date);
        }
    }
}
