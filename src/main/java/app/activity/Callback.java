package app.activity;

/** Receives an activity's result. */
public interface Callback {
    /**
     * The result arrives untyped; each implementation decides which Object it expects.
     */
    void onActivityResult(Object obj);
}
