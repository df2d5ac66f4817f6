/*
 * Shows a tabbed message screen: a MagicIndicator tab strip above a ViewPager of
 * MessageChildFragment pages, one per category. The presenter supplies categories through
 * setTabData, which prepends a catch-all tab with code 0 and builds one page per tab. It then
 * calls initData again to rebuild the adapter and tab strip from the shared titleList and
 * fragments lists. EventBus events reload data through the presenter, and the time between
 * onResume and onPause is reported as a viewing duration.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.view.main.adapter.TransferListPagerAdapter;
import com.pelvania.xiangwuAd.view.main.presenter.MessagePresenter;
import com.pelvania.xiangwuAd.view.message.fragment.MessageChildFragment;
import com.pelvania.xiangwuAd.widget.MsgPagerIndicator;
import com.pelvania.xiangwuAd.widget.ScaleTransitionPagerTitleView;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private MessagePresenter mPresenter;
    /**
     * titleList and fragments are kept index-aligned: entry i of one is the title for page i of
     * the other, and both the adapter and the navigator read them.
     */
    private List<BottomPopupBean> titleList = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private TransferListPagerAdapter mPagerAdapter;

    /**
     * Starts true, and only setTabData changes it (to false), so REFRESH_MESSAGE reloads data only
     * until the first tab list arrives.
     */
    private boolean isShow = true;

    /**
     * Also reset in each onResume; onPause subtracts it from the current time.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Puts the given id into the arguments bundle under the key "id".
     */
    public static MessageFragment newInstence(String id) {
        MessageFragment f = new MessageFragment();
        Bundle b = new Bundle();
        b.putString("id", id);
        f.setArguments(b);
        return f;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        // LOGIN_SUCCESS always reloads through the presenter; any other key is ignored.
        switch (bean.eventKey) {
            case Constants.login.LOGIN_SUCCESS:
                mPresenter.initData();
                break;
            case Constants.REFRESH_MESSAGE:
                if (isShow) {
                    mPresenter.initData();
                }
                break;
        }
    }


    @Override
    protected void initData() {

        // Built fresh on each call, so after setTabData the pager shows the newly filled lists.
        mPagerAdapter = new TransferListPagerAdapter(getChildFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(mPagerAdapter);


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is initialised at construction, so in practice an empty list gives
                // zero tabs rather than the null branch.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MsgPagerIndicator indicator = new MsgPagerIndicator(context);
                indicator.setMode(2);
                // Sizes are dp converted to pixels: a 20 by 6 dp line with a 3 dp vertical offset.
                int lineWidth = UIUtil.dip2px(context, 20);
                int lineHeight = UIUtil.dip2px(context, 6);
                indicator.setLineWidth(lineWidth);
                indicator.setLineHeight(lineHeight);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(titleList.get(index).getListLabel());
                pagerTitleView.setNormalColor(Color.parseColor("#010203"));
                pagerTitleView.setSelectedColor(Color.parseColor("#FC0001"));
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so titles are 14 dp.
                pagerTitleView.setTextSize(1, 14);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so tapping tab i switches the
                        // pager to page i.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        // Forwards every pager callback to the indicator so the tab highlight follows swipes, not
        // just taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mTabLayout.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_message_page;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept as the concrete type so eventReceive can call initData on it.
        mPresenter = new MessagePresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so this check guards against
        // repeated view setup.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {

        long endTime = System.currentTimeMillis();//埋点结束
        // Example: resumed at 10,000 ms and paused at 14,500 ms reports 4,500 ms under the name
        // MessageFragment.
        SensorsDataAPI.trackFragment(getBaseActivity(), "MessageFragment", endTime - startTime);
        super.onPause();
        Logger.e("------>    onPause");
    }

    @Override
    public void onResume() {

        super.onResume();
        startTime = System.currentTimeMillis();//埋点开始
        Logger.e("------>    onResume");
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Runs when the host shows this fragment. mViewPager is null until the views are bound, so
        // the page reset is skipped then, while the REFRESH_MESSAGE_TAB event is posted either
        // way.
        if (menuVisible) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0, false);
            }
            EventBus.getDefault().post(new EventBean(Constants.REFRESH_MESSAGE_TAB));
        }
    }

    public void setTabData(List<BottomPopupBean> list) {
        // Clearing both lists first keeps them index-aligned when tabs are set more than once.
        titleList.clear();
        fragments.clear();
        titleList.addAll(list);
        // The added tab has list code 0 and goes to index 0, so a list of two entries gives three
        // tabs: code 0 followed by the two given codes.
        BottomPopupBean bean = new BottomPopupBean();
        bean.setListCode(0);
        bean.setListLabel("全部");
        titleList.add(0, bean);


        for (int i = 0; i < titleList.size(); i++) {
            // Each page gets its tab's list code as a string; for example, code 0 becomes "0".
            fragments.add(MessageChildFragment.newInstence(titleList.get(i).getListCode() + ""));
        }
        isShow = false;
        initData();
    }
}
