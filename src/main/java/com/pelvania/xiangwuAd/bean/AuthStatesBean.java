/*
 * Groups four status-related strings as public, mutable fields with no logic.
 */
package com.pelvania.xiangwuAd.bean;

public class AuthStatesBean {
    public String authSta;
    public String repeatStatus;
    public String rejectRes;
    public String realAuthStatus;
}
