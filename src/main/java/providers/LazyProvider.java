package providers;

import inject.ProviderCallback;
import inject.ValueRef;

/** A value provided later, once: delegate stays EMPTY until then and handler waits for it. */
public final class LazyProvider {
    public static final ValueRef EMPTY = () -> null;

    public ProviderCallback handler;
    /**
     * Volatile, so a delegate set on one thread is seen by readers on others.
     */
    public volatile ValueRef delegate = EMPTY;

    public LazyProvider(ProviderCallback handler) {
        this.handler = handler;
    }
}
