/*
 * Starts activities from the application context, which is why every intent gets
 * FLAG_ACTIVITY_NEW_TASK. navigate sorts a url by scheme: http and https open with ACTION_VIEW,
 * and anything else becomes the app's launch intent. For those, parseParams reads the query into a
 * map and buildIntent copies each pair in as a string extra.
 */
package app.config.core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.AppConfig;

import java.util.HashMap;

/**
 * Opens screens and jump urls from the server: http(s) urls in a browser, any other url as the
 * app's launch intent carrying the url's query parameters.
 */
public class NavigationUtils {

    public static void startActivity(String className) {
        Context context = AppConfig.getApplication();
        // The class name is taken as a component of this app's package; an unknown name makes
        // startActivity throw ActivityNotFoundException.
        Intent intent = new Intent().setClassName(context, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(String url) {
        navigate(url);
    }

    public static void navigate(String url) {
        Context context = AppConfig.getApplication();
        Uri uri = Uri.parse(url);
        Intent intent;
        // The comparison is case-sensitive, so a scheme written as "HTTP" goes down the
        // launch-intent route.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else {
            // A url whose query is "page=a&id=3" gives a launch intent with the extras page "a"
            // and id "3".
            intent = buildIntent(parseParams(url), context);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static HashMap<String, String> parseParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        // Opaque urls, such as "mailto:" ones, have no query that can be read, so they give an
        // empty map.
        if (uri.isHierarchical()) {
            // For a repeated name, getQueryParameter keeps only the first value.
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public static Intent buildIntent(HashMap<String, String> params, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (String name : params.keySet()) {
            intent.putExtra(name, params.get(name));
        }
        return intent;
    }
}
