/*
 * Collects the settings for one advertising product (ad duration, broadcast dates or a day count,
 * agent number, client) and then does one of three things, chosen by intent extras: adds it to the
 * shopping cart, submits it as an order, or saves an edited offer line. initView reads those
 * extras and turns the direct and agency rates into price multipliers. initData picks the visible
 * rows and loads product data; for tabType "2" products, initProdData asks ProductPresenter for
 * case info, and getProdCaseSuccess uses the reply to set up the date or days input. The unit
 * price in durPrice and the day count in selectedDays are shared state that every selection
 * handler passes to finalPrice, which shows the price and stores the total in productPrice for
 * submission. The confirm handler validates input and calls the presenter; for advertisers who
 * typed an agent number it first looks the agent up and finishes the submission in
 * getAgentNumSuccess.
 */
package com.pelvania.xiangwuAd.view.shoppingcart;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.baselibrary.utils.CalendarDateUtil;
import com.pelvania.baselibrary.utils.ClickUtils;
import com.pelvania.baselibrary.utils.DensityUtils;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.KeyboardUtils;
import com.pelvania.baselibrary.utils.PopupWindow7Utils;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.baselibrary.utils.TimeUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.AgentPersonBean;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.pelvania.xiangwuAd.bean.CustAgentListBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.bean.ProductCaseInfoBean;
import com.pelvania.xiangwuAd.bean.ProductDetailBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.SelectDateList;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.main.WebViewLocationActivity;
import com.pelvania.xiangwuAd.view.order.adapter.GuestRecyclerAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.AddOrderDialog;
import com.pelvania.xiangwuAd.widget.AgentPersonDialog;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.BottomPopUpStrDialog;
import com.pelvania.xiangwuAd.widget.BottomPopupFragment;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.pelvania.xiangwuAd.widget.DecimalInputTextWatcher;
import com.pelvania.xiangwuAd.widget.LCalendarSelectDialog;
import com.pelvania.xiangwuAd.widget.OrderApplySuccessDialog;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.pelvania.xiangwuAd.widget.calendarview.CalendarUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * initData reads fields that initView fills in (isChangeOfferFrom, mType, productDetailBean and
 * the rate multipliers), so the two hooks must run in that order. The presenter made in
 * initPresenter is used from initData onward.
 */
public class AddShoppingCartActivity extends BaseTitleBarActivity
{

    private static final String TAG = "hii";
    @BindView(R.id.tv_add_shoppingcart_cancel)
    public TextView tv_add_shoppingcart_cancel;
    @BindView(R.id.tv_add_shoppingcart_confirm)
    public TextView tv_add_shoppingcart_confirm;
    @BindView(R.id.tv_add_shoppingcart_title)
    public TextView tv_add_shoppingcart_title;
    @BindView(R.id.tv_add_shoppingcart_available_date)
    public TextView tv_add_shoppingcart_available_date;
    @BindView(R.id.tv_addshoppingcart_price)
    public TextView tv_addshoppingcart_price;
    @BindView(R.id.tv_addshoppingcart_discount_price)
    public TextView tv_addshoppingcart_discount_price;
    @BindView(R.id.tv_discount_agentrate)
    public TextView tv_discount_agentrate;
    @BindView(R.id.iv_behalf_icon)
    public ImageView iv_behalf_icon;
    @BindView(R.id.iv_discount_icon)
    public ImageView iv_discount_icon;
    @BindView(R.id.iv_add_shoppingcart_logo)
    public ImageView iv_add_shoppingcart_logo;

    @BindView(R.id.edit_belong_agent_number)
    public EditText edit_belong_agent_number;
    @BindView(R.id.edit_belong_agent_fee)
    public ClearEditText edit_belong_agent_fee;

    @BindView(R.id.rel_belong_guest)
    public RelativeLayout relBelongGuest;
    @BindView(R.id.tv_belong_guest)
    public TextView tv_belong_guest;
    @BindView(R.id.rel_belong_agent_number)
    public RelativeLayout rel_belong_agent_number;
    @BindView(R.id.rel_belong_agent_fee)
    public RelativeLayout rel_belong_agent_fee;

    @BindView(R.id.tv_agent_fee_tips)
    public TextView tv_agent_fee_tips;

    @BindView(R.id.linear_product_price)
    public LinearLayout linear_product_price;

    @BindView(R.id.view_line)
    public View view_line;

    @BindView(R.id.rel_select_date)
    public RelativeLayout relSelectDate;//播出日期

    @BindView(R.id.rel_ad_duration)
    public RelativeLayout rel_ad_duration;

    @BindView(R.id.tv_ad_duration)
    public TextView tv_ad_duration;//广告时长

    @BindView(R.id.tv_play_date_title)
    public TextView tv_play_date_title;//播出日期或播出天数

    @BindView(R.id.linear_play_date)
    public LinearLayout linear_play_date;//播出日期
    @BindView(R.id.tv_play_date)
    public TextView tvPlayDate;//播出日期日历

    @BindView(R.id.linear_play_days)
    public LinearLayout linear_play_days;//天数
    @BindView(R.id.tv_edit_day)
    public TextView tvEditDay;//天数
    @BindView(R.id.edittext_play_days)
    public EditText editTextPlayDays;//天数

    @BindView(R.id.cb_user_agreement)
    public AppCompatCheckBox cb_user_agreement;//同意
    @BindView(R.id.tv_user_agreement)
    public TextView tv_user_agreement;//协议

    @BindView(R.id.iv_agent_persion_search)
    public ImageView iv_agent_persion_search;//查询当前代理人
    @BindView(R.id.linear_discount_wrap)
    public LinearLayout linear_discount_wrap;
    @BindView(R.id.ll_framework_agreement)
    public LinearLayout ll_framework_agreement;

    @BindView(R.id.linear_bottom_layout)
    public LinearLayout linear_bottom_layout;
    private String userId;//当前登录用户id
    private String userName;//当前登录用户名
    private int userType;
    /**
     * After any price calculation this holds the total from finalPrice (unit price times days),
     * not a unit price. It stays undiscounted even when a discounted figure is displayed, and it
     * is the value that addShoppingCart, changeShopCartInfo and the order JSON receive.
     */
    private BigDecimal productPrice;//商品价格
    /**
     * Per-day unit price. selectOfPrice sets it from the published price table for a chosen
     * duration, and the mediumId "2" paths set it from publishedPriceForPos or zero. It stays null
     * until one of those runs, and finalPrice treats null as no price.
     */
    private BigDecimal durPrice;//阶梯价格
    private Intent intent;
    private ProductDetailBean productDetailBean;//产品详情
    /**
     * The confirm handler takes the cart path for "1" and the order path for "2", and initData
     * uses the same values to choose which rows show. With any other value, confirm only shows the
     * data error toast.
     */
    private String mType = "";//是加入购物车或者提交订单的标识
    private ProductPresenter productPresenter;
    private String productId = "";//产品id
    public String cycleDeductionRules;//循环抵扣规则
    public String initialLead;//初始提前量(天)
    public String minimumSaleRange;//最小售卖时段 (天)
    public String broadcastRuleType;//投放规则类型
    public String nowDate;

    private String flwType = "";//流程
    private AgentPersonBean agentPersonBean;//代理人信息
    private String agentId;
    private String agentName;
    private String agentNum;
    private String editAgentNum;
    private List<CustAgentListBean> custAgentListBeans = new ArrayList<>();
    public static final String FROM_TYPE = "from_type";
    /**
     * Set from the client popup, or by queryAdKindSuccess when it finds exactly one client. An
     * AGENT user cannot submit an order while this is empty and clients exist.
     */
    private String custLinkId = "";//关联客户id
    private String custLinkName = "";//关联客户name
    private String bizOppoId;//商机ID
    private String pctId = "";//产品报名条件ID
    /**
     * Day-count bounds copied from the case info's minFrequency and maxFrequency. Both stay 0
     * until getProdCaseSuccess runs, and with maxSel at 0 every positive day count fails the
     * maximum check.
     */
    private int minSel = 0;
    private int maxSel = 0;
    /**
     * pctIds and products are rebuilt at the start of every confirm click, but jsonObject is
     * created once. Properties written on an earlier click therefore stay in it unless a later
     * click writes the same key.
     */
    private JsonArray pctIds = new JsonArray();
    private JsonArray products = new JsonArray();
    private JsonObject jsonObject = new JsonObject();
    private String mediumId;//媒体类型
    /**
     * orderSrc, orderType and orderSaleTyp are fixed codes chosen in initView from submitOrderType
     * and passed unchanged to applyOrderInfo.
     */
    private String orderSrc = "";//订单来源
    private String orderType = "";//销售单类型
    /**
     * queryAdKindSuccess appends one entry per client to this list, with the client id as code and
     * the client name as label.
     */
    private List<BottomPopupStrBean> adCustBean = new ArrayList<>();
    private BottomPopupFragment bottomPopupFragment2;//底部弹框,时长
    private BottomPopUpStrDialog bottomPopupFragment;//底部弹框,客户
    private String orderSaleTyp = "";
    private AgentPersonDialog agentPersonDialog;//查询代理人
    private String submitOrderType = "";
    private BigDecimal discountPrice;//打折价格
    private String agentMoney = "";//代理服务费
    /**
     * Durations offered by the duration picker, replaced by the case info's durationList in
     * getProdCaseSuccess. Each entry becomes a picker label and, through selectOfPrice, a key for
     * the price lookup.
     */
    private List<Integer> durationList = new ArrayList<>();//时长
    private List<BottomPopupBean> adDurTimeBean = new ArrayList<>();//时长
    /**
     * Days that finalPrice multiplies into the price. The calendar confirm sets it to the count of
     * chosen dates, the days field watcher to the typed number, and initEnableDate to the number
     * of prefilled dates. A duration change resets it to 0.
     */
    private int selectedDays = 0;//当前选择的天数
    private ProductCaseInfoBean productCaseInfoBean;
    /**
     * Date data handed to the calendar dialog. For mediumId "2" it is the case info's own
     * broadcastDates; for other media it comes from the mapList entry whose duration matches the
     * chosen one.
     */
    private String broadcastDates = "";
    private String consecutiveNum;//连续播出期数
    /**
     * Comes from the case info. "0" or empty shows the date picker and "1" shows the day-count
     * field. Any other value shows the date row, but getProdCaseSuccess registers no date click
     * handler for it.
     */
    private String methodSchedule = "";//方式进度
    private PopupWindow popop;
    private View popupView;
    private LCalendarSelectDialog lCalendarSelectDialog;
    private String currentSelectDate;
    /**
     * Date selection string from the calendar dialog or from the offer being edited. Validation
     * checks only that it is not empty before it is sent as brodDate.
     */
    private String brodDate;
    /**
     * Chosen duration label without the "s" suffix, for example "15". It is compared with the
     * picker labels and with initBordDura.
     */
    private String brodDura;
    /**
     * Serving-period timestamps from TimeUtils.getStringToDate. When the product's dates are empty
     * they keep their previous values, which start at 0.
     */
    private long startlong, endlong;
    private OrderApplySuccessDialog orderApplySuccessDialog;
    private SubmitServiceDialog submitServiceDialog;
    private PopupWindow guestPopWindow;
    /**
     * Price multiplier for advertisers, computed as 1 minus the direct rate; a rate of "0.2" gives
     * 0.8. The value 1 means no discount, and the price views compare against exactly 1 to decide
     * whether to show a struck-out original price.
     */
    private double disCountPercent = 1;//直客比例
    /**
     * The same kind of multiplier for AGENT users, built from the agency rate. A rate of "0.15"
     * gives 0.85, and any value other than 1 makes the agency icon appear.
     */
    private double agencyRatePercent = 1;//代理比例
    /**
     * Scratch beans, single-item lists and position counters used only while getJsonData walks the
     * year, month and day levels. currentPos keeps its value between calls.
     */
    private SelectDateList.YearBean yearBean;
    private SelectDateList.YearBean.MonthBean monthBean;
    private SelectDateList.YearBean.MonthBean.DayBean dayBean;
    private List<SelectDateList.YearBean> selectYear = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean> selectMonth = new ArrayList<>();
    private List<SelectDateList.YearBean.MonthBean.DayBean> selectDay = new ArrayList<>();
    /**
     * Date tree parsed by the last getJsonData call with non-empty input. In order mode,
     * getProdCaseSuccess reads it to work out the date range shown.
     */
    private SelectDateList enableDate = new SelectDateList();
    private int yearPos = 0;
    private int monthPos = 0;
    private int currentPos = 0;
    /**
     * Passed to the calendar dialog. It is false in order mode and whenever an offer or order line
     * is prefilled, and true otherwise.
     */
    private boolean isAvailalbe = true;//是否可以编辑
    /**
     * Read from the intent in change-offer mode. When true, confirm just closes the page, and the
     * calendar dialog also receives the flag.
     */
    private boolean isOffers = false;
    private List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOfferResponses = new ArrayList<>();
    private List<OrderListBean.OrderList.ProductListInfo.ProdOfferList> orderProdData = new ArrayList<>();


