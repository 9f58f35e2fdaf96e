/*
 * One app-wide instance relays string events to java.util.Observer listeners through a
 * MessageNotifier. Each observer gets the event string as the update argument, on the thread that
 * called post.
 */
package app.config.core.common.manager;

import app.config.core.mvp.observer.MessageNotifier;

import java.util.Observer;

public class EventBus {
    public static EventBus instance = new EventBus();
    public MessageNotifier notifier = new MessageNotifier();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Observer observer) {
        // Observable skips an observer that is already registered, so registering twice still
        // gives one call per event.
        notifier.addObserver(observer);
    }

    public void unregister(Observer observer) {
        // The shared instance keeps every registered observer reachable until it is removed here.
        notifier.deleteObserver(observer);
    }

    /**
     * Also the entry of the push service (not part of this code) for "private_new_msg".
     */
    public void post(String event) {
        notifier.send(event);
    }
}
