package node;

/**
 * Holds only the shared default priority.
 */
public final class PriorityNodes {
    // A node without a priority has the empty node as its priority.
    public static final TreeNode DEFAULT_PRIORITY = TreeNode.EMPTY;
}
