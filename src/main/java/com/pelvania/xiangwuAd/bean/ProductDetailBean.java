/*
 * Carries one product's detail as a plain data holder. Every value lives in a public field, and
 * each getter and setter below only reads or assigns that same field with no checks, conversion or
 * copying, so direct field access and accessor calls agree. Prices, dates, flags and ID lists are
 * kept as raw strings, leaving parsing and validation to whoever reads them. Nested data hangs off
 * it as a list of ProdOfferResponse entries, an untyped schedule list and a ShareBean. The class
 * and its offer entries implement Serializable so that Java serialization can write a detail
 * together with its offers.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class's shape,
     * and adding, removing or retyping a field stops previously serialized instances from being
     * read back.
     */
    public String id;// 主键ID
    public String prodName;// 产品名称
    public String prodSubtitle;// 副标题
    public String resStatus;// 支排状态
    public String status;// 状态
    public String salesTarget;// 销售目标
    public String marketable;// 上架状态
    public String structType;// 结构类型
    /**
     * Stored as an int flag, unlike most yes/no fields here, which are strings; it is 0 until set,
     * so a reader cannot tell an unset value from an explicit 0, whereas the string fields start
     * as null.
     */
    public int isOrder;// 是否默认排序
    public String attributePricing;// 属性定价
    public String saleType;// 售卖类型
    public String channelSplit;// 频道拆分
    /**
     * Kept independently of channelSplit: neither setter touches the other field, so code that
     * updates one must update the other itself if both are read.
     */
    public String channelSplits;
    /**
     * Prices are strings with no numeric parsing, so a value like "12.50" must be converted by the
     * reader, and null or non-numeric text passes through unchanged.
     */
    public String actualPrice;// 实际售价
    public String listPrice;// 挂牌价
    public String adjustment;// 调整值
    /**
     * Separate from actualPrice; nothing in this class derives one from the other.
     */
    public String actualPricePC;// 实际售价
    public String actualPriceBasis;// 实际售价计算方式
    public String directDiscount;// 直客折扣
    public String agencyRate;// 服务费
    public String showPrice;// 显示价
    public String downLabel;// 下侧标签
    public String downLabelValue;// 下侧标签值
    public String topLabel;// 上侧标签
    public String topLabelValue;// 上侧标签值
    /**
     * Image fields are plain strings; this class does not decide or check whether they hold URLs
     * or paths.
     */
    public String prodPicture;// 商品封面图
    public String appPicture;// 封面图
    public String pcPicture;// 封面图
    public String prodExamples;// 案例介绍
    public String description;// 描述
    public String isFixedTimeShelf;// 是否定时上架
    public String fixedTimeShelf;// 定时上架
    /**
     * These four pre-sale bounds are free-form strings; no format is enforced and nothing checks
     * that a start comes before its end.
     */
    public String prodPreSalePeriodStart;// 产品预售时段开始时间
    public String prodPreSalePeriodEnd;// 产品预售时段结束时间
    public String agentPreSalePeriodStart;// 代理商预售时段开始时间
    public String agentPreSalePeriodEnd;// 代理商预售时段结束时间
    /**
     * Held as a single string, not a list, so any splitting into separate IDs is left to the
     * reader.
     */
    public String channelIds;// 所属频道ID
    public String mediumIds;// 所属媒介ID
    public String mediaIds;// 所属媒体
    public String appTitle;// APP广告标题
    public String appName;// APP产品名称
    public String appCarousel;// APP轮播图
    public String pcTitle;// PC广告标题
    public String pcName;// PC产品名称
    public String carousel;// 轮播图
    public String coverImage;// 图片
    public String bond;// 保证金
    public String locking;// 锁定
    public String views;// 浏览次数
    public String productLabel;// 产品标签
    public String tabType;// APP展示类型
    /**
     * Another int flag like isOrder, which is 0 when never set.
     */
    public int isTrolley;// APP是否购物车
    public String installmentSale;// 分期销售比例
    public String introductionToReturns;// 退货说明
    public String notesOnMargin;// 保证金说明
    public String servingStartDate;// 赠送服务起始日期
    public String servingEndDate;// 赠送服务结束日期
    /**
     * Has no getter or setter in this class, so it is read and written only through the public
     * field, and JavaBeans-style introspection, which goes by accessors, will not list it as a
     * property.
     */
    public String materialSwitch;// 质检开关
    public String materialNotice;// 质检说明
    public String publicType;// 公示
    public String isShow;// 显示
    /**
     * Typed List<?>, so elements come out as Object and must be cast by the reader; the setter
     * accepts a list of any element type without checking.
     */
    public List<?> prodInfoResponse;// 产品档期
    public String offerType;// 价格类型
    public String offerNames;// 价格类型名称
    public String publishingLocation;// 发布地点
    public String productExample;// 产品案例
    public String saleStatus;// 销售状态
    public String schemeDescription;// 产品服务方案说明
    public String returnDetails;// 退换货说明
    /**
     * Each element is an instance of the inner ProdOfferResponse class, which needs an enclosing
     * ProductDetailBean to be created.
     */
    public List<ProdOfferResponse> prodOfferResponses;
    /**
     * Exposed through isEffective() and setEffective(), which by JavaBeans naming form the
     * property effective, while the field itself is named isEffective; tools that map by field
     * name and tools that map by accessor therefore see different names.
     */
    public boolean isEffective;
    public String saleSubType;// 销售子类型
    /**
     * Reached through getShareBean and setShareBean, so the accessor name and the field name
     * differ in the same way as for isEffective.
     */
    public ShareBean prodShareResp;
    /**
     * Like materialSwitch, has no accessor and is used only as a public field.
     */
    public String unit;

    public String getId() {
        return id;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdSubtitle() {
        return prodSubtitle;
    }

    public String getAgencyRate() {
        return agencyRate;
    }

    public String getResStatus() {
        return resStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSalesTarget() {
        return salesTarget;
    }

    public String getMarketable() {
        return marketable;
    }

    public String getStructType() {
        return structType;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public String getAttributePricing() {
        return attributePricing;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getChannelSplit() {
        return channelSplit;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public String getActualPricePC() {
        return actualPricePC;
    }

    public String getActualPriceBasis() {
        return actualPriceBasis;
    }

    public String getDirectDiscount() {
        return directDiscount;
    }

    public String getDownLabel() {
        return downLabel;
    }

    public String getDownLabelValue() {
        return downLabelValue;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public String getTopLabelValue() {
        return topLabelValue;
    }

    public String getProdPicture() {
        return prodPicture;
    }

    public String getAppPicture() {
        return appPicture;
    }

    public String getPcPicture() {
        return pcPicture;
    }

    public String getProdExamples() {
        return prodExamples;
    }

    public String getDescription() {
        return description;
    }

    public String getIsFixedTimeShelf() {
        return isFixedTimeShelf;
    }

    public String getFixedTimeShelf() {
        return fixedTimeShelf;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public String getMediumIds() {
        return mediumIds;
    }

    public String getMediaIds() {
        return mediaIds;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppCarousel() {
        return appCarousel;
    }

    public String getPcTitle() {
        return pcTitle;
    }

    public String getPcName() {
        return pcName;
    }

    public String getCarousel() {
        return carousel;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBond() {
        return bond;
    }

    public String getLocking() {
        return locking;
    }

    public String getViews() {
        return views;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public String getTabType() {
        return tabType;
    }

    public int getIsTrolley() {
        return isTrolley;
    }

    public String getInstallmentSale() {
        return installmentSale;
    }

    public String getIntroductionToReturns() {
        return introductionToReturns;
    }

    public String getNotesOnMargin() {
        return notesOnMargin;
    }

    public String getServingStartDate() {
        return servingStartDate;
    }

    public String getServingEndDate() {
        return servingEndDate;
    }

    public String getMaterialNotice() {
        return materialNotice;
    }

    public String getPublicType() {
        return publicType;
    }

    public String getIsShow() {
        return isShow;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<?> getProdInfoResponse() {
        return prodInfoResponse;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferNames() {
        return offerNames;
    }

    public String getPublishingLocation() {
        return publishingLocation;
    }

    public String getProductExample() {
        return productExample;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSchemeDescription() {
        return schemeDescription;
    }

    public String getReturnDetails() {
        return returnDetails;
    }

    public List<ProdOfferResponse> getProdOfferResponses() {
        return prodOfferResponses;
    }

    public ShareBean getShareBean() {
        return prodShareResp;
    }

    /**
     * Returns false until set, since a boolean field starts as false.
     */
    public boolean isEffective() {
        return isEffective;
    }

    public String getProdPreSalePeriodStart() {
        return prodPreSalePeriodStart;
    }

    public String getProdPreSalePeriodEnd() {
        return prodPreSalePeriodEnd;
    }

    public String getAgentPreSalePeriodStart() {
        return agentPreSalePeriodStart;
    }

    public String getAgentPreSalePeriodEnd() {
        return agentPreSalePeriodEnd;
    }

    public String getChannelSplits() {
        return channelSplits;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setAppCarousel(String appCarousel) {
        this.appCarousel = appCarousel;
    }

    public void setAgencyRate(String agencyRate) {
        this.agencyRate = agencyRate;
    }

    public void setPublicType(String publicType) {
        this.publicType = publicType;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setShareBean(ShareBean prodShareResp) {
        this.prodShareResp = prodShareResp;
    }

    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    /**
     * Stores the given list by reference without copying; passing null clears it.
     */
    public void setProdInfoResponse(List<?> prodInfoResponse) {
        this.prodInfoResponse = prodInfoResponse;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setOfferNames(String offerNames) {
        this.offerNames = offerNames;
    }

    public void setPublishingLocation(String publishingLocation) {
        this.publishingLocation = publishingLocation;
    }

    public void setProdExamples(String prodExamples) {
        this.prodExamples = prodExamples;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSchemeDescription(String schemeDescription) {
        this.schemeDescription = schemeDescription;
    }

    public void setReturnDetails(String returnDetails) {
        this.returnDetails = returnDetails;
    }

    /**
     * Also stored by reference, so later edits to the caller's list are visible through
     * getProdOfferResponses.
     */
    public void setProdOfferResponses(List<ProdOfferResponse> prodOfferResponses) {
        this.prodOfferResponses = prodOfferResponses;
    }

    public String getSaleSubType() {
        return saleSubType;
    }

    public void setSaleSubType(String saleSubType) {
        this.saleSubType = saleSubType;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdSubtitle(String prodSubtitle) {
        this.prodSubtitle = prodSubtitle;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setActualPricePC(String actualPricePC) {
        this.actualPricePC = actualPricePC;
    }

    public void setActualPriceBasis(String actualPriceBasis) {
        this.actualPriceBasis = actualPriceBasis;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public void setInstallmentSale(String installmentSale) {
        this.installmentSale = installmentSale;
    }

    public void setIntroductionToReturns(String introductionToReturns) {
        this.introductionToReturns = introductionToReturns;
    }

    public void setNotesOnMargin(String notesOnMargin) {
        this.notesOnMargin = notesOnMargin;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public void setPcTitle(String pcTitle) {
        this.pcTitle = pcTitle;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setAppPicture(String appPicture) {
        this.appPicture = appPicture;
    }

    public void setAttributePricing(String attributePricing) {
        this.attributePricing = attributePricing;
    }

    public void setAgentPreSalePeriodEnd(String agentPreSalePeriodEnd) {
        this.agentPreSalePeriodEnd = agentPreSalePeriodEnd;
    }

    public void setAgentPreSalePeriodStart(String agentPreSalePeriodStart) {
        this.agentPreSalePeriodStart = agentPreSalePeriodStart;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public void setCarousel(String carousel) {
        this.carousel = carousel;
    }

    public void setChannelSplit(String channelSplit) {
        this.channelSplit = channelSplit;
    }

    public void setChannelSplits(String channelSplits) {
        this.channelSplits = channelSplits;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectDiscount(String directDiscount) {
        this.directDiscount = directDiscount;
    }

    public void setDownLabel(String downLabel) {
        this.downLabel = downLabel;
    }

    public void setDownLabelValue(String downLabelValue) {
        this.downLabelValue = downLabelValue;
    }

    /**
     * Assigns the isEffective field; this is the only setter here whose name drops the field's is
     * prefix, unlike setIsOrder or setIsShow.
     */
    public void setEffective(boolean effective) {
        isEffective = effective;
    }

    public void setFixedTimeShelf(String fixedTimeShelf) {
        this.fixedTimeShelf = fixedTimeShelf;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFixedTimeShelf(String isFixedTimeShelf) {
        this.isFixedTimeShelf = isFixedTimeShelf;
    }

    /**
     * Takes an int to match the field, so unlike the string flags it cannot be null.
     */
    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsTrolley(int isTrolley) {
        this.isTrolley = isTrolley;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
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

    public void setMediaIds(String mediaIds) {
        this.mediaIds = mediaIds;
    }

    public void setMediumIds(String mediumIds) {
        this.mediumIds = mediumIds;
    }

    public void setPcPicture(String pcPicture) {
        this.pcPicture = pcPicture;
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

    public void setProductExample(String productExample) {
        this.productExample = productExample;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public void setSalesTarget(String salesTarget) {
        this.salesTarget = salesTarget;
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

    public void setViews(String views) {
        this.views = views;
    }

    public void setServingStartDate(String servingStartDate) {
        this.servingStartDate = servingStartDate;
    }

    public void setServingEndDate(String servingEndDate) {
        this.servingEndDate = servingEndDate;
    }

    /**
     * Private and non-static: only code inside ProductDetailBean can name it, and each instance
     * holds a reference to the ProductDetailBean that created it, so Java serialization of an
     * instance also writes that outer bean.
     */
    private class ChannelSplitBean implements Serializable {
        public int channelId;// 频道ID
        public String channelName;// 频道名
        public String mediumId;// 媒介ID
        public String type;// 广告类型
        /**
         * The only float field in these classes; no range is enforced on it.
         */
        public float scale;// 占比
        /**
         * Kept as a string, like the other flag-style fields in this class.
         */
        public String CCTV3;// 是否CCTV3

    }

    /**
     * Public but non-static, so it is created as detail.new ProdOfferResponse() from an existing
     * ProductDetailBean, and Java serialization of an offer also writes that enclosing bean.
     */
    public class ProdOfferResponse implements Serializable {
        public String prodType;
        public String adType;
        /**
         * Offer and serving periods are plain strings, with no parsing and no check that a start
         * comes before its end.
         */
        public String offerStartTime;
        public String offerEndTime;
        public String servingStartDate;
        public String servingEndDate;
        public String duration;
        public String columnId;
        public String columnName;
        public String approverId;
        public String approverName;
        public String approverRemark;
        public String approveResult;
        public String approveStatus;
        public String approveTime;
        public String id;
        public String offerNames;
        /**
         * Update and creation audit fields are stored as given; nothing in this class fills them
         * in.
         */
        public String uptTime;
        public String uptUserId;
        public String uptUser;
        public String crtTime;
        public String crtUserId;
        public String crtUser;
        public String status;
        public String isDel;
        public String adForm;
        public String playType;
        public String associationType;
        /**
         * colmName, adColmName and adColumnName, like channelName and chanName, are separate
         * fields that nothing keeps in step, so readers must pick the one the data fills.
         */
        public String colmName;
        public String channelName;
        public String chanName;
        public String adColmName;
        public String adColumnName;
        public String isAdjust;
        public String mediumName;
        public String channelId;
        public String mediumId;
        public String adPublicationPrice;
        public String servingRule;
        public String adPosition;
        public String adColumnId;
        /**
         * Counts are strings too and must be parsed before any arithmetic or comparison.
         */
        public String totalDay;
        public String totalCount;
    }

}
