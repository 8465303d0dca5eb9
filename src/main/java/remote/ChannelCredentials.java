package remote;

/** The channel's credentials: the auth provider and the App Check provider. */
public class ChannelCredentials {
    public final auth.AuthCredentialsProvider authProvider;
    public final auth.AppCheckCredentialsProvider appCheckProvider;

    /**
     * Both providers are stored as given; nothing here checks them for null.
     */
    public ChannelCredentials(auth.AuthCredentialsProvider authProvider, auth.AppCheckCredentialsProvider appCheckProvider) {
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
