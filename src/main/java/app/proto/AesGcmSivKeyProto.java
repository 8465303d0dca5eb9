/*
 * Parses an AES-GCM-SIV key message and gives read access to its version and key bytes only. The
 * private constructor leaves parseFrom as the sole way to build one.
 */
package app.proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The AesGcmSivKey message; parsing hands on to the crypto library's own proto message. */
public final class AesGcmSivKeyProto {
    private final AesGcmSivKey proto;

    private AesGcmSivKeyProto(AesGcmSivKey proto) {
        this.proto = proto;
    }

    /**
     * Bytes the library cannot parse throw InvalidProtocolBufferException before any wrapper
     * exists.
     */
    public static AesGcmSivKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmSivKeyProto(AesGcmSivKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    /**
     * Passes the message's key bytes through unchanged; no size check is made here.
     */
    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
