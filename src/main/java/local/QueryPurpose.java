package local;

/** Why a target is listened to. */
public enum QueryPurpose {
    /**
     * The only constant, so every purpose in use is LISTEN.
     */
    LISTEN
}
