package p;

/** A listener role with no members of its own. */
public interface a_2 {
}
