/*
 * Shows the order list as a swipeable pager of seven status tabs with a keyword search box above
 * it. initView fills the parallel name and code lists into orderStatusListBeans, and initData must
 * run after that: it builds one OrderChildFragment per bean, wires the pager and tab strip in
 * initFragment, and attaches the search listeners. Searches, cleared searches and visibility
 * changes reach the child pages only through EventBus posts, with the current keyword also stored
 * under the "keywords" preference. Login and other events arrive through eventReceive while the
 * fragment is registered, between initView and onDestroy.
 */
package com.pelvania.xiangwuAd.view.order.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.OrderStatusListBean;
import com.pelvania.xiangwuAd.view.order.adapter.OrderTransferListPagerAdapter;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllStatusFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.edit_product_filter_search)
    public ClearEditText editProductFilterSearch;
    @BindView(R.id.linear_out_wrap)
    public LinearLayout linearOutWrap;

    private OrderTransferListPagerAdapter mPagerAdapter;

    /**
     * Parallel to orderNameStr: index i in one list belongs with index i in the other when
     * initOrderData builds the beans.
     */
    private List<String> orderCodeList = new ArrayList<>();
    private List<String> orderNameStr = new ArrayList<>();

    /**
     * One child page per tab, in the same order as orderStatusListBeans, so pager position and tab
     * index agree.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<OrderStatusListBean> orderStatusListBeans = new ArrayList<>();
    private static final String TAG = "hii";
    private boolean isUploadInfo;
    /**
     * Trimmed text of the last search submitted from the keyboard.
     */
    private String searchKey = "";
    /**
     * Reset on each onResume so onPause can report how long the page was shown.
     */
    private long startTime = System.currentTimeMillis();


    /**
     * Needs fragments and orderStatusListBeans filled first; with an empty bean list the navigator
     * reports zero tabs.
     */
    private void initFragment() {
        mPagerAdapter = new OrderTransferListPagerAdapter(getChildFragmentManager(), fragments, orderStatusListBeans);
        mViewPager.setAdapter(mPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Without adjust mode, titles keep their own width and the strip scrolls instead of
        // stretching to fit.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderStatusListBeans == null ? 0 : orderStatusListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // Each title is a custom layout whose image acts as the selection mark, which is
                // why getIndicator returns null.
                final View view = LayoutInflater.from(context).inflate(R.layout.order_title_layout, null);
                final ImageView titleImg = view.findViewById(R.id.title_img);
                final TextView titleText = view.findViewById(R.id.title_text);
                titleImg.setImageResource(R.mipmap.home_indicator);
                titleText.setText(orderStatusListBeans.get(index).orderStatusName);
                simplePagerTitleView.setContentView(view);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    //选中该Item：红色粗体文字并显示指示图
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // getActivity() is read when the selection changes, not when the title is
                        // built, so these callbacks rely on the fragment still being attached.
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_FC0000));
                        titleImg.setVisibility(View.VISIBLE);
                        titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    //未选中该Item：普通文字并隐藏指示图
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getActivity().getResources().getColor(R.color.color_010203));
                        titleImg.setVisibility(View.INVISIBLE);
                        titleText.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mTabLayout.setNavigator(commonNavigator);

        // Forwards every pager callback to the indicator so the selected title follows swipes as
        // well as taps.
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
     * Builds seven beans by pairing name i with code i; for example, index 1 gives the name 待审核
     * with the code 210004, and index 0 (全部) has an empty code.
     */
    private void initOrderData() {
        orderStatusListBeans.clear();
        orderNameStr.add("全部");
        orderNameStr.add("待审核");
        orderNameStr.add("待签合同");
        orderNameStr.add("待支付");
        orderNameStr.add("未投放");
        orderNameStr.add("投放中");
        orderNameStr.add("已完成");

        orderCodeList.add("");
        orderCodeList.add("210004");
        orderCodeList.add("210000");
        orderCodeList.add("210001");
        orderCodeList.add("10001");
        orderCodeList.add("10002");
        orderCodeList.add("10003");

        // The bound of 7 matches the seven names and seven codes added just above.
        for (int i = 0; i < 7; i++) {
            OrderStatusListBean orderStatusListBean = new OrderStatusListBean();
            orderStatusListBean.orderStatusName = orderNameStr.get(i);
            orderStatusListBean.orderCode = orderCodeList.get(i);
            orderStatusListBeans.add(orderStatusListBean);
        }
    }

    /**
     * Puts the given string into the arguments under the key "id".
     */
    public static OrderAllStatusFragment newInstence(String data) {
        OrderAllStatusFragment fragment = new OrderAllStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        switch (bean.eventKey) {
            case Constants.login.LOGIN_SUCCESS:
                initData();
                break;
            case 10005:
                mViewPager.setCurrentItem(0);
                isUploadInfo = true;
                break;
        }
    }

    @Override
    protected void initData() {
        // Cleared first so that a rebuild after login replaces the pages instead of appending a
        // second set.
        fragments.clear();
        for (int i = 0; i < orderStatusListBeans.size(); i++) {
            // Appending "" turns the code into a plain string; i gives the child its tab position.
            fragments.add(OrderChildFragment.newInstence(orderStatusListBeans.get(i).orderCode + "", i));
        }
        initFragment();
        // Tapping the clear button posts an empty keyword, hides the keyboard, clears the stored
        // keyword and returns to the first tab, the same as emptying the field by typing.
        editProductFilterSearch.setOnDeleteListener(new ClearEditText.OnDeleteListener() {
            @Override
            public void onDelete(boolean isShow) {
                EventBus.getDefault().post(new EventBean(Constants.ORDER_SEARCH_KEY, ""));
                KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
                PreferenceUtils.putString(BaseApplication.getContext(), "keywords", "");
                mViewPager.setCurrentItem(0);
            }
        });

//		监听输入的内容，主要是监听当删除键全部删除之后，搜索框内数据为空，这时候也要进行搜索操作
        editProductFilterSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                Log.e(TAG, "beforeTextChanged: " + arg0.toString());
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                Log.e(TAG, "onTextChanged: " + arg0.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                Log.e(TAG, "afterTextChanged: " + arg0.toString());
                String inputContent = editProductFilterSearch.getText().toString().trim();
                // Fires only when the field is exactly empty: text "  " is not equal to "", so a
                // field holding only spaces leaves the previous search in place.
                if ("".equals(arg0.toString()) && arg0.toString().equals(inputContent)) {
                    EventBus.getDefault().post(new EventBean(Constants.ORDER_SEARCH_KEY, ""));
                    KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
                    PreferenceUtils.putString(BaseApplication.getContext(), "keywords", "");
                    mViewPager.setCurrentItem(0);
                }
            }

        });
        /**
         * 虚拟键盘的搜索选项
         */
        editProductFilterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key, which runs the search once, on its down
                // action; the IME search action runs even when its key event is null.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed keyword is sent to the children over EventBus and also
                        // stored under "keywords"; both steps use the same value.
                        searchKey = editProductFilterSearch.getText().toString().trim();
                        EventBus.getDefault().post(new EventBean(Constants.ORDER_SEARCH_KEY, searchKey));
                        KeyboardUtils.hideSoftKeyboard(getContext(), editProductFilterSearch);
                        PreferenceUtils.putString(BaseApplication.getContext(), "keywords", searchKey);
                        mViewPager.setCurrentItem(0);
                        Constants.ACTIVITY = "MainActivity";
                        // Reports the search tap to the tracking SDK with the numeric event id.
                        SensorsDataAPI.trackClick(getBaseActivity(), 632002);

                    }
                    // Returning false on both paths leaves the event to the default editor
                    // handling.
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    protected void initView() {
        // Clearing focus and making the wrapper focusable in touch mode keeps the search box from
        // taking focus, and so the keyboard, when the page opens.
        editProductFilterSearch.clearFocus();
        linearOutWrap.setFocusableInTouchMode(true);
        // EventBus rejects registering the same subscriber twice, so registration is skipped if it
        // already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts with an empty stored keyword so that a search left from an earlier visit is not
        // applied.
        PreferenceUtils.putString(BaseApplication.getContext(), "keywords", "");
        mViewPager.setOffscreenPageLimit(0);

        // Fills orderStatusListBeans, which initData then reads to create the child pages.
        initOrderData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isUploadInfo = false;
        // Matches the registration in initView; it also clears the stored keyword so that it does
        // not outlive this screen.
        EventBus.getDefault().unregister(this);
        PreferenceUtils.putString(BaseApplication.getContext(), "keywords", "");
    }

    @Override
    public void onPause() {
        long endTime = System.currentTimeMillis();
        // Duration is the time since the last onResume; resumed at 1000 ms and paused at 4000 ms
        // reports 3000 ms.
        SensorsDataAPI.trackFragment(getBaseActivity(), "OrderAllStatusFragment", endTime - startTime);
        super.onPause();
        Logger.e("------>    onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        Logger.e("------>    onResume");

    }

    // 变为可见时回到第一页并发出通知
    @Override
    public void setMenuVisibility(boolean isVisibleToUser1) {
        super.setMenuVisibility(isVisibleToUser1);
        if (isVisibleToUser1) {
            // Passing false switches pages without the scroll animation.
            mViewPager.setCurrentItem(0, false);
            EventBus.getDefault().post(new EventBean(Constants.REFRESH_ORDER_TAB));
        }
    }
}
