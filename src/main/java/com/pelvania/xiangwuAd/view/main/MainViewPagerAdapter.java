/*
 * Supplies the main screen's pager with five fragment pages in a fixed order, all created once in
 * the constructor and then returned by position.
 */
package com.pelvania.xiangwuAd.view.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.xiangwuAd.view.main.fragment.AppHomeFragment;
import com.pelvania.xiangwuAd.view.main.fragment.MessageFragment;
import com.pelvania.xiangwuAd.view.main.fragment.MineFragment;
import com.pelvania.xiangwuAd.view.main.fragment.ProductFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderAllStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor. The list index is the page position, so reordering the adds
     * changes which tab shows which page.
     */
    private List<BaseFragment> dataList = new ArrayList<>();

    public MainViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        dataList.add(AppHomeFragment.newInstence(""));//首页
        dataList.add(ProductFragment.newInstence(""));//产品中心
        dataList.add(MessageFragment.newInstence(""));//工作桌面
        dataList.add(OrderAllStatusFragment.newInstence(""));//我的订单
        dataList.add(MineFragment.newInstence(""));//我的
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance made in the constructor rather than a new one. A position outside 0
        // to 4 throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

}
