/*
 * Feeds a pager from a caller-built list of help fragments, one page per fragment in list order. A
 * list of help titles is also passed in and kept alongside.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> list;
    private List<HelpBean> mTitleList;

    public HelpAdapter(FragmentManager manager, List<BaseFragment> list, List<HelpBean> mTitleList) {
        super(manager);
        this.list = list;
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        // Page count comes only from the fragment list; the title list does not affect it.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance for the page rather than creating a new one.
        return list.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Delegates unchanged, so FragmentPagerAdapter's usual handling applies: the fragment is
        // detached rather than removed.
        super.destroyItem(container, position, object);
    }
}
