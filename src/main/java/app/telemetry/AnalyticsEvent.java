package app.telemetry;

/**
 * An analytics record around its report, telling its kind.
 */
public abstract class AnalyticsEvent {
    public final BaseReport report;

    public AnalyticsEvent(BaseReport report) {
        this.report = report;
    }

    /**
     * Each subclass states which of the two ErrorCode kinds it is.
     */
    public abstract ErrorCode getErrorCode();
}
