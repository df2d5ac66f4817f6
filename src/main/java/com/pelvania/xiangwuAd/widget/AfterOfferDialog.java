/*
 * A bottom-sheet dialog shows the first offer of a product's offer list and the schedule day
 * count, lets the user pick another offer from a collapsible list, and reports the chosen duration
 * and play days on confirm. onCreateView inflates the layout, binds the annotated view fields
 * through ButterKnife and then calls initView, which fills the header and wires every click
 * handler. The bordDura and playDays fields carry the current choice from the list's item-click
 * callback to the confirm button. onStart styles the window each time the dialog becomes visible.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.view.order.adapter.CalendarSpinnerAdapter2;

import java.util.ArrayList;
import java.util.List;

public class AfterOfferDialog extends BaseDialogFragment {
    @BindView(R.id.view_empty_top)
    public View viewEmptyTop;
    @BindView(R.id.tv_timelong)
    public TextView tv_timelong;
    @BindView(R.id.tv_days)
    public TextView tv_days;
    @BindView(R.id.linear_offer_layout)
    public LinearLayout linear_offer_layout;
    @BindView(R.id.offer_spinner)
    public RecyclerView offerSpinner;
    @BindView(R.id.tv_selected_date_confirm)
    public TextView tv_selected_date_confirm;
    @BindView(R.id.rel_orderdetail_isselect_date)
    public LinearLayout rel_orderdetail_isselect_date;
    @BindView(R.id.tv_offer_txt)
    public TextView tv_offer_txt;
    @BindView(R.id.tv_calendar_title)
    public TextView tv_calendar_title;
    @BindView(R.id.linear_duration_wrap)
    public LinearLayout linear_duration_wrap;
    /**
     * Tracks whether linear_offer_layout is shown; the header tap flips it and an item click
     * resets it to false, so it must change together with that layout's visibility.
     */
    private boolean isOfferVisible;
    private View view;
    private CalendarSpinnerAdapter2 spinnerAdapter;
    private Context context;
    /**
     * Starts as an empty list so the no-argument constructor leaves it non-null; the
     * three-argument constructor replaces it with the caller's list, which may be null, hence the
     * null check in initView.
     */
    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferList = new ArrayList<>();
    /**
     * Duration handed to onConfirmClick as its first argument; it stays null if initView finds no
     * offers and no item is clicked.
     */
    private String bordDura;
    private String playDays;
    /**
     * Day total shown in tv_days before any pick and passed to the adapter.
     */
    private String scheduleSumDays;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Set in onCreateView and released by dismissDialog, which nulls every bound view field.
     */
    private Unbinder mBind;

    public AfterOfferDialog() {
    }

    /**
     * Only this constructor supplies the context, offers and day count; with the no-argument one,
     * context is null and the offer list empty when initView runs.
     */
    public AfterOfferDialog(Context context, List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> prodOfferList, String scheduleSumDays) {
        this.context = context;
        this.prodOfferList = prodOfferList;
        this.scheduleSumDays = scheduleSumDays;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);//在style.xml定义动画
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);//透明度
        // Window styling is done here because getDialog() is available once the dialog exists;
        // full width, wrapped height and bottom gravity make it a sheet along the screen's lower
        // edge.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // 设置对话框宽度为屏幕宽度宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        // 将属性设置给窗体
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘不会挡着dialog的输入框显示
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks the back key as handled, so the dialog's own cancel
                // handling does not run on top of dismiss(); other keys return false and are
                // handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听到了back按键
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the view bindings without closing the dialog; a second call makes the binding throw
     * IllegalStateException.
     */
    @Override
    public void dismissDialog() {
        mBind.unbind();
    }

    @Nullable
    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.after_offer_dialog, container);
        // Binding must follow inflation and come before initView, which reads every bound field.
        mBind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Header values come from the first offer only; on a null or empty list they keep their
        // layout defaults.
        if (prodOfferList != null && prodOfferList.size() > 0) {
            tv_offer_txt.setText(StringUtils.checkEmpty(prodOfferList.get(0).getOfferName()));
            bordDura = prodOfferList.get(0).duration;
            // An empty duration hides the whole duration row; otherwise it gets a seconds suffix,
            // e.g. "15" shows as "15s".
            if (!TextUtils.isEmpty(prodOfferList.get(0).duration)) {
                tv_timelong.setText(StringUtils.checkEmpty(prodOfferList.get(0).duration) + "s");
            } else {
                linear_duration_wrap.setVisibility(View.GONE);
            }
            // The title is chosen from the first offer's associationType and is not changed by
            // later item clicks.
            if ("1".equals(prodOfferList.get(0).associationType)) {
                tv_calendar_title.setText("播出日期");
            } else if ("1".equals(prodOfferList.get(0).associationType)) {

                tv_calendar_title.setText("投放日期");
            } else {
                tv_calendar_title.setText("播出日期");
            }
        }
        // The day total gets a day suffix, e.g. "30" becomes "30天", and seeds playDays so
        // confirming without a pick still reports it.
        tv_days.setText(StringUtils.checkEmpty(scheduleSumDays) + "天");
        playDays = scheduleSumDays;

        // The list is laid out vertically and does not take part in nested scrolling.
        offerSpinner.setLayoutManager(new LinearLayoutManager(context));
        offerSpinner.setNestedScrollingEnabled(false);
        // The adapter gets the same offer list and day total as the header.
        spinnerAdapter = new CalendarSpinnerAdapter2(context, prodOfferList, scheduleSumDays);
        offerSpinner.setAdapter(spinnerAdapter);
        spinnerAdapter.setOnItemClickListener(new CalendarSpinnerAdapter2.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String duration, String days, String offerName) {
                //设置选中的offer
                spinnerAdapter.updateDate(position);
                // bordDura and playDays start from the header values set above and follow the
                // clicked item from here on.
                bordDura = duration;
                playDays = days;
                tv_offer_txt.setText(StringUtils.checkEmpty(offerName));

                // As in the header, an empty duration hides the duration row.
                if (!TextUtils.isEmpty(duration)) {
                    tv_timelong.setText(StringUtils.checkEmpty(duration) + "s");
                } else {
                    linear_duration_wrap.setVisibility(View.GONE);
                }
                tv_days.setText(StringUtils.checkEmpty(days) + "天");
                // Picking an item collapses the list and resets isOfferVisible, so the next header
                // tap opens it again.
                linear_offer_layout.setVisibility(View.GONE);
                isOfferVisible = false;
            }
        });
        //点击选择播出/投放时间，显示/隐藏时间列表
        rel_orderdetail_isselect_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips both the flag and the list's visibility together.
                if (isOfferVisible) {
                    linear_offer_layout.setVisibility(View.GONE);
                    isOfferVisible = false;
                } else {
                    isOfferVisible = true;
                    linear_offer_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        //点击布局区域消失
        viewEmptyTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击确定按钮
        tv_selected_date_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; the listener then gets the
                // latest pick, e.g. "15" and "30" after choosing a 15-second, 30-day offer.
                dismiss();
                if (getOnConfirmClickListener() != null) {
                    getOnConfirmClickListener().onConfirmClick(bordDura, playDays);
                }
            }
        });

    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Both arguments are strings and may be null or empty, depending on the chosen offer.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String duration, String playDays);
    }
}
