/*
 * Links one year to one month and that month to one day, a single chain instead of a tree of
 * lists.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;

public class SelectDateList2 implements Serializable {
    public String year;       //年份
    public YearMonth month;  //月份

    /**
     * Non-static inner class, so creating one needs an outer instance, as in outer.new
     * YearMonth(), and MonthDay in turn needs a YearMonth.
     */
    public class YearMonth implements Serializable{
        public String month;       //月份
        public MonthDay day;  //天
        public class MonthDay implements Serializable{
            public String day;
        }
    }
}
