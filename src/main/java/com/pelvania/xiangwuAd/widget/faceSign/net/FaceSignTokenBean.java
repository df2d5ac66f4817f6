// Client side of the e签宝 (e-sign) open API, an outside service: the access-token answer.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import java.io.Serializable;

public class FaceSignTokenBean implements Serializable {
    private String token;
    private String expiresIn;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
