/*
 * Sends the network requests behind order lists, order and product details, payment-proof upload
 * and review, and contract viewing, signing and mailing, and hands each result back to one screen.
 * Each constructor stores a single activity or fragment, and every request method reads one of
 * those fields, so an instance serves only the methods aimed at the screen it was built with.
 * Parsed results arrive through DataManager.fetchNetData with an OnResultListener receiving a
 * BaseResultBean; raw downloads use fetchNetData2 with an OnDownListener receiving a ResponseBody.
 * Downloads are read or saved on worker threads, and the shared handler, with the imageBytes
 * field, carries results back to the handler's own thread before any view method runs.
 */
package com.pelvania.xiangwuAd.view.order.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.interfaces.OnDownListener;
import com.pelvania.baselibrary.interfaces.OnResponseObserver2;
import com.pelvania.baselibrary.interfaces.OnResultListener;
import com.pelvania.baselibrary.net.core.OnResponseObserver;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.HttpUtils;
import com.pelvania.xiangwuAd.bean.AvailableGetUnitBean;
import com.pelvania.xiangwuAd.bean.CheckPayProveBean;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.manager.DataManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.home.fragment.NoPayFragment;
import com.pelvania.xiangwuAd.view.order.activity.ActionRecordActivity;
import com.pelvania.xiangwuAd.view.order.activity.CheckPayProveListActivity;
import com.pelvania.xiangwuAd.view.order.activity.ContactDetailInfoActivity;
import com.pelvania.xiangwuAd.view.order.activity.OrderManageDetailActivity;
import com.pelvania.xiangwuAd.view.order.activity.OrderProductDetailActivity;
import com.pelvania.xiangwuAd.view.order.activity.PayAccountInfoActivity;
import com.pelvania.xiangwuAd.view.order.activity.SignEleContractActivity;
import com.pelvania.xiangwuAd.view.order.activity.UpLoadPayProveActivity;
import com.pelvania.xiangwuAd.view.order.activity.VersionContractActivity;
import com.pelvania.xiangwuAd.view.order.fragment.BeingOrderFragment;
import com.pelvania.xiangwuAd.view.order.fragment.DoneOrderFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderChildFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderIsDoneFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderIsPutFragment;
import com.pelvania.xiangwuAd.view.order.fragment.OrderNoPutFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Each instance has exactly one view field set, by whichever constructor ran, and every other view
 * field stays null. Only the methods that read that field may be called on a given instance. The
 * fragment-based list methods call getBaseActivity() on their fragment while building the request,
 * so on a mismatched instance they throw a NullPointerException before any request is sent.
 */
public class OrderPresenter implements BasePresenter {

    /**
     * Set only by the PayAccountInfoActivity constructor and read only by getPayAccountInfo.
     */
    private PayAccountInfoActivity payAccountContext;

    /**
     * Target of checkContractInfo, submitSignContractInfo, sendContractEmail and
     * getContactPdfInfo.
     */
    private ContactDetailInfoActivity contractDetailContext;

    public OrderPresenter(PayAccountInfoActivity payAccountContext) {
        this.payAccountContext = payAccountContext;
    }

    /**
     * Target of getVersionContractInfo, the only version-contract variant that unwraps and
     * null-checks the data before calling the view.
     */
    private VersionContractActivity versionContext;

    /**
     * Target of checkIsRealName, checkContractInfo2, postSignEleContract, getContactPdfInfo2 and
     * getContractTypeInfo2.
     */
    private SignEleContractActivity electronicContext;

    public OrderPresenter(SignEleContractActivity electronicContext) {
        this.electronicContext = electronicContext;
    }

    public OrderPresenter(VersionContractActivity versionContext) {
        this.versionContext = versionContext;
    }

    public OrderPresenter(ContactDetailInfoActivity contractDetailContext) {
        this.contractDetailContext = contractDetailContext;
    }

    /**
     * Receives results from getIsDoneOrderListInfo3.
     */
    private OrderIsDoneFragment orderIsDoneFragment;

    /**
     * Receives results from getIsDoneOrderListInfo2.
     */
    private OrderIsPutFragment orderIsPutFragment;

    /**
     * Receives results from getIsDoneOrderListInfo, the variant without a numeric suffix.
     */
    private OrderNoPutFragment orderNoPutFragment;

    public OrderPresenter(OrderNoPutFragment orderNoPutFragment) {
        this.orderNoPutFragment = orderNoPutFragment;
    }

    public OrderPresenter(OrderIsPutFragment orderIsPutFragment) {
        this.orderIsPutFragment = orderIsPutFragment;
    }

    public OrderPresenter(OrderIsDoneFragment orderIsDoneFragment) {
        this.orderIsDoneFragment = orderIsDoneFragment;
    }

    /**
     * Target of getActionRecordInfo2, changeContractTypeInfo, getVersionContractInfo3,
     * getInstOrderInfo3, getOrderDetailsForApp, getProdOfferResponseInfo, cancelOrderInfo and
     * getContractTypeInfo.
     */
    private OrderProductDetailActivity orderDetailContext;

