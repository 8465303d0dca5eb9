/*
 * The storage operations that the shared-preferences channel handler calls by number. Every
 * setter, remove and clear reports its outcome as a boolean.
 */
package app.storage;

import java.util.List;
import java.util.Map;

public interface SharedPreferencesApi {
    boolean remove(String key);

    boolean setBool(String key, boolean value);

    boolean setString(String key, String value);

    /**
     * Takes a long, so the handler widens any incoming Number before the call.
     */
    boolean setInt(String key, long value);

    boolean setDouble(String key, double value);

    boolean setEncodedStringList(String key, String value);

    boolean setDeprecatedStringList(String key, List<String> value);

    // allowList null means every key under the prefix.
    boolean clear(String prefix, List<String> allowList);

    Map<String, Object> getAll(String prefix, List<String> allowList);
}
