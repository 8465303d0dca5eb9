/*
 * Returns whatever owner.loadValues produces for the given keys.
 */
package app.storage

suspend fun loadStoredValues(owner: StorageHelper, keys: List<String>): Map<String, String> {
        return owner.loadValues(keys)
    }
