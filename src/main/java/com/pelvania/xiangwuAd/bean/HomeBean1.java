/*
 * Declares an empty public class that has no fields and no methods.
 */
package com.pelvania.xiangwuAd.bean;

public class HomeBean1 {
}
