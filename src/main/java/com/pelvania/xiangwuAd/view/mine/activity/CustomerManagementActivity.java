/*
 * Shows the signed-in user's customers in a list whose rows slide open to reveal a delete button.
 * The list is filled and changed through the presenter, which reports back through setNewData,
 * onFailure and setDeleteSuccess. initView builds the adapter, empty view and footer, and initData
 * sets the title and calls onRefresh, which uses mPresenter and so needs initPresenter to have run
 * first. Network changes either fetch the list again or swap it for the no-network panel. The
 * field currentItem is shared by the swipe listener, row taps and onRefresh, so that a tracked
 * open row is closed before anything else happens.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.net.NetWorkMonitorManager;
import com.pelvania.baselibrary.net.NetworkMonitor.NetWorkState;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.mine.adapter.CustomerManagementAdapter;
import com.pelvania.xiangwuAd.view.mine.presenter.CustomerManagementPresenter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.pelvania.xiangwuAd.widget.WebH5ViewActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe 我的-客户管理
 */
public class CustomerManagementActivity extends BaseTitleBarActivity {
    /**
     * Row being dragged, set by onMove and cleared by onUp when the same row lifts; row taps and
     * onRefresh close it when it is not null.
     */
    private RemoveDeleteLayout currentItem;
    /**
     * Rebuilt on every toolbar click, so it always matches the current login type.
     */
    private String service_url;
    /**
     * Adapter-owned empty view, kept so its visibility can be switched when data or a failure
     * arrives.
     */
    private View emptyView;
    private CustomerManagementPresenter mPresenter;
    private CustomerManagementAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Swipe layout of the holder most recently passed to onHolderClicked; the delete dialog's
     * cancel button and setDeleteSuccess close it.
     */
    private RemoveDeleteLayout mRemove;

