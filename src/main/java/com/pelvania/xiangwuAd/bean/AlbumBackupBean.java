/*
 * Mutable description of one photo album, with each property reached through a getter/setter pair
 * that does no checks.
 */
package com.pelvania.xiangwuAd.bean;

public class AlbumBackupBean {

    private String name;//相册名字
    /**
     * Stored as given and 0 until set; the setter does not recount any photos.
     */
    private int count;//照片数量
    private String preImgPath;//第一张图片的路径
    /**
     * Public even though it also has isOpen/setOpen, so code may flip it directly or through the
     * accessors.
     */
    public boolean isOpen;
    private String albumPath; //相册的路径

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getPreImgPath() {
        return preImgPath;
    }

    public void setPreImgPath(String preImgPath) {
        this.preImgPath = preImgPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
