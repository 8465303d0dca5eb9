/*
 * Holds a parsed AES-EAX key message and exposes its version, raw key bytes and parameters, each
 * read straight from that message. The constructor is private, so parseFrom is the only way to get
 * an instance.
 */
package app.proto;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The AesEaxKey message; parsing hands on to the crypto library's own proto message. */
public final class AesEaxKeyProto {
    private final AesEaxKey proto;

    private AesEaxKeyProto(AesEaxKey proto) {
        this.proto = proto;
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException from the library parser, and no
     * instance is made.
     */
    public static AesEaxKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesEaxKeyProto(AesEaxKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    /**
     * Returned as the message holds them; their length is not checked here.
     */
    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }

    public AesEaxParams getParams() {
        return proto.getParams();
    }
}
