package runners;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** A job on a context; kind 1 writes the app's profile on a background thread. */
public final class ContextTask implements Runnable {
    private final Context context;
    private final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                new Thread(() -> ProfileInstaller.writeProfile(context)).start();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
