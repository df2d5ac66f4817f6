/*
 * Serializable holder for a product image's name and URL as public fields.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProdImageBean implements Serializable{
    public String name;     //产品图片名称
    public String url;          //产品图片绝对路径

}
