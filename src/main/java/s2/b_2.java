package s2;

/** The internal auth provider that Firestore reads tokens from. */
public interface b_2 {
}
