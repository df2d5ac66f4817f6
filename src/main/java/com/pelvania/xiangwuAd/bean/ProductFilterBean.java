/*
 * Holds one page of product search results as plain serializable data: a total count, a page count
 * and a list of product rows. Each row carries its own list of offers, and each offer carries its
 * own list of broadcast date entries. Nothing here computes or validates anything: values arrive
 * through setters or public fields, which reach the same storage, and leave through getters. The
 * row, offer and date classes are non-static inner classes, so every instance is tied to an
 * enclosing instance of the class around it, and serializing one also serializes that chain of
 * enclosing objects.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean reaches every row in list and, through the hidden outer
 * references of the inner classes, every enclosing object. For that reason the row, offer and date
 * classes all declare Serializable as well.
 */
public class ProductFilterBean implements Serializable {

    /**
     * Stored as given rather than derived from list, so total and list.size() can differ. For
     * example, a total of 35 with a list of 10 rows is a consistent state as far as this class is
     * concerned.
     */
    public int total;
    /**
     * Also stored rather than computed from total. As a primitive int it reads 0 until set.
     */
    public int pages;
    /**
     * Null until assigned, since the field has no initializer. An empty list is a separate state
     * from null, so code iterating rows has to handle both.
     */
    public List<ProductFilterList> list;


    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to the returned list
     * show up in this bean and in the public field.
     */
    public List<ProductFilterList> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * visible through getList.
     */
    public void setList(List<ProductFilterList> list) {
        this.list = list;
    }

    /**
     * Stored without checking it against total or the size of list; a zero or negative value is
     * kept as given.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One product row. As a non-static inner class it can only be created through an existing
     * ProductFilterBean, written outerBean.new ProductFilterList(), and it keeps a hidden
     * reference to that bean for its whole life. It extends BaseMultiItemEntity and supplies
     * getItemType for it.
     */
    public class ProductFilterList extends BaseMultiItemEntity implements Serializable{

