/*
 * Reads the signed-in user's nickname and avatar from the app's private "user" preferences through
 * one shared instance; a missing value reads as an empty string.
 */
package com.app.core.data.user;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfig;

/**
 * The signed-in user. Sign-in is not rebuilt here: this plain stand-in reads what sign-in stored
 * in the app's SharedPreferences ("user": "nickname", "avatar").
 */
public class UserManager {
    public static UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public SharedPreferences preferences() {
        // Fetched on each call; Android returns the same preferences object for a given name, so
        // this stays cheap and sees every write.
        return AppConfig.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getNickname() {
        return preferences().getString("nickname", "");
    }

    public String getAvatar() {
        return preferences().getString("avatar", "");
    }
}
