/*
 * Shows a single product's detail screen. The screen holds an image banner, a main title and
 * subtitle, a price or custom-order area, an HTML returns introduction in a WebView, two
 * ad-position grids and a tabbed ViewPager of detail sections, plus follow, cart, order, share and
 * customer-service actions. initView reads the intent extras and decides which bottom buttons
 * show. initData asks ProductPresenter for material notices, the product detail and the follow
 * state, and the presenter reports back through the public success and failure methods.
 * detailSuccess caches the response and rebuilds the screen from it, onResume re-runs it, and
 * EventBus events trigger reloads until onDestroy unregisters the subscriber.
 */
package com.pelvania.xiangwuAd.view.product.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.DataBean;
import com.pelvania.xiangwuAd.bean.MaterialKnowListBean;
import com.pelvania.xiangwuAd.bean.ProdImageBean;
import com.pelvania.xiangwuAd.bean.ProductDetailBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.ShareBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.ShareManager;
import com.pelvania.xiangwuAd.view.product.adapter.AdPayRecordAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.AdReturnReportAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.ProductDetailImageAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.ProductViewPagerAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.view.shoppingcart.AddShoppingCartActivity;
import com.pelvania.xiangwuAd.view.shoppingcart.ShoppingActivity;
import com.pelvania.xiangwuAd.widget.AuctionPriceDialog;
import com.pelvania.xiangwuAd.widget.AuctionTipsDialog;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CustomScrollView;
import com.pelvania.xiangwuAd.widget.CustomViewPager;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for every view wired in initListener, and onClick dispatches on
 * the view id.
 */
