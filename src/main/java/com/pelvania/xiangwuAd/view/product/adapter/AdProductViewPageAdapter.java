/*
 * Supplies a view pager with two fixed pages, a product filter page at position 0 and a human
 * service page at position 1, both built once when the adapter is constructed.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.view.product.fragment.HumanServiceFragment;
import com.pelvania.xiangwuAd.view.product.fragment.ProductFilterFragment;

import java.util.ArrayList;
import java.util.List;

public class AdProductViewPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> dataList = new ArrayList<>();
    public AdProductViewPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        // Insertion order sets the page position, and each fragment is created with an empty
        // string argument.
        dataList.add(ProductFilterFragment.newInstance(""));
        dataList.add(HumanServiceFragment.newInstance(""));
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
