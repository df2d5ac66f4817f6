/*
 * Declares the app's backend HTTP contract as a Retrofit interface: each method maps one relative
 * path, resolved against the Retrofit base URL, and Retrofit builds the request from the
 * annotations. Every method returns an RxJava Observable, so no request is sent until a subscriber
 * arrives, and each subscription issues a separate request. Most payloads come wrapped in
 * BaseResultBean with a typed result. The streaming and file methods instead emit the raw OkHttp
 * ResponseBody. Inputs travel as a loose Map serialized into the body, as query-string entries, or
 * as path segments and multipart parts, so the key names callers put in the maps must match what
 * the server reads.
 */
package com.pelvania.xiangwuAd.app.api;

import com.pelvania.baselibrary.bean.CaptchaInfoBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.xiangwuAd.bean.AccountTypeBean;
import com.pelvania.xiangwuAd.bean.ActionRecordBean;
import com.pelvania.xiangwuAd.bean.AdverstBean;
import com.pelvania.xiangwuAd.bean.AgentPersonBean;
import com.pelvania.xiangwuAd.bean.AuthStatesBean;
import com.pelvania.xiangwuAd.bean.AvailableGetUnitBean;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.pelvania.xiangwuAd.bean.CheckPayProveBean;
import com.pelvania.xiangwuAd.bean.ContractFileInfoBean;
import com.pelvania.xiangwuAd.bean.CustAgentListBean;
import com.pelvania.xiangwuAd.bean.CustCreateContractBean;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.bean.HelpBean;
import com.pelvania.xiangwuAd.bean.HelpDetailBean;
import com.pelvania.xiangwuAd.bean.HomeArticleBean;
import com.pelvania.xiangwuAd.bean.HomeArticleDeatailBean;
import com.pelvania.xiangwuAd.bean.HomeBean;
import com.pelvania.xiangwuAd.bean.InstOrderBean;
import com.pelvania.xiangwuAd.bean.IsDoneProductOrderBean;
import com.pelvania.xiangwuAd.bean.LogoutInfoBean;
import com.pelvania.xiangwuAd.bean.MaterialKnowListBean;
import com.pelvania.xiangwuAd.bean.MeaasgeDrtailBean;
import com.pelvania.xiangwuAd.bean.MessageBean;
import com.pelvania.xiangwuAd.bean.MineMoneyBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.MyConcernedProductBean;
import com.pelvania.xiangwuAd.bean.OrderContractInfoBean;
import com.pelvania.xiangwuAd.bean.OrderDetailBean;
import com.pelvania.xiangwuAd.bean.OrderListBean;
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;
import com.pelvania.xiangwuAd.bean.PayAccountInfoBean;
import com.pelvania.xiangwuAd.bean.PayProveListBean;
import com.pelvania.xiangwuAd.bean.ProdFreQuencyBean;
import com.pelvania.xiangwuAd.bean.ProdOfferResponseListBean;
import com.pelvania.xiangwuAd.bean.ProdTimeDurBean;
import com.pelvania.xiangwuAd.bean.ProductCaseInfoBean;
import com.pelvania.xiangwuAd.bean.ProductDetailBean;
import com.pelvania.xiangwuAd.bean.ProductExampleBean;
import com.pelvania.xiangwuAd.bean.ProductFilterBean;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.ProductSearchBean;
import com.pelvania.xiangwuAd.bean.ProtocolInfoBean;
import com.pelvania.xiangwuAd.bean.RecommendProductBean;
import com.pelvania.xiangwuAd.bean.ShareBean;
import com.pelvania.xiangwuAd.bean.SplashInfoBean;
import com.pelvania.xiangwuAd.bean.TimeLongBeanList;
import com.pelvania.xiangwuAd.bean.UUIDByUserBean;
import com.pelvania.xiangwuAd.bean.UploadFilesBean;
import com.pelvania.xiangwuAd.bean.UserListBean;
import com.pelvania.xiangwuAd.bean.VersionContractListBean;
import com.pelvania.xiangwuAd.bean.matAgentAddBean;
import com.pelvania.xiangwuAd.bean.selectAgentInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 描 述：网络接口
 */
public interface HttpApi {
    /**
     * 登录
     */
    @POST("pcuser/userLogin")
    Observable<BaseResultBean<UserBean>> login(@Body Map<String, Object> params);

