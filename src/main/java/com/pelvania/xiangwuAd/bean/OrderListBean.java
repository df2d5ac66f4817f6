/*
 * Carries a list of orders, with total and pages as ints. Each order is an OrderList holding its
 * products as ProductListInfo, each product holds its offers as ProdOfferList, and each offer
 * holds its dated entries as BroadCastList. Data sits in public fields with no logic; the only
 * accessors are the offerName and select pairs on ProdOfferList. OrderList is static, but
 * ProductListInfo, ServingDateResponse, ProdOfferList and BroadCastList are inner classes, so
 * creating any of them needs an instance of its enclosing class.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    /**
     * Unlike the text counts in MyConcernedProductBean, these are ints, so they read 0 when never
     * assigned.
     */
    public int total;
    public int pages;
    public List<OrderList> list;

    public static class OrderList implements Serializable{
        public String orderSta;//订单状态
        public String nowDate;//当前时间
        public String countdownStart;//开始时间
        public String countdownEnd;//结束时间
        public String countdownDays;//结束时间天数
        public String countdownOff;//关闭订单时间
        public String instNum;//分期数目
        public String isInst;//是否打开分期
        public String scheduleSumDays;//排期总天数
        public String nickName;//用户昵称
        public String custLinkName;//广告主
        public String phone;//手机号
        public String reviAccAddress;//媒资地址
        public String remark;//备注
        public String orderNum;//订单编号
        public String orderMstAmt;//订单总金额
        public String orderRealAmt;//实收金额
        public String orderPayAmtSum;//已支付金额总额

        public List<ProductListInfo> prodInfos;

        public class ProductListInfo implements Serializable{
            /**
             * Starts as an empty string rather than null when the object is built through its
             * constructor; every other field here starts as null.
             */
            public String coverImage = "";
            public String appPicture;
            public String appName;
            public String prodName;
            public String oldProdId;
            public List<String> channelName;
            public List<String> adColumnName;
            public String actualPrice;
            public String tabType;
            public ServingDateResponse servingDateResponse;

            public String discountedPrices;
            public String launchState;
            public String id;
            /**
             * Null until assigned, so a loop over it must check first.
             */
            public List<ProdOfferList> profferList;

            public class ServingDateResponse implements Serializable{
                public String servingStartDate;
                public String servingEndDate;
            }

            public class ProdOfferList implements Serializable{
                public String mediumId;
                public String orderNum;//订单编号
                public String offerName;//资源名称
                /**
                 * isSelect() and setSelect(boolean) make this a bean property named select, even
                 * though the field is public.
                 */
                public boolean isSelect;
                public String offerStartTime;
                public String offerEndTime;

                public String totalCount;
                public String totalDay;
                public String channelId;
                public String channelName;
                public String prodId;
                public String prodType;

                public String associationType;//关联关系
                public String consecutiveNum;//连播个数
                public String methodSchedule;//方式排期
                public String duration;//投放时长
                public String adPosition;//广告版位
                public String broadcastDateList;//广告日期
                public String broadcastRuleType;//广告规则类型
                /**
                 * broadcastDateList is one string and broadcastJsonList a list of BroadCastList
                 * entries. They are set separately, and nothing here keeps them consistent.
                 */
                public List<BroadCastList> broadcastJsonList;//广告日期及规则集合

                public class BroadCastList implements Serializable{
                    public String broadcastDate;//日期
                    public String id;//规则id
                }

                public String getOfferName() {
                    return offerName;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setOfferName(String offerName) {
                    this.offerName = offerName;
                }

                /**
                 * The parameter is named select, so the assignment needs no this to reach
                 * isSelect.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }
    }
}
