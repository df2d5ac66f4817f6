// Client side of the e签宝 (e-sign) open API, an outside service: the personal-account answer.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import java.io.Serializable;

/**
 * accountId is the value the {accountId} path of modifyAccounts and indivIdentity expects.
 */
public class RegisBean implements Serializable {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }
}
