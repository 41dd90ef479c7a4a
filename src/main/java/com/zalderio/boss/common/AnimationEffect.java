package com.zalderio.boss.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations shared by the settings screens and the popups: a block that unfolds from its
 * top edge when a switch is turned on and folds away when it is turned off, and a popup body that
 * slides down into place.
 */
public class AnimationEffect {

    /**
     * Milliseconds, for all three animations.
     */
    private static final int DURATION = 300;

    /**
     * Shows the view and unfolds it downwards from its top edge.
     */
    public static void setOpenScaleAnimation(Context context, View view) {
        // A running fold is cleared first, so it does not keep shrinking the view while it is
        // shown again.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        // Y scales from 0 to 1 around the top edge (pivot 0 relative to self); the width stays
        // full.
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * Folds the view up to its top edge, then hides it.
     */
    public static void setStopScaleAnimation(Context context, final View view) {
        view.clearAnimation();
        // A view already hidden is neither animated nor changed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only at the end, so the view keeps its place in the layout while it
                // folds.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
        // A view that is not attached never runs its animation; it is hidden straight away.
        if (view.getWindowToken() == null) {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the view with id res inside root down from above its own top into place.
     */
    public static void ScanPopWindowAnimation(View root, int res) {
        // An id not found in root leaves the popup without animation.
        View view = root.findViewById(res);
        if (view == null) {
            return;
        }
        // Y starts at -1 times the view's own height, fully above its final place, and ends at 0.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
