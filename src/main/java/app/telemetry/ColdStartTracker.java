/*
 * Measures cold start: captureTimings turns the time elapsed since startTime, and the growth of
 * heap and device memory over their baselines, into strings in the shared timings map.
 * flushTimings sends that map as one event and then empties it. One lazily built instance holds
 * this state, so startTime and both baselines must be set on it before timings are captured.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class ColdStartTracker {
    /**
     * Set once when the class is first initialized, in System.nanoTime units.
     */
    public static long processStart = System.nanoTime();
    public static ColdStartTracker instance;

    public long startTime;
    public long heapBaseline; // runtime heap in use at start
    public long memoryBaseline; // device memory in use at start

    public TelemetryStore store;

    public boolean enabled;
    public boolean captured;
    public boolean paused;
    public boolean flushed;

    public HashMap timings;

    public static synchronized ColdStartTracker getInstance() {
        if (instance == null) {
            ColdStartTracker tracker = new ColdStartTracker();
            tracker.enabled = false;
            tracker.captured = false;
            tracker.paused = false;
            tracker.flushed = false;
            tracker.timings = new HashMap();
            instance = tracker;
        }
        return instance;
    }

    public final void captureTimings(Context context, String durationKey, String memoryKey, String heapKey) {
        captured = true;
        // Converts nanoseconds to whole milliseconds: 2,500,000,000 ns elapsed gives 2500.
        long duration = (long) ((System.nanoTime() - startTime) / 1.0E6d);
        Runtime runtime = Runtime.getRuntime();
        long heapDiff = (runtime.totalMemory() - runtime.freeMemory() - heapBaseline);

        // Clamped so that a drop below the baseline reports 0 rather than a negative value.
        long heap = heapDiff < 0 ? 0 : heapDiff;
        ActivityManager.MemoryInfo mi = Utils.getMemoryInfo(context);
        long memoryDiff = (mi.totalMem - mi.availMem - memoryBaseline);
        long memory = memoryDiff < 0 ? 0 : memoryDiff;
        HashMap params = timings;
        params.put(durationKey, Long.toString(duration));
        params.put(memoryKey, Long.toString(memory));
        params.put(heapKey, Long.toString(heap));
    }

    public final synchronized void flushTimings() {
        // An empty map sends nothing, so a flush with no captured timings does nothing.
        if (timings.isEmpty()) {
            return;
        }
        Objects.toString(timings);
        Reporter.getInstance().logEvent("Flurry.ColdStartTime", 6, timings);
        timings.clear();
    }
}
