package local;

/** Holds the sequence number that targets used now get. */
public class ReferenceDelegate {
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public long currentSequenceNumber;

    public long getCurrentSequenceNumber() {
        return currentSequenceNumber;
    }
}
