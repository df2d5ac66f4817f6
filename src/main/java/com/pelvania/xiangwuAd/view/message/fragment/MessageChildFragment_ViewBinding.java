package com.pelvania.xiangwuAd.view.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;

/**
 * 消息 fragment 的视图绑定
 */
public class MessageChildFragment_ViewBinding implements Unbinder {
  private MessageChildFragment target;

  private View view2131232188;

  @UiThread
  public MessageChildFragment_ViewBinding(final MessageChildFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    // This view is both stored in a field and wired to onViewClicked, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_unread_message, "field 'mTvUnreadMessage' and method 'onViewClicked'");
    target.mTvUnreadMessage = Utils.castView(view, R.id.tv_unread_message, "field 'mTvUnreadMessage'", TextView.class);
    view2131232188 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a rapid double
    // tap marks everything read only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChildFragment target = this.target;
    // Calling unbind twice is an error, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvAll = null;
    target.mTvUnreadMessage = null;

    // The listener is removed so the clickable view no longer holds a reference back to the
    // fragment.
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
  }
}
