// Client side of the e签宝 (e-sign) open API, an outside service, and of the exam system's
// registration: the calls the app makes, as Retrofit declarations.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import com.pelvania.xiangwuAd.widget.faceSign.net.Utils.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Paths are relative and resolve against the Retrofit instance's base URL. The token calls return
 * Call rather than Observable, so they can be executed synchronously. Their credentials come from
 * Constans compile-time constants, which annotation values require, and they travel in the query
 * string. examRegis uses a raw BaseResponse, so its data is untyped.
 */
public interface ApiUrl {

    /** The face-recognition page of the account (FaceSignBean.url). */
    @POST("v2/identity/auth/web/indivAuthUrl")
    Observable<BaseResponse<FaceSignBean>> faceSign(@Body Map<String, Object> params);

    /** Creates the personal account of a third-party user id. */
    @POST("v1/accounts/createByThirdPartyUserId")
    Observable<BaseResponse<RegisBean>> regisaccounts(@Body Map<String, Object> params);

    /** Updates the personal account's name, id number and mobile. */
    @PUT("v1/accounts/{accountId}")
    Observable<BaseResponse<RegisBean>> modifyAccounts(@Body Map<String, Object> params, @Path("accountId") String accountId);

    /** The result of the account's real-name check. */
    @POST("v2/identity/auth/api/individual/{accountId}/identityDetail")
    Observable<BaseResponse<IndivIdentityBean>> indivIdentity(@Body Map<String, Object> params, @Path("accountId") String accountId);

    /** Access token with the test account's credentials. */
    @GET("v1/oauth2/access_token?grantType=client_credentials&appId=" + Constans.APP_ID_DEBUG + "&secret=" + Constans.APP_SECRET_DEBUG)
    Call<BaseResponse<FaceSignTokenBean>> getToken();

    /** Access token with the production account's credentials. */
    @GET("v1/oauth2/access_token?grantType=client_credentials&appId=" + Constans.APP_ID_RELEASE + "&secret=" + Constans.APP_SECRET_RELEASE)
    Call<BaseResponse<FaceSignTokenBean>> getTokenRelease();

    /** Registers the agent as examinee with the exam system. */
    @POST("api/examinee/register")
    Call<BaseResponse> examRegis(@Body Map<String, Object> params);
}
