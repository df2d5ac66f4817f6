/*
 * Models a three-level help catalogue: a top-level type holds a list of child types, and each
 * child type holds a list of help entries. All three classes implement Serializable and only hold
 * values, so the whole tree can be serialized when its list implementations are. Readers walk from
 * getChildTypes to each child's getHelpList; any level left unset returns null rather than an
 * empty list.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class HelpBean implements Serializable {

    /**
     * typeName1 : 常见问题
     * typeId1 : 1
     * level1 : 1
     * childTypes : [{"typeName2":"常见问题","typeId2":"1","level2":"2","helpList":[{"helpId":"1","pcTitle":"常见问题","typeId1":null,"typeId2":null},{"helpId":"22","pcTitle":"常常书写写","typeId1":null,"typeId2":null}]},{"typeName2":"操作引导","typeId2":"2","level2":"2","helpList":[{"helpId":"2","pcTitle":"操作引导","typeId1":null,"typeId2":null}]},{"typeName2":"使用帮助","typeId2":"3","level2":"2","helpList":[{"helpId":"3","pcTitle":"使用帮助","typeId1":null,"typeId2":null}]},{"typeName2":"其他","typeId2":"4","level2":"2","helpList":[{"helpId":"4","pcTitle":"其他","typeId1":null,"typeId2":null}]}]
     */

    private String typeName1;
    private String typeId1;
    /**
     * The level is kept as a string, so comparisons against the sample values must use string
     * equality, such as "1".equals(getLevel1()).
     */
    private String level1;
    private List<ChildTypesBean> childTypes;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<ChildTypesBean> getChildTypes() {
        return childTypes;
    }

    public String getLevel1() {
        return level1;
    }

    public String getTypeId1() {
        return typeId1;
    }

    public String getTypeName1() {
        return typeName1;
    }

    public void setChildTypes(List<ChildTypesBean> childTypes) {
        this.childTypes = childTypes;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public void setTypeId1(String typeId1) {
        this.typeId1 = typeId1;
    }

    public void setTypeName1(String typeName1) {
        this.typeName1 = typeName1;
    }

    /**
     * One second-level type under the top-level entry; its helpList holds the entries shown under
     * it.
     */
    public static class ChildTypesBean implements Serializable {
        /**
         * typeName2 : 常见问题
         * typeId2 : 1
         * level2 : 2
         * helpList : [{"helpId":"1","pcTitle":"常见问题","typeId1":null,"typeId2":null},{"helpId":"22","pcTitle":"常常书写写","typeId1":null,"typeId2":null}]
         */

        private String typeName2;
        private String typeId2;
        private String level2;
        private List<HelpListBean> helpList;

        public List<HelpListBean> getHelpList() {
            return helpList;
        }

        public String getLevel2() {
            return level2;
        }

        public String getTypeId2() {
            return typeId2;
        }

        public String getTypeName2() {
            return typeName2;
        }

        public void setHelpList(List<HelpListBean> helpList) {
            this.helpList = helpList;
        }

        public void setLevel2(String level2) {
            this.level2 = level2;
        }

        public void setTypeId2(String typeId2) {
            this.typeId2 = typeId2;
        }

        public void setTypeName2(String typeName2) {
            this.typeName2 = typeName2;
        }

        /**
         * A single help entry, identified by helpId, with its title in pcTitle.
         */
        public static class HelpListBean implements Serializable {
            /**
             * helpId : 1
             * pcTitle : 常见问题
             * typeId1 : null
             * typeId2 : null
             */

            private String helpId;
            private String pcTitle;
            /**
             * Typed as Object, so any value, such as a string, a number or null, is stored
             * unchanged; callers must check the runtime type before casting. These fields are
             * separate from the typeId1 of HelpBean and the typeId2 of ChildTypesBean, with
             * nothing here linking them.
             */
            private Object typeId1;
            private Object typeId2;

            public String getHelpId() {
                return helpId;
            }

            public String getPcTitle() {
                return pcTitle;
            }

            public Object getTypeId1() {
                return typeId1;
            }

            public Object getTypeId2() {
                return typeId2;
            }

            public void setHelpId(String helpId) {
                this.helpId = helpId;
            }

            public void setPcTitle(String pcTitle) {
                this.pcTitle = pcTitle;
            }

            public void setTypeId1(Object typeId1) {
                this.typeId1 = typeId1;
            }

            public void setTypeId2(Object typeId2) {
                this.typeId2 = typeId2;
            }
        }
    }
}
