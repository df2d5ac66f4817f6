/*
 * Holds one set of chosen product filter values as public String fields, most paired with an id,
 * such as media with mediaId. Every field starts null, and nothing here keeps a name consistent
 * with its id.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ProductFilterSelectBean implements Serializable {

    public String media;
    public String mediaId;
    public String channel;
    public String channelId;

    public String customTypeId;
    public String customTypeStr;
    public String groupKind;
    public String groudKindId;
    public String plateStr;
    public String plateId;
    public String platFormId;
    public String platFormStr;
    public String price;
    public String priceId;
    public String maxPrice;
    public String minPrice;
    public String availablePeriod;
    public String availablePeriodId;

    public String maxPeriod;
    public String minPeriod;
    public String coopeRateId;
    public String coopeRateStr;
    public String mediaType;


    public String attribute;
    public String attributeId;
}
