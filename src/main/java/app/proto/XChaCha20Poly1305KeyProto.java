/*
 * Wraps a parsed XChaCha20Poly1305Key message and exposes only its version and key bytes. The only
 * way to build one is parseFrom, which hands the parsing to the library's message and wraps the
 * result.
 */
package app.proto;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The XChaCha20Poly1305Key message; parsing hands on to the crypto library's own proto message. */
public final class XChaCha20Poly1305KeyProto {
    private final XChaCha20Poly1305Key proto;

    private XChaCha20Poly1305KeyProto(XChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    public static XChaCha20Poly1305KeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException from the library parse, and then no
        // wrapper is built.
        return new XChaCha20Poly1305KeyProto(XChaCha20Poly1305Key.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
