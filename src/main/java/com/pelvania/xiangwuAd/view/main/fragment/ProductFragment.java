/*
 * Shows a product area as a ViewPager with clickable headers above it and a drawer locked shut.
 * Header clicks and page swipes both go through tabSelect, which moves the pager and restyles the
 * header titles, underlines and cart icon. onResume and onPause bracket each visible span, whose
 * length is sent to SensorsDataAPI. Each time the menu becomes visible, the pager returns to the
 * first page and a REFRESH_PRODUCT_TAB event is posted.
 */
package com.pelvania.xiangwuAd.view.main.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductViewPageAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class ProductFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_ad_product_title)
    public TextView tvAdProductTitle;
    @BindView(R.id.tv_ad_product_smart_recommend)
    public TextView tvAdProductSmartRecommend;
    @BindView(R.id.tv_ad_human_service_title)
    public TextView tvAdHumanServiceTitle;
    @BindView(R.id.line_product_filter)
    public View lineProductFilter;
    @BindView(R.id.line_smart_recommend)
    public View lineSmartRecommend;
    @BindView(R.id.line_human_service)
    public View lineHumanService;
    @BindView(R.id.rl_product_filter)
    public RelativeLayout rlproductFilter;
    @BindView(R.id.rl_product_smart_recommend)
    public RelativeLayout rlProductSmartRecommend;
    @BindView(R.id.rl_product_human_service)
    public RelativeLayout rlProductHumanService;
    @BindView(R.id.ad_product_viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.iv_product_shoppingcart)
    public ImageView ivProductShoppingCart;
    private AdProductViewPageAdapter mAdapter;


    private ProductPresenter productPresenter;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;

    /**
     * Start of the current visible span in epoch milliseconds; set at construction and reset on
     * each resume.
     */
    private long startTime = System.currentTimeMillis();

    public static ProductFragment newInstence(String params) {
        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", params);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 go to tabSelect; there setCurrentItem targets the page already shown,
        // which ViewPager ignores, so this does not re-enter onPageSelected.
        switch (position) {
            case 0:
                tabSelect(0);
                break;
            case 1:
                tabSelect(1);
                break;
            case 2:
                tabSelect(2);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager to index, then restyles. Index 0 makes the product title red and bold, shows
     * its underline and shows the cart. Index 1 makes the human-service title red and bold, shows
     * its underline and hides the cart. In both cases the smart-recommend title stays black and
     * its underline stays hidden. Index 2, or any other, only changes the page and leaves the
     * previous styling in place.
     */
    private void tabSelect(int index) {
        mViewPager.setCurrentItem(index);
        switch (index) {
            case 0:
                tvAdProductTitle.setTextColor(getResources().getColor(R.color.ad_product_title_red));
                tvAdProductTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvAdProductSmartRecommend.setTypeface(Typeface.DEFAULT);
                tvAdHumanServiceTitle.setTypeface(Typeface.DEFAULT);
                tvAdProductSmartRecommend.setTextColor(getResources().getColor(R.color.ad_product_black));
                tvAdHumanServiceTitle.setTextColor(getResources().getColor(R.color.ad_product_black));
                lineProductFilter.setVisibility(View.VISIBLE);
                lineSmartRecommend.setVisibility(View.GONE);
                lineHumanService.setVisibility(View.GONE);
                ivProductShoppingCart.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvAdProductTitle.setTextColor(getResources().getColor(R.color.ad_product_black));
                tvAdProductSmartRecommend.setTextColor(getResources().getColor(R.color.ad_product_black));
                tvAdHumanServiceTitle.setTextColor(getResources().getColor(R.color.ad_product_title_red));
                tvAdProductTitle.setTypeface(Typeface.DEFAULT);
                tvAdProductSmartRecommend.setTypeface(Typeface.DEFAULT);
                tvAdHumanServiceTitle.setTypeface(Typeface.DEFAULT_BOLD);
                lineProductFilter.setVisibility(View.GONE);
                lineSmartRecommend.setVisibility(View.GONE);
                lineHumanService.setVisibility(View.VISIBLE);
                ivProductShoppingCart.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_ad_product;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Locked closed, the drawer cannot be opened by the user; only code can open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rlproductFilter.setOnClickListener(this);
        rlProductSmartRecommend.setOnClickListener(this);
        rlProductHumanService.setOnClickListener(this);
        // The cart icon shares this listener but has no case in onClick, so tapping it does
        // nothing here.
        ivProductShoppingCart.setOnClickListener(this);
        // Pages up to two away from the current one stay attached, so with three pages none is
        // destroyed while switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new AdProductViewPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mAdapter);

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Example: tapping rl_product_smart_recommend calls tabSelect(1), which moves to page 1 and
     * highlights tvAdHumanServiceTitle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_product_filter:
                tabSelect(0);
                break;
            case R.id.rl_product_smart_recommend:
                tabSelect(1);
                break;
            case R.id.rl_product_human_service:
                tabSelect(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        // report how long this fragment was visible
        long endtime = System.currentTimeMillis();
        // Example: resumed at 10,000 ms and paused at 13,500 ms reports 3,500 ms; the report is
        // sent before super.onPause().
        SensorsDataAPI.trackFragment(getBaseActivity(), "ProductFragment", (endtime - startTime));

        super.onPause();
        Logger.e("------>    onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes each onPause measure only the latest visible span, not the time
        // since construction.
        startTime = System.currentTimeMillis();
        Logger.e("------>    onResume");

    }

    /**
     * A pager adapter hosting this fragment calls this with true when it becomes the current page.
     * The jump to page 0 is unanimated, and if the page actually changes it fires
     * onPageSelected(0), which restores the first header's styling.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            mViewPager.setCurrentItem(0, false);
            EventBus.getDefault().post(new EventBean(Constants.REFRESH_PRODUCT_TAB));
        }
    }
}
