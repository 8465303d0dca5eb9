package app.rpc;

import rpc.Status;

/** A call failed on the client with this status. */
public class ClientException extends Exception {
    public final Status status;

    public ClientException(Status status) {
        // The status's string form becomes the message, and a null status throws here.
        super(status.toString());
        this.status = status;
    }
}
