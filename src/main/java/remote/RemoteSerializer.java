package remote;

import model.MutableDocument;
import model.SnapshotVersion;

import com.google.firebase.Timestamp;

import java.util.Map;

/** Decodes remote values. */
public final class RemoteSerializer {
    public static SnapshotVersion decodeVersion(Timestamp time) {
        return new SnapshotVersion(time);
    }

    /** An entry is a document name and its update time; no time means missing, with no version. */
    public static MutableDocument decodeMaybeDocument(Map.Entry entry, SnapshotVersion readTime) {
        // The entry must hold a String name and a Timestamp or null, or the casts throw.
        model.EntryKey key = new model.EntryKey((String) entry.getKey());
        Timestamp updateTime = (Timestamp) entry.getValue();
        // A found document's version is its update time; both kinds keep the response's read time.
        return updateTime == null ? new MutableDocument(key, 2, SnapshotVersion.NONE, readTime) : new MutableDocument(key, 1, decodeVersion(updateTime), readTime);
    }
}
