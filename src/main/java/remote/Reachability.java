/*
 * The two outcomes NetworkMonitor.raise passes to its callbacks.
 */
package remote;

public enum Reachability {
    REACHABLE, UNREACHABLE
}