    /**
     * 注册
     */
    @POST("pcuser/insertAppUser")
    Observable<BaseResultBean> Register(@Body Map<String, Object> params);

    /**
     * The whole map is posted as the request body through the configured converter; nothing here
     * checks which keys are present.
     */
    @POST("pcuser/resetPasswdByPhone")
    Observable<BaseResultBean<String>> resetPasswdByPhone(@Body Map<String, Object> params);

    /**
     * Differs from resetPasswdByPhone only in its path; the map is sent unchanged as the body.
     */
    @POST("pcuser/resetPasswdByMail")
    Observable<BaseResultBean<String>> resetPasswdByMail(@Body Map<String, Object> params);

    /**
     * Takes no arguments; the converter fills CaptchaInfoBean from the response payload.
     */
    @GET("pcuser/getCaptchaIosInfo")
    Observable<BaseResultBean<CaptchaInfoBean>> getCaptchaInfo();

    @GET("pcuser/getMailChangePwdAuthCode")
    Observable<BaseResultBean<String>> getMailChangePwdAuthCode(@QueryMap Map<String, Object> params);

    /**
     * Same query-map mechanics as the mail variant, only the path differs, so callers must strip
     * null values before passing the map.
     */
    @GET("pcuser/getChangePwdAuthCode")
    Observable<BaseResultBean<String>> getChangePwdAuthCode(@QueryMap Map<String, Object> params);

    /**
     * The Boolean payload is boxed, so it can be null when the response omits it; unboxing without
     * a check would throw.
     */
    @GET("pcuser/tokenVerifyByDeviceType")
    Observable<BaseResultBean<Boolean>> tokenVerify(@QueryMap Map<String, Object> params);

    @GET("datareview/accountReview")
    Observable<BaseResultBean<MineMoneyBean>> accountReview();

    /**
     * Shares MessageBean with the unread-message call, so code that handles one result can handle
     * the other.
     */
    @GET("commonMsg/getUserMessageListByUserId")
    Observable<BaseResultBean<MessageBean>> getUserMessageListByUserId(@QueryMap Map<String, Object> params);

    @GET("commonMsg/getUnReadMessageListByUserId")
    Observable<BaseResultBean<MessageBean>> getUnReadMessageListByUserId(@QueryMap Map<String, Object> params);


    /**
     * Parsed as OrderListBean, the same type returned by getIsDoneOrderListInfo and
     * orderAppListInfo, although the three hit different paths.
     */
    @POST("order/prodOrderPageQueryForOrder")
    Observable<BaseResultBean<OrderListBean>> getOrderListInfo(@Body Map<String, Object> params);

    /**
     * Retrofit URL-encodes orderNum; a null value leaves the parameter out of the URL instead of
     * sending it empty.
     */
    @GET("tranjnl/getFinaccReviUnitByOrderNum")
    Observable<BaseResultBean<PayAccountInfoBean>> getPayAccoutInfo(@Query("orderNum") String orderNum);


    @POST("order/myProdPageQuery")
    Observable<BaseResultBean<IsDoneProductOrderBean>> getIsDoneOrderInfo(@Body Map<String, Object> params);

    @POST("order/prodOrderListForOrder")
    Observable<BaseResultBean<OrderListBean>> getIsDoneOrderListInfo(@Body Map<String, Object> params);

    /**
     * Both query parameters are appended in declaration order, and either one is dropped from the
     * URL when null.
     */
    @GET("pcuser/getUUIDByUserName")
    Observable<BaseResultBean<UUIDByUserBean>> getUUIDByUserName(@Query("loginType") String loginType, @Query("userName") String userName);

    @GET("commonMsg/getMessageById")
    Observable<BaseResultBean<MeaasgeDrtailBean>> getMessageById(@Query("msgId") String msgId);

    /**
     * This path is also mapped by listMessageTypeCodes and getTimeLongInfo; only the declared
     * element type differs, and that type alone decides how the converter reads the returned
     * array.
     */
    @POST("param/listMessageTypeCode/{typeCodes}")
    Observable<BaseResultBean<List<BottomPopupBean>>> listMessageTypeCode(@Path("typeCodes") String typeCodes);

