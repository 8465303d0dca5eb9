package events;

import api.SnapshotEvent;

/** Receives snapshot events. */
public interface SnapshotCallback {
    /**
     * Called for each snapshot event; nothing is returned to the sender.
     */
    void onEvent(SnapshotEvent event);
}
