package app.secrets;

import app.crypto.ConfigProvider;

/** Secret key bytes, wrapped as they are handed over. */
public final class SecretBytes {
    public final byte[] bytes;

    private SecretBytes(byte[] bytes) {
        // Keeps the caller's array itself, not a copy, so later writes to it show through.
        this.bytes = bytes;
    }

    // The access token only marks the caller as allowed to handle secret bytes.
    public static SecretBytes wrap(byte[] bytes, ConfigProvider access) {
        return new SecretBytes(bytes);
    }
}
