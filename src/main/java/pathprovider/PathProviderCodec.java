package pathprovider;

import app.pigeon.PigeonCodec;

// Encodes this channel group's values in the shared pigeon format.
public class PathProviderCodec extends PigeonCodec {
    /**
     * One shared instance; the class adds nothing to PigeonCodec.
     */
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
