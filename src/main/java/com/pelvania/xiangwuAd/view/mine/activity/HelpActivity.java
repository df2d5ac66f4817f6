/*
 * Help centre with one tab per help category. The presenter passes categories to setNewData, which
 * appends them and makes one HelpFragment per category from its child types. It then calls
 * initView again, which rebuilds the pager adapter and the tab strip from the shared lists.
 * initData is empty, so the first initView runs with no tabs. Tab clicks move the pager, and pager
 * scroll events are forwarded to the tab strip, keeping both in step.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.pelvania.xiangwuAd.view.mine.adapter.HelpAdapter;
import com.pelvania.xiangwuAd.view.mine.fragment.HelpFragment;
import com.pelvania.xiangwuAd.view.mine.presenter.HelpPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Describe 帮助中心
 */
public class HelpActivity extends BaseTitleBarActivity {

    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private HelpAdapter mPagerAdapter;
    private HelpPresenter mPresenter;
    /**
     * Same indices as fragments: fragment i belongs to title i. Both lists are handed to the pager
     * adapter and the tab adapter.
     */
    private List<HelpBean> titleList = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new HelpPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.help_center));
        // Built fresh on each initView, so it always reflects the current list contents.
        mPagerAdapter = new HelpAdapter(getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(mPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(ZDADApplication.getContext());
        // Four or fewer tabs share the width evenly, and more than four scroll. Three categories
        // gives adjust mode and six does not; the first, empty call also gives adjust mode.
        if (titleList.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        // The navigator scrolls around a pivot at a quarter of its width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the set width, here 16dp long and 2dp thick, offset
                // 3dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#FC0001"));
                return indicator;
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Each tab shows its category's getTypeName1 value.
                simplePagerTitleView.setText(titleList.get(index).getTypeName1());
                simplePagerTitleView.setNormalColor(Color.parseColor("#010203"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FC0001"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so a click selects the page at the same
                        // position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        mTabLayout.setNavigator(commonNavigator);
        // Forwards each pager event to the indicator so the tab highlight follows swipes.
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

    /**
     * One HelpFragment is added for each title in list order, built from its child types. Calling
     * initView afterwards recreates the adapter and navigator so the tab count and adjust mode
     * match the new list.
     */
    public void setNewData(List<HelpBean> data) {

        titleList.addAll(data);

        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(HelpFragment.newInstence(titleList.get(i).getChildTypes()));
        }

        initView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_help;
    }

}
