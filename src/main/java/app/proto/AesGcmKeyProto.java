/*
 * Parses an AES-GCM key message and exposes only its version and raw key bytes. Instances exist
 * only through parseFrom, since the constructor is private.
 */
package app.proto;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The AesGcmKey message; parsing hands on to the crypto library's own proto message. */
public final class AesGcmKeyProto {
    private final AesGcmKey proto;

    private AesGcmKeyProto(AesGcmKey proto) {
        this.proto = proto;
    }

    /**
     * A parse failure throws InvalidProtocolBufferException and no instance is created.
     */
    public static AesGcmKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmKeyProto(AesGcmKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    /**
     * The key bytes come straight from the message; this class does not check their length.
     */
    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
