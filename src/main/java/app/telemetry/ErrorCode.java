package app.telemetry;

/**
 * What kind of analytics record an event is.
 */
public enum ErrorCode {
    /**
     * AnalyticsEvent.getErrorCode returns one of these two kinds.
     */
    ANALYTICS_ERROR,
    USER_PROPERTY
}
