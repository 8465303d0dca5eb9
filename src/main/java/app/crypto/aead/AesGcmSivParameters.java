package app.crypto.aead;

/** Key size in bytes and the prefix variant of an AES-GCM-SIV key. */
public final class AesGcmSivParameters {
    /**
     * No IV or tag size is held here, only the key size in bytes.
     */
    public final int keySize;
    public final AesEaxVariant variant;

    public AesGcmSivParameters(int keySize, AesEaxVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
