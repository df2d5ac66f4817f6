/*
 * Supplies a view pager with three fixed pages in order: TV media, new media and broadcast media.
 * Each fragment is created once in the constructor with an empty string argument.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.view.product.fragment.BroadCastMediaFragment;
import com.pelvania.xiangwuAd.view.product.fragment.NewMediaFragment;
import com.pelvania.xiangwuAd.view.product.fragment.TvMediaFragment;

import java.util.ArrayList;
import java.util.List;

public class HumanServiceAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> dataList = new ArrayList<>();
    public HumanServiceAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        dataList.add(TvMediaFragment.newInstance(""));
        dataList.add(NewMediaFragment.newInstance(""));
        dataList.add(BroadCastMediaFragment.newInstance(""));
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance for a position on every call, and a position beyond 2
        // throws from the list lookup.
        return dataList.get(position);
    }
}
