package com.pelvania.xiangwuAd.view.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.TokenManager;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.baselibrary.utils.PackageUtils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.AuthStatesBean;
import com.pelvania.xiangwuAd.bean.BaseUpdataBean;
import com.pelvania.xiangwuAd.bean.CheckUpdateInfo;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.manager.UmengManager;
import com.pelvania.xiangwuAd.utils.OaidHelper;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.BaseDialog;
import com.pelvania.xiangwuAd.widget.RxTimer;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter implements BasePresenter {

    private MainActivity mActivity;
    private RxTimer mRxTimer;
    private RxTimer secondRxTimer;
    private String userId;
    private int userType;
    private int pageNo = 1;
    private int pageSize = 15;
    private int mIsForceUpdate = 1;
    //oaid
    private String OAID = "";
    private final OaidHelper oaidHelper;

    public MainPresenter(MainActivity activity) {
        // stores the device id once the helper has fetched it
        oaidHelper = new OaidHelper(oaid -> OAID = oaid);
        this.mActivity = activity;
    }

    @Override
    public void initData() {
        //判断本地token是否为空
        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            LoginManager.getInstance().setCurrentLoginType(2);
            EventBus.getDefault().post(new EventBean(Constants.login.LOGIN_SUCCESS));
            LoginManager.getInstance().setCurrentUser(mActivity);
            getShopping();
            getUnReadMessageListByUserId(1, 1);
            mActivity.main_nonet.setVisibility(View.GONE);
            mActivity.hideAbnormalView();
            initUmeng();
        }
    }

    private final String keyIsUploadedImei = "isUploadedImei";

    public void uploadImeiToServer() {
    }

    private void getOAID(Activity activity) {
        if (!PreferenceUtils.getBoolean(mActivity, keyIsUploadedImei)) {
            oaidHelper.getDeviceIds(activity);
        }
    }

    public void checkUpdata() {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.GET)
                .setRequestUrl(URLManager.getInstance().getCurrentLocalUrl() + "appVersion/getAppNewVersion?platForm=1")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Logger.d("---->" + result);
                        UIData uiData = null;


                        try {
                            Gson gson = new Gson();

                            BaseUpdataBean baseUpdataBean = gson.fromJson(result, BaseUpdataBean.class);
                            if (baseUpdataBean.getData() != null && baseUpdataBean.getCode() == 0) {
                                CheckUpdateInfo updateInfo = baseUpdataBean.getData();


                                int currentNum = PackageUtils.getVersionCode(mActivity);

                                if (updateInfo.getNewAppVersionCode() > currentNum) {
                                    mIsForceUpdate = updateInfo.getIsForceUpdate();
                                    uiData = UIData.create()
                                            .setDownloadUrl(updateInfo.getNewAppUrl())
                                            .setTitle(updateInfo.getAppName())
                                            .setContent(updateInfo.getNewAppUpdateDesc());
                                }


                            }
                        } catch (Exception ex) {

                        }
                        return uiData;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        Logger.e("---->" + message);
                    }
                });

        builder.setCustomVersionDialogListener(createCustomDialogTwo());

        builder.executeMission(mActivity);
    }

    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            TextView mTv_title = baseDialog.findViewById(R.id.tv_title);
            textView.setText(versionBundle.getContent());
            mTv_title.setText(versionBundle.getTitle());
            if (mIsForceUpdate == 0) {
                baseDialog.setCanceledOnTouchOutside(false);

            } else {
                baseDialog.setCanceledOnTouchOutside(true);

            }
            return baseDialog;
        };
    }

    public void initUmeng() {
        decode(LoginManager.getInstance().getCurrentUser().getUserId());
    }

    public void cancelTimer() {
        if (mRxTimer != null) {
            mRxTimer.cancel();
            mRxTimer = null;
        }
        if (secondRxTimer != null) {
            secondRxTimer.cancel();
            secondRxTimer = null;
        }
    }
    //轮询请求未读消息数量
    public void startTimer() {
        mRxTimer = new RxTimer();
        mRxTimer.interval(30000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {

                getUnReadMessageListByUserId(1, 1);
                EventBus.getDefault().post(new EventBean(Constants.MESSAGE_DATA_REFRESH));
            }
        });
        secondRxTimer = new RxTimer();
        secondRxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                EventBus.getDefault().post(new EventBean(Constants.REFRESH_PER_SECOND));
            }
        });
    }

    /**
     * 获取认证状态
     */
    public void getAuthSta() {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getAuthSta(), new OnResponseObserver<>(new OnResultListener<AuthStatesBean>() {

            @Override
            public void onSuccess(BaseResultBean<AuthStatesBean> authStatesBeanBaseResultBean) {
                if (authStatesBeanBaseResultBean.getData() != null) {
                    if (!TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178000")) {
                        if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178001")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);
                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178003") ||
                                TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178004")) {

                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178006")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178006")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);

                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178007")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178007")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);

                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178008")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178008")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);

                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178009")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178009")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);

                        } else if (TextUtils.equals(authStatesBeanBaseResultBean.getData().authSta, "178010")) {
                            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                                if (TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178010")) {
                                    return;
                                }
                            }
                            LoginManager.getInstance().reLogin(mActivity);
                        }
                    }
                }

            }

            @Override
            public boolean onFault(String error) {

                return true;
            }
        }, mActivity));

    }

    public void getShopping() {
        userType = LoginManager.getInstance().getCurrentUser().getUserType();
        userId = LoginManager.getInstance().getCurrentUser().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userType == Constants.ADVERTISERS) {
            getShoppingList("", "239000", pageNo, pageSize, userId);

        } else {
            getShoppingList("", "239000", pageNo, pageSize, userId);

        }
    }

    public void getUnReadMessageListByUserId(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("msgType", 104007);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getUnReadMessageListByUserId(params), new OnResponseObserver<>(new OnResultListener<MessageBean>() {

            @Override
            public void onSuccess(BaseResultBean<MessageBean> UnReadCountBeanBaseResultBean) {
                if (UnReadCountBeanBaseResultBean.getData() != null) {
                    mActivity.setUnReadMessageCount(UnReadCountBeanBaseResultBean.getData());
                } else {
                    mActivity.mTv_message_count.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onFault(String error) {


                return true;
            }
        }));
    }

    /**
     * 查找商品
     */
    public void getProductListInfo2(int pageIndex, int pageSize, String orderField, String orderType, String prodName, String prodTypeIds, String extra, String minActualPrice, String maxActualPrice) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("pageIndex", pageIndex);
        jsonMap.put("pageSize", pageSize);
        jsonMap.put("orderField", orderField);
        jsonMap.put("orderType", orderType);
        jsonMap.put("prodName", prodName);
        jsonMap.put("prodTypeIds", prodTypeIds);
        jsonMap.put("minActualPrice", minActualPrice);
        jsonMap.put("maxActualPrice", maxActualPrice);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().productFilter(jsonMap),
                new OnResponseObserver<>(new OnResultListener() {

                    @Override
                    public void onSuccess(BaseResultBean resp) {
                        if (resp.getData() == null) {
                            ToastUtils.show(resp.getMsg());
                        } else {
                            if ("".equals(minActualPrice) && "".equals(maxActualPrice) && "".equals(prodTypeIds)) {
                                mActivity.getProductNumCancel("确定");
                            } else {
                                mActivity.getProductNum(resp);
                            }
                        }

                    }

                    @Override
                    public boolean onFault(String error) {
                        mActivity.getProductNumFailure(error);

                        return false;
                    }
                }));

    }


    /**
     * 获取购物车列表
     */
    public void getShoppingList(String prodIds, String flwType, int pageIndex, int pageSize, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("custLinkId", prodIds);
        params.put("flwType", flwType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().ShoppingCartList(params), new OnResponseObserver<>(new OnResultListener() {

            @Override
            public void onSuccess(BaseResultBean baseResultBean) {


                if (baseResultBean != null && baseResultBean.getData() != null) {

                    mActivity.getShoppingCarSuccess(baseResultBean);
                } else {
                    if (baseResultBean.getMsg() != null) {

                        if (TextUtils.isEmpty(baseResultBean.getMsg())) {
                            return;
                        }
                        if (!baseResultBean.getMsg().contains("认证")) {
                            ToastUtils.show(baseResultBean.getMsg());
                        }

                    }
                }
            }

            @Override
            public boolean onFault(String error) {

                mActivity.getShoppingCarFailure(error);
                return false;
            }
        }));
    }

    public void decode(String id) {
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().decode(id), new OnResponseObserver<>(new OnResultListener<String>() {

            @Override
            public void onSuccess(BaseResultBean<String> stringBaseResultBean) {
                if (stringBaseResultBean.getData() != null) {
                    String userid = stringBaseResultBean.getData();
                    UmengManager.getInstance().addAlias(userid, "userId", new
                            OnCallBack<Boolean>() {
                                @Override
                                public void onComplete(Boolean result) {
                                    Logger.e("---->result  :" + result + "   " + userid);
                                }
                            });
                }
            }

            @Override
            public boolean onFault(String error) {
                return false;
            }
        }));
    }
}
