/*
 * Shows fourteen months, starting from a given or current date, as pages of a horizontal
 * RecyclerView that only the arrow buttons move; each page is a seven-column grid of 42 dates.
 * Availability comes from a JSON string of year keys, month keys and arrays of day strings, stored
 * by getAvailableDate and read each time a month page binds. MainRvAdapter parses that JSON with
 * getJSONKey and writes flags into the seconds, hours and minutes of the page's Date objects;
 * SubRvAdapter reads those flags to choose each day's color. Clicking a listed day toggles it in a
 * selection list, which is then passed to the registered CalendarTimeSelListener.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.DateUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.SelectDateList2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The arrow-driven page index, the 42-date pages and the parsed JSON lists are all shared between
 * renderCalendar and the two inner adapters, so this view owns the state that both adapters read.
 */
public class CalendarView extends LinearLayout {

    private TextView title;
    private ImageView tv_left;
    private ImageView tv_right;
    private RecyclerView recyclerView;
    /**
     * Start month of the calendar; renderCalendar resets it through initTime and then moves it
     * forward one month for each page it builds.
     */
    private Calendar curDate = Calendar.getInstance();
    private MainRvAdapter mainAdapter;
    /**
     * One CalendarCell per page, fourteen after each render; the inner adapters keep and change
     * these same Date objects.
     */
    private List<CalendarCell> months = new ArrayList<>();
    /**
     * Zero-based month numbers, as returned by Date.getMonth, for pages 0 to 13; they are only
     * used to build currentmonths, and firstMonth also to find today.
     */
    private int firstMonth = -1;
    private int secondMonth = -1;
    private int thirdMonth = -1;
    private int fourMonth = -1;
    private int fiveMonth = -1;
    private int sixMonth = -1;
    private int month7 = -1;
    private int month8 = -1;
    private int month9 = -1;
    private int month10 = -1;
    private int month11 = -1;
    private int month12 = -1;
    private int month13 = -1;
    private int month14 = -1;
    /**
     * Index of the page shown by the arrow buttons, kept between 0 and 13; SubRvAdapter also
     * compares it with the minutes flag of each date.
     */
    private int currentPos;
    private LinearLayoutManager linearLayoutManager;
    //设置标题的颜色
    private int titleColor;
    //设置标题的大小sp
    private int titleSize;
    //设置可选日期的颜色
    private int enableSelectColor;
    //设置不可选日期的颜色
    private int disableSeletColor;
    //设置可选日期的背景颜色
    private int enableSelectFillColor;
    //设置当前日期的颜色
    private int todayColor;
    //设置当前日期的空心背景颜色
    private int todayEmptyColor;
    //设置当前日期的实心背景颜色
    private int todayFillColor;

    /**
     * Header text for each page, in the same order as months.
     */
    private List<String> titles = new ArrayList<>();

    private Context context;
    private Date sDateTime; // 开始时间
    private Date eDateTime; // 结束时间
    private Date currentDateTime; // 当前选中时间
    /**
     * Selected dates in click order; the listener receives this same list object.
     */
    List<Date> currentDateTimeLIst = new ArrayList<>();
    private boolean isSelectingSTime = true; // 是否开始时间选择
    private Date dateFromServer; // 当前的实际日期
    /**
     * Raw JSON of available dates; while it is empty, pages skip parsing and clicks select
     * nothing.
     */
    private String availableTime = "";
    private Gson gson = new Gson();
    /**
     * Filled by getJSONKey: top-level keys, second-level keys and day strings, each in one flat
     * list, so days from different months are mixed together.
     */
    private List<String> selectYear = new ArrayList<>();
    private List<String> selectMonth = new ArrayList<>();
    private List<String> selectDay = new ArrayList<>();
    /**
     * Year strings from the device clock and zero-padded month strings of the fourteen pages; both
     * are checked against the parsed keys with contains.
     */
    private List<String> years = new ArrayList<>();
    private List<String> currentmonths = new ArrayList<>();
    /**
     * Zero-padded day strings "01" up to 28, 29, 30 or 31, used to match days of a month of that
     * length against selectDay.
     */
    private List<String> twentyEightdays = new ArrayList<>();
    private List<String> twentyNinedays = new ArrayList<>();
    private List<String> thirthdays = new ArrayList<>();
    private List<String> thirthOnedays = new ArrayList<>();
    private SelectDateList2 selectDateList;
    private int currYear = 0;
    /**
     * Cache of one SubRvAdapter per page position, so the flags written into a page's dates are
     * kept when the page binds again; renderCalendar empties it.
     */
    private HashMap<Integer, SubRvAdapter> allAdapters = new HashMap<>();
    /**
     * Working values for a click: the clicked cell's one-based month and its two-digit string
     * form.
     */
    private int viewMonth;
    private String viewMonth2;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Builds the pages for the current date right after the layout is inflated.
     */
    private void bindEvent() {
        renderCalendar("");
    }

