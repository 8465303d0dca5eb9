package rpc;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** A text header's key: names match without regard to case. */
public final class AsciiKey {
    public final String name;
    final byte[] nameBytes;
    final AsciiMarshaller marshaller;

    public AsciiKey(String name, AsciiMarshaller marshaller) {
        // Locale.ROOT keeps locale rules such as Turkish dotless i out, so "Content-Type" always
        // becomes "content-type".
        this.name = name.toLowerCase(Locale.ROOT);
        this.nameBytes = this.name.getBytes(StandardCharsets.US_ASCII);
        this.marshaller = marshaller;
    }
}
