// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid) MdidSdkHelper 1.0.26 (version code 20210301), an outside
// service: InitCert accepts a PEM certificate text; InitSdk answers with the SDK's codes, and as this host has no
// identifier service, a device with a certificate gets "device not supported" (1008612).
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20210301;

    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean sCertInit;

    public static boolean InitCert(Context context, String cert) {
        sCertInit = cert != null && cert.contains("-----BEGIN CERTIFICATE-----") && cert.contains("-----END CERTIFICATE-----");
        return sCertInit;
    }

    /**
     * The listener is never called here, unlike the SDK, which reports identifiers through
     * onSupport.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        int code = sCertInit ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
        if (isLogOn) {
            Log.d("MdidSdkHelper", "InitSdk: " + code);
        }
        return code;
    }
}