    /**
     * Same URL and argument as listMessageTypeCode, but the array is bound to MultiSelectBean
     * instead of BottomPopupBean.
     */
    @POST("param/listMessageTypeCode/{typeCodes}")
    Observable<BaseResultBean<List<MultiSelectBean>>> listMessageTypeCodes(@Path("typeCodes") String typeCodes);

    @POST("param/api/param/listTypeCode/{typeCodes}")
    Observable<BaseResultBean<List<MultiSelectBean>>> listTypeCode(@Path("typeCodes") String typeCodes);

    @POST("commonMsg/updateMessage")
    Observable<BaseResultBean<String>> updateMessage(@QueryMap Map<String, Object> params);

    /**
     * Same query-string mechanics as updateMessage, with a different path.
     */
    @POST("commonMsg/updateAllMessage")
    Observable<BaseResultBean<String>> updateAllMessage(@QueryMap Map<String, Object> params);


    /**
     * Uses the raw BaseResultBean, so no payload type reaches the converter and callers can rely
     * only on the wrapper fields.
     */
    @POST("md/mdMsgToLog")
    Observable<BaseResultBean> mdMsgToLog(@Body Map<String, Object> params);

    /**
     * Shares HomeBean with getAppIndexPersonalData, so both responses can be read by the same
     * code.
     */
    @GET("indexCms/getAppIndexData")
    Observable<BaseResultBean<HomeBean>> homeInfo();

    @GET("pcuser/userList")
    Observable<BaseResultBean<UserListBean>> userList();

    /**
     * The Integer payload is boxed and may be null; the same holds for subscribeExam below.
     */
    @GET("exam/ifEnableSubscribe")
    Observable<BaseResultBean<Integer>> getIfEnableSubscribe();

    @GET("exam/subscribeExam")
    Observable<BaseResultBean<Integer>> subscribeExam();

    @GET("indexCms/getAppIndexPersonalData")
    Observable<BaseResultBean<HomeBean>> getAppIndexPersonalData();

    @GET("client/articl/getArticleById")
    Observable<BaseResultBean<HomeArticleDeatailBean>> getArticleById(@Query("articleId") String articleId);

    @GET("indexCms/getAppOpenScreen")
    Observable<BaseResultBean<SplashInfoBean>> getSplashInfo();

    @GET("client/articl/getArticleByPageId")
    Observable<BaseResultBean<ProtocolInfoBean>> getProtocolInfo(@Query("pageId") String pageId);

    @POST("param/api/param/getListLabelByListCode/{type}")
    Observable<BaseResultBean<List<AccountTypeBean>>> getListLabelByListCode(@Path("type") String type);

    /**
     * Third mapping of the listMessageTypeCode path, this time reading each element as
     * TimeLongBeanList.
     */
    @POST("param/listMessageTypeCode/{typeCodes}")
    Observable<BaseResultBean<List<TimeLongBeanList>>> getTimeLongInfo(@Path("typeCodes") String typeCodes);

    @POST("pcuser/checkUser")
    Observable<BaseResultBean<String>> checkUser(@Body Map<String, Object> params);


    ///////////////////////////////////////////////////////////////////////////
    // Product
    ///////////////////////////////////////////////////////////////////////////

    @GET("product/getProdNameDicList")
    Observable<BaseResultBean<List<ProductSearchBean>>> productSearchInfo(@Query("name") String name);

    /**
     * Two query parameters; a null chanId or mediumId is simply left out of the URL.
     */
    @GET("channel/getColumnVirtualById")
    Observable<BaseResultBean<List<ProductMediaKindBean>>> getColumnListInfo(@Query("chanId") String chanId, @Query("mediumId") String mediumId);

    @GET("index/getRecommendProduct")
    Observable<BaseResultBean<List<RecommendProductBean>>> getRecommendProductInfo();

    /**
     * This, getNewMediaInfo, productChannel and getColumnListInfo all decode into lists of
     * ProductMediaKindBean.
     */
    @POST("channel/getAllMedium")
    Observable<BaseResultBean<List<ProductMediaKindBean>>> productMediaKind(@Body Map<String, Object> params);

    @POST("channel/getMediaList")
    Observable<BaseResultBean<List<ProductMediaKindBean>>> getNewMediaInfo(@Body Map<String, Object> params);

