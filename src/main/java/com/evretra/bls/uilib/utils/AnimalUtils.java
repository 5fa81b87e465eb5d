/*
 * Sets a view's layout height or bottom margin through its layout params. Each animated form runs
 * a ValueAnimator over ints and calls the matching setter on every frame.
 */
package com.evretra.bls.uilib.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height and bottom-margin changes of a view, at once or animated.
 */
public class AnimalUtils {

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params is left unchanged.
        if (lp == null) {
            return;
        }
        lp.height = height;
        // Reassigning the params is what makes the view lay out again with the new height.
        view.setLayoutParams(lp);
    }

    /** Sets the bottom margin (negative values push the view below its parent's edge). */
    public static void setBottom(View view, int bottom) {
        // Params without margins, and null params, are skipped, so the view does not move.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.bottomMargin = bottom;
        view.setLayoutParams(lp);
    }

    public static void doAnimationByChangeHeight(View view, int from, int to, long duration) {
        // Runs from from to to over duration ms, for example 0 to 300 in 200 ms, and passes each
        // frame's int to setHeight.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setHeight(view, (int) a.getAnimatedValue()));
        animator.start();
    }

    public static void doAnimationByChangeBottom(View view, int from, int to, long duration) {
        // The same animator as the height change, but each frame's int goes to setBottom.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setBottom(view, (int) a.getAnimatedValue()));
        animator.start();
    }
}