    public OrderPresenter(OrderProductDetailActivity orderDetailContext) {
        this.orderDetailContext = orderDetailContext;

    }

    /**
     * Read only by getNoPayListInfo.
     */
    private NoPayFragment mNoPayFragment;

    public OrderPresenter(NoPayFragment mNoPayFragment) {
        this.mNoPayFragment = mNoPayFragment;
    }

    /**
     * Target of getActionRecordInfo, changeContractTypeInfo2, getVersionContractInfo2,
     * getInstOrderInfo2, checkContractInfo0 and getAdveristStatus.
     */
    private ActionRecordActivity actionContext;

    public OrderPresenter(ActionRecordActivity actionContext) {
        this.actionContext = actionContext;
    }

    /**
     * Target of checkPayProve, uploadPayInfo2, getInstOrderInfo and getEncodePayImage2; the
     * handler's message 1 also delivers image bytes here.
     */
    private CheckPayProveListActivity checkProveContext;

    public OrderPresenter(CheckPayProveListActivity checkProveContext) {
        this.checkProveContext = checkProveContext;
    }

    /**
     * Target of uploadPayProve, availableGetUnit, uploadPayInfo and getEncodePayImage; the
     * handler's message 0 also delivers image bytes here.
     */
    private UpLoadPayProveActivity uploadContext;

    public OrderPresenter(UpLoadPayProveActivity uploadContext) {
        this.uploadContext = uploadContext;
    }

    /**
     * Target of checkContractInfo3 and getOrderDetailInfo.
     */
    private OrderManageDetailActivity detailContext;

    public OrderPresenter(OrderManageDetailActivity detailContext) {
        this.detailContext = detailContext;
    }

    /**
     * Target of getDoneOrderInfo and getOrderListInfo2.
     */
    private DoneOrderFragment doneOrderContext;

    public OrderPresenter(DoneOrderFragment doneOrderContext) {
        this.doneOrderContext = doneOrderContext;
    }

    /**
     * Read only by getOrderListInfo.
     */
    private BeingOrderFragment beingOrderContext;

    public OrderPresenter(BeingOrderFragment beingOrderContext) {
        this.beingOrderContext = beingOrderContext;
    }

    /**
     * Read only by getChildOrderListInfo, the one list method that also clears the view's
     * refreshing state.
     */
    private OrderChildFragment orderChildContext;

    public OrderPresenter(OrderChildFragment orderChildContext) {
        this.orderChildContext = orderChildContext;
    }

