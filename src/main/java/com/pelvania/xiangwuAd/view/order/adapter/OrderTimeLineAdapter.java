/*
 * Shows an order's progress as a vertical timeline in a RecyclerView, one row per FenQiLineBean
 * step. For each row, onBindViewHolder tests, in a fixed order, the step's currentStatus,
 * stepStatus, pos and isConfirm fields, the row's position and the adapter's orderStatus string.
 * The first test that matches styles the row's dot, its connector lines above and below, its title
 * and a time read from the shared ActionRecordBean. Some rows get an action text whose clicks go
 * to the OnTimeLineStepClickListener, with ids and amounts read from the payment record list and
 * the instalment list. The constructor, notifyDate, notifyDate2, notifyDate3 and updateTime
 * replace that shared state, and all of them except the constructor then redraw every row.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ActionRecordBean;
import com.pelvania.xiangwuAd.bean.FenQiLineBean;
import com.pelvania.xiangwuAd.bean.InstOrderBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state per row. Every row is styled again on each bind from the step list plus the
 * adapter-wide order status, action record and payment lists.
 */
public class OrderTimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per row. When it is null, getItemCount reports zero rows, so onBindViewHolder is
     * never reached and can read it without a null check.
     */
    private List<FenQiLineBean> timeLineStr = null;
    private Context context;
    private OnTimeLineStepClickListener onTimeLineStepClickListener;
    private int orderActionStatus = 1;

    /**
     * Only the last row reads this. It is compared as a string with "1001", "1004", "1006" and
     * "1005", and any other value, null included, matches none of those branches.
     */
    public String orderStatus = "";
    private int fenqiNum = 0;
    private int timeLinePos = 0;
    /**
     * Starts as an empty list rather than null, so the click handlers' size checks fail and do
     * nothing until notifyDate2 or notifyDate3 supplies instalments.
     */
    private List<InstOrderBean> instOrderBeanList = new ArrayList<>();
    /**
     * Source of every time shown on the rows. When it is null, the branches leave the time text as
     * it was.
     */
    private ActionRecordBean actionRecordBeanInfo;
    /**
     * Set only by the constructor. Click handlers read either its first element or the element at
     * position - 2.
     */
    private List<OrderProductDetailBean.OrderProductList.PaymentRecordList> paymentRecordList;

    /**
     * Stores the caller's references as given, so later changes the caller makes to these lists
     * appear on the next bind. It calls no notify method, since the RecyclerView asks for the item
     * count itself once the adapter is attached.
     */
    public OrderTimeLineAdapter(Context context, List<FenQiLineBean> timeLineStr, String orderStatus, ActionRecordBean actionRecordBeanInfo,
                                List<OrderProductDetailBean.OrderProductList.PaymentRecordList> paymentRecordList) {
        this.context = context;
        this.timeLineStr = timeLineStr;
        this.orderStatus = orderStatus;
        this.actionRecordBeanInfo = actionRecordBeanInfo;
        this.paymentRecordList = paymentRecordList;

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets the parent's layout params. attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_timeline, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Filled-dot look: the timeline_selected image is shown, both connector lines are visible in
     * 1677FF and the plain viewDot is hidden. It leaves the title and time untouched, so callers
     * set those themselves.
     */
    private void setLineVisible(RecyclerView.ViewHolder holder) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.ivDot.setVisibility(View.VISIBLE);
        myViewHolder.ivDot.setImageResource(R.mipmap.timeline_selected);
        myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
        myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
        myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
        myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
        myViewHolder.viewDot.setVisibility(View.GONE);

    }

    /**
     * Ring look: the image dot is hidden, viewDot is shown with circle_dot2 and both lines are in
     * 1677FF. The title style is not changed.
     */
    private void setLineVisibleBlue(RecyclerView.ViewHolder holder) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.ivDot.setVisibility(View.GONE);
        myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
        myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
        myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
        myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
        myViewHolder.viewDot.setVisibility(View.VISIBLE);
        myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot2));

    }

    /**
     * Gray look: unlike the other two helpers, it also resets the title to normal weight in
     * 010203. Both lines become E5E5E5 and viewDot shows circle_dot. The time view is not touched.
     */
    private void setLineVisibleGray(RecyclerView.ViewHolder holder) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.color_010203));
        myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        myViewHolder.ivDot.setVisibility(View.GONE);
        myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
        myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.color_E5E5E5));
        myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
        myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_E5E5E5));
        myViewHolder.viewDot.setVisibility(View.VISIBLE);
        myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot));

    }

    @Override
    public int getItemCount() {
        // A null step list gives zero rows rather than an exception.
        return (timeLineStr == null) ? 0 : timeLineStr.size();
    }

    /**
     * Changes only orderStatus, so only the last row's branch choice can differ after the redraw.
     */
    public void notifyDate(String orderStatus) {
        this.orderStatus = orderStatus;
        notifyDataSetChanged();
    }


    /**
     * Replaces the steps and the instalment list and redraws every row. The new instalment list
     * feeds the payment-proof clicks.
     */
    public void notifyDate2(List<FenQiLineBean> timeLineStr, int fenqiNum, int timeLinePos, List<InstOrderBean> instOrderBeanList) {
        this.timeLineStr = timeLineStr;
        this.fenqiNum = fenqiNum;
        this.timeLinePos = timeLinePos;
        this.instOrderBeanList = instOrderBeanList;
        notifyDataSetChanged();
    }

    /**
     * Same as notifyDate2 for the steps and instalments, but leaves fenqiNum and timeLinePos as
     * they were.
     */
    public void notifyDate3(List<FenQiLineBean> timeLineStr, List<InstOrderBean> instOrderBeanList) {
        this.timeLineStr = timeLineStr;
        this.instOrderBeanList = instOrderBeanList;
        notifyDataSetChanged();

    }


    /**
     * The branches are an if/else-if chain tested from top to bottom, and only the first match
     * runs. Each branch sets only the views it names, so reordering branches or dropping a setter
     * changes what a recycled row shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns this adapter's ViewHolder, so this check holds for
        // every row.
        if (holder instanceof ViewHolder) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            // The title is the only view that every row sets, whatever branch follows.
            myViewHolder.tvAcceptTitle.setText(timeLineStr.get(position).title);

            // A step with currentStatus 1 wins before any last-row test, so even a one-row list
            // gets this look. The top line is hidden so the timeline visibly starts here, and the
            // time shown is orderTime.
            if (timeLineStr.get(position).currentStatus == 1) {

                myViewHolder.tv_step_action.setVisibility(View.INVISIBLE);
                myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myViewHolder.ivDot.setVisibility(View.VISIBLE);
                myViewHolder.ivDot.setImageResource(R.mipmap.timeline_selected);
                myViewHolder.tvTopLine.setVisibility(View.INVISIBLE);
                myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
                myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                myViewHolder.viewDot.setVisibility(View.GONE);
                myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                if (actionRecordBeanInfo != null) {
                    myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.orderTime));
                }
            } else if (position == timeLineStr.size() - 1 && "1001".equals(orderStatus)) {
                // Reached only for the last row when its currentStatus is not 1. The orderStatus
                // string tests come before the step's own 1004 test. For example, a last row with
                // currentStatus 1004 while orderStatus is "1004" takes the next branch, not the
                // currentStatus one below.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("版本合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnVersionContractClick();
                        }
                    }
                });
                myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                myViewHolder.ivDot.setVisibility(View.VISIBLE);
                myViewHolder.ivDot.setImageResource(R.mipmap.timeline_selected);
                myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
                myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                // Hiding the bottom line ends the timeline at this row.
                myViewHolder.tvBottomLine.setVisibility(View.INVISIBLE);
                myViewHolder.viewDot.setVisibility(View.GONE);

                // An empty launchTime hides the time view instead of showing a blank one.
                // StringUtils.checkEmpty only runs on a non-empty value here.
                if (actionRecordBeanInfo != null) {
                    if (!TextUtils.isEmpty(actionRecordBeanInfo.launchTime)) {
                        myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.launchTime));
                    } else {
                        myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (position == timeLineStr.size() - 1 && "1004".equals(orderStatus)) {
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("版本合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnVersionContractClick();
                        }
                    }
                });

                // This branch sets no title colour or viewDot background. Those keep whatever the
                // recycled holder last had, and so does the time view when there is no action
                // record.
                myViewHolder.ivDot.setVisibility(View.GONE);
                myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
                myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.color_E5E5E5));
                myViewHolder.viewDot.setVisibility(View.VISIBLE);
                myViewHolder.tvBottomLine.setVisibility(View.INVISIBLE);
                if (actionRecordBeanInfo != null) {
                    if (!TextUtils.isEmpty(actionRecordBeanInfo.launchTime)) {
                        myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.launchTime));
                    } else {
                        myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (position == timeLineStr.size() - 1 && "1006".equals(orderStatus)) {
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("版本合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnVersionContractClick();
                        }
                    }
                });
                // Normal-weight dark title with the blue ring and a blue top line marks this last
                // row as not yet filled.
                myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.color_010203));
                myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myViewHolder.ivDot.setVisibility(View.GONE);
                myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
                myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                myViewHolder.viewDot.setVisibility(View.VISIBLE);
                myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot2));
                myViewHolder.tvBottomLine.setVisibility(View.INVISIBLE);
                if (actionRecordBeanInfo != null) {
                    if (!TextUtils.isEmpty(actionRecordBeanInfo.launchTime)) {
                        myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.launchTime));
                    } else {
                        myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (position == timeLineStr.size() - 1 && timeLineStr.get(position).currentStatus == 1004) {
                // Matches only when orderStatus is none of the strings above. This branch sets
                // just the action, the bottom line and the time, and the dot and top line are left
                // unchanged.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("版本合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnVersionContractClick();
                        }
                    }
                });
                myViewHolder.tvBottomLine.setVisibility(View.INVISIBLE);
                if (actionRecordBeanInfo != null) {
                    if (!TextUtils.isEmpty(actionRecordBeanInfo.launchTime)) {
                        myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.launchTime));
                    } else {
                        myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (position == timeLineStr.size() - 1 && "1005".equals(orderStatus)) {
                // For orderStatus "1005", the last row only hides its action text. Colours and
                // lines are not changed here.
                myViewHolder.tv_step_action.setVisibility(View.INVISIBLE);
            } else if (timeLineStr.get(position).currentStatus == 2 && timeLineStr.get(position).stepStatus == 1003) {
                // A contract step (currentStatus 2) with stepStatus 1003 is always drawn gray,
                // with the 查看合同 action wired to OnCheckContractClick. isConfirm is not read in
                // this case.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("查看合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnCheckContractClick();
                        }
                    }
                });
                setLineVisibleGray(holder);
                myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot));
            } else if (timeLineStr.get(position).currentStatus == 2 && timeLineStr.get(position).stepStatus != 1003) {
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("查看合同");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null) {
                            onTimeLineStepClickListener.OnCheckContractClick();
                        }
                    }
                });
                // isConfirm chooses between the filled-dot look with a bold blue title and the
                // ring look that keeps the current title style. Both show signTime.
                if (timeLineStr.get(position).isConfirm) {
                    myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                    myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    setLineVisible(holder);
                    myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                    if (actionRecordBeanInfo != null) {
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.signTime));
                    }
                } else {
                    setLineVisibleBlue(holder);
                    myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                    if (actionRecordBeanInfo != null) {
                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.signTime));
                    }
                }
            } else if (timeLineStr.get(position).currentStatus == 3 && timeLineStr.get(position).stepStatus != 1003 && timeLineStr.get(position).pos != 1002) {
                // Payment step (currentStatus 3) whose pos is not 1002. A step with pos 1002 skips
                // both payment branches and falls through to the later tests.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("支付凭证");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The proof click always uses the first payment record and the first
                        // instalment. If either list is null or empty, the click does nothing.
                        if (onTimeLineStepClickListener != null && paymentRecordList != null && paymentRecordList.size() > 0 && instOrderBeanList != null && instOrderBeanList.size() > 0) {
                            onTimeLineStepClickListener.OnPayProveClick(paymentRecordList.get(0).tranJnlId, paymentRecordList.get(0).paySta, instOrderBeanList.get(0).payAmt);
                        }

                    }
                });
                // stepStatus 1004 takes priority over isConfirm: the row is gray and its time is
                // hidden.
                if (timeLineStr.get(position).stepStatus == 1004) {

                    myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                    setLineVisibleGray(holder);
                } else if (timeLineStr.get(position).isConfirm) {
                    // A confirmed payment shows payTime from the first payDateTime entry. An empty
                    // or null payDateTime leaves the time text unchanged even though the view is
                    // shown.
                    myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                    myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    setLineVisible(holder);
                    myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                    if (actionRecordBeanInfo != null) {
                        List<ActionRecordBean.PayDateTime> payDateTime = actionRecordBeanInfo.payDateTime;
                        if (payDateTime != null && payDateTime.size() > 0) {

                            myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(payDateTime.get(0).payTime));
                        }
                    }

                } else {
                    // An unconfirmed payment also shows the first payTime, but with the ring look.
                    setLineVisibleBlue(holder);
                    myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                    if (actionRecordBeanInfo != null) {
                        List<ActionRecordBean.PayDateTime> payDateTime = actionRecordBeanInfo.payDateTime;
                        if (payDateTime != null && payDateTime.size() > 0) {

                            myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(payDateTime.get(0).payTime));
                        }
                    }
                }


            } else if (timeLineStr.get(position).currentStatus == 3 && timeLineStr.get(position).stepStatus == 1003 && timeLineStr.get(position).pos != 1002) {
                // When stepStatus is 1003, the payment row always uses the ring look, whatever
                // isConfirm says.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("支付凭证");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null && paymentRecordList != null && paymentRecordList.size() > 0 && instOrderBeanList != null && instOrderBeanList.size() > 0) {
                            onTimeLineStepClickListener.OnPayProveClick(paymentRecordList.get(0).tranJnlId, paymentRecordList.get(0).paySta, instOrderBeanList.get(0).payAmt);
                        }
                    }
                });
                myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                if (actionRecordBeanInfo != null) {
                    List<ActionRecordBean.PayDateTime> payDateTime = actionRecordBeanInfo.payDateTime;
                    if (payDateTime != null && payDateTime.size() > 0) {

                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(payDateTime.get(0).payTime));
                    }
                }
                // Applied after the time text is set. The order is harmless because
                // setLineVisibleBlue does not touch the time view.
                setLineVisibleBlue(holder);
            } else if (timeLineStr.get(position).currentStatus == 4 && timeLineStr.get(position).stepStatus == 1007) {
                // currentStatus 4 with stepStatus 1007 shows the filled look and payConfirmTime
                // rather than payTime.
                myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                setLineVisible(holder);
                myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                if (actionRecordBeanInfo != null) {
                    List<ActionRecordBean.PayDateTime> payDateTime = actionRecordBeanInfo.payDateTime;
                    if (payDateTime != null && payDateTime.size() > 0) {

                        myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(payDateTime.get(0).payConfirmTime));
                    }
                }
            } else if (timeLineStr.get(position).currentStatus == 4) {
                // Any other currentStatus 4 is gray with the time hidden. The title reset repeats
                // what setLineVisibleGray also does.
                myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.color_010203));
                myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                setLineVisibleGray(holder);
                myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
            } else if (timeLineStr.get(position).currentStatus == 296001 || timeLineStr.get(position).currentStatus == 296002 || timeLineStr.get(position).currentStatus == 296003) {
                // Instalment rows map to list index position - 2 in payDateTime, paymentRecordList
                // and instOrderBeanList. For example, the row at position 3 reads index 1 of each.
                // If the action record is null or payDateTime is too short, the whole branch is
                // skipped and the row keeps its previous styling apart from the title.
                if (actionRecordBeanInfo != null) {
                    List<ActionRecordBean.PayDateTime> payDateTime = actionRecordBeanInfo.payDateTime;
                    // Checking size() > position - 2 guarantees the index exists for rows at
                    // position 2 or later. For example, with two entries, row 3 passes (2 > 1) and
                    // reads index 1, while row 4 fails (2 > 2 is false).
                    if (payDateTime != null && payDateTime.size() > 0 && payDateTime.size() > position - 2) {
                        myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                        myViewHolder.tv_step_action.setText("支付凭证");
                        myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onTimeLineStepClickListener != null) {
                                    // Both lists must reach index position - 2 before their
                                    // entries are read. If either falls short, the fallback below
                                    // is used.
                                    if (paymentRecordList != null && paymentRecordList.size() > 0 && paymentRecordList.size() > position - 2 && instOrderBeanList != null && instOrderBeanList.size() > 0 && instOrderBeanList.size() > position - 2) {
                                        onTimeLineStepClickListener.OnPayProveClick(paymentRecordList.get(position - 2).tranJnlId, paymentRecordList.get(position - 2).paySta, instOrderBeanList.get(position - 2).payAmt);
                                    } else {
                                        // With no payment or instalment data for this row, the listener still
                                        // fires: a null id, paySta "296000" and an amount of "0".
                                        onTimeLineStepClickListener.OnPayProveClick(null, "296000", "0");
                                    }
                                }
                            }
                        });
                        // A non-empty payConfirmTime gives this instalment the filled look with a
                        // bold blue title. Otherwise it gets the ring look with a normal dark
                        // title. Both cases show payTime, or hide the time when payTime is empty.
                        if (!TextUtils.isEmpty(actionRecordBeanInfo.payDateTime.get(position - 2).payConfirmTime)) {
                            myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.text_color_1677FF));
                            myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            myViewHolder.ivDot.setVisibility(View.VISIBLE);
                            myViewHolder.ivDot.setImageResource(R.mipmap.timeline_selected);
                            myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
                            myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                            myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
                            myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                            myViewHolder.viewDot.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(actionRecordBeanInfo.payDateTime.get(position - 2).payTime)) {

                                myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                                myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.payDateTime.get(position - 2).payTime));
                            } else {
                                myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Same styling as setLineVisibleBlue, but written out inline, together
                            // with an explicit reset of the title.
                            myViewHolder.tvAcceptTitle.setTextColor(context.getResources().getColor(R.color.color_010203));
                            myViewHolder.tvAcceptTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            myViewHolder.ivDot.setVisibility(View.GONE);
                            myViewHolder.tvTopLine.setVisibility(View.VISIBLE);
                            myViewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                            myViewHolder.tvBottomLine.setVisibility(View.VISIBLE);
                            myViewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_color_1677FF));
                            myViewHolder.viewDot.setVisibility(View.VISIBLE);
                            myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot2));
                            if (!TextUtils.isEmpty(actionRecordBeanInfo.payDateTime.get(position - 2).payTime)) {
                                myViewHolder.tv_lineTime.setVisibility(View.VISIBLE);
                                myViewHolder.tv_lineTime.setText(StringUtils.checkEmpty(actionRecordBeanInfo.payDateTime.get(position - 2).payTime));
                            } else {
                                myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                }
            } else if (timeLineStr.get(position).currentStatus == 296010) {
                // A 296010 instalment is drawn gray and does not set its time view. Its click
                // fires only when both lists reach index position - 2; otherwise nothing happens.
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("支付凭证");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTimeLineStepClickListener != null && paymentRecordList != null && paymentRecordList.size() > 0 && paymentRecordList.size() > position - 2 && instOrderBeanList != null && instOrderBeanList.size() > 0 && instOrderBeanList.size() > position - 2) {
                            onTimeLineStepClickListener.OnPayProveClick(paymentRecordList.get(position - 2).tranJnlId, paymentRecordList.get(position - 2).paySta, instOrderBeanList.get(position - 2).payAmt);
                        }
                    }
                });
                setLineVisibleGray(holder);
            } else if (timeLineStr.get(position).currentStatus == 296000) {
                // A 296000 instalment hides its time and is drawn gray. Its proof action needs
                // only the instalment list to reach index position - 2.
                myViewHolder.tv_lineTime.setVisibility(View.INVISIBLE);
                myViewHolder.tv_step_action.setVisibility(View.VISIBLE);
                myViewHolder.tv_step_action.setText("支付凭证");
                myViewHolder.tv_step_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An unpaid instalment may have no payment record yet; the proof screen then opens without one.
                        if (onTimeLineStepClickListener != null && instOrderBeanList != null && instOrderBeanList.size() > 0 && instOrderBeanList.size() > position - 2) {
                            // paySta is always the literal "296000" here, not the record's own
                            // paySta. The amount comes from the instalment at position - 2. For
                            // example, row 4 sends instOrderBeanList.get(2).payAmt.
                            onTimeLineStepClickListener.OnPayProveClick(paymentRecordList != null && paymentRecordList.size() > position - 2 ? paymentRecordList.get(position - 2).tranJnlId : null, "296000", instOrderBeanList.get(position - 2).payAmt);
                        }
                    }
                });
                setLineVisibleGray(holder);
                myViewHolder.viewDot.setBackground(context.getResources().getDrawable(R.drawable.circle_dot));
            } else if (position == timeLineStr.size() - 1) {
                myViewHolder.tvBottomLine.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Every click handler checks for a null listener when the click happens, so this can be set,
     * replaced or cleared at any time without rebinding.
     */
    public void setOnTimeLineStepClickListener(OnTimeLineStepClickListener onTimeLineStepClickListener) {
        this.onTimeLineStepClickListener = onTimeLineStepClickListener;
    }

    /**
     * Row actions call back through this interface. The adapter sends no row position to the
     * contract callbacks.
     */
    public interface OnTimeLineStepClickListener {
        /**
         * 查看合同
         */
        void OnCheckContractClick();

        /**
         * 版本合同
         */
        void OnVersionContractClick();

        /**
         * tranJnlId comes from a payment record and can be null. paySta is the record's own value
         * or the literal "296000", and payAmt is taken from an instalment.
         */
        void OnPayProveClick(Integer tranJnlId, String paySta, String payAmt);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The view lookups run once
     * per inflated row, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAcceptTitle;
        public TextView tv_step_action;
        public TextView tv_lineTime;
        public TextView tvBottomLine;
        public TextView tvTopLine;
        public ImageView ivDot;
        public LinearLayout linear_timeline;
        public View viewDot;

        public ViewHolder(View view) {
            super(view);

            tvAcceptTitle = (TextView) view.findViewById(R.id.tvAcceptTitle);
            tv_lineTime = (TextView) view.findViewById(R.id.tv_lineTime);
            tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
            ivDot = (ImageView) view.findViewById(R.id.ivDot);
            linear_timeline = (LinearLayout) view.findViewById(R.id.linear_timeline);
            // Kept as a plain View because only its visibility and background are ever set.
            viewDot = view.findViewById(R.id.viewDot);
            tv_step_action = (TextView) view.findViewById(R.id.tv_step_action);
        }
    }

    /**
     * Replaces the action record that every row's time is read from, then redraws all rows so the
     * new times show.
     */
    public void updateTime(ActionRecordBean actionRecordBeanInfo) {
        this.actionRecordBeanInfo = actionRecordBeanInfo;
        notifyDataSetChanged();
    }

}
