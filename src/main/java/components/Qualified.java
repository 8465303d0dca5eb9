package components;

/** A qualified component key, such as one of several executors; compared by identity. */
public final class Qualified {
}
