/*
 * Presenter for the mine screen. It fetches account-review money data, the user list and the auth
 * state through DataManager's HTTP API, and passes each non-null result to the MineFragment it was
 * built with. initData runs only when LoginManager reports a login type other than 0. It sends the
 * account-review request and then calls userList. getAuthSta is called on its own. On success it
 * hands the auth data to the fragment and, for several auth codes, calls LoginManager.reLogin when
 * the cached customer's state differs from the server's. All requests are made through the
 * fragment's base activity.
 */
package com.pelvania.xiangwuAd.view.mine.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.bean.AuthStatesBean;
import com.pelvania.xiangwuAd.bean.MineMoneyBean;
import com.pelvania.xiangwuAd.bean.UserListBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.main.fragment.MineFragment;

public class MinePresenter implements BasePresenter {
    /**
     * The single view this presenter reports to. It is set once in the constructor and never
     * replaced.
     */
    private MineFragment mFragment;

    public MinePresenter(MineFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Fetches the server's auth state. Only non-null data reaches setRejectRes and the code
     * comparison below it.
     */
    public void getAuthSta() {
        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance().getHttpApi()
                .getAuthSta(), new OnResponseObserver<>(new OnResultListener<AuthStatesBean>() {
            @Override
            public void onSuccess(BaseResultBean<AuthStatesBean> baseResultBean) {
                // setTime runs before the null check, so every successful response triggers it,
                // even one with null data.
                mFragment.setTime();
                if (baseResultBean.getData() != null) {
                    mFragment.setRejectRes(baseResultBean.getData());
                    // For the states below, log in again when the cached user's auth state differs from the server's
                    if (TextUtils.equals(baseResultBean.getData().authSta, "178000")) {

                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178001")) {
                        // If the cached state already matches the server's, return early so no
                        // re-login happens. A null getCustInfo falls through to reLogin. Example:
                        // server "178001" with cached "178001" returns here; cached null or any
                        // other value calls reLogin.
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178003")) {

                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178004")) {

                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178006")) {
                        // This is the same early-return check as the "178001" branch, applied to
                        // "178006". The "178007" to "178010" branches below repeat it with their
                        // own code.
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178006")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178007")) {
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178007")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178008")) {
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178008")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178009")) {
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178009")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    } else if (TextUtils.equals(baseResultBean.getData().authSta, "178010")) {
                        if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178010")) {
                            return;
                        }
                        LoginManager.getInstance().reLogin(mFragment.getBaseActivity());
                    }
                }

            }

            @Override
            public boolean onFault(String message) {
                return true;
            }
        }, mFragment.getBaseActivity()));
    }

    @Override
    public void initData() {
        // Login type 0 skips both requests, so neither setMoneyData nor setNameData is called from
        // here.
        if (LoginManager.getInstance().getLoginType() != 0) {
            // Requests the account-review money data. Null data is ignored, and the fragment is
            // left unchanged.
            DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance()
                    .getHttpApi().accountReview(), new OnResponseObserver<MineMoneyBean>(new OnResultListener<MineMoneyBean>() {
                @Override
                public void onSuccess(BaseResultBean<MineMoneyBean> baseResultBean) {
                    if (baseResultBean.getData() != null) {
                        mFragment.setMoneyData(baseResultBean.getData());
                    }
                }

                @Override
                public boolean onFault(String message) {
                    return false;
                }
            }));
            // userList is called right after the money request is dispatched. It is not called
            // from inside that request's callback, so it does not wait for the money response.
            userList();

        }
    }

    /**
     * Fetches the user list and passes non-null data to setNameData. It is public and can be
     * called outside the login-type check in initData.
     */
    public void userList() {
        DataManager.getInstance().fetchNetData(mFragment.getBaseActivity(), DataManager.getInstance()
                .getHttpApi().userList(), new OnResponseObserver<UserListBean>(new OnResultListener<UserListBean>() {
            @Override
            public void onSuccess(BaseResultBean<UserListBean> baseResultBean) {
                if (baseResultBean.getData() != null) {
                    mFragment.setNameData(baseResultBean.getData());
                }
            }

            @Override
            public boolean onFault(String message) {
                return false;
            }
        }));
    }
}
