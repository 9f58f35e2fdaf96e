/*
 * Draws three dots that grow and shrink in staggered sine waves, redrawing on every animator tick.
 */
package c.c.a.a.a;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.Style;

/**
 * A small stand-in for the SpinKit library, which no registry serves: a loading drawable of three
 * bouncing dots (the callers' style), animated while its view shows it.
 */
public class d_2 extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Ignores the style and always returns a new three-dot drawable, whereas SpinKit builds a
     * different sprite for each style.
     */
    public static d_2 a(Style style) {
        return new d_2();
    }

    public d_2() {
        paint.setColor(0xFFFF7F4B);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width() / 6f, b.height() / 2f);
        for (int i = 0; i < 3; i++) {
            float phase = (animator.getAnimatedFraction() + i / 6f) % 1f;
            float scale = (float) Math.sin(Math.PI * phase);
            canvas.drawCircle(b.left + r * (2 * i + 1), b.exactCenterY(), r * scale, paint);
        }
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