    @POST("channel/getChannelDicList")
    Observable<BaseResultBean<List<ProductMediaKindBean>>> productChannel(@Body Map<String, Object> params);

    /**
     * ProductFilterBean is also the result of the four per-category page queries below and of
     * ShoppingCartList, so one paging model serves all of them.
     */
    @POST("AppProd/getAppProdInfoPage")
    Observable<BaseResultBean<ProductFilterBean>> productFilter(@Body Map<String, Object> params);

    /**
     * The placeholder name ProdId must match the annotation value exactly, case included; a null
     * id throws when the request is built.
     */
    @GET("AppProd/getAppProdInfoById/{ProdId}")
    Observable<BaseResultBean<ProductDetailBean>> productDetailInfo(@Path("ProdId") String ProdId);

    /**
     * Binding goes by the annotation value examplesIds, not by the Java parameter name ExampleId.
     */
    @GET("cms/examples/searchExamByIds/{examplesIds}")
    Observable<BaseResultBean<List<ProductExampleBean>>> productExampleInfo(@Path("examplesIds") String ExampleId);

    /**
     * Same body and result type as productFilter; only the path selects which category of products
     * the server pages.
     */
    @POST("AppProd/getAppProdRmtInfoPage")
    Observable<BaseResultBean<ProductFilterBean>> ProdRmtInfoList(@Body Map<String, Object> params);

    @POST("AppProd/getAppProdDsdInfoPage")
    Observable<BaseResultBean<ProductFilterBean>> ProductTvList(@Body Map<String, Object> params);

    @POST("AppProd/getAppProdXmtInfoPage")
    Observable<BaseResultBean<ProductFilterBean>> ProductMediaList(@Body Map<String, Object> params);

    @POST("AppProd/getAppProdGbmtInfoPage")
    Observable<BaseResultBean<ProductFilterBean>> ProdProdGbmtInfoList(@Body Map<String, Object> params);

    /**
     * The id fills the {id} segment, so an empty string would collapse the segment and change the
     * URL.
     */
    @GET("prodCart/offerClassAndPriceInfo/{id}")
    Observable<BaseResultBean<ProductCaseInfoBean>> productCaseInfo(@Path("id") String id);

    /**
     * A POST that carries neither body nor query parameters.
     */
    @POST("channel/getChannelDicListNew")
    Observable<BaseResultBean<List<ProdFreQuencyBean>>> getProdRreQuencyInfo();

    @GET("channel/resPlanList")
    Observable<BaseResultBean<List<ProdTimeDurBean>>> getBroadMediaTimeDurInfo(@Query("columnId") String columnId);

    @POST("channel/getAllprodTypeList")
    Observable<BaseResultBean<List<ProductFilterCaseBean>>> getFilterCaseInfo();

    /**
     * The query key is bizProId while the Java parameter is bizProdId; the annotation value is
     * what reaches the server.
     */
    @GET("matAsk/getMatAskList")
    Observable<BaseResultBean<List<MaterialKnowListBean>>> getMaterialListInfo(@Query("bizProId") String bizProdId);

    /**
     * A POST whose only input is the orderNum query parameter; no body is attached.
     */
    @POST("order/getProdOfferResponseList")
    Observable<BaseResultBean<List<ProdOfferResponseListBean>>> getProdOfferResponseListInfo(@Query("orderNum") String orderNum);

    /**
     * Same path as queryShoppingCart, but this declaration reads the payload as ProductFilterBean
     * while that one uses MyConcernedProductBean.
     */
    @POST("prodCart/pageQuery")
    Observable<BaseResultBean<ProductFilterBean>> ShoppingCartList(@Body Map<String, Object> params);

    /**
     * The body map is posted as is; its key set decides which cart fields the server updates.
     */
    @POST("prodCart/updateOrderProdCartById")
    Observable<BaseResultBean<String>> changeShoppingCartInfo(@Body Map<String, Object> urlParams);

    @POST("prodCart/addProdCart")
    Observable<BaseResultBean<String>> addShoppingCart(@Body Map<String, Object> params);

    @POST("order/placeAnOrder")
    Observable<BaseResultBean<String>> applyOrderInfo(@Body Map<String, Object> params);