    /**
     * Inflated with mRecyclerView as parent but not attached, so it gets list layout params and
     * the adapter alone adds it as a footer.
     */
    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_customer_management_view, mRecyclerView, false);
        TextView textView = view.findViewById(R.id.tv_content);
        // AGENT users get one footer text and every other user type gets the second.
        if (Constants.AGENT == LoginManager.getInstance().getCurrentUser().getUserType()) {

            textView.setText(R.string.please_add_your_agent_clients_the_computer_one);
        } else {
            textView.setText(R.string.please_can_your_agent_clients);
        }
        return view;
    }

    @Override
    protected void initData() {
        setPageTitle(StringUtils.getStringByValues(R.string.customer_management), false, true);
        onRefresh();
    }

    /**
     * Hides the list and shows the no-network panel, whose retry button calls onRefresh; only
     * removeNoNet makes the list visible again.
     */
    public void initNoNet() {
        mRecyclerView.setVisibility(View.GONE);
        noNet.setVisibility(View.VISIBLE);
        ivNotRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is given this activity so it can call the public callbacks below.
        mPresenter = new CustomerManagementPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Registers for onNetWorkStateChange; onDestroy must unregister to match.
        NetWorkMonitorManager.getInstance().register(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with null data; rows arrive only through setNewData.
        mAdapter = new CustomerManagementAdapter(null);
        mAdapter.isFirstOnly(false);

        // The empty view is placed in the list's parent layout.
        mAdapter.setEmptyView(R.layout.empty_customer_management_view, (ViewGroup) mRecyclerView.getParent());

        emptyView = mAdapter.getEmptyView();
        TextView textView = emptyView.findViewById(R.id.tv_user);

        // Three texts: AGENT, AGENT_PERSON, and one for all other user types.
        if (Constants.AGENT == LoginManager.getInstance().getCurrentUser().getUserType()) {
            textView.setText(R.string.please_add_your_agent_clients_the_computer);

        } else if (Constants.AGENT_PERSON == LoginManager.getInstance().getCurrentUser().getUserType()) {
            textView.setText("暂无客户\n\n您代理的客户成交后可在此处查看");
        } else {
            textView.setText(R.string.no_user);
        }

        // hidden until the first data or failure arrives
        emptyView.setVisibility(View.INVISIBLE);

        // AGENT_PERSON users get no footer; every other type gets the one from getFooterView.
        if (Constants.AGENT_PERSON != LoginManager.getInstance().getCurrentUser().getUserType()) {
            mAdapter.addFooterView(getFooterView());
        }

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();

        // Touching a different row closes the tracked row. A move records the row, and lifting
        // forgets it only if it is still the tracked row.
        mAdapter.setOnItemStateChangedListener(new RemoveDeleteLayout.OnItemStateChangedListener() {
            @Override
            public void onDown(RemoveDeleteLayout move) {
                if (currentItem == null || currentItem == move) {
                    return;
                }
                currentItem.closeDel();
            }

            @Override
            public void onMove(RemoveDeleteLayout move) {
                currentItem = move;
            }

            @Override
            public void onUp(RemoveDeleteLayout move) {
                if (currentItem == move) {
                    currentItem = null;
                }
            }
        });

        // The adapter calls this per holder, so each click listener below captures that holder's
        // position.
        mAdapter.setHolderClick(new CustomerManagementAdapter.onHolderItemClickListener() {
            private int mPosition;

            @Override
            public void onHolderClicked(BaseViewHolder holder, final int position) {
                mPosition = position;
                RelativeLayout mRlItem = holder.getView(R.id.rl_item);
                mRemove = holder.getView(R.id.rl_remove_layout);
                TextView mTvDelete = holder.getView(R.id.tv_delete);

                // While a row is tracked, a tap only closes it. Otherwise only AGENT_PERSON users
                // open CustomerDetailActivity, with the bean passed as the "data" extra.
                mRlItem.setOnClickListener(view1 -> {
                    if (currentItem != null) {
                        currentItem.closeDel();
                    } else {
                        if (Constants.AGENT_PERSON == LoginManager.getInstance().getCurrentUser().getUserType()) {
                            CustomerManagementBean bean = mAdapter.getData().get(position);
                            Intent mIntent = new Intent(CustomerManagementActivity.this, CustomerDetailActivity.class);
                            mIntent.putExtra("data", bean);
                            startActivity(mIntent);
                        }
                    }

                });
                // The right button sends removeBind with the row's relation id; the result arrives
                // through setDeleteSuccess. The left button slides mRemove shut.
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomerManagementBean bean = mAdapter.getData().get(position);
                        final CommonDialogFragment commonDialog = DialogManager.getInstance().getCommonDialog("提示",
                                "确认删除该用户？", "取消", R.color.color_676767, "确定", R.color
                                        .color_1A66FF);
                        commonDialog.setOnClickListenerRightButton(new CommonDialogFragment
                                .OnButtonOnClicked() {
                            @Override
                            public void onClicked(DialogFragment dialogFragment) {
                                mPresenter.removeBind(bean.getCustRelaId());
                                commonDialog.dismissDialog();
                            }
                        });
                        commonDialog.setOnClickListenerLeftButton(new CommonDialogFragment
                                .OnButtonOnClicked() {
                            @Override
                            public void onClicked(DialogFragment dialogFragment) {
                                if (mRemove != null) {
                                    mRemove.closeDel();
                                }
                                commonDialog.dismissDialog();
                            }
                        });

                        // If the returned dialog is already on screen, it is not shown a second
                        // time.
                        if (commonDialog.getDialog() != null && commonDialog.getDialog().isShowing()) {
                            return;
                        }
                        commonDialog.show(getSupportFragmentManager(), "DEFAULT_TAG");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no network callback reaches a destroyed activity.
        NetWorkMonitorManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by the presenter when loading fails, so the empty text replaces the blank list.
     */
    public void onFailure() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * WIFI and LTE both fetch again, NONE shows the no-network panel, and any other state does
     * nothing.
     */
    public void onNetWorkStateChange(NetWorkState wifiAndCellular) {
        switch (wifiAndCellular) {
            case WIFI:
                onRefresh();
                break;
            case LTE:
                onRefresh();
                break;
            case NONE:
                initNoNet();
                break;
        }
    }

    /**
     * Closes a tracked open row first. AGENT users load through selectAdvertisers and all others
     * through agentSelectAdvertisers.
     */
    public void onRefresh() {
        if (currentItem != null) {
            currentItem.closeDel();
        }

        if (Constants.AGENT == LoginManager.getInstance().getCurrentUser().getUserType()) {
            mPresenter.selectAdvertisers();
        } else {
            mPresenter.agentSelectAdvertisers();
        }
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // For login type 3 the chat address gets the user id appended as the vs parameter; other
        // types open it without it.
        if (LoginManager.getInstance().getLoginType() == 3) {
            service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1&vs=" + LoginManager.getInstance().getCurrentUser().getUserId();
        } else {
            service_url = "https://kf.service.example/webchat/chat.html?c=1&jId=1";
        }
        WebH5ViewActivity.gotoWebActivity(this, service_url,
                StringUtils.getStringByValues(R.string.customer_service_dialogue));
    }


    /**
     * Undoes initNoNet by showing the list and hiding the no-network panel.
     */
    public void removeNoNet() {
        mRecyclerView.setVisibility(View.VISIBLE);
        noNet.setVisibility(View.GONE);
    }

    /**
     * The data argument is not read; the list closes the swiped row and reloads only if a holder
     * has set mRemove.
     */
    public void setDeleteSuccess(String data) {
        if (mRemove != null) {
            mRemove.closeDel();
            onRefresh();
        }
    }

    /**
     * data must not be null because size() is called on it. An empty list turns the adapter's
     * empty view on; three items turn it off and show the rows. expandAll runs again after the
     * data is replaced.
     */
    public void setNewData(List<CustomerManagementBean> data) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (data.size() == 0) {
            mAdapter.isUseEmpty(true);
        } else {
            mAdapter.isUseEmpty(false);
        }

        mAdapter.setNewData(data);
        mAdapter.expandAll();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_customer_management;
    }
}
