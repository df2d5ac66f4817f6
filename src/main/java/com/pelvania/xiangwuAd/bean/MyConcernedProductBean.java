/*
 * Holds a list of product entries, plus pages and total kept as text, with each entry a ListBean
 * and each ListBean holding its offers as ProdOfferResponseBean entries. Nothing here computes or
 * checks anything: every accessor returns or stores its field as given, so nulls, empty strings
 * and empty lists pass through unchanged. Data flows downward only. A caller fills the outer bean,
 * reads list, and then reads each entry's fields or its offers. ListBean is static and can exist
 * on its own, while each ProdOfferResponseBean is an inner class bound to one ListBean instance.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class MyConcernedProductBean {

    /**
     * Stays null until setList is called, so a caller iterating it must check for null first.
     */
    private List<ListBean> list;
    /**
     * pages and total are strings, unlike the int fields of OrderListBean. Any arithmetic or
     * comparison needs Integer.parseInt first, which throws on null or non-numeric text.
     */
    private String pages;
    private String total;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes to that list show up here as
     * well.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so instances can be built without an outer MyConcernedProductBean. Each
     * one is a flat set of text fields plus three lists.
     */
    public static class ListBean {
        private String actualPrice;
        private String actualPricePC;
        private String appName;
        private String appPicture;
        /**
         * appTitle, downLabelValue, isEffective, prodOfferResponses and topLabelValue are public
         * and also have accessors; the direct route and the accessor route touch the same field.
         */
        public String appTitle;
        private String bizOppoId;
        private String carousel;
        /**
         * chanNames and colmNames use a wildcard element type, so elements come out as Object and
         * nothing but null can be added. Any cast to a concrete type is left to the caller.
         */
        private List<?> chanNames;
        private List<?> colmNames;
        private String coverImage;
        public String downLabelValue;
        private String duration;
        private String installmentSale;
        /**
         * Defaults to false when never set. Under JavaBeans naming, isEffective() and setEffective
         * form a property named effective, while the field itself is named isEffective.
         */
        public boolean isEffective;
        private  List<String> mediumNames;
        private String pctId;
        private String priceCustomization;
        private String prodId;
        private String prodName;
        /**
         * Element type is the inner class declared below, so each element belongs to some ListBean
         * instance.
         */
        public List<ProdOfferResponseBean> prodOfferResponses;
        private String schemeCustomization;
        /**
         * servingEndDate and servingStartDate are raw text. No parsing or ordering check happens,
         * so an end earlier than the start is stored as is.
         */
        private String servingEndDate;
        private String servingStartDate;
        private String structType;
        private String tabType;
        public String topLabelValue;
        /**
         * showPrice and unit have no getter or setter and can only be reached as public fields.
         */
        public String showPrice;
        public String unit;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getActualPricePC() {
            return actualPricePC;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPicture() {
            return appPicture;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public String getBizOppoId() {
            return bizOppoId;
        }

        public String getCarousel() {
            return carousel;
        }

        public List<?> getChanNames() {
            return chanNames;
        }

        public List<?> getColmNames() {
            return colmNames;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDownLabelValue() {
            return downLabelValue;
        }

        public String getDuration() {
            return duration;
        }

        public String getInstallmentSale() {
            return installmentSale;
        }

            /**
             * Unlike chanNames and colmNames, this list is typed as String, so elements need no
             * cast.
             */
            public List<String> getMediumNames() {
            return mediumNames;
        }

        public String getPctId() {
            return pctId;
        }

        public String getPriceCustomization() {
            return priceCustomization;
        }

        public String getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public List<ProdOfferResponseBean> getProdOfferResponses() {
            return prodOfferResponses;
        }

        public String getSchemeCustomization() {
            return schemeCustomization;
        }

        public String getServingEndDate() {
            return servingEndDate;
        }

        public String getServingStartDate() {
            return servingStartDate;
        }

        public String getStructType() {
            return structType;
        }

        public String getTabType() {
            return tabType;
        }

        public String getTopLabelValue() {
            return topLabelValue;
        }

        /**
         * Boolean-style getter for the public isEffective field; it pairs with setEffective rather
         * than a setIsEffective.
         */
        public boolean isEffective() {
            return isEffective;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setActualPricePC(String actualPricePC) {
            this.actualPricePC = actualPricePC;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPicture(String appPicture) {
            this.appPicture = appPicture;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setBizOppoId(String bizOppoId) {
            this.bizOppoId = bizOppoId;
        }

        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public void setChanNames(List<?> chanNames) {
            this.chanNames = chanNames;
        }

        public void setColmNames(List<?> colmNames) {
            this.colmNames = colmNames;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDownLabelValue(String downLabelValue) {
            this.downLabelValue = downLabelValue;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Assigns without this because the parameter is named effective and so does not shadow the
         * field isEffective.
         */
        public void setEffective(boolean effective) {
            isEffective = effective;
        }

        public void setInstallmentSale(String installmentSale) {
            this.installmentSale = installmentSale;
        }

        public void setMediumNames(List<String> mediumNames) {
            this.mediumNames = mediumNames;
        }

        public void setPctId(String pctId) {
            this.pctId = pctId;
        }

        public void setPriceCustomization(String priceCustomization) {
            this.priceCustomization = priceCustomization;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdOfferResponses(List<ProdOfferResponseBean> prodOfferResponses) {
            this.prodOfferResponses = prodOfferResponses;
        }

        public void setSchemeCustomization(String schemeCustomization) {
            this.schemeCustomization = schemeCustomization;
        }

        public void setServingEndDate(String servingEndDate) {
            this.servingEndDate = servingEndDate;
        }

        public void setServingStartDate(String servingStartDate) {
            this.servingStartDate = servingStartDate;
        }

        public void setStructType(String structType) {
            this.structType = structType;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }

        public void setTopLabelValue(String topLabelValue) {
            this.topLabelValue = topLabelValue;
        }

        /**
         * Inner class: every instance carries a hidden reference to an enclosing ListBean, so it
         * has to be created as listBean.new ProdOfferResponseBean(). All of its fields are public
         * as well as having accessors.
         */
        public class ProdOfferResponseBean implements Serializable {
            public String mediumId;
            public String mediumName;
            public String offerEndTime;
            /**
             * The field is plural while its accessors are getOfferName and setOfferName. A
             * bean-property lookup therefore sees offerName, while field-based mapping sees
             * offerNames.
             */
            public String offerNames;
            public String offerStartTime;
            public String playType;
            public String prodType;
            /**
             * These servingEndDate and servingStartDate fields are separate from the ListBean
             * fields of the same names. Inside this class the names resolve to these fields, which
             * shadow the outer ones.
             */
            public String servingEndDate;
            public String servingRule;
            public String servingStartDate;
            public String status;
            public String totalCount;
            public String totalDay;

            public String getMediumId() {
                return mediumId;
            }

            public String getMediumName() {
                return mediumName;
            }

            public String getOfferEndTime() {
                return offerEndTime;
            }

            /**
             * Reads offerNames even though the method name is singular.
             */
            public String getOfferName() {
                return offerNames;
            }

            public String getOfferStartTime() {
                return offerStartTime;
            }

            public String getPlayType() {
                return playType;
            }

            public String getProdType() {
                return prodType;
            }

            /**
             * Returns this offer's own end date, not the one stored on the enclosing ListBean.
             */
            public String getServingEndDate() {
                return servingEndDate;
            }

            public String getServingRule() {
                return servingRule;
            }

            public String getServingStartDate() {
                return servingStartDate;
            }

            public String getStatus() {
                return status;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public String getTotalDay() {
                return totalDay;
            }

            public void setMediumId(String mediumId) {
                this.mediumId = mediumId;
            }

            public void setMediumName(String mediumName) {
                this.mediumName = mediumName;
            }

            public void setOfferEndTime(String offerEndTime) {
                this.offerEndTime = offerEndTime;
            }

            /**
             * The parameter is named like the field, which is why this is needed to reach
             * offerNames.
             */
            public void setOfferName(String offerNames) {
                this.offerNames = offerNames;
            }

            public void setOfferStartTime(String offerStartTime) {
                this.offerStartTime = offerStartTime;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public void setProdType(String prodType) {
                this.prodType = prodType;
            }

            public void setServingEndDate(String servingEndDate) {
                this.servingEndDate = servingEndDate;
            }

            public void setServingRule(String servingRule) {
                this.servingRule = servingRule;
            }

            public void setServingStartDate(String servingStartDate) {
                this.servingStartDate = servingStartDate;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalDay(String totalDay) {
                this.totalDay = totalDay;
            }
        }
    }
}
