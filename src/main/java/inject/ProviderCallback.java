package inject;

/** Told when a deferred value becomes available. */
public interface ProviderCallback {
    /**
     * Given the reference; its value is read through get when needed.
     */
    void onAvailable(ValueRef ref);
}
