/*
 * Renders the signed-in user's profile page: a menu list and a header whose badge, ID text and
 * visible panels depend on the user type and auth-status code held by LoginManager, plus amounts,
 * name and reject reason pushed in through the public setters. initView registers for EventBus and
 * builds the adapter, and initData needs that adapter, so it must run after initView. A
 * LOGIN_SUCCESS event rebuilds the page locally and asks MinePresenter to reload. Each onResume
 * may ask the presenter for a fresh auth status, throttled by comparing currentTime against
 * lastClickTime, which only setTime updates.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.AuthStatesBean;
import com.pelvania.xiangwuAd.bean.MineBean;
import com.pelvania.xiangwuAd.bean.MineMoneyBean;
import com.pelvania.xiangwuAd.bean.UserListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.AgentCertificationActivity;
import com.pelvania.xiangwuAd.view.main.adapter.MineAdapter;
import com.pelvania.xiangwuAd.view.mine.activity.AboutAdWebViewActivity;
import com.pelvania.xiangwuAd.view.mine.activity.AboutUsActivity;
import com.pelvania.xiangwuAd.view.mine.activity.AccountSettingsActivity;
import com.pelvania.xiangwuAd.view.mine.activity.CustomerManagementActivity;
import com.pelvania.xiangwuAd.view.mine.activity.HelpActivity;
import com.pelvania.xiangwuAd.view.mine.activity.MyConcernedProductActivity;
import com.pelvania.xiangwuAd.view.mine.activity.WithdrawalsListActivity;
import com.pelvania.xiangwuAd.view.mine.presenter.MinePresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.ShoppingActivity;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab fragment; all user data is read from LoginManager.getInstance().getCurrentUser() on
 * each call rather than cached, so the current user must be set before initData, onResume or a
 * click runs.
 */
public class MineFragment extends BaseFragment {
    /**
     * Minimum gap in milliseconds between the current onResume and the last time stored by setTime
     * before onResume asks the presenter for the auth status again.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Status badge; its text and background are chosen in initData, and tapping it is handled in
     * onViewClicked.
     */
    @BindView(R.id.tv_user_type)
    TextView mTvUserType;

    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @BindView(R.id.cash_balance)
    TextView mCashBalance;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Hidden or shown only by setRejectRes, never by initData.
     */
    @BindView(R.id.tvRejectRes)
    TextView tvRejectRes;
    @BindView(R.id.fee_adjustment)
    TextView mFeeAdjustment;

