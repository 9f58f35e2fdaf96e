/*
 * Runs property animations on a view's scale and alpha. Each goes through start, which sets the
 * duration, links the optional listener's start and end calls, and starts the animator. Scale
 * animations move scaleX and scaleY together in one AnimatorSet, so both axes stay in step. The
 * "In" variants make the view visible before animating it.
 */
package com.app.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Property animations of a view; each calls its listener's onStart and onEnd.
 */
public class AnimUtils {

    /**
     * onEnd is required and onStart is optional; start maps the animator's callbacks onto these
     * two.
     */
    public abstract static class AnimListener {
        public abstract void onEnd();

        public void onStart() {
        }
    }

    /**
     * Scales the view through the four values in turn.
     */
    public static void pulse(View view, float v1, float v2, float v3, float v4, long duration, AnimListener listener) {
        AnimatorSet set = new AnimatorSet();
        // Each value is a keyframe spread evenly over the duration: 1, 1.2, 0.9, 1 grows, dips
        // below full size, then settles.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", v1, v2, v3, v4),
                ObjectAnimator.ofFloat(view, "scaleY", v1, v2, v3, v4));
        start(set, duration, listener);
    }

    public static void fade(View view, float from, float to, long duration, AnimListener listener) {
        // Alpha is animated by property name, so the view's setAlpha is called on each frame.
        start(ObjectAnimator.ofFloat(view, "alpha", from, to), duration, listener);
    }

    public static void fadeIn(View view, float from, float to, long duration, boolean show, AnimListener listener) {
        // With show false the view keeps its visibility, so fading a GONE view does not make it
        // appear.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        fade(view, from, to, duration, listener);
    }

    public static void scale(View view, float from, float to, long duration, AnimListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to));
        start(set, duration, listener);
    }

    public static void scaleIn(View view, float from, float to, long duration, AnimListener listener) {
        // Unlike fadeIn, this always makes the view visible.
        view.setVisibility(View.VISIBLE);
        scale(view, from, to, duration, listener);
    }

    public static void start(Animator animator, long duration, final AnimListener listener) {
        // An AnimatorSet passes its duration to each child, so both axes take the same time.
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs when the animation is cancelled, so onEnd is called
                    // in that case too.
                    listener.onEnd();
                }
            });
        }
        // Animators must start on a thread with a Looper, in practice the main thread.
        animator.start();
    }
}
