/*
 * Serves three request forms (TV, new media and broadcast), loading the options each form needs
 * and sending the filled-in form. Each method builds a call on the shared DataManager HTTP API and
 * runs it through fetchNetData with the bound fragment's activity. It then routes the response to
 * a callback on that fragment or shows a toast. Which fragment field is set depends on the
 * constructor used, so a presenter can only run the methods that read its own field. The three
 * submit methods send the form as a key/value map and treat the call as successful only when the
 * returned data equals the string "true".
 */
package com.pelvania.xiangwuAd.view.product.presenter;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.view.product.fragment.BroadCastMediaFragment;
import com.pelvania.xiangwuAd.view.product.fragment.NewMediaFragment;
import com.pelvania.xiangwuAd.view.product.fragment.TvMediaFragment;
import com.hjq.toast.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 媒介用户填写表单
 */
public class HumanServicePresenter implements BasePresenter {
    /**
     * Each constructor sets at most one of these three fields, and the other two stay null; each
     * request method reads exactly one of them for both the activity and the result callback.
     */
    private TvMediaFragment tvContext;
    private NewMediaFragment newContext;
    private BroadCastMediaFragment broadContext;

    /**
     * Binds a TV form; the methods that use tvContext are getTvMediaIndustryInfo,
     * getPublicFilterInfo, getProductColumnInfo, getProductFilterTermChannel and
     * submitHumanServiceInfo.
     */
    public HumanServicePresenter(TvMediaFragment mContext) {
        tvContext = mContext;
    }

    /**
     * Binds a new-media form; the methods that use newContext are getPublicFilterInfo2,
     * getNewMediaFilterTermChannel, getNewMediaIndustryInfo and submitHumanServiceMediaInfo.
     */
    public HumanServicePresenter(NewMediaFragment mContext) {
        newContext = mContext;
    }

    /**
     * Binds a broadcast form; the methods that use broadContext are getProdQuercyInfo,
     * getBroadTimeDurInfo, getProductColumnInfo2, getPublicFilterInfo3 and
     * submitHumanServiceInfo2.
     */
    public HumanServicePresenter(BroadCastMediaFragment mContext) {
        broadContext = mContext;
    }

    /**
     * Leaves all three fragment fields null, while every request method reads one of them to get
     * its activity.
     */
    public HumanServicePresenter() {

    }

    /**
     * Nothing is loaded up front; each lookup runs only when a fragment calls the matching method.
     */
    @Override
    public void initData() {

    }

