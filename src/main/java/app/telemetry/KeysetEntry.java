package app.telemetry;

import app.crypto.Key;
import app.secrets.SecretBytes;

/** Collects a key's parameters, secret bytes and id requirement, then builds the key. */
public class KeysetEntry {
    public Object parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    // The kind names the key type (17 AES-EAX, 18 AES-GCM-SIV); the build method called matches it.
    public KeysetEntry(int kind) {
    }

    public Key build() {
        return new Key(parameters, keyBytes, idRequirement);
    }

    public Key buildGcmSivKey() {
        return new Key(parameters, keyBytes, idRequirement);
    }
}
