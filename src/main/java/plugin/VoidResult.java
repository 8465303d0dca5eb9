package plugin;

import pigeon.PigeonUtils;

/** A pigeon reply without a value. */
public interface VoidResult extends PigeonUtils.Reply {
    /**
     * Signals success; failures go through error(Throwable).
     */
    void complete(Object unused);
}
