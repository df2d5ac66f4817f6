/*
 * Holds one order status in three public text fields, with no methods.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class OrderStatusListBean implements Serializable {
    public String orderStatusName;//订单状态名称
    public String id; //主键
    public String orderCode;//订单状态
}
