/*
 * Hosts three switchable pages in a NoScrollViewPager, selected either by tapping one of three
 * LinearLayout headers or by an EventBus event. A click runs initTvMedia, initNewMedia or
 * initBroadCaseMedia. Each one marks its own header icon as selected, marks the other two as
 * unselected, and jumps without animation to page 0, 1 or 2. eventReceive maps SWITCH_TV_MEDIA,
 * SWITCH_NEW_MEDIA and SWITCH_BROAD_CAST_MEDIA to the same page indices. initView registers this
 * fragment on the default bus, and onDestroy unregisters it.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.view.product.adapter.HumanServiceAdapter;
import com.pelvania.xiangwuAd.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类介绍:人工服务
 */

public class HumanServiceFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.linear_tvMedia)
    public LinearLayout linear_tvMedia;
    @BindView(R.id.linear_newMedia)
    public LinearLayout linear_newMedia;
    @BindView(R.id.ivTvMedia)
    public ImageView ivTvMedia;
    @BindView(R.id.ivNewMedia)
    public ImageView ivNewMedia;
    @BindView(R.id.viewpager_human_service)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.linear_broadCaseMedia)
    public LinearLayout linear_broadCaseMedia;
    @BindView(R.id.ivBroadCastMedia)
    public ImageView ivBroadCastMedia;
    private HumanServiceAdapter mAdapter;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Page indices 0, 1 and 2 must match the order in which the adapter supplies its pages; each
     * init method sets all three icons, so exactly one shows as selected.
     */
    private void initBroadCaseMedia() {
        ivBroadCastMedia.setImageResource(R.mipmap.human_service_selected);
        ivNewMedia.setImageResource(R.mipmap.human_service_noselect);
        ivTvMedia.setImageResource(R.mipmap.human_service_noselect);
        mViewPager.setCurrentItem(2, false);
    }

    private void initNewMedia() {
        ivBroadCastMedia.setImageResource(R.mipmap.human_service_noselect);
        ivNewMedia.setImageResource(R.mipmap.human_service_selected);
        ivTvMedia.setImageResource(R.mipmap.human_service_noselect);
        mViewPager.setCurrentItem(1, false);
    }

    private void initTvMedia() {
        //人工客服 选择电视媒体

        ivNewMedia.setImageResource(R.mipmap.human_service_noselect);
        ivTvMedia.setImageResource(R.mipmap.human_service_selected);
        ivBroadCastMedia.setImageResource(R.mipmap.human_service_noselect);
        mViewPager.setCurrentItem(0, false);
    }


    public static HumanServiceFragment newInstance(String param1) {
        HumanServiceFragment fragment = new HumanServiceFragment();
        Bundle args = new Bundle();
        args.putString("", "");
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Delivered on the main thread, which the pager update needs. Only the pager moves here; the
     * header icons keep their previous state, and keys other than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean bean) {
        switch (bean.eventKey) {
            case Constants.SWITCH_TV_MEDIA:
                mViewPager.setCurrentItem(0,false);
                break;
            case Constants.SWITCH_NEW_MEDIA:
                mViewPager.setCurrentItem(1,false);
                break;
            case Constants.SWITCH_BROAD_CAST_MEDIA:
                mViewPager.setCurrentItem(2,false);
                break;
        }
    }


    @Override
    protected void initData() {
        getArguments().getString("");

    }

    @Override
    protected void initView() {
        // The isRegistered check keeps EventBus from throwing on a duplicate registration if
        // initView runs again for the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        linear_tvMedia.setOnClickListener(this);
        linear_newMedia.setOnClickListener(this);
        linear_broadCaseMedia.setOnClickListener(this);
        // A limit of 3 keeps pages up to three positions from the current one alive, which covers
        // every jump between indices 0 and 2.
        mViewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the pages to this fragment's own lifecycle.
        mAdapter = new HumanServiceAdapter(getChildFragmentManager(), 1);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_hunman_service_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_tvMedia:
                initTvMedia();
                break;
            case R.id.linear_newMedia:
                initNewMedia();
                break;
            case R.id.linear_broadCaseMedia:
                initBroadCaseMedia();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it, the bus would keep a reference to this
        // fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
