/*
 * Reveals textList one step at a time. The scroll runnable writes items 0..index, joined without a
 * separator, into whichever of the two switcher children is hidden, flips to it, tells the
 * listener and reposts itself until the last item. Call setTextList and setAnimTime, then
 * startAutoScroll.
 */
package com.ixronix.prophecy.active.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

/**
 * Scrolls in its items one after another, each joined to those before it ("0", "0.", "0.0",
 * "0.01"), and stops on the last.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnScrollListener {
        void onScroll(int index, int length);
    }

    public List<String> textList;
    public long stillTime;
    public long animTime;
    public int index;
    public OnScrollListener onScrollListener;
    /**
     * index is the item being revealed; each run shows items 0..index and then advances it.
     */
    public Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // The view not shown now gets the texts so far, then slides in
            ((TextView) getChildAt(1 - getDisplayedChild())).setText(TextUtils.join("", textList.subList(0, index + 1)));
            showNext();
            if (onScrollListener != null) {
                // The listener sees index before it is advanced, so for four items it gets 0 to 3,
                // each with length 4.
                onScrollListener.onScroll(index, textList.size());
            }
            // Steps are animTime + stillTime apart, e.g. 300 + 1000 = 1300 ms; after the last item
            // nothing is reposted and the full text stays.
            if (++index < textList.size()) {
                postDelayed(this, animTime + stillTime);
            }
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory creates both child TextViews through makeView, which setTextStyle and scroll
        // rely on.
        setFactory(this);
    }

    @Override
    public View makeView() {
        return new TextView(getContext());
    }

    public void setTextList(List<String> list) {
        textList = list;
    }

    /**
     * The second colour is the glow around the text.
     */
    public void setTextStyle(int size, int color, int glowColor, boolean bold) {
        for (int i = 0; i < 2; i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(size);
            textView.setTextColor(color);
            textView.setShadowLayer(6, 0, 0, glowColor);
            textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long time) {
        animTime = time;
        // Built with the animTime just stored. The new text slides up from one height below while
        // the old one leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animTime);
        return animation;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void startAutoScroll() {
        // Drops any pending step so a restart never runs two chains. textList must hold an item,
        // because subList(0, 1) on an empty list throws.
        removeCallbacks(scroll);
        index = 0;
        scroll.run();
    }
}
