/*
 * Animates a ring behind its first child. startWave runs an endless one-second 0-to-1 animator
 * whose updates invalidate the view. onDraw maps the current fraction to how far the rounded
 * rectangle extends past the child and how transparent it is, and leaving the window cancels the
 * animator.
 */
package com.ixronix.prophecy.active.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Once startWave is called, draws a fading shadow that grows from its child's edges into the
 * padding, over and over.
 */
public class ShadowWaveLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator wave;

    public ShadowWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this is cleared, and the ring would never appear.
        setWillNotDraw(false);
        paint.setColor(0xFFFF7F4B);
    }

    public void startWave() {
        wave = ValueAnimator.ofFloat(0f, 1f);
        wave.setDuration(1000);
        wave.setRepeatCount(ValueAnimator.INFINITE);
        wave.addUpdateListener(this);
        wave.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wave != null) {
            // Needs a child at index 0. Since onDraw runs before the children draw, the ring sits
            // behind that child.
            View child = getChildAt(0);
            float f = wave.getAnimatedFraction();
            // E.g. paddingTop 20 at fraction 0.5 gives grow 10, a 40px-high child a radius of 30,
            // and alpha 160 × 0.5 = 80.
            float grow = f * getPaddingTop();
            float r = child.getHeight() / 2f + grow;
            paint.setAlpha((int) (160 * (1 - f)));
            canvas.drawRoundRect(child.getLeft() - grow, child.getTop() - grow,
                    child.getRight() + grow, child.getBottom() + grow, r, r, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (wave != null) {
            wave.cancel();
        }
    }
}
