package remote;

import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Map;

/** A batch-get response: its read time and one entry (name, update time or null) a document. */
public class BatchGetResponse {
    private final Timestamp readTime;
    private final List<Map.Entry> entries;

    public BatchGetResponse(Timestamp readTime, List<Map.Entry> entries) {
        this.readTime = readTime;
        this.entries = entries;
    }

    public Timestamp getReadTime() {
        return readTime;
    }

    /**
     * Valid indexes run from 0 to getEntryCount() - 1; getEntry throws outside that range.
     */
    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Each entry value is a Timestamp, or null for a missing document, as RemoteSerializer reads
     * it.
     */
    public Map.Entry getEntry(int index) {
        return entries.get(index);
    }
}
