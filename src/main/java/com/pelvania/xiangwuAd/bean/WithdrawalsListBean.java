/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelvania.xiangwuAd.bean;

public class WithdrawalsListBean {
}
