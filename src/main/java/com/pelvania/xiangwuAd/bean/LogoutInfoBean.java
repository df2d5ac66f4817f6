/*
 * Public string fields for a customer's name, type, type name, email and phone.
 */
package com.pelvania.xiangwuAd.bean;

public class LogoutInfoBean {
    public String custName;
    public String custType;
    public String custTypeName;
    public String email;
    public String phone;
}
