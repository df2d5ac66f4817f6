package com.pelvania.baselibrary.net.NetworkMonitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * @功能描述 网络状态监听 注解
 * @使用方法 在方法上注解并声明监听方法
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWorkMonitor {
    //过滤网络状态
     NetWorkState[] monitorFilter() default {NetWorkState.LTE,NetWorkState.WIFI,NetWorkState.NONE};
}
