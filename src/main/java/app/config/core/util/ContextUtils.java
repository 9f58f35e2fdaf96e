/*
 * Finds the Activity that a context belongs to.
 */
package app.config.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /**
     * The Activity behind the context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        // Themed and other wrapped contexts hold the Activity under one or more ContextWrapper
        // layers, and the loop peels one layer per pass. The application context ends in a base
        // that is not a wrapper, so it gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
