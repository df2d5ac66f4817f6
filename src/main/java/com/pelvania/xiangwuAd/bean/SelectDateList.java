/*
 * Models selectable dates as a three-level tree: a list of years, each year holding a list of
 * months, each month holding a list of days, with every value a string. All four types are static
 * nested and Serializable, so any level can be built or passed on its own.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 投放日期的list
 */
public class SelectDateList implements Serializable {
    public List<YearBean> yearList; //年份list

    public static class YearBean implements Serializable {
        public String year;       //年份
        public List<MonthBean> monthList;  //月份的list

        public static class MonthBean implements Serializable {
            public String month;    //月份
            public List<DayBean> dayList;  //天的list

            /**
             * Leaf of the tree, and each DayBean holds a single day string.
             */
            public static class DayBean implements Serializable {
                public String day;
            }
        }
    }
}
