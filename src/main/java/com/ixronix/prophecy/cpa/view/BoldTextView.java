/*
 * Draws its text with fake bold on the paint, set once in the constructor.
 */
package com.ixronix.prophecy.cpa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldTextView extends TextView {
    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
