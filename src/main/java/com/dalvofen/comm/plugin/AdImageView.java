package com.dalvofen.comm.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of an ad; tells its listener when the host's image loader has set the picture.
 */
public class AdImageView extends ImageView {

    public interface ImageListener {
        void onAdResLoaded();
    }

    private ImageListener listener;

    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before any listener exists, hence the check.
        // Null drawables do not count. Every non-null set fires again.
        if (drawable != null && listener != null) {
            listener.onAdResLoaded();
        }
    }
}
