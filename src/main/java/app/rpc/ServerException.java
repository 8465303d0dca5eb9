package app.rpc;

import rpc.Status;

/** A call failed on the server with this status. */
public class ServerException extends Exception {
    public final Status status;

    public ServerException(Status status) {
        // The message is status.toString(), so logs show the same text the status field holds.
        super(status.toString());
        this.status = status;
    }
}