public class ProductDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.product_detail_img)
    public Banner banner;
    @BindView(R.id.ad_webview)
    public WebView ad_webview;
    @BindView(R.id.recycler_tv_client)
    public RecyclerView recyclerTvClient;
    @BindView(R.id.recycler_new_media)
    public RecyclerView recyclerNewMedia;
    @BindView(R.id.recycler_pay_record)
    public RecyclerView recyclerPayRecord;
    @BindView(R.id.tablayout_product_detail_head)
    public TabLayout tabLayoutHead;
    @BindView(R.id.tv_forbidden_indutry)
    public TextView tv_forbidden_indutry;
    @BindView(R.id.linear_follow_wrap)
    public LinearLayout linear_follow_wrap;
    @BindView(R.id.linear_price_wrap)
    public LinearLayout linear_price_wrap;
    @BindView(R.id.tv_collect_product)
    public TextView tv_collect_product;
    @BindView(R.id.iv_collect_product)
    public ImageView iv_collect_product;
    @BindView(R.id.frame_auction_tip)
    public FrameLayout frame_auction_tip;
    @BindView(R.id.tv_apply_order)
    public TextView tvApplyOrder;
    @BindView(R.id.fl_product_shoppingcart)
    public FrameLayout fl_product_shoppingcart;
    @BindView(R.id.tv_product_detail_price)
    public TextView tvProductDetailPrice;
    @BindView(R.id.tv_product_detail_price_)
    public TextView tvProductDetailPrice_;
    @BindView(R.id.tv_add_shoppingcart)
    public TextView tvAddShoppingCart;
    @BindView(R.id.tablayout_product_detail)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager_product_detail)
    public CustomViewPager mViewPager;
    @BindView(R.id.tv_product_main_title)
    public TextView tvProductMainTitle;
    @BindView(R.id.tv_product_second_title)
    public TextView tvProductSecondTitle;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    @BindView(R.id.tv_shopping_count)
    public TextView mTvShoppingCount;
    @BindView(R.id.linear_custom_layout)
    public LinearLayout linear_custom_layout;
    @BindView(R.id.tv_page)
    public TextView tvPage;
    @BindView(R.id.customscrollView)
    public CustomScrollView customscrollView;
    @BindView(R.id.indicator_real)
    public LinearLayout indicator_real;
    @BindView(R.id.rel_bottom_nav)
    public RelativeLayout relBottomNav;
    @BindView(R.id.linear_product_btn_wrap)
    public LinearLayout linearProductBtnWrap;
    @BindView(R.id.rl_title_bar_layout)
    public RelativeLayout rl_title_bar_layout;
    @BindView(R.id.linear_tab_wrap)
    public LinearLayout linear_tab_wrap;
    /**
     * Tab titles shared by both TabLayouts; loadFragment rebuilds the list from whichever detail
     * sections are non-empty.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * tvList and newMediaList feed the two ad-position grids; detailSuccess clears both and
     * refills them with the same entries.
     */
    private List<String> tvList = new ArrayList<>();
    private List<String> newMediaList = new ArrayList<>();
    /**
     * The first adapter is built with type "1" for the TV grid and the second with "2" for the
     * new-media grid, and detailSuccess updates each with the matching type.
     */
    private AdReturnReportAdapter adReturnReportAdapter, adReturnReportAdapter2;
    private AdPayRecordAdapter adPayRecordAdapter;
    private SubmitServiceDialog submitServiceDialog;
    /**
     * Passed as the flow type by applyOrder; nothing in this class assigns it past its empty
     * default.
     */
    private String flwType = "";
    private ProductViewPagerAdapter mAdapter;
    /**
     * Backing list for the banner, cleared and refilled by getBannerImg. The page counter reads
     * its size, so it must match the images currently shown.
     */
    private List<DataBean> urlImglist = new ArrayList<>();
    private ProductDetailBean productDetailBean;
    private ProductDetailImageAdapter productImageAdapter;
    private ProductPresenter productPresenter;
    private Intent intent;
    /**
     * whichPage is "1" when the cart screen opens from add-to-cart and "2" when it opens from
     * apply-order.
     */
    private String productId, whichPage = "";
    /**
     * The cart-count request always asks for page 1 with 15 items, and only the response's total
     * is shown.
     */
    private int pageNo = 1, pageSize = 15, userType;
    private ProductFilterBean productFilterList;
    private String userId;
    private String submitOrderType = "";
    /**
     * isClickFollow is set when the follow icon is tapped and is never cleared here, so a later
     * login can still finish the follow. currentFollow mirrors the last follow state the server
     * reported.
     */
    private boolean isClickFollow, isOrderDetailFrom, currentFollow = false;
    private Gson gson = new Gson();
    private String pctId = "";
    /**
     * bizOppoId comes from the intent and is forwarded to the cart screen. The subtitle is built
     * from the bean's own topLabelValue and downLabelValue, not from these intent copies.
     */
    private String bizOppoId = "", topLabelValue, downLabelValue;
    /**
     * service_url is rebuilt on every chat tap. priceCustom and schemeCustom from the intent
     * select the layout, and custLinkId holds the customer id for advertisers and is empty
     * otherwise.
     */
    private String service_url, priceCustom = "", schemeCustom = "", custLinkId;
    private AuctionPriceDialog auctionPriceDialog;
    private AuctionTipsDialog auctionTipsDialog;
    /**
     * Last detail response, kept so onResume can render it again; it stays null until the first
     * response arrives.
     */
    private BaseResultBean resultBean;
    /**
     * Filled by materialSuccess; loadFragment adds the material-notice tab only when this list is
     * non-empty.
     */
    private List<MaterialKnowListBean> materialKnowListBeans = new ArrayList<>();
    /**
     * Scroll offset at which indicator_real becomes visible. It is recomputed on every global
     * layout pass, so it follows content height changes.
     */
    private int topHeight=0;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
        //加载产品素材的须知
        productPresenter.getMaterialNoticeInfo(productId);
        //加载产品详情
        productPresenter.getProductDetailInfo(productId);
        // Login type 0 is the logged-out case, the one for which the price shows "登录后查看"
        // elsewhere. The follow state is queried only when logged in, with networkSuccess false so
        // no follow request is sent automatically.
        if (LoginManager.getInstance().getLoginType() != 0){
            productPresenter.isFlowProductInfo(productId, false);
        }
        // Adds the tab wrapper's top, relative to its parent, to view_ll's top to get its offset
        // inside the scroll content. For example, tab top 40 plus view_ll top 600 gives topHeight
        // 640.
        linear_tab_wrap.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topHeight = linear_tab_wrap.getTop() + findViewById(R.id.view_ll).getTop();
            }
        });
        // With topHeight 640, a scroll position t of 639 hides indicator_real and 640 or more
        // shows it.
        customscrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (indicator_real != null) {
                    if (t >= topHeight) {
                        indicator_real.setVisibility(View.VISIBLE);
                    } else {
                        indicator_real.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in a field because initData, onClick, onResume and the event
        // handler all issue requests through it.
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    protected void initView() {
        // Registration lets eventReceive get events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setLeftImageClick(true);
        setPageTitle("产品详情", false, true);
        rightImageTwo.setVisibility(View.VISIBLE);
        userType = LoginManager.getInstance().getCurrentUser().getUserType();
        userId = LoginManager.getInstance().getCurrentUser().getUserId();
        initWebView();
        // Ad positions show in two-column grids, and pay records show in a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerTvClient.setLayoutManager(gridLayoutManager);
        recyclerNewMedia.setLayoutManager(gridLayoutManager2);
        //关闭列表自身的嵌套滑动
        recyclerTvClient.setNestedScrollingEnabled(false);
        recyclerNewMedia.setNestedScrollingEnabled(false);
        recyclerPayRecord.setNestedScrollingEnabled(false);
        recyclerPayRecord.setLayoutManager(layoutManager);
        // Adapters are attached now with empty data; detailSuccess fills them later.
        adReturnReportAdapter = new AdReturnReportAdapter(this, "1");
        adReturnReportAdapter2 = new AdReturnReportAdapter(this, "2");
        recyclerTvClient.setAdapter(adReturnReportAdapter);
        recyclerNewMedia.setAdapter(adReturnReportAdapter2);

        adPayRecordAdapter = new AdPayRecordAdapter(this);
        recyclerPayRecord.setAdapter(adPayRecordAdapter);
        initListener();
        // A missing extra yields null. The later string checks put the literal first, so null
        // values just fall through to the default branch.
        intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            submitOrderType = intent.getStringExtra("submitOrderType");
            pctId = intent.getStringExtra("pctId");
            bizOppoId = intent.getStringExtra("bizOppoId");
            topLabelValue = intent.getStringExtra("topLabelValue");
            downLabelValue = intent.getStringExtra("downLabelValue");
            priceCustom = intent.getStringExtra("priceCustomization");
            schemeCustom = intent.getStringExtra("schemeCustomization");
            isOrderDetailFrom = intent.getBooleanExtra("isOrderDetail", false);
        }
        final UserBean user = LoginManager.getInstance().getCurrentUser();
        userId = user.getUserId();
        userType = user.getUserType();
        // For advertisers custLinkId takes the customer id as a string; every other user type gets
        // an empty string.
        if (userType == Constants.ADVERTISERS) {
            custLinkId=""+user.getCustId();
        }else{
            custLinkId="";
        }
        // The first matching condition wins. Order-detail mode hides the whole bottom bar and both
        // toolbar icons. Agents lose the cart and the action buttons. Type "1002" hides
        // add-to-cart, cart and follow. A custom scheme keeps the defaults, since detailSuccess
        // sets its buttons. All other cases show add-to-cart.
        if (isOrderDetailFrom) {
            relBottomNav.setVisibility(View.GONE);
            fl_product_shoppingcart.setVisibility(View.GONE);
            rightImage.setVisibility(View.INVISIBLE);
            rightImageTwo.setVisibility(View.INVISIBLE);
        } else if (userType == Constants.AGENT_PERSON) {
            //隐藏购物车
            fl_product_shoppingcart.setVisibility(View.GONE);
            //隐藏收藏，申请订单，加入购物车
            linearProductBtnWrap.setVisibility(View.INVISIBLE);
        } else if ("1002".equals(submitOrderType)) {
            //隐藏加入购物车、购物车和关注
            tvAddShoppingCart.setVisibility(View.INVISIBLE);
            fl_product_shoppingcart.setVisibility(View.INVISIBLE);
            linear_follow_wrap.setVisibility(View.INVISIBLE);
        } else if ("1".equals(schemeCustom)) {
        } else {
            tvAddShoppingCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the WebView that renders the HTML returns introduction from detailSuccess.
     */
    private void initWebView() {
        WebSettings settings = ad_webview.getSettings();
        settings.setJavaScriptEnabled(true);//设置webview支持javascript
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小(控制缩放大小)
        settings.setLoadWithOverviewMode(true);//设置webview是以概览模式加载
        settings.setSupportZoom(false);//设置是否支持缩放的屏幕的缩放控制
        settings.setBuiltInZoomControls(false);//设置是否显示缩放按钮，只有在setSupportZoom=true时生效
        settings.setAllowFileAccess(false);//禁止访问文件
        settings.setSaveFormData(false);//禁止保存表单
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setBlockNetworkImage(false); //设置加载网路图片
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Returning false lets this WebView load tapped links itself instead of handing them to
        // another app.
        ad_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 强制在当前 WebView 打开
                return false;
            }
        });

        // A default chrome client is set so page dialogs and progress have a handler.
        ad_webview.setWebChromeClient(new WebChromeClient());
    }

    //Fragment viewPager
    private void loadFragment(ProductDetailBean productDetailBean) {
        // A new adapter is built on every call from the current bean and material list, so any
        // material notices that arrive later appear only on the next call.
        mAdapter = new ProductViewPagerAdapter(productDetailBean, materialKnowListBeans, getSupportFragmentManager(),1);
        mViewPager.setAdapter(mAdapter);
        //缓存全部页面
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        // Measured heights of the title bar, tab layout and bottom bar let the pager size itself.
        // These heights read 0 if the views have not been measured yet.
        int rlTitleBarHeight = findViewById(R.id.rl_title_bar_layout).getMeasuredHeight();
        int tabLayoutHeight = findViewById(R.id.tablayout_product_detail).getMeasuredHeight();
        int relBottomHeight = findViewById(R.id.rel_bottom_nav).getMeasuredHeight();
        //测量ViewPager高度
        mViewPager.measureBannerHeight(rlTitleBarHeight, tabLayoutHeight, relBottomHeight);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time the page changes, the pager requests layout and re-measures so its
                // height fits the new page.
                mViewPager.requestLayout();
                int rlTitleBarHeight = findViewById(R.id.rl_title_bar_layout).getMeasuredHeight();
                int tabLayoutHeight = findViewById(R.id.tablayout_product_detail).getMeasuredHeight();
                int relBottomHeight = findViewById(R.id.rel_bottom_nav).getMeasuredHeight();
                mViewPager.measureBannerHeight(rlTitleBarHeight, tabLayoutHeight, relBottomHeight);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both tab layouts are bound to the same pager, so selecting a tab in either one moves the
        // pager.
        tabLayoutHead.setupWithViewPager(mViewPager);
        tabLayout.setupWithViewPager(mViewPager);
        // Tabs are added in a fixed order: introduction, scheme description, examples, then
        // material notices.
        titleList.clear();
        if (productDetailBean != null) {
            // The introduction tab needs a non-empty description that StringUtils.isEmptyTrimDesc
            // also accepts.
            if (!TextUtils.isEmpty(productDetailBean.description)&&StringUtils.isEmptyTrimDesc(productDetailBean.description)) {
                titleList.add("产品介绍");
            }
            if (!TextUtils.isEmpty(productDetailBean.schemeDescription)) {
                titleList.add("方案描述");
            }
            if (!TextUtils.isEmpty(productDetailBean.prodExamples)) {
                titleList.add("产品示例");
            }
            // The material tab needs a non-empty notice list and materialSwitch other than "0"; a
            // null switch counts as on.
            if (materialKnowListBeans!=null&&materialKnowListBeans.size()>0&&!"0".equals(productDetailBean.materialSwitch)){
                titleList.add("素材须知");
            }
        }
        // setupWithViewPager makes one tab per adapter page. Titles are then read by index, so a
        // non-empty titleList must have at least as many entries as there are tabs. An empty list
        // leaves the adapter's own titles.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (titleList != null && titleList.size() > 0) {
                tab.setText(titleList.get(i));
            }
        }
        for (int i = 0; i < tabLayoutHead.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutHead.getTabAt(i);
            if (titleList != null && titleList.size() > 0) {
                tab.setText(titleList.get(i));
            }
        }
    }

    /**
     * 产品详情
     */
    public void detailSuccess(BaseResultBean resultBean) {
        // The response is cached before the null check, so onResume re-renders exactly what was
        // last received, including null.
        this.resultBean = resultBean;
        if (null != resultBean) {
            productDetailBean = (ProductDetailBean) resultBean.getData();
            if (productDetailBean != null) {
                // A response without a share bean keeps the earlier one. Its presence also decides
                // whether the chat link carries productId.
                if (productDetailBean.getShareBean()!=null){
                    mShareBean = productDetailBean.getShareBean();
                }
                // An empty introduction hides the WebView and makes tv_nodata INVISIBLE rather
                // than GONE, so it still takes up space.
                if (!TextUtils.isEmpty(productDetailBean.introductionToReturns)) {
                    tv_nodata.setVisibility(View.GONE);
                    String htmlData = StringUtils.getHtmlData2(productDetailBean.introductionToReturns);
                    ad_webview.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                } else {
                    ad_webview.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.INVISIBLE);
                }

                // Order-detail mode always uses the normal price view, whatever the customization
                // flags say.
                if (isOrderDetailFrom) {
                    showNormalDetailView();
                } else if ("0".equals(priceCustom) && "1".equals(schemeCustom)) {
                    linear_price_wrap.setVisibility(View.VISIBLE);
                    linear_custom_layout.setVisibility(View.GONE);
                    tv_forbidden_indutry.setVisibility(View.GONE);//禁投行业/分期

                    tvAddShoppingCart.setVisibility(View.GONE);
                    tvApplyOrder.setText("我要定制");
                    // When logged out, the price becomes a login prompt and the currency sign is
                    // cleared.
                    if (LoginManager.getInstance().getLoginType() == 0){
                        tvProductDetailPrice.setText("登录后查看");
                        tvProductDetailPrice_.setText("");
                    }else{
                        tvProductDetailPrice_.setText("¥");
                        tvProductDetailPrice.setText(Html.fromHtml(getPriceStr(productDetailBean)));
                    }
                } else if ("1".equals(priceCustom) && "1".equals(schemeCustom)) {
                    linear_price_wrap.setVisibility(View.GONE);
                    linear_custom_layout.setVisibility(View.VISIBLE);
                    tv_forbidden_indutry.setVisibility(View.GONE);//禁投行业/分期

                    tvAddShoppingCart.setVisibility(View.GONE);
                    tvApplyOrder.setText("我要定制");
                    // When logged out, the price area comes back with the login prompt in place of
                    // the custom layout.
                    if (LoginManager.getInstance().getLoginType() == 0){
                        linear_price_wrap.setVisibility(View.VISIBLE);
                        linear_custom_layout.setVisibility(View.GONE);
                        tvProductDetailPrice.setText("登录后查看");
                        tvProductDetailPrice_.setText("");
                    }
                } else {
                    // Submit type "1002" removes add-to-cart; every other type shows it.
                    if ("1002".equals(submitOrderType)) {
                        tvAddShoppingCart.setVisibility(View.GONE);
                    } else {
                        tvAddShoppingCart.setVisibility(View.VISIBLE);
                    }
                    showNormalDetailView();
                }

                // The main title prefers appName and falls back to prodName.
                if (!TextUtils.isEmpty(productDetailBean.appName)) {
                    tvProductMainTitle.setText(StringUtils.checkEmpty(productDetailBean.appName));
                } else {
                    tvProductMainTitle.setText(StringUtils.checkEmpty(productDetailBean.prodName));
                }
                // Each subtitle branch joins non-empty parts with "|" and then drops the trailing
                // separator. For example, top "A", down empty and appTitle "C" give "A|C|", which
                // becomes "A|C". If no branch matches, the old subtitle is left unchanged.
                final List<ProductDetailBean.ProdOfferResponse> prodOfferResponses = productDetailBean.prodOfferResponses;
                if ("1".equals(schemeCustom)) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(productDetailBean.topLabelValue)) {
                        sb.append(productDetailBean.topLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.downLabelValue)) {
                        sb.append(productDetailBean.downLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.appTitle)) {
                        sb.append(productDetailBean.appTitle).append("|");
                    }
                    String title = "";
                    if (sb.toString().length() > 0) {
                        title = sb.substring(0, sb.length() - 1);
                    }
                    tvProductSecondTitle.setText(title);
                } else if ("2".equals(productDetailBean.tabType)) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(productDetailBean.topLabelValue)) {
                        sb.append(productDetailBean.topLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.downLabelValue)) {
                        sb.append(productDetailBean.downLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.appTitle)) {
                        sb.append(productDetailBean.appTitle).append("|");
                    }
                    String title = "";
                    if (sb.toString().length() > 0) {
                        title = sb.substring(0, sb.length() - 1);
                    }
                    tvProductSecondTitle.setText(title);
                } else if (TextUtils.equals(productDetailBean.structType, "1")) {
                    StringBuilder sb = new StringBuilder();
                    if (prodOfferResponses != null && prodOfferResponses.size() > 0) {
                        for (int c = 0; c < prodOfferResponses.size(); c++) {
                            sb.append(prodOfferResponses.get(c).offerNames).append("|");
                        }
                    }
                    if (!TextUtils.isEmpty(productDetailBean.topLabelValue)) {
                        sb.append(productDetailBean.topLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.downLabelValue)) {
                        sb.append(productDetailBean.downLabelValue).append("|");
                    }
                    if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.appTitle)) {
                        sb.append(productDetailBean.appTitle).append("|");
                    }
                    String title = "";
                    if (sb.toString().length() > 0) {
                        title = sb.substring(0, sb.length() - 1);
                    }
                    tvProductSecondTitle.setText(title);
                } else if (TextUtils.equals(productDetailBean.structType, "2")) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(productDetailBean.topLabelValue)) {
                        sb.append(productDetailBean.topLabelValue).append("|");
                    }
                    if (!TextUtils.isEmpty(productDetailBean.downLabelValue)) {
                        sb.append(productDetailBean.downLabelValue).append("|");
                    }
                    if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.appTitle)) {
                        sb.append(productDetailBean.appTitle).append("|");
                    }
                    String title = "";
                    if (sb.toString().length() > 0) {
                        title = sb.substring(0, sb.length() - 1);
                    }
                    tvProductSecondTitle.setText(title);
                }
            }

            // Runs even when the bean is null, so the banner always gets at least the placeholder
            // image.
            initBanner(productDetailBean);

            // Only offers whose associationType is "1" or "2" add their adPosition, and each one
            // goes into both grid lists.
            if (productDetailBean != null && productDetailBean.prodOfferResponses != null) {
                tvList.clear();
                newMediaList.clear();
                for (int i = 0; i < productDetailBean.prodOfferResponses.size(); i++) {
                    if ("1".equals(productDetailBean.prodOfferResponses.get(i).associationType) || "2".equals(productDetailBean.prodOfferResponses.get(i).associationType)) {
                        tvList.add(productDetailBean.prodOfferResponses.get(i).adPosition);
                        newMediaList.add(productDetailBean.prodOfferResponses.get(i).adPosition);
                    }
                }
                adReturnReportAdapter.updateTvData(tvList, "1");
                adReturnReportAdapter2.updateMediaData(newMediaList, "2");
            }
        }
        // Runs for null responses too, so the pager is rebuilt on every call, including each
        // onResume.
        loadFragment(productDetailBean);
    }

    /**
     * Returns a red HTML fragment with a bold amount and a small unit, or "" when no amount is
     * available. With tab type "2", showPrice is used with its unit if both exist; otherwise
     * actualPricePC is used with "万". For other tab types, an empty showPrice plus a known unit
     * uses actualPricePC with that unit, and an unknown unit falls back to "万". For example, empty
     * showPrice, unknown unit and actualPricePC "3.5" yield 3.5万.
     */
    private String getPriceStr(ProductDetailBean productDetailBean) {
        if ("2".equals(productDetailBean.tabType)) {
            if (!TextUtils.isEmpty(productDetailBean.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(productDetailBean.unit))) {
                return "<font color= \"#FC0001\"><strong>" + productDetailBean.showPrice + "</strong><small>" + Constants.getUnitByCode(productDetailBean.unit) + "</small></font>";
            } else {
                if (!TextUtils.isEmpty(productDetailBean.actualPricePC)) {
                    return "<font color= \"#FC0001\"><strong>" + productDetailBean.actualPricePC + "</strong><small>" + "万" + "</small></font>";
                }
            }
        } else {
            if (!TextUtils.isEmpty(productDetailBean.showPrice) && !TextUtils.isEmpty(Constants.getUnitByCode(productDetailBean.unit))) {
                return "<font color= \"#FC0001\"><strong>" + productDetailBean.showPrice + "</strong><small>" + Constants.getUnitByCode(productDetailBean.unit) + "</small></font>";
            } else if (!TextUtils.isEmpty(Constants.getUnitByCode(productDetailBean.unit))) {
                if (!TextUtils.isEmpty(productDetailBean.getActualPricePC())) {
                    return "<font color= \"#FC0001\"><strong>" + productDetailBean.actualPricePC + "</strong><small>" + Constants.getUnitByCode(productDetailBean.unit) + "</small></font>";
                }
            } else {//默认是万
                if (!TextUtils.isEmpty(productDetailBean.getActualPricePC())) {
                    return "<font color= \"#FC0001\"><strong>" + productDetailBean.actualPricePC + "</strong><small>" + "万" + "</small></font>";
                }
            }
        }

        // Html.fromHtml on "" gives empty text, so only the "¥" prefix remains visible.
        return "";
    }

    /**
     * On failure the banner falls back to the placeholder image and the message is toasted; the
     * other views keep their current content.
     */
    public void detailFailure(String msg) {
        initBanner(null);
        ToastUtils.show(msg);
    }

    /**
     * 是否关注
     */
    public void isFlowProductSuccess(Object dataRes, boolean networkSuccess) {
        // The result must be a String. Only "true" counts as followed; anything else, null
        // included, counts as not followed.
        String currentString = (String) dataRes;
        if ("true".equals(currentString)) {
            //当前关注
            currentFollow = true;
            iv_collect_product.setImageResource(R.mipmap.product_iscollected);
            tv_collect_product.setText("已关注");
        } else {
            currentFollow = false;
            iv_collect_product.setImageResource(R.mipmap.product_no_collect);
            tv_collect_product.setText("关注");
        }

        // After a follow tap, and only when the check comes from a login event (networkSuccess
        // true), an unfollowed product is followed automatically.
        if (isClickFollow && networkSuccess) {
            if (!currentFollow) {//当前未关注
                userId = LoginManager.getInstance().getCurrentUser().getUserId();
                productPresenter.newProductFlowInfo(productId, userId);
                return;
            }
        }
    }

    /**
     * 关注和取消关注成功
     */
    public void flowProductSuccess(Object dataRes) {
        // The server answers "true" once the product is followed and "false" once it is
        // unfollowed; any other value only shows an error toast and leaves currentFollow
        // unchanged.
        String currentString = (String) dataRes;
        if ("true".equals(currentString)) {
            ToastUtils.show("关注成功");
            iv_collect_product.setImageResource(R.mipmap.product_iscollected);
            tv_collect_product.setText("已关注");
            currentFollow = true;
        } else if ("false".equals(currentString)) {
            ToastUtils.show("取消关注成功");
            iv_collect_product.setImageResource(R.mipmap.product_no_collect);
            tv_collect_product.setText("关注");
            currentFollow = false;
        } else {
            ToastUtils.show("数据异常，请稍后再试~");
        }
        // The refresh event is posted whatever the outcome, so the attention list reloads even
        // after an error response.
        EventBus.getDefault().post(new EventBean(Constants.RESRESH_MY_ATTENTION));
    }

    public void flowProductFailure(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 初始化图片轮播
     */
    private void initBanner(ProductDetailBean productDetailBean) {
        // A new adapter is built from getBannerImg on every call, and that list always holds at
        // least one entry.
        List<DataBean> bannerImg = getBannerImg(productDetailBean);
        productImageAdapter = new ProductDetailImageAdapter(bannerImg);
        // The lifecycle observer ties the banner to this activity. The empty listener does
        // nothing; clicks are handled by the adapter's listener below.
        banner.setAdapter(productImageAdapter).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setOnBannerListener((data, position) -> {
                });
        // Auto-loop is turned off so images change only when swiped.
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", position + "--");
                if (urlImglist != null && urlImglist.size() > 0) {
                    tvPage.setVisibility(View.VISIBLE);
                    // The counter is 1-based. For example, position 0 of 3 images shows "1/3".
                    tvPage.setText((position + 1) + "/" + urlImglist.size());
                } else {
                    tvPage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap opens a single zoomable PhotoView in a dialog. URLs of 26 characters or fewer are
        // ignored.
        productImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (bannerImg.get(position).imageUrl.length() > 26) {
                    List<PhotoView> photoViewList = new ArrayList<>();
                    PhotoView photoView = new PhotoView(ProductDetailActivity.this);
                    GlideLoadUtil.displayDetailImage(bannerImg.get(position).imageUrl, photoView);
                    photoViewList.add(photoView);
                    DialogUtil.showPicDialog(getSupportFragmentManager(), 0, photoViewList,true);
                }
            }
        });
    }


    /**
     * rightImage and rightImageTwo come from the title-bar base class; every listed view routes
     * into onClick.
     */
    private void initListener() {
        frame_auction_tip.setOnClickListener(this);
        rightImageTwo.setOnClickListener(this);
        tvAddShoppingCart.setOnClickListener(this);
        iv_collect_product.setOnClickListener(this);
        tvApplyOrder.setOnClickListener(this);
        fl_product_shoppingcart.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        tvProductDetailPrice.setOnClickListener(this);
    }

    /**
     * Opens the cart screen in add-to-cart mode ("1") with flow type "239000" and the full detail
     * bean as an extra.
     */
    private void addShoppingCart() {
        whichPage = "1";
        Intent intent = new Intent(this, AddShoppingCartActivity.class);
        intent.putExtra("proId", productId);
        intent.putExtra("flwType", "239000");
        intent.putExtra("productData", productDetailBean);
        intent.putExtra("isWhichPage", whichPage);
        intent.putExtra("bizOppoId", bizOppoId);
        intent.putExtra("submitOrderType", submitOrderType);
        startActivity(intent);
    }


    /**
     * Same screen in apply-order mode ("2"), also passing pctId and this class's flwType.
     */
    private void applyOrder() {//申请订单
        whichPage = "2";
        Intent intent = new Intent(this, AddShoppingCartActivity.class);
        intent.putExtra("proId", productId);
        intent.putExtra("flwType", flwType);
        intent.putExtra("productData", productDetailBean);
        intent.putExtra("isWhichPage", whichPage);
        intent.putExtra("bizOppoId", bizOppoId);
        intent.putExtra("pctId", pctId);
        intent.putExtra("submitOrderType", submitOrderType);
        startActivity(intent);
    }

    /**
     * tipContent is a string resource id. Each call creates a new dialog; the right button
     * dismisses it and the left button does nothing.
     */
    private void showWarningDialog(int tipContent) {
        submitServiceDialog = new SubmitServiceDialog(this, 1, tipContent);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The customer-service chat link adds the user id for login type 3 and adds productId
            // once a share bean has been loaded.
            case R.id.toolbar_right:
                if (mShareBean != null) {
                    if (LoginManager.getInstance().getLoginType()==3){
                        service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId() + "&productId=" + productId;
                    }else{
                        service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&productId=" + productId;
                    }
                } else {
                    if (LoginManager.getInstance().getLoginType()==3){
                        service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
                    }else{
                        service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1";
                    }
                }
                WebH5ViewActivity.gotoWebActivity(this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));
                break;
            // Sharing does nothing until productId is known.
            case R.id.toolbar_right_two:
                if (!TextUtils.isEmpty(productId)) {
                    ShareManager.getInstance().shareProduct(this, productId);
                }
                break;
            case R.id.fl_product_shoppingcart://购物车
                if (isLogin()) {
                    goToActivity(ShoppingActivity.class, null);
                }
                break;
            // Tapping the price runs only the login check and nothing else.
            case R.id.tv_product_detail_price:
                if (isLogin()) {

                }
                break;
            case R.id.iv_collect_product:
                //关注/取消关注
                isClickFollow = true;
                if (isLogin()) {
                    // An empty or "0" customer id shows the warning. When customer info exists, an
                    // auth status other than "178001" also shows it; null customer info passes.
                    if (TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustId()) || "0".equals(LoginManager.getInstance().getCurrentUser().getCustId())) {
                        showWarningDialog(R.string.no_identify_tips);
                        return;
                    } else if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                        if (!"178001".equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta())) {//未认证
                            showWarningDialog(R.string.no_identify_tips);
                            return;
                        }
                    }
                    // The response arrives in flowProductSuccess, which reads "true" or "false" as
                    // the new state.
                    productPresenter.newProductFlowInfo(productId, userId);
                }
                break;
            case R.id.tv_add_shoppingcart://加入购物车
                if (isLogin()) {
                    // Same customer-id and auth-status checks as the follow action.
                    if (TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustId()) || "0".equals(LoginManager.getInstance().getCurrentUser().getCustId())) {
                        showWarningDialog(R.string.no_identify_tips);
                        return;
                    } else if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                        if (!"178001".equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta())) {//未认证
                            showWarningDialog(R.string.no_identify_tips);
                            return;
                        }
                    }
                    // isTrolley 239000 means the product is already in the cart. Before the detail
                    // has loaded the tap does nothing.
                    if (productDetailBean == null) {
                        return;
                    }
                    if (productDetailBean.isTrolley == 239000) {
                        ToastUtils.show(R.string.product_is_added);
                        return;
                    } else {
                        // The fast-double-click guard stops a quick second tap from opening two
                        // cart screens.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        addShoppingCart();
                    }
                }
                break;
            case R.id.tv_apply_order://申请订单
                //判断登录状态
                if (isLogin()) {
                    // Same customer-id and auth-status checks as the follow action.
                    if (TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustId()) || "0".equals(LoginManager.getInstance().getCurrentUser().getCustId())) {
                        showWarningDialog(R.string.no_identify_tips);
                        return;
                    } else if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                        if (!"178001".equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta())) {//未认证
                            showWarningDialog(R.string.no_identify_tips);
                            return;
                        }
                    }
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    } else if (("0".equals(priceCustom) && "1".equals(schemeCustom)) || ("1".equals(priceCustom) && "1".equals(schemeCustom))) {
                        if (mShareBean != null) {
                            if (LoginManager.getInstance().getLoginType()==3){
                                service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId() + "&productId=" + productId;
                            }else{
                                service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&productId=" + productId;
                            }
                        } else {
                            if (LoginManager.getInstance().getLoginType()==3){
                                service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
                            }else{
                                service_url = "https://chat.service.example/webchat/chat.html?c=1&jId=1";
                            }
                        }
                        WebH5ViewActivity.gotoWebActivity(this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));
                    } else {
                        //申请订单
                        applyOrder();
                    }

                }
                break;
        }
    }

    /**
     * Set by detailSuccess; while it is non-null, the chat links carry productId.
     */
    private ShareBean mShareBean;

    /**
     * 初始化轮播图
     */
    public List<DataBean> getBannerImg(ProductDetailBean productDetailBean) {
        // Sources are tried in order: a parsed carousel array, appCarousel, coverImage, then a
        // placeholder. The list is cleared first because it is the shared field the page counter
        // reads.
        urlImglist.clear();
        if (productDetailBean != null && !"".equals(productDetailBean.carousel) && !"[]".equals(productDetailBean.carousel) && productDetailBean.carousel != null) {
            if (TextUtils.isEmpty(productDetailBean.appCarousel)) {
                String moreImgUrl = productDetailBean.carousel;
                if (!TextUtils.isEmpty(moreImgUrl)) {
                    TypeToken<List<ProdImageBean>> typeToken = new TypeToken<List<ProdImageBean>>() {
                    };
                    // carousel holds a JSON array of objects with a url field, which Gson maps to
                    // ProdImageBean.
                    List<ProdImageBean> imageUrlList = gson.fromJson(moreImgUrl, typeToken.getType());
                    if (imageUrlList != null && imageUrlList.size() > 0) {
                        for (int i = 0; i < imageUrlList.size(); i++) {
                            // Each relative url is appended to the fixed server prefix.
                            DataBean dataBean = new DataBean("http://203.0.113.10:7301/" + imageUrlList.get(i).url, "", 1);
                            urlImglist.add(dataBean);
                        }
                    } else {
                        // An array that parses to nothing yields one placeholder entry: the bare
                        // prefix.
                        DataBean dataBean = new DataBean("http://203.0.113.10:7301/", "", 1);
                        urlImglist.add(dataBean);
                    }
                } else {
                    DataBean dataBean = new DataBean("http://203.0.113.10:7301/", "", 1);
                    urlImglist.add(dataBean);
                }
            } else {
                // appCarousel wins over the carousel array and is used as a full URL without the
                // prefix.
                DataBean dataBean = new DataBean(productDetailBean.appCarousel, "", 1);
                urlImglist.add(dataBean);
            }
        } else if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.appCarousel)) {
            DataBean dataBean = new DataBean(productDetailBean.appCarousel, "", 1);
            urlImglist.add(dataBean);
        } else if (productDetailBean != null && productDetailBean.coverImage != null) {
            // coverImage is used whenever it is non-null, even if it is empty.
            urlImglist.add(new DataBean("http://203.0.113.10:7301/" + productDetailBean.coverImage, "", 1));
        } else {//产品图片为空
            DataBean dataBean = new DataBean("http://203.0.113.10:7301/", "", 1);
            urlImglist.add(dataBean);
        }
        // The returned list is the urlImglist field itself, not a copy.
        return urlImglist;
    }

    /**
     * Nested code node: each entry has a code, a label and child entries of the same type.
     */
    public class CodeBean {
        private String listCode;
        private String listLabel;
        private List<CodeBean> listchildren;

    }

    /**
     * Handlers run on the main thread, so they may touch views and start presenter calls directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(final EventBean bean) {
        switch (bean.eventKey) {
            case Constants.login.LOGIN_SUCCESS:
                // networkSuccess true lets a pending follow tap complete once the user has logged
                // in.
                productPresenter.isFlowProductInfo(productId, true);
                break;
            // Event 30013 only reloads the detail.
            case 30013:
                //刷新产品详情
                productPresenter.getProductDetailInfo(productId);
                break;
            case Constants.REFRESH_PRODUCT_DETAIL:
                // Calls the base class's finishActivity and then still requests the detail again.
                finishActivity();
                //刷新产品详情
                productPresenter.getProductDetailInfo(productId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the banner releases its resources; unregistering pairs with the register call
        // in initView.
        if (banner != null) {
            banner.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 购物车列表
     */
    public void getShoppingCarSuccess(BaseResultBean resultBean) {
        // The data must be a ProductFilterBean. The badge is updated only when both the bean and
        // its list are non-null.
        productFilterList = (ProductFilterBean) resultBean.getData();
        if (null != productFilterList) {
            if (productFilterList.list != null) {
                // A total of 0 hides the badge; otherwise the badge shows the total, for example
                // "3".
                if (productFilterList.total==0){
                    mTvShoppingCount.setVisibility(View.GONE);
                }else {
                    mTvShoppingCount.setVisibility(View.VISIBLE);
                    mTvShoppingCount.setText(String.valueOf(productFilterList.total));
                }
            }
        }
    }

    public void getShoppingCarFailure(String msg) {
        ToastUtils.show(msg);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders the cached response so login-dependent text such as the price prompt
        // refreshes. Before the first response only loadFragment runs, with a null bean.
        detailSuccess(resultBean);
        // Without a user id the cart-count request is skipped.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Both branches make the same request, page 1 with 15 items.
        if (userType == Constants.ADVERTISERS) {
            productPresenter.getShoppingList("", "239000", pageNo, pageSize, userId);
        } else {
            productPresenter.getShoppingList("", "239000", pageNo, pageSize, userId);
        }
    }

    /**
     * Dereferences productDetailBean without a check; both callers invoke it only inside
     * detailSuccess's non-null block.
     */
    private void showNormalDetailView() {
        linear_price_wrap.setVisibility(View.VISIBLE);
        linear_custom_layout.setVisibility(View.GONE);
        tv_forbidden_indutry.setVisibility(View.VISIBLE);//禁投行业/分期

        // The instalment text is set only for "0" or "1"; any other value leaves the previous text
        // in the visible label.
        if (!TextUtils.isEmpty(productDetailBean.installmentSale)) {
            tv_forbidden_indutry.setVisibility(View.VISIBLE);
            if ("0".equals(productDetailBean.installmentSale)) {
                tv_forbidden_indutry.setText("支持分期:否");
            } else if ("1".equals(productDetailBean.installmentSale)) {
                tv_forbidden_indutry.setText("支持分期:是");
            }
        }
        // When logged out, the price shows the login prompt; otherwise it shows "¥" plus the HTML
        // price from getPriceStr.
        if (LoginManager.getInstance().getLoginType() == 0){
            tvProductDetailPrice.setText("登录后查看");
            tvProductDetailPrice_.setText("");
        }else{
            tvProductDetailPrice_.setText("¥");
            tvProductDetailPrice.setText(Html.fromHtml(getPriceStr(productDetailBean)));
        }
    }

    public void materialSuccess(Object dataRes) {
        // Unchecked cast; the result must be a list of MaterialKnowListBean. It affects the tabs
        // only if it is stored before loadFragment runs.
        materialKnowListBeans = (List<MaterialKnowListBean>) dataRes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player handled the back press itself, so the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
