/*
 * Shows a full-screen, bottom-anchored dialog around a ServiceCalendarView where the user steps
 * between months and years and picks a day. Each arrow tap first re-applies a one-year window
 * either side of the starting month through setYearLimited, which recomputes the four canSelect
 * flags from changemouth, the running month offset. The tap then moves the calendar and the offset
 * only if its flag allows it; otherwise it swaps in a gray arrow icon. A day tap stores the day as
 * yyyy-MM-dd in selectedTime and shows it, and the confirm button hands selectedTime to the
 * registered listener without closing the dialog.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择
 * 可设置月份、年份范围
 * <p>
 * 设置年的范围，可同时设置月份范围：setYearLimited(int preYears, int lastYears);
 * 设置月的范围：setMonthLimited(int preMonth, int lastMonth);
 */
public class BottomCalendarViewDialog extends BaseDialogFragment {

    //设置选中时间
    private String selectedTime = "";//yyyy-MM-dd

    private String startDate = "";

    private OnConfirmClickListener onConfirmClickListener;

    private View view;

    private TextView calendarCenter, tv_confirm, tv_isselect_date;

    /**
     * Allowed distance in months before (preMonth) and after (lastMonth) the starting month. Both
     * are set by setMonthLimited or setYearLimited and read only in calculateYearMonth.
     */
    private int lastMonth, preMonth;

    private int currentPos = 1, showPos = 0;

    private boolean isLimitedYearOrMonth = false; //控制是否限制了年月月份范围

    /**
     * Navigation permissions read by the arrow listeners. They start true and change only inside
     * calculateYearMonth, and only once a limit has been set.
     */
    private boolean canSelectPreYear = true, canSelectLastYear = true, canSelectPreMonth = true, canSelectLastMonth = true;

    private Unbinder mBind;

    private ServiceCalendarView calendar;

    private ImageButton monthLeft, monthRight, yearLeft, yearRight;

    private View view_empty;

    //历史月数，默认当前
    private int changemouth = 0;

    private Context mActivity;

    public BottomCalendarViewDialog() {
    }

    public BottomCalendarViewDialog(Context activity, String startDate) {

        this.mActivity = activity;

        this.startDate = startDate;

    }


    //根据月份偏移计算能否切换年月
    private void calculateYearMonth() {

        if (isLimitedYearOrMonth) {
            // changemouth is the offset in months from the start, negative meaning earlier.
            // Stepping back a year needs at least 12 months of room behind: for preMonth 12 and
            // offset 0, 12+0>=12 holds, but after one year back the offset is -12 and 0>=12 fails.
            canSelectPreYear = preMonth + changemouth >= 12 && changemouth > -preMonth;
            // Mirror test for the forward direction. The room left is lastMonth minus the offset,
            // so with lastMonth 12 an offset of 3 leaves 9, which blocks a year step while single
            // months stay allowed.
            canSelectLastYear = lastMonth - changemouth >= 12 && changemouth < lastMonth;
            // One month back is allowed while the offset is still above the lower bound. For
            // preMonth 12 the offset can reach -12 and no further.
            canSelectPreMonth = changemouth > -preMonth;
            canSelectLastMonth = changemouth < lastMonth;
        }
    }

    //获取返回值
    public interface OnConfirmClickListener {
        void confirmClick(String selectedTime);
    }

    /**
     * 格式化日期
     */
    public static String getDateStr(Date date, String format) {
        //默认“yyyy-MM-dd HH:mm:ss”

        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        // A fresh formatter is built on every call, so no instance is shared between calls. With
        // "yyyy-MM-dd" the month and day come out zero-padded to two digits.
        SimpleDateFormat formatter = new SimpleDateFormat(format);

        return formatter.format(date);
    }

