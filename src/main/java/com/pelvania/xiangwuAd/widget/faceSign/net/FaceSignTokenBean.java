// Client side of the e签宝 (e-sign) open API, an outside service: the access-token answer.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import java.io.Serializable;

/**
 * token has no setter; it is null when the answer carries none.
 */
public class FaceSignTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
