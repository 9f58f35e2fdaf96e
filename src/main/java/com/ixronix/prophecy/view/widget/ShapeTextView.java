/*
 * Shows white, centred text on a GradientDrawable that it owns and sets as its background, with a
 * 16dp corner radius.
 */
package com.ixronix.prophecy.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ixronix.prophecy.util.ScreenUtils;

/**
 * White text on a rounded solid background, orange unless set otherwise.
 */
public class ShapeTextView extends TextView {
    /**
     * Public so subclasses such as CplRewardTagView can recolour it. This same object is the
     * background, so a setColor shows without setting the background again.
     */
    public GradientDrawable shape = new GradientDrawable();

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(Color.parseColor("#FF7F4B"));
        shape.setCornerRadius(ScreenUtils.dp2px(16));
        setBackground(shape);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
