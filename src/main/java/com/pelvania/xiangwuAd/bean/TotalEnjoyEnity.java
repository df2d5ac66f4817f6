/*
 * Wraps a result with an int code, an error message and one MainPrivateServiceListBean that holds
 * six separate lists of EnjoyListBean entries. Data runs from the outer object to the list holder
 * and then to each entry. Each entry is a flat set of strings and ints. Every setter stores the
 * value or reference it gets, unchanged and uncopied, and every getter returns it as is. None of
 * these three classes implements Serializable.
 */
package com.pelvania.xiangwuAd.bean;

import java.util.List;

public class TotalEnjoyEnity {

    private int code;
    private String errorMsg;
    /**
     * Stays null until setMainPrivateServiceList runs, so callers must check it before reaching
     * any of the six lists.
     */
    private MainPrivateServiceListBean mainPrivateServiceList;

    public String getErrorMsg() {
        return errorMsg;
    }

    public MainPrivateServiceListBean getMainPrivateServiceList() {
        return mainPrivateServiceList;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMainPrivateServiceList(MainPrivateServiceListBean mainPrivateServiceList) {
        this.mainPrivateServiceList = mainPrivateServiceList;
    }

    /**
     * Static nested holder with six independent lists of the same entry type, and each list may be
     * null or empty, or shared with whoever set it.
     */
    public static class MainPrivateServiceListBean {
        private List<EnjoyListBean> artCollectionList;
        private List<EnjoyListBean> corporateConsultantList;
        private List<EnjoyListBean> cureAndTravelList;
        private List<EnjoyListBean> fitnessRegimenList;
        private List<EnjoyListBean> legalAdviceList;
        private List<EnjoyListBean> personalizationList;

        /**
         * Returns the stored list itself, and the other five getters work the same way, so edits
         * to the returned list change this holder.
         */
        public List<EnjoyListBean> getArtCollectionList() {
            return artCollectionList;
        }

        public List<EnjoyListBean> getCorporateConsultantList() {
            return corporateConsultantList;
        }

        public List<EnjoyListBean> getCureAndTravelList() {
            return cureAndTravelList;
        }

        public List<EnjoyListBean> getFitnessRegimenList() {
            return fitnessRegimenList;
        }

        public List<EnjoyListBean> getLegalAdviceList() {
            return legalAdviceList;
        }

        public List<EnjoyListBean> getPersonalizationList() {
            return personalizationList;
        }

        /**
         * Stores the reference it is given without copying, so later changes the caller makes to
         * that list show through the getter, and the same holds for the other five setters.
         */
        public void setArtCollectionList(List<EnjoyListBean> artCollectionList) {
            this.artCollectionList = artCollectionList;
        }

        public void setCorporateConsultantList(List<EnjoyListBean> corporateConsultantList) {
            this.corporateConsultantList = corporateConsultantList;
        }

        public void setCureAndTravelList(List<EnjoyListBean> cureAndTravelList) {
            this.cureAndTravelList = cureAndTravelList;
        }

        public void setFitnessRegimenList(List<EnjoyListBean> fitnessRegimenList) {
            this.fitnessRegimenList = fitnessRegimenList;
        }

        public void setLegalAdviceList(List<EnjoyListBean> legalAdviceList) {
            this.legalAdviceList = legalAdviceList;
        }

        public void setPersonalizationList(List<EnjoyListBean> personalizationList) {
            this.personalizationList = personalizationList;
        }

        /**
         * Single entry type used by all six lists, so one entry can sit in any of them and nothing
         * in it records which list it belongs to.
         */
        public static class EnjoyListBean {

            private String bannerMediaUrl;
            /**
             * Campaign start, end and current time are all held as strings and this class compares
             * none of them, so a time-window check has to parse them first.
             */
            private String campaignEndTime;
            private String campaignStartTime;
            private String currentTime;
            /**
             * groupType and privateServiceId are the only int fields and default to 0 when never
             * set, so 0 cannot be told apart from a missing value.
             */
            private int groupType;
            private int privateServiceId;
            private String serviceCode;
            private String serviceName;
            private String serviceType;
            /**
             * Returned exactly as stored, with no format or null check done here.
             */
            private String skipUrl;
            private String smallImage;

            public String getBannerMediaUrl() {
                return bannerMediaUrl;
            }

            public String getCampaignEndTime() {
                return campaignEndTime;
            }

            public String getCampaignStartTime() {
                return campaignStartTime;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public int getGroupType() {
                return groupType;
            }

            public int getPrivateServiceId() {
                return privateServiceId;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getSkipUrl() {
                return skipUrl;
            }

            public String getSmallImage() {
                return smallImage;
            }

            public void setBannerMediaUrl(String bannerMediaUrl) {
                this.bannerMediaUrl = bannerMediaUrl;
            }

            public void setCampaignEndTime(String campaignEndTime) {
                this.campaignEndTime = campaignEndTime;
            }

            public void setCampaignStartTime(String campaignStartTime) {
                this.campaignStartTime = campaignStartTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public void setPrivateServiceId(int privateServiceId) {
                this.privateServiceId = privateServiceId;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public void setSkipUrl(String skipUrl) {
                this.skipUrl = skipUrl;
            }

            public void setSmallImage(String smallImage) {
                this.smallImage = smallImage;
            }
        }
    }
}
