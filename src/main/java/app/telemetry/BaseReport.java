package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report body: toJson() starts from buildParams(), so keys a subclass adds to either are sent.
 */
public class BaseReport {
    /**
     * A subclass that overrides only buildParams still gets those keys in toJson.
     */
    public JSONObject toJson() throws JSONException {
        return buildParams();
    }

    public JSONObject buildParams() throws JSONException {
        return new JSONObject();
    }
}
