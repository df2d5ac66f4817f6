/*
 * Wires MineFragment's views from an inflated layout and clears them again. The constructor looks
 * up each view by id and stores it in the fragment's fields. For the user-type label, the
 * withdrawals record and the authentication label it also installs a click listener that forwards
 * to target.onViewClicked, and keeps those three views in private fields. unbind() must run once,
 * after the constructor; it nulls the fragment's fields and detaches the three listeners.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind() sets it to null, which is how a second
     * unbind() is detected.
     */
    private MineFragment target;

    /**
     * The three views that received click listeners, kept so unbind() can detach them without
     * looking them up again.
     */
    private View view7f090395;
    private View view7f0903a8;
    private View view7f090139;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or, for the AsType form, if
        // the view is not of the given class; the quoted text names the field in that error
        // message.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast, so the stored field and the listener's view are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType' and method 'onViewClicked'");
        target.mTvUserType = Utils.castView(view, R.id.tv_user_type, "field 'mTvUserType'", TextView.class);
        view7f090395 = view;
        // The debouncing listener drops clicks that arrive before its re-enable post has run, so a
        // quick double tap yields one onViewClicked call; all three listeners pass the clicked
        // view, so onViewClicked can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mCashBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'mCashBalance'", TextView.class);
        target.mFeeAdjustment = Utils.findRequiredViewAsType(source, R.id.fee_adjustment, "field 'mFeeAdjustment'", TextView.class);
        target.mMargin = Utils.findRequiredViewAsType(source, R.id.margin, "field 'mMargin'", TextView.class);
        target.ll_margin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'll_margin'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_fee_adjustment = Utils.findRequiredViewAsType(source, R.id.ll_fee_adjustment, "field 'll_fee_adjustment'", LinearLayout.class);
        target.rl_balance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        // Bound as a plain View, so any view type under this id is accepted.
        target.view_balance = Utils.findRequiredView(source, R.id.view_balance, "field 'view_balance'");
        view = Utils.findRequiredView(source, R.id.withdrawals_record, "field 'mWithdrawalsRecord' and method 'onViewClicked'");
        target.mWithdrawalsRecord = Utils.castView(view, R.id.withdrawals_record, "field 'mWithdrawalsRecord'", TextView.class);
        view7f0903a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'TvAuthentication' and method 'onViewClicked'");
        target.TvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'TvAuthentication'", TextView.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_money_name = Utils.findRequiredViewAsType(source, R.id.tv_money_name, "field 'tv_money_name'", TextView.class);
        target.tvRejectRes = Utils.findRequiredViewAsType(source, R.id.tvRejectRes, "field 'tvRejectRes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Throwing here rather than returning makes a duplicate unbind() visible instead of
        // silently repeating the clears.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHead = null;
        target.mTvTitle = null;
        target.mTvUserType = null;
        target.mTvId = null;
        target.mTvMoney = null;
        target.mCashBalance = null;
        target.mFeeAdjustment = null;
        target.mMargin = null;
        target.ll_margin = null;
        target.mRecyclerView = null;
        target.ll_fee_adjustment = null;
        target.rl_balance = null;
        target.ll_money = null;
        target.view_balance = null;
        target.mWithdrawalsRecord = null;
        target.TvAuthentication = null;
        target.tv_money_name = null;
        target.tvRejectRes = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so these
        // views no longer keep it reachable.
        view7f090395.setOnClickListener(null);
        view7f090395 = null;
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
