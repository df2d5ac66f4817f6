/*
 * Shows a horizontal list of resource details passed in through the "resourceData" intent extra,
 * with the item count in the title, or an empty view when there are none. The toolbar's right icon
 * opens a customer service web chat, and the link depends on the login type. No presenter is used
 * and initData does nothing, because all the data comes from the intent.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.order.adapter.ResourceDetailAdapter2;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ResourceDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_right)
    public ImageView rightImage;

    @BindView(R.id.recycler_resource_detail)
    public RecyclerView recyclerResourceDetail;

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    @BindView(R.id.layout_content)
    public ScrollView layout_content;

    private Intent intent;
    /**
     * Starts as an empty list, but initView replaces it with the intent extra, which may be null.
     */
    private List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailListBeans = new ArrayList<>();
    private ResourceDetailAdapter2 resourceDetailAdapter2;
    private String service_url;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_resource_detail;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        if(intent!=null){
            // Unchecked cast of the extra; if the extra is absent, the list becomes null.
            resourceDetailListBeans = (List<OrderProductDetailBean.OrderProductList.ResourceDetailList>) intent.getSerializableExtra("resourceData");

        }
        // A null or empty list shows the empty view and hides the content; for example, three
        // items give the title "资源明细(3)".
        if(resourceDetailListBeans!=null&&resourceDetailListBeans.size()>0){
            layout_content.setVisibility(View.VISIBLE);
            setPageTitle("资源明细("+resourceDetailListBeans.size()+")",false,true);
        }else {
            setPageTitle("资源明细",false,true);
            empty_view.setVisibility(View.VISIBLE);
            layout_content.setVisibility(View.GONE);
        }
        setLeftImageClick(true);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Items are laid out side by side and scroll horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerResourceDetail.setLayoutManager(layoutManager);
        resourceDetailAdapter2 = new ResourceDetailAdapter2(this,resourceDetailListBeans);
        recyclerResourceDetail.setAdapter(resourceDetailAdapter2);
        // This replaces the no-op listener set above, since a view keeps only one click listener.
        rightImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_right){
            // open the customer service chat; login type 3 also passes the user id
            if (LoginManager.getInstance().getLoginType() == 3) {
                service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1&vs="+ LoginManager.getInstance().getCurrentUser().getUserId();
            } else {
                service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1";
            }
            // The page title comes from the customer_service_dialogue string resource.
            WebH5ViewActivity.gotoWebActivity(ResourceDetailActivity.this, service_url, StringUtils.getStringByValues(R.string.customer_service_dialogue));

        }
    }

    /**
     * Nothing to load, because initView takes all the data from the intent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // With no presenter, this screen makes no requests.
        return null;
    }
}
