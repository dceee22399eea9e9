/*
 * Animates a view's layout height between two pixel values by writing each animated value into its
 * LayoutParams and requesting a new layout; the three-argument form starts from the current
 * LayoutParams height.
 */
package com.dalsalix.utils.view;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * description: Animation
 */

public class AnimationUtils {



    //改变View的Height
    public static void changeHeight(final View view, final int toHeight, int duration) {
        // Starts from the stored LayoutParams height, not the measured one, so a MATCH_PARENT or
        // WRAP_CONTENT view starts from that negative constant.
        changeHeight(view, view.getLayoutParams().height, toHeight, duration);
    }

    public static void changeHeight(final View view, final int fromHeight, final int toHeight, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = animatedValue;
                // The new height is applied only after requestLayout triggers another layout pass.
                view.requestLayout();
            }
        });

        animator.setDuration(duration);
        animator.start();
    }
}
