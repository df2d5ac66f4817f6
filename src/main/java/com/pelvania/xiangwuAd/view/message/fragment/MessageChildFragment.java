package com.pelvania.xiangwuAd.view.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.dialog.LoadingDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.message.activity.MessageDatailActivity;
import com.pelvania.xiangwuAd.view.message.adapter.MessageAdapter;
import com.pelvania.xiangwuAd.view.message.presenter.MessageChildPresenter;
import com.pelvania.xiangwuAd.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息/公告 子 fragment
 * 按传入的类型显示消息或公告
 */
public class MessageChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    public MessageAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int pageNo = 1;
    private int pageSize = 15;
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;

    private View emptyView;

    private MessageChildPresenter mPresenter;

    //消息/公告 类型
    private String mMsgType;
    private LoadingDialogFragment loadingDialogFragment;
    private boolean isLoaded;
    @BindView(R.id.tv_all)
    public TextView mTvAll;
    @BindView(R.id.tv_unread_message)
    TextView mTvUnreadMessage;
    private int refreshTab = 0;

    /**
     * 最近一次加载的数据
     */
    private List<MessageBean.MessageDataBean> messageDataBeans  = new ArrayList<>();

    public static MessageChildFragment newInstence(String id) {
        MessageChildFragment fragment = new MessageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新页面
     */
    private void refreshTabView() {
        // Counts refresh events since the last pause; the loading dialog is shown only on the
        // first one, and onPause resets the count to zero.
        refreshTab ++;
        // 首次刷新的时候
        if(refreshTab <= 1) {
            if (LoginManager.getInstance().getLoginType() == 2 || LoginManager.getInstance().getLoginType() == 3
                    || LoginManager.getInstance().getLoginType() == 1) {
                // 进度条
                loadingDialogFragment = DialogManager.getInstance().getLoadingDialog(getBaseActivity());
                loadingDialogFragment.show(getBaseActivity().getSupportFragmentManager(), getTag());
            }
        }
        // With data already present, or after a load has finished, any dialog is dismissed here;
        // otherwise it stays until onError or setRefreshing dismisses it.
        if (messageDataBeans != null && messageDataBeans.size() > 0) {

            if (loadingDialogFragment != null)
                loadingDialogFragment.dismissDialog();
        } else {
            if (isLoaded) {
                if (loadingDialogFragment != null)
                    loadingDialogFragment.dismissDialog();
                return;
            }
        }

    }

    /**
     * 监听eventBus 的刷新
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        switch (eventBean.eventKey) {
            case Constants.REFRESH_MESSAGE:
                onRefresh();
                break;
            case Constants.MESSAGE_DATA_REFRESH:
                mPresenter.getUnReadMessageListByUserId(1, 1,mMsgType);
                break;
            case Constants.login.LOGIN_SUCCESS:
                refreshTabView();
                break;
            case Constants.REFRESH_MESSAGE_TAB:
                refreshTabView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Reads the type saved by newInstence; the fragment must be created through it, or the
        // arguments are missing.
        mMsgType = getArguments().getString("id");
        mPresenter.getUnReadMessageListByUserId(1, 1,mMsgType);
        setRefreshing(false);
        onRefresh();
    }

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new MessageChildPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // The check prevents a second registration if the view is built again while the instance
        // stays registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置不和第一次一样播放动画
        mAdapter = new MessageAdapter(null);
        mAdapter.isFirstOnly(false);
        //加载更多 1/2
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //加载更多 2/2
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //2. 设置空布局
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();


        emptyView = mAdapter.getEmptyView();
        // The empty view stays hidden until a load succeeds or fails, so it does not flash before
        // the first response.
        emptyView.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean.MessageDataBean messageBean = (MessageBean.MessageDataBean) adapter.getData().get(position);
            // Only messages with this status are reported to the presenter as read; others open
            // the detail page without that call.
            if (TextUtils.equals(messageBean.getMsgStatus(),"105000")) {
                //执行此接口参数只有commMsgId
                mPresenter.updateMessage(messageBean.getCommMsgId());
            }

            Intent intent = new Intent(getActivity(), MessageDatailActivity.class);
            intent.putExtra("NOTICE", 0);
            intent.putExtra("msgId", messageBean.getCommMsgId());
            startActivity(intent);

        });

    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps events from reaching the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onError() {
        // 进度条
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismissDialog();
        // 空布局显示
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        isLoaded = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The end check compares the item count now against the count saved at the previous
        // request; if the last page added nothing, the two are equal and loading stops, e.g. 30
        // then 30 ends, 15 then 30 asks for page 3.
        TOTAL_COUNTER = mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrentCounter = mAdapter.getData().size();
            pageNo += 1;
            mPresenter.getMessage(pageNo, pageSize,mMsgType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTab = 0;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging from page 1 and clears both counters, so the next load-more
        // check starts from an empty list.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        // 刷新时禁用加载更多

        mAdapter.setEnableLoadMore(false);

        mPresenter.getMessage(pageNo, pageSize,mMsgType);
    }

    public void onSuccess() {
        isLoaded = true;
    }

    @OnClick(R.id.tv_unread_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unread_message:
                mPresenter.updateAllMessage(mMsgType);
                break;
        }
    }

    /**
     * 设置加载数据
     *
     * @param news
     */
    public void setNewData(List<MessageBean.MessageDataBean> news) {
        // Holds only the latest page, not the whole list, so the check in refreshTabView reflects
        // the last response.
        this.messageDataBeans = news;
        int size = news == null ? 0 : news.size();
        // Page 1 replaces the list, so a refresh, or an empty first page, clears what was shown;
        // later pages only append, and an empty later page adds nothing.
        if (pageNo == 1) {
            mAdapter.setNewData(news);
        } else {
            if (size > 0) {
                mAdapter.addData(news);
            }
        }
        // 展开全部
        mAdapter.expandAll();
        mAdapter.loadMoreComplete();// 加载更多完成
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            // Posting defers the change until the layout can take it, and the null check runs
            // again because unbinding may clear the field first.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
        // 进度条
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismissDialog();
        // 空布局显示
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void setUnReadMessage(MessageBean bean) {
        // The label is skipped once the views are unbound, since a response can arrive after the
        // view is gone.
        if (mTvAll != null){
            mTvAll.setText("未读 " + bean.getTotal() + "条");
        }

    }

    /**
     * Every adapter item with a matching id is marked, so duplicate ids are all updated before the
     * list is redrawn.
     */
    public void updateMessageSuccess(String commMsgId) {
        List<MessageBean.MessageDataBean> messages = mAdapter.getData();
        for (int i=0;i<messages.size();i++){
            if (TextUtils.equals(commMsgId, messages.get(i).getCommMsgId())){
                //标记为已读
                messages.get(i).setMsgStatus("105001");
            }
        }
         //刷新未读消息数量
        mPresenter.getUnReadMessageListByUserId(1, 1,mMsgType);
        mAdapter.notifyDataSetChanged();
        //通知更新未读消息数量
        EventBus.getDefault().post(new EventBean(Constants.REFRESH_MESSAGE_NUM));
    }

    public void updateMessageSuccess() {
        // 刷新未读消息数量
        mPresenter.getUnReadMessageListByUserId(1, 1,mMsgType);
        // Marking all as read reloads from page 1 through getAllMessage rather than getMessage,
        // with load-more disabled as in onRefresh.
        pageNo = 1;
        TOTAL_COUNTER = 0;
        mCurrentCounter = 0;
        // 刷新时禁用加载更多
        mAdapter.setEnableLoadMore(false);
        mPresenter.getAllMessage(pageNo, pageSize,mMsgType);
        EventBus.getDefault().post(new EventBean(Constants.REFRESH_MESSAGE_NUM));
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_message_child;
    }

}
