/*
 * Feeds a ViewPager from a fixed list of BaseFragment pages: the page count is the list size and
 * page i is element i.
 */
package com.pelvania.xiangwuAd.view.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;

import java.util.List;

public class TransferListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list object is read directly, so its size must match the pages the pager
     * expects.
     */
    private final List<BaseFragment> list;
    private List<BottomPopupBean> mTitleList;

    public TransferListPagerAdapter(FragmentManager fm, List<BaseFragment> list, List<BottomPopupBean> mTitleList) {
        super(fm);
        this.list = list;
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
