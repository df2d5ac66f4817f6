/*
 * Mutable event payload carrying an int or string key plus optional int, string, boolean and
 * object data. Each constructor fills one combination of public fields and leaves the rest at Java
 * defaults (0, null, false), so receivers must know which fields a given key uses.
 */
package com.pelvania.baselibrary.bean;

public class EventBean {
    public int eventKey, eventIntData, whichType;
    public String whichOne;
    public Object mutexData, productFilterSelectBean, uploadPayBean;
    public boolean eventBooleanData;
    public String eventStringData2, eventStringKey, eventStringData, currentId, kindName, mediaType, eventStringData3;
    public int itemPos;
    public EventBean(){

    }

    public EventBean(int eventKey){
        this.eventKey=eventKey;
    }

    public EventBean(String eventStringKey){
        this.eventStringKey=eventStringKey;
    }

    /**
     * Sets no key, so eventKey stays 0 and eventStringKey stays null; the (int, String) and
     * six-argument constructors below behave the same way.
     */
    public EventBean(int eventIntData, boolean eventBooleanData) {
        this.eventIntData = eventIntData;
        this.eventBooleanData = eventBooleanData;
    }

    public EventBean(int eventKey, int eventIntData, String eventStringData, boolean eventBooleanData) {
        this.eventKey = eventKey;
        this.eventIntData = eventIntData;
        this.eventStringData = eventStringData;
        this.eventBooleanData = eventBooleanData;
    }

    public EventBean(int eventIntData, String eventStringData) {
        this.eventIntData = eventIntData;
        this.eventStringData = eventStringData;
    }

    public EventBean(int eventIntData, String eventStringData, String eventStringData2, int itemPos, Object mutexData, String eventStringData3) {
        this.eventIntData = eventIntData;
        this.eventStringData = eventStringData;
        this.mutexData = mutexData;
        this.eventStringData2 = eventStringData2;
        this.itemPos = itemPos;
        this.eventStringData3 = eventStringData3;
    }

    public EventBean(int eventKey, Object mutexData) {
        this.eventKey = eventKey;
        this.mutexData = mutexData;
    }

    public EventBean(int eventKey, int whichType, int eventIntData, String currentId, String kindName, String mediaType) {
        this.eventKey = eventKey;
        this.whichType = whichType;
        this.eventIntData = eventIntData;
        this.currentId = currentId;
        this.kindName = kindName;
        this.mediaType = mediaType;
    }

    /**
     * The object goes into productFilterSelectBean, not mutexData, so receivers must read the
     * field that matches the constructor used.
     */
    public EventBean(int eventKey, int whichType, int eventIntData, Object productFilterSelectBean) {
        this.eventKey = eventKey;
        this.whichType = whichType;
        this.eventIntData = eventIntData;
        this.productFilterSelectBean = productFilterSelectBean;
    }

    /**
     * The object lands in uploadPayBean and the string in whichOne.
     */
    public EventBean(int eventKey, Object uploadPayBean, String whichOne) {
        this.whichOne = whichOne;
        this.eventKey = eventKey;
        this.uploadPayBean = uploadPayBean;
    }
}
