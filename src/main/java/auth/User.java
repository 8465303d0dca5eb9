package auth;

import java.util.Objects;

/** A signed-in user, or the unauthenticated one when uid is null; equal when the uids are. */
public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        // Two users with null uids are equal, and hashCode gives both 0.
        return o instanceof User && Objects.equals(uid, ((User) o).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