    public void uploadPayProve(MultipartBody.Part[] params) {
        //上传文件
        DataManager.getInstance().fetchNetData(uploadContext, DataManager.getInstance().getHttpApi().uploadPayProve(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        uploadContext.uploadFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean.getData() == null) {
                            ToastUtils.show(bean.getMsg());
                        } else {
                            uploadContext.uploadSuccess(bean);
                        }
                    }
                }, uploadContext));
    }

    public void availableGetUnit() {
        // Unlike uploadPayProve, no view is passed as an extra observer argument here. On success
        // only the unwrapped data reaches getAvailbleUnitSuccess.
        DataManager.getInstance().fetchNetData(uploadContext, DataManager.getInstance().getHttpApi().getAvailableUnit(),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        uploadContext.getAvailableUnitFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean.getData() == null) {
                            ToastUtils.show(bean.getMsg());
                        } else {
                            uploadContext.getAvailbleUnitSuccess(bean.getData());
                        }
                    }
                }));
    }

    public void uploadPayInfo(String bslNum, String custAccName, List<PayProveListBean> fileIds, String instTimes, String orderNum, AvailableGetUnitBean receAcc, String remark, String tranAmt, String refdAmt) {

        // Builds the flat JSON-style body for the payment-info submission from the form values.
        Map<String, Object> params = new HashMap<>();
        params.put("bslNum", bslNum);
        params.put("custAccName", custAccName);
        // custAccNum, oldTranJnlId and refdAmt are always sent as empty strings.
        params.put("custAccNum", "");

        // The fileIds key is left out entirely when the list is null or empty; otherwise it holds
        // each entry's fileId in list order, so three proofs yield a three-element array.
        if (fileIds != null && fileIds.size() > 0) {
            //保存fileId
            JsonArray fileId = new JsonArray();
            for (int i = 0; i < fileIds.size(); i++) {
                fileId.add(fileIds.get(i).fileId);
            }
            params.put("fileIds", fileId);
        }

        // Only null is replaced, so the instTimes key is always present; an empty string passes
        // through unchanged.
        if (instTimes != null) {
            params.put("instTimes", instTimes);
        } else {
            params.put("instTimes", "");
        }

        params.put("oldTranJnlId", "");
        params.put("orderNum", orderNum);

        // With no receiving account both receAccName and receAccNum are omitted, unlike instTimes,
        // which falls back to an empty string.
        if (receAcc != null) {
            params.put("receAccName", receAcc.reviName);
            params.put("receAccNum", receAcc.reviAccNo);
        }
        params.put("refdAmt", "");
        params.put("remark", remark);
        params.put("tranAmt", tranAmt);


        // The extra "上传中..." argument goes to the observer along with the view. Neither callback
        // reports back to uploadContext: a fault does nothing here and a null-data reply only
        // shows a toast.
        DataManager.getInstance().fetchNetData(uploadContext, DataManager.getInstance().getHttpApi().uploadPayInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                }
            }
        }, uploadContext, "上传中..."));
    }

    /**
     * 检查凭证加密过的图片
     */
    public void getEncodePayImage2(int index) {
        // fetchNetData2 with OnResponseObserver2 hands over the raw ResponseBody, not a parsed
        // bean, so the bytes must be read here.
        DataManager.getInstance().fetchNetData2(checkProveContext, DataManager.getInstance().getHttpApi().checkEncodeImage(index),
                new OnResponseObserver2(new OnDownListener<ResponseBody>() {
                    @Override
                    public boolean onFault(String response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // ResponseBody.bytes() reads the whole body, so it runs on a new thread;
                        // the result then travels to the handler's thread through imageBytes and
                        // message 1.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Both image methods store into this one field before sending
                                    // their message, so if two downloads overlap, each message
                                    // delivers whichever array was stored last.
                                    imageBytes = responseBody.bytes();
                                    handler.sendEmptyMessage(1);
                                } catch (IOException e) {
                                    // On a read failure the stack trace is printed and no message
                                    // is sent, so the view receives no callback at all.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }, checkProveContext));
    }

    /**
     * 查看图片
     */
    public void getEncodePayImage(int index) {
        // Same flow as getEncodePayImage2, but the bytes are announced with message 0 and reach
        // uploadContext.
        DataManager.getInstance().fetchNetData2(uploadContext, DataManager.getInstance().getHttpApi().checkEncodeImage(index),
                new OnResponseObserver2(new OnDownListener<ResponseBody>() {
                    @Override
                    public boolean onFault(String response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The field is assigned before the message is sent, so the
                                    // handler reads the array from this download unless another
                                    // download replaces it first.
                                    imageBytes = responseBody.bytes();
                                    handler.sendEmptyMessage(0);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }, uploadContext));
    }

    /**
     * Hand-off slot between the download threads and the handler; each completed download replaces
     * this initial 2048-byte array with the full body.
     */
    byte[] imageBytes = new byte[1024 * 2];

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * message handling and the Runnables posted by the contract downloads run on that thread.
     * Message 0 goes to uploadContext and message 1 to checkProveContext; any other code is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    uploadContext.getEncodeImgSuccess(imageBytes);
                    break;

                case 1:
                    checkProveContext.getEncodeImgSuccess(imageBytes);
                    break;

            }
        }
    };


    /**
     * Reads the stream to its end and returns all its bytes in order; the stream is neither closed
     * nor reset here.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024 * 2];

        int n = 0;

        // Each read returns up to 2048 bytes, or -1 at end of stream. A 5000-byte stream could
        // take reads of 2048, 2048 and 904 bytes, and only the n bytes actually read are copied
        // each time.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    public void checkPayProve(List<Integer> fileIds) {
        // Both a fault and a null-data reply reach checkPayProveFailure, one with the error text
        // and one with the server message, so the view has a single failure path.
        DataManager.getInstance().fetchNetData(checkProveContext, DataManager.getInstance().getHttpApi().checkPayProve(fileIds),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {

                        checkProveContext.checkPayProveFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean.getData() == null) {
                            checkProveContext.checkPayProveFailure(bean.getMsg());
                        } else {
                            checkProveContext.checkPayProveSuccess(bean.getData());
                        }
                    }
                }, checkProveContext));
    }

    /**
     * 提交支付详情
     *
     * @param list
     */
    public void uploadPayInfo2(List<CheckPayProveBean> list, String orinId, String instTimes, String orderNum) {
        // The first entry supplies the top-level fields, so the list must hold at least one entry;
        // get(0) throws IndexOutOfBoundsException on an empty list before any request is made.
        Map<String, Object> params = new HashMap<>();
        params.put("custAccName", list.get(0).getCustAccNameVour());
        params.put("custAccNum", list.get(0).getCustAccNumVour());

        // The first entry's value wins unless TextUtils.isEmpty finds it null or "". If the
        // entry's orderNum is "" and the argument is "A1", "A1" is sent. The same rule applies to
        // instTimes and orinId.
        if (!TextUtils.isEmpty(list.get(0).getInstTimes())) {
            params.put("instTimes", list.get(0).getInstTimes());
        } else {
            params.put("instTimes", instTimes);
        }

        if (!TextUtils.isEmpty(list.get(0).getOrderNum())) {
            params.put("orderNum", list.get(0).getOrderNum());
        } else {
            params.put("orderNum", orderNum);
        }

        if (!TextUtils.isEmpty(list.get(0).getOrinId())) {
            params.put("orinId", list.get(0).getOrinId());
        } else {
            params.put("orinId", orinId);
        }

        // These four top-level fields always come from the first entry, with no fallback argument.
        params.put("receAccName", list.get(0).getReceAccName());
        params.put("receAccNum", list.get(0).getReceAccNum());
        params.put("remark", list.get(0).getRemarkVour());
        params.put("tranAmt", list.get(0).getTranAmtVour());

        if (list.size() > 0) {
            // Each entry becomes one JSON object in vourList, in list order, so two proofs give a
            // two-element array.
            JsonArray arr = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject json = new JsonObject();
                json.addProperty("custAccNameVour", list.get(i).getCustAccNameVour());
                json.addProperty("custAccNumVour", list.get(i).getCustAccNumVour());
                json.addProperty("fileId", list.get(i).getFileId());
                // Keys are renamed on the way out: receAccName becomes receAccNameVour, receAccNum
                // becomes receAccNumVour, payBankName becomes custAccBankName and payTimes becomes
                // tranDateVour.
                json.addProperty("receAccNameVour", list.get(i).getReceAccName());
                json.addProperty("receAccNumVour", list.get(i).getReceAccNum());
                json.addProperty("remarkVour", list.get(i).getRemarkVour());
                json.addProperty("tranAmtVour", list.get(i).getTranAmtVour());
                json.addProperty("custAccBankName",list.get(i).getPayBankName());
                json.addProperty("tranDateVour",list.get(i).getPayTimes());
                arr.add(json);
            }
            params.put("vourList", arr);
        }


        // A fault goes to uploadPayInfoFailure, but a null-data reply only shows a toast; only
        // non-null data reaches uploadPayInfoSuccess.
        DataManager.getInstance().fetchNetData(checkProveContext, DataManager.getInstance().getHttpApi().newUploadPayInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                checkProveContext.uploadPayInfoFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    checkProveContext.uploadPayInfoSuccess(bean.getData());
                }
            }
        }, checkProveContext, "上传中..."));
    }

    public void getActionRecordInfo(String adveristNum) {
        // A null-data reply is routed to timeInfoFailure with the server message, so the view
        // handles both failure kinds in one place.
        DataManager.getInstance().fetchNetData(actionContext, DataManager.getInstance().getHttpApi().getActionRecordInfo(adveristNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                actionContext.timeInfoFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean == null || bean.getData() == null) {
                    actionContext.timeInfoFailure(bean.getMsg());
                } else {
                    actionContext.timeInfoSuccess(bean.getData());
                }
            }
        }));
    }

    public void getActionRecordInfo2(String adveristNum) {
        // Same endpoint as getActionRecordInfo, but aimed at the product-detail screen. Faults and
        // empty replies are dropped without any callback.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().getActionRecordInfo(adveristNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null && bean.getData() != null) {
                    orderDetailContext.timeInfoSuccess(bean.getData());
                }
            }
        }));
    }


    public void getPayAccountInfo(String id) {
        // Any non-null bean is treated as success, so getAccountInfoSuccess can receive null data.
        DataManager.getInstance().fetchNetData(payAccountContext, DataManager.getInstance().getHttpApi().getPayAccoutInfo(id), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                payAccountContext.onError(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    payAccountContext.getAccountInfoSuccess(bean.getData());
                } else {
                    payAccountContext.onError(bean.getMsg());
                }
            }
        }, payAccountContext));
    }


    public void getIsDoneOrderListInfo3(String id, JsonArray sta, String name) {
        Map<String, Object> params = new HashMap<>();

        // The id argument is sent as launchSta and the JsonArray of statuses as orderSta, for
        // filtering by launch state, order states and product name.
        params.put("launchSta", id);
        params.put("orderSta", sta);
        params.put("prodName", name);

        // The whole bean goes to isDoneOrderSuccess without a data check, so the fragment must
        // handle null data itself.
        DataManager.getInstance().fetchNetData(orderIsDoneFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getIsDoneOrderListInfo(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        orderIsDoneFragment.isDoneOrderFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        orderIsDoneFragment.isDoneOrderSuccess(bean);
                    }
                }));
    }

    public void getIsDoneOrderListInfo2(String id, JsonArray sta, String name) {
        Map<String, Object> params = new HashMap<>();

        params.put("launchSta", id);
        params.put("orderSta", sta);
        params.put("prodName", name);

        // Identical request to getIsDoneOrderListInfo3; only the receiving fragment differs.
        DataManager.getInstance().fetchNetData(orderIsPutFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getIsDoneOrderListInfo(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        orderIsPutFragment.isDoneOrderFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        orderIsPutFragment.isDoneOrderSuccess(bean);
                    }
                }));
    }


    public void getIsDoneOrderListInfo(String id, JsonArray sta, String name) {
        Map<String, Object> params = new HashMap<>();

        params.put("launchSta", id);
        params.put("orderSta", sta);
        params.put("prodName", name);

        // Identical request to the two numbered variants, answered to orderNoPutFragment.
        DataManager.getInstance().fetchNetData(orderNoPutFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getIsDoneOrderListInfo(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        orderNoPutFragment.isDoneOrderFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        orderNoPutFragment.isDoneOrderSuccess(bean);
                    }
                }));
    }

    public void changeContractTypeInfo2(String contractType, String id) {
        Map<String, Object> params = new HashMap<>();

        params.put("contType", contractType);
        params.put("contSignId", id);

        // contractType is passed back with the result so the view knows which type the server
        // applied. A fault and a null-data reply both end as a toast, with no view callback.
        DataManager.getInstance().fetchNetData(actionContext, DataManager.getInstance().getHttpApi().updateContractInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    actionContext.changeContractSuccess(bean.getData(), contractType);
                }
            }
        }, actionContext));
    }

    public void changeContractTypeInfo(String contractType, String id) {
        Map<String, Object> params = new HashMap<>();

        params.put("contType", contractType);
        params.put("contSignId", id);

        // Same contract-type update as changeContractTypeInfo2, reported to the product-detail
        // screen.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().updateContractInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    orderDetailContext.changeContractSuccess(bean.getData(), contractType);
                }
            }
        }, orderDetailContext));
    }


    public void getVersionContractInfo3(String version, String id, int index, int size) {
        Map<String, Object> params = new HashMap<>();

        // The version argument is sent as adOwnerId and id as prodId, with pageIndex and pageSize
        // for paging. The whole bean goes to the view unchecked.
        params.put("adOwnerId", version);
        params.put("prodId", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);

        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().getVersionContractInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                orderDetailContext.getVersionContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                orderDetailContext.getVersionContractSuccess(bean);
            }
        }));
    }


    public void getVersionContractInfo2(String version, String id, int index, int size) {
        Map<String, Object> params = new HashMap<>();

        params.put("adOwnerId", version);
        params.put("prodId", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);

        // Same paged request as getVersionContractInfo3, answered to actionContext.
        DataManager.getInstance().fetchNetData(actionContext, DataManager.getInstance().getHttpApi().getVersionContractInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                actionContext.getVersionContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                actionContext.getVersionContractSuccess(bean);
            }
        }));
    }

    /**
     * 电子合同版本信息
     */
    public void getVersionContractInfo(String version, String id, int index, int size) {
        // Same parameters as the numbered variants, but success passes only the unwrapped data,
        // and null data goes to getVersionFailure with the server message.
        Map<String, Object> params = new HashMap<>();

        params.put("adOwnerId", version);
        params.put("prodId", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);

        DataManager.getInstance().fetchNetData(versionContext, DataManager.getInstance().getHttpApi().getVersionContractInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                versionContext.getVersionFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null && bean.getData() != null) {
                    versionContext.getVersionContractSuccess(bean.getData());
                } else {
                    versionContext.getVersionFailure(bean.getMsg());
                }
            }
        }));
    }

    public void getInstOrderInfo3(String orderNum) {
        // Any non-null bean counts as success, so getInstOk may receive null data; a fault shows a
        // toast only.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().getInstlOrderInfo(orderNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    orderDetailContext.getInstOk(bean.getData());
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        }));
    }

    public void getInstOrderInfo2(String orderNum) {
        DataManager.getInstance().fetchNetData(actionContext, DataManager.getInstance().getHttpApi().getInstlOrderInfo(orderNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                // The fault text is dropped and getInstFailure receives an empty string.
                actionContext.getInstFailure("");
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    actionContext.getInstOk(bean.getData());
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        }));
    }

    public void getInstOrderInfo(String orderId) {

        // Same request as the numbered variants; the orderId argument fills the same path
        // parameter as orderNum does there.
        DataManager.getInstance().fetchNetData(checkProveContext, DataManager.getInstance().getHttpApi().getInstlOrderInfo(orderId), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    checkProveContext.getInstOk(bean.getData());
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        }));
    }


    public void getDoneOrderInfo(String id, int index, int size) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as custLinkId, with paging. A fault is ignored, and only non-null data
        // reaches doneOrderInfoSuccess.
        params.put("custLinkId", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);

        DataManager.getInstance().fetchNetData(doneOrderContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getIsDoneOrderInfo(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean != null && bean.getData() != null) {
                            doneOrderContext.doneOrderInfoSuccess(bean.getData());
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                }));
    }

    public void checkIsRealName(String id) {
        // A null-data reply is reported through getIsRealNameFailure with an empty string rather
        // than the server message.
        DataManager.getInstance().fetchNetData(electronicContext, DataManager.getInstance().getHttpApi().queryAccountRealName(id), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                electronicContext.getIsRealNameFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    electronicContext.getIsRealNameFailure("");
                } else {
                    electronicContext.getIsRealNameOk(bean.getData());
                }
            }
        }, electronicContext));
    }

    public void checkContractInfo0(String url) {

        DataManager.getInstance().fetchNetData2(actionContext, DataManager.getInstance().getHttpApi().checkContractInfo(url), new OnResponseObserver2(new OnDownListener<ResponseBody>() {
            @Override
            public boolean onFault(String response) {
                actionContext.checkContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // Here the delete and save run on the callback's own thread; the threaded variants
                // save on a worker thread and report the path afterwards.
                InputStream inputStream = response.byteStream();
                HttpUtils.deleteFolderFile(HttpUtils.getFilePath().getPath(), false);
                HttpUtils.saveInputStreamToFile(HttpUtils.getFilePath().getPath(), "contract.pdf", inputStream);

                // Every contract download in this class targets the same folder and the name
                // contract.pdf, so the view always receives this one fixed path.
                String path = HttpUtils.getFilePath() + "/contract.pdf";
                if (!"".equals(path)) {
                    actionContext.checkContractSuccess(path);
                } else {
                    ToastUtils.show("数据异常，请稍后再试~");
                }
            }
        }, actionContext));
    }


    public void checkContractInfo2(String url, String type) {
        // The type argument only selects which success callback the view receives once the file is
        // saved; the request itself is the same for every type.
        DataManager.getInstance().fetchNetData2(electronicContext, DataManager.getInstance().getHttpApi().checkContractInfo(url), new OnResponseObserver2(new OnDownListener<ResponseBody>() {
            @Override
            public boolean onFault(String response) {
                electronicContext.checkContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(ResponseBody response) {
                //文件下载
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = response.byteStream();
                        HttpUtils.deleteFolderFile(HttpUtils.getFilePath().getPath(), false);
                        HttpUtils.saveInputStreamToFile(HttpUtils.getFilePath().getPath(), "contract.pdf", inputStream);
                        // The saving thread cannot call the view directly, so the path check and
                        // the callbacks are posted to the shared handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String path = HttpUtils.getFilePath() + "/contract.pdf";
                                if (!"".equals(path)) {
                                    // "0" selects checkContractSuccess and "1" selects
                                    // checkContractSuccess2. Any other value, including null, is
                                    // accepted by equals but triggers no callback and no toast.
                                    if ("0".equals(type)) {
                                        electronicContext.checkContractSuccess(path);
                                    } else if ("1".equals(type)) {
                                        electronicContext.checkContractSuccess2(path);
                                    }

                                } else {
                                    ToastUtils.show("数据异常，请稍后再试~");
                                }
                            }
                        });
                    }
                }).start();
            }
        }, electronicContext));
    }

    public void checkContractInfo3(String url) {

        // Same synchronous save as checkContractInfo0, reported to detailContext.
        DataManager.getInstance().fetchNetData2(detailContext, DataManager.getInstance().getHttpApi().checkContractInfo(url), new OnResponseObserver2(new OnDownListener<ResponseBody>() {
            @Override
            public boolean onFault(String response) {
                detailContext.checkContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(ResponseBody response) {
                InputStream inputStream = response.byteStream();
                HttpUtils.deleteFolderFile(HttpUtils.getFilePath().getPath(), false);
                HttpUtils.saveInputStreamToFile(HttpUtils.getFilePath().getPath(), "contract.pdf", inputStream);

                String path = HttpUtils.getFilePath() + "/contract.pdf";
                if (!"".equals(path)) {
                    detailContext.checkContractSuccess(path);
                } else {
                    ToastUtils.show("数据异常，请稍后再试~");
                }
            }
        }, detailContext));
    }


    public void checkContractInfo(String url, String type) {
        // Mirrors checkContractInfo2 step for step but reports to contractDetailContext.
        DataManager.getInstance().fetchNetData2(contractDetailContext, DataManager.getInstance().getHttpApi().checkContractInfo(url), new OnResponseObserver2(new OnDownListener<ResponseBody>() {
            @Override
            public boolean onFault(String response) {
                contractDetailContext.checkContractFailure(response);
                return false;
            }

            @Override
            public void onSuccess(ResponseBody response) {
                //文件下载
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = response.byteStream();
                        HttpUtils.deleteFolderFile(HttpUtils.getFilePath().getPath(), false);
                        HttpUtils.saveInputStreamToFile(HttpUtils.getFilePath().getPath(), "contract.pdf", inputStream);
                        // Posting through the handler ensures the type-selected callback runs on
                        // the handler's thread, after the save on the worker thread has returned.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String path = HttpUtils.getFilePath() + "/contract.pdf";
                                if (!"".equals(path)) {
                                    if ("0".equals(type)) {
                                        contractDetailContext.checkContractSuccess(path);
                                    } else if ("1".equals(type)) {
                                        contractDetailContext.checkContractSuccess2(path);
                                    }

                                } else {
                                    ToastUtils.show("数据异常，请稍后再试~");
                                }
                            }
                        });
                    }
                }).start();
            }
        }, contractDetailContext));
    }

    public void submitSignContractInfo(String courierNum, String address, String contacts, String contactsInfo, String orderNum) {
        Map<String, Object> params = new HashMap<>();

        // Arguments map to the keys custAddress, custContacts, custContactsInfo, custCourierNum
        // and orderNum; courierNum comes first in the parameter list but is stored under
        // custCourierNum.
        params.put("custAddress", address);
        params.put("custContacts", contacts);
        params.put("custContactsInfo", contactsInfo);
        params.put("custCourierNum", courierNum);
        params.put("orderNum", orderNum);
        DataManager.getInstance().fetchNetData(contractDetailContext, DataManager.getInstance().getHttpApi().submitSignContract(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {

                // Success here depends on a code of 0, not on non-null data, and the server
                // message goes to submitSuccess with the data.
                if (bean != null && bean.getCode() == 0) {
                    contractDetailContext.submitSuccess(bean.getData(), bean.getMsg());
                } else {
                    ToastUtils.show(bean.getMsg());
                }

            }
        }));
    }


    public void sendContractEmail(String id, String type) {
        Map<String, Object> params = new HashMap<>();

        // The type argument carries the destination address under the email key, and id is sent as
        // fileId.
        params.put("email", type);
        params.put("fileId", id);

        DataManager.getInstance().fetchNetData(contractDetailContext, DataManager.getInstance().getHttpApi().sendContractToEmail(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        ToastUtils.show(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean != null && bean.getData() != null) {
                            contractDetailContext.sendEmailSuccess(bean.getData(), bean.getMsg());
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                }));
    }

    public void getContactPdfInfo(String id) {
        // Any non-null bean counts as success, so fileInfoSuccess may receive null data.
        DataManager.getInstance().fetchNetData(contractDetailContext, DataManager.getInstance().getHttpApi().getOrderContractFileDetailInfo(id),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        contractDetailContext.fileInfoFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean != null) {
                            contractDetailContext.fileInfoSuccess(bean.getData());
                        } else {
                            contractDetailContext.fileInfoFailure(bean.getMsg());
                        }
                    }
                }));
    }

    public void postSignEleContract(String signId, String contType, String adOrderId) {
        Map<String, Object> params = new HashMap<>();
        // adOrderId is sent under orderId and signId under contSignId. Any non-null bean goes to
        // postSignSuccess with its message.
        params.put("contSignId", signId);
        params.put("contType", contType);
        params.put("orderId", adOrderId);

        DataManager.getInstance().fetchNetData(electronicContext, DataManager.getInstance().getHttpApi().postSignEleContractInfo(params),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        electronicContext.postSignFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean != null) {
                            electronicContext.postSignSuccess(bean.getData(), bean.getMsg());
                        } else {
                            electronicContext.postSignFailure("");
                        }
                    }
                }, electronicContext));
    }

    public void getContactPdfInfo2(String id) {
        // Same file-detail request as getContactPdfInfo, answered to electronicContext with the
        // same non-null-bean rule.
        DataManager.getInstance().fetchNetData(electronicContext, DataManager.getInstance().getHttpApi().getOrderContractFileDetailInfo(id),
                new OnResponseObserver(new OnResultListener() {
                    @Override
                    public boolean onFault(String response) {
                        electronicContext.fileInfoFailure(response);
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (bean != null) {
                            electronicContext.fileInfoSuccess(bean.getData());
                        } else {
                            electronicContext.fileInfoFailure(bean.getMsg());
                        }
                    }
                }));
    }

    public void getOrderDetailsForApp(String orderNum) {
        // Only non-null data reaches detailSuccess; otherwise detailFailure receives the server
        // message, and a fault also goes to detailFailure.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().orderDetailsForApp(orderNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                orderDetailContext.detailFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null && bean.getData() != null) {
                    orderDetailContext.detailSuccess(bean.getData());
                } else {
                    orderDetailContext.detailFailure(bean.getMsg());
                }
            }
        }, orderDetailContext));
    }

    public void getProdOfferResponseInfo(String id) {
        Map<String, Object> params = new HashMap<>();

        params.put("prodId", id);
        // The request is made with the id string itself. Only non-null data reaches
        // getProdOfferSuccess; otherwise the server message goes to getProdOfferFailure.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().getProdOfferResponseListInfo(id), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                orderDetailContext.getProdOfferFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null && bean.getData() != null) {
                    orderDetailContext.getProdOfferSuccess(bean.getData());
                } else {
                    orderDetailContext.getProdOfferFailure(bean.getMsg());
                }
            }
        }));
    }

    public void cancelOrderInfo(List<String> id) {
        // All ids in the list go to the server in one request. Any non-null bean goes to
        // cancelSuccess.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().cancelOrder(id), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                orderDetailContext.cancelFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    orderDetailContext.cancelSuccess(bean.getData());
                } else {
                    orderDetailContext.cancelFailure(bean.getMsg());
                }
            }
        }, orderDetailContext));
    }

    public void getAdveristStatus(String id) {
        // Only non-null data reaches getStatusOK; a fault or empty reply is shown as a toast.
        DataManager.getInstance().fetchNetData(actionContext, DataManager.getInstance().getHttpApi().getAdveristStatus(id), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    actionContext.getStatusOK(bean.getData());
                }
            }
        }, actionContext));
    }

    public void getOrderDetailInfo(String orderID, String id) {
        Map<String, Object> params = new HashMap<>();
        // orderID is sent as orderNum and id as prodId. If the bean is null, nothing happens.
        params.put("orderNum", orderID);
        params.put("prodId", id);

        DataManager.getInstance().fetchNetData(detailContext, DataManager.getInstance().getHttpApi().orderDetailsInfo(params), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                detailContext.orderDetailFailure(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean != null) {
                    if (bean.getData() == null) {
                        ToastUtils.show(bean.getMsg());
                    } else {
                        detailContext.orderDetailSuccess(bean.getData());
                    }
                }
            }
        }, detailContext));
    }

    public void getChildOrderListInfo(JsonArray id, int index, int size, String msg, String type) {

        Map<String, Object> params = new HashMap<>();
        // The JsonArray of status codes is sent as orderSta, with paging and the search text as
        // prodName.
        params.put("orderSta", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);
        params.put("prodName", msg);

        // The request is sent only when getLoginType() is not 0; otherwise the method returns
        // without a request or any view callback, and the refreshing state is left as it was.
        if (LoginManager.getInstance().getLoginType() != 0) {
            DataManager.getInstance().fetchNetData(orderChildContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getOrderListInfo(params), new OnResponseObserver(new OnResultListener() {
                @Override
                public boolean onFault(String response) {
                    // Refreshing is cleared before the result is handed over, on both the fault
                    // and success paths.
                    orderChildContext.setRefreshing(false);
                    orderChildContext.OnError2(response);
                    return false;
                }

                @Override
                public void onSuccess(BaseResultBean bean) {
                    orderChildContext.setRefreshing(false);
                    // With null data the view receives OnError2 and then still receives the bean
                    // through getOrderListSuccess2, so the list callback must handle null data.
                    if (bean.getData() == null) {
                        orderChildContext.OnError2(bean.getMsg());
                    }
                    orderChildContext.getOrderListSuccess2(bean);
                }
            }));
        }
    }

    public void getOrderListInfo(JsonArray id, int index, int size, String msg, String type) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderSta", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);
        params.put("prodName", msg);

        if (LoginManager.getInstance().getLoginType() != 0) {
            // Same login-gated list request as getChildOrderListInfo, answered to
            // beingOrderContext; faults go to OnError2.
            DataManager.getInstance().fetchNetData(beingOrderContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getOrderListInfo(params), new OnResponseObserver(new OnResultListener() {
                @Override
                public boolean onFault(String response) {
                    beingOrderContext.OnError2(response);
                    return false;
                }

                @Override
                public void onSuccess(BaseResultBean bean) {

                    // A null-data reply is dropped here with no error callback, so the view
                    // receives nothing for it.
                    if (bean.getData() == null) {
                        return;
                    }
                    beingOrderContext.getOrderListSuccess2(bean);
                }
            }));
        }
    }

    public void getOrderListInfo2(JsonArray id, int index, int size, String msg, String type) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderSta", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);
        params.put("prodName", msg);

        if (LoginManager.getInstance().getLoginType() != 0) {
            // Same gated list request for the done-orders fragment. Faults go to onError, and null
            // data is dropped.
            DataManager.getInstance().fetchNetData(doneOrderContext.getBaseActivity(), DataManager.getInstance().getHttpApi().getOrderListInfo(params), new OnResponseObserver(new OnResultListener() {
                @Override
                public boolean onFault(String response) {
                    doneOrderContext.onError(response);
                    return false;
                }

                @Override
                public void onSuccess(BaseResultBean bean) {

                    if (bean.getData() == null) {
                        return;
                    }
                    doneOrderContext.getOrderListSuccess(bean);
                }
            }));
        }
    }

    public void getNoPayListInfo(JsonArray id, int index, int size, String msg, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSta", id);
        params.put("pageIndex", index);
        params.put("pageSize", size);
        params.put("prodName", msg);

        if (LoginManager.getInstance().getLoginType() != 0) {
            // Same gated list request for the unpaid-orders fragment. Faults go to OnError2, and
            // null data is dropped.
            DataManager.getInstance().fetchNetData(mNoPayFragment.getBaseActivity(), DataManager.getInstance().getHttpApi().getOrderListInfo(params), new OnResponseObserver(new OnResultListener() {
                @Override
                public boolean onFault(String response) {
                    mNoPayFragment.OnError2(response);
                    return false;
                }

                @Override
                public void onSuccess(BaseResultBean bean) {

                    if (bean.getData() == null) {
                        return;
                    }
                    mNoPayFragment.getOrderListSuccess2(bean);
                }
            }));
        }
    }

    public void getContractTypeInfo(String orderNum) {
        // Only non-null data reaches getContractTypeSuccess; both a fault and an empty reply end
        // as a toast.
        DataManager.getInstance().fetchNetData(orderDetailContext, DataManager.getInstance().getHttpApi().getOrderContractInfo(orderNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    orderDetailContext.getContractTypeSuccess(bean.getData());
                }
            }
        }, orderDetailContext));
    }

    public void getContractTypeInfo2(String orderNum) {
        // Same contract-type request for electronicContext. Unlike getContractTypeInfo, no view is
        // passed as an extra observer argument.
        DataManager.getInstance().fetchNetData(electronicContext, DataManager.getInstance().getHttpApi().getOrderContractInfo(orderNum), new OnResponseObserver(new OnResultListener() {
            @Override
            public boolean onFault(String response) {
                ToastUtils.show(response);
                return false;
            }

            @Override
            public void onSuccess(BaseResultBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    electronicContext.getContractTypeSuccess(bean.getData());
                }
            }
        }));
    }

    /**
     * Required by BasePresenter. Nothing is prepared up front, because each request method builds
     * its own parameters when called.
     */
    @Override
    public void initData() {}

}
