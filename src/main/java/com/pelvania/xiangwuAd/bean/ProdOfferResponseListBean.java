/*
 * Carries one ad-offer record as plain mutable state: forty-two String fields, a boolean selection
 * flag and a list of BroadcastDateList entries, each reached only through its own getter and
 * setter. No accessor validates, parses, trims or copies, so each value comes back exactly as set
 * and anything unset stays null, or false for the flag. Several fields look like paired forms of
 * one value yet are stored independently. The nested BroadcastDateList wraps one date string per
 * element, and toString gives a one-line dump for logs.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the stream identifier is computed from the class shape, so
 * adding, removing or retyping a field makes previously serialized instances unreadable.
 */
public class ProdOfferResponseListBean implements Serializable{
    /**
     * Record identifier as text; nothing here checks it for null, format or uniqueness.
     */
    private String id;
    private String offerName;               //档期名称
    private String associationType;
    private String channelId;
    private String channelName;
    /**
     * Independent of channelName: each has its own setter, and writing one never updates the
     * other, so code that reads one must fill that one.
     */
    private String chanName;
    private String adForm;
    private String columnId;
    private String columnName;
    private String status;
    private String approverRemark;
    /**
     * colmName and columnName, like adColmName and adColumnName, are separate slots with no link
     * kept between them in this class.
     */
    private String colmName;
    /**
     * Kept apart from offerName and never derived from it; setting one leaves the other as it was.
     */
    private String offerNames;
    private String adColumnId;
    private String adColumnName;
    /**
     * A single String kept alongside broadcastDateList; neither is built from the other here, so
     * filling one leaves the other null unless set separately.
     */
    private String broadcastDates;
    private String adColmName;
    /**
     * adPosition is stored apart from adPositionId and adPositionName; setting any of the three
     * leaves the others untouched.
     */
    private String adPosition;
    private String adPositionId;
    private String adPositionName;
    /**
     * Serving and offer start and end values are unparsed text; nothing here checks that a start
     * comes before its end, so ordering is the caller's job.
     */
    private String servingStartDate;
    private String servingEndDate;
    private String methodSchedule;
    private String playType;
    private String broadcastRuleType;
    /**
     * Amounts and ratios are kept as String, so callers parse them; a null or non-numeric value
     * surfaces only at that parse, not when it is set.
     */
    private String adPublicationPrice;
    private String offerStartTime;
    private String offerEndTime;
    private String channelMediaName;
    private String reductionRatio;
    private String prodType;
    private String adType;
    /**
     * Also numeric-looking text, like totalCount and totalDay below, read back exactly as set.
     */
    private String duration;
    private String approveStatus;

    /**
     * approveResult and approveStatus are distinct strings, with approverRemark above; none is
     * derived from another here.
     */
    private String approveResult;
    private String mediaName;
    private String mediaId;
    /**
     * mediumId and mediumName sit beside mediaId and mediaName as separate fields; this class
     * keeps no link between the two pairs.
     */
    private String mediumId;
    private String mediumName;
    private String totalCount;
    private String totalDay;
    /**
     * Despite the is prefix this is a String, exposed as getIsAdjust and setIsAdjust, so it is an
     * ordinary text property, not a boolean flag.
     */
    private String isAdjust;
    /**
     * Primitive, so false until setSelect is called; its accessors isSelect() and setSelect() make
     * the JavaBeans property name select, not isSelect.
     */
    private boolean isSelect;

    /**
     * Null until setBroadcastDateList is called, so iterating callers must check for null first.
     */
    private List<BroadcastDateList> broadcastDateList;

    public String getAdColmName() {
        return adColmName;
    }

    public String getAdColumnId() {
        return adColumnId;
    }

    public String getAdColumnName() {
        return adColumnName;
    }

