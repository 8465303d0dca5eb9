package callbacks;

/**
 * Told when a tracked state starts, stops or ends with a result.
 */
public interface StateCallback {
    void onStart();

    void onStop();

    void onResult(Object result);
}
