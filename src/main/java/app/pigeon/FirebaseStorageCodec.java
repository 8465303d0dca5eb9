package app.pigeon;

// Encodes this channel group's values in the shared pigeon format.
public class FirebaseStorageCodec extends PigeonCodec {
    /**
     * One shared instance; it adds nothing to the shared pigeon format.
     */
    public static final FirebaseStorageCodec INSTANCE = new FirebaseStorageCodec();
}
