/*
 * The states a ManagedStream takes; only Starting counts as started.
 */
package remote;

public enum StreamState {
    Initial, Starting, Error
}