        /**
         * Checked state, false on construction. Its accessors are isIscheck and setIscheck, so
         * property-based tools see it under the name ischeck.
         */
        public boolean ischeck;
        public String marketable;
        public String saleStatus;
        public String isDel;
        /**
         * prodId and id are separate String fields, and setting one leaves the other unchanged.
         */
        public String prodId;
        /**
         * Typed List<?>, so elements can only be read as Object, and nothing but null can be added
         * through this reference. Consuming code must cast each element to the type it expects.
         */
        public List<?> prodInfoResponse;
        public String prodName;
        public String appCarousel;
        /**
         * Each element is an inner ProdOfferResponseBean, so it must be created through an
         * existing ProductFilterList instance. This field has no getter or setter in this class
         * and is reached only as a public field.
         */
        public List<ProdOfferResponseBean> prodOfferResponses;
        public String id;
        public String prodPicture;
        public String bizOppoId;
        public String status;
        public String carousel;
        public String approveResult;
        public String salesTarget;
        public String returnDetails;
        public String channelSplit;
        /**
         * The price values from here on, such as listPrice, productPrice, actualPrice and the
         * discounted variants, are all Strings. Any arithmetic or comparison needs parsing first,
         * and a null or non-numeric value fails at that parse rather than when it is stored here.
         */
        public String listPrice;
        public String listPriceBasis;
        public String productPrice;
        public String unit;
        public String attributePricing;
        public String attributePricingBasis;
        public String methodSchedule;
        public String priceCustomization;
        public String schemeCustomization;
        public String adjustment;
        public String actualPriceBasis;
        public String actualPrice;
        public String installmentSale;
        public String brodDate;
        public String bond;
        public String locking;
        public String brodDura;
        public String directDiscount;
        public String agencyRate;
        public String discountedPrices;
        public String appDiscountedPrices;
        public String showPrice;
        /**
         * Creation and update times, like every date-like field in this row, are Strings with no
         * format fixed by this class. Sorting or comparing them therefore depends on the format
         * the data arrives in.
         */
        public String crtTime;
        public String crtUser;
        public String uptUser;
        public String appName;
        public String approveTime;
        public String approveStatus;
        public String approverRemark;
        public String views;
        public String appPicture;
        public String appTitle;
        public String isFixedTimeShelf;
        public String pcName;
        public String coverImage;
        public String pcTitle;
        public String pcPicture;
        public String prodSubtitle;
        public String description;
        public String materialNotice;
        public String productLabel;
        public String introductionToReturns;
        public String openBidAuctionRules;
        public String notesOnMargin;
        public String saleType;
        /**
         * Each start/end pair, here and in the agent pre-sale and offer class fields, is two
         * independent Strings. This class does not check that both are present or that a start
         * comes before its end.
         */
        public String prodPreSalePeriodStart;
        public String prodPreSalePeriodEnd;
        public String agentId;
        public String agentName;
        public String agentPreSalePeriodStart;
        public String agentPreSalePeriodEnd;
        public String approverId;
        public String approverName;
        public String isShow;
        public String tabType;
        public String downLabel;
        public String topLabel;
        public String downLabelValue;
        public String topLabelValue;
        public String prodExamples;
        public String crtUserId;
        public String uptTime;
        public String uptUserId;
        public String resStatus;
        public String saleSubType;
        public String servingCount;
        public String productExample;
        public String schemeDescription;
        public String actualPricePC;
        public String appDiscountedPrice;
        public String consecutiveNum;
        public String discountedPrice;
        public String fixedTimeShelf;
        /**
         * isAvailable and isEffective are primitive booleans, false until assigned. They have no
         * accessor methods in this class, so they are read and written only through the public
         * fields.
         */
        public boolean isAvailable;
        public boolean isEffective;
        /**
         * Unlike the two booleans above, isOrder is a String, as are isDel, isShow and
         * isFixedTimeShelf. Any truth test on them is a string comparison whose accepted values
         * this class does not define.
         */
        public String isOrder;
        public String offerClassEndDate;
        public String offerClassStartDate;
        /**
         * A single String kept apart from the offerName of each element in prodOfferResponses;
         * setting one does not change the others.
         */
        public String offerNames;
        public String pctId;
        public String playDays;
        public String productDisPrice;
        public String productDisPriceGg;
        public String productDisPricePC;
        public String productDisPricePCGg;
        public String productPricePC;
        public String publicType;
        public String publishingLocation;
        public String structType;

        /**
         * Each getter below returns its field unchanged, or null if the field was never set. No
         * getter converts, trims or supplies a default.
         */
        public String getActualPrice() {
            return actualPrice;
        }

        public String getActualPriceBasis() {
            return actualPriceBasis;
        }

        public String getActualPricePC() {
            return actualPricePC;
        }

        public String getAdjustment() {
            return adjustment;
        }

        public String getAgencyRate() {
            return agencyRate;
        }

        public String getAgentPreSalePeriodEnd() {
            return agentPreSalePeriodEnd;
        }

