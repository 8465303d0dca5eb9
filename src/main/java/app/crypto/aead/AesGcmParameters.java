package app.crypto.aead;

/** Sizes in bytes and the prefix variant of an AES-GCM key. */
public final class AesGcmParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    /**
     * The prefix variant type is shared with AES-EAX; sizes are stored unchecked.
     */
    public final AesEaxVariant variant;

    public AesGcmParameters(int keySize, int ivSize, int tagSize, AesEaxVariant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