    public String getAdForm() {
        return adForm;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public String getAdPublicationPrice() {
        return adPublicationPrice;
    }

    public String getAdType() {
        return adType;
    }

    public String getApproveResult() {
        return approveResult;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getApproverRemark() {
        return approverRemark;
    }

    public String getAssociationType() {
        return associationType;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing elements through the result
     * changes this bean's list.
     */
    public List<BroadcastDateList> getBroadcastDateList() {
        return broadcastDateList;
    }

    public String getBroadcastDates() {
        return broadcastDates;
    }

    public String getBroadcastRuleType() {
        return broadcastRuleType;
    }

    public String getChanName() {
        return chanName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelMediaName() {
        return channelMediaName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getColmName() {
        return colmName;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getIsAdjust() {
        return isAdjust;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getMethodSchedule() {
        return methodSchedule;
    }

    public String getOfferEndTime() {
        return offerEndTime;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferNames() {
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

    public String getReductionRatio() {
        return reductionRatio;
    }

    public String getServingEndDate() {
        return servingEndDate;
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

    /**
     * Boolean JavaBeans getter for the select property; reads the flag set by setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAdColmName(String adColmName) {
        this.adColmName = adColmName;
    }

    public void setAdColumnId(String adColumnId) {
        this.adColumnId = adColumnId;
    }

    public void setAdColumnName(String adColumnName) {
        this.adColumnName = adColumnName;
    }

    public void setAdForm(String adForm) {
        this.adForm = adForm;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public void setAdPublicationPrice(String adPublicationPrice) {
        this.adPublicationPrice = adPublicationPrice;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setApproveResult(String approveResult) {
        this.approveResult = approveResult;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setApproverRemark(String approverRemark) {
        this.approverRemark = approverRemark;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getBroadcastDateList; passing null clears it.
     */
    public void setBroadcastDateList(List<BroadcastDateList> broadcastDateList) {
        this.broadcastDateList = broadcastDateList;
    }

    public void setBroadcastDates(String broadcastDates) {
        this.broadcastDates = broadcastDates;
    }

    public void setBroadcastRuleType(String broadcastRuleType) {
        this.broadcastRuleType = broadcastRuleType;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelMediaName(String channelMediaName) {
        this.channelMediaName = channelMediaName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setColmName(String colmName) {
        this.colmName = colmName;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAdjust(String isAdjust) {
        this.isAdjust = isAdjust;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setMethodSchedule(String methodSchedule) {
        this.methodSchedule = methodSchedule;
    }

    public void setOfferEndTime(String offerEndTime) {
        this.offerEndTime = offerEndTime;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferNames(String offerNames) {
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

    public void setReductionRatio(String reductionRatio) {
        this.reductionRatio = reductionRatio;
    }

    /**
     * The parameter is named select, so the field is assigned without this.; renaming the
     * parameter to isSelect would make the line assign the parameter to itself.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServingEndDate(String servingEndDate) {
        this.servingEndDate = servingEndDate;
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

    @Override
    public String toString() {
        // Lists the fields in alphabetical order for logging; methodSchedule, isSelect and
        // broadcastDateList are not printed, and null fields print as the text null.
        return "ProdOfferResponseListBean{" +
                "adColmName='" + adColmName + '\'' +
                ", adColumnId='" + adColumnId + '\'' +
                ", adColumnName='" + adColumnName + '\'' +
                ", adForm='" + adForm + '\'' +
                ", adPosition='" + adPosition + '\'' +
                ", adPositionId='" + adPositionId + '\'' +
                ", adPositionName='" + adPositionName + '\'' +
                ", adPublicationPrice='" + adPublicationPrice + '\'' +
                ", adType='" + adType + '\'' +
                ", approveResult='" + approveResult + '\'' +
                ", approveStatus='" + approveStatus + '\'' +
                ", approverRemark='" + approverRemark + '\'' +
                ", associationType='" + associationType + '\'' +
                ", broadcastDates='" + broadcastDates + '\'' +
                ", broadcastRuleType='" + broadcastRuleType + '\'' +
                ", chanName='" + chanName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelMediaName='" + channelMediaName + '\'' +
                ", channelName='" + channelName + '\'' +
                ", colmName='" + colmName + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columnName='" + columnName + '\'' +
                ", duration='" + duration + '\'' +
                ", id='" + id + '\'' +
                ", isAdjust='" + isAdjust + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", mediumId='" + mediumId + '\'' +
                ", mediumName='" + mediumName + '\'' +
                ", offerEndTime='" + offerEndTime + '\'' +
                ", offerName='" + offerName + '\'' +
                ", offerNames='" + offerNames + '\'' +
                ", offerStartTime='" + offerStartTime + '\'' +
                ", playType='" + playType + '\'' +
                ", prodType='" + prodType + '\'' +
                ", reductionRatio='" + reductionRatio + '\'' +
                ", servingEndDate='" + servingEndDate + '\'' +
                ", servingStartDate='" + servingStartDate + '\'' +
                ", status='" + status + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", totalDay='" + totalDay + '\'' +
                '}';
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing bean, so it
     * is created as outer.new BroadcastDateList(), and Java serialization of an element also
     * writes that enclosing bean.
     */
    public class BroadcastDateList implements Serializable{
        /**
         * One date per list element, stored as unparsed text.
         */
        private String broadcastDate;

        public String getBroadcastDate() {
            return broadcastDate;
        }

        public void setBroadcastDate(String broadcastDate) {
            this.broadcastDate = broadcastDate;
        }
    }
}
