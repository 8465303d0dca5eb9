package threads;

import android.os.StrictMode;

/** The thread priority and StrictMode policy a task runs with; a null policy keeps the thread's own. */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    /**
     * Priority is stored unchecked; no range is enforced here.
     */
    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
