package rpc;

import java.util.Arrays;

/** A call's headers as raw name and value bytes, in the order received. */
public final class Headers {
    public static final AsciiMarshaller ASCII_MARSHALLER = new AsciiMarshaller();

    private final byte[][] namesAndValues;
    public final int size;

    // Names and values alternate: name, value, name, value...
    public Headers(byte[]... namesAndValues) {
        this.namesAndValues = namesAndValues;
        // An odd count leaves the last name unpaired and ignored, e.g. 5 arrays give size 2.
        this.size = namesAndValues.length / 2;
    }

    public byte[] nameAt(int i) {
        return namesAndValues[2 * i];
    }

    // The last value under the key's name wins; null when the name is absent.
    public Object get(AsciiKey key) {
        for (int i = size - 1; i >= 0; i--) {
            // Names are compared byte for byte, so a stored name matches only in the lower case
            // AsciiKey uses.
            if (Arrays.equals(key.nameBytes, nameAt(i))) {
                return key.marshaller.parse(namesAndValues[2 * i + 1]);
            }
        }
        return null;
    }
}
