/*
 * Contract for a video surface exposing its View and accepting scale and rotation settings.
 */
package app.player.view;

import android.view.View;

public interface VideoSurface {

    View getView();

    void setScaleType(int scaleType);

    void setVideoRotation(int degree);
}
