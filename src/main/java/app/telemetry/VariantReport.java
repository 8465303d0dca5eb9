/*
 * Builds report parameters on top of those from BaseReport, optionally extended by variant.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

// variant selects which parameters are built:
// 1 = base parameters + "fl.background.enabled" + "fl.sdk.version.code",
// default = base parameters only.
public final class VariantReport extends BaseReport {
    public final int variant;

    public VariantReport(int variant) {
        this.variant = variant;
    }

    @Override
    public JSONObject buildParams() throws JSONException {
        switch (variant) {
            case 1: {
                // Variant 1 adds its two keys to the object returned by the base class,
                // overwriting any existing values under those keys; any variant other than 1 takes
                // the default branch.
                JSONObject params = super.buildParams();
                params.put("fl.background.enabled", true);
                params.put("fl.sdk.version.code", "14040000");
                return params;
            }
            default:
                return super.buildParams();
        }
    }
}
