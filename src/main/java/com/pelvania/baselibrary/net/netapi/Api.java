/*
 * Declares the Retrofit calls for a mourning-day flag, login, token verification and token
 * refresh, each returning a Call whose body is a BaseResultBean, typed with a UserBean or Boolean
 * payload where given.
 */
package com.pelvania.baselibrary.net.netapi;

import com.pelvania.baselibrary.net.netapi.bean.UserBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {


    /**
     * Like the others, the body is parsed as BaseResultBean directly.
     */
    @GET("adDate/isMourningDay")
    Call<BaseResultBean> isMourningDay();

    @POST("pcuser/userLogin")
    Call<BaseResultBean<UserBean>> login(@Body Map<String, Object> loginBodyParam);

    /**
     * The token travels in the query string, which Retrofit URL-encodes.
     */
    @GET("pcuser/tokenVerify")
    Call<BaseResultBean<Boolean>> tokenVerify(@Query("token") String token);

    @POST("pcuser/refreshToken")
    Call<BaseResultBean<UserBean>> refreshToken(@Query("refreshToken") String refreshToken);

}
