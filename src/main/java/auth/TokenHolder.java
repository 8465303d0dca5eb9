package auth;

/** An auth token result. */
public final class TokenHolder {
    public final String token;

    public TokenHolder(String token) {
        // Kept as passed; the constructor does not check it for null.
        this.token = token;
    }
}
