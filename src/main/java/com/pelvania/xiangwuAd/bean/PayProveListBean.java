/*
 * File id and path, readable through public fields or getters; UploadFilesBean inherits this same
 * shape.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

/**
 * 文件上传的返回：文件id与文件地址（上传凭证、资质图片共用）
 */
public class PayProveListBean implements Serializable {

    public String fileId;
    public String filePath;

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }
}
