/*
 * Describes one file in a transfer list: its identity, paths, sizes, progress, state text and
 * flags, plus the time it completed. It implements MultiItemEntity so a list adapter can choose a
 * row type per item, and getItemType works that out from the file system at each call rather than
 * from a stored field. Every other member is a plain getter or setter that stores or returns its
 * field unchanged.
 */
package com.pelvania.xiangwuAd.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;

/**
 *  传输文件的信息类
 */
public class TransferFileBean implements MultiItemEntity, Serializable {
    private int id;
    private int transferId; //下载id
    private String fileName; //文件名
    private String previewImageUrl; //预览图
    private String filePath; //文件地址
    private long fileSize; //文件大小
    private long transferSize; //传输文件大小
    private int fileType; //文件类型
    private long duration;//时长
    /**
     * Free text instead of an enum, so state checks must match the exact strings the writer used.
     */
    private String transferState; //传输状态
    private String destinationPath; //本地地址
    private String stateErrorInfo; //错误信息
    private String speedInfo; //下载速度
    private boolean isChecked; //是否选中
    private boolean isComplete; //是否完成
    private boolean isDownloadType; //是否为下载状态
    private long completeDate; //完成时间
    private boolean isInsertSystemLibrary; //是否已经添加到系统图库

    /**
     * Leaves every field at its default: null strings, zero numbers and false flags.
     */
    public TransferFileBean() {
    }

    /**
     * Sets only six fields, so ids, transfer progress, duration, state, destination and all flags
     * stay at their defaults until their setters run.
     */
    public TransferFileBean(String fileName, String previewImageUrl, String filePath, long fileSize, int fileType, long completeDate) {
        this.fileName = fileName;
        this.previewImageUrl = previewImageUrl;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.completeDate = completeDate;
    }

    public long getCompleteDate() {
        return completeDate;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 1 when filePath names an existing directory and 2 otherwise, including a null path,
     * a plain file or a path that no longer exists, so for a folder path the result is 1 and for a
     * path ending in a.mp4 that is a file it is 2.
     */
    @Override
    public int getItemType() {
        // 1：文件夹, 2：其他文件
        if (filePath == null) {
            // The null check has to come first because new File(null) throws NullPointerException.
            return 2;
        }
        // File.isDirectory reads the file system on every call and returns false for a missing
        // path, so an item whose folder is deleted switches from type 1 to type 2.
        File file=new File(filePath);
        return file.isDirectory() ? 1 : 2;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getSpeedInfo() {
        return speedInfo;
    }

    public String getStateErrorInfo() {
        return stateErrorInfo;
    }

    public int getTransferId() {
        return transferId;
    }

    public long getTransferSize() {
        return transferSize;
    }

    public String getTransferState() {
        return transferState;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isDownloadType() {
        return isDownloadType;
    }

    public boolean isInsertSystemLibrary() {
        return isInsertSystemLibrary;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCompleteDate(long completeDate) {
        this.completeDate = completeDate;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void setDownloadType(boolean downloadType) {
        isDownloadType = downloadType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertSystemLibrary(boolean insertSystemLibrary) {
        isInsertSystemLibrary = insertSystemLibrary;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setSpeedInfo(String speedInfo) {
        this.speedInfo = speedInfo;
    }

    public void setStateErrorInfo(String stateErrorInfo) {
        this.stateErrorInfo = stateErrorInfo;
    }

    public void setTransferId(int transferId) {
        this.transferId = transferId;
    }

    public void setTransferSize(long transferSize) {
        this.transferSize = transferSize;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }
}
