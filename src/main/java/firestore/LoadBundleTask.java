package firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/** A bundle load: its progress snapshots, then its outcome. */
public class LoadBundleTask {
    public final TaskCompletionSource<LoadBundleProgress> source = new TaskCompletionSource<>();
    public final List<LoadBundleProgress> snapshots = new ArrayList<>();
    /**
     * Starts running with every count at zero, so a failure before any update reports zeros.
     */
    public LoadBundleProgress progress = new LoadBundleProgress(0, 0, 0, 0, null, 2);

    public void updateProgress(LoadBundleProgress progress) {
        // Every update is recorded and becomes the current progress, in call order.
        snapshots.add(this.progress = progress);
    }

    public void setResult(LoadBundleProgress progress) {
        // The final progress is recorded before the task completes.
        updateProgress(progress);
        source.setResult(progress);
    }

    // A failure keeps the counts reached so far, in the error state.
    public void setException(Exception e) {
        updateProgress(new LoadBundleProgress(progress.documentsLoaded, progress.totalDocuments,
                progress.bytesLoaded, progress.totalBytes, e, 1));
        source.setException(e);
    }
}
