package app.crypto.aead;

/** Sizes in bytes and the prefix variant of an AES-EAX key. */
public final class AesEaxParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final AesEaxVariant variant;

    /**
     * Values are stored unchecked; sizes are in bytes, so keySize 16 means AES-128.
     */
    public AesEaxParameters(int keySize, int ivSize, int tagSize, AesEaxVariant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