    /**
     * Request code for the agreement page opened from the framework agreement row;
     * onActivityResult reacts only to this code.
     */
    public static int request_Code = 10010;

    /**
     * Text of the days field at the last confirm click, or the brodDays extra in change-offer
     * mode. It is sent to the presenter as the day count.
     */
    public String playDays;//播出天数
    private String agentRate = "";//代理折扣
    private String directRate = "";//直客折扣
    private String brodDays = "";//播出天数
    /**
     * Duration of the offer being edited. Picking it again in the duration picker keeps the
     * current date selection instead of clearing it.
     */
    private String initBordDura = "";//默认的时长
    /**
     * Tells getAgentNumSuccess why the agent lookup ran. True means the search icon started it, so
     * the result is only shown; false means confirm started it, so the submission continues.
     */
    private boolean isSearchClick = false;
    /**
     * Set only by onActivityResult from the agreement page. Ticking the checkbox by hand changes
     * only the button colour, so an order needs a return from that page with RESULT_OK.
     */
    private boolean isCheckAvailable = false;//是否可以提交
    private boolean isChangeOfferFrom;
    private boolean isOrderFrom;
    private String agentNumber = "";
    /**
     * Published price table per duration, taken from the case info and read by selectOfPrice.
     */
    private ProductCaseInfoBean.ProdPublishedPrice prodPublishedPrice;

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_add_shoppingcart;
    }

    @Override
    protected BasePresenter initPresenter()
    {
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    protected void initView()
    {

        setLeftImageClick(true);
        // The current user is used without a null check, so a logged-in user is a precondition.
        // userType later decides which price multiplier and which rows apply.
        UserBean currentUser = LoginManager.getInstance().getCurrentUser();
        userId = currentUser.getUserId();
        userName = currentUser.getUserName();
        userType = currentUser.getUserType();
        intent = getIntent();
        if (intent != null)
        {
            // Change-offer mode prefills duration, dates, days and rates from the offer being
            // edited.
            isChangeOfferFrom = intent.getBooleanExtra("isChangeOffer", false);
            if (isChangeOfferFrom)
            {
                brodDura = intent.getStringExtra("brodDura");
                initBordDura = brodDura;
                brodDate = intent.getStringExtra("brodDate");
                playDays = intent.getStringExtra("brodDays");
                pctId = intent.getStringExtra("pctId");
                agentRate = intent.getStringExtra("agencyRate");
                directRate = intent.getStringExtra("directRate");
                isOffers = intent.getBooleanExtra("isOffers", false);
                // Unchecked casts of serializable lists. Either may be null when the caller omits
                // it, and later code checks for null before reading element 0.
                prodOfferResponses = (List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean>) intent.getSerializableExtra("prodOfferData");
                orderProdData = (List<OrderListBean.OrderList.ProductListInfo.ProdOfferList>) intent.getSerializableExtra("orderOfferData");
                isOrderFrom = intent.getBooleanExtra("isOrder", false);
                // Order mode is read-only: the bottom buttons are hidden, the duration row stops
                // reacting and the calendar dialog gets isAvailalbe false.
                if (isOrderFrom)
                {
                    linear_bottom_layout.setVisibility(View.GONE);
                    tv_ad_duration.setFocusable(false);
                    tv_ad_duration.setClickable(false);
                    isAvailalbe = false;
                }
            }

            // pctId is read from the same extra again here, so this value wins in every mode.
            productId = intent.getStringExtra("proId");
            submitOrderType = intent.getStringExtra("submitOrderType");
            flwType = intent.getStringExtra("flwType");
            productDetailBean = (ProductDetailBean) intent.getSerializableExtra("productData");
            mType = intent.getStringExtra("isWhichPage");
            bizOppoId = intent.getStringExtra("bizOppoId");
            pctId = intent.getStringExtra("pctId");
            // Each rate becomes a multiplier equal to 1 minus the rate, so "0.1" gives 0.9. An
            // empty rate leaves the default of 1, and a non-numeric one makes Double.parseDouble
            // throw NumberFormatException.
            if (isChangeOfferFrom)
            {
                if (!TextUtils.isEmpty(agentRate))
                {
                    agencyRatePercent = 1 - Double.parseDouble(agentRate);
                }

                if (!TextUtils.isEmpty(directRate))
                {
                    disCountPercent = 1 - Double.parseDouble(directRate);
                }

            } else
            {
                // Outside change-offer mode the rates come from the product bean passed in the
                // intent. With no bean, both multipliers stay 1.
                if (productDetailBean != null)
                {
                    if (!TextUtils.isEmpty(productDetailBean.getDirectDiscount()))
                    {
                        disCountPercent = 1 - Double.parseDouble(productDetailBean.getDirectDiscount());
                    }
                }

                if (productDetailBean != null)
                {
                    if (!TextUtils.isEmpty(productDetailBean.getAgencyRate()))
                    {
                        agencyRatePercent = 1 - Double.parseDouble(productDetailBean.getAgencyRate());
                    }
                }

            }

            // Titles are set for cart "1" and order "2"; other mType values leave the title unset
            // here.
            if (isChangeOfferFrom)
            {
                setPageTitle("要约明细");
            } else
            {
                if ("1".equals(mType))
                {
                    //加入购物车
                    setPageTitle("加入购物车");
                } else if ("2".equals(mType))
                {
                    //提交订单
                    setPageTitle("提交订单");
                }
            }

            //根据提交类型设置订单来源
            if ("1001".equals(submitOrderType))
            {
                // Only "1002" differs, by having its own orderSrc. "1001", null and any other
                // submitOrderType all get the same three codes.
                orderSaleTyp = "290001";
                orderSrc = "207005";
                orderType = "295000";

            } else if ("1002".equals(submitOrderType))
            {
                orderSaleTyp = "290001";
                orderSrc = "207006";
                orderType = "295000";

            } else
            {
                orderSaleTyp = "290001";
                orderSrc = "207005";
                orderType = "295000";
            }

        }
        EditText edit_belong_agent_fee = this.edit_belong_agent_fee;
        edit_belong_agent_fee.addTextChangedListener(new DecimalInputTextWatcher(edit_belong_agent_fee, 15, 2));

    }


    @Override
    protected void initData()
    {
        // In change-offer mode the product is fetched again by id, and detailSuccess passes it to
        // initProdData. Otherwise the bean from the intent is used at once.
        if (isChangeOfferFrom)
        {
            productPresenter.getProductDetailInfo2(productId);
        } else
        {
            initProdData(productDetailBean);

        }

        // Editing an offer hides the client, agent and agreement rows, so confirm only has to run
        // the schedule checks.
        if (isChangeOfferFrom)
        {
            relBelongGuest.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            rel_belong_agent_fee.setVisibility(View.GONE);
            rel_belong_agent_number.setVisibility(View.GONE);
            ll_framework_agreement.setVisibility(View.GONE);
            tv_add_shoppingcart_confirm.setBackgroundColor(getResources().getColor(R.color.color_FC0000));

        } else
        {
            // Advertisers see the agent number row in both flows. Only the order flow adds the
            // agreement row, and the cart flow shows the confirm button red from the start.
            if (userType == Constants.ADVERTISERS)
            {
                relBelongGuest.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                rel_belong_agent_fee.setVisibility(View.GONE);

                if ("2".equals(mType))
                {
                    //提交订单
                    rel_belong_agent_number.setVisibility(View.VISIBLE);
                    ll_framework_agreement.setVisibility(View.VISIBLE);

                } else
                {
                    //加入购物车
                    rel_belong_agent_number.setVisibility(View.VISIBLE);
                    tv_add_shoppingcart_confirm.setBackgroundColor(getResources().getColor(R.color.color_FC0000));

                }

            } else
            {
                // For other user types, the client row appears only in the order flow and the
                // agreement row only for AGENT users. queryAdKind then loads the client list,
                // which queryAdKindSuccess stores in custAgentListBeans.
                view_line.setVisibility(View.VISIBLE);
                if ("2".equals(mType))
                {
                    //提交订单
                    rel_belong_agent_fee.setVisibility(View.GONE);
                    relBelongGuest.setVisibility(View.VISIBLE);
                    if (userType == Constants.AGENT)
                    {
                        ll_framework_agreement.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    rel_belong_agent_fee.setVisibility(View.GONE);
                    relBelongGuest.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    tv_add_shoppingcart_confirm.setBackgroundColor(getResources().getColor(R.color.color_FC0000));

                }

                productPresenter.queryAdKind(userId);
            }


        }
        tv_add_shoppingcart_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finishActivity();
            }
        });

        tv_agent_fee_tips.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showInfoPop();
            }
        });
        // Confirm routes by mode. Change-offer saves the edited line, mType "1" adds to the cart
        // and mType "2" submits an order, each after its own input checks.
        tv_add_shoppingcart_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The days field is read on every click whatever the schedule mode, so playDays
                // holds whatever was typed, which may be empty.
                playDays = editTextPlayDays.getText().toString().trim();
                // New arrays on each click keep repeated taps from sending products left over from
                // an earlier click.
                products = new JsonArray();
                pctIds = new JsonArray();

                if (isChangeOfferFrom)
                {
                    // An offer opened only for viewing has nothing to save, so confirm just closes
                    // the page.
                    if (isOffers)
                    {
                        finishActivity();
                    } else
                    {

                        // In date mode, mediumId "2" needs only a date; other media need a
                        // duration and then a date.
                        if ("0".equals(methodSchedule) || TextUtils.isEmpty(methodSchedule))
                        {
                            if ("2".equals(mediumId))
                            {
                                if (TextUtils.isEmpty(brodDate))
                                {
                                    ToastUtils.show("请选择播出日期");
                                    return;
                                }

                            } else
                            {
                                if (TextUtils.isEmpty(brodDura))
                                {

                                    ToastUtils.show("请选择时长");
                                    return;
                                }
                                if (TextUtils.isEmpty(brodDate))
                                {

                                    ToastUtils.show("请选择播出日期");
                                    return;
                                }
                            }

                        } else if ("1".equals(methodSchedule))
                        {
                            // In days mode the count must lie within minSel and maxSel. With
                            // bounds 3 and 30, "2" and "31" are rejected and "15" passes.
                            // Integer.valueOf throws NumberFormatException for text that is not a
                            // whole number.
                            if ("2".equals(mediumId))
                            {
                                if (TextUtils.isEmpty(playDays))
                                {

                                    ToastUtils.show("请输入播出天数");
                                    return;
                                }
                                if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) < minSel)
                                {
                                    ToastUtils.show("最小播出天数为" + minSel + "天,请重新输入！");
                                    return;
                                }
                                if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) > maxSel)
                                {
                                    ToastUtils.show("最大播出天数为" + maxSel + "天,请重新输入！");
                                    return;
                                }

                            } else
                            {
                                if (TextUtils.isEmpty(brodDura))
                                {

                                    ToastUtils.show("请选择时长");
                                    return;
                                }
                                if (TextUtils.isEmpty(playDays))
                                {

                                    ToastUtils.show("请输入播出天数");
                                    return;
                                }
                                if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) < minSel)
                                {
                                    ToastUtils.show("最小播出天数为" + minSel + "天,请重新输入！");
                                    return;
                                }
                                if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) > maxSel)
                                {
                                    ToastUtils.show("最大播出天数为" + maxSel + "天,请重新输入！");
                                    return;
                                }
                            }

                        }
                        // productPrice here is the total computed by the last finalPrice call,
                        // not the unit price. After a call with a null price or no days it is null
                        // and is sent as the string "null".
                        productPresenter.changeShopCartInfo(brodDate, brodDura, playDays, "", pctId, productPrice + "");
                    }


                } else
                {
                    // In the cart flow, only tabType "2" products go through the schedule checks
                    // and use the computed price; other products send their listed actual price.
                    if ("1".equals(mType))
                    {
//加入购物车
                        if (productDetailBean != null && "2".equals(productDetailBean.tabType))
                        {
                            // checkCaseBefore and checkCaseAfter return true after showing a
                            // toast, meaning the click stops there. Both mediumId branches other
                            // than "2" apply the same helper.
                            if ("0".equals(methodSchedule) || TextUtils.isEmpty(methodSchedule))
                            {
                                if ("2".equals(mediumId))
                                {
                                    if (TextUtils.isEmpty(brodDate))
                                    {
                                        ToastUtils.show("请选择播出日期");
                                        return;
                                    }

                                } else
                                {

                                    if ("1".equals(mediumId))
                                    {
                                        if (checkCaseBefore())
                                        {
                                            return;
                                        }

                                    } else
                                    {
                                        if (checkCaseBefore())
                                        {
                                            return;
                                        }

                                    }

                                }

                            } else if ("1".equals(methodSchedule))
                            {
                                // Days mode follows the same bounds rule as the change-offer path.
                                // Media other than "2" also need a duration, which checkCaseAfter
                                // checks first.
                                if ("2".equals(mediumId))
                                {
                                    if (TextUtils.isEmpty(playDays))
                                    {

                                        ToastUtils.show("请输入播出天数");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) < minSel)
                                    {
                                        ToastUtils.show("最小播出天数为" + minSel + "天,请重新输入！");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) > maxSel)
                                    {
                                        ToastUtils.show("最大播出天数为" + maxSel + "天,请重新输入！");
                                        return;
                                    }

                                } else
                                {
                                    if ("1".equals(mediumId))
                                    {
                                        if (checkCaseAfter(playDays))
                                        {
                                            return;
                                        }

                                    } else
                                    {
                                        if (checkCaseAfter(playDays))
                                        {
                                            return;
                                        }
                                    }

                                }

                            }

                            // An advertiser who typed an agent number has it resolved first, and
                            // the add then happens in getAgentNumSuccess with isSearchClick false.
                            // With the field empty, the cart call goes out now with agentId and
                            // agentName as an earlier search left them, or null.
                            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS)
                            {
                                String num = edit_belong_agent_number.getText().toString().trim();
                                if (!TextUtils.isEmpty(num))
                                {
                                    isSearchClick = false;
                                    productPresenter.getAgentPersonInfo(num);
                                } else
                                {
                                    productPresenter.addShoppingCart(agentId, agentName, "" + selectedDays, methodSchedule, bizOppoId, brodDate, brodDura, playDays, "", flwType, productId, productPrice + "", userId);
                                }
                            } else
                            {
                                productPresenter.addShoppingCart(agentId, agentName, "" + selectedDays, methodSchedule, bizOppoId, brodDate, brodDura, playDays, "", flwType, productId, productPrice + "", userId);
                            }

                        } else
                        {
                            // Sends the listed actual price string as it is, while selectedDays,
                            // brodDate and the other schedule fields go out with whatever values
                            // they currently hold.
                            productPresenter.addShoppingCart(agentId, agentName, "" + selectedDays, methodSchedule, bizOppoId, brodDate, brodDura, playDays, "", flwType, productId, productDetailBean.getActualPrice(), userId);
                        }
                    } else if ("2".equals(mType))
                    {
//提交订单
                        if (!isCheckAvailable)
                        {
                            // isCheckAvailable is set only after a return from the agreement page
                            // with RESULT_OK.
                            ToastUtils.show("请先阅读协议");
                            return;
                        }

                        if (!"".equals(productId))
                        {
                            // AGENT users must pick a client when they have any. With no clients
                            // at all, a warning dialog explains this and nothing is sent.
                            if (userType == Constants.AGENT)
                            {
                                if (custAgentListBeans != null && custAgentListBeans.size() > 0)
                                {
                                    if (TextUtils.isEmpty(custLinkId))
                                    {
                                        ToastUtils.show("请选择您的客户");
                                        return;
                                    }
                                } else
                                {
                                    showWarningDialog(R.string.service_submit_noclient_tips);
                                    return;
                                }


                            }

                            // The order flow repeats the cart flow's schedule checks for tabType
                            // "2" products.
                            if (productDetailBean != null && "2".equals(productDetailBean.tabType))
                            {
                                if ("0".equals(methodSchedule) || TextUtils.isEmpty(methodSchedule))
                                {
                                    if ("2".equals(mediumId))
                                    {
                                        if (TextUtils.isEmpty(brodDate))
                                        {
                                            ToastUtils.show("请选择播出日期");
                                            return;
                                        }

                                    } else
                                    {
                                        if ("1".equals(mediumId))
                                        {
                                            if (checkCaseBefore())
                                            {
                                                return;
                                            }

                                        } else
                                        {
                                            if (checkCaseBefore())
                                            {
                                                return;
                                            }

                                        }

                                    }

                                } else if ("1".equals(methodSchedule))
                                {
                                    if ("2".equals(mediumId))
                                    {
                                        if (TextUtils.isEmpty(playDays))
                                        {

                                            ToastUtils.show("请输入播出天数");
                                            return;
                                        }
                                        if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) < minSel)
                                        {
                                            ToastUtils.show("最小播出天数为" + minSel + "天,请重新输入！");
                                            return;
                                        }
                                        if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) > maxSel)
                                        {
                                            ToastUtils.show("最大播出天数为" + maxSel + "天,请重新输入！");
                                            return;
                                        }

                                    } else
                                    {
                                        if ("1".equals(mediumId))
                                        {
                                            if (checkCaseAfter(playDays))
                                            {
                                                return;
                                            }

                                        } else
                                        {
                                            if (checkCaseAfter(playDays))
                                            {
                                                return;
                                            }
                                        }

                                    }

                                }

                                // Catches a missing duration for media other than "2" also when
                                // methodSchedule is not "0", empty or "1", where neither schedule
                                // branch ran.
                                if (!"2".equals(mediumId) && TextUtils.isEmpty(brodDura))
                                {

                                    ToastUtils.show("请选择广告时长");
                                    return;
                                }

                            }

                            // Captured here so that getAgentNumSuccess can reuse agentMoney when
                            // the submission waits for the agent lookup.
                            agentMoney = edit_belong_agent_fee.getText().toString().trim();
                            agentNumber = edit_belong_agent_number.getText().toString().trim();
                            // jsonObject persists between clicks, so each submit overwrites the
                            // same keys.
                            jsonObject.addProperty("productId", productId);

                            if (productDetailBean != null && "2".equals(productDetailBean.tabType))
                            {
                                // agentId and agentName keys are written only for advertisers, and
                                // getAgentNumSuccess later overwrites only objects that already
                                // have them. Gson stores a null productPrice or null id as
                                // JsonNull.
                                if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS)
                                {
                                    jsonObject.addProperty("productPrice", productPrice);
                                    jsonObject.addProperty("agentId", agentId);
                                    jsonObject.addProperty("agentName", agentName);
                                } else
                                {
                                    jsonObject.addProperty("productPrice", productPrice);
                                }
                                // Days mode sends the count as scheduleSumDays; every other mode
                                // sends brodDate.
                                if ("1".equals(methodSchedule))
                                {
                                    jsonObject.addProperty("scheduleSumDays", playDays);

                                } else
                                {
                                    jsonObject.addProperty("brodDate", brodDate);

                                }

                                jsonObject.addProperty("brodDura", brodDura);

                            }


                            if ("1002".equals(submitOrderType))
                            {
                                // The business opportunity id is attached only for submitOrderType
                                // "1002".
                                jsonObject.addProperty("bizOppoId", bizOppoId);

                            }


                            products.add(jsonObject);
                            // pctIds is rebuilt on each click, so a repeated submit sends the
                            // pctId only once.
                            if (!"1001".equals(submitOrderType))
                            {
                                pctIds.add(pctId);
                            }
                            // Only the exact text "0." is refused. The check comes after products
                            // is filled, but the arrays are rebuilt on the next click anyway.
                            if ("0.".equals(agentMoney))
                            {
                                ToastUtils.show("请输入正确的金额");
                                return;
                            }
                            // Advertisers resolve a typed agent number in the same way as in the
                            // cart flow, and the order is then submitted from getAgentNumSuccess.
                            if (userType == Constants.ADVERTISERS)
                            {
                                String code = edit_belong_agent_number.getText().toString().trim();
                                if (!TextUtils.isEmpty(code))
                                {
                                    isSearchClick = false;
                                    productPresenter.getAgentPersonInfo(code);
                                } else
                                {
                                    productPresenter.applyOrderInfo(playDays, submitOrderType, "", agentMoney, bizOppoId, custLinkId, custLinkName, orderSaleTyp, orderSrc, orderType, pctIds, products, userId, userName, Constants.CURRENT_IS_APP);

                                }
                            } else
                            {
                                productPresenter.applyOrderInfo(playDays, submitOrderType, "", agentMoney, bizOppoId, custLinkId, custLinkName, orderSaleTyp, orderSrc, orderType, pctIds, products, userId, userName, Constants.CURRENT_IS_APP);

                            }
                        } else
                        {
                            ToastUtils.show("数据异常，请稍后再试");
                        }

                    } else
                    {
                        ToastUtils.show("数据异常，请稍后再试");
                    }
                }


            }
        });

        relBelongGuest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears focus and hides the keyboard of the fee field, then lists the clients, or
                // shows a dialog when the list is null or empty.
                edit_belong_agent_fee.clearFocus();
                KeyboardUtils.hideSoftKeyboard(AddShoppingCartActivity.this, edit_belong_agent_fee);
                if (custAgentListBeans != null && custAgentListBeans.size() > 0)
                {
                    initGuestPopupWindow(custAgentListBeans);
                } else
                {
                    AddOrderDialog addOrderDialog = new AddOrderDialog("暂无客户\n请先去PC端添加代理的广告主客户", "", "");
                    addOrderDialog.show(getSupportFragmentManager(), addOrderDialog.getTag());
                }

            }
        });


        if (!isOrderFrom)
        {
            // Registered only outside order mode, matching the duration row being made unclickable
            // in initView.
            rel_ad_duration.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Rebuilt from durationList each time the sheet opens. Each item's code is its
                    // index and its label is the duration number.
                    adDurTimeBean.clear();

                    if (durationList != null && durationList.size() > 0)
                    {
                        for (int i = 0; i < durationList.size(); i++)
                        {
                            BottomPopupBean bottomPopupBean = new BottomPopupBean();
                            bottomPopupBean.setListCode(i);
                            bottomPopupBean.setListLabel(durationList.get(i) + "");
                            adDurTimeBean.add(bottomPopupBean);
                        }
                    }
                    bottomPopupFragment2 = new BottomPopupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("controller_list", (Serializable) adDurTimeBean);
                    bundle.putBoolean("isTimeLong", true);
                    bottomPopupFragment2.setArguments(bundle);
                    bottomPopupFragment2.setOnItemClickListeren(new BottomPopupFragment.OnItemClickListeren()
                    {
                        @Override
                        public void itemClick(int position)
                        {
                            //点击的相同的时候，不刷新
                            if (TextUtils.equals(brodDura, adDurTimeBean.get(position).getListLabel()))
                            {
                                // Picking the current duration again only closes the sheet,
                                // leaving date and price untouched.
                                if (bottomPopupFragment2 != null)
                                {
                                    bottomPopupFragment2.dismissAllowingStateLoss();
                                }
                            } else
                            {
                                tv_ad_duration.setText(adDurTimeBean.get(position).getListLabel() + "s");
                                tv_ad_duration.setTextColor(getResources().getColor(R.color.color_010203));

                                // Cleared first because selectOfPrice leaves durPrice unchanged
                                // for an unknown label or a missing table entry. Without this, the
                                // previous duration's price would be reused.
                                durPrice = null;
                                selectOfPrice(adDurTimeBean.get(position).getListLabel());

                                if (!"2".equals(mediumId))
                                {
                                    if (!TextUtils.equals("请选择", tv_ad_duration.getText().toString()))
                                    {

                                        // The play-date text goes back to the placeholder because
                                        // a new duration invalidates any chosen dates.
                                        tvPlayDate.setText("请选择");
                                    } else
                                    {
                                        tvPlayDate.setText("请先选择时长");

                                    }

                                } else
                                {
                                    tvPlayDate.setText("请选择");
                                }
                                //每个时长对应的播出日期数据不同
                                if (productCaseInfoBean.mapList != null)
                                {

                                    for (int i = 0; i < productCaseInfoBean.mapList.size(); i++)
                                    {
                                        if (TextUtils.equals(adDurTimeBean.get(position).getListLabel(), productCaseInfoBean.mapList.get(i).duration))
                                        {
                                            broadcastDates = productCaseInfoBean.mapList.get(i).broadcastDates;
                                            if (lCalendarSelectDialog != null)
                                            {
                                                brodDate = "";
                                                tvPlayDate.setText("请选择");
                                                selectedDays = 0;
                                                lCalendarSelectDialog.clearSelected();
                                                lCalendarSelectDialog.upDateBroadcastDates(broadcastDates);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Date and days are kept only when the new duration equals
                                // initBordDura. Editing an offer made at "15" and picking "30"
                                // clears them; picking "15" afterwards keeps whatever is selected
                                // at that moment.
                                brodDura = adDurTimeBean.get(position).getListLabel();
                                if (!TextUtils.equals(brodDura, initBordDura))
                                {
                                    selectedDays = 0;
                                    brodDate = "";
                                }
                                // Recomputes the shown price; with selectedDays at 0 it shows
                                // ¥0.00.
                                finalPrice(durPrice, selectedDays);

                                if (bottomPopupFragment2 != null)
                                {
                                    bottomPopupFragment2.dismissAllowingStateLoss();
                                }
                            }

                        }
                    });
                    bottomPopupFragment2.show(getSupportFragmentManager(), bottomPopupFragment2.getTag());

                }
            });
        }


        tv_user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_user_agreement.getPaint().setAntiAlias(true);
        ll_framework_agreement.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the agreement page for a result, passing the current checkbox state.
                // onActivityResult then updates isCheckAvailable.
                Intent intent = new Intent(AddShoppingCartActivity.this, WebViewLocationActivity.class);
                intent.putExtra("type", "6");
                intent.putExtra("is_check", cb_user_agreement.isChecked());
                startActivityForResult(intent, request_Code);

            }
        });
        cb_user_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Only recolours the confirm button; isCheckAvailable is not changed here.
                if (isChecked)
                {
                    tv_add_shoppingcart_confirm.setBackgroundColor(getResources().getColor(R.color.color_FC0000));
                } else
                {
                    tv_add_shoppingcart_confirm.setBackgroundColor(getResources().getColor(R.color.color_D1D1D1));
                }
            }
        });


        iv_agent_persion_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A search-icon lookup sets isSearchClick so the result is only displayed and
                // nothing is submitted.
                isSearchClick = true;
                editAgentNum = edit_belong_agent_number.getText().toString().trim();
                if (!TextUtils.isEmpty(editAgentNum))
                {
                    productPresenter.getAgentPersonInfo(editAgentNum);
                } else
                {
                    // An empty number shows the agent dialog with blank fields, and both of its
                    // buttons only dismiss it.
                    agentPersonDialog = new AgentPersonDialog(AddShoppingCartActivity.this, "", "", "");
                    agentPersonDialog.show(getSupportFragmentManager(), agentPersonDialog.getTag());
                    agentPersonDialog.setOnClickListener(new AgentPersonDialog.OnClickListener()
                    {
                        @Override
                        public void cancelClick()
                        {
                            agentPersonDialog.dismissDialog();
                        }

                        @Override
                        public void confirmClick(String degree, String des)
                        {
                            agentPersonDialog.dismissDialog();
                        }
                    });

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code counts. RESULT_OK marks the agreement accepted, RESULT_CANCELED
        // withdraws it, and any other result leaves the state as it was.
        if (requestCode == request_Code && resultCode == RESULT_OK)
        {
            isCheckAvailable = true;
            cb_user_agreement.setChecked(true);
            cb_user_agreement.setText(R.string.Have_read_and_agree);
        } else if (requestCode == request_Code && resultCode == RESULT_CANCELED)
        {
            isCheckAvailable = false;
            cb_user_agreement.setChecked(false);
            cb_user_agreement.setText(R.string.please_read_and_agree);
        }
    }

    /**
     * Returns true, after a toast, when the day-count input cannot be used: no duration for media
     * other than "2", empty days, or a count outside minSel and maxSel. The checks run in that
     * order, so the user sees only the first problem.
     */
    private boolean checkCaseAfter(String playDays)
    {

        if (!"2".equals(mediumId) && TextUtils.isEmpty(brodDura))
        {

            ToastUtils.show("请选择广告时长");
            return true;
        }
        if (TextUtils.isEmpty(playDays))
        {

            ToastUtils.show("请输入播出天数");
            return true;
        }

        // With minSel 5, the text "4" fails here; text that is not a whole number throws from
        // Integer.valueOf before any toast.
        if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) < minSel)
        {
            ToastUtils.show("最小播出天数为" + minSel + "天,请重新输入！");
            return true;
        }
        if (!TextUtils.isEmpty(playDays) && Integer.valueOf(playDays) > maxSel)
        {
            ToastUtils.show("最大播出天数为" + maxSel + "天,请重新输入！");
            return true;
        }
        return false;
    }

    /**
     * Date-mode counterpart. It returns true after a toast when no date is chosen, then when a
     * medium other than "2" lacks a duration; false lets the caller continue.
     */
    private boolean checkCaseBefore()
    {
        if (TextUtils.isEmpty(brodDate))
        {
            ToastUtils.show("请选择播出日期");
            return true;
        }
        if (!"2".equals(mediumId) && TextUtils.isEmpty(brodDura))
        {

            ToastUtils.show("请选择广告时长");
            return true;
        }
        return false;
    }

    /**
     * 提示弹框
     *
     * @param msgTips 提示文字资源
     */
    private void showWarningDialog(@StringRes int msgTips)
    {
        // Ignores rapid repeated calls so that a double tap opens only one dialog. Only the right
        // button closes it.
        if (ClickUtils.isFastDoubleClick())
        {
            return;
        }
        submitServiceDialog = new SubmitServiceDialog(this, 1, msgTips);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter()
        {
            @Override
            public void leftButton()
            {

            }

            @Override
            public void rightButton()
            {
                submitServiceDialog.dismissDialog();

            }
        });
    }

    /**
     * Expects the result data to be a String. "true" finishes this page, opens the cart and posts
     * REFRESH_PRODUCT_DETAIL; any other value toasts the server message. A null result or null
     * data does nothing.
     */
    public void addShoppingCartSuccess(BaseResultBean result)
    {
        if (result != null && result.getData() != null)
        {
            if ("true".equals((String) result.getData()))
            {
                ToastUtils.show("加入购物车成功");
                finish();
                startActivity(new Intent(AddShoppingCartActivity.this, ShoppingActivity.class));
                EventBus.getDefault().post(new EventBean(Constants.REFRESH_PRODUCT_DETAIL));
            } else
            {
                ToastUtils.show(result.getMsg());
            }
        }


    }

    public void addShoppingCartFailure(int code, String msg)
    {
        // This server code gets the product_is_added warning dialog; every other failure is
        // toasted.
        if (code == 18013)
        {
            showWarningDialog(R.string.product_is_added);
        } else
        {
            ToastUtils.show(msg);
        }
    }

    public void changeSuccess(Object data, String msg)
    {
        // Success needs data to be the String "true". The caller then receives RESULT_OK, and the
        // server message is preferred over the default text.
        if ("true".equals((String) data))
        {
            if (!TextUtils.isEmpty(msg))
            {
                ToastUtils.show(msg);
            } else
            {
                ToastUtils.show("修改成功");
            }
            setResult(RESULT_OK);
            finishActivity();
        } else
        {
            ToastUtils.show(msg);
        }
    }

    public void detailSuccess(BaseResultBean result)
    {
        if (result != null)
        {
            // Completes the change-offer load started in initData. The fetched bean replaces the
            // one from the intent before the display is built.
            productDetailBean = (ProductDetailBean) result.getData();
            initProdData(productDetailBean);
        }

    }

    public void detailFailure(String msg)
    {
        ToastUtils.show(msg);
    }

    public void getProdCaseSuccess(Object data)
    {
        // Case info arrives after initProdData has asked for it. A null response only shows "--"
        // as the date range.
        productCaseInfoBean = (ProductCaseInfoBean) data;
        if (productCaseInfoBean != null)
        {
            // mediumId and the fields copied below become activity state that the validation,
            // calendar and price code read later.
            mediumId = productCaseInfoBean.mediumId;

            consecutiveNum = productCaseInfoBean.consecutiveNum;
            // Only mediumId "2" hides the duration row; "1" and any other value show it.
            if ("1".equals(mediumId))
            {
                //时长媒体
                rel_ad_duration.setVisibility(View.VISIBLE);

            } else if ("2".equals(mediumId))
            {
                //Pos媒体
                rel_ad_duration.setVisibility(View.GONE);
            } else
            {
                rel_ad_duration.setVisibility(View.VISIBLE);
            }

            minSel = productCaseInfoBean.minFrequency;
            maxSel = productCaseInfoBean.maxFrequency;
            // Replaces the duration picker's source list, which the picker reads again each time
            // it opens.
            durationList = productCaseInfoBean.durationList;
            prodPublishedPrice = productCaseInfoBean.prodPublishedPrice;

            // For mediumId "2" the calendar dates come straight from the case info, because no
            // duration is chosen.
            if ("2".equals(mediumId))
            {
                tvPlayDate.setText("请选择");
                broadcastDates = productCaseInfoBean.broadcastDates;
            }
            cycleDeductionRules = productCaseInfoBean.cycleDeductionRules;
            initialLead = productCaseInfoBean.initialLead;
            minimumSaleRange = productCaseInfoBean.minimumSaleRange;
            broadcastRuleType = productCaseInfoBean.broadcastRuleType;
            nowDate = productCaseInfoBean.nowDate;

            methodSchedule = productCaseInfoBean.methodSchedule;
            if ("0".equals(methodSchedule) || TextUtils.isEmpty(methodSchedule))
            {
                tv_play_date_title.setText("播出日期");
                linear_play_date.setVisibility(View.VISIBLE);
                linear_play_days.setVisibility(View.GONE);//天数

                // The click handler is set again each time case info arrives, replacing any
                // earlier one.
                relSelectDate.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Media other than "2" need a duration first, which shows up as the
                        // duration text still being the placeholder.
                        if (!"2".equals(mediumId) && TextUtils.equals("请选择", tv_ad_duration.getText().toString()))
                        {
                            ToastUtils.show("请先选择时长");
                            return;
                        }


                        String textSelectDate = tvPlayDate.getText().toString().trim();
                        // The dialog is built once, with the state at first open; later duration
                        // changes reach it through clearSelected and upDateBroadcastDates. A
                        // placeholder date text switches it back to selecting.
                        if (lCalendarSelectDialog == null)
                        {
                            lCalendarSelectDialog = new LCalendarSelectDialog(AddShoppingCartActivity.this, broadcastDates, minSel, maxSel, cycleDeductionRules, initialLead, minimumSaleRange, broadcastRuleType, consecutiveNum, isChangeOfferFrom, brodDate, false, isAvailalbe, isOrderFrom, prodOfferResponses, isOffers, orderProdData, nowDate);
                            if ("请选择".equals(textSelectDate))
                            {
                                lCalendarSelectDialog.changeSelectStatus(true);
                            }

                        } else
                        {
                            if ("请选择".equals(textSelectDate))
                            {
                                lCalendarSelectDialog.changeSelectStatus(true);

                            }
                        }


                        // A fresh arguments bundle is set each time before the dialog is shown.
                        Bundle b = new Bundle();
                        b.putSerializable("controller_list", null);
                        lCalendarSelectDialog.setArguments(b);
                        lCalendarSelectDialog.setOnConfirmClickListener(new LCalendarSelectDialog.OnConfirmClickListener()
                        {
                            @Override
                            public void onConfirmClick(String s, int selectedDays, String selectDate)
                            {
                                // The callback parameter shadows the field, so the field is
                                // written through the outer instance.
                                AddShoppingCartActivity.this.selectedDays = selectedDays;
                                brodDate = s;
                                // For mediumId "2" the unit price is publishedPriceForPos, or zero
                                // when it is empty; other media keep durPrice from the duration
                                // pick. publishedPriceForPos "200" with 3 chosen dates gives 600
                                // before any discount.
                                if ("2".equals(mediumId))
                                {
                                    if (productDetailBean != null)
                                    {
                                        if (!TextUtils.isEmpty(productCaseInfoBean.publishedPriceForPos))
                                        {
                                            durPrice = new BigDecimal(productCaseInfoBean.publishedPriceForPos);
                                        } else
                                        {
                                            durPrice = BigDecimal.valueOf(0);
                                        }
                                    } else
                                    {
                                        durPrice = BigDecimal.valueOf(0);
                                    }
                                    finalPrice(durPrice, AddShoppingCartActivity.this.selectedDays);
                                } else
                                {
                                    finalPrice(durPrice, AddShoppingCartActivity.this.selectedDays);
                                }

                                tvPlayDate.setText(selectDate);
                                tvPlayDate.setTextColor(getResources().getColor(R.color.color_010203));

                            }
                        });
                        lCalendarSelectDialog.show(getSupportFragmentManager(), lCalendarSelectDialog.getTag());
                    }
                });

                // Prefill from the offer being edited, in date mode.
                if (isChangeOfferFrom)
                {
                    if ("2".equals(mediumId))
                    {
                        // mediumId "2" has no duration, so the prefilled duration is dropped.
                        brodDura = "";
                        tv_ad_duration.setText("");
                        if (productDetailBean != null && "2".equals(productDetailBean.tabType) && !TextUtils.isEmpty(brodDate) && !"null".equals(brodDate) && !"NULL".equals(brodDate))
                        {
                            // getJsonData parses the saved dates, and initEnableDate formats them
                            // and sets selectedDays to their count, which finalPrice below
                            // multiplies by the unit price.
                            enableDate = getJsonData(brodDate);
                            tvPlayDate.setText(StringUtils.checkEmpty(initEnableDate(enableDate)));
                        }
                        if (!TextUtils.isEmpty(productCaseInfoBean.publishedPriceForPos))
                        {
                            durPrice = new BigDecimal(productCaseInfoBean.publishedPriceForPos);
                        } else
                        {
                            durPrice = BigDecimal.valueOf(0);
                        }
                        finalPrice(durPrice, selectedDays);

                    } else
                    {
                        if (!TextUtils.isEmpty(brodDura))
                        {
                            tv_ad_duration.setText(brodDura + "s");
                        }
                        if (!TextUtils.isEmpty(brodDate) && !"null".equals(brodDate) && !"NULL".equals(brodDate))
                        {
                            enableDate = getJsonData(brodDate);
                            tvPlayDate.setText(StringUtils.checkEmpty(initEnableDate(enableDate)));
                        }
                        // selectOfPrice finds the unit price for the prefilled duration, and the
                        // dates stored for that duration become the calendar's data.
                        selectOfPrice(brodDura);
                        finalPrice(durPrice, selectedDays);
                        if (productCaseInfoBean.mapList != null && productCaseInfoBean.mapList.size() > 0)
                        {
                            for (int i = 0; i < productCaseInfoBean.mapList.size(); i++)
                            {
                                if (brodDura.equals(productCaseInfoBean.mapList.get(i).duration))
                                {
                                    broadcastDates = productCaseInfoBean.mapList.get(i).broadcastDates;
                                    break;
                                }
                            }
                        }
                    }
                    // Date mode clears the day count so that it is not sent.
                    playDays = "";
                    editTextPlayDays.setText("");
                }
            } else if ("1".equals(methodSchedule))
            {
                tv_play_date_title.setText("播出天数");
                linear_play_date.setVisibility(View.GONE);
                linear_play_days.setVisibility(View.VISIBLE);//天数
                // In order mode the days field cannot take focus or input.
                if (isOrderFrom)
                {
                    //订单模块中不可编辑
                    editTextPlayDays.setFocusable(false);
                    editTextPlayDays.setEnabled(false);
                }

                editTextPlayDays.setHint("请输入天数(最少" + minSel + "天，最多" + maxSel + "天)");
                // The price is recomputed after every edit of the days field.
                editTextPlayDays.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {

                        if (!TextUtils.isEmpty(editTextPlayDays.getText().toString().trim()))
                        {
                            tvEditDay.setTextColor(getResources().getColor(R.color.color_010203));
                            // Integer.valueOf throws for text that is not a whole number. An empty
                            // field resets the count to 0, so the price shows ¥0.00.
                            selectedDays = Integer.valueOf(editTextPlayDays.getText().toString().trim());
                            // For mediumId "2" the unit price is taken again from the case info on
                            // each edit, while other media keep durPrice. publishedPriceForPos
                            // "50" and typed "10" give a total of 500.
                            if ("2".equals(mediumId))
                            {
                                if (productCaseInfoBean != null)
                                {
                                    if (!TextUtils.isEmpty(productCaseInfoBean.publishedPriceForPos))
                                    {
                                        durPrice = new BigDecimal(productCaseInfoBean.publishedPriceForPos);
                                    } else
                                    {
                                        durPrice = BigDecimal.valueOf(0);
                                    }
                                } else
                                {
                                    durPrice = BigDecimal.valueOf(0);
                                }
                            }

                        } else
                        {
                            tvEditDay.setTextColor(getResources().getColor(R.color.color_888888));
                            selectedDays = 0;
                        }
                        finalPrice(durPrice, selectedDays);
                    }
                });

                if (isChangeOfferFrom)
                {
                    if ("2".equals(mediumId))
                    {
                        brodDura = "";
                        tv_ad_duration.setText("");
                        if (!TextUtils.isEmpty(playDays))
                        {
                            // setText fires the watcher registered above, which already computes
                            // the price; the explicit finalPrice call below repeats that with the
                            // parsed playDays. Integer.parseInt throws on text that is not a whole
                            // number.
                            editTextPlayDays.setText(playDays);

                        }
                        if (!TextUtils.isEmpty(productCaseInfoBean.publishedPriceForPos))
                        {
                            durPrice = new BigDecimal(productCaseInfoBean.publishedPriceForPos);
                        } else
                        {
                            durPrice = BigDecimal.valueOf(0);
                        }

                        if (!TextUtils.isEmpty(playDays))
                        {
                            finalPrice(durPrice, Integer.parseInt(playDays));
                        } else
                        {
                            finalPrice(durPrice, 0);
                        }

                    } else
                    {
                        if (!TextUtils.isEmpty(brodDura))
                        {
                            tv_ad_duration.setText(brodDura + "s");
                        }
                        if (!TextUtils.isEmpty(playDays))
                        {
                            editTextPlayDays.setText(playDays);

                        }

                        // For a duration-priced offer the unit price is looked up from the
                        // prefilled duration before the total is worked out.
                        selectOfPrice(brodDura);

                        if (!TextUtils.isEmpty(playDays))
                        {
                            finalPrice(durPrice, Integer.parseInt(playDays));
                        } else
                        {
                            finalPrice(durPrice, 0);
                        }

                    }
                    // Days mode clears brodDate so that only the count is sent.
                    brodDate = "";
                    tvPlayDate.setText("");
                }

            } else
            {
                // Other methodSchedule values show the date row but register no date handler here.
                tv_play_date_title.setText("播出日期");
                linear_play_date.setVisibility(View.VISIBLE);
                linear_play_days.setVisibility(View.GONE);
            }

            //可服务开始时间
            long startlong2 = TimeUtils.getStringToDate(productCaseInfoBean.servingStartDate, "yyyy-MM-dd");
            // The serving period is parsed as "yyyy-MM-dd" and reformatted as a Chinese
            // year-month-day date for the range label.
            long endlong2 = TimeUtils.getStringToDate(productCaseInfoBean.servingEndDate, "yyyy-MM-dd");
            String startTime2 = CalendarDateUtil.formatData(startlong2, "yyyy年MM月dd日");
            String endTime2 = CalendarDateUtil.formatData(endlong2, "yyyy年MM月dd日");

            // In order mode for tabType "2" products, the label shows the earliest to the latest
            // prefilled date instead of the serving period. productDetailBean must be non-null
            // here.
            if (isOrderFrom && "2".equals(productDetailBean.tabType))
            {
                if (enableDate != null && enableDate.yearList != null && enableDate.yearList.size() > 0)
                {
                    List<Long> times = new ArrayList<>();
                    for (int i = 0; i < enableDate.yearList.size(); i++)
                    {
                        String year = enableDate.yearList.get(i).year;
                        for (int j = 0; j < enableDate.yearList.get(i).monthList.size(); j++)
                        {
                            String month = enableDate.yearList.get(i).monthList.get(j).month;
                            for (int k = 0; k < enableDate.yearList.get(i).monthList.get(j).dayList.size(); k++)
                            {
                                String day = enableDate.yearList.get(i).monthList.get(j).dayList.get(k).day;
                                // Dates that fail to parse are left out of the range.
                                try
                                {
                                    times.add(CalendarUtils.stringToLong(year + "-" + month + "-" + day, "yyyy-MM-dd"));
                                } catch (ParseException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Both ends stay 0 when no date was parsed, and getloToDate formats 0 for
                    // both.
                    long minTime = 0L;
                    long maxTime = 0L;
                    if (times.size() > 0)
                    {
                        minTime = min(times);
                        maxTime = max(times);
                    }
                    // Prefilled days spread over months 3 and 11 produce a label running from the
                    // first March day to the last November day.
                    tv_add_shoppingcart_available_date.setText(CalendarUtils.getloToDate(minTime) + " - " + CalendarUtils.getloToDate(maxTime));

                } else
                {
                    tv_add_shoppingcart_available_date.setText(startTime2 + "-" + endTime2);
                }
            } else
            {
                tv_add_shoppingcart_available_date.setText(startTime2 + "-" + endTime2);
            }

        } else
        {
            tv_add_shoppingcart_available_date.setText("--");
        }

    }

    /**
     * Returns the largest element by compareTo, keeping the earlier one on a tie. next() throws
     * NoSuchElementException on an empty collection, so the caller checks the size first.
     */
    public static <T extends Object & Comparable<? super T>> T max(Collection<? extends T> coll)
    {
        Iterator<? extends T> i = coll.iterator();
        T candidate = i.next();

        while (i.hasNext())
        {
            T next = i.next();
            if (next.compareTo(candidate) > 0)
                candidate = next;
        }
        return candidate;
    }

    /**
     * Returns the smallest element by compareTo, with the same non-empty precondition as max.
     */
    public static <T extends Object & Comparable<? super T>> T min(Collection<? extends T> coll)
    {
        Iterator<? extends T> i = coll.iterator();
        T candidate = i.next();
        while (i.hasNext())
        {
            T next = i.next();
            if (next.compareTo(candidate) < 0)
                candidate = next;
        }
        return candidate;
    }

    public void submitOrderSuccess(BaseResultBean result)
    {
        // SUBMIT_ORDER is posted before the success dialog appears, so subscribers can refresh
        // while the dialog is showing.
        EventBus.getDefault().post(new EventBean(Constants.SUBMIT_ORDER));
        showOrderSuccessDialog(result);
    }

    /**
     * InputFilter that accepts an edit only when the existing text followed by the new characters
     * parses as an int inside the bounds.
     */
    public class InputFilterMinMax implements InputFilter
    {

        private int min;
        private int max;
        /**
         * Constructor.
         *
         * @param min The minimum allowed value.
         * @param max The maximum allowed value.
         */
        public InputFilterMinMax(int min, int max)
        {
            this.min = min;
            this.max = max;
        }

        /**
         * Constructor.
         *
         * @param min The minimum allowed value.
         * @param max The maximum allowed value.
         */
        public InputFilterMinMax(String min, String max)
        {
            // Integer.parseInt throws NumberFormatException for bound strings that are not whole
            // numbers.
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            try
            {
                // dest plus source appends the new text at the end, ignoring dstart and dend. With
                // bounds 1 and 30 and existing text "3", typing "5" gives 35 and is rejected,
                // while typing "0" gives 30 and is kept. Text that fails to parse, such as a lone
                // "-", is rejected.
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException ignored)
            {
            }
            // Returning "" drops the typed characters; returning null keeps them.
            return "";
        }

        /**
         * Checks if the input lies between the two bounds, in either order.
         *
         * @return Boolean: True if the value is in range, false if not
         */
        private boolean isInRange(int a, int b, int input)
        {

            // The bounds may be given in either order, and both ends are inclusive.
            return b > a ? input >= a && input <= b : input >= b && input <= a;
        }
    }


    private void initPopupWindow(View view)
    {
        // A new popup is built on every call and shown below the fee tip label, shifted right by
        // 119dp converted to pixels.
        popop = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popop.setContentView(view);

        popop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popop.setOutsideTouchable(true);
        popop.setFocusable(true);
        popop.setTouchable(true);
        popop.setAnimationStyle(0);
        popop.setClippingEnabled(true);
        popop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Clearing the reference lets the close icon handler in showInfoPop see that
                // nothing is showing.
                popop = null;
            }
        });
        popop.showAsDropDown(tv_agent_fee_tips, DensityUtils.dip2px(119), 0);

        popop.setTouchInterceptor(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true for ACTION_OUTSIDE consumes outside touches in the interceptor
                // before the popup's default touch handling receives them.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    //弹窗占位显示
    private void changePopState(PopupWindow popWindow, View view)
    {
        // Toggles a popup: it dismisses the popup when it is showing, otherwise shows it through
        // PopupWindow7Utils relative to view with an offset of -200.
        if (popWindow != null && popWindow.isShowing())
        {
            popWindow.dismiss();
        } else
        {
            PopupWindow7Utils.showAtLocation(popWindow, view, -200);
        }
    }

    /**
     * 显示阶梯价格的信息
     *
     * @param productPrice 单价
     * @param selectedDays 天数
     */
    private void finalPrice(BigDecimal productPrice, int selectedDays)
    {

        // A null unit price or zero days shows ¥0.00 and clears the stored total. The label is
        // dark instead of red when a discount applies.
        if (productPrice == null || selectedDays == 0)
        {
            this.productPrice = null;
            iv_discount_icon.setVisibility(View.GONE);
            iv_behalf_icon.setVisibility(View.GONE);
            String strKay = "<font color= #FC0001><strong>" + "¥0.00" + "</strong>" + "元" + "</font>";
            if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS && disCountPercent != 1)
            {
                strKay = "<font color= #010203><strong>" + "¥0.00" + "</strong>" + "元" + "</font>";
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT && agencyRatePercent != 1)
            {
                strKay = "<font color= #010203><strong>" + "¥0.00" + "</strong>" + "元" + "</font>";
            }
            tv_addshoppingcart_price.setText(Html.fromHtml(strKay));
            tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥0.00" + "</strong>" + "元" + "</font>"));

        } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS)
        {
            // For advertisers, productPrice keeps the full total and discountPrice the discounted
            // one. Unit 100 for 7 days with a direct rate of 0.2 (multiplier 0.8) shows 700 struck
            // out and 560 in red, and 700 is what submission sends.
            this.productPrice = productPrice.multiply(BigDecimal.valueOf(selectedDays));
            this.discountPrice = this.productPrice.multiply(BigDecimal.valueOf(disCountPercent));
            // Without a discount only the red line is updated; the struck-out view keeps what was
            // set before.
            if (disCountPercent == 1)
            {
                String strKay = "<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney(this.productPrice) + "</strong>" + "元" + "</font>";
                tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay));
            } else
            {
                // The icon is shown here, but the visibility of linear_product_price is set only
                // in initProdData when the multiplier differs from 1.
                iv_discount_icon.setVisibility(View.VISIBLE);
                String strKay = "<font color= #010203><del><strong>" + "¥" + StringUtils.formatMoney(this.productPrice) + "</strong>" + "元" + "</del></font>";
                tv_addshoppingcart_price.setText(Html.fromHtml(strKay));
                String strKay2 = "<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney(this.discountPrice) + "</strong>" + "元" + "</font>";
                tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay2));

            }
        } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT)
        {
            // AGENT users use agencyRatePercent instead. Unit 100 for 5 days with agency rate 0.15
            // gives a total of 500 and a shown price of 425.
            this.productPrice = productPrice.multiply(BigDecimal.valueOf(selectedDays));
            this.discountPrice = this.productPrice.multiply(BigDecimal.valueOf(agencyRatePercent));

            if (agencyRatePercent == 1)
            {
                String strKay = "<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney(this.productPrice) + "</strong>" + "元" + "</font>";
                tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay));
            } else
            {
                iv_behalf_icon.setVisibility(View.VISIBLE);
                String strKay = "<font color= #010203><del><strong>" + "¥" + StringUtils.formatMoney(this.productPrice) + "</strong>" + "元" + "</del></font>";
                tv_addshoppingcart_price.setText(Html.fromHtml(strKay));
                String strKay2 = "<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney(this.discountPrice) + "</strong>" + "元" + "</font>";
                tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay2));
            }
        } else
        {
            // Other users get no multiplier. The zero test compares BigDecimal string forms, so
            // totals printing as "0", "0.0" or "0.00" all show as 0.00; unit "0.00" times 3 keeps
            // scale 2 and prints "0.00".
            this.productPrice = productPrice.multiply(BigDecimal.valueOf(selectedDays));
            if (!"0".equals(String.valueOf(this.productPrice)) && !"0.0".equals(String.valueOf(this.productPrice)) && !"0.00".equals(String.valueOf(this.productPrice)))
            {
                String strKay = "<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney(this.productPrice) + "</strong>" + "元" + "</font>";
                tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay));
            } else
            {
                tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));

            }

        }
    }

    /**
     * Sets up the product section from a detail bean. tabType "2" products request case info and
     * wait for getProdCaseSuccess, while other products may show a read-only schedule prefilled
     * from an order or offer line. It then loads image and title, shows the starting price for the
     * user type and writes the serving period; a null bean skips all display steps.
     */
    private void initProdData(ProductDetailBean productData)
    {
        if (productData != null && "2".equals(productData.tabType))
        {
            relSelectDate.setVisibility(View.VISIBLE);
            // The request is asynchronous; durations, schedule mode and price inputs are set up
            // only when getProdCaseSuccess receives the reply.
            productPresenter.getProdutCaseInfo(productId);
            if (isOrderFrom)
            {
                isAvailalbe = false;
            } else
            {
                isAvailalbe = true;
            }


        } else
        {
            if (isOrderFrom)
            {
                // An order line prefills the first entry's duration and dates, read-only. The
                // calendar opens only when that line's methodSchedule is not "1".
                if (orderProdData != null && orderProdData.size() > 0)
                {
                    isAvailalbe = false;
                    rel_ad_duration.setVisibility(View.GONE);
                    relSelectDate.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(orderProdData.get(0).duration))
                    {
                        tv_ad_duration.setText(orderProdData.get(0).duration + "s");
                    }
                    // Empty text and the literal "null" or "NULL" are skipped, because
                    // getAsJsonObject in getJsonData throws for a JSON null.
                    if (!TextUtils.isEmpty(orderProdData.get(0).broadcastDateList) && !"null".equals(orderProdData.get(0).broadcastDateList) && !"NULL".equals(orderProdData.get(0).broadcastDateList))
                    {
                        enableDate = getJsonData(orderProdData.get(0).broadcastDateList);
                        tvPlayDate.setText(StringUtils.checkEmpty(initEnableDate(enableDate)));
                    }
                    relSelectDate.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {

                            if (orderProdData != null && orderProdData.size() > 0)
                            {
                                if (!"1".equals(orderProdData.get(0).methodSchedule))
                                {
                                    showCalendarDialog(orderProdData.get(0).mediumId);
                                }

                            }


                        }
                    });


                } else
                {
                    // Nothing prefilled in order mode means both schedule rows are hidden.
                    isAvailalbe = false;
                    rel_ad_duration.setVisibility(View.GONE);
                    relSelectDate.setVisibility(View.GONE);
                }
            } else
            {
                // An offer line from prodOfferResponses is prefilled the same way and is also
                // read-only.
                if (prodOfferResponses != null && prodOfferResponses.size() > 0)
                {
                    isAvailalbe = false;
                    rel_ad_duration.setVisibility(View.GONE);
                    relSelectDate.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(prodOfferResponses.get(0).duration))
                    {
                        tv_ad_duration.setText(prodOfferResponses.get(0).duration + "s");
                    }
                    if (!TextUtils.isEmpty(prodOfferResponses.get(0).broadcastDates) && !"null".equals(prodOfferResponses.get(0).broadcastDates) && !"NULL".equals(prodOfferResponses.get(0).broadcastDates))
                    {
                        enableDate = getJsonData(prodOfferResponses.get(0).broadcastDates);
                        tvPlayDate.setText(StringUtils.checkEmpty(initEnableDate(enableDate)));
                    }
                    relSelectDate.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Element 0 is read when the click happens, and its mediumId decides
                            // whether a duration is required first.
                            showCalendarDialog(prodOfferResponses.get(0).mediumId);
                        }
                    });


                } else
                {
                    // A plain product has no schedule, so both rows are hidden and editing stays
                    // allowed.
                    isAvailalbe = true;
                    rel_ad_duration.setVisibility(View.GONE);
                    relSelectDate.setVisibility(View.GONE);
                }
            }


        }

        if (productData != null)
        {
            // Uses appPicture when present; otherwise the cover image address is built from a
            // fixed base plus coverImage.
            if (!TextUtils.isEmpty(productData.appPicture))
            {
                GlideLoadUtil.displayDetailImage(productData.appPicture, iv_add_shoppingcart_logo);

            } else
            {
//子媒体封面
                String mFilePath = "http://203.0.113.10:7301/";
                String image = mFilePath + productData.coverImage;
                GlideLoadUtil.displayDetailImage(image, iv_add_shoppingcart_logo);
            }
            // Falls back to prodName when appName is empty.
            if (!TextUtils.isEmpty(productData.appName))
            {
                tv_add_shoppingcart_title.setText(StringUtils.checkEmpty(productData.appName));

            } else
            {
                tv_add_shoppingcart_title.setText(StringUtils.checkEmpty(productData.prodName));

            }
            // This local userType, read from LoginManager, shadows the field of the same name.
            int userType = LoginManager.getInstance().getCurrentUser().getUserType();
            if (userType == Constants.ADVERTISERS)
            {
                // tabType "2" starts at ¥0.00 because the price depends on the schedule and
                // finalPrice fills it in later. With a discount, the original-price line is shown
                // as well.
                if ("2".equals(productData.tabType))
                {
                    if (disCountPercent == 1)
                    {
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                    } else
                    {
                        linear_product_price.setVisibility(View.VISIBLE);
                        tv_addshoppingcart_price.setText(Html.fromHtml("<font color= #333333><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                    }
                } else
                {
                    // Other products show the listed actualPrice straight away, discounted when
                    // the multiplier is not 1.
                    if (disCountPercent == 1)
                    {
                        String strKay4 = "<font color= #FC0001><strong>" + "¥" + StringUtils.checkEmpty(productData.actualPrice) + "</strong>" + "元" + "</font>";
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay4));

                    } else
                    {
                        linear_product_price.setVisibility(View.VISIBLE);
                        iv_discount_icon.setVisibility(View.VISIBLE);
                        String strKay5 = "<font color= #333333><strong>" + "<del>" + "¥" + StringUtils.checkEmpty(productData.actualPrice) + "</strong>" + "元" + "</del></font>";
                        tv_addshoppingcart_price.setText(Html.fromHtml(strKay5));
                        // actualPrice "1000" with multiplier 0.9 shows 900, formatted by
                        // formatMoney2. new BigDecimal throws for an empty or non-numeric
                        // actualPrice.
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney2(new BigDecimal(productData.actualPrice).multiply(BigDecimal.valueOf(disCountPercent))) + "</strong>" + "元" + "</font>"));

                    }

                }
            } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT)
            {
                // AGENT users follow the same pattern with agencyRatePercent and the agency icon.
                if ("2".equals(productData.tabType))
                {
                    if (agencyRatePercent == 1)
                    {
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                    } else
                    {
                        linear_product_price.setVisibility(View.VISIBLE);
                        tv_addshoppingcart_price.setText(Html.fromHtml("<font color= #333333><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                    }
                } else
                {
                    if (agencyRatePercent == 1)
                    {
                        String strKay6 = "<font color= #FC0001><strong>" + "¥" + StringUtils.checkEmpty(productData.actualPrice) + "</strong>" + "元" + "</font>";
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml(strKay6));

                    } else
                    {
                        linear_product_price.setVisibility(View.VISIBLE);
                        iv_behalf_icon.setVisibility(View.VISIBLE);
                        String strKay7 = "<font color= #333333><strong>" + "<del>" + "¥" + StringUtils.checkEmpty(productData.actualPrice) + "</strong>" + "元" + "</del></font>";
                        tv_addshoppingcart_price.setText(Html.fromHtml(strKay7));
                        tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + StringUtils.formatMoney2(new BigDecimal(productData.actualPrice).multiply(BigDecimal.valueOf(agencyRatePercent))) + "</strong>" + "元" + "</font>"));

                    }
                }

            } else
            {
                // Any other user type sees the plain price with no discount line.
                if ("2".equals(productData.tabType))
                {
                    tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + "0.00" + "</strong>" + "元" + "</font>"));
                } else
                {
                    tv_addshoppingcart_discount_price.setText(Html.fromHtml("<font color= #FC0001><strong>" + "¥" + StringUtils.checkEmpty(productData.actualPrice) + "</strong>" + "元" + "</font>"));
                }

            }

            //可服务开始时间
            if (!TextUtils.isEmpty(productData.servingStartDate))
            {
                // Empty dates keep the previous startlong and endlong, which start at 0. For
                // tabType "2", getProdCaseSuccess later replaces this label with the case info's
                // serving period.
                startlong = TimeUtils.getStringToDate(productData.servingStartDate, "yyyy-MM-dd");
            }

            if (!TextUtils.isEmpty(productData.servingEndDate))
            {
                endlong = TimeUtils.getStringToDate(productData.servingEndDate, "yyyy-MM-dd");
            }
            String startTime = CalendarDateUtil.formatData(startlong, "yyyy年MM月dd日");
            String endTime = CalendarDateUtil.formatData(endlong, "yyyy年MM月dd日");
            tv_add_shoppingcart_available_date.setText(startTime + "-" + endTime);


        }

    }

    /**
     * Opens the shared calendar dialog for a prefilled order or offer line. The mediumId parameter
     * only gates the duration check, while the confirm callback reads the mediumId field.
     */
    private void showCalendarDialog(String mediumId)
    {
        if (!"2".equals(mediumId) && TextUtils.equals("请选择", tv_ad_duration.getText().toString()))
        {
            ToastUtils.show("请先选择时长");
            return;
        }
        String textSelectDate = tvPlayDate.getText().toString().trim();
        if (lCalendarSelectDialog == null)
        {
            lCalendarSelectDialog = new LCalendarSelectDialog(AddShoppingCartActivity.this, broadcastDates, minSel, maxSel, cycleDeductionRules, initialLead, minimumSaleRange, broadcastRuleType, consecutiveNum, isChangeOfferFrom, brodDate, false, isAvailalbe, isOrderFrom, prodOfferResponses, isOffers, orderProdData, nowDate);

            if ("请选择".equals(textSelectDate))
            {
                lCalendarSelectDialog.changeSelectStatus(true);
            }
        } else
        {
            if ("请选择".equals(textSelectDate))
            {
                lCalendarSelectDialog.changeSelectStatus(true);

            }
        }
        Bundle b = new Bundle();
        b.putSerializable("controller_list", null);
        lCalendarSelectDialog.setArguments(b);
        lCalendarSelectDialog.setOnConfirmClickListener(new LCalendarSelectDialog.OnConfirmClickListener()
        {
            @Override
            public void onConfirmClick(String s, int selectedDays, String selectDate)
            {
                AddShoppingCartActivity.this.selectedDays = selectedDays;
                brodDate = s;
                // The field is assigned only in getProdCaseSuccess; for products that never loaded
                // case info it is null, so this path takes the else branch and reuses durPrice.
                if ("2".equals(AddShoppingCartActivity.this.mediumId))
                {
                    if (productDetailBean != null)
                    {
                        if (!TextUtils.isEmpty(productCaseInfoBean.publishedPriceForPos))
                        {
                            durPrice = new BigDecimal(productCaseInfoBean.publishedPriceForPos);
                        } else
                        {
                            durPrice = BigDecimal.valueOf(0);
                        }
                    } else
                    {
                        durPrice = BigDecimal.valueOf(0);
                    }
                    finalPrice(durPrice, AddShoppingCartActivity.this.selectedDays);
                } else
                {
                    finalPrice(durPrice, AddShoppingCartActivity.this.selectedDays);
                }

                tvPlayDate.setText(selectDate);
                tvPlayDate.setTextColor(getResources().getColor(R.color.color_010203));

            }
        });
        lCalendarSelectDialog.show(getSupportFragmentManager(), lCalendarSelectDialog.getTag());
    }


    //客户选择弹框
    private void initGuestPopupWindow(List<CustAgentListBean> custAgentList)
    {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_pop_item_list, null);
        // A new popup is made each time it opens, anchored under the client row. The view passed
        // to the constructor is replaced at once by the inflated list.
        guestPopWindow = new PopupWindow(findViewById(R.id.rel_main_layout), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guestPopWindow.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_guest);
        View view_empty = contentView.findViewById(R.id.view_empty_bottom);
        // Tapping the empty area below the list closes the popup.
        view_empty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                guestPopWindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(AddShoppingCartActivity.this));
        GuestRecyclerAdapter guestRecyclerAdapter = new GuestRecyclerAdapter(AddShoppingCartActivity.this, custAgentList);
        recyclerView.setAdapter(guestRecyclerAdapter);
        guestRecyclerAdapter.setOnItemClickListener(new GuestRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void OnItemClick(int position, String custAgentListName, String custAgentId)
            {
                // The chosen client's id and name are stored for applyOrderInfo, and the name is
                // shown in the row.
                tv_belong_guest.setText(StringUtils.checkEmpty(custAgentListName));
                tv_belong_guest.setTextColor(AddShoppingCartActivity.this.getResources().getColor(R.color.color_010203));
                custLinkId = custAgentId;
                custLinkName = custAgentListName;
                guestPopWindow.dismiss();


            }
        });


        guestPopWindow.setFocusable(true);
        guestPopWindow.showAsDropDown(relBelongGuest);
        guestPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                guestPopWindow.dismiss();
            }
        });

        //点击外边区域消失
        guestPopWindow.setOutsideTouchable(true);

    }

    /**
     * Handles the agent lookup result. From the search icon it shows the result in a dialog,
     * setting agentId, agentNum and agentName when found. From confirm it checks the id, then
     * performs the deferred cart add or order submit with the state captured at confirm time; a
     * null result there ends silently.
     */
    public void getAgentNumSuccess(Object data)
    {
        if (isSearchClick)
        {
            agentPersonBean = (AgentPersonBean) data;
            if (agentPersonBean != null)
            {
                agentId = agentPersonBean.getCustId();
                agentNum = agentPersonBean.getCustNo();
                agentName = agentPersonBean.getCustName();
                agentPersonDialog = new AgentPersonDialog(AddShoppingCartActivity.this, agentNum, agentName, editAgentNum);
            } else
            {
                agentPersonDialog = new AgentPersonDialog(AddShoppingCartActivity.this, "", "", editAgentNum);

            }

            agentPersonDialog.show(getSupportFragmentManager(), agentPersonDialog.getTag());
            agentPersonDialog.setOnClickListener(new AgentPersonDialog.OnClickListener()
            {
                @Override
                public void cancelClick()
                {
                    agentPersonDialog.dismissDialog();
                }

                @Override
                public void confirmClick(String degree, String des)
                {

                    agentPersonDialog.dismissDialog();
                }
            });
        } else
        {
            agentPersonBean = (AgentPersonBean) data;

            if (agentPersonBean != null)
            {
                agentId = agentPersonBean.getCustId();
                agentNum = agentPersonBean.getCustNo();
                agentName = agentPersonBean.getCustName();
                agentPersonDialog = new AgentPersonDialog(AddShoppingCartActivity.this, agentNum, agentName, editAgentNum);

                // A found bean with an empty custId means the number did not match, so the
                // submission stops with a toast.
                if (TextUtils.isEmpty(agentId))
                {
                    ToastUtils.show("请您输入正确的代理人编号！");
                    return;
                }
                if ("1".equals(mType))
                {
                    productPresenter.addShoppingCart(agentId, agentName, "" + selectedDays, methodSchedule, bizOppoId, brodDate, brodDura, playDays, "", flwType, productId, productPrice + "", userId);

                } else if ("2".equals(mType))
                {
                    // Only objects that already carry agentId or agentName keys (written for
                    // advertisers on tabType "2" products) get the resolved values; other objects
                    // are sent unchanged.
                    if (products != null && products.size() > 0)
                    {
                        for (int i = 0; i < products.size(); i++)
                        {
                            JsonObject jsonElement = (JsonObject) products.get(i);
                            Iterator<String> it = jsonElement.keySet().iterator();
                            while (it.hasNext())
                            {
                                String key = it.next();
                                if ("agentId".equals(key) || "agentName".equals(key))
                                {
                                    jsonElement.addProperty("agentId", agentId);
                                    jsonElement.addProperty("agentName", agentName);
                                }

                            }
                        }
                    }
                    // agentMoney, pctIds and products come from the confirm click that started the
                    // lookup.
                    productPresenter.applyOrderInfo(playDays, submitOrderType, "", agentMoney, bizOppoId, custLinkId, custLinkName, orderSaleTyp, orderSrc, orderType, pctIds, products, userId, userName, Constants.CURRENT_IS_APP);

                }
            }
        }
    }

    public void queryAdKindFailure(String msg)
    {
        ToastUtils.show(msg);
    }

    public void queryAdKindSuccess(BaseResultBean result)
    {
        // Expects the data to be a list of clients. Exactly one client is preselected, and every
        // client is appended to adCustBean.
        if (result != null)
        {
            custAgentListBeans = (List<CustAgentListBean>) result.getData();
            if (custAgentListBeans != null)
            {
                if (custAgentListBeans.size() == 1)
                {
                    tv_belong_guest.setText(StringUtils.checkEmpty(custAgentListBeans.get(0).custName));
                    tv_belong_guest.setTextColor(getResources().getColor(R.color.color_010203));
                    custLinkId = custAgentListBeans.get(0).custId;
                }
                for (int i = 0; i < custAgentListBeans.size(); i++)
                {
                    BottomPopupStrBean bottomPopupList = new BottomPopupStrBean();
                    bottomPopupList.setListCode(custAgentListBeans.get(i).custId);
                    bottomPopupList.setListLabel(custAgentListBeans.get(i).custName);
                    adCustBean.add(bottomPopupList);
                }
            }
        }
    }

    public void submitOrderFailure(String msg)
    {
        // An empty message suppresses the toast.
        if (!"".equals(msg))
        {
            ToastUtils.show(msg);
        }


    }


    /**
     * Looks up the unit price for a duration label from "5" to "100" in steps of 5, using the
     * matching durationN field. Unknown labels, a null table or a null field leave durPrice
     * unchanged. Values pass through Double.parseDouble and BigDecimal.valueOf, so "120" becomes
     * 120.0, and non-numeric text throws NumberFormatException.
     */
    private void selectOfPrice(String listLabel)
    {
        if ("5".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration5 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration5));
            }

        } else if ("10".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration10 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration10));
            }
        } else if ("15".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration15 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration15));
            }
        } else if ("20".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration20 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration20));
            }

        } else if ("25".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration25 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration25));
            }
        } else if ("30".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration30 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration30));
            }
        } else if ("35".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration35 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration35));
            }
        } else if ("40".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration40 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration40));
            }
        } else if ("45".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration45 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration45));
            }
        } else if ("50".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration50 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration50));
            }
        } else if ("55".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration55 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration55));
            }
        } else if ("60".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration60 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration60));
            }
        } else if ("65".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration65 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration65));
            }
        } else if ("70".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration70 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration70));
            }
        } else if ("75".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration75 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration75));
            }
        } else if ("80".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration80 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration80));
            }
        } else if ("85".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration85 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration85));
            }
        } else if ("90".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration90 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration90));
            }
        } else if ("95".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration95 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration95));
            }
        } else if ("100".equals(listLabel))
        {
            if (prodPublishedPrice != null && prodPublishedPrice.duration100 != null)
            {
                durPrice = BigDecimal.valueOf(Double.parseDouble(prodPublishedPrice.duration100));
            }
        }

    }

    /**
     * Parses a JSON object of year keys, each holding month keys mapped to day arrays, into a
     * SelectDateList. A year key holding {"03":["05","12"],"11":["07"]} gives months "3" and "11"
     * with days "5", "12" and "7". Empty input returns a new list with yearList left null;
     * otherwise the result is also stored in the enableDate field.
     */
    private SelectDateList getJsonData(String date)
    {
        if (TextUtils.isEmpty(date))
        {
            return new SelectDateList();
        }
        enableDate = new SelectDateList();
        enableDate.yearList = new ArrayList<>();
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject object = parser.parse(date).getAsJsonObject();  //创建JsonObject对象
        // yearPos and monthPos index the entries just added, so they must advance in step with the
        // additions.
        yearPos = 0;
        monthPos = 0;
        for (Iterator<String> it = object.keySet().iterator(); it.hasNext(); )
        {
            selectYear.clear();
            String key = it.next();
            yearBean = new SelectDateList.YearBean();
            yearBean.year = key;
            selectYear.add(yearBean);
            enableDate.yearList.addAll(selectYear);

            // A year whose value is not an object leaves its monthList null, but yearPos still
            // advances.
            if (object.get(key) instanceof JsonObject)
            {
                JsonObject object1 = (JsonObject) object.get(key);
                Iterator<String> it1 = object1.keySet().iterator();
                enableDate.yearList.get(yearPos).monthList = new ArrayList<>();
                while (it1.hasNext())
                {
                    selectMonth.clear();
                    String key1 = it1.next();
                    monthBean = new SelectDateList.YearBean.MonthBean();
                    // Leading zeros are stripped, so "03" becomes "3" while "12" is left as it is.
                    if (key1.matches("^0\\d*$"))
                    {
                        monthBean.month = key1.replaceFirst("^0*", "");
                    } else
                    {
                        monthBean.month = key1;
                    }

                    selectMonth.add(monthBean);
                    enableDate.yearList.get(yearPos).monthList.addAll(selectMonth);

                    // monthPos restarts at 0 at the first month of a new year. currentPos carries
                    // the year index between iterations, so reaching the second year (index 1)
                    // with currentPos 0 triggers the reset.
                    if (currentPos != yearPos)
                    {
                        monthPos = 0;
                    }
                    currentPos = yearPos;

                    // A month whose value is not an array leaves its dayList null, but monthPos
                    // still advances so that later months line up.
                    if (object1.get(key1) instanceof JsonArray)
                    {
                        JsonArray array = (JsonArray) object1.get(key1);
                        Iterator<JsonElement> temp = array.iterator();  //遍历循环所有子元素
                        enableDate.yearList.get(yearPos).monthList.get(monthPos).dayList = new ArrayList<>();
                        while (temp.hasNext())
                        {
                            selectDay.clear();
                            Object temp_key = temp.next();
                            dayBean = new SelectDateList.YearBean.MonthBean.DayBean();
                            // JsonElement.toString keeps the quotes around string days, which
                            // stringReplace removes; a numeric day such as 5 gives "5".
                            String day1 = stringReplace(temp_key.toString());
                            if (day1.matches("^0\\d*$"))
                            {
                                dayBean.day = day1.replaceFirst("^0*", "");
                            } else
                            {
                                dayBean.day = day1;
                            }
                            selectDay.add(dayBean);
                            enableDate.yearList.get(yearPos).monthList.get(monthPos).dayList.addAll(selectDay);
                        }
                    }
                    monthPos++;
                }
            }
            yearPos++;
        }
        return enableDate;
    }

    /**
     * Joins every date as year.month.day, separated by commas; days 5 and 12 of month 3 give
     * "year.3.5,year.3.12" with the year key in front. As a side effect selectedDays becomes the
     * count. When nothing is found, selectedDays is 0 and the previous currentSelectDate is
     * returned (null at first), which callers pass through StringUtils.checkEmpty.
     */
    private String initEnableDate(SelectDateList selectDateList)
    {
        StringBuilder date = new StringBuilder();
        int size = 0;
        if (selectDateList != null)
        {
            if (selectDateList.yearList != null && selectDateList.yearList.size() > 0)
            {
                for (int i = 0; i < selectDateList.yearList.size(); i++)
                {
                    String year1 = selectDateList.yearList.get(i).year;
                    for (int j = 0; j < selectDateList.yearList.get(i).monthList.size(); j++)
                    {
                        String month1 = selectDateList.yearList.get(i).monthList.get(j).month;
                        for (int k = 0; k < selectDateList.yearList.get(i).monthList.get(j).dayList.size(); k++)
                        {
                            String day = selectDateList.yearList.get(i).monthList.get(j).dayList.get(k).day;
                            String allDate = year1 + "." + month1 + "." + day;
                            date.append(allDate + ",");
                            size += 1;
                        }
                    }
                }
            }
        }
        selectedDays = size;
        if (date.toString().length() > 0)
        {

            // Drops the trailing comma left by the loop.
            currentSelectDate = date.substring(0, date.length() - 1);
        }
        return currentSelectDate;
    }

    private String stringReplace(String s)
    {
        // Removes every double quote, not only the outer pair.
        return s.replace("\"", "");
    }

    private void showInfoPop()
    {
        // Shows the agent fee info popup through initPopupWindow with the cached popupView; the
        // view is inflated once and kept for later calls.
        initPopupWindow(popupView);

        if (popupView == null)
        {
            popupView = LayoutInflater.from(AddShoppingCartActivity.this).inflate(R.layout.popupwindow_agent_fee_info, null);
        }

        // The close icon dismisses the popup only while it is showing, and its dismiss listener
        // then clears popop.
        ImageView ivClose = popupView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (popop != null && popop.isShowing())
                {
                    popop.dismiss();
                }
            }
        });
    }

    private void showOrderSuccessDialog(BaseResultBean baseResultBean)
    {
        // The left and content buttons open MainActivity with FROM_TYPE "1001" and leave this page
        // in the back stack. The right button closes this page and posts REFRESH_PRODUCT_DETAIL.
        orderApplySuccessDialog = new OrderApplySuccessDialog(AddShoppingCartActivity.this);
        orderApplySuccessDialog.show(getSupportFragmentManager(), orderApplySuccessDialog.getTag());
        orderApplySuccessDialog.setOnClickLisenter(new OrderApplySuccessDialog.OnClickLisenter()
        {
            @Override
            public void leftButton()
            {
                orderApplySuccessDialog.dismiss();
                Intent intent = new Intent(AddShoppingCartActivity.this, MainActivity.class);
                intent.putExtra(FROM_TYPE, "1001");
                startActivity(intent);
            }

            @Override
            public void rightButton()
            {
                orderApplySuccessDialog.dismiss();
                finishActivity();
                EventBus.getDefault().post(new EventBean(Constants.REFRESH_PRODUCT_DETAIL));
            }

            @Override
            public void contentTxtButton()
            {
                orderApplySuccessDialog.dismiss();
                Intent intent = new Intent(AddShoppingCartActivity.this, MainActivity.class);
                intent.putExtra(FROM_TYPE, "1001");
                startActivity(intent);
            }
        });
    }
}
