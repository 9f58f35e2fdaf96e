/*
 * Broadcasts an event string to every registered observer.
 */
package app.config.core.mvp.observer;

import java.util.Observable;

/**
 * Tells its observers the app's message events ("private_new_msg", "private_updata_msg").
 */
public class MessageNotifier extends Observable {

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, and it clears the
     * flag again, so setChanged is needed before each send.
     */
    public void send(String event) {
        setChanged();
        notifyObservers(event);
    }
}
