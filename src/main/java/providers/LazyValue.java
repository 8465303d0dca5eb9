/*
 * Memoizes a ValueRef with double-checked locking: the volatile value is read without the lock,
 * and only the first caller to still see UNSET while holding the lock calls the source.
 */
package providers;

import inject.ValueRef;

/** Asks its source once, on first get(), and keeps the value. */
public final class LazyValue implements ValueRef {
    /**
     * A private sentinel, so a source that returns null is cached too and never asked again.
     */
    private static final Object UNSET = new Object();

    private ValueRef source;
    private volatile Object value = UNSET;

    public LazyValue(ValueRef source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == UNSET) {
            synchronized (this) {
                v = value;
                if (v == UNSET) {
                    v = source.get();
                    value = v;
                    source = null;
                }
            }
        }
        return v;
    }
}
