/*
 * Answers one of two local-store lookups, chosen by kind: kind 2 reads a named query by name, and
 * any other kind checks whether a saved bundle is at least as new as the given metadata.
 */
package tasks;

import bundle.BundleMetadata;

import local.LocalStore;

import java.util.function.Supplier;

/** Kind 2 reads a named query; 5 tells whether a bundle as new or newer is saved. */
public class DispatchSupplier implements Supplier<Object> {
    public final int kind;
    public final LocalStore localStore;
    public final Object argument;

    public DispatchSupplier(int kind, LocalStore localStore, Object argument) {
        this.kind = kind;
        this.localStore = localStore;
        this.argument = argument;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return localStore.targetCache.namedQueries.get((String) argument);
        }
        // Any kind other than 2 lands here, so the argument must then be BundleMetadata or this
        // cast throws.
        BundleMetadata metadata = (BundleMetadata) argument;
        BundleMetadata saved = (BundleMetadata) localStore.targetCache.bundles.get(metadata.bundleId);
        // No saved bundle gives false, and equal create times count as already saved.
        return saved != null && saved.createTime.compareTo(metadata.createTime) >= 0;
    }
}