    @BindView(R.id.margin)
    TextView mMargin;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.view_balance)
    View view_balance;

    @BindView(R.id.withdrawals_record)
    TextView mWithdrawalsRecord;
    /**
     * Its height is forced through setHeigth, so its parent must be a LinearLayout.
     */
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.tv_money_name)
    TextView tv_money_name;

    /**
     * Certification button; initData shows it only for user types other than AGENT and
     * ADVERTISERS, with text depending on the auth status.
     */
    @BindView(R.id.tv_authentication)
    TextView TvAuthentication;
    @BindView(R.id.ll_fee_adjustment)
    LinearLayout ll_fee_adjustment;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    /**
     * Created in initView with no data, then filled by each initData call.
     */
    private MineAdapter mAdapter;
    /**
     * Set by initPresenter and used by eventReceive and onResume.
     */
    private MinePresenter mPresenter;
    /**
     * Time of the latest onResume; copied into lastClickTime by setTime.
     */
    private long currentTime = 0;//当前响应的点击 时间
    /**
     * Starts at 0, so the first onResume always sees a gap of at least 2000 ms and may request the
     * auth status.
     */
    private long lastClickTime = 0;//上次响应的点击 时间
    /**
     * Start of the current visible period; set when the fragment is built and reset in every
     * onResume, read in onPause.
     */
    private long startTime = System.currentTimeMillis();

    public MineFragment() {
    }

    /**
     * Creates the fragment and stores the given id in its argument bundle under the key "id".
     */
    public static MineFragment newInstence(String id) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts the dimension resource to pixels and truncates it to int, so a value of 121.75 px
     * gives a height of 121. The cast to LinearLayout.LayoutParams throws ClassCastException if
     * the view's parent is another layout type.
     */
    private void setHeigth(View view, int dimen) {
        float cardheight = getResources().getDimension(dimen);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) view.getLayoutParams();//取控件当前的布局参数
        layout.height = (int) cardheight;// 控件的高强制设成cardheight
        view.setLayoutParams(layout); //使设置好的布局参数应用到控件上
    }

    /**
     * Delivered on the main thread, so it may touch views directly. Only LOGIN_SUCCESS is handled:
     * the header and menu are rebuilt from the current user, then the presenter reloads its data.
     * Every other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        if (eventBean.eventKey == Constants.login.LOGIN_SUCCESS) {//账户信息改变
            initData();
            mPresenter.initData();
        }
    }

    /**
     * Builds the menu from the user type, then sets the header from the auth status. The status
     * chain tests a null custInfo first, so every later branch can call getCustInfo().getAuthSta()
     * without a null check. Each branch collapses rl_balance to the same height.
     */
    @Override
    protected void initData() {
        List<MineBean> objects = new ArrayList<>();
        // Role entries: AGENT gets five, ADVERTISERS four, any other type two. The three shared
        // entries are added at the end, so an advertiser sees 4 + 3 = 7 rows.
        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_order), R.mipmap.mine_order));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_shopping_cart), R.mipmap.mine_shopping_cart));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_concerned_product), R.mipmap.mine_concerned_product));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_recommend_product), R.mipmap.mine_recommend_product));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.customer_management), R.mipmap.customer_management));
        } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_order), R.mipmap.mine_order));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_shopping_cart), R.mipmap.mine_shopping_cart));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_concerned_product), R.mipmap.mine_concerned_product));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_recommend_product), R.mipmap.mine_recommend_product));
        } else {
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.mine_concerned_product), R.mipmap.mine_concerned_product));
            objects.add(new MineBean(StringUtils.getStringByValues(R.string.customer_management), R.mipmap.customer_management));
        }

        // No customer info: not-certified badge with the phone as ID. For user types other than
        // AGENT and ADVERTISERS, the ID is cleared and the certification button is shown instead.
        if (LoginManager.getInstance().getCurrentUser().getCustInfo() == null) {//未认证
            mTvUserType.setText(R.string.not_certified);
            mTvId.setText("ID：" + LoginManager.getInstance().getCurrentUser().getPhone());
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
            } else {
                TvAuthentication.setVisibility(View.VISIBLE);
                TvAuthentication.setText(R.string.go_certification);
                mTvId.setText("");
            }
        } else if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {//已认证
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                mTvUserType.setText(R.string.Agent);
                // Shows the customer number, falling back to the phone when the number is empty.
                mTvId.setText("ID：" + (LoginManager.getInstance().getCurrentUser().getCustInfo() == null
                        || TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo())
                        ? LoginManager.getInstance().getCurrentUser().getPhone() : LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo()));
                mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
                // AGENT is the only case that shows the fee-adjustment row, and the only one that
                // hides the margin row.
                ll_fee_adjustment.setVisibility(View.VISIBLE);
                TvAuthentication.setVisibility(View.GONE);
                ll_margin.setVisibility(View.GONE);
                ll_money.setVisibility(View.GONE);
                view_balance.setVisibility(View.GONE);
                setHeigth(rl_balance, R.dimen.demen_dp_121);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                mTvUserType.setText(R.string.Advertisers);
                mTvId.setText("ID：" + (LoginManager.getInstance().getCurrentUser().getCustInfo() == null
                        || TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo())
                        ? LoginManager.getInstance().getCurrentUser().getPhone() : LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo()));
                mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
                ll_fee_adjustment.setVisibility(View.GONE);
                ll_money.setVisibility(View.GONE);
                view_balance.setVisibility(View.GONE);
                TvAuthentication.setVisibility(View.GONE);
                setHeigth(rl_balance, R.dimen.demen_dp_121);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {//代理人     已认证
                mTvUserType.setText(R.string.pass);
                // AGENT_PERSON shows the agent number and a green badge instead of the generic ID.
                mTvId.setText("代理人认证已通过，代理人编号：" + LoginManager.getInstance().getCurrentUser().getCustInfo().getAgentNo());
                mTvUserType.setBackgroundResource(R.drawable.shape_gradient_37f070_22dd70);
                ll_fee_adjustment.setVisibility(View.GONE);
                ll_money.setVisibility(View.GONE);
                TvAuthentication.setVisibility(View.GONE);
                view_balance.setVisibility(View.GONE);
                setHeigth(rl_balance, R.dimen.demen_dp_121);
            }
        } else if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178008")) {//已加载
            mTvUserType.setText(R.string.certified_load);
            mTvId.setText("ID：" + (LoginManager.getInstance().getCurrentUser().getCustInfo() == null
                    || TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo())
                    ? LoginManager.getInstance().getCurrentUser().getPhone() : LoginManager.getInstance().getCurrentUser().getCustInfo().getCustNo()));
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff8915_ff6bd);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
            } else {
                TvAuthentication.setVisibility(View.VISIBLE);
                TvAuthentication.setText(R.string.my_certification);
            }

        } else if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178007")) {//未通过
            mTvUserType.setText(R.string.not_pass);
            mTvId.setText("");
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
            } else {
                TvAuthentication.setVisibility(View.VISIBLE);
                TvAuthentication.setText(R.string.go_certification);
            }
        } else if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178009")) {//未认证
            mTvUserType.setText(R.string.not_certified);
            mTvId.setText("");
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
            } else {
                TvAuthentication.setVisibility(View.VISIBLE);
                TvAuthentication.setText(R.string.go_certification);
            }
        } else if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178010")) {//已加载
            mTvUserType.setText(R.string.certified_load);
            mTvId.setText("");
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff8915_ff6bd);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
            } else {
                TvAuthentication.setVisibility(View.GONE);
            }
        } else {//其他
            mTvUserType.setText(R.string.not_certified);
            mTvId.setText("ID：" + LoginManager.getInstance().getCurrentUser().getPhone());
            mTvUserType.setBackgroundResource(R.drawable.shape_gradient_d1d1d1_b5b5b5);
            ll_fee_adjustment.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            view_balance.setVisibility(View.GONE);
            setHeigth(rl_balance, R.dimen.demen_dp_121);
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                TvAuthentication.setVisibility(View.GONE);
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                TvAuthentication.setVisibility(View.GONE);
                // Status 178006 reaches only this fallback branch, since no earlier branch tests
                // it; for advertisers it replaces the badge with certified_expired on a red
                // background.
                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178006")) {
                    mTvUserType.setText(R.string.certified_expired);
                    mTvUserType.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
                }
            } else {
                TvAuthentication.setVisibility(View.VISIBLE);
                TvAuthentication.setText(R.string.start_certification);
            }
        }

        // Shared entries are appended after the role entries, so they are the last three rows for
        // every user type.
        objects.add(new MineBean(StringUtils.getStringByValues(R.string.account_settings), R.mipmap.account_settings));
        objects.add(new MineBean(StringUtils.getStringByValues(R.string.help_center), R.mipmap.help_center));
        objects.add(new MineBean(StringUtils.getStringByValues(R.string.about_us), R.mipmap.help_about));
        // Replaces the adapter's whole list, so repeated calls from eventReceive do not add
        // duplicate rows.
        mAdapter.setNewData(objects);
    }

    @Override
    protected BasePresenter initPresenter() {
        // The reference is kept because eventReceive and onResume call presenter methods directly.
        mPresenter = new MinePresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without this, eventReceive never receives
        // LOGIN_SUCCESS.
        EventBus.getDefault().register(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MineAdapter(null);
        mAdapter.isFirstOnly(false);
        // Rows are identified by comparing their display name with the localized string, so a
        // row's target depends on its resource string matching the one used in initData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineBean bean = (MineBean) adapter.getData().get(position);
            if (TextUtils.equals(StringUtils.getStringByValues(R.string.mine_order), bean.getName())) {//我的订单页面
                // The order page is reached by posting an event rather than starting an activity.
                EventBus.getDefault().post(new EventBean(Constants.GOTO_ORDER_PAGE));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.mine_shopping_cart), bean.getName())) {//购物车页面
                launchActivity(new Intent(getActivity(), ShoppingActivity.class));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.mine_concerned_product), bean.getName())) {//我关注的产品
                // The concerned and recommended rows open the same activity, told apart by the
                // title and the code argument.
                MyConcernedProductActivity.gotoMyConcernedProductActivity(getActivity(), StringUtils.getStringByValues(R.string.mine_concerned_product), "239001");
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.mine_recommend_product), bean.getName())) {//我推荐的产品
                MyConcernedProductActivity.gotoMyConcernedProductActivity(getActivity(), StringUtils.getStringByValues(R.string.mine_recommend_product), "239002");
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.customer_management), bean.getName())) {//客户管理
                launchActivity(new Intent(getActivity(), CustomerManagementActivity.class));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.account_settings), bean.getName())) {//账号设置
                launchActivity(new Intent(getActivity(), AccountSettingsActivity.class));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.help_center), bean.getName())) {//帮助中心
                launchActivity(new Intent(getActivity(), HelpActivity.class));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.about_adwebview), bean.getName())) {//关于adview
                launchActivity(new Intent(getActivity(), AboutAdWebViewActivity.class));
            } else if (TextUtils.equals(StringUtils.getStringByValues(R.string.about_us), bean.getName())) {//关于我们
                launchActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_mine_page;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onPause() {
        long endTime = System.currentTimeMillis();
        // Reports milliseconds since the last onResume or construction, for example resumed at
        // 10000 and paused at 25000 gives 15000.
        SensorsDataAPI.trackFragment(getBaseActivity(), "MineFragment", endTime - startTime);
        super.onPause();
        Logger.e("------>    onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the start so the next onPause measures only this visible period.
        startTime = System.currentTimeMillis();
        // Throttle: if setTime ran at 50000 and this resume is at 51000, the gap of 1000 ms is
        // below 2000 and no request is sent.
        currentTime = System.currentTimeMillis();//获取当前的系统时间，并保存为本次点击的时间
        long timeDifference = currentTime - lastClickTime;//当前的时间 与上一次的时间 二者差
        // Nothing is requested when the login type is 0. Otherwise the status is refreshed only
        // when custInfo is null or its status is not 178001.
        if (LoginManager.getInstance().getLoginType() != 0) { //判断登录状态
            /*判断是否已经认证*/
            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                if (!TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {
                    if (timeDifference >= MIN_CLICK_DELAY_TIME) {//二者时间差距不小于2s
                        mPresenter.getAuthSta();
                    }
                }
            } else {//未认证
                if (timeDifference >= MIN_CLICK_DELAY_TIME) {//二者时间差距不小于2s
                    mPresenter.getAuthSta();
                }
            }
        }
        Logger.e("------>    onResume");
    }

    /**
     * Handles the badge, withdrawal-record and certification views bound by the annotation.
     */
    @OnClick({R.id.tv_user_type, R.id.withdrawals_record, R.id.tv_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_type:
                // Tapping the badge does something only for a certified (178001) AGENT_PERSON;
                // every other case does nothing.
                if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                    if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {//已认证
                        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {//代理人     已认证
                            Intent intent = new Intent(getActivity(), AgentCertificationActivity.class);
                            intent.putExtra("login_user_name", LoginManager.getInstance().getCurrentUser().getNickName());
                            intent.putExtra("login_user_account", LoginManager.getInstance().getCurrentUser().getPhone());
                            intent.putExtra("authSta", LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta());
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.withdrawals_record:
                //提现记录
                launchActivity(new Intent(getActivity(), WithdrawalsListActivity.class));
                break;
            // Always opens certification with intenttype 1, passing the status code, or "178000"
            // when there is no customer info.
            case R.id.tv_authentication:
                Intent intent = new Intent(getActivity(), AgentCertificationActivity.class);
                intent.putExtra("login_user_name", LoginManager.getInstance().getCurrentUser().getNickName());
                intent.putExtra("login_user_account", LoginManager.getInstance().getCurrentUser().getPhone());
                if ( LoginManager.getInstance().getCurrentUser().getCustInfo() == null) {
                    intent.putExtra("authSta", "178000");
                } else {
                    intent.putExtra("authSta", LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta());
                }
                intent.putExtra("intenttype", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Inputs for which checkEmpty2 is true are returned through checkEmpty unparsed. Any other
     * input is parsed as BigDecimal and comma-formatted; a non-numeric string makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public String setMoney(String bigDecimalstr) {

        if (StringUtils.checkEmpty2(bigDecimalstr)) {
            return StringUtils.checkEmpty(bigDecimalstr);
        } else {
            String money = StringUtils.getCommaFormat(new BigDecimal(bigDecimalstr));
            return StringUtils.checkEmpty(money);
        }
    }

    /**
     * Each of the three amounts shows "0.00" when checkEmpty2 is true for it; otherwise it is
     * formatted by setMoney.
     */
    public void setMoneyData(MineMoneyBean bean) {

        mTvMoney.setText(StringUtils.checkEmpty2(bean.getAccAmt()) ? "0.00" : setMoney(bean.getAccAmt()));
        mFeeAdjustment.setText(StringUtils.checkEmpty2(bean.getAgentAmt()) ? "0.00" : setMoney(bean.getAgentAmt()));
        mMargin.setText(StringUtils.checkEmpty2(bean.getDepositAmt()) ? "0.00" : setMoney(bean.getDepositAmt()));
    }

    /**
     * The customer name takes priority; the nickname is used only when the name is null or empty.
     */
    public void setNameData(UserListBean bean) {
        mTvTitle.setText(TextUtils.isEmpty(bean.getCustName()) ? bean.getNickName() : bean.getCustName());

    }

    /**
     * The reason is shown only when the status is 178007 and the text is non-empty; any other bean
     * hides the view.
     */
    public void setRejectRes(AuthStatesBean bean) {
        if (TextUtils.equals(bean.authSta, "178007") && !TextUtils.isEmpty(bean.rejectRes)) {
            tvRejectRes.setText(bean.rejectRes);
            tvRejectRes.setVisibility(View.VISIBLE);
        } else {
            tvRejectRes.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the latest onResume time, so an onResume within 2000 ms of it skips getAuthSta.
     */
    public void setTime() {
        lastClickTime = currentTime;
    }
}
