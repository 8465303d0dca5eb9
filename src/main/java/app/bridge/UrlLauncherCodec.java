package app.bridge;

import app.pigeon.PigeonCodec;

// Encodes this channel group's values in the shared pigeon format.
public class UrlLauncherCodec extends PigeonCodec {
    /**
     * One shared instance serves all callers; the codec holds no state of its own.
     */
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();
}
