/*
 * Pairs one outer date string with a list of inner date holders, all held as public fields with no
 * accessors.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class LeftDateBeanList implements Serializable {

    public String outDate;
    public List<InnerLeftDate> innerLeftDates;

    public static class InnerLeftDate implements Serializable{
        public String innerDate;
    }
}
