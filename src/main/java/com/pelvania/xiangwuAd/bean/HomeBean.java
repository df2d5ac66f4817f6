/*
 * Holds a nested, mutable data tree: HomeBean at the root keeps four lists and one OrderListBean,
 * and its static nested classes describe each level below it, from region to plate to plate
 * content, and from there to an article, a resource with its contents, or a product. Every method
 * only stores its argument or returns the stored value, so nothing here validates, copies, parses
 * or derives data. Reference fields stay null and int fields stay 0 until a setter runs, so code
 * walking the tree must check each level for null before going deeper.
 */
package com.pelvania.xiangwuAd.bean;

import java.util.List;

/**
 * Root of the tree; it has only the default constructor, so a new instance has all five parts null
 * until each is set on its own, and no part depends on another.
 */
public class HomeBean {
    /**
     * Flat list of product entries whose sale-period bounds are kept as plain strings; it sits
     * beside the region tree rather than inside it.
     */
    private List<ProdInfoResponsesBean> prodInfoResponses;
    /**
     * Entry point into the deepest part of the tree: each region holds plates, each plate holds
     * contents, and each content may hold an article, resources or a product.
     */
    private List<IndexRegionRespBean> indexRegionResp;
    private List<OrderByCustResponseslistBean> orderByCustResponseslist;
    private List<CmsNavigResponseTopBean> cmsNavigResponseTop;
    /**
     * A single OrderListBean rather than a list; this class never reads it, so null is as valid
     * here as any value.
     */
    private OrderListBean prodOrderPageForOrderResponse;

    /**
     * Returns the stored list object itself, not a copy, so adding to or removing from it changes
     * what this bean holds; it returns null if the setter was never called.
     */
    public List<CmsNavigResponseTopBean> getCmsNavigResponseTop() {
        return cmsNavigResponseTop;
    }

    public List<IndexRegionRespBean> getIndexRegionResp() {
        return indexRegionResp;
    }

    public List<OrderByCustResponseslistBean> getOrderByCustResponseslist() {
        return orderByCustResponseslist;
    }

    public List<ProdInfoResponsesBean> getProdInfoResponses() {
        return prodInfoResponses;
    }

