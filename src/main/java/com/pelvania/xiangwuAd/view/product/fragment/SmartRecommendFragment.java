/*
 * Shows a list of recommended products with a search box and three filter rows for solution, time
 * period and crowd. initPresenter stores a ProductPresenter that initData and filterData use to
 * request recommendations, so initPresenter must run before either of them. getRecommendSuccess
 * receives the resulting list, hands it to the adapter and makes each row open
 * ProductDetailActivity. Each filter row opens a bottom popup built from a fixed string array and
 * writes the picked label back into that row's TextView.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.bean.RecommendProductBean;
import com.pelvania.xiangwuAd.view.product.activity.ProductDetailActivity;
import com.pelvania.xiangwuAd.view.product.adapter.SmartRecommendAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.BottomPopupFragment;
import com.pelvania.xiangwuAd.widget.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartRecommendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.edit_recommend_filter_search)
    public ClearEditText editSearch;
    @BindView(R.id.recycler_smart_recommend)
    public RecyclerView recyclerSmartRecommend;
    @BindView(R.id.rel_smart_recommend_solve_project)
    public RelativeLayout rel_smart_recommend_solve_project;     //解决方案库
    @BindView(R.id.tv_smart_recommend_solve_project)
    public TextView tv_smart_recommend_solve_project;
    @BindView(R.id.rel_smart_recommend_period)
    public RelativeLayout rel_smart_recommend_period;
    @BindView(R.id.tv_smart_recommend_period)
    public TextView tv_smart_recommend_period;
    @BindView(R.id.rel_smart_recommend_crowd)
    public RelativeLayout rel_smart_recommend_crowd;
    @BindView(R.id.tv_smart_recommend_crowd)
    public TextView tv_smart_recommend_crowd;

    /**
     * Created over the initially empty recommendProductBeans list; later results reach it through
     * notifyData.
     */
    private SmartRecommendAdapter smartRecommendAdapter;

    /**
     * Fixed picker options; in each popup an entry's array index becomes its list code and its
     * click position.
     */
    private String[] periodList = {"早间", "上午", "午间", "下午"};
    private String[] solveList = {"新零售广告解决方案", "新媒体广告解决方案"};
    private String[] crowdList = {"幼儿", "学生", "青年", "女性", "老年人"};

    /**
     * Each field is replaced every time its popup opens, and the item listener dismisses whichever
     * instance the field holds at that moment.
     */
    private BottomPopupFragment periodBottomDialog;
    private BottomPopupFragment solveBottomDialog;
    private BottomPopupFragment crowdBottomDialog;

    /**
     * Filled from the search box when the keyboard's search or unspecified action fires.
     */
    private String searchKey = "";
    private List<RecommendProductBean> recommendProductBeans = new ArrayList<>();
    private ProductPresenter productPresenter;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_smart_recommend;
    }

    @Override
    protected void initView() {

        // A RecyclerView lays out no items until it has a layout manager, so this is set before
        // the adapter.
        recyclerSmartRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRecommendAdapter = new SmartRecommendAdapter(getContext(), recommendProductBeans);
        recyclerSmartRecommend.setAdapter(smartRecommendAdapter);

        initListener();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_ACTION_UNSPECIFIED also covers the Enter key of a hardware keyboard, which
                // arrives with a KeyEvent.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED
                        || i == EditorInfo.IME_ACTION_SEARCH) {
                    // The key is stored for a soft-keyboard action, which comes without a KeyEvent,
                    // and once for a hardware key, on its down action. Returning false keeps the
                    // default editor handling.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        searchKey = editSearch.getText().toString().trim();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        getArguments().getString("");
        // Requests the recommendation list as soon as the fragment's data is initialised.
        productPresenter.getRecommendProductInfo();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field as well as returned so initData and filterData can call the presenter
        // directly.
        productPresenter = new ProductPresenter(this);
        return productPresenter;
    }


    /**
     * All three rows share this fragment as their listener; onClick tells them apart by view id.
     */
    private void initListener() {
        rel_smart_recommend_solve_project.setOnClickListener(this);
        rel_smart_recommend_period.setOnClickListener(this);
        rel_smart_recommend_crowd.setOnClickListener(this);
    }


    /**
     * Reloads the recommendation list through the same presenter call used in initData.
     */
    private void filterData(String actionType) {
        productPresenter.getRecommendProductInfo();
    }

    /**
     * Always sets an arguments Bundle, so getArguments() in initData is not null for a fragment
     * made here.
     */
    public static SmartRecommendFragment newInstance(String data) {
        SmartRecommendFragment smartRecommendFragment = new SmartRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", "");
        smartRecommendFragment.setArguments(bundle);
        return smartRecommendFragment;
    }

    @Override
    public void onClick(View view) {
        // Any clicked view whose id has no case here is ignored.
        switch (view.getId()) {
            case R.id.rel_smart_recommend_solve_project:
                //解决方案库
                popSolveDialog();
                break;
            case R.id.rel_smart_recommend_period:
                popPeriodDialog();
                break;
            case R.id.rel_smart_recommend_crowd:    //人群标签
                popCrowdDialog();
                break;
        }
    }

    /**
     * Builds a fresh option list on each open; for example "青年" sits at index 2, so it gets list
     * code 2 and is reported as position 2 by the popup.
     */
    private void popCrowdDialog() {
        List<BottomPopupBean> popupBeans = new ArrayList<>();
        for (int i = 0; i < crowdList.length; i++) {
            BottomPopupBean bottomPopupBean = new BottomPopupBean();
            bottomPopupBean.setListLabel(crowdList[i]);
            bottomPopupBean.setListCode(i);
            popupBeans.add(bottomPopupBean);
        }
        crowdBottomDialog = new BottomPopupFragment();
        Bundle bundle = new Bundle();
        // ArrayList implements Serializable, which putSerializable needs; the items must be
        // serializable too for the Bundle to be saved.
        bundle.putSerializable("controller_list", (Serializable) popupBeans);
        crowdBottomDialog.setArguments(bundle);
        crowdBottomDialog.setOnItemClickListeren(position -> {
            // The position indexes popupBeans from this same call, so it must lie between 0 and
            // crowdList.length - 1.
            tv_smart_recommend_crowd.setText(popupBeans.get(position).getListLabel());
            // Once a value is picked, the row text switches to color_010203.
            tv_smart_recommend_crowd.setTextColor(getContext().getResources().getColor(R.color.color_010203));
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // which a plain dismiss would.
            crowdBottomDialog.dismissAllowingStateLoss();
        });
        // getTag() is null for a fragment that has not been added yet, so the popup is shown
        // without a tag.
        crowdBottomDialog.show(getBaseActivity().getSupportFragmentManager(), crowdBottomDialog.getTag());
    }

    /**
     * Works like popCrowdDialog but draws from periodList and writes into the period row.
     */
    private void popPeriodDialog() {
        List<BottomPopupBean> popupBeans = new ArrayList<>();
        for (int i = 0; i < periodList.length; i++) {
            BottomPopupBean bottomPopupBean = new BottomPopupBean();
            bottomPopupBean.setListLabel(periodList[i]);
            bottomPopupBean.setListCode(i);
            popupBeans.add(bottomPopupBean);
        }
        periodBottomDialog = new BottomPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) popupBeans);
        periodBottomDialog.setArguments(bundle);
        periodBottomDialog.setOnItemClickListeren(position -> {
            tv_smart_recommend_period.setText(popupBeans.get(position).getListLabel());
            tv_smart_recommend_period.setTextColor(getContext().getResources().getColor(R.color.color_010203));
            periodBottomDialog.dismissAllowingStateLoss();
        });
        periodBottomDialog.show(getBaseActivity().getSupportFragmentManager(), periodBottomDialog.getTag());
    }

    /**
     * Works like popCrowdDialog but draws from solveList and writes into the solution row.
     */
    private void popSolveDialog() {
        List<BottomPopupBean> popupBeans = new ArrayList<>();
        for (int i = 0; i < solveList.length; i++) {
            BottomPopupBean bottomPopupBean = new BottomPopupBean();
            bottomPopupBean.setListLabel(solveList[i]);
            bottomPopupBean.setListCode(i);
            popupBeans.add(bottomPopupBean);
        }
        solveBottomDialog = new BottomPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) popupBeans);
        solveBottomDialog.setArguments(bundle);
        solveBottomDialog.setOnItemClickListeren(position -> {
            tv_smart_recommend_solve_project.setText(popupBeans.get(position).getListLabel());
            tv_smart_recommend_solve_project.setTextColor(getContext().getResources().getColor(R.color.color_010203));
            solveBottomDialog.dismissAllowingStateLoss();
        });
        solveBottomDialog.show(getBaseActivity().getSupportFragmentManager(), solveBottomDialog.getTag());
    }


    public void getRecommendSuccess(Object value) {
        // The cast is unchecked because of type erasure, so a list holding other types only fails
        // later when an element is read as RecommendProductBean.
        List<RecommendProductBean> productBeans = (List<RecommendProductBean>) value;
        smartRecommendAdapter.notifyData(productBeans);
        // Set again on every result; a tap starts ProductDetailActivity with the tapped item's id
        // under "productId".
        smartRecommendAdapter.OnItemClickListener(new SmartRecommendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position,RecommendProductBean item) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("productId", item.id);
                    startActivity(intent);
            }
        });
    }

}
