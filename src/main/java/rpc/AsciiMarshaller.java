package rpc;

import java.nio.charset.StandardCharsets;

/** Reads a header value as ASCII text. */
public final class AsciiMarshaller {
    public String parse(byte[] value) {
        // Bytes outside ASCII become replacement characters instead of raising an error.
        return new String(value, StandardCharsets.US_ASCII);
    }
}
