/*
 * Integer codes classifying ad creatives, such as TYPE_IMAGE and TYPE_OTHER.
 */
package com.dalvofen.ads;

public class ADType {
    public static final int TYPE_IMAGE = 305000;
    public static final int TYPE_VOIDE = 305001;
    public static final int TYPE_OTHER = 305002;
}
