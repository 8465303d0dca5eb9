/*
 * Background task that hands its stored event fields to EventSender.send and then, in most cases,
 * calls Utils.onEventLogged.
 */
package app.telemetry;

import java.util.HashMap;

public final class ReportTask extends BaseTask {
    public final String apiKey;
    public final int eventType;
    public final HashMap params;
    public final boolean sendImmediately;
    public final boolean background;
    public final String sessionId;
    public final long durationMs;
    public final long timestamp;

    public ReportTask(String apiKey, int eventType, HashMap params, boolean sendImmediately, boolean background, String sessionId, long durationMs, long timestamp) {
        this.apiKey = apiKey;
        this.eventType = eventType;
        this.params = params;
        this.sendImmediately = sendImmediately;
        this.background = background;
        this.sessionId = sessionId;
        this.durationMs = durationMs;
        this.timestamp = timestamp;
    }

    @Override
    public final void perform() {
        // Sending happens first, whatever the flags.
        EventSender.send(apiKey, eventType, params, sendImmediately, background, sessionId, durationMs, timestamp);
        // Utils.onEventLogged runs after every send except when params is empty and the event is
        // both immediate and background; that case only takes and releases the Utils class lock
        // before returning.
        if (params.isEmpty()) {
            if (sendImmediately) {
                if (background) {
                    synchronized (Utils.class) {
                        return;
                    }
                }
                Utils.onEventLogged();
                return;
            }
            Utils.onEventLogged();
            return;
        }
        // With parameters present, all three branches end in the same call.
        if (sendImmediately) {
            if (background) {
                Utils.onEventLogged();
                return;
            }
            Utils.onEventLogged();
            return;
        }
        Utils.onEventLogged();
    }
}
