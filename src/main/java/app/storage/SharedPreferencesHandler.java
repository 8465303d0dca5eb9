/*
 * Turns one decoded channel message into a single api call. The handler is built for one method
 * number, takes the key and an optional second argument from the list, casts that argument for the
 * method and returns the result for the base class to wrap.
 */
package app.storage;

import app.telemetry.MessageChannel;

import java.util.List;

// Numbers 0 to 8: remove, setBool, setString, setInt, setDouble, setEncodedStringList, setDeprecatedStringList, clear, getAll.
public class SharedPreferencesHandler extends MessageChannel.ApiHandler<SharedPreferencesApi> {
    public SharedPreferencesHandler(SharedPreferencesApi api, int method) {
        super(api, method);
    }

    @Override
    protected Object call(List args) {
        String key = (String) args.get(0);
        // A one-element list, as remove sends, gives a null value instead of an index error.
        Object value = args.size() > 1 ? args.get(1) : null;
        switch (method) {
            case 0:
                return api.remove(key);
            case 1:
                return api.setBool(key, (Boolean) value);
            case 2:
                return api.setString(key, (String) value);
            case 3:
                // Any Number is accepted here; for example, an Integer 5 becomes 5L.
                return api.setInt(key, ((Number) value).longValue());
            case 4:
                return api.setDouble(key, (Double) value);
            case 5:
                return api.setEncodedStringList(key, (String) value);
            case 6:
                return api.setDeprecatedStringList(key, (List) value);
            case 7:
                return api.clear(key, (List) value);
            // Method 8 lands here, and so does any other number not matched above.
            default:
                return api.getAll(key, (List) value);
        }
    }
}
