package e3;

/** The user-agent publisher. */
public interface b_2 {
}
