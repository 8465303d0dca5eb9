package session;

/** Observes one stream's calls: headers and close go to the stream it was made for. */
public final class StreamObserver {
    /**
     * Set once at construction, so an observer never switches streams.
     */
    public final Object stream;

    public StreamObserver(Object stream) {
        this.stream = stream;
    }
}
