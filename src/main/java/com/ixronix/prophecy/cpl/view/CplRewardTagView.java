/*
 * Reuses ShapeTextView's background and recolours it by reward tag, then shows the label and
 * amount joined by a space.
 */
package com.ixronix.prophecy.cpl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ixronix.prophecy.view.widget.ShapeTextView;

/**
 * A reward amount with its label: tag 0 the base amount in blue, 1 the doubled one in orange.
 */
public class CplRewardTagView extends ShapeTextView {
    public CplRewardTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindReward(int tag, String label, String amount) {
        // Any tag other than 0 gets the orange; label "base" and amount "2" read "base 2".
        shape.setColor(Color.parseColor(tag == 0 ? "#1FB4FF" : "#FF7F4B"));
        setText(label + " " + amount);
    }
}
