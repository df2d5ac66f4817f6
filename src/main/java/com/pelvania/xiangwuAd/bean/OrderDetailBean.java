package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail payload. The nested list element classes are inner, non-static classes, so each one
 * carries a reference to its OrderDetailBean.
 */
public class OrderDetailBean implements Serializable {
    public List<PayMentRecordListBean> paymentRecordsList; //订单支付记录
    public List<ResourceDetailListBean> resourceDetailsList; //资源信息
    public String paymentStatus; //支付状态
    public String crtTime; //下单时间
    public String signTime; //签单时间

    public class PayMentRecordListBean implements Serializable{
        public String payTime; //支付时间
        public String startTime; //冻结时间
        /**
         * Boxed Integer, so it can be null when absent. Unboxing it into an int throws
         * NullPointerException.
         */
        public Integer tranJnlId; //支付流水ID
        public String agentAmt; //订单金额
        public String endTime; //截止时间
        public String payAmt; //交易金额
        public String paySta; //订单状态
        public String deduction; //抵扣金额
        public String dednMod; //抵扣方式
    }

    public class ResourceDetailListBean implements Serializable{
        public String offerName; //媒资名称
        public String columnName; //栏目名称
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        public int adForm; //资源性质
        public String adPosition; //推广版位
        public String channelName; //投放频道
        public String adType; //应用类型
        public String servingRule; //计费模式
        public String servingStartDate; //服务开始时间
        public String servingEndDate; //服务结束时间
        public String totalDay; //保量播放天数
        public String totalCount; //保量播放次数
        public String duration; //广告时长
        public String playType; //投放方式
        public String mediumId; //媒介ID
    }
}
