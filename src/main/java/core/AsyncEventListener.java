package core;

import app.firestore.FirestoreError;

/** Wraps an event listener; once muted it receives no more events. */
public class AsyncEventListener {
    public interface Listener {
        void onEvent(Object value, FirestoreError error);
    }

    public final Listener eventListener;
    /**
     * Volatile, so a mute made on one thread is seen by the thread delivering events.
     */
    public volatile boolean muted;

    public AsyncEventListener(Listener eventListener) {
        this.eventListener = eventListener;
    }
}
