/*
 * Holds the full detail of one item, with product, brand, article and publishing data, as private
 * string fields, each with a getter and setter and no other logic. Every value, numeric ones
 * included, is a String, so callers parse when they need numbers. The class does not implement
 * Serializable.
 */
package com.pelvania.xiangwuAd.bean;

public class HelpDetailBean {

    /**
     * trade : 金融
     * brandLog : 11 (1).png
     * views : 6737
     * brandName : 菲娜珊瑚
     * articleId : 16
     * pcImage : v7sFrMQq8EmM36dWBwNBzQ==20180329164004443
     * productId : 14
     * launchDays : 13天
     * promotionTarget : 党政机关、女人
     * isRecomment : 0
     * productName : 跳楼机
     * ratings : 4星
     * typeId : 1
     * subtypeId : 4
     * appImage : 0000c017552f49f29385b9d27d5f81dc==20180329164004444
     * isTop : 1
     * launchMedia : 新闻联播、经济频道
     * appTitle : CCTV LIVE直播
     * pcTitle : CCTV LIVE直播
     * Stringroduction : 中国中央电视台(英语：CHINA CENTRAL TELEVISION)，简称央视(CCTV)，是中央人民广播电台主办
     * 的国家重点发挥政治导向与舆论导向作用的行政直属央属事业单位，是中华人民共和国国内最大最重要也是唯一具
     * 有全国（和对外）性的电视媒体，对外加挂国际频道品牌CCTVNEWS。
     * dailyPrice : CCTV LIVE直播
     * content : <p>CCTV LIVE直播</p>
     * pubLocation : 北京市
     * pubTime : 2018-03-29 16:40:04
     */

    private String trade;
    private String brandLog;
    /**
     * Kept as a string; the sample value is a plain number, so Integer.parseInt works for it, but
     * an empty or null value throws.
     */
    private String views;
    private String brandName;
    private String articleId;
    /**
     * Image values are stored exactly as received, with no path or URL building done here.
     */
    private String pcImage;
    private String productId;
    /**
     * The sample carries a unit after the number, as in 13天, so parsing it as a number requires
     * stripping the suffix first; Integer.parseInt on the raw value throws.
     */
    private String launchDays;
    private String promotionTarget;
    /**
     * Flags such as this and isTop hold string codes, with 0 and 1 in the sample; test them with
     * string equality, for example "1".equals(getIsTop()), which also yields false when the value
     * is null.
     */
    private String isRecomment;
    private String productName;
    /**
     * Like launchDays, the sample value has a suffix after the digit, as in 4星, so it is not
     * directly numeric.
     */
    private String ratings;
    private String typeId;
    private String subtypeId;
    private String appImage;
    private String isTop;
    private String launchMedia;
    private String appTitle;
    private String pcTitle;
    /**
     * The field name starts with a capital letter, unlike the others, and the getter and setter
     * are named to match it.
     */
    private String Stringroduction;
    private String dailyPrice;
    /**
     * In the sample this holds HTML markup, so showing it as plain text displays the tags unless
     * it is rendered as HTML.
     */
    private String content;
    private String pubLocation;
    /**
     * The sample form is yyyy-MM-dd HH:mm:ss; in that fixed-width form two values compare in time
     * order as plain strings.
     */
    private String pubTime;

    public String getAppImage() {
        return appImage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getBrandLog() {
        return brandLog;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getContent() {
        return content;
    }

    public String getDailyPrice() {
        return dailyPrice;
    }

    public String getIsRecomment() {
        return isRecomment;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getLaunchDays() {
        return launchDays;
    }

    public String getLaunchMedia() {
        return launchMedia;
    }

    public String getPcImage() {
        return pcImage;
    }

    public String getPcTitle() {
        return pcTitle;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromotionTarget() {
        return promotionTarget;
    }

    public String getPubLocation() {
        return pubLocation;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getRatings() {
        return ratings;
    }

    public String getStringroduction() {
        return Stringroduction;
    }

    public String getSubtypeId() {
        return subtypeId;
    }

    public String getTrade() {
        return trade;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getViews() {
        return views;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBrandLog(String brandLog) {
        this.brandLog = brandLog;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDailyPrice(String dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setIsRecomment(String isRecomment) {
        this.isRecomment = isRecomment;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLaunchDays(String launchDays) {
        this.launchDays = launchDays;
    }

    public void setLaunchMedia(String launchMedia) {
        this.launchMedia = launchMedia;
    }

    public void setPcImage(String pcImage) {
        this.pcImage = pcImage;
    }

    public void setPcTitle(String pcTitle) {
        this.pcTitle = pcTitle;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionTarget(String promotionTarget) {
        this.promotionTarget = promotionTarget;
    }

    public void setPubLocation(String pubLocation) {
        this.pubLocation = pubLocation;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    /**
     * The parameter differs from the field only in case, so no this. qualifier is needed; the
     * assignment reaches the field directly.
     */
    public void setStringroduction(String stringroduction) {
        Stringroduction = stringroduction;
    }

    public void setSubtypeId(String subtypeId) {
        this.subtypeId = subtypeId;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
