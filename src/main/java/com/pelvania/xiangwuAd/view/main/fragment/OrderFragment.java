/*
 * Hosts a two-tab order list with a search box above it. initView attaches an
 * OrderViewPagerAdapter to the ViewPager, records the selected page in currentFragment and titles
 * the tabs. initData hooks the search box so that submitting it posts the trimmed text on the
 * default EventBus and reports a tracking click. currentFragment changes only through the page
 * listener added in initView.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.view.order.adapter.OrderViewPagerAdapter;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tablayout)
    public TabLayout orderTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.edit_product_filter_search)
    public ClearEditText edit_product_filter_search;

    private OrderViewPagerAdapter mAdapter;
    /**
     * Tab titles by position; the title loop in initView indexes this array, so the adapter must
     * expose no more than two pages.
     */
    private String[] classifiedNesTitleString = {"进行中", "已完成"};

    /**
     * Last submitted search text, trimmed; it stays empty until the first search.
     */
    private String searchKey = "";

    /**
     * Index of the selected page, starting at 0 to match the ViewPager's initial page.
     */
    private int currentFragment = 0;


    /**
     * Stores params under "id" in the arguments; initData calls getArguments() without a null
     * check, so the fragment needs arguments set, as this method does.
     */
    public static OrderFragment newInstence(String params) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", params);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initData() {
        getArguments().getString("id");
        edit_product_filter_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 = IME_ACTION_UNSPECIFIED, 3 = IME_ACTION_SEARCH
                if (actionId == 0 || actionId == 3) {
                    // A null event happens for IME actions on some keyboards, and a hardware key
                    // runs the search once, on its down action.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Example: typing "  abc " and pressing search posts an EventBean with
                        // code 2 and "abc".
                        searchKey = edit_product_filter_search.getText().toString().trim();
                        // An event is posted only for page 0 or 1; any other currentFragment posts
                        // nothing but still reaches the tracking call below.
                        if (currentFragment == 0) {
                            EventBus.getDefault().post(new EventBean(2, searchKey));
                        } else if (currentFragment == 1) {
                            EventBus.getDefault().post(new EventBean(2, searchKey));
                        }

                        Constants.ACTIVITY = "MainActivity";
                        SensorsDataAPI.trackClick(getBaseActivity(), 632002);

                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // With this behavior only the visible page fragment is resumed; the others are held at
        // STARTED.
        mAdapter = new OrderViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                currentFragment = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager fills the tabs from the adapter, so the title loop must come after it
        // or the adapter's titles would replace these.
        orderTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < orderTabLayout.getTabCount(); i++) {
            orderTabLayout.getTabAt(i).setText(classifiedNesTitleString[i]);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
