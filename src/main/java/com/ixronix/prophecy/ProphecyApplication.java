/*
 * Registers the application with AppConfig at startup, so code with no context of its own can
 * reach the application context.
 */
package com.ixronix.prophecy;

import android.app.Application;

import app.config.AppConfig;

public class ProphecyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity is created, so later AppConfig.getApplication calls find
        // it set.
        AppConfig.setApplication(this);
    }
}
