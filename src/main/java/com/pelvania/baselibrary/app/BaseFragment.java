/*
 * Base fragment that inflates the subclass layout in onCreateView and binds it with ButterKnife.
 * In onActivityCreated it then creates the presenter, registers with the network monitor and runs
 * initView and initData before the presenter's initData. onDestroy unbinds and unregisters,
 * undoing both setup steps.
 */
package com.pelvania.baselibrary.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.net.NetWorkMonitorManager;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    public static final int DEFAULT_REQUEST_CODE = 300;
    public static final int DEFAULT_RESULT_CODE = 301;


    private Unbinder unbinder;

    /**
     * Casts the host activity, so it throws ClassCastException if the host is not a BaseActivity
     * and returns null while the fragment is detached.
     */
    public BaseActivity getBaseActivity(){
        return (BaseActivity) getActivity();
    }

    protected abstract int getResourceLayout();

    protected abstract BasePresenter initPresenter();


    protected abstract void initView();

    protected abstract void initData();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BasePresenter basePresenter = initPresenter();
        NetWorkMonitorManager.getInstance().register(this);
        initView();
        initData();
        if (basePresenter != null) {
            basePresenter.initData();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mRootView = inflater.inflate(getResourceLayout(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        NetWorkMonitorManager.getInstance().unregister(this);
        super.onDestroy();
    }

    public void launchActivity(Intent intent, boolean isReplace) {
        launchActivity(intent, DEFAULT_REQUEST_CODE, isReplace);
    }


    public void launchActivity(Intent intent) {
        launchActivity(intent, false);
    }

    /**
     * Unlike BaseActivity, isReplace finishes the host activity before the target starts; a
     * non-default request code starts for result and ignores isReplace.
     */
    public void launchActivity(Intent intent, int requestCode, boolean isReplace) {
        if (DEFAULT_REQUEST_CODE == requestCode) {
            if (isReplace)
                getActivity().finish();
            startActivity(intent);

        } else {
            startActivityForResult(intent, requestCode);
        }
    }
}
