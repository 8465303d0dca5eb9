package local;

import java.util.Map;

/** A local write: its batch id and the documents it changed, by key. */
public class LocalWriteResult {
    public final int batchId;
    /**
     * The caller's map is stored as passed; no copy is made here.
     */
    public final Map changes;

    public LocalWriteResult(int batchId, Map changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
