/*
 * Hosts five bottom tabs on a pager and a right-hand product filter drawer, and reacts to login,
 * network and navigation events. Tab taps and page changes drive each other:
 * onNavigationItemSelected moves the pager, and onPageSelected sets the title, the login
 * placeholder and the cart button. Filter data arrives over EventBus: filterEvent loads categories
 * into switchProductFilterBean, eventReceive rewrites it as media types and mutex ids change, and
 * checkProdNum turns the selection into ids and a price range for a count request. The drawer
 * buttons, the drawer listener and filterEvent share isConfirmFilter, which decides whether a
 * reopened drawer shows the confirmed choice or a saved snapshot.
 */
package com.pelvania.xiangwuAd.view.main;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.NetWorkMonitorManager;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkState;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.FilterItemData;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;
import com.pelvania.xiangwuAd.bean.ProductFilterSelectBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.view.login.activity.LoginActivity;
import com.pelvania.xiangwuAd.view.login.activity.RegisterActivity;
import com.pelvania.xiangwuAd.view.main.fragment.AppHomeFragment;
import com.pelvania.xiangwuAd.view.main.fragment.HomeFragment;
import com.pelvania.xiangwuAd.view.main.presenter.MainPresenter;
import com.pelvania.xiangwuAd.view.message.activity.MessageSettingActivity;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductFilterDrawerAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.SearchDrawerAdapter;
import com.pelvania.xiangwuAd.view.shoppingcart.ShoppingActivity;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.pelvania.xiangwuAd.widget.NoScrollViewPager;
import com.pelvania.xiangwuAd.widget.ServiceHelper;
import com.pelvania.xiangwuAd.widget.UserUnLoginDialog;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.pelvania.xiangwuAd.widget.advertising.DrawerFilterResultEvent;
import com.pelvania.xiangwuAd.widget.advertising.EventOpenDrawer;
import com.pelvania.xiangwuAd.widget.advertising.FilterEvent;
import com.pelvania.xiangwuAd.widget.advertising.FilterResultEntity;
import com.pelvania.xiangwuAd.widget.trackSdk.SensorsDataAPI;
import com.pelvania.xiangwuAd.widget.trackSdk.TimeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates MainActivityPermissionsDispatcher from this annotation and the
 * permission methods below. The activity is also the pager listener, the bottom navigation
 * listener and the layout callback for both home fragments.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener, HomeFragment.GetView, AppHomeFragment.GetView {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.vp_pager)
    NoScrollViewPager mViewPager;
    /**
     * Placeholder shown instead of a tab's content when no user is logged in; showUnbindView and
     * hideAbnormalView switch it.
     */
    @BindView(R.id.main_abnormal)
    View abnormalView;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_registered)
    TextView mTvRegistered;
    @BindView(R.id.toolbar_title)
    public TextView titleText;
    @BindView(R.id.toolbar_right)
    public ImageView rightImage;
    @BindView(R.id.iv_no_lohin_icon)
    ImageView ivNoLohinIcon;
    @BindView(R.id.tv_no_login_title)
    TextView tvNoLoginTitle;
    /**
     * Text of the login placeholder; onPageSelected sets it for pages 2 to 4 only.
     */
    @BindView(R.id.tv_no_login_content)
    TextView mTvNoLoginContent;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    /**
     * Badge that initMessageCount adds inside the third navigation item; it is null until initView
     * runs, and setUnReadMessageCount shows or hides it.
     */
    public TextView mTv_message_count;
    private MainViewPagerAdapter mAdapter;
    private static final String TAG = "hii";

    //需要申请的权限
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Cart button; showUnbindView sets its visibility from the login state, the user type and the
     * tab, and onViewClicked handles taps on it.
     */
    @BindView(R.id.fl_product_shoppingcart)
    FrameLayout mFlProductShoppingcart;
    @BindView(R.id.iv_product_shoppingcart)
    ImageView mIvProductShoppingcart;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title_appbar)
    View titleBarLayout;
    /**
     * Rebuilt on every tap of the customer service icon.
     */
    private String service_url;
    @BindView(R.id.toolbar_right_image)
    public ImageView transferListImage;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    /**
     * Cart count badge, filled by getShoppingCarSuccess.
     */
    @BindView(R.id.tv_shopping_count)
    TextView mTvShoppingCount;
    /**
     * Set in initPresenter; every other method that calls it assumes that has already run.
     */
    private MainPresenter mPresenter;
    /**
     * Last cart response, kept so that its total can be shown.
     */
    private ProductFilterBean productFilterList;
    //用户未登录弹窗
    private UserUnLoginDialog userUnLoginDialog;
    /**
     * Drawer list. Its tag holds the screen tag from the last FilterEvent, and both drawer buttons
     * act only when that tag is 48.
     */
    @BindView(R.id.drawer_list_view)
    public RecyclerView mDrawListView;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    /**
     * Both layouts are supplied by a home fragment through getView and are read when event 55
     * computes topHeight.
     */
    public LinearLayout mLinearLayoutOne;
    public LinearLayout mLinearLayoutTwo;
    /**
     * Bottom of the second layout minus the height of the first, so 900 and 300 give 600; it stays
     * 0 until event 55 has been handled.
     */
    public int topHeight;
    /**
     * Copied into productFilterTitleList by initTitleData the first time the product filter drawer
     * opens.
     */
    private String[] titleName = new String[]{"媒体类型", "频道", "平台", "投放类型", "定制类型", "组合类型", "价格", "可投周期"};
    private String[] titleName2 = new String[]{"媒体类型", "平台", "平台", "投放类型", "定制类型", "组合类型", "价格", "可投周期"};

    private SearchDrawerAdapter mAdProductDrawerAdapter;
    /**
     * Created by the first filterEvent; the other drawer methods call it and assume it already
     * exists.
     */
    private AdProductFilterDrawerAdapter mAdProductFilterDrawerAdapter;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.reset_btn)
    public TextView resetBtn;

    /**
     * Filled once by initTitleData; receiveOpenDrawerEvent does not refill it while it has items.
     */
    private List<String> productFilterTitleList = new ArrayList<>();
    private ProductFilterSelectBean productFilterSelectBean = new ProductFilterSelectBean();
    /**
     * Price range of the last selected price entry, rebuilt by checkProdNum and sent with each
     * count request; both stay empty when no selected entry is a price entry.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String isMediaType = "0";
    /**
     * Independent snapshot made by deepCopy when the drawer is first shown or its data is
     * confirmed; switchSelectEffect copies flags back from it after the drawer was closed without
     * confirming.
     */
    private List<ProductFilterCaseBean> oldProductFilterBean = new ArrayList<>();
    /**
     * Selection read from the adapter when the finish button is pressed; it is posted to listeners
     * and decides whether the drawer may close.
     */
    private List<ProductFilterCaseBean> currentProductFilterCaseBean = new ArrayList<>();
    /**
     * Full category list from the last FilterEvent with pos 101; every rebuild of
     * switchProductFilterBean picks its members from here.
     */
    private List<ProductFilterCaseBean> productFilterCaseBeans = new ArrayList<>();
    /**
     * Categories the drawer currently shows. It holds the same objects as productFilterCaseBeans,
     * so setting selected, enable or hide flags on its entries also changes the full list. It is
     * cleared and refilled rather than replaced.
     */
    private List<ProductFilterCaseBean> switchProductFilterBean = new ArrayList<>();
    /**
     * List handed to the adapter when the drawer is rebuilt after a confirmed filter.
     */
    private List<ProductFilterCaseBean> reOpenProductFilterBean = new ArrayList<>();
    /**
     * Comma-joined ids of the selected entries built by checkProdNum; it keeps its previous value
     * when checkProdNum gets an empty list.
     */
    private String selectId = "";
    /**
     * Third-level picks collected from events 30011, PRODUCT_CHANGE_MEDIA_TYPE and 1007, newest
     * last. reCoverFilterData consumes them from the end, and opening the drawer clears them.
     */
    private List<FilterItemData> itemDataList = new ArrayList<>();
    /**
     * Result of the last mutex pass in the 1007 branch, reused there when an event brings no new
     * mutex ids.
     */
    private List<ProductFilterCaseBean> mutexProductListInfo = new ArrayList<>();
    /**
     * Set from PRODUCT_SECOND_ISCONFIRM events and cleared when the drawer closes; while true,
     * filterEvent treats the data as confirmed.
     */
    private boolean isSecondConfirm;
    /**
     * Whether the media category counts as all selected, as decided by checkIsSelectAll;
     * filterEvent resets it to false at the start of each call.
     */
    private boolean isMediaSelectAll;
    /**
     * Index of the tab last chosen on the navigation bar; LOGIN_SUCCESS uses it to restyle the
     * title bar.
     */
    private int itemPosition =0;
    @BindView(R.id.main_nonet)
    public View main_nonet;

    @BindView(R.id.finish_btn)
    public TextView finishBtn;

    /**
     * Wires the filter drawer. Locking it closed stops users from swiping it open, while
     * openDrawer in receiveOpenDrawerEvent can still show it.
     */
    private void initDrawerLayout() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawListView.setLayoutManager(new LinearLayoutManager(this));
        mDrawListView.setHasFixedSize(false);
        // Shared by every press of the reset button; the press clears it first so that ids from an
        // earlier press are not collected twice.
        List<String> allMediaStrList = new ArrayList<>();
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag comes from the last FilterEvent; a null tag means no filter screen has
                // loaded the drawer yet, so the press is ignored.
                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int tag = (int) mDrawListView.getTag();
                    if (tag == 48) {
                        allMediaStrList.clear();
                        // Marking the state as confirmed makes the next filterEvent rebuild from
                        // the reset selection instead of restoring the older snapshot.
                        isConfirmFilter = true;
                        isReset = true;
                        // Code 16 with no data tells listeners that a reset happened. The drawer
                        // is then rebuilt with every category except "平台" and "频道", the media "全部"
                        // entry selected, the other categories set to "全部", and the count label
                        // without a number.
                        EventBus.getDefault().post(new DrawerFilterResultEvent(new FilterResultEntity(16, tag, null)));
                        initMediaAll(allMediaStrList);
                        initSelected(isReset);
                        finishBtn.setText("确定");
                    }
                }
            }
        });

        // onDrawerOpened clears both flags. A drawer closed without pressing finish or reset
        // therefore leaves isConfirmFilter false, and the next filterEvent restores
        // oldProductFilterBean.
        mDrawerLayout.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    /**
                     * 抽屉滑动事件，可获取滑动偏移量slideOffset：0~1
                     */
                    @Override
                    public void onDrawerSlide(@NonNull View view, float v) {
                    }

                    @Override
                    public void onDrawerOpened(@NonNull View view) {
                        isConfirmFilter = false;
                        isReset = false;
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View view) {
                        isReset = false;
                        if (isConfirmFilter) {
                            isConfirmFilter = true;
                        }
                        // Closing the drawer ends any second confirmation.
                        isSecondConfirm = false;
                    }

                    @Override
                    public void onDrawerStateChanged(int i) {

                    }
                }
        );

        // Only tag 48 reads the adapter's selection and posts it with code 32. The close-or-toast
        // check below runs for any non-null tag but uses the most recently stored selection.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int tag = (int) mDrawListView.getTag();
                    if (tag == 48) {
                        isReset = false;
                        isConfirmFilter = true;
                        //筛选完成结果发给产品列表
                        currentProductFilterCaseBean = mAdProductFilterDrawerAdapter.getSelectData();
                        EventBus.getDefault().post(new DrawerFilterResultEvent(new FilterResultEntity(32, tag, currentProductFilterCaseBean)));
                    }
                    // A null or empty selection keeps the drawer open and asks the user to choose
                    // a condition.
                    if (currentProductFilterCaseBean != null && currentProductFilterCaseBean.size() > 0) {
                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        ToastUtils.show("请选择筛选条件");
                    }
                }
            }
        });
    }


    /**
     * The presenter's update check runs only when the launching intent carries isFromSplash set to
     * true. Excluding this activity from automatic tracking is undone in onDestroy.
     */
    @Override
    protected void initData() {
        if (getIntent().getBooleanExtra("isFromSplash", false)) {
            mPresenter.checkUpdata();
        }
        //忽略当前页面 屏蔽自动埋点
        SensorsDataAPI.getInstance().ignoreAutoTrackActivity(MainActivity.class, this);

    }


    /**
     * The presenter is stored before it is returned, because the activity calls mPresenter
     * directly everywhere else.
     */
    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new MainPresenter(this);
        return mPresenter;
    }


    /**
     * The first-permission flag is stored right after the dialog is shown, not when the user
     * answers it. The dialog and the one-time manager setup therefore run only on the first
     * launch, whatever the user chooses.
     */
    @Override
    protected void initView() {
        if (!PreferenceUtils.getBoolean(BaseApplication.getContext(), "is_first_permissions", false)) {
            DialogUtil.showPermissionDialog(MainActivity.this, new DialogUtil.DialogInterface() {
                @Override
                public void onPositive() {
                    MainActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(MainActivity.this);
                }

                @Override
                public void onNegative() {

                }
            });

            UmengManager.getInstance().initUmeng(this);

            PreferenceUtils.putBoolean(BaseApplication.getContext(), "is_first_permissions", true);
        }


        //注册网络监听广播
        NetWorkMonitorManager.getInstance().register(this);
        // This registration and the network monitor's registration are both undone in onDestroy;
        // without this call none of the @Subscribe methods receive events.
        EventBus.getDefault().register(this);
        ServiceHelper.isAppWithNoticeOpen(this);
        // A null tint list leaves the item icons in their own drawable colours.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // The tabs map to pages 0 to 4, so a limit of 5 keeps every tab's page attached once it
        // has been created.
        mViewPager.setOffscreenPageLimit(5);
        // Selecting home runs onNavigationItemSelected before the adapter is attached, which sets
        // itemPosition and the toolbar state for the first tab.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        mViewPager.addOnPageChangeListener(this);
        // With this behaviour only the visible fragment is resumed; the others stay started.
        mAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mAdapter);
        // Must run after the navigation view has built its item views, because it indexes into
        // them.
        initMessageCount();
        //设置默认数据
        showUnbindView(0);
        initDrawerLayout();
        //屏蔽底部导航长按提示
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.navigation_home);
        ids.add(R.id.navigation_product);
        ids.add(R.id.navigation_message);
        ids.add(R.id.navigation_order);
        ids.add(R.id.navigation_mine);
        // The id list must follow the menu order, because clearToast pairs the i-th id with the
        // i-th item view.
        clearToast(mBottomNavigationView, ids);

    }

    /**
     * 屏蔽底部导航项的长按提示
     *
     * @param bnv
     * @param ids
     */
    public static void clearToast(BottomNavigationView bnv, List<Integer> ids) {
        // Treats the navigation view's first child as its menu view. Returning true consumes each
        // long press, so the item tooltip is not shown.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bnv.getChildAt(0);
        for (int i = 0; i < ids.size(); i++) {
            View iconView = menuView.getChildAt(i).findViewById(ids.get(i));
            iconView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * Adds the unread badge to the item at index 2, which must be the message entry; if the menu
     * order changes, the badge follows the index and not the entry.
     */
    private void initMessageCount() {
        BottomNavigationMenuView bnmv = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        // 2 in Menu.xml
        BottomNavigationItemView itemView = (BottomNavigationItemView) bnmv.getChildAt(2);
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.message_red_dot, bnmv, false);

        itemView.addView(inflate);

        mTv_message_count = inflate.findViewById(R.id.tv_message_count);
        //默认隐藏红点
        mTv_message_count.setVisibility(View.GONE);
    }


    /**
     * Refresh reloads the presenter's data. Login opens LoginActivity with both source keys set to
     * "1" and cancels the presenter timer, which LOGIN_SUCCESS later restarts.
     */
    @OnClick({R.id.tv_login, R.id.tv_registered, R.id.toolbar_right, R.id.toolbar_right_image, R.id.iv_refresh, R.id.fl_product_shoppingcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                mPresenter.initData();
                break;
            case R.id.tv_login:
                Bundle bundle = new Bundle();
                bundle.putString("fromWhichPage", "1");
                bundle.putString("fromPage", "1");
                goToActivity(LoginActivity.class, bundle);
                mPresenter.cancelTimer();
                break;
            case R.id.tv_registered:
                //点击跳转到注册页面
                goToActivity(RegisterActivity.class, null);
                break;
            case R.id.toolbar_right:
                //点击跳转至设置页面
                goToActivity(MessageSettingActivity.class, null);
                break;
            case R.id.fl_product_shoppingcart:
                // Login type 0 means no user is logged in, so the login dialog is shown instead of
                // the cart.
                if (LoginManager.getInstance().getLoginType() == 0) {
                    //未登陆，提示登陆
                    showLoginDailog();
                } else {
                    //已登录跳转采购单列表
                    goToActivity(ShoppingActivity.class, null);
                    break;
                }

                break;
            // Opens the customer service chat in the web view. When the current user has an id, it
            // is appended as the vs query value; otherwise the base chat address is opened.
            case R.id.toolbar_right_image:
                // 联系客服
                if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getUserId())) {
                    service_url = "https://kf.chat.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
                    Logger.e("---->" + service_url);
                } else {
                    service_url = "https://kf.chat.example/webchat/chat.html?c=1&jId=1";
                }
                WebH5ViewActivity.gotoWebActivity(this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));

                break;
            default:

                break;

        }
    }

    /**
     * 用户未登陆弹出框
     */
    public void showLoginDailog() {
        // Each call creates a new dialog and keeps it in userUnLoginDialog so the listener can
        // dismiss it. Login passes the same two source keys as the toolbar login, while register
        // passes only fromWhichPage.
        userUnLoginDialog = new UserUnLoginDialog();
        userUnLoginDialog.show(getSupportFragmentManager(), userUnLoginDialog.getTag());
        userUnLoginDialog.setOnClickLisenter(new UserUnLoginDialog.OnClickLisenter() {
            @Override
            public void clickLogin() {
                userUnLoginDialog.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("fromWhichPage", "1");
                bundle.putString("fromPage", "1");
                goToActivity(LoginActivity.class, bundle);
            }

            @Override
            public void clickCancel() {
                userUnLoginDialog.dismissDialog();
            }

            @Override
            public void clickRegister() {
                userUnLoginDialog.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("fromWhichPage", "1");
                //点击跳转到注册页面
                goToActivity(RegisterActivity.class, bundle);
            }
        });
    }

    /**
     * super is never called, so a single back press does nothing and only a press that ClickUtils
     * reports as a double click exits. Before exiting, it applies the stored icon choice, with 2
     * as the default, and cancels pending version-check work.
     */
    @Override
    public void onBackPressed() {
        if (ClickUtils.isDoubleClick()) {
            switchIcon(PreferenceUtils.getInt(this, "isMourningDay", 2));
            AllenVersionChecker.getInstance().cancelAllMission();
            ZDADApplication.getContext().exitApp();
        }
    }

    /**
     * Mirrors the setup in initView and initData: it stops the presenter timer and undoes the
     * EventBus, network monitor and tracking registrations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.cancelTimer();
        EventBus.getDefault().unregister(this);
        NetWorkMonitorManager.getInstance().unregister(this);
        SensorsDataAPI.getInstance().removeIgnoredActivity(MainActivity.class, this);
    }

    /**
     * Each tab records itemPosition, jumps without animation, and sets the toolbar icons and the
     * title background. Returning true lets the bar show the item as selected. The page change
     * then runs onPageSelected, which sets the title and the placeholder.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.navigation_home:
                itemPosition = 0;
                mViewPager.setCurrentItem(itemPosition, false);
                rightImage.setVisibility(View.GONE);
                transferListImage.setVisibility(View.VISIBLE);
                showTiltleWhiteBg(true);
                title_line.setVisibility(View.GONE);
                ClickUtils.isFastDoubleClick();
                return true;
            case R.id.navigation_product:
                itemPosition = 1;
                mViewPager.setCurrentItem(itemPosition, false);
                rightImage.setVisibility(View.GONE);
                transferListImage.setVisibility(View.VISIBLE);
                showTiltleWhiteBg(true);

                ClickUtils.isFastDoubleClick();
                return true;

            case R.id.navigation_message:
                itemPosition = 2;
                mViewPager.setCurrentItem(itemPosition, false);
                transferListImage.setVisibility(View.VISIBLE);
                showTiltleWhiteBg(true);
                // The message refresh is posted only for a logged-in user, and it is skipped when
                // isFastDoubleClick reports true.
                if (LoginManager.getInstance().getLoginType() != 0) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        EventBus.getDefault().post(new EventBean(Constants.REFRESH_MESSAGE));
                    }
                }
                ClickUtils.isFastDoubleClick();

                return true;
            case R.id.navigation_order:
                itemPosition = 3;
                mViewPager.setCurrentItem(itemPosition, false);
                rightImage.setVisibility(View.GONE);
                transferListImage.setVisibility(View.VISIBLE);
                showTiltleWhiteBg(true);
                ClickUtils.isFastDoubleClick();
                return true;
            // The mine tab shares its setup with onNewIntent through selectMine.
            case R.id.navigation_mine:
                selectMine();
                return true;
        }
        // Unknown ids return false, so the bar keeps its previous selection.
        return false;


    }

    /**
     * Selects page 4 and gives the title bar a white background when logged out and the tinted
     * colour when logged in.
     */
    private void selectMine() {
        itemPosition = 4;
        mViewPager.setCurrentItem(itemPosition, false);
        rightImage.setVisibility(View.GONE);
        if (LoginManager.getInstance().getLoginType() == 0) {
            //未登录
            showTiltleWhiteBg(true);
        } else {
            showTiltleWhiteBg(false);
        }
        transferListImage.setVisibility(View.VISIBLE);

        if (LoginManager.getInstance().getLoginType() != 0) {
            ClickUtils.isFastDoubleClick();
        }
        ClickUtils.isFastDoubleClick();

    }

    /**
     * White mode also shows the divider line under the title; the tinted mode hides it.
     */
    private void showTiltleWhiteBg(boolean isWhite) {
        if (isWhite) {
            titleBarLayout.setBackgroundResource(R.color.white);
            rl_bg.setBackgroundResource(R.color.white);
            title_line.setVisibility(View.VISIBLE);
        } else {
            titleBarLayout.setBackgroundResource(R.color.color_F5F9FC);
            rl_bg.setBackgroundResource(R.color.color_F5F9FC);
            title_line.setVisibility(View.GONE);
        }
    }

    public void hideAbnormalView() {
        if (abnormalView.getVisibility() != View.GONE) {
            abnormalView.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the navigation bar in step with pager changes made from code, such as
     * setOnPageSelected and onNewIntent. setSelectedItemId can call onNavigationItemSelected
     * again, which sets the same page without animation. The toolbar's left icon appears only on
     * page 0.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
                titleText.setText("");
                toolbarLeft.setVisibility(View.VISIBLE);
                showUnbindView(0);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_product);
                titleText.setText(R.string.home_product);
                toolbarLeft.setVisibility(View.GONE);
                showUnbindView(1);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_message);
                titleText.setText(R.string.home_message);
                toolbarLeft.setVisibility(View.GONE);
                showUnbindView(2);
                // Only pages 2 to 4 set the placeholder text; showUnbindView never shows the
                // placeholder on pages 0 and 1.
                mTvNoLoginContent.setText(R.string.after_login_can_meassage);
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_order);
                titleText.setText(R.string.home_order);
                toolbarLeft.setVisibility(View.GONE);
                showUnbindView(3);
                mTvNoLoginContent.setText(R.string.after_login_can_order);
                break;
            case 4:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_mine);
                titleText.setText(R.string.home_my);
                showUnbindView(4);
                toolbarLeft.setVisibility(View.GONE);
                mTvNoLoginContent.setText(R.string.after_login_can_my_work);
                break;
        }
    }

    /**
     * The generated dispatcher calls this once all three permissions are granted; nothing happens
     * beyond the grant itself.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void requestPermissions() {
    }

    /**
     * Denial is accepted silently, and the dialog in initView does not appear again because its
     * flag is already stored.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showDenied() {
    }


    /**
     * Called when any of the three permissions was refused with don't ask again. It opens this
     * app's details page in system settings under PERMISSION_APP_SETTING_REQUEST, but only while
     * Settings.System.canWrite is true; onActivityResult handles the return.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void never() {
        //提示用户手动打开，并做相关操作
        if (Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, Constants.PERMISSION_APP_SETTING_REQUEST);
        }


    }

    /**
     * Skips any explanation and continues the request at once.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Forwarding to the generated dispatcher is what routes the result to requestPermissions,
     * showDenied or never.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Refreshes the cart count each time the activity returns to the foreground, but only for a
     * logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginManager.getInstance().getLoginType() != 0) {
            mPresenter.getShopping();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    /**
     * Used by eventReceive to jump to a tab; it uses setCurrentItem's default smooth scroll,
     * unlike the tab handlers, which pass false.
     */
    public void setOnPageSelected(int postion) {
        mViewPager.setCurrentItem(postion);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Does nothing unless all three PERMISSIONS are granted. When the app settings screen returns
     * on API 23 or later and the app still cannot modify system settings, it opens the
     * write-settings screen for this package as a new task.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == Constants.PERMISSION_APP_SETTING_REQUEST) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    //没有修改系统设置权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }


    }

    /**
     * A total of "0" hides the badge directly. Other totals are parsed: a positive number such as
     * "7" is shown as given, a null or non-numeric total hides the badge through
     * NumberFormatException, and a negative number leaves the badge as it was.
     */
    public void setUnReadMessageCount(MessageBean messageBean) {

        if (TextUtils.equals(messageBean.getTotal(), "0")) {
            mTv_message_count.setVisibility(View.GONE);
        } else {
            String total = messageBean.getTotal();
            try {
                int i = Integer.valueOf(total);
                if (i > 0) {
                    mTv_message_count.setText(total);
                    mTv_message_count.setVisibility(View.VISIBLE);
                }

            } catch (NumberFormatException e) {
                mTv_message_count.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Logged out, pages 0 and 1 stay usable and hide the placeholder, while pages 2 to 4 show it
     * and hide the cart. Logged in, the placeholder is always hidden and the cart is shown except
     * on page 4. For users of type AGENT_PERSON the cart stays hidden wherever it would otherwise
     * be shown.
     */
    public void showUnbindView(int position) {
        if (LoginManager.getInstance().getLoginType() == 0) {
            if (position == 0) {
                abnormalView.setVisibility(View.GONE);
                if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {
                    mFlProductShoppingcart.setVisibility(View.GONE);
                } else {
                    mFlProductShoppingcart.setVisibility(View.VISIBLE);
                }
            } else if (position == 1) {
                abnormalView.setVisibility(View.GONE);
                if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {
                    mFlProductShoppingcart.setVisibility(View.GONE);
                } else {
                    mFlProductShoppingcart.setVisibility(View.VISIBLE);
                }
            } else {
                //显示未登录页面
                abnormalView.setVisibility(View.VISIBLE);
                mFlProductShoppingcart.setVisibility(View.GONE);
            }
        } else {
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {
                mFlProductShoppingcart.setVisibility(View.GONE);
            } else {
                if (position == 4) {
                    mFlProductShoppingcart.setVisibility(View.GONE);
                } else {
                    mFlProductShoppingcart.setVisibility(View.VISIBLE);
                }
            }
            abnormalView.setVisibility(View.GONE);
        }
    }



    /**
     * Runs on the main thread. It dispatches on eventKey first; then, for every event, including
     * those matched above, it checks eventIntData for the drawer codes PRODUCT_CHANGE_MEDIA_TYPE,
     * 1007 and PRODUCT_SECOND_ISCONFIRM.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {

        switch (eventBean.eventKey) {
            // Restyles the toolbar for the tab recorded in itemPosition, leaving tab 4 unchanged,
            // and restarts the presenter timer that the login button cancelled.
            case Constants.login.LOGIN_SUCCESS:
                Log.e(TAG, "eventReceive: LOGIN_SUCCESS" );
                //登录成功的监听
                hideAbnormalView();
                if (itemPosition == 0) {
                    rightImage.setVisibility(View.GONE);
                    transferListImage.setVisibility(View.VISIBLE);
                    showTiltleWhiteBg(true);
                } else if (itemPosition == 1) {
                    rightImage.setVisibility(View.GONE);
                    transferListImage.setVisibility(View.VISIBLE);
                    showTiltleWhiteBg(true);
                } else if (itemPosition == 2) {
                    transferListImage.setVisibility(View.VISIBLE);
                    showTiltleWhiteBg(true);
                } else if (itemPosition == 3) {
                    rightImage.setVisibility(View.GONE);
                    transferListImage.setVisibility(View.VISIBLE);
                    if (LoginManager.getInstance().getLoginType() == 0) {
                        showTiltleWhiteBg(true);
                    } else {
                        showTiltleWhiteBg(false);
                    }
                }

                mPresenter.startTimer();
                break;
            case 403:
                //注销的监听
                LoginManager.getInstance().logout(true);
                break;
            // 14000 is handled like GOTO_MINE_PAGE and opens page 4.
            case Constants.GOTO_MINE_PAGE:
            case 14000:
                setOnPageSelected(4);
                break;
            case Constants.REFRESH_MESSAGE_NUM:
                mPresenter.getUnReadMessageListByUserId(1, 1);
                break;

            // 11000 is handled like GOTO_ORDER_PAGE and opens page 3.
            case Constants.GOTO_ORDER_PAGE:
            case 11000:
                setOnPageSelected(3);
                break;
            case Constants.GOTO_PRODUCT_PAGE:
                setOnPageSelected(1);
                break;
            case Constants.REFRESH_DAILIREN:
                mPresenter.getAuthSta();
                break;

            case Constants.login.LOGIN_OUT:
                mPresenter.cancelTimer();
                break;

            // 1005 carries the confirmed filter list in uploadPayBean. The cast is unchecked, so
            // senders must put a List of ProductFilterCaseBean there.
            case 1005:
                //确认时筛选
                checkProdNum((List<ProductFilterCaseBean>) eventBean.uploadPayBean);
                break;
            // Performs the same rebuild as the drawer's reset button but posts no reset event. The
            // drawer tag must already be set, because it is cast to int.
            case Constants.REFRESH_PRODUCT_TAB: {
                //重置后只展示媒体栏目
                List<String> allMediaStrList = new ArrayList<>();
                int tag = (int) mDrawListView.getTag();
                allMediaStrList.clear();
                isConfirmFilter = true;
                isReset = true;
                initMediaAll(allMediaStrList);
                initSelected(isReset);
                finishBtn.setText("确定");
                break;
            }
            // Needs getView to have supplied both layouts first; a second-layout bottom of 900 and
            // a first-layout height of 300 give topHeight 600.
            case 55:

                Log.e("onWindowFocusChanged: ", mLinearLayoutTwo.getBottom() + "");
                Log.e("onWindowFocusChanged: ", mLinearLayoutOne.getHeight() + "");
                topHeight= mLinearLayoutTwo.getBottom() - mLinearLayoutOne.getHeight();//顶端的高度
                break;
            // Stores a third-level pick. An empty list takes any pick with a non-empty current id;
            // otherwise the pick must have a non-empty id that differs from the id of the first
            // stored pick.
            case 30011: {
                FilterItemData itemData = (FilterItemData) eventBean.mutexData;
                if (itemDataList != null && itemDataList.size() > 0) {
                    if (itemDataList.size() > 0 && !itemDataList.get(0).getCurrentId().equals(itemData.getCurrentId()) && !TextUtils.isEmpty(itemData.getCurrentId())) {
                        itemDataList.add(itemData);
                    }
                } else {
                    //点击取消后，itemdatalist为空
                    if (!TextUtils.isEmpty(itemData.getCurrentId())) {
                        itemDataList.add(itemData);
                    }

                }
                break;
            }

        }
        FilterItemData deleteTwoBean;
        int pos = eventBean.eventIntData;

        List<String> mediaStrList = new ArrayList<>();
        // The media type changed. The drawer is rebuilt from the categories whose ids are in
        // eventStringData, a comma list such as "3,7"; eventStringData2 holds mutex ids and
        // eventStringData3 holds the pick's parent id.
        if (pos == Constants.PRODUCT_CHANGE_MEDIA_TYPE) {
            switchProductFilterBean.clear();
            String mediaIds = eventBean.eventStringData;
            String mutexIds = eventBean.eventStringData2;
            String parentId = eventBean.eventStringData3;
            deleteTwoBean = (FilterItemData) eventBean.mutexData;
            // Records the pick carried in mutexData with the same rule as event 30011.
            if (itemDataList != null && itemDataList.size() > 0) {
                if (itemDataList.size() > 0 && !itemDataList.get(0).getCurrentId().equals(deleteTwoBean.getCurrentId()) && !TextUtils.isEmpty(deleteTwoBean.getCurrentId())) {
                    itemDataList.add(deleteTwoBean);
                }
            } else {
                //点击取消后，itemdatalist为空
                if (!TextUtils.isEmpty(deleteTwoBean.getCurrentId())) {
                    itemDataList.add(deleteTwoBean);

                }

            }
            if (!TextUtils.isEmpty(mediaIds)) {
                // Categories are added in productFilterCaseBeans order, not in the order of the
                // ids; an id that matches no category adds nothing.
                List<String> newIds = Arrays.asList(mediaIds.split(","));
                if (productFilterCaseBeans != null && productFilterCaseBeans.size() > 0) {
                    for (int j = 0; j < productFilterCaseBeans.size(); j++) {
                        for (int i = 0; i < newIds.size(); i++) {
                            if (productFilterCaseBeans.get(j).getTypeId().equals(newIds.get(i))) {
                                switchProductFilterBean.add(productFilterCaseBeans.get(j));
                            }
                        }
                    }
                }

                //把全部，媒体置灰
                for (int i = 0; i < switchProductFilterBean.size(); i++) {
                    switchProductFilterBean.get(i).setHide(false);
                    for (int j = 0; j < switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {

                        switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setEnable(false);
                        if (!"媒体类型".equals(switchProductFilterBean.get(i).getTypeName())) {
                            if (switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setHide(false);
                            } else {
                                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setHide(false);
                            }
                        }
                    }

                }

                Log.e("TAG", switchProductFilterBean + "");
                // With mutex ids, the matching categories and entries are hidden; without them,
                // reCoverFilterData shows again the mutex items of the newest stored pick under
                // parentId.
                if (!TextUtils.isEmpty(mutexIds)) {
                    List<ProductFilterCaseBean> mutexIdList = initMutexIdData(mutexIds, switchProductFilterBean, true);
                    mAdProductFilterDrawerAdapter.updateData(mutexIdList, false);
                } else {
                    reCoverFilterData(switchProductFilterBean, itemDataList, parentId);
                    mAdProductFilterDrawerAdapter.updateData(switchProductFilterBean, false);

                }

            }else {
                // An empty media list means all media: initMediaAll rebuilds the list and
                // initSelected resets the selections.
                initMediaAll(mediaStrList);
                initSelected(isReset);
                // With the saved picks cleared, reCoverFilterData below finds no pick and only
                // runs its fallback pass, and the adapter is updated with true.
                itemDataList.clear();
                if (itemDataList != null && itemDataList.size() >0){
                    reCoverFilterData(switchProductFilterBean,itemDataList,parentId);
                    mAdProductFilterDrawerAdapter.updateData(switchProductFilterBean,false);
                }else {
                    reCoverFilterData(switchProductFilterBean,itemDataList,parentId);
                    mAdProductFilterDrawerAdapter.updateData(switchProductFilterBean,true);
                }
            }

            // The count request always reflects the rebuilt list.
            checkProdNum(switchProductFilterBean);
        }else if (pos == 1007){
            String mediaIds = eventBean.eventStringData;
            String mutexIds = eventBean.eventStringData2;
            String parentId = eventBean.eventStringData3;
            deleteTwoBean = (FilterItemData) eventBean.mutexData;
            if (itemDataList != null && itemDataList.size() > 0) {
                if (itemDataList.size() > 0 && !itemDataList.get(0).getCurrentId().equals(deleteTwoBean.getCurrentId()) && !TextUtils.isEmpty(deleteTwoBean.getCurrentId())) {
                    itemDataList.add(deleteTwoBean);
                }
            } else {
                //点击取消后，itemdatalist为空
                if (!TextUtils.isEmpty(deleteTwoBean.getCurrentId())) {
                    itemDataList.add(deleteTwoBean);

                }

            }
            if (TextUtils.isEmpty(mediaIds)){
                if (!TextUtils.isEmpty(mutexIds)) {
                    mutexProductListInfo = initMutexIdData(mutexIds, switchProductFilterBean, true);
                    mAdProductFilterDrawerAdapter.updateData(mutexProductListInfo, false);
                } else {
                    if (mutexProductListInfo != null && mutexProductListInfo.size() > 0) {
                        reCoverFilterData(mutexProductListInfo, itemDataList, parentId);
                        mAdProductFilterDrawerAdapter.updateData(mutexProductListInfo, false);
                    }
                }
            } else {
                // Unlike the media change branch, this rebuild does not clear the hide flags of
                // the chosen categories or their entries.
                switchProductFilterBean.clear();
                if (!TextUtils.isEmpty(mediaIds)) {
                    List<String> newIds = Arrays.asList(mediaIds.split(","));
                    if (productFilterCaseBeans != null && productFilterCaseBeans.size() > 0) {
                        for (int j = 0; j < productFilterCaseBeans.size(); j++) {
                            for (int i = 0; i < newIds.size(); i++) {
                                if (productFilterCaseBeans.get(j).getTypeId().equals(newIds.get(i))) {
                                    switchProductFilterBean.add(productFilterCaseBeans.get(j));
                                }
                            }
                        }
                    }

                    //把全部，媒体置灰
                    for (int i = 0; i < switchProductFilterBean.size(); i++) {
                        for (int j = 0; j < switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {

                            switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setEnable(false);
                            if (!"媒体类型".equals(switchProductFilterBean.get(i).getTypeName())) {
                                if (switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                                    switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                                } else {
                                    switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                                }
                            }
                        }

                    }

                    Log.e("TAG", switchProductFilterBean + "");
                    if (!TextUtils.isEmpty(mutexIds)) {
                        List<ProductFilterCaseBean> mutexIdList = initMutexIdData(mutexIds, switchProductFilterBean, true);
                        mAdProductFilterDrawerAdapter.updateData(mutexIdList, false);
                    } else {
                        reCoverFilterData(switchProductFilterBean, itemDataList, parentId);
                        mAdProductFilterDrawerAdapter.updateData(switchProductFilterBean, false);

                    }

                }else {
                    initMediaAll(mediaStrList);
                    initSelected(isReset);
                }
                // The mutex pass runs again on the rebuilt list, and its result is kept for later
                // 1007 events.
                if (!TextUtils.isEmpty(mutexIds)) {
                    mutexProductListInfo = initMutexIdData(mutexIds, switchProductFilterBean, true);
                    mAdProductFilterDrawerAdapter.updateData(mutexProductListInfo, false);
                } else {
                    if (mutexProductListInfo != null && mutexProductListInfo.size() > 0) {
                        reCoverFilterData(mutexProductListInfo, itemDataList, parentId);
                        mAdProductFilterDrawerAdapter.updateData(mutexProductListInfo, false);
                    }
                }
            }


            checkProdNum(switchProductFilterBean);
        }else if (pos == Constants.PRODUCT_SECOND_ISCONFIRM){
            // Only stores the flag; filterEvent reads it the next time drawer data arrives.
            isSecondConfirm = eventBean.eventBooleanData;
        }

    }

    /**
     * Turns the selected entries into the count request. Each selected entry other than "全部" adds
     * its typeId, except price entries (isPrice "1"), whose min and max replace the range, so the
     * last selected price wins. Selections 12 and 34 plus a price entry of 100 to 500 give
     * selectId "12,34", minPrice "100" and maxPrice "500". A null or empty list keeps the previous
     * ids and prices but still sends the request.
     */
    private void checkProdNum(List<ProductFilterCaseBean> cwTwoBeen){
        StringBuilder sb = new StringBuilder();
        if (cwTwoBeen != null && cwTwoBeen.size() >0){
            // The adapter is refreshed with the same list before the count is requested.
            mAdProductFilterDrawerAdapter.updateData(cwTwoBeen,false);
            minPrice = "";
            maxPrice = "";
            for (int i = 0; i < cwTwoBeen.size(); i++) {
                for (int m = 0; m < cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().size(); m++) {
                    if (cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).isSelected()) {
                        if (!cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).getTypeName().equals("全部")) {
                            if ("1".equals(cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).getIsPrice())) {
                                minPrice = cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).getMinPrice();
                                maxPrice = cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).getMaxPrice();
                            } else {
                                sb.append(cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(m).getTypeId()).append(",");
                            }
                        }

                    }
                }
            }
            if (sb.toString().length() > 0) {
                // Drops the comma that follows the last id.
                selectId = sb.substring(0, sb.length() - 1);//拼上最新的id集合
            } else {
                selectId = "";
            }
        }
        // The 20 here is the same threshold at which getProductNum adds a plus to the count label.
        mPresenter.getProductListInfo2(1, 20, "id", "desc", "", selectId, "1", minPrice, maxPrice);
    }

    /**
     * Refills switchProductFilterBean with the categories of productFilterCaseBeans whose typeId
     * appears in newIds, in productFilterCaseBeans order; ids ["7","3"] with categories 3, 5 and 7
     * give 3 and then 7.
     */
    private void checkMediaIdList(List<ProductFilterCaseBean> cpTwoBean,List<String> newIds){
        switchProductFilterBean.clear();
        if ( productFilterCaseBeans != null && productFilterCaseBeans.size() >0){
            for (int j = 0; j < productFilterCaseBeans.size(); j++) {
                for (int i = 0; i < newIds.size(); i++) {
                    if (productFilterCaseBeans.get(j).getTypeId().equals(newIds.get(i))){
                        switchProductFilterBean.add(productFilterCaseBeans.get(j));
                    }
                }
            }
        }
    }

    /**
     * check the status of your choice
     * @param mCmsProdTypeReponseLTwoList
     * @return
     */
    private boolean checkIsSelectAll(List<ProductFilterCaseBean.ProdTypeReponseLTwo> mCmsProdTypeReponseLTwoList){
        // Counts as all selected when the "全部" entry is selected or when no entry is selected;
        // with only one other entry selected, it returns false.
        for (int i = 0; i < mCmsProdTypeReponseLTwoList.size(); i++) {
            if ("全部".equals(mCmsProdTypeReponseLTwoList.get(i).getTypeName()) && mCmsProdTypeReponseLTwoList.get(i).isSelected()){
                return true;
            }
        }
        boolean isSelected = false;
        for (int i = 0; i < mCmsProdTypeReponseLTwoList.size(); i++) {
            if (mCmsProdTypeReponseLTwoList.get(i).isSelected()){
                isSelected = true;
            }
        }
        if (!isSelected){
            return true;
        }
        return false;
    }

    /**
     * Walks the saved picks from newest to oldest and stops at the first whose parent is a listed
     * category and whose typeId is one of that category's entries. If that pick's parent differs
     * from parentId, nothing changes; otherwise the pick is removed and its entry's mutex ids are
     * shown again. For example, pick (parent 5, type 51) with parentId "5" and entry 51 listing
     * "60,61" shows items 60 and 61. When no pick matches, a pass with an empty id runs instead.
     */
    private void reCoverFilterData(List<ProductFilterCaseBean> cwTwoBeen,List<FilterItemData> mFilterItemDataList,String parentId){
        String mutexIds;
        for (int index = mFilterItemDataList.size() - 1; index >= 0; index--) {
            for (int i = 0; i < cwTwoBeen.size(); i++) {
                if (mFilterItemDataList.get(index).getParentId().equals(cwTwoBeen.get(i).getTypeId())){
                    for (int j = 0; j < cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                        //获取 当前三级标签 跟保存的三级标签相等 且保存的父级标签等于当时的父级标签
                        if (mFilterItemDataList.get(index).getTypeId().equals(cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeId())){
                            if (!parentId.equals(mFilterItemDataList.get(index).getParentId())) {
                                return;
                            }
                            mutexIds = cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(j).getMutexIds();
                            mFilterItemDataList.remove(index);
                            initMutexIdData(mutexIds,cwTwoBeen,false);
                            return;
                        }
                    }
                }
            }
        }
        mutexIds = "";
        initMutexIdData(mutexIds,cwTwoBeen,false);


    }

    /**
     * Builds switchProductFilterBean from a fresh category list. Only the first selected media
     * entry counts: unless the media category is all selected, that entry's typeIds choose the
     * categories. If it is all selected, every category except "平台" and "频道" is added. With no
     * media category, isMediaSelectAll stays false and nothing is added.
     */
    private void initFilterDataSelect(List<ProductFilterCaseBean> cwTwoBeen) {

        List<String> newIds = new ArrayList<>();
        for (int i = 0; i < cwTwoBeen.size(); i++) {
            if (cwTwoBeen.get(i).getTypeName().equals("媒体类型")){
                isMediaSelectAll = checkIsSelectAll(cwTwoBeen.get(i).getCmsProdTypeReponseLTwo());
                for (int j = 0; j < cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    if (!isMediaSelectAll && cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected()) {
                        newIds.clear();
                        newIds = Arrays.asList(cwTwoBeen.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds().split(","));
                        checkMediaIdList(cwTwoBeen,newIds);
                        return;
                    }
                }
            }

        }
        List<String> mediaList = new ArrayList<>();
        if (cwTwoBeen.size() > 0 && isMediaSelectAll){
            mediaList.clear();
            for (int i = 0; i < cwTwoBeen.size(); i++) {
                if (!cwTwoBeen.get(i).getTypeName().equals("平台") && !cwTwoBeen.get(i).getTypeName().equals("频道")){
                    mediaList.add(cwTwoBeen.get(i).getTypeId());
                }
            }

            for (int i = 0; i < cwTwoBeen.size(); i++) {
                for (int j = 0; j < mediaList.size(); j++) {
                    if (cwTwoBeen.get(i).getTypeId().equals(mediaList.get(j))){
                        switchProductFilterBean.add(cwTwoBeen.get(i));
                    }
                }
            }

        }

    }

    /**
     * isConfirmFilter is cleared when the drawer opens and is set by the finish button, the reset
     * button and REFRESH_PRODUCT_TAB. filterEvent rebuilds from the current selection while it is
     * true and restores oldProductFilterBean while it is false. isReset reaches the adapter
     * through initSelected.
     */
    private boolean isConfirmFilter;
    private boolean isReset;


    /**
     * Every entry is disabled, and each non-media category selects only its "全部" entry, while the
     * media category keeps its selection; isReset is passed on to updateData.
     */
    private void initSelected(boolean isReset) {

        for (int i = 0; i < switchProductFilterBean.size(); i++) {
            for (int j = 0; j < switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setEnable(false);
                if (!"媒体类型".equals(switchProductFilterBean.get(i).getTypeName())) {
                    if (switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                        switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                    } else {
                        switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                    }
                }

            }

        }
        mAdProductFilterDrawerAdapter.updateData(switchProductFilterBean, isReset);

    }


    /**
     * Copies ten fields of each entry into a new object so the snapshot does not follow later
     * changes to the live entries; any field not set here keeps the new object's default.
     */
    private List<ProductFilterCaseBean.ProdTypeReponseLTwo> getTwoProdList(List<ProductFilterCaseBean.ProdTypeReponseLTwo> cpTwoBean) {
        List<ProductFilterCaseBean.ProdTypeReponseLTwo> newTwoList = new ArrayList<>();
        newTwoList.clear();
        for (int i = 0; i < cpTwoBean.size(); i++) {
            ProductFilterCaseBean.ProdTypeReponseLTwo mProdTypeReponseLTwo = new ProductFilterCaseBean.ProdTypeReponseLTwo();
            mProdTypeReponseLTwo.setTypeIds(cpTwoBean.get(i).getTypeIds());
            mProdTypeReponseLTwo.setTypeId(cpTwoBean.get(i).getTypeId());
            mProdTypeReponseLTwo.setTabOpen(cpTwoBean.get(i).isTabOpen());
            mProdTypeReponseLTwo.setEnable(cpTwoBean.get(i).isEnable());
            mProdTypeReponseLTwo.setTypeName(cpTwoBean.get(i).getTypeName());
            mProdTypeReponseLTwo.setSelected(cpTwoBean.get(i).isSelected());
            mProdTypeReponseLTwo.setIsWhichOne(cpTwoBean.get(i).getIsWhichOne());
            mProdTypeReponseLTwo.setLevel(cpTwoBean.get(i).getLevel());
            mProdTypeReponseLTwo.setMaxPrice(cpTwoBean.get(i).getMaxPrice());
            mProdTypeReponseLTwo.setMinPrice(cpTwoBean.get(i).getMinPrice());
            newTwoList.add(mProdTypeReponseLTwo);
        }

        return newTwoList;
    }

    /**
     * Clears the list first so that repeated calls do not duplicate the titles.
     */
    private void initTitleData() {
        productFilterTitleList.clear();
        for (int i = 0; i < titleName.length; i++) {
            productFilterTitleList.add(titleName[i]);
        }
    }

    //查找互斥的IP跟类型
    private List<ProductFilterCaseBean> initMutexIdData(String mutexIds, List<ProductFilterCaseBean> cwTwoBeen, boolean isMutexEdi) {
        // Applies one id list to cwTwoBeen in place and returns the same list; isMutexEdi true
        // hides and false shows. For "12,40" with true, any category whose id is 12 or 40 is
        // hidden, and in every other category the entries with those ids are hidden.
        List<String> newIds = new ArrayList<>();
        newIds.clear();
        if (mutexIds.contains(",")) {
            newIds = Arrays.asList(mutexIds.split(","));
        } else {
            newIds.add(mutexIds);
        }

        if (newIds != null && newIds.size() > 0) {
            for (int i = 0; i < newIds.size(); i++) {
                for (int m = cwTwoBeen.size() - 1; m >= 0; m--) {
                    //如果选中ip 就把类型置灰
                    //如果选中类型就把ip置灰
                    if (newIds.get(i).equals(cwTwoBeen.get(m).getTypeId())) {
                        if (isMutexEdi){
                            cwTwoBeen.get(m).setHide(true);
                        }else {
                            cwTwoBeen.get(m).setHide(false);
                        }
                    } else {
                        for (int n = cwTwoBeen.get(m).getCmsProdTypeReponseLTwo().size() - 1; n >= 0; n--) {
                            if (newIds.get(i).equals(cwTwoBeen.get(m).getCmsProdTypeReponseLTwo().get(n).getTypeId())) {
                                if (isMutexEdi) {
                                    cwTwoBeen.get(m).getCmsProdTypeReponseLTwo().get(n).setHide(true);
                                }else {
                                    cwTwoBeen.get(m).getCmsProdTypeReponseLTwo().get(n).setHide(false);
                                }
                            }
                        }
                    }

                }
            }

        }
        return cwTwoBeen;
    }

    /**
     * Copies flags from a saved list onto the shown one, but only when both hold the same number
     * of categories. Category hide flags are matched by typeId, but entries are copied by pairing
     * categories by index, so both lists must hold their categories in the same order.
     */
    private void replaceSelectResult(List<ProductFilterCaseBean> newBeen) {
        if (switchProductFilterBean.size() == newBeen.size()) {
            for (int i = 0; i < switchProductFilterBean.size(); i++) {
                for (int j = 0; j < newBeen.size(); j++) {
                    if (switchProductFilterBean.get(i).getTypeId().equals(newBeen.get(j).getTypeId())) {
                        switchProductFilterBean.get(i).setHide(newBeen.get(j).isHide());
                    }
                }

            }
            for (int i = 0; i < switchProductFilterBean.size(); i++) {
                placeData(switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo(), newBeen.get(i).getCmsProdTypeReponseLTwo());
            }
        }
    }

    /**
     * For each entry, copies selected, enable and hide from the saved entry with the same typeId;
     * an entry with no match keeps its flags.
     */
    private void placeData(List<ProductFilterCaseBean.ProdTypeReponseLTwo> cpTwoBean, List<ProductFilterCaseBean.ProdTypeReponseLTwo> mTwoBean) {
        for (int i = 0; i < cpTwoBean.size(); i++) {
            for (int j = 0; j < mTwoBean.size(); j++) {
                if (cpTwoBean.get(i).getTypeId().equals(mTwoBean.get(j).getTypeId())) {
                    cpTwoBean.get(i).setSelected(mTwoBean.get(j).isSelected());
                    cpTwoBean.get(i).setEnable(mTwoBean.get(j).isEnable());
                    cpTwoBean.get(i).setHide(mTwoBean.get(j).isHide());
                }

            }
        }


    }
    /**
     * Rebuilds switchProductFilterBean with every category except "平台" and "频道" and makes each one
     * visible; in the media category it selects "全部" and clears and shows every other entry. Ids
     * are appended to the caller's list, so callers pass a fresh or cleared one.
     */
    private void initMediaAll(List<String> allMediaStrList){
        switchProductFilterBean.clear();
        for (int j = 0; j < productFilterCaseBeans.size(); j++) {
            if (!productFilterCaseBeans.get(j).getTypeName().equals("平台") && !productFilterCaseBeans.get(j).getTypeName().equals("频道")){
                allMediaStrList.add(productFilterCaseBeans.get(j).getTypeId());
            }
        }
        if ( productFilterCaseBeans != null && productFilterCaseBeans.size() >0){
            for (int j = 0; j < productFilterCaseBeans.size(); j++) {
                for (int i = 0; i < allMediaStrList.size(); i++) {
                    if (productFilterCaseBeans.get(j).getTypeId().equals(allMediaStrList.get(i))){
                        switchProductFilterBean.add(productFilterCaseBeans.get(j));
                    }
                }
            }
            //置灰
            for (int i = 0; i < switchProductFilterBean.size(); i++) {
                switchProductFilterBean.get(i).setHide(false);
                if (switchProductFilterBean.get(i).getTypeName().equals("媒体类型")) {
                    for (int j = 0; j < switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {

                        if (switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")) {
                            if (!switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected()) {
                                switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                            }

                        } else {
                            switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                            switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).setHide(false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds new category and entry objects from the input so that later edits to the live list do
     * not reach the copy; its result backs oldProductFilterBean.
     */
    public List<ProductFilterCaseBean> deepCopy(List<ProductFilterCaseBean> cwTwoBeenIn) {
        List<ProductFilterCaseBean> newListData = new ArrayList<>();
        for (int i = 0; i < cwTwoBeenIn.size(); i++) {
            ProductFilterCaseBean productFilterCaseBean = new ProductFilterCaseBean();
            productFilterCaseBean.setTypeName(cwTwoBeenIn.get(i).getTypeName());
            productFilterCaseBean.setLevel(cwTwoBeenIn.get(i).getLevel());
            productFilterCaseBean.setTabOpen(cwTwoBeenIn.get(i).isTabOpen());
            productFilterCaseBean.setTypeId(cwTwoBeenIn.get(i).getTypeId());
            productFilterCaseBean.setTypeIds(cwTwoBeenIn.get(i).getTypeIds());
            productFilterCaseBean.setEnable(cwTwoBeenIn.get(i).isEnable());
            productFilterCaseBean.setCmsProdTypeReponseLTwo(getTwoProdList(cwTwoBeenIn.get(i).getCmsProdTypeReponseLTwo()));
            newListData.add(productFilterCaseBean);
        }

        return newListData;
    }


    /**
     * Handles drawer data only from the ProductFilterFragment screen. A pos of 101 replaces the
     * full category list and chooses what the drawer shows. The first call creates the adapter and
     * saves a snapshot; later calls rebuild from the current selection if it was confirmed, or
     * restore the saved snapshot if the drawer was closed without confirming. Last, the screen tag
     * is stored on the list and the count is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent myfilterEvent) {
        String screen = myfilterEvent.getScreen().getScreen();
        int pos = myfilterEvent.getScreen().getPos();
        isMediaSelectAll = false;
        if ("ProductFilterFragment".equals(screen)) {
            if (pos == 101) {
                switchProductFilterBean.clear();
                productFilterCaseBeans = (ArrayList<ProductFilterCaseBean>) myfilterEvent.getDrawerData();
                initFilterDataSelect(productFilterCaseBeans);
            }
            if (mAdProductFilterDrawerAdapter == null) {
                oldProductFilterBean = deepCopy(switchProductFilterBean);
                mAdProductFilterDrawerAdapter = new AdProductFilterDrawerAdapter(switchProductFilterBean);
                mDrawListView.setAdapter(mAdProductFilterDrawerAdapter);
            } else {

                // A second confirmation counts as a confirmed filter.
                if (isSecondConfirm) {
                    isConfirmFilter = true;
                }
                if (isConfirmFilter) {
                    // The confirmed state becomes the snapshot for a later unconfirmed close.
                    oldProductFilterBean = deepCopy(switchProductFilterBean);
                    List<String> newList = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    outer:
                    for (int i = 0; i < switchProductFilterBean.size(); i++) {
                        if (switchProductFilterBean.get(i).getTypeName().equals("媒体类型")) {
                            isMediaSelectAll = checkIsSelectAll(switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo());
                            for (int j = 0; j < switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                                // Only the first selected entry of a media category that is not
                                // all selected is used; its typeIds choose which shown categories
                                // remain.
                                if (!isMediaSelectAll && switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected()) {
                                    ids.clear();
                                    ids = Arrays.asList(switchProductFilterBean.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds().split(","));
                                    reOpenProductFilterBean.clear();
                                    if ( switchProductFilterBean != null && switchProductFilterBean.size() >0){
                                        for (int j1 = 0; j1 < switchProductFilterBean.size(); j1++) {
                                            for (int i1 = 0; i1 < ids.size(); i1++) {
                                                if (switchProductFilterBean.get(j1).getTypeId().equals(ids.get(i1))){
                                                    reOpenProductFilterBean.add(switchProductFilterBean.get(j1));
                                                }
                                            }
                                        }
                                    }
                                    break outer;
                                }
                            }
                        }
                    }

                    // reOpenProductFilterBean is cleared before it is filled on both the
                    // specific-media branch above and this all-media path.
                    if (switchProductFilterBean != null && switchProductFilterBean.size() >0 && isMediaSelectAll){
                        newList.clear();
                        reOpenProductFilterBean.clear();
                        for (int i = 0; i < switchProductFilterBean.size(); i++) {
                            if (!switchProductFilterBean.get(i).getTypeName().equals("平台") && !switchProductFilterBean.get(i).getTypeName().equals("频道")){
                                newList.add(switchProductFilterBean.get(i).getTypeId());
                            }
                        }

                        for (int i = 0; i < switchProductFilterBean.size(); i++) {
                            for (int j = 0; j < newList.size(); j++) {
                                if (switchProductFilterBean.get(i).getTypeId().equals(newList.get(j))){
                                    reOpenProductFilterBean.add(switchProductFilterBean.get(i));
                                }
                            }
                        }
                    }
                    // The adapter is set again so that the list lays out the new entities.
                    mAdProductFilterDrawerAdapter.setDrawerEntities(reOpenProductFilterBean);
                    mDrawListView.setAdapter(mAdProductFilterDrawerAdapter);

                } else {
                    // Unconfirmed close: the shown list is rebuilt from the media choice in the
                    // snapshot, and the snapshot's flags are copied back onto it.
                    switchSelectEffect(switchProductFilterBean,oldProductFilterBean);
                    mAdProductFilterDrawerAdapter.setDrawerEntities(switchProductFilterBean);
                    mDrawListView.setAdapter(mAdProductFilterDrawerAdapter);
                }
            }
            // This is the tag both drawer buttons read, and 48 enables them.
            mDrawListView.setTag(myfilterEvent.getScreen().getTag());
            checkProdNum(switchProductFilterBean);


        }
    }

    /**
     * The media ids come from the first selected entry that is not "全部". If no such entry exists,
     * all non platform, non channel categories are used. The selected, enabled and hidden flags
     * are then copied from savedFilterBeans onto the rebuilt list.
     */
    private void switchSelectEffect(List<ProductFilterCaseBean> currentFilterBeans,List<ProductFilterCaseBean> savedFilterBeans){

        List<String> ids = new ArrayList<>();
        boolean isSelectAll = false;
        // isSelectAll ends true when the media category has entries but no selected entry other
        // than "全部". A saved list with no media category leaves it false and ids empty, so the
        // rebuilt list is empty.
        outer:
        for (int i = 0; i < savedFilterBeans.size(); i++) {

            if ("媒体类型".equals(savedFilterBeans.get(i).getTypeName())){

                for (int j = 0; j < savedFilterBeans.get(i).getCmsProdTypeReponseLTwo().size(); j++) {
                    if (savedFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).isSelected() && !"全部".equals(savedFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeName())){
                        isSelectAll = false;
                        ids = Arrays.asList(savedFilterBeans.get(i).getCmsProdTypeReponseLTwo().get(j).getTypeIds().split(","));
                        break outer;
                    }
                    isSelectAll = true;
                }
            }

        }

        // ids is still the mutable ArrayList here, because the fixed-size list from Arrays.asList
        // is assigned only on the path that leaves isSelectAll false.
        if (isSelectAll){
            ids.clear();
            for (int i = 0; i < productFilterCaseBeans.size(); i++) {
                if (!productFilterCaseBeans.get(i).getTypeName().equals("平台") && !productFilterCaseBeans.get(i).getTypeName().equals("频道")){
                    ids.add(productFilterCaseBeans.get(i).getTypeId());
                }
            }

        }
        checkMediaIdList(currentFilterBeans,ids);
        replaceSelectResult(savedFilterBeans);

    }

    /**
     * Shows the product count on the finish button: 20 or more results give a label such as
     * "确定(20+)", 1 to 19 give the exact number, and none give "确定(0)". The cast assumes the
     * response data is a ProductFilterBean.
     */
    public void getProductNum(BaseResultBean baseResultBean){
        ProductFilterBean productFilterBean = (ProductFilterBean)baseResultBean.getData();

        List trJsonLists = productFilterBean.list;
        if (trJsonLists != null && trJsonLists.size() > 0){
            if (trJsonLists.size() >= 20){
                finishBtn.setText("确定(" + trJsonLists.size() + "+)");
            }else {
                finishBtn.setText("确定(" + trJsonLists.size() + ")");
            }

        }else {
            ToastUtils.initStyle(new ToastQQStyle(getApplication()));
            finishBtn.setText("确定(0)");
        }

    }

    /**
     * Cancellation and failure both fall back to the plain label without a number.
     */
    public void getProductNumCancel(String errorMessage){
        finishBtn.setText("确定");
    }

    public void getProductNumFailure(String errorMessage){
        finishBtn.setText("确定");
    }

    /**
     * A total of 0 hides the cart badge, and any other total is shown; a null response body or a
     * null list leaves the badge as it was.
     */
    public void getShoppingCarSuccess(BaseResultBean baseResultBean) {
        productFilterList = (ProductFilterBean) baseResultBean.getData();
        if (productFilterList != null) {
            if (productFilterList.list != null) {
                if (productFilterList.total == 0) {
                    mTvShoppingCount.setVisibility(View.GONE);
                } else {
                    mTvShoppingCount.setVisibility(View.VISIBLE);
                    mTvShoppingCount.setText(String.valueOf(productFilterList.total));
                }
            }

        }


    }

    public void getShoppingCarFailure(String errorMessage) {
        ToastUtils.show(errorMessage);
    }


    /**
     * Callback from the home fragments; the stored layouts are read when event 55 arrives.
     */
    @Override
    public void getView(LinearLayout mLinearLayoutOne, LinearLayout mLinearLayoutTwo) {
        this.mLinearLayoutOne = mLinearLayoutOne;
        this.mLinearLayoutTwo = mLinearLayoutTwo;

    }

    /**
     * Returns 0 until event 55 has computed a value.
     */
    public int getTopHeight(){
        return topHeight;
    }

    /**
     * Records a launch time each time the window gains focus. With both cold and hot values
     * positive, their sum is recorded if it is under 50000, so 1200 and 800 record 2000. With no
     * cold value, a hot value is recorded only if it is above 0 and under 30000, and anything else
     * is dropped.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            long hot_start = TimeUtils.getTimeCalculate("hot_start");
            long cold_start = TimeUtils.sColdStartTime;
            if (cold_start > 0 && hot_start > 0) {
                long start = cold_start + hot_start;
                if (start < 50000) {
                    TimeUtils.setLoadingTime(start);
                }

            } else if (hot_start > 0 && hot_start < 30000) {
                TimeUtils.setLoadingTime(hot_start);
            }

        }

    }

    /**
     * Opens the right drawer and clears the saved picks, then fills the title list once for the
     * product filter screen; later openings keep the existing titles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOpenDrawerEvent(EventOpenDrawer filterEntity) {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        itemDataList.clear();
        if ("ProductFilterFragment".equals(filterEntity.name)) {

            if (productFilterTitleList != null && productFilterTitleList.size() > 0) {
                return;
            } else {
                initTitleData();
            }
        }
    }

    /**
     * Posts to the UI thread, so callers on any thread can use it; 1 shows the no-network view,
     * and any other value hides it.
     */
    public void setNoNet(int messageType) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (messageType == 1) {

                    main_nonet.setVisibility(View.VISIBLE);

                } else {

                    main_nonet.setVisibility(View.GONE);

                }

            }

        });

    }

    /**
     * Wi-Fi and LTE reload the presenter data and hide the no-network view; NONE stops the
     * presenter timer and shows it. Other states change nothing.
     */
    public void onNetWorkStateChange(@NonNull NetWorkState netWorkState) {
        switch (netWorkState) {
            case WIFI:
                mPresenter.initData();
                setNoNet(0);
                break;
            case NONE:
                mPresenter.cancelTimer();
                setNoNet(1);
                break;
            case LTE:
                mPresenter.initData();
                setNoNet(0);
                break;
        }

    }

    /**
     * Routes by from_type: "1001" jumps to the order tab and posts SUBMIT_ORDER_SUCCESS, and
     * "agent_certification" jumps to page 4. "user_logout" jumps to page 0, then selectMine moves
     * on to page 4 and styles the title bar for the current login state. Other values change
     * nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //根据 from_type 的值跳转到对应页面
        String from_type = intent.getStringExtra("from_type");
        if ("1001".equals(from_type)) {
            mViewPager.setCurrentItem(3, false);
            EventBus.getDefault().post(new EventBean(Constants.SUBMIT_ORDER_SUCCESS));
        } else if ("agent_certification".equals(from_type)) {
            //认证信息修改的时候
            mViewPager.setCurrentItem(4, false);
        } else if ("user_logout".equals(from_type)) {
            mViewPager.setCurrentItem(0, false);
            selectMine();
            ToastUtils.show("注销成功");

        }

    }

    //切换应用图标：2 启用 icon_tag，1 启用 icon_tag_preset，3 不处理
    protected void switchIcon(int type) {
        // Switches two named components. Type 2 enables icon_tag and disables icon_tag_preset,
        // type 1 does the reverse, 3 does nothing, and any other value disables both. Each setting
        // is written only when it differs, DONT_KILL_APP keeps the process running, and any
        // exception is printed and swallowed.
        try {
            if (type != 3) {
                PackageManager packageManager = getPackageManager();
                ComponentName iconTag = new ComponentName(getBaseContext(), "com.pelvania.xiangwuAd.icon_tag");
                int presetState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                int tagState;
                if (type == 2) {
                    tagState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
                } else {
                    tagState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                }
                if (packageManager.getComponentEnabledSetting(iconTag) != tagState) {
                    packageManager.setComponentEnabledSetting(iconTag, tagState, PackageManager.DONT_KILL_APP);
                }
                ComponentName iconTagPreset = new ComponentName(getBaseContext(), "com.pelvania.xiangwuAd.icon_tag_preset");
                if (type == 1) {
                    presetState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
                }
                if (packageManager.getComponentEnabledSetting(iconTagPreset) != presetState) {
                    packageManager.setComponentEnabledSetting(iconTagPreset, presetState, PackageManager.DONT_KILL_APP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
