package app.promise;

/** Takes a result once it is ready; readers see the latest one set. */
public final class ResultPromise {
    public volatile Object value;

    /**
     * Overwrites any earlier value; volatile makes the write visible to readers on other threads.
     */
    public void set(Object value) {
        this.value = value;
    }
}