    /**
     * Must run after the style attributes are read, because it applies titleColor and titleSize to
     * the header.
     */
    private void bindView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.appoint_calendarview, this, false);
        title = view.findViewById(R.id.calendar_title);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        title.setTextColor(titleColor);
        title.setTextSize(titleSize);
        recyclerView = view.findViewById(R.id.calendar_rv);
        // Horizontal scrolling is turned off for the user, so pages change only through
        // scrollToPosition from the arrow buttons.
        linearLayoutManager = new LinearLayoutManager(CalendarView.this.context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                //是否可以横向滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // Snaps to a whole page, so a single month is shown at a time.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        addView(view);
    }

    /**
     * Compares event.getX() and getY() with the view's rectangle from getLocationInWindow plus its
     * width and height; the comparisons are strict, so a point exactly on an edge returns false.
     */
    public static boolean inTouchInslideOfView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];    //view 左上角的x坐标
        int y = location[1];    //view 左上角的y坐标
        //判断点击的点是否在view的范围内

        if((event.getX()>x && event.getX()<(x+view.getWidth()))
                && (event.getY()>y && event.getY()<(y+view.getHeight()))){

            return true;

        }else{

            return false;

        }

    }

    private void init(Context context) {
        bindView(context);
        bindEvent();
    }

    /**
     * An empty string means today; otherwise answersDate is parsed as "yyyy-MM-dd" into both the
     * start month and the reference date. A null answersDate throws on equals.
     */
    private void initTime(Context context, String answersDate) {
        if (!answersDate.equals("")) {
            curDate = DateUtil.strToCalendar(answersDate, "yyyy-MM-dd");
            this.dateFromServer = DateUtil.strToDate(answersDate, "yyyy-MM-dd");
        } else {
            curDate = Calendar.getInstance();
            this.dateFromServer = new Date();
        }
    }

    /**
     * Removes every double quote; Gson's toString of a JSON string keeps its quotes, so "\"05\""
     * becomes "05" before comparison.
     */
    public static String stringReplace(String str){
        str = str.replace("\"", "");
        return str;
    }

    /**
     * Parses availableTime again on each call and returns true when, under any year key, the month
     * key holds an array containing the day. The year is not compared, so a month listed under any
     * year matches.
     */
    private boolean isDayAvailable(String month, String day) {
        JsonObject object = new JsonParser().parse(availableTime).getAsJsonObject();
        for (String key : object.keySet()) {
            if (object.get(key) instanceof JsonObject
                    && ((JsonObject) object.get(key)).get(month) instanceof JsonArray) {
                for (JsonElement element : (JsonArray) ((JsonObject) object.get(key)).get(month)) {
                    if (stringReplace(element.toString()).equals(day)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each page begins on or before the 1st of its month, within one week, so the result is 0 to
     * 6; the loop throws if no cell has day 1.
     */
    private int firstDayIndex(List<Date> cells) {
        int index = 0;
        while (cells.get(index).getDate() != 1) {
            index++;
        }
        return index;
    }

    /**
     * 判断是否为闰年
     *
     * @param year
     * @return 结果
     */
    boolean bissextile(int year) {
        // Gregorian leap rule: 2024 gives true, 1900 false (divisible by 100), 2000 true
        // (divisible by 400).
        if (0 == year % 4 && 0 != year % 100 || 0 == year % 400) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stores the JSON; pages that are already bound show it only once they bind again or
     * renderCalendar runs.
     */
    public void getAvailableDate(String value) {
        availableTime = value;
    }

    /**
     * Expects shape like {"2024":{"05":["01","02"]}}; the three lists are cleared first, so they
     * always reflect the last parsed string.
     */
    public List<SelectDateList2> getJSONKey(String json) {
        selectYear.clear();
        selectMonth.clear();
        selectDay.clear();
        List<SelectDateList2> selects = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonElement selectDate = parser.parse(json);
        JsonObject object = selectDate.getAsJsonObject();
        Set<String> fisrstKey = object.keySet();
        for (String key : fisrstKey) {
            selectYear.add(key);
            if (object.get(key) instanceof JsonObject) {   //是 JsonObject
                JsonObject objectSecond = (JsonObject) object.get(key);
                Set<String> secondKey = objectSecond.keySet();
                for (String key2 : secondKey) {
                    selectMonth.add(key2);
                    if (objectSecond.get(key2) instanceof JsonArray) {   //是 JsonArray
                        JsonArray jsonArray = (JsonArray) objectSecond.get(key2);
                        // Quotes are stripped so day entries compare equal to the padded strings
                        // in the day lists.
                        for (Object obj : jsonArray) {
                            selectDay.add(stringReplace(obj.toString()));
                        }
                    }
                }
            } else if (object.get(key) instanceof JsonArray) {   //是 JsonArray
                // For an array directly under a year, elements are added to selectMonth as they
                // are, with their quotes kept.
                JsonArray jsonArray = (JsonArray) object.get(key);
                for (Object obj : jsonArray) {
                    selectMonth.add(obj.toString());
                }
            }
        }
        // The returned list holds only the selectDateList field; callers inside this view use the
        // side effects on the three lists.
        selects.add(selectDateList);
        return selects;
    }


    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date startTime);
    }

    /**
     * Receives the live selection list after each accepted click, not a copy.
     */
    public interface CalendarTimeSelListener {
        void onTimeSelect(List<Date> currentDateTimeLIst);
    }

    private CalendarTimeSelListener mTimeSelectListener;

    // 通知选中日期变化
    public void notifyDateSelectChanged() {
        // Called from selectDate, so the listener runs once per accepted click, whether the date
        // was added or removed.
        if (mTimeSelectListener != null) {
            if (currentDateTimeLIst != null) {
                mTimeSelectListener.onTimeSelect(currentDateTimeLIst);
            }
        }
    }

    /**
     * 获得月对应的日期
     * 获取月列表
     *
     * @param answersDate
     */
    public void renderCalendar(String answersDate) {
        // Clearing allAdapters makes each page build a fresh SubRvAdapter over the new date lists.
        months.clear();
        titles.clear();
        allAdapters.clear();
        // Resets curDate, so every render starts from answersDate or today instead of where the
        // previous render left off.
        initTime(context, answersDate);
        for (int i = 0; i < 14; i++) {
            ArrayList<Date> calendars = new ArrayList<>();
            if (i != 0) {
                // Page 0 keeps the start month; each later page moves curDate one month on, so
                // page 13 is thirteen months after the start.
                curDate.add(Calendar.MONTH, 1);
            } else {
                curDate.add(Calendar.MONTH, 0);
            }
            Calendar imcurdate = (Calendar) curDate.clone();
            imcurdate.set(Calendar.DATE, 1);   //把日期设置为当月第一天
            // Steps back to the Sunday of the week when Sunday is the first weekday; a 1st that
            // falls on Wednesday (DAY_OF_WEEK 4) steps back 3 days.
            imcurdate.add(Calendar.DATE, -(imcurdate.get(Calendar.DAY_OF_WEEK) - 1));  //回退到该周的第一天
            // 42 cells give six full weeks, enough for a 31-day month whose 1st falls on the last
            // weekday (6 + 31 = 37 cells).
            while (calendars.size() < 42) {
                calendars.add(imcurdate.getTime());  //加日期 需要的是date类型
                imcurdate.add(Calendar.DATE, 1);
            }
            months.add(new CalendarCell(i, calendars));
        }

        // Page 0's month comes from the reference date itself; that date is in the same month as
        // the start date.
        firstMonth = dateFromServer.getMonth();
        // Cell 20 always falls in the page's own month: the 1st sits in cells 0 to 6, so cell 20
        // is day 15 to 21 of it (the 15th when the 1st is in cell 6).
        secondMonth = months.get(1).getCells().get(20).getMonth();
        thirdMonth = months.get(2).getCells().get(20).getMonth();
        fourMonth = months.get(3).getCells().get(20).getMonth();
        fiveMonth = months.get(4).getCells().get(20).getMonth();
        sixMonth = months.get(5).getCells().get(20).getMonth();
        month7 = months.get(6).getCells().get(20).getMonth();
        month8 = months.get(7).getCells().get(20).getMonth();
        month9 = months.get(8).getCells().get(20).getMonth();
        month10 = months.get(9).getCells().get(20).getMonth();
        month11 = months.get(10).getCells().get(20).getMonth();
        month12 = months.get(11).getCells().get(20).getMonth();
        month13 = months.get(12).getCells().get(20).getMonth();
        month14 = months.get(13).getCells().get(20).getMonth();
        Date date = new Date();
        // Date.getYear counts from 1900; the year is read from the device clock, not from
        // answersDate.
        int year = date.getYear() + 1900;   // 得到年
        currYear = year;
        // These lists are appended to on every render and never cleared, so calling renderCalendar
        // again adds duplicate years, months and day strings after the first fourteen.
        years.add("" + currYear);
        years.add(String.valueOf(currYear + 1));
        // Months are stored with a leading zero ("01" to "12"), the same way as the keys from
        // getJSONKey that are matched against them with contains.
        currentmonths.add((firstMonth < 9 ? "0" : "") + (firstMonth + 1));
        currentmonths.add((secondMonth < 9 ? "0" : "") + (secondMonth + 1));
        currentmonths.add((thirdMonth < 9 ? "0" : "") + (thirdMonth + 1));
        currentmonths.add((fourMonth < 9 ? "0" : "") + (fourMonth + 1));
        currentmonths.add((fiveMonth < 9 ? "0" : "") + (fiveMonth + 1));
        currentmonths.add((sixMonth < 9 ? "0" : "") + (sixMonth + 1));
        currentmonths.add((month7 < 9 ? "0" : "") + (month7 + 1));
        currentmonths.add((month8 < 9 ? "0" : "") + (month8 + 1));
        currentmonths.add((month9 < 9 ? "0" : "") + (month9 + 1));
        currentmonths.add((month10 < 9 ? "0" : "") + (month10 + 1));
        currentmonths.add((month11 < 9 ? "0" : "") + (month11 + 1));
        currentmonths.add((month12 < 9 ? "0" : "") + (month12 + 1));
        currentmonths.add((month13 < 9 ? "0" : "") + (month13 + 1));
        currentmonths.add((month14 < 9 ? "0" : "") + (month14 + 1));
        // The first nine days get a leading zero, so index 8 gives "09" and index 9 gives "10".
        for (int i = 0; i < 28; i++) {
            if (i < 9) {
                twentyEightdays.add("0" + String.valueOf(i + 1));
            } else {
                twentyEightdays.add(String.valueOf(i + 1));
            }

        }
        for (int i = 0; i < 29; i++) {
            if (i < 9) {
                twentyNinedays.add("0" + String.valueOf(i + 1));
            } else {
                twentyNinedays.add(String.valueOf(i + 1));
            }
        }
        for (int i = 0; i < 30; i++) {
            if (i < 9) {
                thirthdays.add("0" + String.valueOf(i + 1));
            } else {
                thirthdays.add(String.valueOf(i + 1));
            }

        }
        for (int i = 0; i < 31; i++) {
            if (i < 9) {
                thirthOnedays.add("0" + String.valueOf(i + 1));
            } else {
                thirthOnedays.add(String.valueOf(i + 1));
            }
        }

        for (int i = 0; i < months.size(); i++) {
            // Year and one-based month are read from cell 20, which belongs to the page's own
            // month, and joined with the localized year and month labels.
            String i1 = months.get(i).getCells().get(20).getYear() + 1900 + context.getResources().getString(R.string.year) + (months.get(i).getCells().get(20).getMonth() + 1) + context.getResources().getString(R.string.month);
            titles.add(i1);
        }

        title.setText(titles.get(0));
        // Creating a new adapter binds all pages again, so each one rereads availableTime.
        mainAdapter = new MainRvAdapter(R.layout.appoint_calendarview_item, months);
        recyclerView.setAdapter(mainAdapter);
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 0 the index stays 0 and the view scrolls to the start again.
                if (currentPos != 0) {
                    recyclerView.scrollToPosition(--currentPos);
                } else {
                    recyclerView.scrollToPosition(0);
                }
                title.setText(titles.get(currentPos));
            }
        });
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past page 13 a click does nothing, not even a title update.
                if (currentPos < 13) {
                    recyclerView.scrollToPosition(++currentPos);
                    title.setText(titles.get(currentPos));
                }
            }
        });
        //滑动状态变化时按可见页更新标题
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Shows the title of the last visible page when scrolling starts or stops;
                // currentPos is not changed here.
                title.setText(titles.get(linearLayoutManager.findLastVisibleItemPosition()));
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void setTimeSelectListener(CalendarTimeSelListener mTimeSelectListener) {
        this.mTimeSelectListener = mTimeSelectListener;
    }

    /**
     * Adds the date when it is not in the list and removes it when it is; equality is by Date time
     * value. The pos argument is not used.
     */
    public void selectDate(Date date, int pos) {
        currentDateTime = date;

        if (currentDateTimeLIst != null) {
            if (currentDateTimeLIst.size() > 0) {
                // A date already in the list is toggled off; any other date is appended.
                if (currentDateTimeLIst.contains(currentDateTime)) {
                    currentDateTimeLIst.remove(currentDateTime);
                } else {
                    currentDateTimeLIst.add(currentDateTime);
                }

            } else {
                currentDateTimeLIst.add(currentDateTime);
            }

        } else {
            if (currentDateTimeLIst != null && currentDateTimeLIst.size() == 0) {
                currentDateTimeLIst.add(currentDateTime);
            }
        }
        notifyDateSelectChanged();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index within the MyCalendar styleable, with the given colors
        // and size as fallbacks.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.MyCalendar);
        titleColor = tArray.getColor(6, 0xFFFFFFFF);
        titleSize = (int) tArray.getDimension(7, 18);
        enableSelectColor = tArray.getColor(2, context.getResources().getColor(R.color.color_333333));
        disableSeletColor = tArray.getColor(3, context.getResources().getColor(R.color.color_cccccc));
        enableSelectFillColor = tArray.getColor(3, context.getResources().getColor(R.color.white));
        todayColor = tArray.getColor(8, 0xFF0000FF);
        todayEmptyColor = tArray.getColor(9, 0xFF00FFFF);
        todayFillColor = tArray.getColor(10, 0xFF00FFFF);
        tArray.recycle();
        // context must be set before init, because bindView's layout manager and the title
        // building in renderCalendar both use this field.
        this.context = context;
        // Sets the dates before the layout is built; renderCalendar sets them again through its
        // own initTime call.
        initTime(context, "");
        init(context);
    }

    //定义一个适配模块的类，适配日期模块
    private class SubRvAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {

        /**
         * Binds the 42 dates of one month page into the day cells.
         */
        public SubRvAdapter(int layoutResId, @Nullable List<Date> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Date item) {
            // One-based month of the cell, matched against the month number MainRvAdapter writes
            // into the hours.
            int month = item.getMonth() + 1;

            // Views are not recycled, so each cell is built fresh and keeps no color or state from
            // another date.
            helper.setIsRecyclable(false);

            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setEmptyColor(todayEmptyColor);
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setFillColor(todayFillColor);
            int dayOfMonth = item.getDate();

            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setText(String.valueOf(dayOfMonth));

            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(disableSeletColor);
            // A seconds value of 1 marks an available day. It is drawn in the enabled color only
            // if the hours hold its own month and the minutes equal the page currently shown by
            // the arrows.
            if (item.getSeconds() == 0) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(disableSeletColor);
            } else if (item.getSeconds() == 1) {
                // Example: with selectMonth ["05","06"], a June day marked under key index 1 turns
                // enabled only while currentPos is 1.
                if (item.getHours() == month) {
                    if (item.getMinutes() == currentPos) {
                        ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(enableSelectColor);
                    }
                }

            }

            // A cell is shown as selected when any selected date has the same millisecond time
            // value.
            if (currentDateTimeLIst != null && currentDateTimeLIst.size() > 0) {
                for (int i = 0; i < currentDateTimeLIst.size(); i++) {
                    if (currentDateTimeLIst != null) {

                        if (currentDateTimeLIst.get(i).getTime() == item.getTime()) {
                            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).isTime(true);
                        }
                    }
                }

            }

            // Today is matched by day of month and month only; the year is not checked.
            if (item.getDate() == dateFromServer.getDate()
                    && item.getMonth() == firstMonth) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setToday(true);
            }

        }
    }

    //定义一个适配模块的类，适配月模块
    private class MainRvAdapter extends BaseQuickAdapter<CalendarCell, BaseViewHolder> {

        /**
         * Binds one month page: its inner grid, its cached day adapter, the click handler and the
         * availability flags.
         */
        public MainRvAdapter(int layoutResId, @Nullable List<CalendarCell> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CalendarCell item) {

            // The inner grid gets its seven-column layout manager only once, on first bind.
            if (((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).getLayoutManager() == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
                gridLayoutManager.setAutoMeasureEnabled(true);
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setLayoutManager(gridLayoutManager);
            }
            SubRvAdapter subRvAdapter;
            // Adapters are cached by page position, so the flags written into a page's dates stay
            // with that page.
            if (allAdapters.get(helper.getPosition()) == null) {
                subRvAdapter = new SubRvAdapter(R.layout.calendar_text_day, item.getCells());
                allAdapters.put(helper.getPosition(), subRvAdapter);
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setAdapter(subRvAdapter);
            } else {
                subRvAdapter = allAdapters.get(helper.getPosition());
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setAdapter(subRvAdapter);
            }

            // Clicks are ignored while availableTime is empty; in every case all pages are
            // refreshed afterwards.
            subRvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A click is accepted only when the page's zero-padded month appears in the
                    // parsed keys and the day is listed under that month; selectDate is called at
                    // most once for one click.
                    int days = item.getCells().get(position).getDate();
                    if (!TextUtils.isEmpty(availableTime)) {
                        search:
                        for (int i = 0; i < years.size(); i++) {
                            if (selectYear.contains(years.get(i))) {
                                for (int j = 0; j < currentmonths.size(); j++) {
                                    if (selectMonth.contains(currentmonths.get(j))) {
                                        for (int k = 0; k < selectMonth.size(); k++) {
                                            // Month and day are padded to two digits, so May 3 is
                                            // checked as month "05" and day "03".
                                            viewMonth = item.getCells().get(position).getMonth() + 1;
                                            if (days < 10) {
                                                if (viewMonth < 10) {
                                                    viewMonth2 = "0" + viewMonth;
                                                } else {
                                                    viewMonth2 = "" + viewMonth;
                                                }
                                                if (isDayAvailable(viewMonth2, "0" + days) && selectMonth.get(k).equals(viewMonth2)) {
                                                    selectDate(item.getCells().get(position), position);
                                                    break search;
                                                }
                                            } else {
                                                if (viewMonth < 10) {
                                                    viewMonth2 = "0" + viewMonth;
                                                } else {
                                                    viewMonth2 = "" + viewMonth;
                                                }
                                                if (isDayAvailable(viewMonth2, "" + days) && selectMonth.get(k).equals(viewMonth2)) {
                                                    selectDate(item.getCells().get(position), position);
                                                    break search;
                                                }
                                            }

                                        }

                                    }
                                }

                            }
                        }
                    }

                    // Every cached page is rebound, so the selection highlight is updated on all
                    // pages, not only the clicked one.
                    Iterator iter = allAdapters.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        ((SubRvAdapter) entry.getValue()).notifyDataSetChanged();
                    }

                }
            });

            // Marking runs on every bind of a page and writes over flags left by earlier binds.
            if (!TextUtils.isEmpty(availableTime)) {
                Log.e("TAG", availableTime);
                // Fills selectYear, selectMonth and selectDay from the current JSON before they
                // are matched.
                getJSONKey(availableTime);
                // Position of the 1st in this page; day n is written at cell n - 1 + offset, so 31
                // days with offset 6 reach cell 36 of 42.
                int offset = firstDayIndex(subRvAdapter.getData());

                // Marking starts only if some device-clock year is a top-level key and some page
                // month is a month key; the same marks are then written once for each such match.
                for (int i = 0; i < years.size(); i++) {
                    if (selectYear.contains(years.get(i))) {
                        for (int j = 0; j < currentmonths.size(); j++) {
                            if (selectMonth.contains(currentmonths.get(j))) {
                                for (int k = 0; k < selectMonth.size(); k++) {
                                    if ((selectMonth.get(k).equals("01")) ||
                                            (selectMonth.get(k).equals("03")) ||
                                            (selectMonth.get(k).equals("05")) ||
                                            (selectMonth.get(k).equals("07")) ||
                                            (selectMonth.get(k).equals("08")) ||
                                            (selectMonth.get(k).equals("10")) ||
                                            (selectMonth.get(k).equals("12"))) {
                                        // 31, 30, 29 or 28 cells of the page are marked, counting
                                        // from the cell of the 1st of the month, and a later month
                                        // key overwrites marks written for an earlier one.
                                        for (int p = 0; p < thirthOnedays.size(); p++) {
                                            // The day is tested against selectDay, which holds
                                            // days of all months together, so a day listed under
                                            // any month marks this cell.
                                            if (selectDay.contains(thirthOnedays.get(p))) {
                                                subRvAdapter.getData().get(p + offset).setSeconds(1);
                                            } else {
                                                subRvAdapter.getData().get(p + offset).setSeconds(0);
                                            }
                                            // Hours get the key's month number and minutes its
                                            // index in selectMonth; SubRvAdapter compares both of
                                            // these with the cell's month and the current page.
                                            subRvAdapter.getData().get(p + offset).setHours(Integer.valueOf(selectMonth.get(k)));
                                            subRvAdapter.getData().get(p + offset).setMinutes(k);
                                        }
                                    } else if ((selectMonth.get(k).equals("04")) ||
                                            (selectMonth.get(k).equals("06")) ||
                                            (selectMonth.get(k).equals("09")) ||
                                            (selectMonth.get(k).equals("11"))) {
                                        for (int p = 0; p < thirthdays.size(); p++) {
                                            if (selectDay.contains(thirthdays.get(p))) {
                                                subRvAdapter.getData().get(p + offset).setSeconds(1);
                                            } else {
                                                subRvAdapter.getData().get(p + offset).setSeconds(0);
                                            }
                                            subRvAdapter.getData().get(p + offset).setHours(Integer.valueOf(selectMonth.get(k)));
                                            subRvAdapter.getData().get(p + offset).setMinutes(k);
                                        }
                                    } else if (selectMonth.get(k).equals("02")) {
                                        // The leap test uses currYear from the device clock, not
                                        // the year of the page.
                                        if (bissextile(currYear)) {
                                            for (int p = 0; p < twentyNinedays.size(); p++) {
                                                if (selectDay.contains(twentyNinedays.get(p))) {
                                                    subRvAdapter.getData().get(p + offset).setSeconds(1);
                                                } else {
                                                    subRvAdapter.getData().get(p + offset).setSeconds(0);
                                                }
                                                subRvAdapter.getData().get(p + offset).setHours(Integer.valueOf(selectMonth.get(k)));
                                                subRvAdapter.getData().get(p + offset).setMinutes(k);
                                            }
                                        }
                                        if (selectMonth.get(k).equals("02")) {
                                            if (!bissextile(currYear)) {
                                                for (int p = 0; p < twentyEightdays.size(); p++) {
                                                    if (selectDay.contains(twentyEightdays.get(p))) {
                                                        subRvAdapter.getData().get(p + offset).setSeconds(1);
                                                    } else {
                                                        subRvAdapter.getData().get(p + offset).setSeconds(0);
                                                    }

                                                    subRvAdapter.getData().get(p + offset).setHours(Integer.valueOf(selectMonth.get(k)));
                                                    subRvAdapter.getData().get(p + offset).setMinutes(k);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                    // Rebinds the day cells so the new flags are shown.
                    subRvAdapter.notifyDataSetChanged();
                }
            } else {
                // Looks up a day view in the month page layout; the disabled color is set only if
                // one is found there.
                if (helper.getView(R.id.calendar_day_tv) != null) {
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(disableSeletColor);
                }
            }
        }
    }

    /**
     * One page of the calendar: its index and its 42 consecutive dates, starting from the Sunday
     * on or before the 1st.
     */
    private class CalendarCell {

        private int position;
        ArrayList<Date> cells;


        public CalendarCell(int position, ArrayList<Date> cells) {
            this.position = position;
            this.cells = cells;
        }

        public ArrayList<Date> getCells() {
            return cells;
        }

        public int getPosition() {
            return position;
        }

        public void setCells(ArrayList<Date> cells) {
            this.cells = cells;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
