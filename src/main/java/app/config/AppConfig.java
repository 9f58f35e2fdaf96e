/*
 * Holds app-wide state in one shared instance reached through getInstance, plus a static
 * Application reference stored by setApplication. The instance holds a set of boolean flags and a
 * token string, each with a plain getter and setter that do nothing else. All fields are public,
 * so code can also read and write them directly without the accessors. Nothing here saves the
 * values, so each one starts at its default whenever the class is loaded.
 */
package app.config;

import android.app.Application;

public class AppConfig {

    /**
     * Created eagerly when the class loads, so getInstance returns a non-null object unless this
     * public field is reassigned.
     */
    public static AppConfig instance = new AppConfig();
    /**
     * Null until setApplication runs, so any caller of getApplication before that point gets null.
     */
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static void setApplication(Application application) {
        AppConfig.application = application;
    }


    /**
     * This setter appears above its field's declaration, which Java allows, and it simply stores
     * the flag.
     */
    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }


    /**
     * taskDone, locationEnabled and ready have no initializer, so like the explicitly set flags
     * they start as false.
     */
    public boolean taskDone;

    public boolean locationEnabled;

    public boolean privacyAccepted = false;

    public boolean firstLaunch = false;

    /**
     * Null until setToken is called or the field is written directly.
     */
    public String token;

    public boolean networkAvailable = false;

    public boolean updateRequired = false;

    public boolean notificationEnabled = false;

    public boolean darkMode = false;

    public boolean vipUser = false;

    public boolean adShown = false;

    public boolean ready;


    public String getToken() {
        return token;
    }


    public boolean isUpdateRequired() {
        return updateRequired;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isTaskDone() {
        return taskDone;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }


    public boolean isVipUser() {
        return vipUser;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTaskDone(boolean taskDone) {
        this.taskDone = taskDone;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }
}
