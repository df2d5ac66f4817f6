/*
 * Carries order detail data as public fields: a list of OrderProductList entries and a signTime.
 * Each entry holds its dates, payment records and resource details in nested classes. There are no
 * methods, so values are read and written directly and stay null, or 0 for int fields, until
 * assigned. Every nested class is an inner class, so building one needs an instance of its
 * enclosing class.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class OrderProductDetailBean implements Serializable {
    public List<OrderProductList> orderDetailsForAppRespList;
    /**
     * Separate from each OrderProductList's own signTime; nothing copies one into the other.
     */
    public String signTime;//签单时间

    public class OrderProductList implements Serializable{
        public String contStatus;//合同状态
        public String orderId; //订单ID
        public String prodId; //产品ID
        public String pcPicture; //商品图主
        public String appPicture; //商品图主
        public String appName;
        public String prodName; //产品名称
        public String pcName; //产品名称
        public String actualPrice; //产品金额
        public String discountedPrices; //掌上折扣价
        public String launchState; //是否提供媒资
        public String orderSta; //订单状态
        public String signTime; //签单日期 下单日期
        public String orderPayAmtSum; //订单已支付金额
        public String orderMstAmt; //订单应付金额
        public String paymentStatus; //支付状态
        public String nowDate;
        public String coverImage;//产品封面
        /**
         * servingDateResponse and playDateResponse are separate beans, each with its own start and
         * end text. No ordering between the dates is checked.
         */
        public ServiceDateBean servingDateResponse;
        public PlayDateBean playDateResponse;
        public List<String> channelName;
        public List<String> adColumnName;
        public List<PaymentRecordList> paymentRecordsList;
        public List<ResourceDetailList> resourceDetailsList;

        public class PlayDateBean implements Serializable{
            public String playStartDate;
            public String playEndDate;
        }

        public class ServiceDateBean implements Serializable{
            public String servingStartDate;
            public String servingEndDate;
        }

        public class PaymentRecordList implements Serializable{
            /**
             * An Integer rather than an int, so it stays null when absent, whereas the int fields
             * in ResourceDetailList read 0.
             */
            public Integer tranJnlId; //支付流水ID
            public String deduction; //抵扣金额
            public String agentAmt; //订单金额
            public String instAmt; //分期金额
            public String payTime; //支付时间
            public String paySta; //订单状态
            public String payAmt; //交易金额
            public String startTime; //冻结时间
            public String endTime; //截止时间
            public String dednMod; //抵扣方式
        }

        public class ResourceDetailList implements Serializable{
            public String mediumId; //媒资ID
            public String offerName; //媒资名称
            /**
             * adPosition, adForm, associationType and broadcastRuleType are ints, so an unset
             * value reads 0 and cannot be told apart from an explicit 0.
             */
            public int adPosition; //推广版位(不展示)
            public int adForm; //资源形式
            public String adColumnName;
            public String columnName; //所属栏目
            public String channelName; //投放频道
            public String adType; //应用类型
            public int associationType; //关联关系
            public String consecutiveNum; //连播个数
            public String servingRule; //复播方式(抓拍模式1/计数模式2)
            public String servingStartDate; //开始日期
            public String servingEndDate; //结束日期
            public String totalCount; //抓拍次数
            public String totalDay; //投放天数
            public String playType; //投放次数
            public int broadcastRuleType; //投放规则类型
            public String duration; //投放时长
        }
    }
}