    @POST("prodCart/delOrderProdCartBats")
    Observable<BaseResultBean<String>> delOrderProdCartBats(@Query("pctIds") List<String> pctIds);

    /**
     * Returns the decoded ContractFileInfoBean, unlike checkContractInfo, which streams raw bytes
     * for the same order number.
     */
    @GET("order/orderFileInfoForApp")
    Observable<BaseResultBean<ContractFileInfoBean>> getOrderContractFileDetailInfo(@Query("orderNum") String orderNum);

    /**
     * Each Integer in the list becomes its own tranJnlIds parameter, in list order.
     */
    @GET("order/getAccountTranJnlAttFile")
    Observable<BaseResultBean<List<CheckPayProveBean>>> checkPayProve(@Query("tranJnlIds") List<Integer> tranJnlId);

    @Multipart
    @POST("atts/uploadFiles")
    Observable<BaseResultBean<List<UploadFilesBean>>> uploadFiles(@Part MultipartBody.Part file);

    /**
     * Each array element is added as a separate part in array order, and null elements are
     * skipped.
     */
    @Multipart
    @POST("tranjnl/uploadReturnFiles")
    Observable<BaseResultBean<List<UploadFilesBean>>> uploadReturnFiles(@Part MultipartBody.Part[] file);

    /**
     * Same multipart array handling as uploadReturnFiles, sent to a different path.
     */
    @Multipart
    @POST("atts/uploadReturnFiles")
    Observable<BaseResultBean<List<UploadFilesBean>>> uploadReturnFilesAtts(@Part MultipartBody.Part[] file);

    ////////////////////////////上传支付记录凭证//////////////////////////
    @Multipart
    @POST("tranjnl/uploadImgReturnFilesEnc")
    Observable<BaseResultBean<List<PayProveListBean>>> uploadPayProve(@Part MultipartBody.Part[] file);

    /**
     * Takes a plain body map; any ids returned by the upload calls must be placed into it by the
     * caller.
     */
    @POST("tranjnl/uploadPayRecord")
    Observable<BaseResultBean<String>> newUploadPayInfo(@Body Map<String, Object> params);

    /**
     * Same body-map shape as newUploadPayInfo but a different path.
     */
    @POST("tranjnl/uploadTranJnl")
    Observable<BaseResultBean<String>> uploadPayInfo(@Body Map<String, Object> urlParam);


    /**
     * Shares OrderListBean with the other order list queries.
     */
    @POST("order/prodOrderPageQueryApp")
    Observable<BaseResultBean<OrderListBean>> orderAppListInfo(@Body Map<String, Object> params);

    /**
     * The refresh token rides in the query string of a POST, not in a body; the result is a fresh
     * UserBean, the same type login returns.
     */
    @POST("pcuser/refreshToken")
    Observable<BaseResultBean<UserBean>> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * Posts a body map, whereas orderDetailsForApp asks for details by a single orderNum query
     * parameter.
     */
    @POST("order/orderDetails")
    Observable<BaseResultBean<OrderDetailBean>> orderDetailsInfo(@Body Map<String, Object> params);

    @GET("order/orderStaForApp")
    Observable<BaseResultBean<AdverstBean>> getAdveristStatus(@Query("orderNum") String orderNum);

    @GET("order/orderDetailsForApp")
    Observable<BaseResultBean<OrderProductDetailBean>> orderDetailsForApp(@Query("orderNum") String orderNum);

    /**
     * One orderNum query parameter, decoded as ActionRecordBean.
     */
    @GET("order/getDateTimeForOrder")
    Observable<BaseResultBean<ActionRecordBean>> getActionRecordInfo(@Query("orderNum") String orderNum);


    @GET("order/addContSignSaleSingle")
    @Streaming
    Observable<ResponseBody> checkContractInfo(@Query("orderNum") String ordernum);

    /**
     * The trailing slash is part of the relative path and stays in the resolved URL.
     */
    @GET("client/adHelp/showTypeHelp/")
    Observable<BaseResultBean<List<HelpBean>>> showTypeHelp();

    /**
     * Shares HomeArticleBean with ArticleTitleList; the two differ only in path.
     */
    @POST("client/articl/getAppArticleList")
    Observable<BaseResultBean<List<HomeArticleBean>>> ArticleList(@Body Map<String, Object> params);

