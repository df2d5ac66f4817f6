/*
 * Callback the ad manager uses to load an image URL into an ImageView.
 */
package com.dalvofen.ads;

import android.content.Context;
import android.widget.ImageView;

public interface ImageHelperI {
    void initImage(Context context, ImageView imageView, String url);
}
