/*
 * Shows only the drawable that callers set; unlike SpinKit's view, it reads no style or color
 * attributes.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A small stand-in for the SpinKit library, which no registry serves: a progress view that starts
 * its indeterminate drawable when given one while shown (ProgressBar stops it when detached).
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        super.setIndeterminateDrawable(d);
        if (d instanceof Animatable && getVisibility() == VISIBLE) {
            ((Animatable) d).start();
        }
    }
}
