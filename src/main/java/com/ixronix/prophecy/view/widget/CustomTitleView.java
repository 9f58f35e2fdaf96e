/*
 * Inflates R.layout.view_custom_title into itself and copies android:text from the layout
 * attributes onto the title. Taps on the back view and the more text both go to one
 * OnTitleClickListener. The more text's visibility, wording, colour and size can be changed after
 * construction.
 */
package com.ixronix.prophecy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.denim.figurative.glower.R;

/**
 * A title bar: back, the title (android:text in the layout) and an optional "more" text on the right.
 */
public class CustomTitleView extends LinearLayout {
    public TextView moreView;
    public OnTitleClickListener listener;

    public interface OnTitleClickListener {
        void onBackClick(View view);

        void onMoreClick(View view);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_custom_title, this);
        // Reads only android:text; the TypedArray is recycled right after, as the platform
        // requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.title_text)).setText(a.getText(0));
        a.recycle();
        moreView = findViewById(R.id.title_more);
        // Both taps call listener directly, so setOnTitleClickListener must come first or a tap
        // throws.
        findViewById(R.id.title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBackClick(view);
            }
        });
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(view);
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setShowMoreTitle(boolean show) {
        // INVISIBLE keeps the view's space, so hiding it does not move the other title views.
        moreView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setMoreTitle(String title) {
        moreView.setText(title);
    }

    public void setMoreTitleColor(int color) {
        moreView.setTextColor(color);
    }

    public void setMoreTitleSize(float sp) {
        // The value is in sp, the unit TextView.setTextSize(float) uses.
        moreView.setTextSize(sp);
    }
}
