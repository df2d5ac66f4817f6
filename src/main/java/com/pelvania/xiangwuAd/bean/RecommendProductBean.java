/*
 * Carries six public string fields, with price, view count and sort value kept as text rather than
 * numbers.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class RecommendProductBean implements Serializable {
    public String id;
    public String actualPrice;
    public String prodName;
    public String coverImage;
    public String views;
    public String sort;
}
