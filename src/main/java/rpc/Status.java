/*
 * Pairs an ErrorCode with an optional description as a call's outcome; isOk looks only at the
 * code, never the description.
 */
package rpc;

import app.firestore.ErrorCode;

public final class Status {
    public final ErrorCode code;
    public final String description;

    public Status(ErrorCode code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == ErrorCode.OK;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
