package app.firestore;

/** A query filter. */
public class Filter {
}
