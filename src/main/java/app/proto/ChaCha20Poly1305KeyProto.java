/*
 * Parses a ChaCha20-Poly1305 key message and exposes its version and raw key bytes. Every read
 * goes straight to the parsed message, and parseFrom is the only way in because the constructor is
 * private.
 */
package app.proto;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The ChaCha20Poly1305Key message; parsing hands on to the crypto library's own proto message. */
public final class ChaCha20Poly1305KeyProto {
    private final ChaCha20Poly1305Key proto;

    private ChaCha20Poly1305KeyProto(ChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    /**
     * Invalid input throws InvalidProtocolBufferException from the library parser, so no wrapper
     * is returned.
     */
    public static ChaCha20Poly1305KeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new ChaCha20Poly1305KeyProto(ChaCha20Poly1305Key.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    /**
     * The bytes are returned exactly as stored in the message; their length is not checked.
     */
    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
