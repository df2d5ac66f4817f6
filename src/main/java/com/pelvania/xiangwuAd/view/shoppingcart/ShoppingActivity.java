/*
 * Shows a paged shopping-cart list and lets the user tick items, see a running total, delete
 * items, change an item's offer and submit the ticked items as an order. ShoppingCarPresenter does
 * the network work: the activity calls its request methods and receives results through the public
 * success and failure methods at the end. Selection state lives in the adapter rows' check flags
 * and is mirrored in mSelectList, selectNum and mTotalAcount, which several handlers rebuild from
 * scratch. A manage mode, flagged by the adapter's MODE_CHECK, turns the submit button into a
 * batch delete. Users who are not advertisers also get a customer filter popup, which narrows the
 * list and supplies the customer list for the order dialog.
 */
package com.pelvania.xiangwuAd.view.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.pelvania.xiangwuAd.bean.CustAgentListBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.ShoppingCarAdapter;
import com.pelvania.xiangwuAd.view.product.adapter.ShoppingPopWindowAdapter;
import com.pelvania.xiangwuAd.view.shoppingcart.presenter.ShoppingCarPresenter;
import com.pelvania.xiangwuAd.widget.AdvertistTipsDialog;
import com.pelvania.xiangwuAd.widget.AgentTipsDialog;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.pelvania.xiangwuAd.widget.OrderApplySuccessDialog;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.pelvania.xiangwuAd.widget.advertising.RecyclerViewItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for four roles: row swipe state (onDown, onMove, onUp), adapter
 * load-more paging, row check, offer and delete clicks, and taps in the customer popup list
 * (onItemClick).
 */
public class ShoppingActivity extends BaseTitleBarActivity implements RemoveDeleteLayout.OnItemStateChangedListener, BaseQuickAdapter.RequestLoadMoreListener, ShoppingCarAdapter.OnItemCheckClickListener, RecyclerViewItemClickListener {
    /**
     * Extra key for the MainActivity intents that SubmitOrder starts; both of its exit buttons put
     * the value "1001" under it.
     */
    public static final String FROM_TYPE = "from_type";
    private static final String TAG ="hii" ;

