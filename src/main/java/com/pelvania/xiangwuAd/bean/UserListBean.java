/*
 * Holds the customer name and nickname, both read-only; without setters they stay null unless
 * filled by reflection.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * 当前用户的名称信息：客户名称与昵称
 */
public class UserListBean implements Serializable {

    private String custName;
    private String nickName;

    public String getCustName() {
        return custName;
    }

    public String getNickName() {
        return nickName;
    }
}