        public String getAgentPreSalePeriodStart() {
            return agentPreSalePeriodStart;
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

        public String getApproveResult() {
            return approveResult;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getApproverId() {
            return approverId;
        }

        public String getApproverName() {
            return approverName;
        }

        public String getApproverRemark() {
            return approverRemark;
        }

        public String getAttributePricing() {
            return attributePricing;
        }

        public String getAttributePricingBasis() {
            return attributePricingBasis;
        }

        public String getBizOppoId() {
            return bizOppoId;
        }

        public String getBond() {
            return bond;
        }

        public String getBrodDate() {
            return brodDate;
        }

        public String getBrodDura() {
            return brodDura;
        }

        public String getCarousel() {
            return carousel;
        }

        public String getChannelSplit() {
            return channelSplit;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public String getCrtUserId() {
            return crtUserId;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getDiscountedPrices() {
            return discountedPrices;
        }

        public String getDownLabel() {
            return downLabel;
        }

        public String getDownLabelValue() {
            return downLabelValue;
        }

        public String getFixedTimeShelf() {
            return fixedTimeShelf;
        }

        public String getId() {
            return id;
        }

        public String getInstallmentSale() {
            return installmentSale;
        }

        public String getIntroductionToReturns() {
            return introductionToReturns;
        }

        public String getIsDel() {
            return isDel;
        }

        public String getIsFixedTimeShelf() {
            return isFixedTimeShelf;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getListPrice() {
            return listPrice;
        }

        public String getListPriceBasis() {
            return listPriceBasis;
        }

        public String getLocking() {
            return locking;
        }

        public String getMarketable() {
            return marketable;
        }

        public String getMaterialNotice() {
            return materialNotice;
        }

        public String getNotesOnMargin() {
            return notesOnMargin;
        }

        public String getOpenBidAuctionRules() {
            return openBidAuctionRules;
        }

        public String getPcName() {
            return pcName;
        }

        public String getPcPicture() {
            return pcPicture;
        }

        public String getPcTitle() {
            return pcTitle;
        }

        public String getPctId() {
            return pctId;
        }

        public String getPlayDays() {
            return playDays;
        }

        public String getProdExamples() {
            return prodExamples;
        }

        public String getProdId() {
            return prodId;
        }

        /**
         * Returns the stored wildcard-typed list itself, so callers get Object elements they must
         * cast, and any changes they make reach this row.
         */
        public List<?> getProdInfoResponse() {
            return prodInfoResponse;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdPicture() {
            return prodPicture;
        }

        public String getProdPreSalePeriodEnd() {
            return prodPreSalePeriodEnd;
        }

        public String getProdPreSalePeriodStart() {
            return prodPreSalePeriodStart;
        }

        public String getProdSubtitle() {
            return prodSubtitle;
        }

        public String getProductDisPrice() {
            return productDisPrice;
        }

        public String getProductDisPriceGg() {
            return productDisPriceGg;
        }

        public String getProductDisPricePC() {
            return productDisPricePC;
        }

        public String getProductDisPricePCGg() {
            return productDisPricePCGg;
        }

        public String getProductExample() {
            return productExample;
        }

        public String getProductLabel() {
            return productLabel;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductPricePC() {
            return productPricePC;
        }

        public String getPublicType() {
            return publicType;
        }

        public String getPublishingLocation() {
            return publishingLocation;
        }

        public String getResStatus() {
            return resStatus;
        }

        public String getReturnDetails() {
            return returnDetails;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public String getSaleSubType() {
            return saleSubType;
        }

        public String getSaleType() {
            return saleType;
        }

        public String getSalesTarget() {
            return salesTarget;
        }

        public String getSchemeDescription() {
            return schemeDescription;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getStructType() {
            return structType;
        }

        public String getTabType() {
            return tabType;
        }

        public String getTopLabel() {
            return topLabel;
        }

        public String getTopLabelValue() {
            return topLabelValue;
        }

        public String getUnit() {
            return unit;
        }

        public String getUptTime() {
            return uptTime;
        }

        public String getUptUser() {
            return uptUser;
        }

        public String getUptUserId() {
            return uptUserId;
        }

        public String getViews() {
            return views;
        }

        /**
         * The only read accessor for the checked flag. It uses the is prefix because the field is
         * a primitive boolean.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        /**
         * Each setter below overwrites its field with the argument as is, accepting null and empty
         * strings, and does nothing else. Setting one price field therefore never updates a
         * related price field.
         */
        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setActualPriceBasis(String actualPriceBasis) {
            this.actualPriceBasis = actualPriceBasis;
        }

        public void setActualPricePC(String actualPricePC) {
            this.actualPricePC = actualPricePC;
        }

        public void setAdjustment(String adjustment) {
            this.adjustment = adjustment;
        }

        public void setAgencyRate(String agencyRate) {
            this.agencyRate = agencyRate;
        }

        public void setAgentPreSalePeriodEnd(String agentPreSalePeriodEnd) {
            this.agentPreSalePeriodEnd = agentPreSalePeriodEnd;
        }

        public void setAgentPreSalePeriodStart(String agentPreSalePeriodStart) {
            this.agentPreSalePeriodStart = agentPreSalePeriodStart;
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

        public void setApproveResult(String approveResult) {
            this.approveResult = approveResult;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public void setApproverName(String approverName) {
            this.approverName = approverName;
        }

        public void setApproverRemark(String approverRemark) {
            this.approverRemark = approverRemark;
        }

        public void setAttributePricing(String attributePricing) {
            this.attributePricing = attributePricing;
        }

        public void setAttributePricingBasis(String attributePricingBasis) {
            this.attributePricingBasis = attributePricingBasis;
        }

        public void setBizOppoId(String bizOppoId) {
            this.bizOppoId = bizOppoId;
        }

        public void setBond(String bond) {
            this.bond = bond;
        }

        public void setBrodDate(String brodDate) {
            this.brodDate = brodDate;
        }

        public void setBrodDura(String brodDura) {
            this.brodDura = brodDura;
        }

        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public void setChannelSplit(String channelSplit) {
            this.channelSplit = channelSplit;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public void setCrtUserId(String crtUserId) {
            this.crtUserId = crtUserId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscountedPrice(String discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setDiscountedPrices(String discountedPrices) {
            this.discountedPrices = discountedPrices;
        }

        public void setDownLabel(String downLabel) {
            this.downLabel = downLabel;
        }

        public void setDownLabelValue(String downLabelValue) {
            this.downLabelValue = downLabelValue;
        }

        public void setFixedTimeShelf(String fixedTimeShelf) {
            this.fixedTimeShelf = fixedTimeShelf;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstallmentSale(String installmentSale) {
            this.installmentSale = installmentSale;
        }

        public void setIntroductionToReturns(String introductionToReturns) {
            this.introductionToReturns = introductionToReturns;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public void setIsFixedTimeShelf(String isFixedTimeShelf) {
            this.isFixedTimeShelf = isFixedTimeShelf;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        /**
         * Writes the primitive checked flag, so unlike the String fields around it, this field has
         * no null state.
         */
        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public void setListPriceBasis(String listPriceBasis) {
            this.listPriceBasis = listPriceBasis;
        }

        public void setLocking(String locking) {
            this.locking = locking;
        }

        public void setMarketable(String marketable) {
            this.marketable = marketable;
        }

        public void setMaterialNotice(String materialNotice) {
            this.materialNotice = materialNotice;
        }

        public void setNotesOnMargin(String notesOnMargin) {
            this.notesOnMargin = notesOnMargin;
        }

        public void setOpenBidAuctionRules(String openBidAuctionRules) {
            this.openBidAuctionRules = openBidAuctionRules;
        }

        public void setPcName(String pcName) {
            this.pcName = pcName;
        }

        public void setPcPicture(String pcPicture) {
            this.pcPicture = pcPicture;
        }

        public void setPcTitle(String pcTitle) {
            this.pcTitle = pcTitle;
        }

        public void setPctId(String pctId) {
            this.pctId = pctId;
        }

        public void setPlayDays(String playDays) {
            this.playDays = playDays;
        }

        public void setProdExamples(String prodExamples) {
            this.prodExamples = prodExamples;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        /**
         * Accepts a List of any element type and stores that reference, so later changes by the
         * caller to the list are seen through this row.
         */
        public void setProdInfoResponse(List<?> prodInfoResponse) {
            this.prodInfoResponse = prodInfoResponse;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdPicture(String prodPicture) {
            this.prodPicture = prodPicture;
        }

        public void setProdPreSalePeriodEnd(String prodPreSalePeriodEnd) {
            this.prodPreSalePeriodEnd = prodPreSalePeriodEnd;
        }

        public void setProdPreSalePeriodStart(String prodPreSalePeriodStart) {
            this.prodPreSalePeriodStart = prodPreSalePeriodStart;
        }

        public void setProdSubtitle(String prodSubtitle) {
            this.prodSubtitle = prodSubtitle;
        }

        public void setProductDisPrice(String productDisPrice) {
            this.productDisPrice = productDisPrice;
        }

        public void setProductDisPriceGg(String productDisPriceGg) {
            this.productDisPriceGg = productDisPriceGg;
        }

        public void setProductDisPricePC(String productDisPricePC) {
            this.productDisPricePC = productDisPricePC;
        }

        public void setProductDisPricePCGg(String productDisPricePCGg) {
            this.productDisPricePCGg = productDisPricePCGg;
        }

        public void setProductExample(String productExample) {
            this.productExample = productExample;
        }

        public void setProductLabel(String productLabel) {
            this.productLabel = productLabel;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductPricePC(String productPricePC) {
            this.productPricePC = productPricePC;
        }

        public void setPublicType(String publicType) {
            this.publicType = publicType;
        }

        public void setPublishingLocation(String publishingLocation) {
            this.publishingLocation = publishingLocation;
        }

        public void setResStatus(String resStatus) {
            this.resStatus = resStatus;
        }

        public void setReturnDetails(String returnDetails) {
            this.returnDetails = returnDetails;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setSaleSubType(String saleSubType) {
            this.saleSubType = saleSubType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public void setSalesTarget(String salesTarget) {
            this.salesTarget = salesTarget;
        }

        public void setSchemeDescription(String schemeDescription) {
            this.schemeDescription = schemeDescription;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStructType(String structType) {
            this.structType = structType;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }

        public void setTopLabel(String topLabel) {
            this.topLabel = topLabel;
        }

        public void setTopLabelValue(String topLabelValue) {
            this.topLabelValue = topLabelValue;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUptTime(String uptTime) {
            this.uptTime = uptTime;
        }

        public void setUptUser(String uptUser) {
            this.uptUser = uptUser;
        }

        public void setUptUserId(String uptUserId) {
            this.uptUserId = uptUserId;
        }

        public void setViews(String views) {
            this.views = views;
        }

        /**
         * Every row of this class reports the fixed type 10, whatever its field values. Code that
         * branches on getItemType cannot tell two ProductFilterList rows apart by it, and changing
         * this constant changes the type reported by all of them at once.
         */
        @Override
        public int getItemType() {
            return 10;
        }

        /**
         * One offer attached to a product row. As an inner class of ProductFilterList, creating
         * one takes an existing row, written row.new ProdOfferResponseBean(). Each offer holds a
         * hidden reference to its row and, through it, to the outer bean. Apart from the selection
         * flag, its fields have no accessors and are used directly.
         */
        public class ProdOfferResponseBean implements Serializable {
            /**
             * Offer times, durations and counts such as totalDay and totalCount are Strings.
             * Nothing here parses them or relates totalDay to the span from servingStartDate to
             * servingEndDate.
             */
            public String offerName;
            public String offerStartTime;
            public String offerEndTime;
            public String duration;
            public String servingStartDate;
            public String servingEndDate;
            /**
             * broadcastDates is one String, while broadcastDateList holds individual entries. The
             * class stores them separately and derives neither from the other.
             */
            public String broadcastDates;
            public String mediumId;
            public String mediumName;
            public String totalDay;
            public String totalCount;
            public String playType;
            public String status;
            public String prodType;
            public String servingRule;


            public String offerNames;
            /**
             * Selection state, false when the offer is created. It can be reached directly or
             * through isSelect and setSelect, which both act on this same field.
             */
            public boolean isSelect;
            /**
             * Null until assigned. Each BroadCastListBean is itself an inner class and needs an
             * existing ProdOfferResponseBean to be created.
             */
            public List<BroadCastListBean> broadcastDateList;


            /**
             * Because the field is named isSelect, the accessors drop the is: the JavaBean
             * property seen by introspection is select, not isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * The parameter is named select rather than isSelect, so the unqualified name on the
             * left resolves to the instance field without needing this.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * One broadcast date entry of an offer, holding its own id and date String. As the
             * third level of inner class, it carries a hidden reference to its offer, which refers
             * to its row and the outer ProductFilterBean. Serializing a single entry therefore
             * writes that whole chain.
             */
            public class BroadCastListBean implements Serializable{
                public String id;
                public String broadcastDate;


            }

        }
    }
}
