package com.pelvania.xiangwuAd.bean;

import com.pelvania.baselibrary.net.netapi.BaseResultBean;

/**
 * 版本更新接口的返回 {code, msg, data}，data 为更新信息；Gson 由父类的类型参数解析 data
 */
public class BaseUpdataBean extends BaseResultBean<CheckUpdateInfo> {
}
