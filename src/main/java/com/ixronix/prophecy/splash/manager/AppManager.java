/*
 * Keeps one shared AppManager holding app-wide state: whether a dialog is showing, the last push
 * jump URL, and the text config. getConfig reads assets/app_config.json through the application's
 * assets on the first request and returns the same object afterwards.
 */
package com.ixronix.prophecy.splash.manager;

import com.google.gson.Gson;
import com.ixronix.prophecy.splash.bean.AppTextConfig;

import java.io.InputStreamReader;
import java.io.Reader;

import app.config.AppConfig;

/**
 * App-wide state of the running app, and its text config read once from assets/app_config.json.
 */
public class AppManager {
    public static AppManager instance = new AppManager();
    public AppTextConfig config;
    public boolean dialogShowing;
    /**
     * The jump url of the last push notice, for the screen that opens to follow.
     */
    public String jumpUrl;

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so two first callers cannot both parse the file. If parsing fails, the
     * IllegalStateException carries the cause and config stays null, so a later call tries again.
     */
    public synchronized AppTextConfig getConfig() {
        if (config == null) {
            try (Reader reader = new InputStreamReader(AppConfig.getApplication().getAssets().open("app_config.json"), "UTF-8")) {
                config = new Gson().fromJson(reader, AppTextConfig.class);
            } catch (Exception e) {
                throw new IllegalStateException("app_config.json is missing from the assets", e);
            }
        }
        return config;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
