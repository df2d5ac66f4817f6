/*
 * Banner page data: each constructor sets either imageRes or imageUrl and leaves the other null,
 * plus title and viewType; all fields are public and can be changed later.
 */
package com.pelvania.xiangwuAd.bean;

/**
 * 轮播图的一页：网络图片地址或本地图片资源
 */
public class DataBean {
    public Integer imageRes;
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
