/*
 * Holds one article summary as private string fields, each with a getter and setter and no other
 * logic; it does not implement Serializable.
 */
package com.pelvania.xiangwuAd.bean;

public class HomeArticleBean {

    /**
     * isChoicest : 1
     * introduction : CCTV1是中央电视台最具影响力、综合覆盖的电视频道，...
     * pubTime : 2017-05-13 11:56:37
     * crtTime : 2017-05-13 11:56:08
     * appImage : 865802022090920.thumb.jpg
     * appTitle : 人民好记者
     * terminal : 2
     * articleId : 22
     * content : 1231====1321
     */

    private String isChoicest;
    private String introduction;
    /**
     * Both timestamps use the yyyy-MM-dd HH:mm:ss form in the sample, where string order matches
     * time order.
     */
    private String pubTime;
    private String crtTime;
    private String appImage;
    private String appTitle;
    private String terminal;
    /**
     * A string here, while HomeArticleDeatailBean stores articleId as an int, so passing one to
     * the other needs Integer.parseInt, which throws on null or non-digit input.
     */
    private String articleId;
    /**
     * Stored as received; nothing here splits or formats the text.
     */
    private String content;

    public String getAppImage() {
        return appImage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsChoicest() {
        return isChoicest;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getTerminal() {
        return terminal;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsChoicest(String isChoicest) {
        this.isChoicest = isChoicest;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
