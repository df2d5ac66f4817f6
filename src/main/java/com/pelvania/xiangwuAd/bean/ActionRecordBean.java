/*
 * Serializable holder of order, launch and sign times, plus a list of payment records that each
 * carry their own times.
 */
package com.pelvania.xiangwuAd.bean;

import java.io.Serializable;
import java.util.List;

public class ActionRecordBean implements Serializable {

    public String orderTime;
    public String launchTime;
    public String signTime;
    public List<PayDateTime> payDateTime;

    /**
     * A non-static inner class, so each payment record keeps a reference to its outer
     * ActionRecordBean and is serialized together with it.
     */
    public class PayDateTime implements Serializable {

        public String payTime;
        public String payConfirmTime;
        public String instTimes;
    }
}
