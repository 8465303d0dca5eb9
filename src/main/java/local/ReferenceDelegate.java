package local;

/** Tracks the sequence number that targets used now are stamped with. */
public class ReferenceDelegate {
    public long currentSequenceNumber;

    public long getCurrentSequenceNumber() {
        return currentSequenceNumber;
    }
}
