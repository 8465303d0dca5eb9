package runners;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** A job on a context; kind 1, the only one, writes the app's profile on a background thread. */
public final class ContextTask implements Runnable {
    private final Context context;

    /**
     * kind is not stored; every instance does the same job.
     */
    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        // Each run starts a new thread, so writing the profile never blocks the caller.
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
