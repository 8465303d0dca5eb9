/*
 * Analytics event that always reports ErrorCode.ANALYTICS_ERROR; errorCount is one counter shared
 * by all instances, starting at 0.
 */
package app.telemetry;

import java.util.concurrent.atomic.AtomicInteger;

public final class ErrorReport extends AnalyticsEvent {
    public static final AtomicInteger errorCount = new AtomicInteger(0);

    public ErrorReport(BaseReport baseReport) {
        super(baseReport);
    }

    @Override
    public final ErrorCode getErrorCode() {
        return ErrorCode.ANALYTICS_ERROR;
    }
}
