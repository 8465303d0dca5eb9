package local;

/** Hands out target ids; the local store's ids are even and start at 2. */
public class TargetIdGenerator {
    /**
     * The id handed out next; 2 is the first one.
     */
    public int nextId = 2;
}
