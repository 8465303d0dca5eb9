package model;

import java.util.Map;

/** A stored document; null data means it is known not to exist. */
public final class Document {
    public final EntryKey key;
    /**
     * Null marks a document known not to exist; an empty map is an existing document.
     */
    public final Map<String, Object> data;

    public Document(EntryKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
