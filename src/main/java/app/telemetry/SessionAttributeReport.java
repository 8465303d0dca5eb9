/*
 * Holds one session attribute: a timezone when `type` is 0, a user id otherwise. It adds the
 * attribute to the base report JSON only when the value is non-empty.
 */
package app.telemetry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionAttributeReport extends BaseReport {
   public final int type;
   public final String value;

   public SessionAttributeReport(String value, int type) {
      super();
      this.type = type;
      // Both branches do the same thing: null becomes the empty string. So `value` is never null,
      // and `toJson`'s emptiness check simply skips it.
      switch (type) {
         case 1:
            if (value == null) {
               value = "";
            }

            this.value = value;
            return;
         default:
            if (value == null) {
               value = "";
            }

            this.value = value;
      }
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      // Type 0 writes `fl.timezone.value`; every other type, 1 included, writes `fl.demo.userid`.
      // For example, type 2 with "abc" yields `fl.demo.userid`=abc.
      switch (this.type) {
         case 0:
            JSONObject timezoneJson = super.toJson();
            String timezone = this.value;
            if (!TextUtils.isEmpty(timezone)) {
               timezoneJson.put("fl.timezone.value", timezone);
            }

            return timezoneJson;
         default:
            JSONObject json = super.toJson();
            String userId = this.value;
            if (!TextUtils.isEmpty(userId)) {
               json.put("fl.demo.userid", userId);
            }

            return json;
      }
   }
}
