/*
 * Thin wrappers over DimenUtils.dp for int and float dp values, plus the screen width divided by
 * the system display density.
 */
package com.ixronix.prophecy.util;

import android.content.res.Resources;

import app.client.core.util.DimenUtils;

public class ScreenUtils {

    public static int dpToPx(float dp) {
        return DimenUtils.dp(dp);
    }

    public static int dp2px(int dp) {
        return DimenUtils.dp(dp);
    }

    public static int dp2px(float dp) {
        return DimenUtils.dp(dp);
    }

    /**
     * E.g. a width of 1080 at density 3.0 gives 360.
     */
    public static float getScreenWidthDp() {
        return DimenUtils.getScreenWidth() / Resources.getSystem().getDisplayMetrics().density;
    }
}
