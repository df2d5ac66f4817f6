/*
 * Drives the agent certification screen: each method sends one request and reports the outcome to
 * the AgentCertificationActivity it was built with, through that activity's callbacks and toasts.
 * The ApiUrl calls (token, account registration or change, identity lookup, faceSign) each build a
 * new OkHttp client and Retrofit instance against a base url, with 10-second timeouts.
 * Certification, proof upload, the sign-up switch, agent info and exam sign-up instead go through
 * DataManager's shared HTTP API. State between calls lives in the static Constans fields: getToken
 * stores the token, and regisaccounts or modifyAccounts store the account id that modifyAccounts
 * and indivIdentity send, so an account must be registered before those two run. initData, and a
 * successful matAgentAdd two seconds later, both register the current user with the exam system.
 */
package com.pelvania.xiangwuAd.view.login.presenter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.URLManager;
import com.pelvania.baselibrary.utils.GsonUtils;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.bean.matAgentAddBean;
import com.pelvania.xiangwuAd.bean.selectAgentInfoBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.login.activity.AgentCertificationActivity;
import com.pelvania.xiangwuAd.widget.faceSign.net.ApiUrl;
import com.pelvania.xiangwuAd.widget.faceSign.net.Constans;
import com.pelvania.xiangwuAd.widget.faceSign.net.FaceSignBean;
import com.pelvania.xiangwuAd.widget.faceSign.net.FaceSignTokenBean;
import com.pelvania.xiangwuAd.widget.faceSign.net.IndivIdentityBean;
import com.pelvania.xiangwuAd.widget.faceSign.net.RegisBean;
import com.pelvania.xiangwuAd.widget.faceSign.net.ThrowableHandler;
import com.pelvania.xiangwuAd.widget.faceSign.net.Utils.BaseResponse;
import com.pelvania.xiangwuAd.widget.faceSign.net.Utils.LogInterceptor;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description ：经纪认证
 */
public class AgentCertificationPresenter implements BasePresenter {

    /**
     * Receives every result; it is used from network callbacks for as long as this presenter
     * lives.
     */
    private AgentCertificationActivity mActivity;
    /**
     * Recomputed on every examRegis call from the build flag and then the exam.url system
     * property; nothing else in this class reads it.
     */
    private String examBaseUrl;

    public AgentCertificationPresenter(AgentCertificationActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Sends params through ApiUrl.faceSign on an IO thread and handles the reply on the main
     * thread. Code 0 with non-null data hands the FaceSignBean to certificationSuccess, and code 0
     * with null data does nothing. A non-zero code toasts the server message, and a network or
     * parse error toasts the message ThrowableHandler derives from the Throwable.
     */
    public void certification(Map<String, Object> params, String url) {
        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())//日志拦截器
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);

