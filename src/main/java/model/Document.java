package model;

import com.google.firebase.Timestamp;

import java.util.Map;

/** A document as stored locally: its fields, or null data when it is known not to exist, as read at readTime. */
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
