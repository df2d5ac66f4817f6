// Client side of the e签宝 (e-sign) open API, an outside service: the face-recognition answer.
package com.pelvania.xiangwuAd.widget.faceSign.net;

import java.io.Serializable;

/**
 * url has no setter; only deserialization of the answer sets it.
 */
public class FaceSignBean implements Serializable {
    /** The face-recognition page. */
    private String url;

    public String getUrl() {
        return url;
    }
}
