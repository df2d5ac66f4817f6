package com.pelvania.xiangwuAd.bean;

/**
 * 资质文件上传的返回，与凭证上传同一结构 {fileId, filePath}
 */
public class UploadFilesBean extends PayProveListBean {
}
