/*
 * An immutable record of one listened target; TargetCache.addTargetData files it under its
 * targetId, so a later record with the same id replaces the earlier one.
 */
package local;

import core.Target;

/** A cached target, its id, sequence number and purpose. */
public class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;

    public TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
