package remote;

/** The online state: 1 unknown, 2 online, 3 offline. */
public final class OnlineStateTracker {
    /**
     * Starts unknown (1); setState takes any number without checking it.
     */
    public int state = 1;

    public void setState(int state) {
        this.state = state;
    }
}
