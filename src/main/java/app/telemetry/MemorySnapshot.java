/*
 * Mutable record of heap use, device memory use and a session start time.
 */
package app.telemetry;

public final class MemorySnapshot {
    public long heapUsed;
    public long memoryUsed;
    public long sessionStart;
}
