/*
 * Thin wrappers over android.util.Log: debug writes at debug level and log at info level.
 */
package com.app.core.util;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
