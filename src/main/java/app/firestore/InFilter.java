package app.firestore;

/** A filter that matches a field against a list of values. */
public class InFilter extends Filter {
}
