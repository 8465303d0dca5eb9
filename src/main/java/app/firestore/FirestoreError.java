/*
 * An unchecked error that carries an error code; the two-argument constructor leaves the cause
 * null.
 */
package app.firestore;

public class FirestoreError extends IllegalStateException {
    public final ErrorCode code;

    public FirestoreError(String message, ErrorCode code) {
        this(message, code, null);
    }

    public FirestoreError(String message, ErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
