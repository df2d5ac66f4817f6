/*
 * Shows the bank account details for paying an order and lets the user copy each value to the
 * clipboard. initView reads the order number from the launching intent, hooks the four copy
 * buttons to onClick and gets the clipboard service. initData asks the presenter for the account
 * info. getAccountInfoSuccess fills the four value views and then sizes four thin marker views
 * around two tip boxes that show the payment code; onError shows any message as a toast. initData
 * depends on initPresenter having already stored orderPresenter.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.PayAccountInfoBean;
import com.pelvania.xiangwuAd.view.order.presenter.OrderPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.hjq.toast.ToastUtils;

public class PayAccountInfoActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.framelayout_tips_layout)
    public FrameLayout framelayoutTipsLayout;
    @BindView(R.id.tv_image_desc)
    public TextView tvImageDesc;
    @BindView(R.id.framelayout_tips_layout2)
    public FrameLayout framelayoutTipsLayout2;
    @BindView(R.id.tv_image_desc2)
    public TextView tvImageDesc2;

    @BindView(R.id.tv_bank_account_info)
    public TextView tv_bank_account_info;
    @BindView(R.id.tv_account_num_info)
    public TextView tv_account_num_info;
    @BindView(R.id.tv_start_bank_info)
    public TextView tv_start_bank_info;
    @BindView(R.id.tv_pay_nums_info)
    public TextView tv_pay_nums_info;

    @BindView(R.id.tv_bank_account_info_copy)
    public TextView tv_bank_account_info_copy;
    @BindView(R.id.tv_account_num_info_copy)
    public TextView tv_account_num_info_copy;
    @BindView(R.id.tv_start_bank_info_copy)
    public TextView tv_start_bank_info_copy;
    @BindView(R.id.tv_pay_nums_info_copy)
    public TextView tv_pay_nums_info_copy;

    @BindView(R.id.view1)
    public TextView view1;

    @BindView(R.id.view2)
    public TextView view2;

    @BindView(R.id.view3)
    public TextView view3;

    @BindView(R.id.view4)
    public TextView view4;

    private Intent intent;
    /**
     * Starts empty, but if the intent has no "orderno" extra, getStringExtra returns null and
     * replaces it.
     */
    private String orderNo = "";
    private OrderPresenter orderPresenter;
    /**
     * Set in initView, so copyText works only after initView has run.
     */
    private ClipboardManager cm;
    private String copyStr;


    /**
     * Wraps the string as a plain-text clip with the label "Label" and makes it the primary clip,
     * which replaces whatever the clipboard held, then shows a confirmation toast.
     */
    private void copyText(String str){
        ClipData mClipData = ClipData.newPlainText("Label",str);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("已复制到剪切板");
    }

    /**
     * Puts the payment code into both tip labels, measures each tip box, and derives the marker
     * sizes from those measurements. view3 is a quarter of the first box's width minus 10 dp,
     * view4 is a third of its height, view1 is a quarter of the second box's width, and view2 is
     * half its height plus 8 dp. For example, a first box 400 px wide gives width/4 = 100 px; if
     * px2dip turns that into 50 dp, view3 becomes 40 dp wide, converted back to pixels.
     */
    private void setPayNumPositoin(){
        // size the marker lines from the measured size of the first tip layout
        String payStr = tv_pay_nums_info.getText().toString().trim();
        // The code is read back from tv_pay_nums_info, so that view's text must be set before this
        // runs.
        tvImageDesc.setText("付款编码"+StringUtils.checkEmpty(payStr));
        tvImageDesc2.setText("付款编码"+StringUtils.checkEmpty(payStr));

        // Size 0 with UNSPECIFIED lets the box report the natural size of its new text right away,
        // without waiting for a layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        framelayoutTipsLayout.measure(w, h);
        int height =framelayoutTipsLayout.getMeasuredHeight();
        int width =framelayoutTipsLayout.getMeasuredWidth();

        // The marker views become visible only here, after data has arrived.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);

        // The cast requires view3's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view3.getLayoutParams();
        // px2dip returns an int and applyDimension's result is cast to int, so fractions are
        // dropped at both steps.
        int oldDpWidth = ScreenUtils.px2dip(this,width/4);
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, oldDpWidth-10, getResources().getDisplayMetrics());
        // A fixed 1 dp height makes view3 a horizontal line.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        view3.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view4.getLayoutParams();
        layoutParams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        // view4's final height is a third of the first box's height, which makes it a vertical
        // line.
        int oldDpHeight = ScreenUtils.px2dip(this,height/3);
        layoutParams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, oldDpHeight, getResources().getDisplayMetrics());
        view4.setLayoutParams(layoutParams2);

        // same for the second tip layout
        int w2 = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h2 = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        framelayoutTipsLayout2.measure(w2, h2);
        int height2 =framelayoutTipsLayout2.getMeasuredHeight();
        int width2 =framelayoutTipsLayout2.getMeasuredWidth();

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        // Unlike view3, view1 gets no 10 dp reduction.
        int oldDpWidth2 = ScreenUtils.px2dip(this,width2/4);
        layoutParams5.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, oldDpWidth2, getResources().getDisplayMetrics());
        layoutParams5.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        view1.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        layoutParams6.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        // view2 uses half of the second box's height plus 8 dp. For example, 60 dp gives 38 dp.
        int oldDpHeight2 = ScreenUtils.px2dip(this,height2/2);
        layoutParams6.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, oldDpHeight2+8, getResources().getDisplayMetrics());
        view2.setLayoutParams(layoutParams6);


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView() {
        setPageTitle("支付");
        setLeftImageClick(true);
        intent = getIntent();
        if(intent!=null){
            orderNo = intent.getStringExtra("orderno");
        }
        // All four copy buttons share this activity's onClick, which tells them apart by id.
        tv_bank_account_info_copy.setOnClickListener(this);
        tv_account_num_info_copy.setOnClickListener(this);
        tv_start_bank_info_copy.setOnClickListener(this);
        tv_pay_nums_info_copy.setOnClickListener(this);
         cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void initData() {
        // Sends orderNo exactly as read in initView, even if it is null.
        orderPresenter.getPayAccountInfo(orderNo);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field so initData can issue the request.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    public void onClick(View v) {
        // Each case copies the trimmed text currently shown in the matching value view, so a copy
        // made before data arrives gets the layout's default text; clicks from other ids do
        // nothing.
        switch (v.getId()){
            case R.id.tv_bank_account_info_copy:
                copyStr = tv_bank_account_info.getText().toString().trim();
                copyText(copyStr);
                break;
            case R.id.tv_account_num_info_copy:
                copyStr = tv_account_num_info.getText().toString().trim();
                copyText(copyStr);
                break;
            case R.id.tv_start_bank_info_copy:
                copyStr = tv_start_bank_info.getText().toString().trim();
                copyText(copyStr);
                break;
            case R.id.tv_pay_nums_info_copy:
                copyStr = tv_pay_nums_info.getText().toString().trim();
                copyText(copyStr);
                break;
        }
    }

    /**
     * A result that is not a PayAccountInfoBean throws ClassCastException; a null result leaves
     * the values and the hidden marker lines unchanged.
     */
    public void getAccountInfoSuccess(Object object){
        PayAccountInfoBean payAccountInfoBean = (PayAccountInfoBean) object;
        if(payAccountInfoBean!=null){
            tv_bank_account_info.setText(StringUtils.checkEmpty(payAccountInfoBean.getReviName()));
            tv_account_num_info.setText(StringUtils.checkEmpty(payAccountInfoBean.getReviAccNo()));
            tv_start_bank_info.setText(StringUtils.checkEmpty(payAccountInfoBean.getReviAccBank()));
            tv_pay_nums_info.setText(StringUtils.checkEmpty(payAccountInfoBean.getInstNum()));

            // Must follow the setText calls above, because it reads tv_pay_nums_info.
            setPayNumPositoin();
        }


    }


    public void onError(String error) {
        // A null or empty message shows no toast.
        if(!TextUtils.isEmpty(error)){
            ToastUtils.show(error);
        }

    }
}
