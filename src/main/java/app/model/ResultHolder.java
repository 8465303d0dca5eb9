package app.model;

/** Carries a task's value. */
public final class ResultHolder {
    public final Object value;

    /**
     * The value is stored as given, null included, and never changes after construction.
     */
    public ResultHolder(Object value) {
        this.value = value;
    }
}
