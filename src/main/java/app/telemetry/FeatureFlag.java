/*
 * Named on/off pair; SessionReport builds one from its session id and tracking flag.
 */
package app.telemetry;

public final class FeatureFlag {
    public final String name;
    public final boolean enabled;

    public FeatureFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
