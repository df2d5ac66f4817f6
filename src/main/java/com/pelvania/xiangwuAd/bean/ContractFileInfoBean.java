/*
 * Serializable description of a contract file: id, original name, type, size and an existence
 * flag, all reached through accessors with no checks.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class ContractFileInfoBean implements Serializable {
    private String fileId;
    private String originalName;
    /**
     * Reached through two getter names (getIsExist, isExist) and two setter names (setExist,
     * setIsExist); all four touch this one field, so any of them may be used.
     */
    private boolean isExist;
    private String fileType;
    /**
     * A boxed Integer, so it is null until set, and unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer fileSize;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public boolean getIsExist() {
        return isExist;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }
}
