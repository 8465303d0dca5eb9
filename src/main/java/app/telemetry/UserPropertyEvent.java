package app.telemetry;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Analytics event that carries a user property.
 */
public final class UserPropertyEvent extends AnalyticsEvent {
  // Local sequencing used across all UserPropertyEvents
  public static final AtomicInteger sequence =
      new AtomicInteger(0);

  /**
   * Create a new {@code UserPropertyEvent} record and hand it to the dispatcher.
   *
   * @param name The name of the property.
   * @param value A single string value for the property, or {@code null} for no value.
   * @param ttlSeconds Passed on unchanged to the event record.
   */
  public static void logValue(String name, String value, int ttlSeconds) {
    // A null value becomes an empty list rather than a list holding null, so the event never
    // carries a null value.
    logValues(name,
              value == null ? Collections.<String>emptyList()
                            : Collections.singletonList(value),
              ttlSeconds);
  }

  /**
   * Create a new {@code UserPropertyEvent} record and hand it to the dispatcher.
   *
   * @param name The name of the property.
   * @param values A list of string values for the property.
   * @param ttlSeconds Passed on unchanged to the event record.
   */
  public static void logValues(String name, List<String> values, int ttlSeconds) {
    // Ids are unique across threads and start at 1, since the counter begins at 0 and is
    // incremented before use.
    int seqId = sequence.incrementAndGet();
    // The timestamp comes from the boot-relative clock, so it keeps counting through sleep but is
    // not wall-clock time.
    long timestamp = SystemClock.elapsedRealtime();
    EventRecord record =
        new EventRecord(seqId, timestamp, name, values, ttlSeconds);
    UserPropertyEvent event = new UserPropertyEvent(record);
    // The event is built and submitted before returning, and the caller gets no result back.
    EventDispatcher.getInstance().submit(event);
  }

  public UserPropertyEvent(BaseReport base) {
    super(base);
  }

  @Override
  public final ErrorCode getErrorCode() {
    return ErrorCode.USER_PROPERTY;
  }
}
