/*
 * Groups one product case's settings as public fields with no accessors, so code reads and writes
 * them directly and nothing checks or converts a value. Three nested Serializable classes sit
 * inside it: ProdPublishedPrice holds one String per duration from 5 to 100, MapList pairs a
 * duration with broadcast dates, and QueryAdColmSchedule carries schedule fields; all are
 * non-static, so each instance needs an enclosing ProductCaseInfoBean.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品案例信息bean
 */
public class ProductCaseInfoBean implements Serializable{
    public String id;
    public String name;
    public String prodType;
    public String adColumnId;
    public String adColumnName;
    public String adType;
    public String adForm;
    public String playType;
    public String initialLead;
    public String cycleDeductionRules;
    public String agencyRate;
    public String broadcastRuleType;
    public String publicationProp;
    public String publishedPriceForPos;
    public String mediumId;
    public String channelId;
    public String columnId;
    public String associationType;
    public String broadcastDates;
    public String channelName;
    public String columnName;
    public String offerStartTime;
    public String offerEndTime;
    public String status;
    public String nowDate;
    public String methodSchedule;
    /**
     * durationList, prodPublishedPrice and mapList stay null until assigned, while the int
     * frequency bounds below start at 0.
     */
    public List<Integer> durationList;
    public ProdPublishedPrice prodPublishedPrice;
    public List<MapList> mapList;
    public String minimumSaleRange; //最低售卖范围
    /**
     * No check here keeps minFrequency at or below maxFrequency.
     */
    public int minFrequency;   //最低频次
    public int maxFrequency;   //最高复频次
    public String consecutiveNum;   //置换连续天数限制
    public String adjustType ;//是否可调整
    public String servingStartDate;  //生效时间
    public String servingEndDate;    //失效时间

    /**
     * Built as caseInfo.new ProdPublishedPrice() because it is an inner class; serializing it also
     * writes its enclosing bean.
     */
    public class ProdPublishedPrice implements Serializable{
        public String id;
        public String publishedPriceName;
        public String depositType;
        public String broadcastChannel;
        public String columnId;
        public String columnType;
        public String priceStartDate;
        public String priceEndDate;
        public String publicationProp;
        /**
         * Twenty fields, duration5 to duration100 in steps of 5; a duration such as 15 maps to
         * duration15, and one that is not a multiple of 5 has no field.
         */
        public String duration5;
        public String duration10;
        public String duration15;
        public String duration20;
        public String duration25;
        public String duration30;
        public String duration35;
        public String duration40;
        public String duration45;
        public String duration50;
        public String duration55;
        public String duration60;
        public String duration65;
        public String duration70;
        public String duration75;
        public String duration80;
        public String duration85;
        public String duration90;
        public String duration95;
        public String duration100;
        public String broadcastType;
        public String remark;
        public String status;
    }

    public class MapList implements Serializable{
        public String duration;
        public String broadcastDates;
    }

    public class QueryAdColmSchedule implements Serializable{
        public String id;
        public String planName;
        public String adColmId;
        public String adColmName;
        public String broadcastDate;
        public String sellingTime;
        public String reservedTimeTime;
        public String salesTimeLen;
        public String totalTimeLen;
        public String planId;
    }
}
