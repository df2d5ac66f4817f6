/*
 * Bottom-anchored dialog around a CalendarView that lets the user pick several dates from those
 * given in broadcastDates and returns them as a nested JSON string. onCreateView inflates the
 * layout, binds the annotated views through ButterKnife and wires the listeners. onStart then
 * loads broadcastDates into the calendar and sizes the window. Each selection change replaces
 * selectDate and updates the label; the confirm button closes the dialog and, when a listener is
 * set and something is selected, reports the JSON and the count.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.xiangwuAd.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BottomDateSelectDialog extends BaseDialogFragment {

    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.calendarview)
    CalendarView calendarview;
    @BindView(R.id.tv_selected_date_confirm)
    public TextView tvSelectedDateConfirm;
    /**
     * Inflated root. getView is overridden to return it so initView can find views during
     * onCreateView, before the fragment itself holds a view.
     */
    private View view;
    private Unbinder mBind;
    private OnConfirmClickListener onConfirmClickListener;
    private String broadcastDates;
    private Context context;

    /**
     * First selected date formatted as yyyy.MM.dd, used only for the label.
     */
    private String currentTime;

    private boolean isSelecgOk = false;
    /**
     * Number of dates in the latest selection, passed to the listener alongside the JSON.
     */
    private int selectSize = 0;

    private List<Date> selectDate = new ArrayList<>();

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    public BottomDateSelectDialog() {
    }

    public BottomDateSelectDialog(Context context, String broadcastDates) {
        this.context = context;
        this.broadcastDates = broadcastDates;
    }

    /**
     * 获取View
     */
    @Override
    public View getView() {
        return view;
    }

    private void initView() {
        calendarview.setTimeSelectListener(new CalendarView.CalendarTimeSelListener() {
            @Override
            public void onTimeSelect(List<Date> dates) {

                // A null list is ignored and the previous selection stays. An empty list sets the
                // label back to the prompt.
                if (dates != null) {
                    selectDate = dates;
                    selectSize  = selectDate.size();
                    if (selectDate !=null && selectDate.size()>0){
                        currentTime = CalendarDateUtil.formatData(selectDate.get(0), "yyyy.MM.dd");
                        // Only the first date is shown, followed by "..." whatever the count.
                        tvStartime.setText("已选:" + currentTime + "...");
                    }else {
                        tvStartime.setText("请选择日期");
                    }

                }
            }

        });
        TextView tv_selected_date_confirm = getView().findViewById(R.id.tv_selected_date_confirm);
        //确认
        tv_selected_date_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the JSON is built, so the empty-selection toast below
                // shows after the dialog is gone.
                dismiss();
                if (getOnConfirmClickListener() != null) {
                    JsonArray dayListArray = new JsonArray();
                    JsonObject monthObject = new JsonObject();
                    JsonObject yearObject = new JsonObject();
                    if (selectDate !=null&& selectDate.size()>0){
                        for (int i=0;i<selectDate.size();i++){
                            // The day of month is padded to two digits: 7 becomes "07" and 15
                            // stays "15".
                            if (selectDate.get(i).getDate()<10){
                                dayListArray.add("0"+selectDate.get(i).getDate());
                            }else {
                                dayListArray.add(""+selectDate.get(i).getDate());
                            }
                        }
                        // All days go under the month and year of the first date. Date.getMonth is
                        // zero-based (0 becomes key "1") and getYear counts from 1900, so the
                        // result has the shape {"year":{"month":["03","15"]}} with those numeric
                        // keys.
                        monthObject.add((selectDate.get(0).getMonth()+1)+"",dayListArray);
                        yearObject.add((selectDate.get(0).getYear()+1900)+"",monthObject);
                        getOnConfirmClickListener().onConfirmClick(yearObject.toString(),selectSize);
                    }else {
                        ToastUtils.show("请选择日期");
                    }
                }

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.date_select_dialog_bottom, container);
        mBind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads the available dates each time the dialog starts, before the window is styled.
        calendarview.getAvailableDate(broadcastDates);
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, height wrapped to content, anchored at the bottom with a 0.6 dim.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 点击返回键关闭弹窗
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any back key event closes the dialog and is consumed; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;//默认返回 false
                }
            }
        });
    }


    /**
     * 解除控件绑定
     */
    @Override
    public void dismissDialog() {
        // Only releases the ButterKnife bindings; the dialog itself is not dismissed here.
        mBind.unbind();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String timeArray,int selectSize);
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