    public OrderListBean getProdOrderPageForOrderResponse() {
        return prodOrderPageForOrderResponse;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through the
     * getter, and passing null simply clears the field.
     */
    public void setCmsNavigResponseTop(List<CmsNavigResponseTopBean> cmsNavigResponseTop) {
        this.cmsNavigResponseTop = cmsNavigResponseTop;
    }

    public void setIndexRegionResp(List<IndexRegionRespBean> indexRegionResp) {
        this.indexRegionResp = indexRegionResp;
    }

    public void setOrderByCustResponseslist(List<OrderByCustResponseslistBean> orderByCustResponseslist) {
        this.orderByCustResponseslist = orderByCustResponseslist;
    }

    public void setProdInfoResponses(List<ProdInfoResponsesBean> prodInfoResponses) {
        this.prodInfoResponses = prodInfoResponses;
    }

    public void setProdOrderPageForOrderResponse(OrderListBean prodOrderPageForOrderResponse) {
        this.prodOrderPageForOrderResponse = prodOrderPageForOrderResponse;
    }

    /**
     * Prints only prodInfoResponses, indexRegionResp and orderByCustResponseslist;
     * cmsNavigResponseTop and prodOrderPageForOrderResponse are left out, so two beans differing
     * only in those print the same text.
     */
    @Override
    public String toString() {
        // Each list prints through its elements' toString, and the element classes of these three
        // lists do not override it, so every element appears as its class name and hash code
        // rather than its fields; an unset list prints as the word null.
        return "HomeBean{" +
                "prodInfoResponses=" + prodInfoResponses +
                ", indexRegionResp=" + indexRegionResp +
                ", orderByCustResponseslist=" + orderByCustResponseslist +
                '}';
    }

    /**
     * One region: an int id, a name, its plates and a separate product list, none of which this
     * class relates to each other.
     */
    public static class IndexRegionRespBean {

        /**
         * Plates are the layout blocks of this region; null and empty are distinct, as nothing
         * here turns one into the other.
         */
        private List<PlatesBean> plates;
        /**
         * Kept as a free string; no code here reads it or ties it to the contents of
         * prodInfoResponselist.
         */
        private String prodInfoResponseType;
        /**
         * Products listed at region level, separate from any product reached through a plate's
         * contents and of a different type from ProductBean.
         */
        private List<ProdInfoResponselist> prodInfoResponselist;
        private int regionId;
        private String regionName;

        public List<PlatesBean> getPlates() {
            return plates;
        }

        public String getProdInfoResponseType() {
            return prodInfoResponseType;
        }

        public List<ProdInfoResponselist> getProdInfoResponselist() {
            return prodInfoResponselist;
        }

        /**
         * An unset region reads as 0, which cannot be told apart from a region whose id really is
         * 0.
         */
        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setPlates(List<PlatesBean> plates) {
            this.plates = plates;
        }

        public void setProdInfoResponseType(String prodInfoResponseType) {
            this.prodInfoResponseType = prodInfoResponseType;
        }

        public void setProdInfoResponselist(List<ProdInfoResponselist> prodInfoResponselist) {
            this.prodInfoResponselist = prodInfoResponselist;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        /**
         * One block inside a region; its flags isAll and plateIsShowState are strings, not
         * booleans, so any test on them must compare text, and typeIds is a single string rather
         * than a list.
         */
        public static class PlatesBean {

            private String isAll;
            private List<PlateContentsBean> plateContents;
            private String plateIsShowState;
            private String plateName;
            /**
             * Holds MultiSelectBean items; that type is used without an import, so it lives in
             * this same package.
             */
            private List<MultiSelectBean> productFilter;
            /**
             * The template id is a string kept as supplied; nothing here chooses a layout from it.
             */
            private String templateId;
            private String typeIds;

            public String getIsAll() {
                return isAll;
            }

            public List<PlateContentsBean> getPlateContents() {
                return plateContents;
            }

            public String getPlateIsShowState() {
                return plateIsShowState;
            }

            public String getPlateName() {
                return plateName;
            }

            public List<MultiSelectBean> getProductFilter() {
                return productFilter;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getTypeIds() {
                return typeIds;
            }

            public void setIsAll(String isAll) {
                this.isAll = isAll;
            }

            public void setPlateContents(List<PlateContentsBean> plateContents) {
                this.plateContents = plateContents;
            }

            public void setPlateIsShowState(String plateIsShowState) {
                this.plateIsShowState = plateIsShowState;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public void setProductFilter(List<MultiSelectBean> productFilter) {
                this.productFilter = productFilter;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setTypeIds(String typeIds) {
                this.typeIds = typeIds;
            }

            /**
             * One slot of a plate; it can carry an article, a resource block and a product at
             * once, and this class does not decide which one applies, so readers must null-check
             * each.
             */
            public static class PlateContentsBean {

                private ArticleBean article;
                /**
                 * contentId and contentPos are ints that default to 0 when unset, so position 0
                 * and a missing position look alike.
                 */
                private int contentId;
                private int contentPos;
                private int linkId;
                private String linkName;
                private String linkType;
                /**
                 * linkUrl, showImage, showName and showNumber are typed Object, so whatever value
                 * was stored comes back unchanged and the reader must check its runtime type
                 * before casting.
                 */
                private Object linkUrl;
                private ProductBean product;
                /**
                 * Kept as text; no parsing or unit conversion happens here.
                 */
                private String residenceTime;
                private ResourcesBean resources;
                private Object showImage;
                private Object showName;
                private Object showNumber;

                public ArticleBean getArticle() {
                    return article;
                }

                public int getContentId() {
                    return contentId;
                }

                public int getContentPos() {
                    return contentPos;
                }

                public int getLinkId() {
                    return linkId;
                }

                public String getLinkName() {
                    return linkName;
                }

                public String getLinkType() {
                    return linkType;
                }

                public Object getLinkUrl() {
                    return linkUrl;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public String getResidenceTime() {
                    return residenceTime;
                }

                public ResourcesBean getResources() {
                    return resources;
                }

                public Object getShowImage() {
                    return showImage;
                }

                public Object getShowName() {
                    return showName;
                }

                public Object getShowNumber() {
                    return showNumber;
                }

                public void setArticle(ArticleBean article) {
                    this.article = article;
                }

                public void setContentId(int contentId) {
                    this.contentId = contentId;
                }

                public void setContentPos(int contentPos) {
                    this.contentPos = contentPos;
                }

                public void setLinkId(int linkId) {
                    this.linkId = linkId;
                }

                public void setLinkName(String linkName) {
                    this.linkName = linkName;
                }

                public void setLinkType(String linkType) {
                    this.linkType = linkType;
                }

                public void setLinkUrl(Object linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public void setResidenceTime(String residenceTime) {
                    this.residenceTime = residenceTime;
                }

                public void setResources(ResourcesBean resources) {
                    this.resources = resources;
                }

                public void setShowImage(Object showImage) {
                    this.showImage = showImage;
                }

                public void setShowName(Object showName) {
                    this.showName = showName;
                }

                public void setShowNumber(Object showNumber) {
                    this.showNumber = showNumber;
                }

                /**
                 * Lists scalar fields first and the three nested beans last, in an order different
                 * from the field declarations; the Object fields print through their own toString.
                 */
                @Override
                public String toString() {
                    // String fields are wrapped in single quotes even when null, so with contentId
                    // 5, linkName "a" and nothing else set the text starts
                    // PlateContentsBean{contentId=5, linkId=0, linkName='a', linkType='null', and
                    // article, resources and product each print as null; when set, they print as
                    // class name and hash code, since those classes do not override toString.
                    return "PlateContentsBean{" +
                            "contentId=" + contentId +
                            ", linkId=" + linkId +
                            ", linkName='" + linkName + '\'' +
                            ", linkType='" + linkType + '\'' +
                            ", contentPos=" + contentPos +
                            ", residenceTime=" + residenceTime +
                            ", showImage=" + showImage +
                            ", showName=" + showName +
                            ", linkUrl=" + linkUrl +
                            ", showNumber=" + showNumber +
                            ", article=" + article +
                            ", resources=" + resources +
                            ", product=" + product +
                            '}';
                }

                /**
                 * Article content attached to a plate slot; every field, including crtTime and
                 * pubTime, is a string, so no date ordering or formatting is applied here.
                 */
                public static class ArticleBean {

                    private String appImage;
                    private String appTitle;
                    private String articleId;
                    private String content;
                    private String crtTime;
                    private String introduction;
                    /**
                     * A string flag rather than a boolean, so readers must compare its text.
                     */
                    private String isChoicest;
                    private String pubTime;
                    /**
                     * A String here, unlike the Object-typed showImage on PlateContentsBean; the
                     * two fields are separate and one is never filled from the other.
                     */
                    private String showImage;
                    private String terminal;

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

                    public String getShowImage() {
                        return showImage;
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

                    public void setShowImage(String showImage) {
                        this.showImage = showImage;
                    }

                    public void setTerminal(String terminal) {
                        this.terminal = terminal;
                    }
                }

                /**
                 * A resource block with an int id, text fields, an Object-typed video and a list
                 * of ResourcesContentsBean entries that this class only stores.
                 */
                public static class ResourcesBean {

                    private String image;
                    private String resDesc;
                    /**
                     * Defaults to 0 when unset, like every int in this tree.
                     */
                    private int resId;
                    private String resName;
                    private String title;
                    /**
                     * Typed Object, so the stored value comes back as is and must be type-checked
                     * before use.
                     */
                    private Object video;
                    /**
                     * Each entry carries its own time window, lock and state values; this class
                     * never looks inside the list.
                     */
                    private List<ResourcesContentsBean> resourcesContents;

                    public String getImage() {
                        return image;
                    }

                    public String getResDesc() {
                        return resDesc;
                    }

                    public int getResId() {
                        return resId;
                    }

                    public String getResName() {
                        return resName;
                    }

                    public List<ResourcesContentsBean> getResourcesContents() {
                        return resourcesContents;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public Object getVideo() {
                        return video;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setResDesc(String resDesc) {
                        this.resDesc = resDesc;
                    }

                    public void setResId(int resId) {
                        this.resId = resId;
                    }

                    public void setResName(String resName) {
                        this.resName = resName;
                    }

                    public void setResourcesContents(List<ResourcesContentsBean> resourcesContents) {
                        this.resourcesContents = resourcesContents;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setVideo(Object video) {
                        this.video = video;
                    }

                    /**
                     * One entry of a resource block; isLock, state and type are ints that read 0
                     * when unset, while startTime and endTime are strings that nothing here
                     * compares, so an end before the start is stored as given.
                     */
                    public static class ResourcesContentsBean {

                        /**
                         * Kept as a string; no numeric parsing is done on it here.
                         */
                        private String chance;
                        private String contDesc;
                        private int contId;
                        private String contName;
                        private String endTime;
                        private String image;
                        private int isLock;
                        private String link;
                        private String startTime;
                        private int state;
                        private int type;
                        /**
                         * Object-typed like the video on ResourcesBean, and holds its own value
                         * independently of that one.
                         */
                        private Object video;

                        public String getChance() {
                            return chance;
                        }

                        public String getContDesc() {
                            return contDesc;
                        }

                        public int getContId() {
                            return contId;
                        }

                        public String getContName() {
                            return contName;
                        }

                        public String getEndTime() {
                            return endTime;
                        }

                        public String getImage() {
                            return image;
                        }

                        public int getIsLock() {
                            return isLock;
                        }

                        public String getLink() {
                            return link;
                        }

                        public String getStartTime() {
                            return startTime;
                        }

                        public int getState() {
                            return state;
                        }

                        public int getType() {
                            return type;
                        }

                        public Object getVideo() {
                            return video;
                        }

                        public void setChance(String chance) {
                            this.chance = chance;
                        }

                        public void setContDesc(String contDesc) {
                            this.contDesc = contDesc;
                        }

                        public void setContId(int contId) {
                            this.contId = contId;
                        }

                        public void setContName(String contName) {
                            this.contName = contName;
                        }

                        public void setEndTime(String endTime) {
                            this.endTime = endTime;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public void setIsLock(int isLock) {
                            this.isLock = isLock;
                        }

                        public void setLink(String link) {
                            this.link = link;
                        }

                        public void setStartTime(String startTime) {
                            this.startTime = startTime;
                        }

                        public void setState(int state) {
                            this.state = state;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public void setVideo(Object video) {
                            this.video = video;
                        }
                    }
                }

                /**
                 * Product shown in a plate slot; its prices actualPrice, actualPricePC and
                 * showPrice are strings, so no arithmetic or rounding happens here and any sum
                 * needs parsing first.
                 */
                public static class ProductBean {

                    private String actualPrice;
                    private String actualPricePC;
                    private String appName;
                    private String appPicture;
                    private String appTitle;
                    private String coverImage;
                    private String id;
                    private String prodName;
                    private String schemeCustomization;
                    private String showPrice;
                    private String structType;
                    private String tabType;
                    private String topLabelValue;
                    /**
                     * Kept as a string alongside the price strings; nothing here combines them.
                     */
                    private String priceCustomization;
                    private String unit;
                    private String downLabelValue;
                    /**
                     * A String here, while the contentId of the enclosing PlateContentsBean is an
                     * int, so comparing the two needs a conversion.
                     */
                    private String contentId;
                    /**
                     * List of offers for this product; it can be null or empty independently of
                     * the other fields.
                     */
                    private List<ProdOfferResponses> prodOfferResponses;
                    private String unitValue;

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

                    public String getCoverImage() {
                        return coverImage;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getProdName() {
                        return prodName;
                    }

                    public String getSchemeCustomization() {
                        return schemeCustomization;
                    }

                    public String getShowPrice() {
                        return showPrice;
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

                    public String getPriceCustomization() {
                        return priceCustomization;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getDownLabelValue() {
                        return downLabelValue;
                    }

                    public String getContentId() {
                        return contentId;
                    }

                    public List<ProdOfferResponses> getProdOfferResponses() {
                        return prodOfferResponses;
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

                    public void setCoverImage(String coverImage) {
                        this.coverImage = coverImage;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setProdName(String prodName) {
                        this.prodName = prodName;
                    }

                    public void setSchemeCustomization(String schemeCustomization) {
                        this.schemeCustomization = schemeCustomization;
                    }

                    public void setShowPrice(String showPrice) {
                        this.showPrice = showPrice;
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

                    public void setPriceCustomization(String priceCustomization) {
                        this.priceCustomization = priceCustomization;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public void setDownLabelValue(String downLabelValue) {
                        this.downLabelValue = downLabelValue;
                    }

                    public void setContentId(String contentId) {
                        this.contentId = contentId;
                    }

                    public void setProdOfferResponses(List<ProdOfferResponses> prodOfferResponses) {
                        this.prodOfferResponses = prodOfferResponses;
                    }

                    /**
                     * Offer entry for ProductBean; the field is named offerNames but its accessors
                     * are getOfferName and setOfferName, so anything that maps by accessor names
                     * sees offerName while anything that maps by field names sees offerNames.
                     */
                    public static class ProdOfferResponses {
                        private String offerNames;

                        /**
                         * Returns the one stored string, which may hold one or several names; this
                         * code does not split it.
                         */
                        public String getOfferName() {
                            return offerNames;
                        }

                        public void setOfferName(String offerNames) {
                            this.offerNames = offerNames;
                        }
                    }
                }
            }
        }

        /**
         * Product entry listed directly under a region; it repeats many ProductBean fields but is
         * a separate type, so moving data between the two must be done field by field.
         */
        public static class ProdInfoResponselist {

            private String prodName;
            /**
             * A primitive boolean, so an unset value reads false.
             */
            private boolean isEffective;
            private String actualPrice;
            private String id;
            private String schemeCustomization;
            private String appTitle;
            private String actualPricePC;
            private String topLabelValue;
            private String structType;
            private String downLabelValue;
            private String showPrice;
            private String unit;
            private String priceCustomization;
            private String appName;
            private String tabType;
            private String appPicture;
            private String coverImage;
            /**
             * Uses this class's own nested ProdOfferResponses, which is a different type from
             * ProductBean.ProdOfferResponses although both have the same shape, so lists of one
             * cannot be assigned to the other.
             */
            private List<ProdOfferResponses> prodOfferResponses;
            /**
             * A single string held next to the offer list; nothing here keeps it in step with that
             * list's entries.
             */
            private String offerNames;

            public String getProdName() {
                return prodName;
            }

            /**
             * The accessors are isEffective() and setEffective, so tools that follow JavaBeans
             * naming see a property called effective rather than isEffective.
             */
            public boolean isEffective() {
                return isEffective;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public String getId() {
                return id;
            }

            public String getSchemeCustomization() {
                return schemeCustomization;
            }

            public String getAppTitle() {
                return appTitle;
            }

            public String getActualPricePC() {
                return actualPricePC;
            }

            public String getTopLabelValue() {
                return topLabelValue;
            }

            public String getStructType() {
                return structType;
            }

            public String getDownLabelValue() {
                return downLabelValue;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public String getUnit() {
                return unit;
            }

            public String getPriceCustomization() {
                return priceCustomization;
            }

            public String getAppName() {
                return appName;
            }

            public String getTabType() {
                return tabType;
            }

            public String getAppPicture() {
                return appPicture;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public List<ProdOfferResponses> getProdOfferResponses() {
                return prodOfferResponses;
            }

            public String getOfferNames() {
                return offerNames;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            /**
             * Assigns without this., which works because the parameter is named effective and does
             * not shadow the field isEffective.
             */
            public void setEffective(boolean effective) {
                isEffective = effective;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSchemeCustomization(String schemeCustomization) {
                this.schemeCustomization = schemeCustomization;
            }

            public void setAppTitle(String appTitle) {
                this.appTitle = appTitle;
            }

            public void setActualPricePC(String actualPricePC) {
                this.actualPricePC = actualPricePC;
            }

            public void setTopLabelValue(String topLabelValue) {
                this.topLabelValue = topLabelValue;
            }

            public void setStructType(String structType) {
                this.structType = structType;
            }

            public void setDownLabelValue(String downLabelValue) {
                this.downLabelValue = downLabelValue;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setPriceCustomization(String priceCustomization) {
                this.priceCustomization = priceCustomization;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public void setTabType(String tabType) {
                this.tabType = tabType;
            }

            public void setAppPicture(String appPicture) {
                this.appPicture = appPicture;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setProdOfferResponses(List<ProdOfferResponses> prodOfferResponses) {
                this.prodOfferResponses = prodOfferResponses;
            }

            public void setOfferNames(String offerNames) {
                this.offerNames = offerNames;
            }

            /**
             * Same singular accessor names over a plural field as the ProductBean offer entry.
             */
            public static class ProdOfferResponses {
                private String offerNames;

                public String getOfferName() {
                    return offerNames;
                }

                public void setOfferName(String offerNames) {
                    this.offerNames = offerNames;
                }
            }
        }

    }

    /**
     * Navigation entry: a string id and a display name, with no link to any other part of the
     * tree.
     */
    public static class CmsNavigResponseTopBean {

        private String navigId;
        private String navigName;

        public String getNavigId() {
            return navigId;
        }

        public String getNavigName() {
            return navigName;
        }

        public void setNavigId(String navigId) {
            this.navigId = navigId;
        }

        public void setNavigName(String navigName) {
            this.navigName = navigName;
        }
    }

    /**
     * One customer order summary; every field, including orderAmt, orderNum and orderTime, is a
     * string, so sorting or totalling these needs parsing outside this class.
     */
    public static class OrderByCustResponseslistBean {

        private String custId;
        private String custLinkName;
        private String custName;
        private String custType;
        private String orderAmt;
        private String orderNum;
        private String orderProName;
        private String orderSrc;
        /**
         * The status is kept as text, not an enum, so any value the source sends is accepted.
         */
        private String orderSta;
        private String orderTime;

        public String getCustId() {
            return custId;
        }

        public String getCustLinkName() {
            return custLinkName;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustType() {
            return custType;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderProName() {
            return orderProName;
        }

        public String getOrderSrc() {
            return orderSrc;
        }

        public String getOrderSta() {
            return orderSta;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setCustLinkName(String custLinkName) {
            this.custLinkName = custLinkName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setOrderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderProName(String orderProName) {
            this.orderProName = orderProName;
        }

        public void setOrderSrc(String orderSrc) {
            this.orderSrc = orderSrc;
        }

        public void setOrderSta(String orderSta) {
            this.orderSta = orderSta;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }

    /**
     * Product entry with two sale windows, one for agents and one for the product, each kept as a
     * start and end string pair.
     */
    public static class ProdInfoResponsesBean {

        private String actualPrice;
        /**
         * The agent and product pre-sale start and end strings are never compared here, so an end
         * earlier than its start, or a half-filled pair, is stored as given.
         */
        private String agentPreSalePeriodEnd;
        private String agentPreSalePeriodStart;
        private String coverImage;
        private String id;
        private String prodName;
        private String prodPreSalePeriodEnd;
        private String prodPreSalePeriodStart;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getAgentPreSalePeriodEnd() {
            return agentPreSalePeriodEnd;
        }

        public String getAgentPreSalePeriodStart() {
            return agentPreSalePeriodStart;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getId() {
            return id;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdPreSalePeriodEnd() {
            return prodPreSalePeriodEnd;
        }

        public String getProdPreSalePeriodStart() {
            return prodPreSalePeriodStart;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setAgentPreSalePeriodEnd(String agentPreSalePeriodEnd) {
            this.agentPreSalePeriodEnd = agentPreSalePeriodEnd;
        }

        public void setAgentPreSalePeriodStart(String agentPreSalePeriodStart) {
            this.agentPreSalePeriodStart = agentPreSalePeriodStart;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdPreSalePeriodEnd(String prodPreSalePeriodEnd) {
            this.prodPreSalePeriodEnd = prodPreSalePeriodEnd;
        }

        public void setProdPreSalePeriodStart(String prodPreSalePeriodStart) {
            this.prodPreSalePeriodStart = prodPreSalePeriodStart;
        }
    }
}
