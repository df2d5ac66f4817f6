/*
 * Shows an ad's example cases in a two-column grid and opens a tapped case's image in a picture
 * dialog or its video in a PlayVideoDialog. newInstence stores the argument string under
 * "prodExamples". initData reads it back and, if it is non-empty, asks ProductPresenter for the
 * case list; otherwise it shows the empty view. getProductExampleSuccess and onError are public
 * entry points that either push a list into ProductCaseAdapter or reveal the empty view. initView
 * creates the adapter, so getProductExampleSuccess and onPause rely on it having run first.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductExampleBean;
import com.pelvania.xiangwuAd.view.product.adapter.ProductCaseAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.ProductPresenter;
import com.pelvania.xiangwuAd.widget.DialogUtil;
import com.pelvania.xiangwuAd.widget.PlayVideoDialog;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告案例界面
 *
 */
public class ProductCaseFragment extends BaseFragment {

    @BindView(R.id.recycler_product_case)
    public RecyclerView recycler_product_case;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    private ProductPresenter productPresenter;
    /**
     * Starts as an empty list so the adapter built in initView has something to hold.
     * getProductExampleSuccess replaces this reference rather than filling it, so a new list
     * reaches the adapter only through notifyData.
     */
    private List<ProductExampleBean> productExampleBeans = new ArrayList<>();
    private ProductCaseAdapter productCaseAdapter;
    private PlayVideoDialog playVideoDialog;
    /**
     * Holds the image picked by the most recent item click. It is overwritten on every click and
     * read only inside that same click.
     */
    private String imagePath="";

    public static ProductCaseFragment newInstence(String adExample){
        ProductCaseFragment fragment=new ProductCaseFragment();
        Bundle bundle=new Bundle();
        bundle.putString("prodExamples",adExample);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_product_case;
    }

    @Override
    protected BasePresenter initPresenter() {
        productPresenter=new ProductPresenter(this);
        return productPresenter;
    }

    /**
     * 广告详情的案例信息
     * @param productExampleBeans
     */
    public void getProductExampleSuccess(Object productExampleBeans){
        // The argument is cast without a check. A null value passes the cast and ends up in the
        // empty-view branch below.
        this.productExampleBeans= (List<ProductExampleBean>) productExampleBeans;
        if(this.productExampleBeans!=null&&this.productExampleBeans.size()>0){
            productCaseAdapter.notifyData(this.productExampleBeans);
        }else{
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        String prodExamples=getArguments().getString("prodExamples");
        if(!TextUtils.isEmpty(prodExamples)){
            productPresenter.getProductExampleInfo(prodExamples);
        }else{
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        GridLayoutManager girdLayoutManager = new GridLayoutManager(getContext(), 2);
        // With nested scrolling off, an enclosing scrolling parent moves the grid as part of its
        // own content.
        recycler_product_case.setNestedScrollingEnabled(false);
        recycler_product_case.setLayoutManager(girdLayoutManager);
        productCaseAdapter=new ProductCaseAdapter(getContext(),productExampleBeans);
        recycler_product_case.setAdapter(productCaseAdapter);
        productCaseAdapter.setOnItemClickListener(new ProductCaseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(final int postion, String imagePaths) {
                //展示图片
                List<PhotoView> photoViews = new ArrayList<>();
                PhotoView photo = new PhotoView(getContext());
                // imagePaths may hold several comma-separated paths, and with a comma only the
                // second entry is shown. For example, "a.jpg,b.jpg" gives "b.jpg". "a.jpg," splits
                // to one element and "," splits to none, and both of these give an empty path.
                if(!TextUtils.isEmpty(imagePaths)&&imagePaths.contains(",")){
                    String[] imageArray = imagePaths.split(",");
                    if(imageArray!=null&&imageArray.length>1){
                        imagePath=imageArray[1];
                    }else{
                        imagePath="";
                    }
                }else{
                    // Without a comma the whole string is used as the path, even when it is empty
                    // or null.
                    imagePath=imagePaths;
                }
                GlideLoadUtil.displayDetailImage(imagePath, photo);
                photoViews.add(photo);
                // The dialog receives a one-item list opened at index 0, whatever position was
                // tapped.
                DialogUtil.showPicDialog(getBaseActivity().getSupportFragmentManager(), 0, photoViews,true);
            }
        });
        productCaseAdapter.setOnVideoClickListener(new ProductCaseAdapter.OnVideoClickListener() {
            @Override
            public void OnVideoClick(String path,String name,String coverpicpath) {
                // 播放视频
                playVideoDialog = new PlayVideoDialog(getBaseActivity(),path,name,coverpicpath);
                playVideoDialog.show(getBaseActivity().getSupportFragmentManager(),playVideoDialog.getTag());
            }
        });
    }

    /**
     * 请求错误提醒
     */
    public void onError(){
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every Jzvd player before the adapter is told to pause, so no
        // video keeps playing in the background.
        Jzvd.releaseAllVideos();
        productCaseAdapter.pauseVideo(true);
    }
}