    @BindView(R.id.commit_bar)
    RelativeLayout commitBar;
    @BindView(R.id.iv_edit_red)
    AppCompatImageView ivEditRed;
    @BindView(R.id.tv_product_tag)
    TextView mTvPproductTag;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.recycler_product_shopping)
    RecyclerView recyclerProductShopping;
    @BindView(R.id.rel_product_tag_wrap)
    RelativeLayout relProductTagWrap;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.rl_product_conview)
    RelativeLayout rlProductConview;
    @BindView(R.id.rl_title_bar_layout)
    RelativeLayout rlTitleBarLayout;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Its public MODE_CHECK flag is read and flipped here to decide between manage (delete) mode
     * and normal (submit) mode.
     */
    public ShoppingCarAdapter mAdapter;

    /**
     * Paging state: pageNo is the page last requested, starting at 1. Every refresh resets it
     * together with mCurrentCounter and isLoadMore so the next response replaces the list instead
     * of appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Copied from the latest response's total in onLoadMoreRequested; stays 0 until the first
     * load-more request.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Holds the adapter row count as it was when the previous load-more request was made, not the
     * current count.
     */
    private int mCurrentCounter = 0;
    private String userId;

    private LinearLayoutManager layoutManager;
    /**
     * The row whose swipe-to-delete layout is being dragged. It is set in onMove and cleared in
     * onUp, and is closed before navigation, deletion and mode changes.
     */
    private RemoveDeleteLayout mCurrentItem;

    public LoadingDialogFragment mLoadingDialog;

    private ShoppingCarPresenter shoppingCarPresenter;

    /**
     * Last page object returned by the list request; only its total is read again, for paging.
     */
    private ProductFilterBean productFilterList;

    /**
     * Recomputed from zero on every selection change rather than adjusted by the difference.
     */
    private BigDecimal mTotalAcount;
    /**
     * True after the select-all button selected everything. delSuccess reapplies it to every
     * remaining row.
     */
    private boolean ALL_SELECT;

    private View emptyView;

    /**
     * Index saved by onItemDeleteClick and removed in delSuccess once the server confirms, so it
     * assumes the rows did not shift in between.
     */
    private int delPosition;

    /**
     * Each page passed to setData is appended here. It is the list handed to setcheckStatus when
     * manage mode is toggled.
     */
    private List<ProductFilterBean.ProductFilterList> mAllShoppingList;

    /**
     * Rebuilt by SelectAmount at the start of every onViewClicked. mUnSelectList then becomes the
     * surviving rows after a batch delete or an order submit.
     */
    private List<ProductFilterBean.ProductFilterList> mSelectList;
    private List<ProductFilterBean.ProductFilterList> mUnSelectList;

    private SubmitServiceDialog submitServiceDialog;

    /**
     * Read by setData: true appends the incoming page to the adapter, false replaces its rows.
     */
    private boolean isLoadMore = false;

    /**
     * Read once from the logged-in user in initView and compared with Constants.ADVERTISERS to
     * pick the list, popup and order-dialog paths.
     */
    private int userType;
    private String custid;
    /**
     * These three order codes are set to fixed strings just before the order dialogs open and are
     * passed unchanged to applyOrderInfo.
     */
    private String orderSaleTyp;
    private String orderSrc;
    private String orderType;

    /**
     * Reused buffer of cart ids for the batch delete; cleared before each fill.
     */
    private List<String> pctIds = new ArrayList<>();

    /**
     * Built on submit: jsonArray collects the cart ids of the ticked rows and products one JSON
     * object per ticked product. The dialogs' confirm callbacks send both later, so they must be
     * filled before a dialog opens.
     */
    private JsonArray jsonArray;
    private JsonObject jsonObject;
    private JsonArray products;
    /**
     * Customer entries for the filter popup and the agent dialog. It is created only in the
     * non-advertiser branch of initShoppingData and filled by queryAdKindSuccess, so it stays null
     * for advertisers.
     */
    private List<BottomPopupStrBean>  data;
    private PopupWindow mPopupWindow;
    private View filterPopupView;
    private RecyclerView recyclerSecondFilter;
    private ShoppingPopWindowAdapter shoppingPopWindowAdapter;
    private View view_bmg;
    private List<CustAgentListBean> custAgentListBeans =new ArrayList<>();
    private String custAgent;   //客户id

    private String custLinkName;
    /**
     * Count of ticked rows; zero greys out the submit button through setSeleectType.
     */
    private int selectNum = 0;
    private AgentTipsDialog agentTipsDialog;
    private double disCountPercent = 0.00;
    private double agencyRatePercent = 0.00;
    /**
     * Set to false before the offer-change screen opens and to true when it returns RESULT_OK.
     */
    private boolean changeSuccess = false;
    private AdvertistTipsDialog advertistTipsDialog;

    /**
     * Walks the adapter rows once and sorts each into the ticked or unticked list by its check
     * flag. Both lists are cleared first, so repeated calls don't duplicate entries.
     */
    private void SelectAmount() {
        mSelectList.clear();
        mUnSelectList.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isIscheck()) {
                mSelectList.add(mAdapter.getData().get(i));
            } else {
                mUnSelectList.add(mAdapter.getData().get(i));
            }
        }
    }

    /**
     * Shown after a successful order. The content and left buttons both open MainActivity with
     * FROM_TYPE "1001". The right button stays here and reloads page one.
     */
    private void SubmitOrder() {
        final OrderApplySuccessDialog dialog = new OrderApplySuccessDialog(ShoppingActivity.this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        dialog.setOnClickLisenter(new OrderApplySuccessDialog.OnClickLisenter() {
            @Override
            public void contentTxtButton() {
                dialog.dismissAllowingStateLoss();
                Intent intent = new Intent(ShoppingActivity.this, MainActivity.class);
                intent.putExtra(FROM_TYPE, "1001");
                startActivity(intent);
            }

            @Override
            public void leftButton() {
                dialog.dismissAllowingStateLoss();
                Intent intent = new Intent(ShoppingActivity.this, MainActivity.class);
                intent.putExtra(FROM_TYPE, "1001");
                startActivity(intent);
            }

            @Override
            public void rightButton() {
                dialog.dismissAllowingStateLoss();
                // Resetting all three makes setData replace the list with the fresh first page
                // instead of appending it.
                isLoadMore = false;
                pageNo = 1;
                mCurrentCounter = 0;
                initShoppingData();
            }
        });
    }
    /**
     * Guarding on isShowing avoids dismissing twice. Dismissal runs the listener set in
     * initPopupWindow, which nulls mPopupWindow.
     */
    private void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    /**
     * Wraps the value in red bold HTML with a ¥ prefix and a trailing 元. BigDecimal.toString keeps
     * the scale, so new BigDecimal("0.00") shows as ¥0.00, not ¥0.
     */
    private Spanned getAmount(BigDecimal result) {
        return Html.fromHtml("<font color= \"#FC0001\"><strong>¥" + result.toString() + "</strong>元</font>");
    }
    /**
     * A new PopupWindow is built on each open, full width and as tall as its content, with a
     * transparent background. It reuses the cached content view, so that view must not still be
     * attached to a previous window.
     */
    private void initPopupWindow(View customView) {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(customView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field lets closePopupWindow and the tag-wrap handler treat the
                // popup as closed.
                mPopupWindow = null;
            }
        });
        // Drops the popup directly below the rlProduct bar.
        mPopupWindow.showAsDropDown(rlProduct);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches arrive as ACTION_OUTSIDE and are consumed here by returning
                // true; every other event passes on.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Both branches request the cart list with an empty customer id and the current pageNo. The
     * non-advertiser branch also replaces data with an empty list before asking for the customer
     * list, so queryAdKindSuccess can clear and refill it. This runs again on every unfiltered
     * load-more request.
     */
    private void initShoppingData() {
        if (userType == Constants.ADVERTISERS) {
            shoppingCarPresenter.getShoppingList("","239000",pageNo, pageSize, userId);
        }else {
            shoppingCarPresenter.getShoppingList("","239000",pageNo, pageSize, userId);
            data = new ArrayList<>();
            shoppingCarPresenter.queryAdKind();
        }
    }
    /**
     * 加载筛选弹窗列表
     */
    private void loadShoppingData(List<BottomPopupStrBean> shoppingList) {
        // Nothing happens until popShoppingCarWindow has inflated the popup list. The activity
        // registers itself as item listener, so a tap lands in onItemClick.
        if (recyclerSecondFilter != null) {
            shoppingPopWindowAdapter = new ShoppingPopWindowAdapter(ShoppingActivity.this, shoppingList);
            recyclerSecondFilter.setAdapter(shoppingPopWindowAdapter);
            shoppingPopWindowAdapter.setItemClickListener(this);
        }
    }

    /**
     * The popup layout is inflated and wired once and then cached in filterPopupView. Only the
     * window and its adapter are rebuilt on each open.
     */
    private void popShoppingCarWindow() {
        if (filterPopupView == null) {
            filterPopupView = LayoutInflater.from(this).inflate(R.layout.pop_shoppingcar, null);
            recyclerSecondFilter = filterPopupView.findViewById(R.id.recycler_second_filter);
            view_bmg = filterPopupView.findViewById(R.id.view_bmg);
            // Tapping the dimmed area below the list closes the popup.
            view_bmg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                }
            });
            recyclerSecondFilter.setLayoutManager(new LinearLayoutManager(ShoppingActivity.this));
        }
        initPopupWindow(filterPopupView);
        loadShoppingData(data);
    }
    /**
     * size guards only the append branch: an empty load-more page leaves the adapter as is.
     * loadMoreComplete must run after each page so the adapter can fire the next load-more
     * request.
     */
    private void setData(List<ProductFilterBean.ProductFilterList> data) {
        int size = data == null ? 0 : data.size();
        mAllShoppingList.addAll(data);
        if (isLoadMore) {
            if (size > 0) {
                mAdapter.addData(data);
            }
        } else {
            mAdapter.setNewData(data);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.expandAll();
        mAdapter.loadMoreComplete();
    }
    /**
     * Grey when nothing is ticked, red otherwise; selectNum must be kept current before calling.
     */
    private void setSeleectType() {
        if (selectNum == 0) {
            tvSubmit.setBackgroundResource(R.color.color_999999);
        }else{
            tvSubmit.setBackgroundResource(R.color.color_FC0000);
        }
    }
    /**
     * Confirm sends the order with the codes and JSON arrays built in onViewClicked, plus the
     * user's id and name. The other string arguments are left empty.
     */
    private void showAdvertistDialog() {
        advertistTipsDialog = new AdvertistTipsDialog(this);
        advertistTipsDialog.show(getSupportFragmentManager(), advertistTipsDialog.getTag());

        advertistTipsDialog.setOnClickListener(new AdvertistTipsDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                advertistTipsDialog.dismissDialog();
            }

            @Override
            public void confirmClick(String amount) {
                advertistTipsDialog.dismissDialog();
                shoppingCarPresenter.applyOrderInfo(userType,"","","","","","",orderSaleTyp,orderSrc,orderType,jsonArray,products,LoginManager.getInstance().getCurrentUser().getUserId(),LoginManager.getInstance().getCurrentUser().getUserName(), Constants.CURRENT_IS_APP);
            }
        });
    }
    /**
     * Like the advertiser dialog, but the entered amount, type and days are forwarded. An amount
     * of exactly "0." is refused with a toast and the dialog stays open.
     */
    private void showAgentDialog(List<BottomPopupStrBean> data) {
        agentTipsDialog = new AgentTipsDialog(this,data);
        agentTipsDialog.show(getSupportFragmentManager(), agentTipsDialog.getTag());
        agentTipsDialog.setOnClickListener(new AgentTipsDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                agentTipsDialog.dismissDialog();
            }

            @Override
            public void confirmClick(String days, String type, String amount) {
                if ("0.".equals(amount)){
                    ToastUtils.show("请输入正确的金额");
                }else {
                    agentTipsDialog.dismissDialog();
                    shoppingCarPresenter.applyOrderInfo(userType,"",amount,"","",type,days,orderSaleTyp,orderSrc,orderType,jsonArray,products,LoginManager.getInstance().getCurrentUser().getUserId(),LoginManager.getInstance().getCurrentUser().getUserName(), Constants.CURRENT_IS_APP);
                }

            }
        });
    }

    /**
     * One-button warning taking a string resource; only the right button dismisses it, the left
     * does nothing.
     */
    private void showWarningDialog(int resourceId) {
        submitServiceDialog = new SubmitServiceDialog(ShoppingActivity.this, 1, resourceId);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }

            @Override
            public void leftButton() {

            }
        });

    }

    /**
     * Same as showWarningDialog but takes the message text itself; submitOrderFailure uses it to
     * show the server's error.
     */
    private void showWarningDialog2(String resourceId) {
        submitServiceDialog = new SubmitServiceDialog(ShoppingActivity.this, 1, resourceId);
        submitServiceDialog.show(getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }

            @Override
            public void leftButton() {

            }
        });

    }
    /**
     * Keeps its own typed reference so later calls reach ShoppingCarPresenter methods without
     * casting.
     */
    @Override
    protected BasePresenter initPresenter() {
        shoppingCarPresenter = new ShoppingCarPresenter(this);
        return shoppingCarPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_shoopingcar;
    }

    @Override
    protected void initData() {
            initShoppingData();
    }

    @Override
    protected void initView() {
        mAllShoppingList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mUnSelectList = new ArrayList<>();
        mTotalAcount = new BigDecimal("0.00");
        // All three user fields are read once here; later price branches query LoginManager again
        // instead.
        userId = LoginManager.getInstance().getCurrentUser().getUserId();
        userType = LoginManager.getInstance().getCurrentUser().getUserType();
        custid = LoginManager.getInstance().getCurrentUser().getCustId();
        setPageTitle(StringUtils.getStringByValues(R.string.shopping_car), true, false);
        rightText.setText(StringUtils.getStringByValues(R.string.management));
        rightText.setTextColor(getResources().getColor(R.color.color_1A66FF));
        rightText.setTextSize(14);
        rightText.setEnabled(true);
        recyclerProductShopping.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerProductShopping.setLayoutManager(layoutManager);

        mAdapter = new ShoppingCarAdapter(this,null);
        mAdapter.isFirstOnly(false);
        // The load-more view is attached after the listener, and the empty view is placed in the
        // RecyclerView's parent.
        mAdapter.disableLoadMoreIfNotFullPage(recyclerProductShopping);
        mAdapter.setOnLoadMoreListener(this, recyclerProductShopping);
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(mCustomLoadMoreView);
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerProductShopping.getParent());
        recyclerProductShopping.setAdapter(mAdapter);
        emptyView = mAdapter.getEmptyView();
        // Hidden so the empty placeholder doesn't show before the first list response; both list
        // callbacks make it visible.
        emptyView.setVisibility(View.INVISIBLE);
        mAdapter.setOnItemStateChangedListener(this);
        mAdapter.OnItemCheckClickListener(this);
        // A row tap opens the product detail using the row's id field, then closes any swiped row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent productDetailIntent = new Intent(ShoppingActivity.this, ProductDetailActivity.class);
                productDetailIntent.putExtra("productId", mAdapter.getData().get(position).id);
                productDetailIntent.putExtra("bizOppoId", mAdapter.getData().get(position).bizOppoId);
                productDetailIntent.putExtra("pctId", mAdapter.getData().get(position).pctId);
                productDetailIntent.putExtra("downLabelValue", mAdapter.getData().get(position).downLabelValue);
                productDetailIntent.putExtra("topLabelValue", mAdapter.getData().get(position).topLabelValue);
                startActivity(productDetailIntent);
                if (mCurrentItem != null) {
                    mCurrentItem.closeDel();
                }
            }
        });
        tvAmount.setText(getAmount(new BigDecimal("0.00")));
        mLoadingDialog = DialogManager.getInstance().getLoadingDialog(ShoppingActivity.this);
        mLoadingDialog.show(getSupportFragmentManager(), mLoadingDialog.getTag());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.SHOPPING_CART_OFFER_CHANGE && resultCode == Activity.RESULT_OK) {
            changeSuccess = true;
            isLoadMore = false;
            pageNo = 1;
            mCurrentCounter = 0;
            initShoppingData();
            ivEditRed.setBackgroundResource(R.mipmap.edit_red);
            mSelectList.clear();
            ALL_SELECT = false;
            mTotalAcount = new BigDecimal("0.00");
            tvAmount.setText(getAmount(mTotalAcount));
            selectNum = 0;
        }
    }

    @Override
    public void onDown(RemoveDeleteLayout remove) {
        if (mCurrentItem != null && mCurrentItem != remove) {
            mCurrentItem.closeDel();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // This local list shadows the data field; the popup entries are read through this.data
        // below.
        List<ProductFilterBean.ProductFilterList> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIscheck(false);
        }
        mAdapter.notifyDataSetChanged();
        mTotalAcount = new BigDecimal("0.00");
        tvAmount.setText(getAmount(mTotalAcount));
        closePopupWindow();
        // Picking a customer clears all ticks and the amount, then fetches the first page of the
        // list for that customer id.
        custAgent = "" + this.data.get(position).getListCode();
        isLoadMore = false;
        pageNo = 1;
        mCurrentCounter = 0;

        // The popup label is kept and shown in the tag bar; onLoadMoreRequested compares that
        // shown text to decide whether paging stays filtered.
        custLinkName = this.data.get(position).getListLabel();
        mTvPproductTag.setText(this.data.get(position).getListLabel());
        shoppingCarPresenter.getShoppingList(custAgent,"239000",pageNo, pageSize, userId);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View view, int position) {

    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        delPosition = position;
        if (mCurrentItem != null) {
            mCurrentItem.closeDel();
        }
        shoppingCarPresenter.delProdCart(mAdapter.getData().get(position).pctId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (productFilterList != null) {
            TOTAL_COUNTER = productFilterList.total;
        }
        isLoadMore = true;
        if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = mAdapter.getData().size();
            pageNo += 1;
            // A visible tag whose text differs from the all-customers label means a customer was
            // picked, so the next page stays filtered by custAgent; otherwise the unfiltered
            // request runs.
            if (mTvPproductTag.getVisibility() == View.VISIBLE && !TextUtils.equals(mTvPproductTag.getText().toString(), "全部主体/客户")) {
                shoppingCarPresenter.getShoppingList(custAgent,"239000",pageNo, pageSize, userId);
            }else {
                initShoppingData();
            }
        }
    }

    @Override
    public void onMove(RemoveDeleteLayout remove) {
        mCurrentItem = remove;
    }
    @Override
    public void onUp(RemoveDeleteLayout remove) {
        if (mCurrentItem == remove) {
            mCurrentItem = null;
        }
    }
    @Override
    public void  OnCheckItemClick(View view, int position) {
        if (mAdapter.MODE_CHECK || !(mAdapter.getData().get(position).isEffective && mAdapter.getData().get(position).isAvailable)) {
            mTotalAcount = new BigDecimal("0.00");
            mAdapter.getData().get(position).setIscheck(!mAdapter.getData().get(position).isIscheck());
            if (mAdapter.getData().get(position).isIscheck()) {
                selectNum += 1;
                mSelectList.add(mAdapter.getData().get(position));
            } else {
                selectNum -= 1;
                mSelectList.remove(mAdapter.getData().get(position));
            }
            setSeleectType();
            for (int i = 0; i < mSelectList.size(); i++) {
                // Only ticked rows with isEffective true and isAvailable false add to the total
                // here.
                if (mSelectList.get(i).isEffective && !mSelectList.get(i).isAvailable) {
                    BigDecimal sum = new BigDecimal(0);
                    if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                        // Advertisers pay appDiscountedPrice, or productPrice when that is empty:
                        // an empty discount with productPrice "100.00" adds 100.00, a discount
                        // "80.00" adds 80.00. Agents use appDiscountedPrices the same way, and
                        // other users pay productPrice. Each string must parse as a decimal or the
                        // BigDecimal constructor throws.
                        BigDecimal apptalAmount = TextUtils.isEmpty(mSelectList.get(i).appDiscountedPrice) ? new BigDecimal(mSelectList.get(i).productPrice) : new BigDecimal(mSelectList.get(i).appDiscountedPrice);
                        sum = apptalAmount;
                    } else if(LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                        BigDecimal apptalAmsount = TextUtils.isEmpty(mSelectList.get(i).appDiscountedPrices) ? new BigDecimal(mSelectList.get(i).productPrice) : new BigDecimal(mSelectList.get(i).appDiscountedPrices);
                        sum = apptalAmsount;
                    } else
                    {
                        BigDecimal redAmount = new BigDecimal(mSelectList.get(i).getProductPrice());
                        sum = redAmount;
                    }
                    mTotalAcount = mTotalAcount.add(sum);
                }
            }
            tvAmount.setText(getAmount(mTotalAcount));

            // The select-all icon shows checked only when every adapter row, not just every
            // effective one, is in mSelectList.
            if (mSelectList.size() == mAdapter.getData().size()) {
                ivEditRed.setBackgroundResource(R.mipmap.check_ok);
                ALL_SELECT = true;
            } else {
                ivEditRed.setBackgroundResource(R.mipmap.edit_red);
                ALL_SELECT = false;
            }
            mAdapter.notifyItemChanged(position);
        }

    }
    @Override
    public void OnCheckItemClick(int position) {
        if (mCurrentItem!=null){
            mCurrentItem.closeDel();
        }else {
            Intent productDetailIntent = new Intent(ShoppingActivity.this, ProductDetailActivity.class);
            productDetailIntent.putExtra("productId", String.valueOf(mAdapter.getData().get(position).prodId));
            productDetailIntent.putExtra("bizOppoId", mAdapter.getData().get(position).bizOppoId);
            productDetailIntent.putExtra("pctId", mAdapter.getData().get(position).pctId);
            productDetailIntent.putExtra("downLabelValue", mAdapter.getData().get(position).downLabelValue);
            productDetailIntent.putExtra("topLabelValue", mAdapter.getData().get(position).topLabelValue);
            startActivity(productDetailIntent);
        }

    }
    @Override
    public void OnOfferItemClick(int position, String brodDura, String brodDate, String brodDays, String proId, String pctId, String agencyRate, String directRate, String playDays, List<ProductFilterBean.ProductFilterList.ProdOfferResponseBean> prodOffers, boolean isCpcOrCpm) {
        changeSuccess = false;
        Intent productDetailIntent = new Intent(ShoppingActivity.this, AddShoppingCartActivity.class);
        productDetailIntent.putExtra("brodDura", brodDura);
        productDetailIntent.putExtra("brodDate", brodDate);
        productDetailIntent.putExtra("brodDays", brodDays);
        productDetailIntent.putExtra("proId", proId);
        productDetailIntent.putExtra("pctId", pctId);
        productDetailIntent.putExtra("playDays", playDays);
        productDetailIntent.putExtra("agencyRate", agencyRate);
        productDetailIntent.putExtra("directRate", directRate);
        productDetailIntent.putExtra("prodOfferData",(Serializable) prodOffers);
        productDetailIntent.putExtra("isOffers",isCpcOrCpm);
        productDetailIntent.putExtra("isChangeOffer",true);
        startActivityForResult(productDetailIntent, Constants.SHOPPING_CART_OFFER_CHANGE);
    }

    @OnClick({R.id.tv_submit, R.id.toolbar_right_text, R.id.iv_edit_red,R.id.rel_product_tag_wrap})
    public void onViewClicked(View view) {
        SelectAmount();
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                // Flipping manage mode swaps the labels and bottom-bar views, then clears every
                // tick, the list, the count and the displayed total, so no selection carries over
                // between modes.
                mAdapter.MODE_CHECK = !mAdapter.MODE_CHECK;
                if (mAdapter.MODE_CHECK) {
                    rightText.setText(StringUtils.getStringByValues(R.string.complete));
                    tvTotal.setVisibility(View.GONE);
                    tvAmount.setVisibility(View.GONE);
                    tvRemove.setVisibility(View.GONE);
                    tvSubmit.setText(StringUtils.getStringByValues(R.string.delete));
                    mAdapter.setcheckStatus(mAllShoppingList, true);
                } else {
                    rightText.setText(StringUtils.getStringByValues(R.string.management));
                    tvTotal.setVisibility(View.VISIBLE);
                    tvAmount.setVisibility(View.VISIBLE);
                    tvRemove.setVisibility(View.GONE);
                    mAdapter.setcheckStatus(mAllShoppingList, false);
                    tvSubmit.setText(StringUtils.getStringByValues(R.string.submit));
                }
                if (mCurrentItem != null) {
                    mCurrentItem.closeDel();
                }
                ivEditRed.setBackgroundResource(R.mipmap.edit_red);
                mSelectList.clear();
                ALL_SELECT = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setIscheck(ALL_SELECT);
                }
                if (mSelectList.size() == 0) {
                    tvAmount.setText(getAmount(new BigDecimal("0.00")));
                }
                mAdapter.notifyDataSetChanged();
                selectNum = 0;
                setSeleectType();
                break;
            case R.id.iv_edit_red:
                // Select-all toggle. Selecting puts every row into mSelectList, but only effective
                // rows get ticked, counted and priced. For example, three rows with two effective
                // ones at 50 and 30 give a total of 80 and add 2 to selectNum on top of its
                // current value. Deselecting zeroes the total and the count afterwards.
                mTotalAcount = new BigDecimal("0.00");
                if (!ALL_SELECT) {
                    ivEditRed.setBackgroundResource(R.mipmap.check_ok);
                    mSelectList.clear();
                    mSelectList.addAll(mAdapter.getData());
                    ALL_SELECT = true;
                } else {
                    ivEditRed.setBackgroundResource(R.mipmap.edit_red);
                    mSelectList.clear();
                    ALL_SELECT = false;
                }
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    BigDecimal sum = new BigDecimal(0);
                    if (mAdapter.getData().get(i).isEffective){
                        mAdapter.getData().get(i).setIscheck(ALL_SELECT);
                        selectNum += 1;
                        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                            BigDecimal apptalAmount = TextUtils.isEmpty(mAdapter.getData().get(i).appDiscountedPrice) ? new BigDecimal(mAdapter.getData().get(i).productPrice) : new BigDecimal(mAdapter.getData().get(i).appDiscountedPrice);
                            sum = apptalAmount;
                        } else if(LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                            BigDecimal apptalAmsount = TextUtils.isEmpty(mAdapter.getData().get(i).appDiscountedPrices) ? new BigDecimal(mAdapter.getData().get(i).productPrice) : new BigDecimal(mAdapter.getData().get(i).appDiscountedPrices);
                            sum = apptalAmsount;
                        } else
                        {
                            BigDecimal redAmount = new BigDecimal(mAdapter.getData().get(i).getProductPrice());
                            sum = redAmount;
                        }
                        mTotalAcount = mTotalAcount.add(sum);
                    }
                }
                if (ALL_SELECT) {
                    tvAmount.setText(getAmount(mTotalAcount));
                } else {
                    mTotalAcount = new BigDecimal("0.00");
                    tvAmount.setText(getAmount(mTotalAcount));
                    selectNum = 0;
                }
                mAdapter.notifyDataSetChanged();
                setSeleectType();
                break;
            case R.id.rel_product_tag_wrap:
                // data is created only for user types other than 213002 in initShoppingData; when
                // it is missing the no-data toast is shown.
                if (data != null && data.size() > 0) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        relProductTagWrap.setBackground(getResources().getDrawable(R.drawable.border_fc0000_4dp));
                        closePopupWindow();
                    } else {
                        relProductTagWrap.setBackground(getResources().getDrawable(R.drawable.border_fc0000_4dp));
                        popShoppingCarWindow();
                    }
                } else {
                    ToastUtils.show("无数据筛选");
                }
              break;
            case R.id.tv_submit:
                // In manage mode the ticked rows' cart ids go to the batch delete; delsSuccess
                // then keeps mUnSelectList.
                if (mAdapter.MODE_CHECK) {
                    if (mSelectList != null && mSelectList.size() > 0) {
                        pctIds.clear();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            pctIds.add(mSelectList.get(i).pctId);
                        }
                        shoppingCarPresenter.delOrderProdCartBats(pctIds);
                    } else {
                        ToastUtils.show(R.string.choose_product_delete);
                    }

                } else {
                    // Outside manage mode the order payload is built from the ticked rows. Only
                    // rows whose tabType is "2" carry price, broadcast date, duration and, when
                    // set, consecutiveNum as scheduleSumDays.
                    orderSaleTyp = "290001";
                    orderSrc = "207005";
                    orderType = "295000";
                    jsonArray = new JsonArray();
                    products = new JsonArray();
                    if (mSelectList.size() > 0) {
                        for (int i = 0; i < mSelectList.size(); i++) {
                            jsonObject = new JsonObject();
                            jsonArray.add(mSelectList.get(i).pctId);
                            jsonObject.addProperty("productId", mSelectList.get(i).prodId);
                            jsonObject.addProperty("agentId", mSelectList.get(i).agentId);
                            jsonObject.addProperty("agentName", mSelectList.get(i).agentName);
                            if (TextUtils.equals(mSelectList.get(i).tabType, "2")) {
                                jsonObject.addProperty("productPrice", mSelectList.get(i).productPrice);
                                jsonObject.addProperty("brodDate", mSelectList.get(i).brodDate);
                                jsonObject.addProperty("brodDura", mSelectList.get(i).brodDura);
                                if (!TextUtils.isEmpty(mSelectList.get(i).consecutiveNum)) {
                                    jsonObject.addProperty("scheduleSumDays", mSelectList.get(i).consecutiveNum);
                                }
                            }
                            if (!TextUtils.isEmpty(mSelectList.get(i).bizOppoId)) {
                                jsonObject.addProperty("bizOppoId", mSelectList.get(i).bizOppoId);
                            }
                            products.add(jsonObject);
                        }
                        Log.e(TAG, "onViewClicked: "+userType );
                        // Routing: advertisers confirm directly. Other users need a customer id
                        // and, when customer info exists, an auth status equal to "178001". After
                        // that the agent dialog opens if the customer list has entries, else a
                        // no-customer warning shows.
                        if (userType == Constants.ADVERTISERS){
                            showAdvertistDialog();
                        }else if (TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustId())){
                            showWarningDialog(R.string.no_identify_tips);
                        }else if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null &&  !"178001".equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta())){
                            showWarningDialog(R.string.no_identify_tips);
                        }else{
                            Log.e("onViewClicked: ", ""+data.size());
                            if (data != null && data.size() > 0){
                                showAgentDialog(data);
                            }else {
                                showWarningDialog(R.string.service_submit_noclient_tips);
                            }
                        }
                    }
                    else {
                        ToastUtils.show(R.string.choose_product_buy);
                    }
                }
                break;
            default:
                    break;
        }
    }

    public void getShoppingCarSuccess(BaseResultBean result) {
        // The empty view becomes visible once any response arrives. A missing page or list leaves
        // the adapter rows unchanged.
        emptyView.setVisibility(View.VISIBLE);
        productFilterList = (ProductFilterBean) result.getData();
        if (productFilterList != null) {
            List<ProductFilterBean.ProductFilterList> orderList = productFilterList.list;
            if (orderList != null) {
                setData(orderList);
            }
        }

    }

    public void getShoppingCarFailure(String error) {
        // Also reveals the empty view so a failed first load doesn't stay blank.
        emptyView.setVisibility(View.VISIBLE);
        ToastUtils.show(error);
    }

    public void queryAdKindFailure(String error) {
        ToastUtils.show(error);
    }

    public void queryAdKindSuccess(BaseResultBean result) {
        // Refills the customer entries, mapping each custId to the list code and each custName to
        // the label. It relies on initShoppingData having created the list.
        data.clear();
        if (result!=null){
            custAgentListBeans = (List<CustAgentListBean>) result.getData();
            if (custAgentListBeans!=null&&custAgentListBeans.size()>0){
                for (int i = 0; i < custAgentListBeans.size(); i++) {
                    BottomPopupStrBean bottomPopupStrBean = new BottomPopupStrBean();
                    bottomPopupStrBean.setListCode(custAgentListBeans.get(i).custId);
                    bottomPopupStrBean.setListLabel(custAgentListBeans.get(i).custName);
                    data.add(bottomPopupStrBean);
                }
            }
        }
    }

    public void delSuccess(BaseResultBean result) {
        // A non-empty string in the result counts as success. The row at delPosition is removed,
        // every remaining row's tick is reset to ALL_SELECT, mSelectList is rebuilt from those
        // ticks and the total is recomputed by the same per-user-type price rules.
        List<ProductFilterBean.ProductFilterList> data1 = mAdapter.getData();
        if (TextUtils.isEmpty((String) result.getData())) {
            ToastUtils.show(StringUtils.getStringByValues(R.string.delete_fail));
        } else {
            mAdapter.getData().remove(delPosition);
            mSelectList.clear();
            mAdapter.notifyDataSetChanged();
            mTotalAcount = new BigDecimal("0.00");
            for (int i = 0; i < data1.size(); i++) {
               data1.get(i).setIscheck(ALL_SELECT);
                if (data1.get(i).isIscheck()) {
                    mSelectList.add(data1.get(i));
                } else {
                    mSelectList.remove(data1.get(i));
                }
            }
            for (int i = 0; i < mSelectList.size(); i++) {
                BigDecimal sum = new BigDecimal(0);
                if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.ADVERTISERS) {
                    BigDecimal apptalAmount = TextUtils.isEmpty(mSelectList.get(i).appDiscountedPrice) ? new BigDecimal(mSelectList.get(i).productPrice) : new BigDecimal(mSelectList.get(i).appDiscountedPrice);
                    sum = apptalAmount;
                } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {
                    BigDecimal apptalAmsount = TextUtils.isEmpty(mSelectList.get(i).appDiscountedPrices) ? new BigDecimal(mSelectList.get(i).productPrice) : new BigDecimal(mSelectList.get(i).appDiscountedPrices);
                    sum = apptalAmsount;
                } else {
                    BigDecimal redAmount = new BigDecimal(mSelectList.get(i).getProductPrice());
                    sum = redAmount;
                }
                mTotalAcount = mTotalAcount.add(sum);
            }
            tvAmount.setText(getAmount(mTotalAcount));
        }
    }

    public void delFailure(String error) {
        ToastUtils.show(error);
    }

    public void delsSuccess(BaseResultBean result) {
        // After a confirmed batch delete the adapter keeps only the rows that were unticked when
        // the button was pressed, and the select-all state is cleared.
        if (TextUtils.isEmpty((String) result.getData())) {
            ToastUtils.show(StringUtils.getStringByValues(R.string.delete_fail));
        } else {

            mAdapter.getData().clear();
            mAdapter.getData().addAll(mUnSelectList);
            ivEditRed.setBackgroundResource(R.mipmap.edit_red);
            ALL_SELECT = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void delsFailure(String error) {
        ToastUtils.show(error);
    }

    public void submitOrderSuccess(BaseResultBean result) {
        // Same row replacement as after a batch delete, plus a zero total and a grey submit
        // button, then the success dialog.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(mUnSelectList);
        ivEditRed.setBackgroundResource(R.mipmap.edit_red);
        ALL_SELECT = false;
        mAdapter.notifyDataSetChanged();
        tvAmount.setText(getAmount(new BigDecimal("0.00")));
        tvSubmit.setBackgroundResource(R.color.color_999999);
        SubmitOrder();
    }

    public void submitOrderFailure(String error) {
        // The server's error text is shown in the one-button warning dialog.
        showWarningDialog2(error);
    }
}
