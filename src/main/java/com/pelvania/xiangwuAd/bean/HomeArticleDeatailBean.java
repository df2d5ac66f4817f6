/*
 * Holds the detail of one article, including a nested block of share data, as private fields with
 * a getter and setter each and no other logic. Unlike HomeArticleBean, the ids and view count are
 * ints, while the remaining values stay strings. Neither this class nor its nested share type
 * implements Serializable.
 */
package com.pelvania.xiangwuAd.bean;

public class HomeArticleDeatailBean {

    /**
     * typeId : 1
     * introduction : 1231
     * pubTime : 2017-05-13 19:56:37
     * crtTime : 2017-05-13 11:56:08
     * appImage : 865802022090920.thumb.jpg
     * appTitle : 人民好记者
     * subtypeId : 1
     * terminal : 1
     * views : 6324
     * articleId : 22
     * content : 1231====1321
     * prodShareResp : {"shareImage":"865802022090920.thumb.jpg","shareContent":"1231====1321","shareTitle":"人民好记者","shareUrl":"/home/index.html#/article_d22"}
     */

    private int typeId;
    private String introduction;
    private String pubTime;
    private String crtTime;
    private String appImage;
    private String appTitle;
    private int subtypeId;
    /**
     * Unlike the ids, terminal stays a string, so compare it with string equality.
     */
    private String terminal;
    /**
     * An int caps the count at Integer.MAX_VALUE; adding to it past that wraps to a negative
     * number.
     */
    private int views;
    private int articleId;
    private String content;
    /**
     * Null until set, so callers must check getProdShareResp() before reading any share field.
     */
    private ProdShareRespBean prodShareResp;

    public String getAppImage() {
        return appImage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public int getArticleId() {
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

    public ProdShareRespBean getProdShareResp() {
        return prodShareResp;
    }

    public String getPubTime() {
        return pubTime;
    }

    public int getSubtypeId() {
        return subtypeId;
    }

    public String getTerminal() {
        return terminal;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getViews() {
        return views;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setArticleId(int articleId) {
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

    /**
     * Stores the given reference, so later changes to that object show through this bean.
     */
    public void setProdShareResp(ProdShareRespBean prodShareResp) {
        this.prodShareResp = prodShareResp;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setSubtypeId(int subtypeId) {
        this.subtypeId = subtypeId;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Groups what is needed to share the article: an image, text, a title and a link.
     */
    public static class ProdShareRespBean {
        /**
         * shareImage : 865802022090920.thumb.jpg
         * shareContent : 1231====1321
         * shareTitle : 人民好记者
         * shareUrl : /home/index.html#/article_d22
         */

        private String shareImage;
        private String shareContent;
        private String shareTitle;
        /**
         * The sample value is a path with a fragment and no scheme or host, so opening it needs a
         * base address joined in front.
         */
        private String shareUrl;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
