package app.telemetry;

import app.crypto.Key;
import app.secrets.SecretBytes;

/** Collects a key's parameters, secret bytes and id requirement, then builds the key. */
public class KeysetEntry {
    public Object parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    // The kind picks the role only; the entry does not keep it.
    public KeysetEntry(int kind) {
    }

    public Key build() {
        // Builds from whatever is set at this moment; any field not set passes through as null.
        return new Key(parameters, keyBytes, idRequirement);
    }

    public Key buildGcmSivKey() {
        return build();
    }
}
