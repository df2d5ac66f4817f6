/*
 * Holds the signed-in user record that the login and refresh calls return. By extending
 * LitePalSupport it can also be stored as a LitePal table row, and Serializable lets it be passed
 * whole through Java serialization. Its nested CustInfoBean carries the linked customer details.
 */
package com.pelvania.baselibrary.net.netapi.bean;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 登录用户信息
 */
public class UserBean extends LitePalSupport implements Serializable {

    /**
     * LitePal makes userId a unique column with default "unknown". The database rejects a second
     * row with the same userId, and a row saved without one gets that default.
     */
    @Column(defaultValue = "unknown", unique = true)
    private String userId;//	用户id
    private String custId;//	客户id
    private String userName;//	用户账号
    private String nickName;//	用户昵称
    private String userPass;//	密码
    private String salt;//	加密盐
    private String phone;//	手机号码
    private String tel;//	办公电话
    private String email;//	邮箱
    /**
     * The numeric fields are primitives, so any value a response omits stays 0, which reads the
     * same as a real 0.
     */
    private int deptId;//	所属部门
    private int cityId;//	城市代码
    private int userSta;//	状态：0正常，1锁定
    private int userType;//	用户类型：0管理员，1非系统用户
    private String crtUser;//	创建人员
    private String crtTime;//	创建时间
    private String uptUser;//	最后更新人
    private String uptTime;//	最后更新时间
    private String token;//	访问token
    private String refreshtoken;//	刷新token
    /**
     * Nested customer record; its getter returns the same object that was set, and toString below
     * leaves it out.
     */
    private CustInfoBean custInfo;


    public int getCityId() {
        return cityId;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public String getCustId() {
        return custId;
    }

    public CustInfoBean getCustInfo() {
        return custInfo;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshtoken() {
        return refreshtoken;
    }

    public String getSalt() {
        return salt;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getUptTime() {
        return uptTime;
    }

    public String getUptUser() {
        return uptUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPass() {
        return userPass;
    }

    public int getUserSta() {
        return userSta;
    }

    public int getUserType() {
        return userType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustInfo(CustInfoBean custInfo) {
        this.custInfo = custInfo;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshtoken(String refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUptTime(String uptTime) {
        this.uptTime = uptTime;
    }

    public void setUptUser(String uptUser) {
        this.uptUser = uptUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public void setUserSta(int userSta) {
        this.userSta = userSta;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the scalar fields. userId and custId print unquoted while the
        // other strings are quoted, and a null prints as the word null, e.g. nickName='null'.
        return "UserBean{" +
                "userId=" + userId +
                ", custId=" + custId +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userPass='" + userPass + '\'' +
                ", salt='" + salt + '\'' +
                ", phone='" + phone + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", deptId=" + deptId +
                ", cityId=" + cityId +
                ", userSta=" + userSta +
                ", userType=" + userType +
                ", crtUser='" + crtUser + '\'' +
                ", crtTime='" + crtTime + '\'' +
                ", uptUser='" + uptUser + '\'' +
                ", uptTime='" + uptTime + '\'' +
                ", token='" + token + '\'' +
                ", refreshtoken='" + refreshtoken + '\'' +
                '}';
    }
}
