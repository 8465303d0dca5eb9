package appcheck;

/** An App Check token result. */
public final class AppCheckTokenHolder {
    public final String token;

    public AppCheckTokenHolder(String token) {
        // Stored as given, and the holder never changes it afterwards.
        this.token = token;
    }
}
