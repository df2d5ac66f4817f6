/*
 * Shows one help category's child entries in a vertical list. The entries travel in the fragment
 * arguments under the key "data": newInstence stores them there, initView builds an adapter that
 * starts with no data and has an empty-state view, and initData then hands the stored list to that
 * adapter.
 */
package com.pelvania.xiangwuAd.view.mine.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.pelvania.xiangwuAd.view.mine.adapter.HelpDataAdapter;

import java.io.Serializable;
import java.util.List;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private HelpDataAdapter mAdapter;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static HelpFragment newInstence(List<HelpBean.ChildTypesBean> data) {
        HelpFragment fragment = new HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        // mAdapter is created only in initView, so this must run after it; the raw List goes
        // straight to the adapter.
        List data = (List) getArguments().getSerializable("data");
        mAdapter.setNewData(data);
    }

    @Override
    protected void initView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new HelpDataAdapter(null);
        mAdapter.isFirstOnly(false);
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
    }


    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_help;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
