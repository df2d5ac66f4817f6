// Stands in for CheckVersionLib v2's core.http.HttpRequestMethod: the HTTP method of the version request.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /**
     * Only GET exists here; the library's enum also has POST and POSTJSON.
     */
    GET
}