    /**
     * 获取电视行业信息
     */
    public void getTvMediaIndustryInfo(String typeCode) {
        // Loads the industry list for typeCode through listTypeCode. getNewMediaIndustryInfo and
        // getPublicFilterInfo3 call the same endpoint and differ only in which fragment gets the
        // data.
        DataManager.getInstance().fetchNetData(tvContext.getBaseActivity(), DataManager.getInstance().getHttpApi().listTypeCode(typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // A null bean is dropped without any message; otherwise the data is passed
                        // on as is, even if it is null.
                        if (resultBean != null) {
                            tvContext.industrySuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // A null or empty message produces no toast, so such a failure leaves the
                        // screen unchanged.
                        if (!TextUtils.isEmpty(msg))
                            ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取各种筛选信息(TV媒介)
     */
    public void getPublicFilterInfo(String typeCodes) {
        // getTimeLongInfo is called with any code passed in, but the response is used for only one
        // code.
        DataManager.getInstance().fetchNetData(tvContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getTimeLongInfo(typeCodes), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            // With typeCodes "338" the data goes to timeLongSuccess; with any
                            // other code the response is fetched and then discarded.
                            if ("338".equals(typeCodes)) {
                                tvContext.timeLongSuccess(resultBean.getData());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // Failures here are silent: no toast and no fragment callback.
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取各种筛选信息(新媒体)
     */
    public void getPublicFilterInfo2(String typeCodes) {
        // Same getTimeLongInfo endpoint as getPublicFilterInfo, but for the new-media form, with
        // the result dispatched by the requested code.
        DataManager.getInstance().fetchNetData(newContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getTimeLongInfo(typeCodes), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            // The code passed in picks the callback: "269" goes to adShapeSuccess,
                            // "352" goes to datOfTimesSuccess, and any other code is ignored.
                            if ("269".equals(typeCodes)) {
                                newContext.adShapeSuccess(resultBean.getData());
                            } else if ("352".equals(typeCodes)) {
                                newContext.datOfTimesSuccess(resultBean.getData());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // As with the TV filter lookup, a failure shows nothing.
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取频率信息(广播)
     */
    public void getProdQuercyInfo() {
        // Loads the broadcast frequency list; the request takes no argument.
        DataManager.getInstance().fetchNetData(broadContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getProdRreQuencyInfo(), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // Unlike the other lookups, this one also reports failure to the fragment,
                        // through getQuercyFailure, instead of a toast.
                        if (resultBean != null) {
                            broadContext.getQuercySuccess(resultBean.getData());
                        } else {
                            broadContext.getQuercyFailure(resultBean.getMsg());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // The fault message goes to the fragment rather than to a toast, so the
                        // broadcast form decides how to show it.
                        broadContext.getQuercyFailure(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取时长信息(广播)
     */
    public void getBroadTimeDurInfo(String typeCode) {
        // Loads the broadcast duration options for typeCode and passes the data to
        // getTimeDurSuccess.
        DataManager.getInstance().fetchNetData(broadContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getBroadMediaTimeDurInfo(typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            broadContext.getTimeDurSuccess(resultBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(resultBean.getMsg()))
                                ToastUtils.show(resultBean.getMsg());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // Only a non-empty fault message is shown.
                        if (!TextUtils.isEmpty(msg))
                            ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取节目专栏(电视)
     */
    public void getProductColumnInfo(String channel, String typeCode) {
        // Loads program columns for a channel and type code through getColumnListInfo;
        // getProductColumnInfo2 uses the same call for the broadcast form.
        DataManager.getInstance().fetchNetData(tvContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getColumnListInfo(channel, typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            tvContext.onColumnSuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // The message is shown without an emptiness check, unlike the industry
                        // lookups.
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取节目专栏(广播)
     */
    public void getProductColumnInfo2(String channel, String typeCode) {
        // Same column request as getProductColumnInfo, but the result goes to the broadcast
        // fragment.
        DataManager.getInstance().fetchNetData(broadContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getColumnListInfo(channel, typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            broadContext.onColumnSuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取电视媒介频道信息
     */
    public void getProductFilterTermChannel() {
        // The body is an empty map, so the channel list is requested with no filters.
        HashMap<String, Object> body = new HashMap<>();
        DataManager.getInstance().fetchNetData(tvContext.getBaseActivity(), DataManager.getInstance().getHttpApi().productChannel(body), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // Here null data, not a null bean, marks failure and shows the server
                        // message. On success the whole bean, not just its data, goes to
                        // channelSuccess.
                        if (resultBean.getData() == null) {
                            ToastUtils.show(resultBean.getMsg());
                        } else {
                            tvContext.channelSuccess(resultBean);
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取新媒体媒介频道类型
     */
    public void getNewMediaFilterTermChannel() {
        // The body is an empty map, so the new-media channel types are requested with no filters.
        HashMap<String, Object> body = new HashMap<>();
        DataManager.getInstance().fetchNetData(newContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getNewMediaInfo(body), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // Follows the same rule as the TV channel lookup: null data shows the
                        // message, otherwise the whole bean goes to newMediaChannelSuccess.
                        if (resultBean.getData() == null) {
                            ToastUtils.show(resultBean.getMsg());
                        } else {
                            newContext.newMediaChannelSuccess(resultBean);
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取行业信息(新媒体)
     */
    public void getNewMediaIndustryInfo(String typeCode) {
        DataManager.getInstance().fetchNetData(newContext.getBaseActivity(), DataManager.getInstance().getHttpApi().listTypeCode(typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            newContext.industrySuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        if (!TextUtils.isEmpty(msg))
                            ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 获取行业信息(广播)
     */
    public void getPublicFilterInfo3(String typeCode) {
        // Despite the name, this loads the broadcast industry list from listTypeCode, the same
        // call used by the other two industry lookups.
        DataManager.getInstance().fetchNetData(broadContext.getBaseActivity(), DataManager.getInstance().getHttpApi().listTypeCode(typeCode), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            broadContext.industrySuccess(resultBean.getData());
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // Failures are silent here, unlike the TV and new-media industry lookups,
                        // which show a non-empty message.
                        return false;
                    }
                }
        ));
    }

    /**
     * 人工服务提交资料(电视), 服务器返回Data为true时才算提交成功
     */
    public void submitHumanServiceInfo(String ad_length, String ad_language, String broadcastInterval, String companyName, String contactPerson, Date endTime, String industry, String len, String mediaType, String mobile, String requirements_addi, String requirements_round, Date startTime) {
        // The parameter names differ from the keys they fill: ad_length is sent as budget,
        // ad_language as channel, and broadcastInterval as colu. The map holds eleven entries.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("budget", ad_length);//预算
        paramMap.put("channel", ad_language);//频道
        paramMap.put("colu", broadcastInterval);//栏目
        paramMap.put("companyName", companyName);//企业名称
        paramMap.put("contsName", contactPerson);//联系人
        paramMap.put("induId", industry);//行业
        paramMap.put("length", len);//广告时长
        paramMap.put("mediaType", mediaType);//媒体类型
        paramMap.put("phone", mobile);//联系人电话
        paramMap.put("remark", requirements_addi);//备注
        // reqForm carries the value passed as requirements_round.
        paramMap.put("reqForm", requirements_round);
        // All three submit methods post to the same submitHumanServiceInfo endpoint; the mediaType
        // entry in the map tells the forms' requests apart.
        DataManager.getInstance().fetchNetData(tvContext.getBaseActivity(), DataManager.getInstance().getHttpApi().submitHumanServiceInfo(paramMap), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            // Success requires data to equal the String "true" exactly. Any other
                            // value, including null or a non-String object, shows the server
                            // message instead of calling submitSuccess.
                            if (resultBean.getData() != null && "true".equals(resultBean.getData())) {
                                tvContext.submitSuccess();
                            } else {
                                ToastUtils.show(resultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 人工服务提交资料(广播), 服务器返回Data为true时才算提交成功
     */
    public void submitHumanServiceInfo2(String ad_length, String ad_language, String broadcastInterval, String companyName, String contactPerson, Date endTime, String industry, String len, String mediaType, String mobile, String requirements_addi, String requirements_round, Date startTime) {
        // Builds the same eleven-entry map as the TV submit; only the fragment that receives the
        // result differs.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("budget", ad_length);//预算
        paramMap.put("channel", ad_language);//频道
        paramMap.put("colu", broadcastInterval);//栏目
        paramMap.put("companyName", companyName);//企业名称
        paramMap.put("contsName", contactPerson);//联系人
        paramMap.put("induId", industry);//行业
        paramMap.put("length", len);//广告时长
        paramMap.put("mediaType", mediaType);//媒体类型
        paramMap.put("phone", mobile);//联系人电话
        paramMap.put("remark", requirements_addi);//备注
        paramMap.put("reqForm", requirements_round);
        // The request is bound to the broadcast fragment's activity, and the result goes back to
        // that same fragment.
        DataManager.getInstance().fetchNetData(broadContext.getBaseActivity(), DataManager.getInstance().getHttpApi().submitHumanServiceInfo(paramMap), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            // Uses the same "true" string rule as the TV submit, but reports
                            // success to broadContext.
                            if (resultBean.getData() != null && "true".equals(resultBean.getData())) {
                                broadContext.submitSuccess();
                            } else {
                                ToastUtils.show(resultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }

    /**
     * 人工服务提交资料(新媒体), 服务器返回Data为true时才算提交成功
     */
    public void submitHumanServiceMediaInfo(String advShape, String ad_length, String companyName, String contactPerson, Date endTime, String industry, String mediaType, String mobile, String mediaChannel, String requirements_addi, String requirements_round, Date startTime, String beginAdvPeriod) {
        // The new-media body has its own keys. It adds adForm, platform and timePerDay and has no
        // channel, colu or length entries, while ad_length is again sent as budget.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("adForm", advShape);//广告形式
        paramMap.put("budget", ad_length);//预算
        paramMap.put("companyName", companyName);//企业名称
        paramMap.put("contsName", contactPerson);//联系人
        paramMap.put("induId", industry);//行业
        paramMap.put("mediaType", mediaType);//资源类型
        paramMap.put("phone", mobile);//联系人电话
        paramMap.put("platform", mediaChannel);//平台
        paramMap.put("remark", requirements_addi);//备注
        paramMap.put("reqForm", requirements_round);
        paramMap.put("timePerDay", beginAdvPeriod);//日投放时长
        // Posts to the same endpoint as the other two submits, with the new-media fragment's
        // activity.
        DataManager.getInstance().fetchNetData(newContext.getBaseActivity(), DataManager.getInstance().getHttpApi().submitHumanServiceInfo(paramMap), new OnResponseObserver(new OnResultListener() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (resultBean != null) {
                            // Only data equal to the String "true" calls newContext.submitSuccess;
                            // anything else shows the server message.
                            if (resultBean.getData() != null && "true".equals(resultBean.getData())) {
                                newContext.submitSuccess();
                            } else {
                                ToastUtils.show(resultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public boolean onFault(String msg) {
                        // Every submit shows the fault message without an emptiness check.
                        ToastUtils.show(msg);
                        return false;
                    }
                }
        ));
    }
}
