/*
 * Carries the descriptive fields of one material entry as strings: ad form and type, media and
 * platform names, offer, the material's id, name, size and format, and its limits. Every getter
 * swaps a null field for an empty string and writes that empty string back into the field, so a
 * read never returns null. Setters store what they are given, including null, and the next read
 * turns null into an empty string again. toString reads the fields directly rather than through
 * the getters, so its output depends on which getters have already run.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * Every field is a String, so serialization carries all of them, including any empty strings the
 * getters have written back.
 */
public class MaterialKnowListBean implements Serializable {

    private String adForm;
    private String adPositionName;
    private String adType;
    private String code;
    private String codeRate;
    /**
     * duration, frequency, matSize, wordLimit and the rate and size fields are plain strings;
     * nothing here checks that they hold numbers.
     */
    private String duration;
    private String frequency;
    private String matDesc;
    private String matDuration;
    private String matFormat;
    private String matId;
    private String matName;
    private String matSize;
    private String matType;
    private String mediaName;
    private String mediaType;
    private String offerId;
    private String offerName;
    private String platformName;
    private String proportion;
    private String resolvingPower;
    private String status;
    private String supportFormat;
    private String typeFormat;
    private String vocalTract;
    private String wordLimit;

    /**
     * The assignment inside the conditional both stores and returns the empty string. On a fresh
     * bean adForm is null, so the first call sets it to "" and returns "". Later calls take the
     * second branch and return the stored "". A getter here is therefore not read-only: it can
     * change the field it reads.
     */
    public String getAdForm() {
        return adForm == null ? adForm = "" : adForm;
    }

    public String getAdPositionName() {
        return adPositionName == null ? adPositionName = "" : adPositionName;
    }

    public String getAdType() {
        return adType == null ? adType = "" : adType;
    }

    public String getCode() {
        return code == null ? code = "" : code;
    }

    public String getCodeRate() {
        return codeRate == null ? codeRate = "" : codeRate;
    }

    public String getDuration() {
        return duration == null ? duration = "" : duration;
    }

    public String getFrequency() {
        return frequency == null ? frequency = "" : frequency;
    }

    public String getMatDesc() {
        return matDesc == null ? matDesc = "" : matDesc;
    }

    public String getMatDuration() {
        return matDuration == null ? matDuration = "" : matDuration;
    }

    public String getMatFormat() {
        return matFormat == null ? matFormat = "" : matFormat;
    }

    public String getMatId() {
        return matId == null ? matId = "" : matId;
    }

    public String getMatName() {
        return matName == null ? matName = "" : matName;
    }

    public String getMatSize() {
        return matSize == null ? matSize = "" : matSize;
    }

    public String getMatType() {
        return matType == null ? matType = "" : matType;
    }

    public String getMediaName() {
        return mediaName == null ? mediaName = "" : mediaName;
    }

    public String getMediaType() {
        return mediaType == null ? mediaType = "" : mediaType;
    }

    public String getOfferId() {
        return offerId == null ? offerId = "" : offerId;
    }

    public String getOfferName() {
        return offerName == null ? offerName = "" : offerName;
    }

    public String getPlatformName() {
        return platformName == null ? platformName = "" : platformName;
    }

    public String getProportion() {
        return proportion == null ? proportion = "" : proportion;
    }

    public String getResolvingPower() {
        return resolvingPower == null ? resolvingPower = "" : resolvingPower;
    }

    /**
     * The status is a raw string; no allowed values are enforced.
     */
    public String getStatus() {
        return status == null ? status = "" : status;
    }

    public String getSupportFormat() {
        return supportFormat == null ? supportFormat = "" : supportFormat;
    }

    public String getTypeFormat() {
        return typeFormat == null ? typeFormat = "" : typeFormat;
    }

    public String getVocalTract() {
        return vocalTract == null ? vocalTract = "" : vocalTract;
    }

    public String getWordLimit() {
        return wordLimit == null ? wordLimit = "" : wordLimit;
    }

    /**
     * Accepts null. setAdForm(null) followed by getAdForm() leaves the field "" again, because the
     * getter writes back what it returns.
     */
    public void setAdForm(String adForm) {
        this.adForm = adForm;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeRate(String codeRate) {
        this.codeRate = codeRate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setMatDesc(String matDesc) {
        this.matDesc = matDesc;
    }

    public void setMatDuration(String matDuration) {
        this.matDuration = matDuration;
    }

    public void setMatFormat(String matFormat) {
        this.matFormat = matFormat;
    }

    public void setMatId(String matId) {
        this.matId = matId;
    }

    public void setMatName(String matName) {
        this.matName = matName;
    }

    public void setMatSize(String matSize) {
        this.matSize = matSize;
    }

    public void setMatType(String matType) {
        this.matType = matType;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setResolvingPower(String resolvingPower) {
        this.resolvingPower = resolvingPower;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportFormat(String supportFormat) {
        this.supportFormat = supportFormat;
    }

    public void setTypeFormat(String typeFormat) {
        this.typeFormat = typeFormat;
    }

    public void setVocalTract(String vocalTract) {
        this.vocalTract = vocalTract;
    }

    public void setWordLimit(String wordLimit) {
        this.wordLimit = wordLimit;
    }

    /**
     * Joins the raw fields, not the getters, so a null field prints as the text null. A fresh bean
     * shows adForm='null', but after one getAdForm() call the same output shows adForm=''. Calling
     * toString never changes a field.
     */
    @Override
    public String toString() {
        return "MaterialKnowListBean{" +
            "adForm='" + adForm + '\'' +
            ", adPositionName='" + adPositionName + '\'' +
            ", code='" + code + '\'' +
            ", duration='" + duration + '\'' +
            ", frequency='" + frequency + '\'' +
            ", matDesc='" + matDesc + '\'' +
            ", matId='" + matId + '\'' +
            ", matName='" + matName + '\'' +
            ", matSize='" + matSize + '\'' +
            ", matType='" + matType + '\'' +
            ", mediaName='" + mediaName + '\'' +
            ", mediaType='" + mediaType + '\'' +
            ", offerId='" + offerId + '\'' +
            ", offerName='" + offerName + '\'' +
            ", platformName='" + platformName + '\'' +
            ", proportion='" + proportion + '\'' +
            ", resolvingPower='" + resolvingPower + '\'' +
            ", status='" + status + '\'' +
            ", supportFormat='" + supportFormat + '\'' +
            ", typeFormat='" + typeFormat + '\'' +
            ", wordLimit='" + wordLimit + '\'' +
            '}';
    }
}
