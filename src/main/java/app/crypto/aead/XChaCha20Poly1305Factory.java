package app.crypto.aead;

import app.crypto.Key;
import app.secrets.SecretBytes;

/** Makes XChaCha20-Poly1305 keys; the variant is the key's only parameter. */
public final class XChaCha20Poly1305Factory {
    private XChaCha20Poly1305Factory() {
    }

    public static Key create(AesEaxVariant variant, SecretBytes keyBytes, Integer idRequirement) {
        // As with ChaCha20-Poly1305, the variant object is stored as the parameters.
        return new Key(variant, keyBytes, idRequirement);
    }
}