    @POST("client/articl/getAppArticleTitleList")
    Observable<BaseResultBean<List<HomeArticleBean>>> ArticleTitleList(@Body Map<String, Object> params);

    @GET("client/articl/getHelpDraftById")
    Observable<BaseResultBean<HelpDetailBean>> getHelpDraftById(@Query("articleId") String articleId);

    /**
     * The body map is converted and the result decoded as CustCreateContractBean.
     */
    @POST("orderContSign/custCreatContractSignProcess")
    Observable<BaseResultBean<CustCreateContractBean>> postSignEleContractInfo(@Body Map<String, Object> params);

    /**
     * Takes a single uniqueId query parameter and returns a String payload.
     */
    @GET("orderContSign/queryAccountRealNameAuth")
    Observable<BaseResultBean<String>> queryAccountRealName(@Query("uniqueId") String uniqueId);

    /**
     * The Java parameter orderType is sent under the query key fileId; being a primitive int, it
     * can never be null and is always present.
     */
    @Streaming
    @GET("order/getEncImg")
    Observable<ResponseBody> checkEncodeImage(@Query("fileId") int orderType);
    ////////////////////////////////////////////////////////////////////////////
    // Shopping Car
    ///////////////////////////////////////////////////////////////////////////

    @GET("prodCart/custFollowProd")
    Observable<BaseResultBean<String>> isFollowProduct(@Query("prodId") String id);

    /**
     * Reads the same prodCart/pageQuery response as ShoppingCartList, through a different payload
     * type.
     */
    @POST("prodCart/pageQuery")
    Observable<BaseResultBean<MyConcernedProductBean>> queryShoppingCart(@Body Map<String, Object> params);

    /**
     * Overloaded with the int version below; Java picks by the argument's static type, and both
     * send the same request with the value in pctId.
     */
    @POST("prodCart/delProdCart")
    Observable<BaseResultBean<String>> delProdCart(@Query("pctId") String pctoId);

    /**
     * A single prodId query parameter, returning a String payload.
     */
    @GET("prodCart/addOrRemovecustFollowProd")
    Observable<BaseResultBean<String>> newFollowProdInfo(@Query("prodId") String prodId);

    @GET("tranjnl/getFinaccReviUnit")
    Observable<BaseResultBean<AvailableGetUnitBean>> getAvailableUnit();

    /**
     * The three qualification submissions below each post one body map; only matAgentAdd returns a
     * typed bean.
     */
    @POST("qualifycertify/matAgencyAdd")
    Observable<BaseResultBean<String>> matAgencyAdd(@Body Map<String, Object> params);

    @POST("qualifycertify/matAgentAdd")
    Observable<BaseResultBean<matAgentAddBean>> matAgentAdd(@Body Map<String, Object> params);

    @GET("qualifycertify/selectAgentInfo")
    Observable<BaseResultBean<selectAgentInfoBean>> selectAgentInfo();

    @POST("qualifycertify/matAdvertiseAdd")
    Observable<BaseResultBean<String>> matAdvertiseAdd(@Body Map<String, Object> params);


    @GET("qualifycertify/getAuthStates")
    Observable<BaseResultBean<AuthStatesBean>> getAuthSta();

    /**
     * agentNo fills a path segment, so a null agentNo fails before any request is sent.
     */
    @GET("qualifycertify/getPassAgentInfoByNo/{agentNo}")
    Observable<BaseResultBean<AgentPersonBean>> getAgentPersonNum(@Path("agentNo") String agentNo);

    @GET("custRelation/selectAgentRel")
    Observable<BaseResultBean<List<CustAgentListBean>>> queryAdKindInfo();

    /**
     * Shares CustomerManagementBean with agentSelectAdvertisers, which uses a different controller
     * path.
     */
    @GET("custRelation/selectAdvertisers")
    Observable<BaseResultBean<List<CustomerManagementBean>>> selectAdvertisers();
    @GET("custRelationPhone/agentSelectAdvertisersApp")
    Observable<BaseResultBean<List<CustomerManagementBean>>> agentSelectAdvertisers();

    /**
     * The id travels as a query parameter even though the call changes server state.
     */
    @GET("custRelation/removeBind")
    Observable<BaseResultBean<String>> removeBind(@Query("custRelaId") String custRelaId);

