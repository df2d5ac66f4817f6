/*
 * Screen with three tabs over a ViewPager and a right-hand filter drawer that other screens drive
 * through EventBus. The tab rows and page swipes both go through tabSelect, which keeps the pager
 * position and the tab styling in step. An EventOpenDrawer opens the drawer and resets the six
 * filter titles. Each FilterEvent then replaces one of six option lists and rebuilds the drawer
 * adapter. The reset and finish buttons read back the screen tag kept on the drawer list, post a
 * DrawerFilterResultEvent for screen 48 and close the drawer. The activity registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.view.product.adapter.AdProductViewPageAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.SearchDrawerAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.ShoppingActivity;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.advertising.DrawerFilterResultEvent;
import com.pelvania.xiangwuAd.widget.advertising.EventOpenDrawer;
import com.pelvania.xiangwuAd.widget.advertising.FilterEvent;
import com.pelvania.xiangwuAd.widget.advertising.FilterResultEntity;
import com.pelvania.xiangwuAd.widget.advertising.SelectedEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选广告相关的流程。。。
 */
@Deprecated
public class AdProductActivity extends BaseTitleBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.ad_product_viewpager)
    public ViewPager mViewPager;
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
    @BindView(R.id.toolbar_right)
    public ImageView rightImage;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_list_view)
    public RecyclerView mDrawListView;
    @BindView(R.id.reset_btn)
    public TextView resetBtn;
    @BindView(R.id.finish_btn)
    public TextView finishBtn;
    @BindView(R.id.iv_product_shoppingcart)
    public ImageView ivProductShoppingCart;

    private AdProductViewPageAdapter mAdapter;
    /**
     * Created on the first FilterEvent from ProductFilterFragment and reused by later ones.
     */
    private SearchDrawerAdapter mAdProductDrawerAdapter;
    /**
     * Six titles whose order matches pos 0 to 5 in filterEvent and the six option lists below.
     */
    private String[] titleName = new String[]{"媒体类型", "频道", "组合类型", "属性", "价格", "可投周期"};
    /**
     * Rebuilt from titleName each time the drawer opens for ProductFilterFragment. The drawer
     * adapter gets this same list object.
     */
    private List<String> productFilterTitleList = new ArrayList<>();
    //媒体类型
    private List<ProductMediaKindBean> kindMediaData = new ArrayList<>();
    //频道
    private List<ProductMediaKindBean> channelData = new ArrayList<>();
    //组合类型
    private List<ProductMediaKindBean> groupData = new ArrayList<>();
    //属性
    private List<ProductMediaKindBean> attributeData = new ArrayList<>();
    //价格
    private List<ProductMediaKindBean> priceData = new ArrayList<>();
    //可投周期
    private List<ProductMediaKindBean> availablePeriodData = new ArrayList<>();
    private ProductPresenter productPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_product;
    }


    @Override
    protected BasePresenter initPresenter() {

        // No presenter is created for this screen, so the base class receives null.
        return null;
    }

    //初始化数据
    private void initTitleData() {
        // Clearing first keeps repeated drawer openings at six titles instead of adding six more
        // each time.
        productFilterTitleList.clear();
        for (int i = 0; i < titleName.length; i++) {
            productFilterTitleList.add(titleName[i]);
        }


    }

    @Override
    protected void initData() {

    }

    /**
     * Moves the pager and restyles the three tab headers. The chosen title turns red and bold, the
     * others black and normal, and only its underline shows. For position 2 the shopping cart icon
     * is also hidden.
     */
    private void tabSelect(int position) {
        // When this runs from onPageSelected the pager is already on this page, so this call does
        // not move it again.
        mViewPager.setCurrentItem(position);
        // A position outside 0 to 2 only moves the pager and leaves the styling unchanged.
        switch (position) {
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
                tvAdProductSmartRecommend.setTextColor(getResources().getColor(R.color.ad_product_title_red));
                tvAdProductSmartRecommend.setTypeface(Typeface.DEFAULT_BOLD);
                tvAdProductTitle.setTypeface(Typeface.DEFAULT);
                tvAdHumanServiceTitle.setTypeface(Typeface.DEFAULT);
                tvAdHumanServiceTitle.setTextColor(getResources().getColor(R.color.ad_product_black));

                lineProductFilter.setVisibility(View.GONE);
                lineSmartRecommend.setVisibility(View.VISIBLE);
                lineHumanService.setVisibility(View.GONE);
                ivProductShoppingCart.setVisibility(View.VISIBLE);

                break;

            case 2:
                tvAdProductTitle.setTextColor(getResources().getColor(R.color.ad_product_black));
                tvAdProductSmartRecommend.setTextColor(getResources().getColor(R.color.ad_product_black));
                tvAdHumanServiceTitle.setTextColor(getResources().getColor(R.color.ad_product_title_red));

                tvAdProductTitle.setTypeface(Typeface.DEFAULT);
                tvAdProductSmartRecommend.setTypeface(Typeface.DEFAULT);
                tvAdHumanServiceTitle.setTypeface(Typeface.DEFAULT_BOLD);

                lineProductFilter.setVisibility(View.GONE);
                lineSmartRecommend.setVisibility(View.GONE);
                lineHumanService.setVisibility(View.VISIBLE);
                // The cart icon shows on the first two tabs only.
                ivProductShoppingCart.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * 获取抽屉的数据事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent event) {
        // The screen name decides whether this event is for this drawer, and pos says which filter
        // list it carries.
        String screen = event.getScreen().getScreen();
        int pos = event.getScreen().getPos();

        // Events from any other screen are ignored.
        if ("ProductFilterFragment".equals(screen)) {
            // pos 0 to 5 replaces the matching list, for example pos 3 replaces attributeData. Any
            // other pos replaces nothing, but the adapter is still rebuilt with the current lists.
            if (pos == 0) {
                // The cast assumes the event carries an ArrayList; any other List type throws
                // ClassCastException.
                kindMediaData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            } else if (pos == 1) {
                channelData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            } else if (pos == 2) {
                groupData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            } else if (pos == 3) {
                attributeData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            } else if (pos == 4) {
                priceData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            } else if (pos == 5) {
                availablePeriodData = (ArrayList<ProductMediaKindBean>) event.getDrawerData();
            }

            if (mAdProductDrawerAdapter == null) {
                // The three null slots are options this screen does not supply. The remaining
                // lists follow titleName order.
                mAdProductDrawerAdapter = new SearchDrawerAdapter(productFilterTitleList,kindMediaData, channelData,
                        null,null,null,groupData,attributeData,priceData,availablePeriodData);
                // 48 is the same screen id that the reset and finish handlers compare the drawer's
                // tag with.
                mAdProductDrawerAdapter.setScreenId(48);
                mDrawListView.setAdapter(mAdProductDrawerAdapter);
            } else {
                mAdProductDrawerAdapter.setmDrawerEntities(productFilterTitleList,kindMediaData, channelData,
                        null,null,null,groupData,attributeData,priceData,availablePeriodData);
                // Setting the adapter again makes the RecyclerView drop its current rows and bind
                // the new lists.
                mDrawListView.setAdapter(mAdProductDrawerAdapter);
            }
            // The reset and finish handlers read this tag back with an int cast, so it must be an
            // Integer or they throw.
            mDrawListView.setTag(event.getScreen().getTag());
        }
    }


    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.ad_product_title), false, true);
        setLeftImageClick(true);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rlproductFilter.setOnClickListener(this);
        rlProductSmartRecommend.setOnClickListener(this);
        rlProductHumanService.setOnClickListener(this);
        ivProductShoppingCart.setOnClickListener(this);

        // With three pages and a limit of 3, every tab's page stays created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new AdProductViewPageAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(mAdapter);

        // Registration happens after the views are bound, so the drawer views exist when the first
        // event arrives.
        EventBus.getDefault().register(this);
        // The drawer cannot be swiped open; only receiveOpenDrawerEvent opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//默认不可滑动打开
        mDrawListView.setLayoutManager(new LinearLayoutManager(this));
        mDrawListView.setHasFixedSize(false);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no FilterEvent has set a tag yet, tapping reset does nothing and the drawer
                // stays open.
                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int sId = (int) mDrawListView.getTag();
                    // Only screen 48 gets a reset result, which carries code 16 and no payload.
                    // The drawer still closes for any tagged screen.
                    if (sId == 48) {
                        EventBus.getDefault().post(new DrawerFilterResultEvent(new FilterResultEntity(16, sId, null)));
                    }
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int sId = (int) mDrawListView.getTag();
                    List<SelectedEntity> selectedEntities = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        SelectedEntity entity = new SelectedEntity();
                        entity.count = "COUNT" + i;
                        entity.name = "组合";
                        selectedEntities.add(entity);
                    }
                   // Finish posts code 32 with no payload, and only for screen 48.
                   if(sId== 48){
                       EventBus.getDefault().post(new DrawerFilterResultEvent(new FilterResultEntity(32, sId, null)));
                   }
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping a tab row calls tabSelect, which moves the pager. The pager then reports
        // onPageSelected, which calls tabSelect again for the same position.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finishActivity();
                break;
            case R.id.rl_product_filter:
                tabSelect(0);
                break;
            case R.id.rl_product_smart_recommend:
                tabSelect(1);

                break;
            case R.id.rl_product_human_service:
                tabSelect(2);
                break;

            case R.id.toolbar_right:
                // The right toolbar icon only writes a log line.
                Log.e("TAG", "人工服务");

                break;
            case R.id.iv_product_shoppingcart:
                Intent intent = new Intent(this, ShoppingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes restyle the tabs through tabSelect; positions past 2 are ignored.
        switch (position) {
            case 0:
                tabSelect(position);
                break;
            case 1:
                tabSelect(position);
                break;
            case 2:

                tabSelect(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 处理打开抽屉的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOpenDrawerEvent(EventOpenDrawer drawer) {
        // Any EventOpenDrawer opens the drawer. The title list is rebuilt only for
        // ProductFilterFragment, and the option lists arrive afterwards through filterEvent.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        if ("ProductFilterFragment".equals(drawer.name)) {
            initTitleData();
        }
    }
}
