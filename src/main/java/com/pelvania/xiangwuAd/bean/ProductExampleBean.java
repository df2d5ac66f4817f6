/*
 * Holds a product example's identity, type, cover images, applicable column, remarks and content
 * as public string fields with no accessors or checks.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * 产品案例
 */
public class ProductExampleBean implements Serializable{
    public String examplesId;
    public String examplesName;
    public String coverImage;
    public String appCoverImage;
    public String examplesType;
    public String applicableColumn;
    public String remarks;
    public String content;
    public String contentPath;
}
