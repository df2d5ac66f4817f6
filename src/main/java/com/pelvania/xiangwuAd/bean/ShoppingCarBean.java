/*
 * Wraps one page of rows: two int counters, pages and total, plus a list of ListBean items. Each
 * ListBean row mixes int identifiers and flags with string prices, durations, images and serving
 * dates. Every field is private and reached only through a matching getter and setter that do no
 * checks or conversion, so values come back exactly as they were set.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {
    /**
     * Both counters default to 0 when never set, and nothing here ties total to the size of list.
     */
    private int pages;
    private int total;

    /**
     * Stays null until setList is called, and getList returns the stored reference itself, not a
     * copy, so changes a caller makes to it change this bean's list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested type, so rows can be built without an outer ShoppingCarBean, and it is
     * Serializable on its own.
     */
    public static class ListBean implements Serializable {
        private String carousel;
        private String coverImage;
        private String duration;
        /**
         * Held as an int, while listPrice, duration and the serving dates are strings that this
         * class never parses.
         */
        private int installmentSale;
        private String listPrice;
        private int pctId;
        private int prodId;
        private String prodName;
        private String servingEndDate;
        private String servingStartDate;
        /**
         * Like the other int fields it defaults to 0 when never set, so 0 cannot be told apart
         * from a missing value.
         */
        private int structType;

        public String getCarousel() {
            return carousel;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDuration() {
            return duration;
        }

        public int getInstallmentSale() {
            return installmentSale;
        }

        public String getListPrice() {
            return listPrice;
        }

        public int getPctId() {
            return pctId;
        }

        public int getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public String getServingEndDate() {
            return servingEndDate;
        }

        public String getServingStartDate() {
            return servingStartDate;
        }

        public int getStructType() {
            return structType;
        }

        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setInstallmentSale(int installmentSale) {
            this.installmentSale = installmentSale;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public void setPctId(int pctId) {
            this.pctId = pctId;
        }

        public void setProdId(int prodId) {
            this.prodId = prodId;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setServingEndDate(String servingEndDate) {
            this.servingEndDate = servingEndDate;
        }

        public void setServingStartDate(String servingStartDate) {
            this.servingStartDate = servingStartDate;
        }

        public void setStructType(int structType) {
            this.structType = structType;
        }
    }
}
