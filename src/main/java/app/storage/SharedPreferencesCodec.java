package app.storage;

import app.pigeon.PigeonCodec;

// Encodes this channel group's values in the shared pigeon format.
public class SharedPreferencesCodec extends PigeonCodec {
    /**
     * One shared instance serves every channel in this group.
     */
    public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
