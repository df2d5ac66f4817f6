/*
 * Pass-through subclass of the player library's GestureVideoController: each of its three
 * constructors only forwards to the matching superclass constructor, giving the SDK's controllers
 * a base type in its own package.
 */
package com.dalvofen.comm.player.controller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's base for controllers with gestures, on the player library's.
 */
public abstract class GestureVideoController extends xyz.doikki.videoplayer.controller.GestureVideoController {

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
