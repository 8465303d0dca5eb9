package api;

import java.util.Map;

/** Changed documents by key, and the remote event behind them (null for local changes). */
public final class SnapshotEvent {
    /**
     * A raw map stored as passed in, not copied, so later changes to it show here.
     */
    public final Map changes;
    public final Object remoteEvent;

    public SnapshotEvent(Map changes, Object remoteEvent) {
        this.changes = changes;
        this.remoteEvent = remoteEvent;
    }
}
