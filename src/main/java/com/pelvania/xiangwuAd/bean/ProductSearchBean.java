/*
 * Carries four public string fields and no methods, so callers read and write the fields directly.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProductSearchBean implements Serializable {

    //应用名称
    public String appName;
    //产品名称
    public String name;
    //私有化设备ID
    public String id;
    //私有化设备名
    public String pcName;
}
