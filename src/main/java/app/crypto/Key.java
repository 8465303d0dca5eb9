package app.crypto;

import app.secrets.SecretBytes;

/** An AEAD key: its parameters, its secret bytes and the key id its output prefix carries (null for none). */
public final class Key {
    public final Object parameters;
    public final SecretBytes keyBytes;
    /**
     * Boxed so that null can stand for no id requirement.
     */
    public final Integer idRequirement;

    public Key(Object parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
