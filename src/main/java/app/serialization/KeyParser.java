package app.serialization;

import app.crypto.Key;

import java.security.GeneralSecurityException;

/** Turns a serialized key into a key. */
public interface KeyParser {
    /**
     * A key that cannot be read is reported as a GeneralSecurityException.
     */
    Key parseKey(SerializedKey serializedKey) throws GeneralSecurityException;
}
