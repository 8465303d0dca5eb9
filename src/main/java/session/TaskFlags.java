package session;

/** A handle's flags; bit 0 marks the task retained. */
public final class TaskFlags {
    public final int flags;

    public TaskFlags(int flags) {
        this.flags = flags;
    }

    public boolean isRetained() {
        // Only bit 0 counts: flags 3 is retained, while flags 2 and 0 are not.
        return (flags & 1) != 0;
    }
}
