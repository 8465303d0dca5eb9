package auth;

/** The internal auth provider that Firestore reads tokens from. */
public interface InternalAuthProvider {
}
