// Client side of the e签宝 (e-sign) open API, an outside service: the real-name check answer.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import java.io.Serializable;

/**
 * url is null when the check returns no page, so test it before loading.
 */
public class IndivIdentityBean implements Serializable {
    /** The check's page, where there is one. */
    private String url;

    public String getUrl() {
        return url;
    }
}
