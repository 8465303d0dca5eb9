package model;

import com.google.firebase.Timestamp;

import java.util.Map;

/** A stored document; null data means it is known not to exist. */
public final class Document {
    public final EntryKey key;
    public final Map<String, Object> data;
    public final Timestamp readTime;

    public Document(EntryKey key, Map<String, Object> data, Timestamp readTime) {
        this.key = key;
        this.data = data;
        this.readTime = readTime;
    }
}
