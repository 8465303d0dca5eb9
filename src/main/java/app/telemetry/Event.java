/*
 * Holder with final fields for an event's category, name and parameter map; the map reference is
 * stored as passed.
 */
package app.telemetry;

import java.util.Map;

public final class Event {
    public final String category;
    public final String name;
    public final Map params;

    public Event(String category, String name, Map params) {
        this.name = name;
        this.category = category;
        this.params = params;
    }
}
