package app.document;

/** A read of one document: the document (null when it does not exist) and whether it came from the cache. */
public final class DocumentSnapshot {
    public final Object document;
    public final boolean fromCache;

    public DocumentSnapshot(Object document, boolean fromCache) {
        this.document = document;
        this.fromCache = fromCache;
    }

    public boolean exists() {
        return document != null;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
