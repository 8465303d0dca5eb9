package messages;

import pigeon.PigeonUtils;

/** A pigeon reply with a value. */
public interface PigeonCallback extends PigeonUtils.Reply {
    /**
     * Failures use the inherited error(Throwable), not success.
     */
    void success(Object value);
}
