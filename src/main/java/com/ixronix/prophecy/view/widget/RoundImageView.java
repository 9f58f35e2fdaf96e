/*
 * Sets an outline provider built by RoundOutlineProvider with DimenUtils.dp(8.0F) as the radius,
 * once in the constructor, and changes no other drawing.
 */
package com.ixronix.prophecy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.client.core.util.DimenUtils;
import app.client.core.view.outline.RoundOutlineProvider;

/**
 * An ImageView clipped to 8dp rounded corners.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundOutlineProvider(DimenUtils.dp(8.0F)));
    }
}
