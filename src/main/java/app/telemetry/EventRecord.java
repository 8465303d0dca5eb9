/*
 * An event report that carries an id, a timestamp, a name, string values and a time-to-live in
 * seconds. It keeps BaseReport's toJson and buildParams unchanged.
 */
package app.telemetry;

import java.util.List;

public final class EventRecord extends BaseReport {
    public final int id;
    public final long timestamp;
    public final String name;
    public final List<String> values;
    public final int ttlSeconds;

    public EventRecord(int id, long timestamp, String name, List<String> values, int ttlSeconds) {
        this.id = id;
        this.timestamp = timestamp;
        this.name = name;
        this.values = values;
        this.ttlSeconds = ttlSeconds;
    }
}
