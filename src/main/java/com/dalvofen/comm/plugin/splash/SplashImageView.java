/*
 * ImageView that, once setMove hands it a Movie, draws the GIF frame for the elapsed time scaled
 * to fill the view and keeps redrawing on each animation frame; without a movie of positive size
 * it draws as a normal ImageView.
 */
package com.dalvofen.comm.plugin.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that also plays a GIF given as a Movie, stretched over the view.
 */
public class SplashImageView extends ImageView {

    private Movie movie;
    private long movieStart;

    public SplashImageView(Context context) {
        super(context);
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMove(Movie movie) {
        this.movie = movie;
        // Zero means not started; onDraw records the start time on the first frame it draws.
        movieStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A movie with no duration loops on a 1000 ms clock; e.g. 2500 ms elapsed on an 800 ms GIF
        // shows time 100.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        canvas.save();
        canvas.scale(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}
