package node;

// A node together with the index its children are ordered by.
public final class IndexedTree {
    public final TreeNode node;
    public final NodeIndex index;

    /**
     * TreeNode is immutable, so sharing node with other holders cannot change this tree.
     */
    public IndexedTree(TreeNode node, NodeIndex index) {
        this.node = node;
        this.index = index;
    }
}
