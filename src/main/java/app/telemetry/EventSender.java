/*
 * Serializes each send call into a JSON string and appends it to the shared outbox. The method is
 * static synchronized, so concurrent callers append whole bodies one at a time.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes each event as one JSON body into the outbox the uploader sends from.
 */
public final class EventSender {
    /**
     * Only send holds the class lock while it writes, so anyone who reads the list should lock on
     * EventSender too.
     */
    public static final List<String> outbox = new ArrayList<>();

    public static synchronized void send(String apiKey, int eventType, Map params, boolean sendImmediately, boolean background, String sessionId, long durationMs, long timestamp) {
        try {
            JSONObject body = new JSONObject()
                    .put("apiKey", apiKey)
                    .put("type", eventType)
                    .put("params", new JSONObject(params))
                    .put("immediate", sendImmediately)
                    .put("background", background)
                    .put("sessionId", sessionId)
                    .put("durationMs", durationMs)
                    .put("timestamp", timestamp);
            outbox.add(body.toString());
        } catch (JSONException e) {
            // The append comes after every put, so a failure leaves the outbox unchanged and
            // reaches the caller as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
