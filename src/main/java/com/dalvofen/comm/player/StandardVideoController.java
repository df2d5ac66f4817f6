/*
 * Adds a lock button and a loading bar to the gesture controller, updating them from the
 * play-state and screen-state callbacks of the base class. Clicking the lock flips
 * mControlWrapper's lock state. onLockStateChanged then mirrors that state as the button's
 * selected state plus a toast. The lock button only follows control visibility while in full
 * screen. Screen-state changes also set its side margins for a display cutout, based on the
 * activity's requested orientation.
 */
package com.dalvofen.comm.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalvofen.R;
import com.dalvofen.comm.player.controller.GestureVideoController;

/**
 * 标准视频控制器：锁定按钮与加载进度
 */

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    public ImageView lockView;
    public ProgressBar loadingBar;

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }


    @Override
    public void initView() {
        // The base initView runs first so the layout exists before the lookups.
        super.initView();
        lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            lockView.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockView.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen, the lock's visibility is left untouched.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // Showing only happens when the lock was GONE, so an already-visible lock does not
                // replay the animation.
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            // State 0 resets the lock selection and then falls through to hide the loading bar.
            case 0:
                lockView.setSelected(false);
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingBar.setVisibility(GONE);
                break;
            // States 1 and 6 are the only ones that show the loading bar.
            case 1:
            case 6:
                loadingBar.setVisibility(VISIBLE);
                break;
            // State 5 also hides the lock and clears its selection.
            case 5:
                loadingBar.setVisibility(GONE);
                lockView.setVisibility(GONE);
                lockView.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int screenState) {
        super.onPlayerStateChanged(screenState);
        switch (screenState) {
            // Screen state 10 stretches the controller to MATCH_PARENT and hides the lock. State
            // 11 ties the lock's visibility to whether the controls are showing.
            case 10:
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                lockView.setVisibility(GONE);
                break;
            case 11:
                if (mShowing) {
                    lockView.setVisibility(VISIBLE);
                } else {
                    lockView.setVisibility(GONE);
                }
                break;
        }
        // The cutout adjustment needs the activity to read its orientation.
        if (mActivity == null) return;
        //刘海屏全面屏幕适配
        if (hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            // Converts 24 dp to pixels. For example, a density of 3 gives 72 px.
            int marginSide = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics());
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                layoutParams.setMargins(marginSide, 0, marginSide, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                // Landscape adds the cutout height on both sides. With 72 px of margin and an 80
                // px cutout, that gives 152 px. Orientations other than the three checked keep
                // their existing margins.
                layoutParams.setMargins(cutoutHeight + marginSide, 0, cutoutHeight + marginSide, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                layoutParams.setMargins(marginSide, 0, marginSide, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            // The new lock state is the negation of the current one, so each click toggles it.
            boolean locked = !mControlWrapper.isLocked();
            mControlWrapper.setLocked(locked);
        }
    }
}
