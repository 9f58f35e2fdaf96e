/*
 * Records named app events by writing each one to the info log under the tag "StatReporter",
 * through one shared instance.
 */
package app.config.core.common.manager;

import com.app.core.util.Logger;

/**
 * Stand-in for the analytics service, which is not rebuilt: it only logs each event.
 */
public class StatReporter {
    public static StatReporter instance = new StatReporter();

    public static StatReporter getInstance() {
        return instance;
    }

    public void report(String event) {
        Logger.log("StatReporter", event);
    }
}
