package com.pelvania.baselibrary;

/**
 * Deployment environments, from local development through test and pre-release to production.
 */
public enum Active {
    /** 本地 . */
    DEV,
    /**  测试环境. */
    TEST,
    /** 预发布环境. */
    PRE_PROD,
    /** 线上. */
    PROD,
}
