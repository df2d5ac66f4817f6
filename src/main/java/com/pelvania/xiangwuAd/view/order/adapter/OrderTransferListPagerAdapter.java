/*
 * Supplies ViewPager pages from a fragment list the caller provides; page n is list entry n, and
 * the page count is the list size. The list reference is kept as given, so it must be non-null.
 * The status title list is stored alongside it.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.bean.OrderStatusListBean;

import java.util.List;

public class OrderTransferListPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> list;
    private List<OrderStatusListBean> mTitleList;
    public OrderTransferListPagerAdapter(FragmentManager fm, List<BaseFragment> list, List<OrderStatusListBean>  mTitleList) {
        super(fm);
        this.list = list;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override public int getCount() {
        return list.size();
    }

    /**
     * Delegates to FragmentPagerAdapter, which detaches the fragment instead of removing it, so
     * its instance stays in the list and can be reattached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

}
