package com.pelvania.xiangwuAd;

/**
 * Data-binding variable ids of the app's layouts (ids as the committed databinding/*Impl classes
 * use them in setVariable).
 */
public class BR {
  /**
   * 0 stands for all variables. These ids must match InnerBrLookup in DataBinderMapperImpl.
   */
  public static final int _all = 0;

  public static final int authTime = 1;

  public static final int name = 2;

  public static final int registerTime = 3;

  public static final int sum = 4;
}
