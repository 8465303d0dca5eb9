package remote;

/** The datastore: remote calls over a channel with its credentials. */
public class Datastore {
    public final ChannelCredentials credentials;

    /**
     * Keeps only the credentials; nothing else is stored here.
     */
    public Datastore(ChannelCredentials credentials) {
        this.credentials = credentials;
    }
}
