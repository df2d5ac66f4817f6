/*
 * Form screen for inviting another account: an account field, a radio pair that chooses unlimited
 * or limited time, and a date picker that fills in the end time. initData records today's date,
 * and that date is loaded into the picker each time the end-time field is tapped. The end-time
 * field is shown only while the limited option is checked.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;

import java.util.Calendar;

public class InviteOthersActivity extends BaseTitleBarActivity {

    @BindView(R.id.clv_account)
    ClearEditText mClvAccount;
    @BindView(R.id.rb_unlimited)
    RadioButton mRbUnlimited;
    @BindView(R.id.rb_limited)
    RadioButton mRbLimited;
    @BindView(R.id.rd_group)
    RadioGroup mRdGroup;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_permission)
    TextView mTvPermission;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.datePicker)
    DatePicker mDatePicker;
    @BindView(R.id.fl_datePicker)
    FrameLayout mFlDatePicker;

    private int year;
    private int month;
    private int day;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invite_others;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        // The listener sets both buttons explicitly and shows the end-time field only for the
        // limited option.
        mRdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_unlimited:
                        mRbUnlimited.setChecked(true);
                        mRbLimited.setChecked(false);
                        mTvEndTime.setVisibility(View.GONE);
                        break;
                    case R.id.rb_limited:
                        mRbUnlimited.setChecked(false);
                        mRbLimited.setChecked(true);
                        mTvEndTime.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.account_management), false, true);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March is stored as 2; the same zero-based value is what
        // DatePicker.init expects.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick({R.id.tv_end_time, R.id.tv_permission, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                mFlDatePicker.setVisibility(View.VISIBLE);
                mDatePicker.setVisibility(View.VISIBLE);

                // The picker is reset to the stored date on every tap, because year, month and day
                // are never updated from the user's choice.
                mDatePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                        // The first change fills in the text and hides the picker. The month is
                        // shifted to one-based with no zero padding, so month index 0 and day 5
                        // appear as "-1-5" after the year.
                        mTvEndTime.setText(i + "-" + (i1 + 1) + "-" + i2);
                        mFlDatePicker.setVisibility(View.GONE);
                        mDatePicker.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.tv_permission:
                break;
            case R.id.tv_sure:
                break;
        }
    }
}
