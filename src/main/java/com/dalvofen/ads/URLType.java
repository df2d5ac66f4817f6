/*
 * Integer codes telling whether an ad link is a deep link or a download link.
 */
package com.dalvofen.ads;

public class URLType {
    public static final int TYPE_DEEPLINK = 303000;
    public static final int TYPE_DOWNLOADLINK = 303001;
}
