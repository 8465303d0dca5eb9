package app.crypto;

/** The access token a caller must hold to handle secret key bytes. */
public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    /**
     * The private constructor leaves INSTANCE as the only token that can exist.
     */
    private ConfigProvider() {
    }
}
