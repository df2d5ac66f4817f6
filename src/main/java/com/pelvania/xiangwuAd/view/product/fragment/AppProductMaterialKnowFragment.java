/*
 * Shows a list of material-notice entries in a vertical RecyclerView. The list travels through the
 * fragment arguments: newInstence stores it under the key "materialKnow", and initData reads it
 * back and hands it to a MaterialNoticeAdapter. initView gives the RecyclerView a linear layout
 * manager and turns off nested scrolling, so the list does not take part in nested scrolling with
 * an enclosing scroll container. No presenter is used.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MaterialKnowListBean;
import com.pelvania.xiangwuAd.view.product.adapter.MaterialNoticeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 此类介绍:素材须知
 */

public class AppProductMaterialKnowFragment extends BaseFragment {
    @BindView(R.id.recycler_material_notice)
    public RecyclerView recycler_material_notice;
    private MaterialNoticeAdapter materialNoticeAdapter;

    public static AppProductMaterialKnowFragment newInstence(List<MaterialKnowListBean> materialKnow) {
        AppProductMaterialKnowFragment appProductFragment = new AppProductMaterialKnowFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to implement Serializable; otherwise a
        // ClassCastException is thrown here.
        bundle.putSerializable("materialKnow", (Serializable) materialKnow);
        appProductFragment.setArguments(bundle);
        return appProductFragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // getArguments() returns null if the fragment was not built through newInstence, which
        // makes this line throw; the cast to List is unchecked.
        List<MaterialKnowListBean> materialKnowList = (List<MaterialKnowListBean>) getArguments().getSerializable("materialKnow");
        materialNoticeAdapter = new MaterialNoticeAdapter(getContext(), materialKnowList);
        recycler_material_notice.setAdapter(materialNoticeAdapter);
    }

    @Override
    protected void initView() {
        recycler_material_notice.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recycler_material_notice.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_material_notice;
    }
}
