/*
 * Immutable pair of a timestamp and an integer code.
 */
package app.telemetry;

public final class TimestampedCode {
    public final long timestamp;
    public final int code;

    public TimestampedCode(long timestamp, int code) {
        this.timestamp = timestamp;
        this.code = code;
    }
}
