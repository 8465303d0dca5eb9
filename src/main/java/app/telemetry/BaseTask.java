package app.telemetry;

/**
 * A unit of background work: run() performs it; tasks that override run() have nothing more to perform.
 */
public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        perform();
    }

    /**
     * A no-op by default, so a task that overrides neither method does nothing.
     */
    public void perform() {
    }
}
