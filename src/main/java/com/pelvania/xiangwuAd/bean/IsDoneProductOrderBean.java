/*
 * Holds one page of finished orders: a list of IsDoneOrderBean rows plus a page count and a total
 * count. Each row carries strings for price, names, pictures and identifiers, two string lists,
 * and a nested ServiceDataBean that holds a start date and an end date as strings. No method
 * checks or changes a value: every getter returns the stored reference, which is null if its
 * setter never ran. All three classes implement Serializable, so a page serializes only if the
 * lists it holds are serializable too.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class IsDoneProductOrderBean implements Serializable {

    /**
     * Rows in the order given to setList; the list stays null until it is set, so callers that
     * loop over it must check for null first.
     */
    private List<IsDoneOrderBean> list;
    /**
     * Page count and item count as ints; both default to 0, and nothing compares them with the
     * size of list.
     */
    private int pages;
    private int total;

    public List<IsDoneOrderBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<IsDoneOrderBean> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so an order row can be built and passed around without an enclosing
     * page object.
     */
    public static class IsDoneOrderBean implements Serializable {
        /**
         * The price is kept as a string, so any arithmetic on it needs the caller to parse it
         * first.
         */
        private String actualPrice;
        /**
         * Ad column names and channel names are lists of strings, so one order can carry several
         * of each; both lists are null until set, and no getter replaces null with an empty list.
         */
        private List<String> adColumnName;
        private String appName;
        private String appPicture;
        private List<String> channelName;
        private String coverImage;
        private String custLinkId;
        private String custLinkName;
        private String id;
        private String isExistSource;
        private String orderNum;
        private String pcName;
        private String pcPicture;
        private String prodName;
        /**
         * The start and end dates travel together in this nested object; the getter returns null
         * when none was set, so read the dates only after a null check.
         */
        private ServiceDataBean servingDateResponse;
        /**
         * The order state is a raw string; no set of allowed values is enforced here.
         */
        private String state;

        public String getActualPrice() {
            return actualPrice;
        }

        public List<String> getAdColumnName() {
            return adColumnName;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPicture() {
            return appPicture;
        }

        public List<String> getChannelName() {
            return channelName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCustLinkId() {
            return custLinkId;
        }

        public String getCustLinkName() {
            return custLinkName;
        }

        public String getId() {
            return id;
        }

        public String getIsExistSource() {
            return isExistSource;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPcName() {
            return pcName;
        }

        public String getPcPicture() {
            return pcPicture;
        }

        public String getProdName() {
            return prodName;
        }

        public ServiceDataBean getServingDateResponse() {
            return servingDateResponse;
        }

        public String getState() {
            return state;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setAdColumnName(List<String> adColumnName) {
            this.adColumnName = adColumnName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPicture(String appPicture) {
            this.appPicture = appPicture;
        }

        public void setChannelName(List<String> channelName) {
            this.channelName = channelName;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCustLinkId(String custLinkId) {
            this.custLinkId = custLinkId;
        }

        public void setCustLinkName(String custLinkName) {
            this.custLinkName = custLinkName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsExistSource(String isExistSource) {
            this.isExistSource = isExistSource;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPcName(String pcName) {
            this.pcName = pcName;
        }

        public void setPcPicture(String pcPicture) {
            this.pcPicture = pcPicture;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setServingDateResponse(ServiceDataBean servingDateResponse) {
            this.servingDateResponse = servingDateResponse;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Private and non-static, so each instance keeps a reference to the IsDoneOrderBean it was
         * created through, and that enclosing row is serialized along with it.
         */
        private class ServiceDataBean implements Serializable {
            /**
             * Both dates are plain strings; no format is parsed or checked in this class.
             */
            private String servingEndDate;
            private String servingStartDate;

            public String getServingEndDate() {
                return servingEndDate;
            }

            public String getServingStartDate() {
                return servingStartDate;
            }

            public void setServingEndDate(String servingEndDate) {
                this.servingEndDate = servingEndDate;
            }

            public void setServingStartDate(String servingStartDate) {
                this.servingStartDate = servingStartDate;
            }
        }
    }
}