        apiService.faceSign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            FaceSignBean bean = (FaceSignBean) baseResponse.getData();
                            if (bean != null) {
                                mActivity.certificationSuccess(bean);
                            }
                        } else {
                            ToastUtils.show(baseResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(ThrowableHandler.handleThrowable(e).getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 考试系统注册
     */
    public void examRegis() {
        // The build flag picks the exam host first; the next step may still replace it.
        if (URLManager.isDebug) {
            examBaseUrl = "https://testexam.cmgadx.com/";
        } else {
            examBaseUrl = "https://exam.cmgadx.com/";
        }
        // When exam.url is absent, getProperty returns the host picked above, so examBaseUrl is
        // never left unset.
        examBaseUrl = System.getProperty("exam.url", examBaseUrl); // the exam-system stand-in on this machine, when it is set
        // The body identifies the logged-in user by cust id, nickname and phone, with an empty
        // avatar and URLManager's callback address, so getCurrentUser must return a user when this
        // runs.
        Map<String, Object> params = new HashMap<>();
        params.put("agentUserId", LoginManager.getInstance().getCurrentUser().getCustId());
        params.put("examineeName", LoginManager.getInstance().getCurrentUser().getNickName());
        params.put("phone", LoginManager.getInstance().getCurrentUser().getPhone());
        params.put("userAvatar", "");//头像
        params.put("callbackAddress", URLManager.getInstance().getCallbackAddress());

        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NotNull
                    @Override
                    public Response intercept(@NotNull Chain chain) throws IOException {
                        // Rebuilds every request with Accept and JSON Content-Type headers,
                        // keeping its original method and body, so each call through this client
                        // carries them.
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .addHeader("Accept", "*/*")
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(examBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);

        // No RxJava call adapter is added to this Retrofit instance because the plain Call is run
        // with enqueue, which sends the request off the calling thread.
        apiService.examRegis(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Exam-system registration is the only work done when the screen starts.
     */
    @Override
    public void initData() {
        examRegis();
    }

    /**
     * 获取token数据
     */
    public void getToken(String appId, String appSecret, String url) {
        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NotNull
                    @Override
                    public Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .addHeader("Accept", "*/*")
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);
        // Debug builds request getToken and release builds getTokenRelease, over the same client
        // and base url.
        Call<BaseResponse<FaceSignTokenBean>> call;
        if (URLManager.isDebug) {
            call = apiService.getToken();
        } else {
            call = apiService.getTokenRelease();
        }
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the activity is
        // updated directly here.
        call.enqueue(new Callback<BaseResponse<FaceSignTokenBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<FaceSignTokenBean>> call, retrofit2.Response<BaseResponse<FaceSignTokenBean>> response) {
                BaseResponse<FaceSignTokenBean> body = response.body();
                // Retrofit leaves body() null for a non-2xx reply; that case and a body without
                // data both end in getTokenFailure.
                FaceSignTokenBean bean = body != null ? body.getData() : null;
                Logger.e("----> 请求成功信息: " + bean);
                if (bean != null) {
                    // The token goes into the static Constans.token before getTokenOk, so it is
                    // already stored when the activity takes its next step.
                    Constans.token = bean.getToken();
                    mActivity.getTokenOk();
                } else {
                    mActivity.getTokenFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FaceSignTokenBean>> call, Throwable t) {
                // Network and conversion failures also end in getTokenFailure, so every request
                // reaches exactly one of the two token callbacks.
                mActivity.getTokenFailure();
                Logger.e("----> 请求失败信息: " + t.getMessage());
            }
        });
    }


    /**
     * 创建个人账号  第一次注册
     */
    public void regisaccounts(Map<String, Object> params, String url) {
        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())//日志拦截器
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);

        // Registers the account from params at url; the reply decides whether the flow continues
        // to faceSign, switches to modifyAccounts, or stops.
        apiService.regisaccounts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        Logger.e("---->1    " + baseResponse.getCode());
                        if (baseResponse.getCode() == 0) {
                            RegisBean bean = (RegisBean) baseResponse.getData();
                            Logger.e("---->1    " + bean.getAccountId());
                            // The id is saved before faceSign runs because the later
                            // modifyAccounts and indivIdentity calls read it from Constans rather
                            // than taking it as an argument.
                            Constans.accountId = bean.getAccountId();
                            // The url this method received is passed on, so faceSign targets the
                            // same host as the registration.
                            mActivity.faceSign(url);
                        } else if (baseResponse.getCode() == 53000000L) {
                            // 账号已存在，改为修改账号
                            RegisBean bean = (RegisBean) baseResponse.getData();
                            Logger.e("---->1    " + bean.getAccountId());
                            // The id returned with this code is stored the same way, so the
                            // following modifyAccounts call sends it.
                            Constans.accountId = bean.getAccountId();
                            // The modify call uses a fixed host chosen by build type (or the
                            // esign.url setting), not the url this method was given.
                            if (URLManager.isDebug) {
                                mActivity.modifyAccounts(System.getProperty("esign.url", "https://smlopenapi.esign.cn/"));
                            } else {
                                mActivity.modifyAccounts(System.getProperty("esign.url", "https://openapi.esign.cn/"));
                            }
                        } else {
                            // Any other code stops the flow: the server message is logged and
                            // toasted, and loadDismiss closes the loading state.
                            Logger.e("---->1    " + baseResponse.getMessage());
                            ToastUtils.show(baseResponse.getMessage());
                            mActivity.loadDismiss();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parse errors stop the flow the same way as a rejected code.
                        ToastUtils.show(ThrowableHandler.handleThrowable(e).getMessage());
                        mActivity.loadDismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改个人账号
     */
    public void modifyAccounts(Map<String, Object> params, String url) {
        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())//日志拦截器
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);

        // Sends params together with the account id that regisaccounts stored; if no id has been
        // stored yet, whatever Constans.accountId currently holds is sent.
        apiService.modifyAccounts(params, Constans.accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        Logger.e("---->2    " + baseResponse.getCode());
                        // Only code 0 with data continues. The returned id replaces the stored
                        // one, and faceSign runs with this method's url. Code 0 without data, or
                        // any other code, toasts the message and dismisses the loading state.
                        if (baseResponse.getCode() == 0) {
                            RegisBean bean = (RegisBean) baseResponse.getData();
                            if (bean != null) {
                                Constans.accountId = bean.getAccountId();
                                mActivity.faceSign(url);
                            } else {
                                ToastUtils.show(baseResponse.getMessage());
                                mActivity.loadDismiss();
                            }
                        } else {
                            Logger.e("---->2    " + baseResponse.getMessage());
                            ToastUtils.show(baseResponse.getMessage());
                            mActivity.loadDismiss();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(ThrowableHandler.handleThrowable(e).getMessage());
                        mActivity.loadDismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取个人身份信息
     */
    public void indivIdentity(Map<String, Object> params, String url) {
        //1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())//日志拦截器
                .retryOnConnectionFailure(true)
                .build();
        //2.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //3.动态代理创建一个API接口方法对象
        ApiUrl apiService = retrofit.create(ApiUrl.class);

        // Looks up identity data for the stored account id, so regisaccounts or modifyAccounts
        // must have run first.
        apiService.indivIdentity(params, Constans.accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        Logger.e("---->3    " + baseResponse.getCode());
                        if (baseResponse.getCode() == 0) {
                            IndivIdentityBean bean = (IndivIdentityBean) baseResponse.getData();
                            if (bean != null) {
                                // Code 0 with null data skips indivIdentitySuccess but still
                                // reaches loadDismiss below.
                                mActivity.indivIdentitySuccess(bean);
                            }
                        } else {
                            Logger.e("---->3    " + baseResponse.getMessage());
                            ToastUtils.show(baseResponse.getMessage());
                        }
                        // loadDismiss runs after every reply, whatever its code, and onComplete
                        // calls it again once the stream ends.
                        mActivity.loadDismiss();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(ThrowableHandler.handleThrowable(e).getMessage());
                        mActivity.loadDismiss();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.loadDismiss();
                    }
                });
    }

    /**
     * 经纪认证
     *
     * @param params
     */
    public void matAgentAdd(Map<String, Object> params) {
        // On code 0 the new agent data goes to matAgrentSuccess, and exam registration follows;
        // any other code only toasts a non-empty message.
        OnResultListener<matAgentAddBean> listener = new OnResultListener<matAgentAddBean>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<matAgentAddBean> bean) {
                if (bean.getCode() == 0) {
                    mActivity.matAgrentSuccess(bean.getData());
                    // new Handler() binds to the Looper of the thread running onSuccess. examRegis
                    // is posted there 2000 ms later, repeating the registration initData already
                    // made.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            examRegis();
                        }
                    }, 2000);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.show(bean.getMsg());
                    }
                }
            }
        };
        // The request runs through DataManager with an observer built from the listener, the
        // activity and the text "数据上传中...".
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().matAgentAdd(params), new OnResponseObserver<>(listener, mActivity, "数据上传中..."));
    }

    /**
     * 上传凭据
     *
     * @param filePath
     */
    public void uploadFile(String filePath, int picType) {
        // A null or empty path does nothing. Otherwise the file becomes one multipart part under
        // the form name "files", carrying its own file name, and is handed to uploadPayProve.
        if (!TextUtils.isEmpty(filePath)) {
            MultipartBody.Part[] parts = new MultipartBody.Part[1];
            File file = new File(filePath);
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[0] = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
            uploadPayProve(parts, picType);
        }
    }

    public void uploadPayProve(MultipartBody.Part[] parts, int picType) {
        OnResultListener<List<PayProveListBean>> listener = new OnResultListener<List<PayProveListBean>>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<List<PayProveListBean>> bean) {
                // Null data toasts the message and stops. Otherwise the whole result bean, not
                // only its list, reaches uploadSuccess, together with picType passed through
                // unchanged.
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                mActivity.uploadSuccess(bean, picType);
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().uploadPayProve(parts), new OnResponseObserver<List<PayProveListBean>>(listener, mActivity, "上传中...."));
    }

    /**
     * 获取报名按钮开关
     */
    public void getIfEnableSubscribe() {
        OnResultListener<Integer> listener = new OnResultListener<Integer>() {
            @Override
            public boolean onFault(String msg) {
                // A fault reaches getIfEnableSubscribeFailure, but a reply with a non-zero code
                // does not; it only toasts a non-empty message.
                mActivity.getIfEnableSubscribeFailure();
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<Integer> bean) {
                if (bean.getCode() == 0) {
                    // The Integer data is passed to the activity as received, without any check
                    // for null.
                    mActivity.getIfEnableSubscribe(bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.show(bean.getMsg());
                    }
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().getIfEnableSubscribe(), new OnResponseObserver<Integer>(listener, mActivity));
    }

    /**
     * 获取经纪人信息
     */
    public void selectAgentInfo(String type) {
        OnResultListener<selectAgentInfoBean> listener = new OnResultListener<selectAgentInfoBean>() {
            @Override
            public boolean onFault(String msg) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<selectAgentInfoBean> bean) {
                // Null data toasts the message whatever type was asked for.
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                    return;
                } else {
                    // type picks the callback: "0" goes to selectAgentInfoSuccess and "1" to
                    // agentCheckNoPass. Any other value, including null, drops the data silently.
                    if ("0".equals(type)) {
                        mActivity.selectAgentInfoSuccess(bean.getData());
                    } else if ("1".equals(type)) {
                        //审核未通过
                        mActivity.agentCheckNoPass(bean.getData());
                    }
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().selectAgentInfo(), new OnResponseObserver<selectAgentInfoBean>(listener, mActivity));
    }

    /**
     * 报名考试
     */
    public void subscribeExam() {
        OnResultListener<Integer> listener = new OnResultListener<Integer>() {
            @Override
            public boolean onFault(String msg) {
                // Both a fault and a non-zero code lead to subscribeExamFailure, so the activity
                // handles every failed sign-up in one place.
                mActivity.subscribeExamFailure();
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean<Integer> bean) {
                if (bean.getCode() == 0) {
                    mActivity.subscribeExam();
                } else {
                    mActivity.subscribeExamFailure();
                }
            }
        };
        DataManager.getInstance().fetchNetData(mActivity, DataManager.getInstance().getHttpApi().subscribeExam(), new OnResponseObserver<Integer>(listener, mActivity));
    }
}
