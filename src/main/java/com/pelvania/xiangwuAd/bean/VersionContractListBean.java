/*
 * Describes one page of contract-version rows: a public list plus pages and total counters. Each
 * VersionListBean row keeps every value as a string, ids and dates included, so numeric or date
 * handling needs parsing. The rows also carry their own pageIndex and pageSize strings, separate
 * from the outer counters.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class VersionContractListBean implements Serializable {
    public List<VersionListBean> list;
    public int pages;
    public int total;

    /**
     * Static nested row type that is Serializable on its own, so rows can be created or passed
     * without the outer page object.
     */
    public static class VersionListBean implements Serializable{
        public String adColmId;
        public String adColmName;
        public String adOwnerId;
        public String verContId;
        public String verContNo;
        public String verContSta;
        public String signTime;
        public String signSelf;
        public String prodId;
        public String prodName;
        public String broadcastType;
        public String startDate;
        public String endDate;
        public String brodTime;
        public String mtrlId;
        public String mtrlName;
        public String mtrlType;
        public String mtrlVers;
        public String offerId;
        public String offerName;
        public String orderId;
        public String pageIndex;
        public String pageSize;
    }
}
