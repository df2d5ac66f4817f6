/*
 * Builds a fixed two-page ViewPager source when constructed. Page 0 is a BeingOrderFragment
 * created with "1", and page 1 is a DoneOrderFragment created with "2". The behavior flag goes
 * straight to FragmentPagerAdapter, and each fragment is created once per adapter and returned on
 * every getItem call for its position.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.view.order.fragment.BeingOrderFragment;
import com.pelvania.xiangwuAd.view.order.fragment.DoneOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> dataList = new ArrayList<>();

    public OrderViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        dataList.add(BeingOrderFragment.newInstence("1"));
        dataList.add(DoneOrderFragment.newInstence("2"));
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return dataList.get(position);
    }

}
