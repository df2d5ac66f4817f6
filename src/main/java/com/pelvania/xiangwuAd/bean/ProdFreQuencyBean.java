/*
 * Channel record with an id and a name; with getters only, the values stay null unless filled by
 * reflection.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * 广播频率（频道）
 */
public class ProdFreQuencyBean implements Serializable {

    private String id;
    private String chanName;//频率名称

    public String getId() {
        return id;
    }

    public String getChanName() {
        return chanName;
    }
}