    private void initView() {

        // The ButterKnife binding is kept in mBind so dismissDialog can release it. The views
        // below are looked up by hand with findViewById on the same inflated view.
        mBind = ButterKnife.bind(this, view);

        calendarCenter = (TextView) view.findViewById(R.id.calendarCenter);

        monthLeft = (ImageButton) view.findViewById(R.id.calendarLeft);

        monthRight = (ImageButton) view.findViewById(R.id.calendarRight);

        yearLeft = (ImageButton) view.findViewById(R.id.year_left);

        yearRight = (ImageButton) view.findViewById(R.id.year_right);

        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        view_empty = (View) view.findViewById(R.id.view_empty);

        tv_isselect_date = view.findViewById(R.id.tv_isselect_date);

        calendar = (ServiceCalendarView) view.findViewById(R.id.calendar);

        String[] ymDay = calendar.getYearAndmonth().split("-");

        // The initial selection is whatever getYearAndmonth returns and stays shown until the user
        // taps a day, so confirming without a tap returns that value unchanged.
        selectedTime = calendar.getYearAndmonth();

        tv_isselect_date.setText("已选" + selectedTime);

        calendarCenter.setText(calendar.getCurrentYearAndMonth());

        // Day taps go to calendarItemClickListener, which overwrites selectedTime and the label.
        calendar.setOnItemClickListener(new calendarItemClickListener());

        //上一年
        yearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-applies a one-year limit on every tap. This also recomputes the canSelect
                // flags from the current changemouth before they are read below.
                setYearLimited(1, 1);

                // Moving back frees room forward, so the forward year and month arrows are reset
                // to their normal icons first.
                yearRight.setImageResource(R.mipmap.year_right);

                monthRight.setImageResource(R.mipmap.month_right);

                if (canSelectPreYear) {

                    yearLeft.setImageResource(R.mipmap.year_left);

                    // changemouth tracks the shown month relative to the start, so it moves by 12
                    // together with the calendar's own year step.
                    changemouth = changemouth - 12;

                    calendar.clickLeftYear();

                    calendarCenter.setText(calendar.getCurrentYearAndMonth());

                } else {

                    // The flags reflect the offset before this tap, so the gray icon appears only
                    // when a step is refused, not when the limit is first reached.
                    yearLeft.setImageResource(R.mipmap.year_left_gray);

                }

            }
        });

        //下一年
        yearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setYearLimited(1, 1);

                // Mirror of the back-year tap: moving forward frees room behind, so the backward
                // arrows get their normal icons.
                yearLeft.setImageResource(R.mipmap.year_left);

                monthLeft.setImageResource(R.mipmap.month_left);

                if (canSelectLastYear) {

                    yearRight.setImageResource(R.mipmap.year_right);

                    changemouth = changemouth + 12;

                    calendar.clickRightYear();

                    calendarCenter.setText(calendar.getCurrentYearAndMonth());

                } else {

                    yearRight.setImageResource(R.mipmap.year_right_gray);

                }

            }
        });

        //左切换日历
        monthLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setYearLimited(1, 1);

                // Month arrows reset no icons on the opposite side; only this arrow's own icon
                // changes.
                if (canSelectPreMonth) {

                    monthLeft.setImageResource(R.mipmap.month_left);

                    changemouth = changemouth - 1;

                    calendar.clickLeftMonth();

                    calendarCenter.setText(calendar.getCurrentYearAndMonth());

                } else {

                    monthLeft.setImageResource(R.mipmap.month_left_gray);

                }

            }
        });


        //右切换日历
        monthRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setYearLimited(1, 1);

                if (canSelectLastMonth) {

                    monthRight.setImageResource(R.mipmap.month_right);

                    changemouth = changemouth + 1;

                    calendar.clickRightMonth();

                    calendarCenter.setText(calendar.getCurrentYearAndMonth());

                } else {
                    monthRight.setImageResource(R.mipmap.month_right_gray);

                }

            }
        });


        //确认修改时间
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets selectedTime, but the dialog stays open. Closing is left to
                // the caller or to the empty-area tap.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.confirmClick(selectedTime);
                }

            }
        });


        //点击空白处
        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissDialog();

            }
        });

    }

    @Override
    public void dismissDialog() {
        // Releases the ButterKnife binding before closing the dialog.
        mBind.unbind();
        dismiss();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null, so callers of getBaseActivity on this dialog get no activity.
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container. view must be assigned before initView runs,
        // because initView reads it.
        view = inflater.inflate(R.layout.service_calendar_view, container, false);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets a full-width, full-height window anchored to the bottom, with the dialog_bg_60
        // color and a 0.6 dim. This runs in onStart, after the dialog has been created.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);

    }


    //设置月份范围
    public void setMonthLimited(int preMonth, int lastMonth) {
        // Values are month counts relative to the starting month. Calling this turns limiting on
        // for good, since nothing sets isLimitedYearOrMonth back to false.
        this.preMonth = preMonth;
        this.lastMonth = lastMonth;
        isLimitedYearOrMonth = true;

        calculateYearMonth();
    }


    //设置年份范围，同时设置月份范围哦
    public void setYearLimited(int preYears, int lastYears) {
        // Years are converted to months (1 year gives 12) and passed to setMonthLimited, which
        // stores the same values again and recomputes the flags.
        this.preMonth = preYears * 12;
        this.lastMonth = lastYears * 12;
        isLimitedYearOrMonth = true;

        setMonthLimited(this.preMonth, this.lastMonth);
    }


    //日历item点击监听
    class calendarItemClickListener implements ServiceCalendarView.OnItemClickListener {

        @Override
        public void OnItemClick(Date selectedStartDate) {
            // Stores the tapped day as yyyy-MM-dd, replacing whatever value initView put in
            // selectedTime.
            selectedTime = getDateStr(selectedStartDate, "yyyy-MM-dd");


            tv_isselect_date.setText("已选" + selectedTime);

        }

    }


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


}