    @POST("vistorReq/addVisitor")
    Observable<BaseResultBean<String>> submitHumanServiceInfo(@Body Map<String, Object> params);

    @POST("contversion/contVersPage")
    Observable<BaseResultBean<VersionContractListBean>> getVersionContractInfo(@Body Map<String, Object> params);

    /**
     * A GET with a list: every order number becomes its own orderNumList parameter.
     */
    @GET("order/cancelOrder")
    Observable<BaseResultBean<String>> cancelOrder(@Query("orderNumList") List<String> orderNumList);

    @GET("tranjnl/detailOrderInstalmentInfoList")
    Observable<BaseResultBean<List<InstOrderBean>>> getInstlOrderInfo(@Query("orderNum") String orderNum);

    @GET("orderContSign/queryContSignSingleByOrderId")
    Observable<BaseResultBean<OrderContractInfoBean>> getOrderContractInfo(@Query("orderId") String orderId);

    /**
     * An int overload of delProdCart; Retrofit turns the number into a string, so 7 is sent as
     * pctId=7.
     */
    @POST("prodCart/delProdCart")
    Observable<BaseResultBean<String>> delProdCart(@Query("pctId") int pctoId);

    /**
     * Same query-map rules as the other auth-code calls: no null keys or values in the map.
     */
    @GET("pcuser/getLoginAuthCode")
    Observable<BaseResultBean<String>> getLoginAuthCode(@QueryMap Map<String, Object> params);

    //验证码登录 邮箱验证码
    @GET("pcuser/getLoginAuthCodeByMail")
    Observable<BaseResultBean<String>> getLoginAuthCodeByMail(@Query("mail") String mail);

    /**
     * The Java names say pctoId, but Retrofit binds by annotation value, here {prodId};
     * helpShareById and articlShareById fill {articleId}.
     */
    @GET("client/prodshare/prodShareById/{prodId}")
    Observable<BaseResultBean<ShareBean>> prodShareById(@Path("prodId") String pctoId);

    @GET("client/prodshare/helpShareById/{articleId}")
    Observable<BaseResultBean<ShareBean>> helpShareById(@Path("articleId") String pctoId);

    @GET("client/prodshare/articlShareById/{articleId}")
    Observable<BaseResultBean<ShareBean>> articlShareById(@Path("articleId") String pctoId);

    /**
     * encode and decode each send one id query parameter and return a String payload.
     */
    @GET("idTran/encode")
    Observable<BaseResultBean<String>> encode(@Query("id") String id);

    @GET("userChangeRecord/initAddRecord")
    Observable<BaseResultBean<LogoutInfoBean>> initAddRecord();

    /**
     * The body is typed Map<String, String>, so non-string values cannot be passed; the Object
     * payload is left untyped.
     */
    @POST("userChangeRecord/removeUserRecord")
    Observable<BaseResultBean<Object>> removeUserRecord(@Body Map<String, String> params);

    /**
     * The Boolean payload is boxed and may be null.
     */
    @GET("adDate/isMourningDay")
    Observable<BaseResultBean<Boolean>> isMourningDay();

    /**
     * Three query parameters on a POST; any null one is dropped from the URL, so the server may
     * receive fewer than three.
     */
    @POST("cms/launch/writeImeiInRedis")
    Observable<BaseResultBean<Object>> writeImeiInRedis(@Query("imei") String imei, @Query("oaId") String oaId, @Query("androidId") String androidId);

    @POST("orderContSign/signOrderContract")
    Observable<BaseResultBean<String>> submitSignContract(@Body Map<String, Object> bodyparams);

    /**
     * Same body-map style as submitSignContract but a different path.
     */
    @POST("orderContSign/updConSignSaleSingleForId")
    Observable<BaseResultBean<String>> updateContractInfo(@Body Map<String, Object> bodyparams);

    @GET("idTran/decode")
    Observable<BaseResultBean<String>> decode(@Query("id") String id);

    @GET("userChangeRecord/getUserChangeFileApp")
    Observable<ResponseBody> getUserChangeFileApp();

    /**
     * The map is posted as the body; the result is a String payload.
     */
    @POST("email/sendEmailByFileId")
    Observable<BaseResultBean<String>> sendContractToEmail(@Body Map<String, Object> urlParams);
}
